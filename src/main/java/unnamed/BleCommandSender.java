/*
 * Sends a command frame over Bluetooth in one of two ways and records the outcome in a SendResult.
 * sendComm writes through a BluetoothIBridgeAdapter, but only when the device is connected.
 * sendCommandForE400 writes through a BLE400Service characteristic and shows any failure to the
 * user as a toast. Both build the same failure text: a null adapter is named first, otherwise the
 * device is reported as disconnected.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.text.TextUtils;

import com.ivt.bluetooth.ibridge.BluetoothIBridgeDevice;

import yzcx.fs.rentcar.cn.ui.ble.bleservice.BLE400Service;

/**
 * 蓝牙指令封装
 */

public class BleCommandSender {
    private static final String TAG = "pc";

    /**
     * Every path ends by posting a SendResult through EventBus, whether or not the send
     * succeeded.
     */
    public void sendComm(com.ivt.bluetooth.ibridge.BluetoothIBridgeAdapter
                                 mBluetoothAdapter, BluetoothIBridgeDevice mBluetoothDevice, byte[] mysend) {
        // SendResult is a non-static inner class, so it is created through this sender instance;
        // its fields start unset and the branches below fill them in.
        SendResult sendResult = new SendResult();
        if (mBluetoothDevice != null) {

            // Both conditions are needed. A connected device with a null adapter falls into the
            // failure branch, whose message then names the null adapter rather than the
            // disconnect.
            if (mBluetoothDevice.isConnected() && mBluetoothAdapter != null) {//已连接
                mBluetoothAdapter.send(mBluetoothDevice, mysend, mysend.length);
                // The hex text of the frame is recorded only on this path, after send returns;
                // failure results carry excuStatus instead.
                sendResult.setSendComm(ConvertUtils.bytesToHexString(mysend));
                sendResult.setScuess(true);
            } else {
                sendResult.setScuess(false);
                String beqiData = mBluetoothAdapter == null ? "蓝牙适配器为NULL" : "";
                String humonText = TextUtils.isEmpty(beqiData) ? "设备连接已断开" : beqiData;
                Logger.d(TAG, "发送指令异常." + humonText);
                sendResult.setExcuStatus("发送指令异常." + humonText);
            }
        } else {
            sendResult.setScuess(false);
            // Same message rule as the inner failure branch: a null adapter is reported first,
            // otherwise the device is taken as disconnected.
            String beqiData = mBluetoothAdapter == null ? "蓝牙适配器为NULL" : "";
            String humonText = TextUtils.isEmpty(beqiData) ? "设备连接已断开" : beqiData;
            Logger.d(TAG, "发送指令异常." + humonText);
            sendResult.setExcuStatus("发送指令异常." + humonText);
        }
        EventBus.getDefault().send(sendResult, 2000);
    }


    /**
     * Plain result holder. setIsScuess and setScuess write the same flag, and whatComm is set only
     * through the one-argument constructor or its setter.
     */
    public class SendResult {
        private boolean isScuess;
        private String sendComm;
        private String whatComm;
        private String excuStatus;

        public void setIsScuess(boolean isScuess) {
            this.isScuess = isScuess;
        }

        public String getSendComm() {
            return sendComm;
        }

        public void setSendComm(String sendComm) {
            this.sendComm = sendComm;
        }

        public String getWhatComm() {
            return whatComm;
        }

        public void setWhatComm(String whatComm) {
            this.whatComm = whatComm;
        }

        public SendResult(String whatComm) {
            this.whatComm = whatComm;
        }


        public SendResult() {
        }

        public String getExcuStatus() {
            return excuStatus;
        }

        public void setExcuStatus(String excuStatus) {
            this.excuStatus = excuStatus;
        }

        public boolean isScuess() {
            return isScuess;
        }

        public void setScuess(boolean scuess) {
            isScuess = scuess;
        }
    }

    /**
     * Success requires a non-null device, a non-null service, and writeCharacteristic returning
     * true. Failures are shown as a long toast instead of going through EventBus.
     */
    public void sendCommandForE400(BLE400Service mBLE400Service, BluetoothDevice device, byte[] bs) {
        SendResult sendResult = new SendResult();
        if (device != null) {
            // Short-circuit order matters here: writeCharacteristic runs only when the service
            // exists, and a false return is handled like a missing service.
            if (mBLE400Service != null && mBLE400Service.writeCharacteristic(bs)) {//有待验证
                sendResult.setSendComm(ConvertUtils.bytesToHexString(bs));
                sendResult.setScuess(true);
            } else {
                sendResult.setScuess(false);
                String beqiData = mBLE400Service == null || mBLE400Service.getBluetoothAdapter() == null ? "蓝牙适配器为NULL" : "";
                String msg = "发送指令异常." + (TextUtils.isEmpty(beqiData) ? "设备连接已断开" : beqiData);
                ToastUtils.showLong(msg);
            }
        } else {
            sendResult.setScuess(false);
            String beqiData = mBLE400Service == null || mBLE400Service.getBluetoothAdapter() == null ? "蓝牙适配器为NULL" : "";
            String msg = "发送指令异常." + (TextUtils.isEmpty(beqiData) ? "设备连接已断开" : beqiData);
            // Only this branch stores the message in excuStatus.
            sendResult.setExcuStatus(msg);
            ToastUtils.showLong(msg);
        }
    }
}
