// Stands in for the iBridge Bluetooth SDK's BluetoothIBridgeDevice (com.ivt.bluetooth.ibridge, not on
// any registry): one remote device of the adapter BluetoothIBridgeAdapter, with its GATT link state.
package com.ivt.bluetooth.ibridge;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.util.Log;

import java.util.LinkedList;

public class BluetoothIBridgeDevice {

    final BluetoothDevice device;
    BluetoothGatt gatt;
    boolean connected;
    /** UUIDs picked by bleSetTargetUUIDs; null means the first fitting service or characteristic. */
    String service;
    String notify;
    String write;
    /** Pieces waiting to be written, and whether one is being written. */
    final LinkedList<byte[]> out = new LinkedList<>();
    boolean writing;

    BluetoothIBridgeDevice(BluetoothDevice device) {
        this.device = device;
    }

    public String getDeviceName() {
        return device.getName();
    }

    public boolean isConnected() {
        return connected;
    }

    /** Forgets the pairing with this device, if any. */
    public void removeBond() {
        hidden(device, "removeBond");
    }

    /** Calls a BluetoothDevice method that the public SDK does not expose. */
    static void hidden(BluetoothDevice device, String method) {
        try {
            BluetoothDevice.class.getMethod(method).invoke(device);
        } catch (ReflectiveOperationException | RuntimeException e) {
            Log.w("BluetoothIBridgeDevice", method + " failed", e);
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BluetoothIBridgeDevice && ((BluetoothIBridgeDevice) o).device.equals(device);
    }

    @Override
    public int hashCode() {
        return device.hashCode();
    }
}
