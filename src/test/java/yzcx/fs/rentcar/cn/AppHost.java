package yzcx.fs.rentcar.cn;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.io.PrintStream;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import server.LocalServer;
import unnamed.ApiClient;
import unnamed.ConvertUtils;
import unnamed.UserApi;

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
}
