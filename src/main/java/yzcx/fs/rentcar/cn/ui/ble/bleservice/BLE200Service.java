/*
 * Runs as a bound Android service that owns the shared Bluetooth bridge adapter for as long as the
 * service lives. onCreate enables the adapter, sets how bonding treats link keys, registers this
 * service as event receiver, takes a wake lock, and registers three notification entries plus a
 * callback that acts on their actions. onDestroy tears this down by releasing the lock,
 * unregistering, disconnecting devices, cancelling bonding and destroying the adapter. Clients
 * that bind get the adapter itself through LocalBinder. Toasts from the notification callback go
 * through short-lived threads that post to the main thread.
 */
package yzcx.fs.rentcar.cn.ui.ble.bleservice;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.PowerManager;
import android.widget.Toast;

import com.ivt.bluetooth.ibridge.BluetoothIBridgeDevice;
import com.ivt.bluetooth.ibridge.BluetoothIBridgeAdapter;
import com.ivt.bluetooth.ibridge.BluetoothIBridgeAdapter.AncsReceiver;
import com.ivt.bluetooth.ibridge.BluetoothIBridgeAdapter.EventReceiver;

import unnamed.Logger;

import yzcx.fs.rentcar.cn.R;

public class BLE200Service extends Service implements EventReceiver {

    private static final String TAG = BLE200Service.class.getName();

    /**
     * getService hands back the adapter, not the service, so bound clients drive Bluetooth
     * directly through it. It is package-private, so only this package can call it.
     */
    public class LocalBinder extends Binder {
        BluetoothIBridgeAdapter getService() {
            return bluetoothBridge;
        }
    }

    /**
     * A single binder instance is returned to every bind call.
     */
    private IBinder binder = new LocalBinder();

    private BluetoothIBridgeAdapter bluetoothBridge;

    @Override
    public void onCreate() {
        super.onCreate();

        /**1.get shared instance of bluetooth bridge**/
        bluetoothBridge = BluetoothIBridgeAdapter.sharedInstance(this);

        /**2.enable bluetooth bridge**/
        if (!bluetoothBridge.isEnabled())
            bluetoothBridge.setEnabled(true);

        /**3.register bluetooth event receiver**/
        if (Build.VERSION.SDK_INT >= 10) {
            /**not authenticate link key when bond*/
            bluetoothBridge.setLinkKeyNeedAuthenticated(false);
        } else {
            /**authenticate link key when bond**/
            bluetoothBridge.setLinkKeyNeedAuthenticated(true);
        }
        bluetoothBridge.registerEventReceiver(this);

        // The wake lock is held for the whole life of the service and released first in onDestroy.
        this.acquireWakeLock();

        /**add user custom app**/
        bluetoothBridge.ancsAddAppToWhiteList(
                "android.intent.action.INCOMING_CALL", "Incoming Call",
                "refuse", "accept");

        bluetoothBridge.ancsAddAppToWhiteList(
                "android.intent.action.MISS_CALL", "Miss Call",
                "clear", "dial");

        // The SMS entry passes null for its last action label, and the callback below handles only
        // actionID 1 for it.
        bluetoothBridge.ancsAddAppToWhiteList(
                "android.provider.Telephony.SMS_RECEIVED", "SMS",
                "Clear", null);

        /**register Notification callback**/
        bluetoothBridge.ancsRegisterReceiver(new AncsReceiver() {

            // Each branch acts only on actionID 0 or 1; any other value does nothing.
            @Override
            public void onPerformNotificationAction(String packageName, byte actionID) {
                if (packageName.equals("android.intent.action.INCOMING_CALL")) {
                    if (actionID == 0) {
                        // Positive
                        showToast("accept incoming call");
                        Logger.i(TAG, "accept incoming call here");
                    } else if (actionID == 1) {
                        // Negative
                        showToast("refuse incoming call");
                        Logger.i(TAG, "refuse incoming call here");
                    }
                } else if (packageName.equals("android.intent.action.MISS_CALL")) {
                    if (actionID == 0) {
                        // Positive
                        showToast("dial");
                        Logger.i(TAG, "dial");
                    } else if (actionID == 1) {
                        // Negative
                        showToast("clear");
                        Logger.i(TAG, "clear");
                    }
                } else if (packageName.equals("android.provider.Telephony.SMS_RECEIVED")) {
                    if (actionID == 1) {
                        // Negative
                        showToast("clear");
                        Logger.i(TAG, "clear");
                    }
                } else {
                    // Any other key is treated as an app package name. The negative action only
                    // toasts and logs, while the positive one launches that app's launch intent.
                    if (actionID == 1) {
                        // Negative
                        showToast("clear");
                        Logger.i(TAG, "clear");
                    } else if (actionID == 0) {
                        PackageManager packageManager = getPackageManager();

                        // getLaunchIntentForPackage returns null when no launchable app has that
                        // package, which is the not-found case logged below.
                        Intent startIntent = packageManager.getLaunchIntentForPackage(packageName);
                        if (startIntent != null) {
                            startActivity(startIntent);
                        } else {
                            Logger.i(TAG, "APP not found!");
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Releasing the lock before the adapter calls means it is dropped even if a later step
        // throws.
        this.releaseWakeLock();

        /**4. unregister bluetooth event receiver**/
        bluetoothBridge.unregisterEventReceiver(this);

        /**5. disconnect any connected device**/
        for (BluetoothIBridgeDevice currentDevice : bluetoothBridge.getCurrentConnectedDevices()) {
            bluetoothBridge.disconnectDevice(currentDevice);
        }
        // Runs after the disconnect loop. destroy must stay last because every step before it
        // still uses the adapter.
        bluetoothBridge.clearLastConnectedDevice();

        /**6. disconnect any bond in bonding process**/
        bluetoothBridge.cancelBondProcess();

        /**7. release the bluetooth bridge resources**/
        bluetoothBridge.destroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    private void showToast(String message) {
        // Each toast gets its own new thread, which only posts the toast and exits.
        new ToastThread(message).start();
    }

    /**
     * Toast needs a thread with a Looper, so each message's thread hands its toast to the main
     * thread's Looper and then ends.
     */
    private class ToastThread extends Thread {

        private String message;

        public ToastThread(String message) {
            this.message = message;
        }

        @Override
        public void run() {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // The application context is used, so the toast does not depend on any
                    // activity being alive.
                    Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    // Foreground service
    private void startForeground() {

        Intent appIntent = new Intent(this, BLE200Service.class);
        appIntent.setAction(Intent.ACTION_MAIN);
        appIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        appIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, appIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        Notification notification = new Notification.Builder(this.getApplicationContext())
                .setAutoCancel(true)
                .setContentTitle("当前连接设备")
                .setContentText("连接中..")
                .setContentIntent(pendingIntent)
                .setSmallIcon(R.mipmap.fs)
                .setWhen(System.currentTimeMillis())
                .build();

        // FLAG_ONGOING_EVENT is or-ed into the flags after build, which keeps the notification in
        // the ongoing area.
        notification.flags |= Notification.FLAG_ONGOING_EVENT;
        // A call with two arguments resolves to Service.startForeground, not to this private
        // no-argument method, so there is no recursion.
        this.startForeground(928064563, notification);
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.i(TAG, "Received start id " + startId + ": " + intent);
        // START_STICKY asks the system to recreate the service after it is killed, possibly
        // calling this again with a null intent. This method only logs, so a null intent only
        // prints as null.
        return START_STICKY;
    }

    // Wake lock
    private PowerManager.WakeLock wakeLock;

    @SuppressWarnings("deprecation")
    private void acquireWakeLock() {
        PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        // SCREEN_DIM_WAKE_LOCK keeps the CPU running and the screen on, at least dimmed. The
        // constant is deprecated, which is why the warning is suppressed. The class's canonical
        // name serves as the lock tag.
        wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, this.getClass().getCanonicalName());
        wakeLock.acquire();
    }

    private void releaseWakeLock() {
        // The isHeld check avoids the exception thrown when releasing a lock that is not held. The
        // field is cleared only after a real release.
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
            wakeLock = null;
        }
    }

    /**
     * This callback and every EventReceiver callback after it are empty, so the registration in
     * onCreate delivers events that change nothing in this service.
     */
    @Override
    public void onBluetoothOn() {

    }

    @Override
    public void onBluetoothOff() {

    }

    @Override
    public void onDeviceFound(BluetoothIBridgeDevice device) {

    }

    @Override
    public void onDeviceConnected(BluetoothIBridgeDevice device) {

    }

    @Override
    public void onDeviceDisconnected(BluetoothIBridgeDevice device, String detailMessage) {

    }

    @Override
    public void onDeviceConnectFailed(BluetoothIBridgeDevice device, String detailMessage) {

    }

    @Override
    public void onDiscoveryFinished() {

    }

    @Override
    public void onDeviceBondNone(BluetoothIBridgeDevice device) {

    }

    @Override
    public void onDeviceBonding(BluetoothIBridgeDevice device) {

    }

    @Override
    public void onDeviceBonded(BluetoothIBridgeDevice device) {

    }

    @Override
    public void onWriteFailed(BluetoothIBridgeDevice device, String failMessage) {

    }

    @Override
    public void onLeServiceDiscovered(BluetoothIBridgeDevice device, String characteristic) {

    }
}
