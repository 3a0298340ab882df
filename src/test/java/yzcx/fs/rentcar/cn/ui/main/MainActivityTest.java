/*
 * Tests MainActivity itself: the drawer header for a guest and for a logged-in user, the drawer
 * items' targets, the home page count after location, and exiting on a second back press. The exit
 * is caught by a temporary SecurityManager, so System.exit throws instead of ending the test JVM.
 */
package yzcx.fs.rentcar.cn.ui.main;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;

import unnamed.LocationManager;
import yzcx.fs.rentcar.cn.AppHost;
import yzcx.fs.rentcar.cn.R;
import yzcx.fs.rentcar.cn.ui.login.FastLoginActivity;
import yzcx.fs.rentcar.cn.ui.userinfo.UserInfoDetailActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static yzcx.fs.rentcar.cn.ui.histrip.HisTripActivityTest.openDrawer;
import static yzcx.fs.rentcar.cn.ui.histrip.HisTripActivityTest.tap;

/** Location (failure keeps one home page), drawer header and items, back twice to exit. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        AppHost.startBackend();
        AppHost.grantPermissions();
    }

    @Test
    public void guestGetsLoginPromptsAndOneHomePage() throws Exception {
        LocationManager.getInstance().initLocationClient(); // a new process's client, not an earlier test's
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A guest's header shows the logged-out string resource.
        assertEquals(main.getString(R.string.string_login_out), ((TextView) main.findViewById(R.id.tv_loginUser)).getText().toString());
        assertEquals("武汉市", ((TextView) main.findViewById(R.id.tv_cityName)).getText().toString());
        openDrawer(main);
        tap(menuItem(main, "个人信息"));
        // getNextStartedActivity returns the activity started by the drawer item.
        assertEquals(FastLoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        ViewGroup content = main.findViewById(R.id.fl_content);
        // Waits up to 150 × 100 ms for the first fragment, then 5 s more so that any later
        // fragment would have been added.
        for (int i = 0; i < 150 && content.getChildCount() == 0; i++) AppHost.idle(100);
        AppHost.idle(5000);
        // Exactly one child: locating, even when it fails, leaves a single home page in the
        // container.
        assertEquals(1, content.getChildCount());
    }

    @Test
    public void loggedInHeaderShowsThePhoneAndItemsOpenScreens() throws Exception {
        AppHost.login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView name = main.findViewById(R.id.tv_loginUser);
        // Polls up to 100 × 100 ms until the header shows the logged-in phone number.
        for (int i = 0; i < 100 && !"13800138000".contentEquals(name.getText()); i++) AppHost.idle(100);
        assertEquals("13800138000", name.getText().toString());
        openDrawer(main);
        tap(menuItem(main, "个人信息"));
        assertEquals(UserInfoDetailActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        openDrawer(main); // the item closed it
        tap(menuItem(main, "公务车"));
        // For a logged-in user the official-car item only shows a toast.
        assertEquals("公务车申请", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backTwiceExits() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first back press only warns with a toast.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        // Saved so the finally block can put it back for later tests.
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                // Turns System.exit into an exception that carries the status, so the test can
                // check it.
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        } catch (SecurityException exited) {
            assertEquals("exit 0", exited.getMessage());
        } finally {
            System.setSecurityManager(before);
        }
        assertTrue(main.isFinishing());
    }

    /** The drawer item whose label starts with the text. */
    private static View menuItem(MainActivity main, String label) {
        // Searches from the root view of the window that holds the drawer header.
        View root = main.findViewById(R.id.tv_loginUser).getRootView();
        // The clickable drawer item is the parent of its label.
        return (View) find(root, label).getParent();
    }

    private static View find(View view, String label) {
        // Depth-first search: returns the first TextView whose text starts with the label, or null
        // when none does.
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(label)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), label);
                if (found != null) return found;
            }
        }
        return null;
    }
}
