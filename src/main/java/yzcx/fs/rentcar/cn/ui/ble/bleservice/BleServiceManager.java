/*
 * Keeps one binding to BLE200Service and passes the adapter from its LocalBinder to the registered
 * listeners. The connection callbacks set or clear the shared adapter field and then notify.
 * doBindService and doUnbindService toggle the bound flag, so calls are expected in
 * bind-then-unbind pairs; a repeated bind only re-announces an adapter already in hand.
 */
package yzcx.fs.rentcar.cn.ui.ble.bleservice;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.ivt.bluetooth.ibridge.BluetoothIBridgeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds BLE200Service and hands its Bluetooth bridge to the registered listeners.
 */
public class BleServiceManager {

    public interface BluetoothAdapterListener {
        void onBluetoothAdapterCreated(BluetoothIBridgeAdapter adapter);

        void onBluetoothAdapterDestroyed();
    }

    private final Context context;
    /**
     * Registration compares with equals and skips duplicates, so each listener hears every event
     * once.
     */
    private final List<BluetoothAdapterListener> listeners = new ArrayList<>();
    private BluetoothIBridgeAdapter adapter;
    private boolean bound;

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast needs the in-process LocalBinder; a binder of any other type would throw
            // ClassCastException here.
            adapter = ((BLE200Service.LocalBinder) service).getService();
            adapterCreated();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            adapter = null;
            adapterDestroyed();
        }
    };

    public BleServiceManager(Context context) {
        this.context = context;
    }

    public void registerBluetoothAdapterListener(BluetoothAdapterListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregisterBluetoothAdapterListener(BluetoothAdapterListener listener) {
        listeners.remove(listener);
    }

    /** Binds the service; when it is already bound, the listeners get the bridge again at once. */
    public void doBindService() {
        if (!bound) {
            // bound takes bindService's result, so a refused bind leaves it false and the next
            // call tries again.
            bound = context.bindService(new Intent(context, BLE200Service.class), connection, Context.BIND_AUTO_CREATE);
        } else if (adapter != null) {
            adapterCreated();
        }
    }

    public void doUnbindService() {
        if (bound) {
            context.unbindService(connection);
            bound = false;
            // unbindService does not trigger onServiceDisconnected, so the adapter is cleared and
            // the listeners are told here.
            adapter = null;
            adapterDestroyed();
        }
    }

    private void adapterCreated() {
        // Iterating over a copy lets a listener unregister itself inside the callback without a
        // ConcurrentModificationException.
        for (BluetoothAdapterListener listener : new ArrayList<>(listeners)) {
            listener.onBluetoothAdapterCreated(adapter);
        }
    }

    private void adapterDestroyed() {
        for (BluetoothAdapterListener listener : new ArrayList<>(listeners)) {
            listener.onBluetoothAdapterDestroyed();
        }
    }
}
