package yzcx.fs.rentcar.cn;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import server.LocalServer;

import static org.robolectric.Shadows.shadowOf;

/** What the host does around the app in runs and tests: the local backend, permissions, time. */
public final class AppHost {

    private AppHost() {
    }

    /** Starts the local backend once per JVM and points the app's base URLs at it. */
    public static synchronized void startBackend() {
        if (System.getProperty("rentcar.baseUrl") != null) return;
        LocalServer server = LocalServer.start(Integer.getInteger("rentcar.port", 0));
        String root = "http://127.0.0.1:" + server.port() + "/";
        System.setProperty("rentcar.baseUrl", root + "api/");
        System.setProperty("rentcar.identityUrl", root);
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
}
