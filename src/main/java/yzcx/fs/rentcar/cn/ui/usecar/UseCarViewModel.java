/*
 * Talks to the car's box over BLE and exposes trip and return state to the use-car screen.
 * onCreate configures BleManager. scanDevice, called by the activity, looks for a fixed device
 * name, connects to a match and, once connected, sends the VIN query. sendCommand frames the trip
 * commands and hands them to writeData, which chains notify subscription, write and read.
 * connectedDevice and bluetoothConnected are shared by these callbacks, and a successful
 * connection must set them before any command can reach the box.
 */
package yzcx.fs.rentcar.cn.ui.usecar;

import android.app.Application;
import android.bluetooth.BluetoothGatt;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.clj.fastble.BleManager;
import com.clj.fastble.bluetooth.BleBluetooth;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.ConnectCallback;
import unnamed.IndicateCallback;
import unnamed.NotifyCallback;
import unnamed.ReadCallback;
import unnamed.ScanCallback;
import unnamed.WriteCallback;
import unnamed.BindingAction;
import unnamed.BindingCommand;
import unnamed.SingleLiveEvent;
import unnamed.Logger;
import unnamed.ToastUtils;
import unnamed.BleFrameBuilder;
import unnamed.ConvertUtils;

import yzcx.fs.rentcar.cn.ui.pay.PayTripActivity;

public class UseCarViewModel extends BaseViewModel {

    /**
     * Null until onConnectSuccess; every write and read targets this device.
     */
    BleDevice connectedDevice = null;
    /**
     * Compared with this same value in onConnectSuccess, so while it keeps its initial value every
     * connection sends the VIN query.
     */
    int targetCode = 0x0190;
    /**
     * The scan matches devices by this exact name.
     */
    String deviceName = "da278ca3242d";
    String serviceUuid = "6e400001-b5a3-f393-e0a9-e50e24dcca9e";
    String notifyCharUuid = "6e400003-b5a3-f393-e0a9-e50e24dcca9e";//用来获取数据，数据直接推送过来
    String writeCharUuid = "6e400002-b5a3-f393-e0a9-e50e24dcca9e";//用来写数据到tbox
    String descriptorUuid = "00002902-0000-1000-8000-00805f9b34fb";
    /**
     * Sent as the payload of the 0x0100 query.
     */
    String vin = "LVXMAZAA3JS022345";


    public ObservableField<Boolean> bluetoothConnected = new ObservableField<>(false);//蓝牙是否连接成功
    public ObservableField<Boolean> returnInProgress = new ObservableField<>(false);//还车按钮是否已经出现
    public ObservableField<Boolean> returnAvailable = new ObservableField<>(true);//还车是否还可用
    /**
     * Set by the activity when the return button is tapped.
     */
    public ObservableField<Boolean> returnStarted = new ObservableField<>(false);

    ReturnEvent returnEvent = new ReturnEvent();
    public class ReturnEvent{
        SingleLiveEvent liveData = new SingleLiveEvent();
    }

    public UseCarViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Configures the shared BleManager before any scan or connection uses it.
        initBle();
    }

    //开始行程计时 0x0210
    //结束行程计时 0x0211
    //查询车辆vin 0x0100
    public BindingCommand startTripCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Sends only while bluetoothConnected is true, a flag kept by the connect and
            // disconnect callbacks; otherwise a toast says the device is not connected yet.
            if (bluetoothConnected.get()) {
                sendCommand(0x0210);
            } else {
                ToastUtils.showShort("蓝牙设备尚未连接");
            }
        }
    });

    public BindingCommand endTripCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if (bluetoothConnected.get()) {
                sendCommand(0x0211);
            } else {
                ToastUtils.showShort("蓝牙设备尚未连接");
            }
        }
    });

    public BindingCommand noOpCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {

        }
    });

    public BindingCommand payCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            startActivity(PayTripActivity.class);
        }
    });

    /**
     * The vin query is framed with type 0x01 and carries the vin as its payload. The trip commands
     * are framed with extendedType and carry only the command code. Any other code sends nothing.
     */
    void sendCommand(int command) {
        byte[] message = null;
        byte extendedType = (byte) 0x82;
        switch (command) {
            case 0x0100:
                // The VIN query uses the REQ builder, which takes the vin along with the code.
                byte[] vinRequest = BleFrameBuilder.getDataForE400REQ(0x0100, vin);
                message = BleFrameBuilder.sendMessageForE400((byte) 0x01, vinRequest);
                writeData(message);
                break;
            case 0x0210:
                byte[] openTripData = BleFrameBuilder.getDataForE400(command);
                message = BleFrameBuilder.sendMessageForE400(extendedType, openTripData);
                writeData(message);
                break;
            case 0x0211:
                byte[] endTripData = BleFrameBuilder.getDataForE400(command);
                message = BleFrameBuilder.sendMessageForE400(extendedType, endTripData);
                writeData(message);
                break;
            default:
                break;
        }

    }

    void initBle() {
        // Allows one reconnect after 5 s, splits writes into 20-byte packets (the payload of the
        // default MTU), and sets a 10 s connect timeout and a 5 s timeout per operation.
        BleManager.getInstance().init(getApplication());
        BleManager.getInstance()
                .enableLog(true)
                .setReConnectCount(1, 5000)
                .setSplitWriteNum(20)
                .setConnectOverTime(10000)
                .setOperateTimeout(5000);
    }

    void scanDevice() {
        //注册扫描回调，调用扫描,扫描指定deviceName
        BleManager.getInstance().scan(new ScanCallback() {
            @Override
            public void onScanStarted(boolean success) {

            }

            @Override
            public void onScanning(BleDevice result) {
                // getName can be null for unnamed devices; TextUtils.equals compares that without
                // throwing.
                if (TextUtils.equals(result.getName(), deviceName)) {
                    connectDevice(result);//扫描到指定名称的设备之后连接
                    BleManager.getInstance().cancelScan();
                }
                Logger.d("BleDevice", result.getName() + "||" + result.getMac());
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {

            }
        });
    }

    void connectDevice(BleDevice target) {

        BleManager.getInstance().connect(target, new ConnectCallback() {
            @Override
            public void onStartConnect() {

            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                // A failed connect only clears the flag and leaves connectedDevice as it was.
                bluetoothConnected.set(false);
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                ToastUtils.showShort("连接成功");
                // Stored before the first command, because sendCommand, writeData and readData all
                // use this field.
                connectedDevice = bleDevice;
                bluetoothConnected.set(true);
                if (targetCode == 0x0190) {
                    sendCommand(0x0100);
                }
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
                bluetoothConnected.set(false);
            }
        });
    }

    /**
     * Every write first subscribes, then writes, then reads. GATT takes one operation at a time,
     * so each step is issued once the one before has answered.
     */
    void writeData(final byte[] data) {
        // The write starts from the notify callback whether subscribing succeeded or failed, so a
        // failed subscription still sends the frame.
        enableNotify(() -> BleManager.getInstance().write(connectedDevice, serviceUuid, writeCharUuid, data, new WriteCallback() {
            @Override
            public void onWriteSuccess(int current, int total, byte[] justWrite) {
                Logger.d("TboxSend_Success", ConvertUtils.bytesToHexString(data));
                // With split writes, onWriteSuccess fires once per packet and only the last one
                // triggers the read. A 45-byte frame goes out as 3 packets, so the read starts
                // after the third.
                if (current == total) {
                    readData();
                }
            }

            @Override
            public void onWriteFailure(BleException exception) {
                Logger.d("TboxException", exception.getDescription());
                Logger.d("TboxSend_Faild", ConvertUtils.bytesToHexString(data));
                // A failed write still reads the characteristic back, so a value is shown either
                // way.
                readData();
            }
        }));
    }


    void readData() {
        // Null means the device is not connected. In that case only the log line is written, and
        // the read below is issued; it reports the failure.
        BleBluetooth bleBluetooth = BleManager.getInstance().getMultipleBluetoothController().getBleBluetooth(connectedDevice);
        if (bleBluetooth == null) {
            Logger.d("Tbox", "This device is not connected!");
        } else {
            // Reads the notify characteristic through a connector on the existing connection; on
            // success the value is logged and shown as a hex toast.
            bleBluetooth.newBleConnector()
                    .withUUIDString(serviceUuid, notifyCharUuid)
                    .readCharacteristic(new ReadCallback() {
                        @Override
                        public void onReadSuccess(byte[] data) {
                            Logger.d("TboxRecevice", ConvertUtils.bytesToHexString(data));
                            ToastUtils.showShort(ConvertUtils.bytesToHexString(data));
                        }

                        @Override
                        public void onReadFailure(BleException exception) {
                            Logger.d("TboxRecevice", exception.getDescription());
                            ToastUtils.showShort("获取数据失败");
                        }
                    }, notifyCharUuid);
            // Returning here means the BleManager.read below runs only when no connection object
            // was found.
            return;
        }

        BleManager.getInstance().read(connectedDevice, serviceUuid, notifyCharUuid, new ReadCallback() {
            @Override
            public void onReadSuccess(byte[] data) {
                Logger.d("TboxRecevice", ConvertUtils.bytesToHexString(data));
                ToastUtils.showShort(ConvertUtils.bytesToHexString(data));
            }

            @Override
            public void onReadFailure(BleException exception) {
                Logger.d("TboxRecevice", exception.getDescription());
                ToastUtils.showShort("获取数据失败");
            }
        });

    }

    /** Subscribes to the notify characteristic; then runs once the subscription has answered. */
    void enableNotify(final Runnable then) {
        // Values the box pushes arrive in onCharacteristicChanged and are shown as hex toasts,
        // apart from the read that follows each write.
        BleManager.getInstance().notify(connectedDevice, serviceUuid,
                notifyCharUuid, false,
                new NotifyCallback() {
                    @Override
                    public void onNotifySuccess() {
                        then.run();
                    }

                    @Override
                    public void onNotifyFailure(BleException exception) {
                        Logger.d("TboxRecevice", exception.getDescription());
                        then.run();
                    }

                    @Override
                    public void onCharacteristicChanged(byte[] data) {
                        ToastUtils.showShort(ConvertUtils.bytesToHexString(data));
                    }
                });

        // Indication on the same characteristic is requested straight away, without waiting for
        // the notify result, and its callbacks do nothing.
        BleManager.getInstance().indicate(connectedDevice, serviceUuid, notifyCharUuid,
                true,
                new IndicateCallback() {
                    @Override
                    public void onIndicateSuccess() {

                    }

                    @Override
                    public void onIndicateFailure(BleException exception) {

                    }

                    @Override
                    public void onCharacteristicChanged(byte[] data) {

                    }
                });
    }
}
