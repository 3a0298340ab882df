// Stands in for the iBridge Bluetooth SDK's adapter (com.ivt.bluetooth.ibridge.BluetoothIBridgeAdapter;
// not on any registry): BLE scan, connect, notify and write to the car box over android.bluetooth
// (BluetoothLeScanner, BluetoothGatt). Events reach the receivers on the main thread.
package com.ivt.bluetooth.ibridge;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class BluetoothIBridgeAdapter {

    /** Receives what a connected device notifies. */
    public interface DataReceiver {
        void onDataReceived(BluetoothIBridgeDevice device, byte[] data, int length);
    }

    /** Receives adapter and device events. */
    public interface EventReceiver {
        void onBluetoothOn();

        void onBluetoothOff();

        /** A device seen by the scan, once per scan. */
        void onDeviceFound(BluetoothIBridgeDevice device);

        void onDiscoveryFinished();

        void onDeviceConnected(BluetoothIBridgeDevice device);

        void onDeviceDisconnected(BluetoothIBridgeDevice device, String message);

        void onDeviceConnectFailed(BluetoothIBridgeDevice device, String message);

        void onDeviceBondNone(BluetoothIBridgeDevice device);

        void onDeviceBonding(BluetoothIBridgeDevice device);

        void onDeviceBonded(BluetoothIBridgeDevice device);

        void onWriteFailed(BluetoothIBridgeDevice device, String message);

        /** The services are known; the argument is the UUID of the characteristic written to. */
        void onLeServiceDiscovered(BluetoothIBridgeDevice device, String characteristic);
    }

    /** Receives the actions a box performs on forwarded phone notifications. */
    public static abstract class AncsReceiver {
        public abstract void onPerformNotificationAction(String packageName, byte actionID);
    }

    private static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    /** Writes go out in pieces of this many bytes. */
    private static final int PIECE = 20;
    private static final int WRITABLE =
            BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE;
    private static BluetoothIBridgeAdapter instance;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<EventReceiver> eventReceivers = new ArrayList<>();
    private final List<DataReceiver> dataReceivers = new ArrayList<>();
    /** Every device seen, by address. */
    private final Map<String, BluetoothIBridgeDevice> devices = new HashMap<>();
    private ScanCallback scan;
    private final Runnable scanEnd = () -> {
        if (stopScan()) {
            discoveryFinished();
        }
    };

    private final BroadcastReceiver stateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context ctx, Intent intent) {
            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                for (EventReceiver receiver : events()) {
                    if (state == BluetoothAdapter.STATE_ON) {
                        receiver.onBluetoothOn();
                    } else if (state == BluetoothAdapter.STATE_OFF) {
                        receiver.onBluetoothOff();
                    }
                }
                return;
            }
            BluetoothDevice d = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            BluetoothIBridgeDevice dev = d == null ? null : devices.get(d.getAddress());
            int bond = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.ERROR);
            for (EventReceiver receiver : dev == null ? new ArrayList<EventReceiver>() : events()) {
                if (bond == BluetoothDevice.BOND_BONDED) {
                    receiver.onDeviceBonded(dev);
                } else if (bond == BluetoothDevice.BOND_BONDING) {
                    receiver.onDeviceBonding(dev);
                } else if (bond == BluetoothDevice.BOND_NONE) {
                    receiver.onDeviceBondNone(dev);
                }
            }
        }
    };

    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(final BluetoothGatt g, final int status, final int newState) {
            handler.post(() -> {
                BluetoothIBridgeDevice dev = of(g);
                if (dev == null) {
                    return;
                }
                if (newState == BluetoothProfile.STATE_CONNECTED) {
                    if (!dev.connected && !g.discoverServices()) {
                        closed(dev, "service discovery did not start");
                    }
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    closed(dev, "GATT status " + status);
                }
            });
        }

        @Override
        public void onServicesDiscovered(final BluetoothGatt g, final int status) {
            handler.post(() -> {
                BluetoothIBridgeDevice dev = of(g);
                if (dev == null || dev.connected) {
                    return;
                }
                if (status != BluetoothGatt.GATT_SUCCESS) {
                    closed(dev, "service discovery failed, GATT status " + status);
                    return;
                }
                BluetoothGattCharacteristic w = pick(dev, dev.write, WRITABLE);
                for (EventReceiver receiver : events()) {
                    receiver.onLeServiceDiscovered(dev, w == null ? null : w.getUuid().toString());
                }
                // The device counts as connected once its notifications are switched on.
                BluetoothGattCharacteristic n = pick(dev, dev.notify, BluetoothGattCharacteristic.PROPERTY_NOTIFY);
                BluetoothGattDescriptor d = n == null ? null : n.getDescriptor(CCCD);
                if (n != null) {
                    g.setCharacteristicNotification(n, true);
                }
                if (d != null) {
                    d.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                    if (g.writeDescriptor(d)) {
                        return;
                    }
                }
                connected(dev);
            });
        }

        @Override
        public void onDescriptorWrite(final BluetoothGatt g, BluetoothGattDescriptor d, int status) {
            handler.post(() -> {
                BluetoothIBridgeDevice dev = of(g);
                if (dev != null && !dev.connected) {
                    connected(dev);
                }
            });
        }

        @Override
        public void onCharacteristicWrite(final BluetoothGatt g, BluetoothGattCharacteristic ch, final int status) {
            handler.post(() -> {
                BluetoothIBridgeDevice dev = of(g);
                if (dev == null) {
                    return;
                }
                dev.writing = false;
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    writeNext(dev);
                } else {
                    writeFailed(dev, "write failed, GATT status " + status);
                }
            });
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic ch, byte[] value) {
            received(g, value.clone());
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic ch) {
            byte[] value = ch.getValue();
            received(g, value == null ? new byte[0] : value.clone());
        }
    };

    private BluetoothIBridgeAdapter(Context context) {
        this.context = context;
        IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        context.registerReceiver(stateReceiver, filter);
    }

    public static synchronized BluetoothIBridgeAdapter sharedInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new BluetoothIBridgeAdapter(app);
        }
        return instance;
    }

    public boolean isEnabled() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    public void setEnabled(boolean enabled) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null && enabled) {
            adapter.enable();
        } else if (adapter != null) {
            adapter.disable();
        }
    }

    /** Link keys only matter for classic bonding; this adapter links over BLE without bonding. */
    public void setLinkKeyNeedAuthenticated(boolean authenticated) {
    }

    public void registerEventReceiver(EventReceiver receiver) {
        if (!eventReceivers.contains(receiver)) {
            eventReceivers.add(receiver);
        }
    }

    public void unregisterEventReceiver(EventReceiver receiver) {
        eventReceivers.remove(receiver);
    }

    public void registerDataReceiver(DataReceiver receiver) {
        if (!dataReceivers.contains(receiver)) {
            dataReceivers.add(receiver);
        }
    }

    public void unregisterDataReceiver(DataReceiver receiver) {
        dataReceivers.remove(receiver);
    }

    /** Phone notifications are not forwarded to the car box, so the whitelist is not kept. */
    public void ancsAddAppToWhiteList(String packageName, String appName, String positiveAction, String negativeAction) {
    }

    /** Phone notifications are not forwarded to the car box, so no action ever reaches the receiver. */
    public void ancsRegisterReceiver(AncsReceiver receiver) {
    }

    public List<BluetoothIBridgeDevice> getCurrentConnectedDevices() {
        List<BluetoothIBridgeDevice> connected = new ArrayList<>();
        for (BluetoothIBridgeDevice dev : devices.values()) {
            if (dev.connected) {
                connected.add(dev);
            }
        }
        return connected;
    }

    public void disconnectDevice(BluetoothIBridgeDevice device) {
        if (device != null && device.gatt != null) {
            device.gatt.disconnect();
            closed(device, "disconnected");
        }
    }

    /** No device is remembered for reconnecting, so there is nothing to clear. */
    public void clearLastConnectedDevice() {
    }

    /** Stops any pairing still in progress. */
    public void cancelBondProcess() {
        for (BluetoothIBridgeDevice dev : devices.values()) {
            BluetoothIBridgeDevice.hidden(dev.device, "cancelBondProcess");
        }
    }

    /** Ends the scan and every link, drops all receivers and releases this shared instance. */
    public void destroy() {
        stopScan();
        handler.removeCallbacksAndMessages(null);
        for (BluetoothIBridgeDevice dev : devices.values()) {
            if (dev.gatt != null) {
                dev.gatt.close();
                dev.gatt = null;
                dev.connected = false;
            }
        }
        eventReceivers.clear();
        dataReceivers.clear();
        context.unregisterReceiver(stateReceiver);
        synchronized (BluetoothIBridgeAdapter.class) {
            if (instance == this) {
                instance = null;
            }
        }
    }

    /** Scans for the given seconds, then reports onDiscoveryFinished. */
    public void bleStartScan(int seconds) {
        stopScan();
        BluetoothLeScanner scanner = scanner();
        if (scanner == null) {
            handler.post(this::discoveryFinished);
            return;
        }
        final Set<String> seen = new HashSet<>();
        scan = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, final ScanResult result) {
                handler.post(() -> {
                    if (scan != this || !seen.add(result.getDevice().getAddress())) {
                        return;
                    }
                    BluetoothIBridgeDevice dev = devices.get(result.getDevice().getAddress());
                    if (dev == null) {
                        dev = new BluetoothIBridgeDevice(result.getDevice());
                        devices.put(result.getDevice().getAddress(), dev);
                    }
                    for (EventReceiver receiver : events()) {
                        receiver.onDeviceFound(dev);
                    }
                });
            }
        };
        scanner.startScan(scan);
        handler.postDelayed(scanEnd, seconds * 1000L);
    }

    /** Stops the scan; onDiscoveryFinished follows. */
    public void bleStopScan() {
        if (stopScan()) {
            handler.post(this::discoveryFinished);
        }
    }

    private boolean stopScan() {
        if (scan == null) {
            return false;
        }
        handler.removeCallbacks(scanEnd);
        BluetoothLeScanner scanner = scanner();
        if (scanner != null) {
            scanner.stopScan(scan);
        }
        scan = null;
        return true;
    }

    /** Picks the service and the notify and write characteristics used for this device. */
    public void bleSetTargetUUIDs(BluetoothIBridgeDevice device, String service, String notify, String write) {
        device.service = service;
        device.notify = notify;
        device.write = write;
    }

    /** Starts connecting; true if the attempt started or the device is already linked. */
    public boolean connectDevice(BluetoothIBridgeDevice device) {
        if (device == null || !isEnabled()) {
            return false;
        }
        if (device.gatt == null) {
            devices.put(device.device.getAddress(), device);
            device.gatt = Build.VERSION.SDK_INT >= 23
                    ? device.device.connectGatt(context, false, gattCallback, BluetoothDevice.TRANSPORT_LE)
                    : device.device.connectGatt(context, false, gattCallback);
        }
        return device.gatt != null;
    }

    /** Queues the first length bytes for writing in PIECE-byte pieces. */
    public void send(BluetoothIBridgeDevice device, byte[] data, int length) {
        for (int i = 0; i < length; i += PIECE) {
            device.out.add(Arrays.copyOfRange(data, i, Math.min(length, i + PIECE)));
        }
        if (!device.writing) {
            writeNext(device);
        }
    }

    private void writeNext(BluetoothIBridgeDevice dev) {
        byte[] piece = dev.out.poll();
        if (piece == null) {
            return;
        }
        BluetoothGattCharacteristic ch = dev.connected ? pick(dev, dev.write, WRITABLE) : null;
        if (ch != null) {
            ch.setValue(piece);
        }
        dev.writing = ch != null && dev.gatt.writeCharacteristic(ch);
        if (!dev.writing) {
            writeFailed(dev, "write refused");
        }
    }

    private void writeFailed(BluetoothIBridgeDevice dev, String message) {
        dev.out.clear();
        for (EventReceiver receiver : events()) {
            receiver.onWriteFailed(dev, message);
        }
    }

    private void received(final BluetoothGatt g, final byte[] value) {
        handler.post(() -> {
            BluetoothIBridgeDevice dev = of(g);
            if (dev == null) {
                return;
            }
            for (DataReceiver receiver : new ArrayList<>(dataReceivers)) {
                receiver.onDataReceived(dev, value, value.length);
            }
        });
    }

    private void connected(BluetoothIBridgeDevice dev) {
        dev.connected = true;
        for (EventReceiver receiver : events()) {
            receiver.onDeviceConnected(dev);
        }
    }

    private void closed(BluetoothIBridgeDevice dev, String message) {
        boolean wasConnected = dev.connected;
        dev.gatt.close();
        dev.gatt = null;
        dev.connected = false;
        dev.writing = false;
        dev.out.clear();
        for (EventReceiver receiver : events()) {
            if (wasConnected) {
                receiver.onDeviceDisconnected(dev, message);
            } else {
                receiver.onDeviceConnectFailed(dev, message);
            }
        }
    }

    /** The device whose current link this is, else null. */
    private BluetoothIBridgeDevice of(BluetoothGatt g) {
        BluetoothIBridgeDevice dev = devices.get(g.getDevice().getAddress());
        return dev != null && dev.gatt == g ? dev : null;
    }

    /** The characteristic with this UUID, else the first one with one of these properties. */
    private static BluetoothGattCharacteristic pick(BluetoothIBridgeDevice dev, String uuid, int properties) {
        BluetoothGattCharacteristic first = null;
        for (BluetoothGattService s : dev.gatt.getServices()) {
            if (dev.service != null && !s.getUuid().toString().equalsIgnoreCase(dev.service)) {
                continue;
            }
            for (BluetoothGattCharacteristic ch : s.getCharacteristics()) {
                if (ch.getUuid().toString().equalsIgnoreCase(uuid)) {
                    return ch;
                }
                if (first == null && (ch.getProperties() & properties) != 0) {
                    first = ch;
                }
            }
        }
        return first;
    }

    private void discoveryFinished() {
        for (EventReceiver receiver : events()) {
            receiver.onDiscoveryFinished();
        }
    }

    private List<EventReceiver> events() {
        return new ArrayList<>(eventReceivers);
    }

    private static BluetoothLeScanner scanner() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled() ? adapter.getBluetoothLeScanner() : null;
    }
}
