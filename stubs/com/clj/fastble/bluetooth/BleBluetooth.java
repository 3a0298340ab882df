// Stands in for FastBle's com.clj.fastble.bluetooth.BleBluetooth (library not on any registry):
// one GATT link to a device over android.bluetooth.BluetoothGatt, with its reads, split writes and
// notify/indicate subscriptions. Results are delivered on the main thread.
package com.clj.fastble.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import unnamed.ConnectCallback;
import unnamed.IndicateCallback;
import unnamed.NotifyCallback;
import unnamed.ReadCallback;
import unnamed.WriteCallback;

public class BleBluetooth extends BluetoothGattCallback {

    private static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private final BleDevice device;
    private final int operateTimeout;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /** Running requests by kind and characteristic UUID: "w" write, "r" read, "n" notify, "i" indicate. */
    private final Map<String, Op> ops = new HashMap<>();
    /** Notify ("n") and indicate ("i") subscribers, keyed like ops. */
    private final Map<String, Object> subscribers = new HashMap<>();
    private Context context;
    private ConnectCallback connectCallback;
    private BluetoothGatt gatt;
    private boolean connected;
    private int retries;
    private long retryInterval;
    private long timeout;
    private final Runnable reopen = this::open;
    private final Runnable connectTimeout = () -> {
        if (gatt != null && !connected) {
            gatt.disconnect();
            connectFailed(gatt, "connect timed out");
        }
    };

    public BleBluetooth(BleDevice device, int operateTimeout) {
        this.device = device;
        this.operateTimeout = operateTimeout;
    }

    /** Connects; a failed attempt is retried {@code retries} times, {@code retryInterval} ms apart. */
    public BluetoothGatt connect(Context context, ConnectCallback callback, int retries, long retryInterval, long timeout) {
        this.context = context;
        this.connectCallback = callback;
        this.retries = retries;
        this.retryInterval = retryInterval;
        this.timeout = timeout;
        callback.onStartConnect();
        return open();
    }

    private BluetoothGatt open() {
        BluetoothDevice d = device.getDevice();
        gatt = Build.VERSION.SDK_INT >= 23
                ? d.connectGatt(context, false, this, BluetoothDevice.TRANSPORT_LE)
                : d.connectGatt(context, false, this);
        if (gatt == null) {
            connectCallback.onConnectFail(device, error("no GATT client for " + device.getMac()));
        } else {
            handler.postDelayed(connectTimeout, timeout);
        }
        return gatt;
    }

    public boolean isConnected() {
        return connected;
    }

    public void disconnect() {
        handler.removeCallbacks(reopen);
        retries = 0;
        BluetoothGatt g = gatt;
        if (g != null) {
            g.disconnect();
            close(g, true, 0);
        }
    }

    public void write(String service, String uuid, byte[] data, int splitNum, WriteCallback callback) {
        String key = "w" + UUID.fromString(uuid);
        Op op = start(key, callback);
        BluetoothGattCharacteristic c = find(service, uuid);
        int writable = BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE;
        if (c == null || (c.getProperties() & writable) == 0 || data == null || data.length == 0) {
            fail(key, "characteristic " + uuid + " is not writable or there is nothing to write");
            return;
        }
        for (int i = 0; i < data.length; i += splitNum) {
            op.parts.add(Arrays.copyOfRange(data, i, Math.min(data.length, i + splitNum)));
        }
        writeNext(key, c, op);
    }

    private void writeNext(String key, BluetoothGattCharacteristic c, Op op) {
        c.setValue(op.parts.get(op.next));
        if (!gatt.writeCharacteristic(c)) {
            fail(key, "GATT refused the write");
        }
    }

    public void read(String service, String uuid, ReadCallback callback) {
        String key = "r" + UUID.fromString(uuid);
        start(key, callback);
        BluetoothGattCharacteristic c = find(service, uuid);
        if (c == null || (c.getProperties() & BluetoothGattCharacteristic.PROPERTY_READ) == 0 || !gatt.readCharacteristic(c)) {
            fail(key, "characteristic " + uuid + " cannot be read");
        }
    }

    public void notify(String service, String uuid, boolean useCharacteristicDescriptor, NotifyCallback callback) {
        subscribe("n", service, uuid, useCharacteristicDescriptor, callback,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
    }

    public void indicate(String service, String uuid, boolean useCharacteristicDescriptor, IndicateCallback callback) {
        subscribe("i", service, uuid, useCharacteristicDescriptor, callback,
                BluetoothGattCharacteristic.PROPERTY_INDICATE, BluetoothGattDescriptor.ENABLE_INDICATION_VALUE);
    }

    /**
     * Turns the subscription on locally and in the device's configuration descriptor (the client
     * configuration descriptor, or the one carrying the characteristic's own UUID).
     */
    private void subscribe(String kind, String service, String uuid, boolean useCharacteristicDescriptor,
                           Object callback, int property, byte[] enable) {
        String key = kind + UUID.fromString(uuid);
        start(key, callback);
        BluetoothGattCharacteristic c = find(service, uuid);
        BluetoothGattDescriptor d = c == null ? null : c.getDescriptor(useCharacteristicDescriptor ? c.getUuid() : CCCD);
        if (d == null || (c.getProperties() & property) == 0 || !gatt.setCharacteristicNotification(c, true)) {
            fail(key, "characteristic " + uuid + " cannot be subscribed");
            return;
        }
        subscribers.put(key, callback);
        d.setValue(enable);
        if (!gatt.writeDescriptor(d)) {
            fail(key, "GATT refused the descriptor write");
        }
    }

    public BleConnector newBleConnector() {
        return new BleConnector(this);
    }

    @Override
    public void onConnectionStateChange(final BluetoothGatt g, final int status, final int newState) {
        handler.post(() -> {
            if (g != gatt) {
                return;
            }
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                if (!connected && !g.discoverServices()) {
                    connectFailed(g, "service discovery did not start");
                }
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                if (connected) {
                    close(g, false, status);
                } else {
                    connectFailed(g, "connect failed, GATT status " + status);
                }
            }
        });
    }

    @Override
    public void onServicesDiscovered(final BluetoothGatt g, final int status) {
        handler.post(() -> {
            if (g != gatt || connected) {
                return;
            }
            if (status != BluetoothGatt.GATT_SUCCESS) {
                connectFailed(g, "service discovery failed, GATT status " + status);
                return;
            }
            handler.removeCallbacks(connectTimeout);
            connected = true;
            connectCallback.onConnectSuccess(device, g, status);
        });
    }

    @Override
    public void onCharacteristicWrite(final BluetoothGatt g, final BluetoothGattCharacteristic c, final int status) {
        handler.post(() -> {
            String key = "w" + c.getUuid();
            Op op = ops.get(key);
            if (g != gatt || op == null) {
                return;
            }
            if (status != BluetoothGatt.GATT_SUCCESS) {
                fail(key, "write failed, GATT status " + status);
                return;
            }
            byte[] piece = op.parts.get(op.next++);
            boolean more = op.next < op.parts.size();
            if (!more) {
                finish(key);
            }
            ((WriteCallback) op.callback).onWriteSuccess(op.next, op.parts.size(), piece);
            if (more && ops.get(key) == op) {
                handler.removeCallbacks(op.timeout);
                handler.postDelayed(op.timeout, operateTimeout);
                writeNext(key, c, op);
            }
        });
    }

    @Override
    public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic c, byte[] value, int status) {
        readDone(g, c, value.clone(), status);
    }

    @Override
    public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
        byte[] value = c.getValue();
        readDone(g, c, value == null ? new byte[0] : value.clone(), status);
    }

    private void readDone(final BluetoothGatt g, final BluetoothGattCharacteristic c, final byte[] value, final int status) {
        handler.post(() -> {
            String key = "r" + c.getUuid();
            if (g != gatt) {
                return;
            }
            if (status != BluetoothGatt.GATT_SUCCESS) {
                fail(key, "read failed, GATT status " + status);
                return;
            }
            Op op = finish(key);
            if (op != null) {
                ((ReadCallback) op.callback).onReadSuccess(value);
            }
        });
    }

    @Override
    public void onDescriptorWrite(final BluetoothGatt g, BluetoothGattDescriptor d, final int status) {
        boolean indicate = Arrays.equals(d.getValue(), BluetoothGattDescriptor.ENABLE_INDICATION_VALUE);
        final String key = (indicate ? "i" : "n") + d.getCharacteristic().getUuid();
        handler.post(() -> {
            if (g != gatt) {
                return;
            }
            if (status != BluetoothGatt.GATT_SUCCESS) {
                fail(key, "subscribe failed, GATT status " + status);
                return;
            }
            Op op = finish(key);
            if (op != null && op.callback instanceof NotifyCallback) {
                ((NotifyCallback) op.callback).onNotifySuccess();
            } else if (op != null) {
                ((IndicateCallback) op.callback).onIndicateSuccess();
            }
        });
    }

    @Override
    public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic c, byte[] value) {
        changed(g, c, value.clone());
    }

    @Override
    public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic c) {
        byte[] value = c.getValue();
        changed(g, c, value == null ? new byte[0] : value.clone());
    }

    private void changed(final BluetoothGatt g, final BluetoothGattCharacteristic c, final byte[] value) {
        handler.post(() -> {
            Object n = subscribers.get("n" + c.getUuid());
            Object i = subscribers.get("i" + c.getUuid());
            if (g != gatt) {
                return;
            }
            if (n != null) {
                ((NotifyCallback) n).onCharacteristicChanged(value);
            }
            if (i != null) {
                ((IndicateCallback) i).onCharacteristicChanged(value);
            }
        });
    }

    private void connectFailed(BluetoothGatt g, String why) {
        close(g, false, 0);
        if (retries-- > 0) {
            handler.postDelayed(reopen, retryInterval);
        } else {
            connectCallback.onConnectFail(device, error(why));
        }
    }

    private void close(BluetoothGatt g, boolean active, int status) {
        handler.removeCallbacks(connectTimeout);
        g.close();
        gatt = null;
        boolean wasConnected = connected;
        connected = false;
        for (String key : new ArrayList<>(ops.keySet())) {
            fail(key, "disconnected");
        }
        subscribers.clear();
        if (wasConnected) {
            connectCallback.onDisConnected(active, device, g, status);
        }
    }

    private BluetoothGattCharacteristic find(String service, String uuid) {
        BluetoothGattService s = gatt == null ? null : gatt.getService(UUID.fromString(service));
        return s == null ? null : s.getCharacteristic(UUID.fromString(uuid));
    }

    /** Registers a request, failing an older one under the same key, and arms its timeout. */
    private Op start(final String key, Object callback) {
        fail(key, "replaced by a newer request");
        Op op = new Op(callback);
        op.timeout = () -> fail(key, "timed out");
        ops.put(key, op);
        handler.postDelayed(op.timeout, operateTimeout);
        return op;
    }

    private Op finish(String key) {
        Op op = ops.remove(key);
        if (op != null) {
            handler.removeCallbacks(op.timeout);
        }
        return op;
    }

    private void fail(String key, String why) {
        Op op = finish(key);
        if (op == null) {
            return;
        }
        subscribers.remove(key);
        BleException e = error(why);
        if (op.callback instanceof WriteCallback) {
            ((WriteCallback) op.callback).onWriteFailure(e);
        } else if (op.callback instanceof ReadCallback) {
            ((ReadCallback) op.callback).onReadFailure(e);
        } else if (op.callback instanceof NotifyCallback) {
            ((NotifyCallback) op.callback).onNotifyFailure(e);
        } else {
            ((IndicateCallback) op.callback).onIndicateFailure(e);
        }
    }

    /**
     * Timeouts, non-success GATT statuses and refused requests all come out as this one anonymous
     * BleException with text only, whereas FastBle tells them apart as TimeoutException,
     * GattException or OtherException, each with its code.
     */
    private static BleException error(String description) {
        return new BleException(description) {
        };
    }

    private static final class Op {
        final Object callback;
        final List<byte[]> parts = new ArrayList<>();
        int next;
        Runnable timeout;

        Op(Object callback) {
            this.callback = callback;
        }
    }

    /** Reads through the link with fixed service and characteristic UUIDs. */
    public static class BleConnector {
        private final BleBluetooth bluetooth;
        private String service;
        private String characteristic;

        BleConnector(BleBluetooth bluetooth) {
            this.bluetooth = bluetooth;
        }

        public BleConnector withUUIDString(String service, String characteristic) {
            this.service = service;
            this.characteristic = characteristic;
            return this;
        }

        /** Reads the characteristic given to withUUIDString; uuidRead only labels the request. */
        public void readCharacteristic(ReadCallback callback, String uuidRead) {
            bluetooth.read(service, characteristic, callback);
        }
    }
}
