package yzcx.fs.rentcar.cn;

import android.Manifest;
import android.app.Activity;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanResult;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowToast;

import java.io.PrintStream;
import java.util.Arrays;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import server.LocalServer;
import tbox.TBox;
import unnamed.ApiClient;
import unnamed.ConvertUtils;
import unnamed.UserApi;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the host does around the app in runs and tests: the local backend, permissions, time. */
public final class AppHost {

    private AppHost() {
    }

    private static LocalServer server;
    private static final StringBuffer log = new StringBuffer();

    /**
     * Starts a fresh local backend (the data file's state, nothing else) and points the app's base URLs at
     * it; the one before, if any, stops. The server's log (where SMS codes go) is kept for smsCode.
     */
    public static synchronized void startBackend() {
        if (server == null) {
            PrintStream out = System.out;
            System.setOut(new PrintStream(out, true) {
                @Override
                public void println(String line) {
                    log.append(line).append('\n');
                    super.println(line);
                }
            });
        } else {
            server.stop();
        }
        server = LocalServer.start(Integer.getInteger("rentcar.port", 0));
        String root = "http://127.0.0.1:" + server.port() + "/";
        System.setProperty("rentcar.baseUrl", root + "api/");
        System.setProperty("rentcar.identityUrl", root + "faceid/");
        ApiClient.BASE_URL = root + "api/";
    }

    /** The last SMS code the backend's log shows for the phone number, as a person would read it. */
    public static String smsCode(String tel) {
        Matcher m = Pattern.compile("\\[sms\\] " + tel + ": \\D*(\\d{6})").matcher(log);
        String code = null;
        while (m.find()) code = m.group(1);
        return code;
    }

    /** Logs in as the seeded account (documents on file) through the app's own client; the jar keeps the cookie. */
    public static void login() {
        ApiClient.getInstance().create(UserApi.class).loginByPassword("13800138000", ConvertUtils.md5Decode("123456")).blockingFirst();
    }

    /** The user accepts every permission the app asks for. */
    public static void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA);
    }

    /** Lets real time pass while the main looper runs what falls due (network replies, delays). */
    public static void idle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        } while (System.currentTimeMillis() < end);
    }

    /** Waits until the activity starts another one; null when it does not within the time. */
    public static Intent waitForStart(Activity activity, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) return next;
            idle(100);
        }
        return null;
    }

    /** Waits until the condition holds, failing (with the latest toast) when it does not within the time. */
    public static void until(BooleanSupplier condition, long millis) throws InterruptedException {
        for (long i = 0; i < millis / 100 && !condition.getAsBoolean(); i++) idle(100);
        assertTrue(ShadowToast.getTextOfLatestToast(), condition.getAsBoolean());
    }

    /**
     * The radio between the phone and a car's T-Box at this address: the phone's Bluetooth LE is on, scans see the box
     * by its name, and a GATT link to it offers a UART service whose writes reach the box and whose
     * notifications carry its replies in 20-byte pieces.
     */
    public static void carInRange(TBox box, String address) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        BluetoothDevice device = adapter.getRemoteDevice(address);
        shadowOf(device).setName(box.name);
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(new ScanResult(device, null, -50, 0));
        shadowOf(device).setGattConnectionInterceptor(gatt -> {
            BluetoothGattService uart = new BluetoothGattService(UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca9e"),
                    BluetoothGattService.SERVICE_TYPE_PRIMARY);
            BluetoothGattCharacteristic rx = new BluetoothGattCharacteristic(UUID.fromString("6e400002-b5a3-f393-e0a9-e50e24dcca9e"),
                    BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
                    BluetoothGattCharacteristic.PERMISSION_WRITE);
            BluetoothGattCharacteristic tx = new BluetoothGattCharacteristic(UUID.fromString("6e400003-b5a3-f393-e0a9-e50e24dcca9e"),
                    BluetoothGattCharacteristic.PROPERTY_NOTIFY | BluetoothGattCharacteristic.PROPERTY_READ,
                    BluetoothGattCharacteristic.PERMISSION_READ);
            tx.addDescriptor(new BluetoothGattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"),
                    BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
            uart.addCharacteristic(rx);
            uart.addCharacteristic(tx);
            ShadowBluetoothGatt link = shadowOf(gatt);
            link.addDiscoverableService(uart);
            link.allowCharacteristicNotification(tx);
            BluetoothGattCallback app = link.getGattCallback();
            Handler main = new Handler(Looper.getMainLooper());
            link.setGattCallback(new BluetoothGattCallback() {
                @Override public void onConnectionStateChange(BluetoothGatt g, int status, int state) { app.onConnectionStateChange(g, status, state); }
                @Override public void onServicesDiscovered(BluetoothGatt g, int status) { app.onServicesDiscovered(g, status); }
                @Override public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) { app.onDescriptorWrite(g, d, status); }
                @Override public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic c, byte[] v, int status) { app.onCharacteristicRead(g, c, v, status); }
                @Override public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                    byte[] reply = box.write(c.getValue());
                    app.onCharacteristicWrite(g, c, status);
                    for (int i = 0; reply != null && i < reply.length; i += 20) {
                        byte[] piece = Arrays.copyOfRange(reply, i, Math.min(reply.length, i + 20));
                        main.post(() -> {
                            tx.setValue(piece);
                            app.onCharacteristicChanged(g, tx, piece);
                        });
                    }
                }
            });
            main.post(() -> link.notifyConnection(address));
        });
    }

    /** The system runs these app services when the app binds them: a bind gets the binder the service returns. */
    @SafeVarargs
    public static void bindsServices(Class<? extends Service>... services) {
        for (Class<? extends Service> c : services) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), c);
            Service service = Robolectric.buildService(c, intent).create().get();
            shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(intent,
                    new ComponentName(RuntimeEnvironment.getApplication(), c), service.onBind(intent));
        }
    }
}
