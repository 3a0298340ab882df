package yzcx.fs.rentcar.cn.ui.ble.bleservice;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothManager;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;

import java.util.List;

import unnamed.ConnectCallback;
import unnamed.Logger;
import unnamed.NotifyCallback;
import unnamed.ScanCallback;
import unnamed.WriteCallback;

/**
 * Bound service for the E400 car box. It scans, connects to one box and exchanges frames with it
 * over the box's UART service through fastble's BleManager. Everything reaches the listener on the
 * main thread.
 */
public class BLE400Service extends Service {

    private static final String TAG = "BLE400Service";
    private static final String SERVICE_UUID = "6e400001-b5a3-f393-e0a9-e50e24dcca9e";
    /** Frames to the box are written here. */
    private static final String WRITE_UUID = "6e400002-b5a3-f393-e0a9-e50e24dcca9e";
    /** The box's replies arrive here as notifications. */
    private static final String NOTIFY_UUID = "6e400003-b5a3-f393-e0a9-e50e24dcca9e";

    public interface BluetoothListener {
        /** A device seen by the scan, once per scan. */
        void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord);

        void onScanFinished();

        void onDeviceConnected();

        /** The link was lost, or the connect attempt failed. */
        void onDeviceDisconnected();

        /** One notification from the box; a long reply comes in several. */
        void onDataReceived(byte[] data);
    }

    public class LocalBinder extends Binder {
        public BLE400Service getService() {
            return BLE400Service.this;
        }
    }

    private final IBinder binder = new LocalBinder();
    private BluetoothAdapter bluetoothAdapter;
    private BluetoothListener listener;
    /** The box being connected or connected, else null. */
    private BleDevice device;

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        listener = null;
        close();
        super.onDestroy();
    }

    public boolean initialize() {
        BluetoothManager manager = (BluetoothManager) getSystemService(BLUETOOTH_SERVICE);
        bluetoothAdapter = manager == null ? null : manager.getAdapter();
        if (bluetoothAdapter == null) {
            return false;
        }
        BleManager.getInstance().init(getApplication());
        return true;
    }

    public void setBluetoothListener(BluetoothListener listener) {
        this.listener = listener;
    }

    public BluetoothAdapter getBluetoothAdapter() {
        return bluetoothAdapter;
    }

    public void scanLeDevice() {
        BleManager.getInstance().scan(new ScanCallback() {
            @Override
            public void onScanStarted(boolean success) {
                if (!success) {
                    Logger.d(TAG, "scan did not start");
                }
            }

            @Override
            public void onScanning(BleDevice found) {
                if (listener != null) {
                    listener.onLeScan(found.getDevice(), found.getRssi(), found.getScanRecord());
                }
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                if (listener != null) {
                    listener.onScanFinished();
                }
            }
        });
    }

    public void stopLeScan() {
        BleManager.getInstance().cancelScan();
    }

    /**
     * Starts connecting to the box with this address. Returns true if the attempt started or this
     * box is already being connected or connected.
     */
    public boolean connect(String address) {
        if (bluetoothAdapter == null || !BluetoothAdapter.checkBluetoothAddress(address)) {
            return false;
        }
        if (device != null && device.getMac().equals(address)) {
            return true;
        }
        disconnect();
        final BleDevice target = new BleDevice(bluetoothAdapter.getRemoteDevice(address), 0, null);
        device = target;
        BluetoothGatt gatt = BleManager.getInstance().connect(target, new ConnectCallback() {
            @Override
            public void onStartConnect() {
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                Logger.d(TAG, exception.getDescription());
                if (device == target) {
                    device = null;
                    if (listener != null) {
                        listener.onDeviceDisconnected();
                    }
                }
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                BleManager.getInstance().notify(bleDevice, SERVICE_UUID, NOTIFY_UUID, false, new NotifyCallback() {
                    @Override
                    public void onNotifySuccess() {
                    }

                    @Override
                    public void onNotifyFailure(BleException exception) {
                        Logger.d(TAG, exception.getDescription());
                    }

                    @Override
                    public void onCharacteristicChanged(byte[] data) {
                        if (listener != null) {
                            listener.onDataReceived(data);
                        }
                    }
                });
                if (listener != null) {
                    listener.onDeviceConnected();
                }
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice, BluetoothGatt gatt, int status) {
                // A disconnect asked for through disconnect() is not reported back.
                if (device == target) {
                    device = null;
                    if (listener != null) {
                        listener.onDeviceDisconnected();
                    }
                }
            }
        });
        if (gatt == null) {
            device = null;
        }
        return gatt != null;
    }

    public void disconnect() {
        BleDevice current = device;
        device = null;
        if (current != null) {
            BleManager.getInstance().disconnect(current);
        }
    }

    /** Stops any scan and drops the link. */
    public void close() {
        stopLeScan();
        disconnect();
    }

    /** Sends a frame to the connected box; false if no box is connected. */
    public boolean writeCharacteristic(byte[] value) {
        BleManager manager = BleManager.getInstance();
        if (device == null || value == null || manager.getMultipleBluetoothController().getBleBluetooth(device) == null) {
            return false;
        }
        manager.write(device, SERVICE_UUID, WRITE_UUID, value, new WriteCallback() {
            @Override
            public void onWriteSuccess(int current, int total, byte[] justWrite) {
            }

            @Override
            public void onWriteFailure(BleException exception) {
                Logger.d(TAG, "write failed: " + exception.getDescription());
            }
        });
        return true;
    }
}
