// Stands in for FastBle's com.clj.fastble.BleManager (library not on any registry): scans with
// android.bluetooth.le.BluetoothLeScanner and keeps one BleBluetooth GATT link per device for
// connect, read, split write, notify and indicate. Callbacks arrive on the main thread.
package com.clj.fastble;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanResult;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.clj.fastble.bluetooth.BleBluetooth;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ConnectCallback;
import unnamed.IndicateCallback;
import unnamed.NotifyCallback;
import unnamed.ReadCallback;
import unnamed.ScanCallback;
import unnamed.WriteCallback;

public class BleManager {

    private static final BleManager INSTANCE = new BleManager();
    /** A scan ends by itself after this many ms. */
    private static final long SCAN_TIME = 10000;

    private final MultipleBluetoothController controller = new MultipleBluetoothController();
    private final Runnable scanTimeout = this::cancelScan;
    private Application context;
    private Handler handler;
    private boolean log;
    private int reConnectCount;
    private long reConnectInterval;
    private int splitWriteNum = 20;
    private long connectOverTime = 10000;
    private int operateTimeout = 5000;
    private android.bluetooth.le.ScanCallback platformScan;
    private ScanCallback scanCallback;
    private List<BleDevice> scanResults;

    public static BleManager getInstance() {
        return INSTANCE;
    }

    public void init(Application app) {
        context = app;
    }

    public BleManager enableLog(boolean enable) {
        log = enable;
        return this;
    }

    public BleManager setReConnectCount(int count, long interval) {
        reConnectCount = count;
        reConnectInterval = interval;
        return this;
    }

    /** Writes longer than this many bytes go out in pieces of this size, one after another. */
    public BleManager setSplitWriteNum(int num) {
        if (num > 0) {
            splitWriteNum = num;
        }
        return this;
    }

    public BleManager setConnectOverTime(long time) {
        connectOverTime = time;
        return this;
    }

    public BleManager setOperateTimeout(int timeout) {
        operateTimeout = timeout;
        return this;
    }

    public boolean isSupportBle() {
        return adapter() != null
                && (context == null || context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE));
    }

    public void enableBluetooth() {
        BluetoothAdapter adapter = adapter();
        if (adapter != null) {
            adapter.enable();
        }
    }

    public boolean isBlueEnable() {
        BluetoothAdapter adapter = adapter();
        return adapter != null && adapter.isEnabled();
    }

    /**
     * Scans for SCAN_TIME ms; each device is reported once. A new scan replaces a running one
     * without finishing it.
     */
    public void scan(final ScanCallback callback) {
        // A second scan ends the running one without calling its onScanFinished and starts over,
        // whereas FastBle keeps the running scan and answers the new callback with
        // onScanStarted(false).
        stopPlatformScan();
        BluetoothLeScanner scanner = scanner();
        if (scanner == null) {
            callback.onScanStarted(false);
            return;
        }
        final List<BleDevice> found = new ArrayList<>();
        scanCallback = callback;
        scanResults = found;
        platformScan = new android.bluetooth.le.ScanCallback() {
            @Override
            public void onScanResult(int callbackType, final ScanResult result) {
                handler().post(() -> {
                    if (platformScan != this) {
                        return;
                    }
                    for (BleDevice d : found) {
                        if (d.getMac().equals(result.getDevice().getAddress())) {
                            return;
                        }
                    }
                    BleDevice device = new BleDevice(result.getDevice(), result.getRssi(),
                            result.getScanRecord() == null ? null : result.getScanRecord().getBytes());
                    found.add(device);
                    log("found " + device.getMac());
                    callback.onScanning(device);
                });
            }

            @Override
            public void onScanFailed(int errorCode) {
                log("scan failed " + errorCode);
                handler().post(BleManager.this::cancelScan);
            }
        };
        scanner.startScan(platformScan);
        callback.onScanStarted(true);
        handler().postDelayed(scanTimeout, SCAN_TIME);
    }

    /** Ends the running scan and reports what it found. */
    public void cancelScan() {
        if (stopPlatformScan()) {
            scanCallback.onScanFinished(scanResults);
        }
    }

    private boolean stopPlatformScan() {
        if (platformScan == null) {
            return false;
        }
        handler().removeCallbacks(scanTimeout);
        BluetoothLeScanner scanner = scanner();
        if (scanner != null) {
            scanner.stopScan(platformScan);
        }
        platformScan = null;
        return true;
    }

    public BluetoothGatt connect(BleDevice device, ConnectCallback callback) {
        if (!isBlueEnable()) {
            callback.onConnectFail(device, error("Bluetooth is off"));
            return null;
        }
        BleBluetooth link = new BleBluetooth(device, operateTimeout);
        BleBluetooth old = controller.links.put(device.getMac(), link);
        if (old != null) {
            old.disconnect();
        }
        log("connect " + device.getMac());
        return link.connect(context, callback, reConnectCount, reConnectInterval, connectOverTime);
    }

    public void disconnect(BleDevice device) {
        BleBluetooth link = controller.links.remove(device.getMac());
        if (link != null) {
            link.disconnect();
        }
    }

    public void write(BleDevice device, String uuidService, String uuidWrite, byte[] data, WriteCallback callback) {
        BleBluetooth link = controller.getBleBluetooth(device);
        if (link == null) {
            callback.onWriteFailure(error("device is not connected"));
        } else {
            link.write(uuidService, uuidWrite, data, splitWriteNum, callback);
        }
    }

    public void read(BleDevice device, String uuidService, String uuidRead, ReadCallback callback) {
        BleBluetooth link = controller.getBleBluetooth(device);
        if (link == null) {
            callback.onReadFailure(error("device is not connected"));
        } else {
            link.read(uuidService, uuidRead, callback);
        }
    }

    public void notify(BleDevice device, String uuidService, String uuidNotify, boolean useCharacteristicDescriptor,
                       NotifyCallback callback) {
        BleBluetooth link = controller.getBleBluetooth(device);
        if (link == null) {
            callback.onNotifyFailure(error("device is not connected"));
        } else {
            link.notify(uuidService, uuidNotify, useCharacteristicDescriptor, callback);
        }
    }

    public void indicate(BleDevice device, String uuidService, String uuidIndicate, boolean useCharacteristicDescriptor,
                         IndicateCallback callback) {
        BleBluetooth link = controller.getBleBluetooth(device);
        if (link == null) {
            callback.onIndicateFailure(error("device is not connected"));
        } else {
            link.indicate(uuidService, uuidIndicate, useCharacteristicDescriptor, callback);
        }
    }

    public MultipleBluetoothController getMultipleBluetoothController() {
        return controller;
    }

    /** Ends the scan and every link. */
    public void destroy() {
        cancelScan();
        for (BleBluetooth link : new ArrayList<>(controller.links.values())) {
            link.disconnect();
        }
        controller.links.clear();
    }

    private static BluetoothAdapter adapter() {
        return BluetoothAdapter.getDefaultAdapter();
    }

    private static BluetoothLeScanner scanner() {
        BluetoothAdapter adapter = adapter();
        return adapter != null && adapter.isEnabled() ? adapter.getBluetoothLeScanner() : null;
    }

    private Handler handler() {
        if (handler == null || handler.getLooper() != Looper.getMainLooper()) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    private void log(String message) {
        if (log) {
            Log.d("BleManager", message);
        }
    }

    /**
     * Every failure here is one anonymous BleException that carries only this text, whereas
     * FastBle reports its own subclasses, such as OtherException, TimeoutException or
     * GattException, each with an error code.
     */
    private static BleException error(String description) {
        return new BleException(description) {
        };
    }

    /** The links by device MAC address. */
    public static class MultipleBluetoothController {
        private final Map<String, BleBluetooth> links = new HashMap<>();

        /** The link to the device while it is connected, else null. */
        public BleBluetooth getBleBluetooth(BleDevice device) {
            BleBluetooth link = device == null ? null : links.get(device.getMac());
            return link != null && link.isConnected() ? link : null;
        }
    }
}
