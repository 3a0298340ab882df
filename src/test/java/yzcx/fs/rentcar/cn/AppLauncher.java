package yzcx.fs.rentcar.cn;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import yzcx.fs.rentcar.cn.ui.splash.SplashActivity;


/**
 * The start command (README): does the host's part of starting the app under Robolectric. It starts
 * the local backend, builds SplashActivity, grants the permissions it asks for as a user would, lets
 * the version check and the 2 s delay run, follows each started intent and prints the texts each
 * screen shows. Named so that a plain `mvn test` does not pick it up.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        AppHost.startBackend();
        AppHost.grantPermissions();
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        for (int i = 0; i < 3 && screen != null; i++) {
            System.out.println("== " + screen.getClass().getSimpleName());
            AppHost.idle(1000);
            print(screen.getWindow().getDecorView());
            Intent next = AppHost.waitForStart(screen, 10000);
            if (next == null) break;
            screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
