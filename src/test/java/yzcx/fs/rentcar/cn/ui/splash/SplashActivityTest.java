/*
 * Covers the splash screen's start-up paths. With the same version, the main screen follows, and a
 * denied permission closes the app. A newer version offers an update whose download starts the
 * installer, while a cut download shows an error and brings the logo back. The update tests run
 * their own HTTP server on a free local port to serve the package. They point the backend at an
 * edited copy of its data file through a system property, and tearDown clears that property and
 * stops the server.
 */
package yzcx.fs.rentcar.cn.ui.splash;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import yzcx.fs.rentcar.cn.AppHost;
import yzcx.fs.rentcar.cn.R;
import yzcx.fs.rentcar.cn.ui.main.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static yzcx.fs.rentcar.cn.ui.histrip.HisTripActivityTest.tap;

/** Start, permissions, version check, update dialog and download (or its failure). */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * Set only by acceptUpdate, so it stays null in tests that serve no package, which is why
     * tearDown checks it.
     */
    private HttpServer apkHost;

    @Before
    public void setUp() {
        AppHost.startBackend();
    }

    @After
    public void tearDown() {
        System.clearProperty("rentcar.data");
        // stop(0) closes the server at once, without waiting for open exchanges.
        if (apkHost != null) apkHost.stop(0);
    }

    @Test
    public void sameVersionStartsMainAfterTheDelay() throws Exception {
        AppHost.grantPermissions();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Waits up to ten seconds, long enough for the splash delay to pass before the main screen
        // starts.
        Intent next = AppHost.waitForStart(splash, 10000);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void deniedPermissionClosesTheApp() throws Exception {
        // Permissions are not granted in this test, so the splash screen asks for them.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
        // Builds one denial for each permission asked and passes it back the way the system would.
        int[] denied = new int[asked.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);
        AppHost.idle(200);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void newerVersionOffersTheUpdateAndDownloadsIt() throws Exception {
        // Any bytes will do, since only the saved file's content and the installer intent are
        // checked.
        byte[] apk = "not really an apk".getBytes(StandardCharsets.UTF_8);
        SplashActivity splash = acceptUpdate(x -> {
            x.sendResponseHeaders(200, apk.length);
            x.getResponseBody().write(apk);
            x.close();
        });
        Intent install = AppHost.waitForStart(splash, 10000);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("已下载更新完成！", ShadowToast.getTextOfLatestToast());
        // The installer's URI names the file, which is looked up in external storage by its last
        // path segment.
        File saved = new File(Environment.getExternalStorageDirectory(), install.getData().getLastPathSegment());
        assertEquals(new String(apk, StandardCharsets.UTF_8), new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void downloadBrokenMidwayShowsTheLogoAgain() throws Exception {
        SplashActivity splash = acceptUpdate(x -> {
            // The headers promise 1000 bytes, but only 10 are written before the exchange closes,
            // so the download ends early.
            x.sendResponseHeaders(200, 1000);
            x.getResponseBody().write(new byte[10]);
            x.close();
        });
        AppHost.until(() -> "下载出错，请检查网络！".equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertEquals(View.VISIBLE, splash.findViewById(R.id.iv_logo).getVisibility());
        // After the failure the progress bar is gone, and the logo is shown again in its place.
        assertEquals(View.GONE, splash.findViewById(R.id.number_bar).getVisibility());
    }

    /** Serves version 2.0 with its apk from the handler, starts the app and accepts the update it offers. */
    private SplashActivity acceptUpdate(HttpHandler apkHandler) throws Exception {
        // Port 0 lets the system pick a free port, which getAddress reads back when the URL is
        // built.
        apkHost = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        apkHost.createContext("/app.apk", apkHandler);
        apkHost.start();
        // Both replacements depend on the exact spacing in the data file. If a pattern does not
        // match, that field keeps its old value.
        String data = new String(Files.readAllBytes(Paths.get("stubs/server/data.json")), StandardCharsets.UTF_8)
                .replace("\"Version\": \"1.0\"", "\"Version\": \"2.0\"")
                .replace("\"UpdateUrl\": \"\"", "\"UpdateUrl\": \"http://127.0.0.1:" + apkHost.getAddress().getPort() + "/app.apk\"");
        File file = File.createTempFile("data", ".json");
        Files.write(file.toPath(), data.getBytes(StandardCharsets.UTF_8));
        // The property points at the edited copy, and startBackend is called again after it is
        // set.
        System.setProperty("rentcar.data", file.getPath());
        AppHost.startBackend();
        AppHost.grantPermissions();
        // Marks external storage as mounted; the downloaded file is later looked up there.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        MaterialDialog dialog = null;
        // Polls about ten seconds for the latest dialog to be a MaterialDialog, skipping any other
        // dialog that appears first.
        for (int i = 0; i < 100 && dialog == null; i++) {
            AppHost.idle(100);
            Dialog d = ShadowDialog.getLatestDialog();
            if (d instanceof MaterialDialog) dialog = (MaterialDialog) d;
        }
        assertNotNull(dialog);
        assertEquals("有新的版本2.0", dialog.getContentView().getText().toString());
        tap(dialog.getActionButton(DialogAction.POSITIVE));
        return splash;
    }
}
