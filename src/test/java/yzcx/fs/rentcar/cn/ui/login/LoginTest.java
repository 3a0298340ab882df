/*
 * Tests the SMS-code login, registration and password login screens through their views against
 * the AppHost backend. SMS codes are read from AppHost.smsCode, not from a phone. type fills a
 * field chosen by its hint text, and the other view helpers come from HisTripActivityTest.
 */
package yzcx.fs.rentcar.cn.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;


import unnamed.ApiClient;
import unnamed.ConvertUtils;
import unnamed.UserApi;
import yzcx.fs.rentcar.cn.AppHost;
import yzcx.fs.rentcar.cn.R;
import yzcx.fs.rentcar.cn.ui.main.MainActivity;
import yzcx.fs.rentcar.cn.ui.userinfo.RegistActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static yzcx.fs.rentcar.cn.ui.histrip.HisTripActivityTest.drawer;
import static yzcx.fs.rentcar.cn.ui.histrip.HisTripActivityTest.find;
import static yzcx.fs.rentcar.cn.ui.histrip.HisTripActivityTest.open;
import static yzcx.fs.rentcar.cn.ui.histrip.HisTripActivityTest.openDrawer;
import static yzcx.fs.rentcar.cn.ui.histrip.HisTripActivityTest.shown;
import static yzcx.fs.rentcar.cn.ui.histrip.HisTripActivityTest.tap;
import static yzcx.fs.rentcar.cn.ui.histrip.HisTripActivityTest.text;

/** Register, log in by SMS code from a guest-gated drawer item, log in by password. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void setUp() {
        AppHost.startBackend();
        AppHost.grantPermissions();
    }

    /** A guest taps "个人信息", gets a code by SMS and logs in; back on the main screen the header shows the phone. */
    @Test
    public void smsLoginFromTheDrawer() throws Exception {
        // Keeps the controller so the main screen can be paused and resumed after login.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        openDrawer(main.get());
        assertTrue(tap(main.get().getWindow().getDecorView(), "个人信息"));
        Intent intent = AppHost.waitForStart(main.get(), 5000);
        // Builds the login screen from the intent the drawer item started.
        Activity login = open(intent);
        assertTrue(text(login.getWindow().getDecorView()).startsWith("快捷登录 "));
        type(login, "手机号", "13800138000");
        // Keeps the send button so it can be tapped a second time during the countdown.
        View send = shown(login.getWindow().getDecorView(), "发送验证码");
        assertTrue(tap(send));
        // Waits up to 10 s for the success toast before the code is read.
        AppHost.until(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()), 10000);
        String code = AppHost.smsCode("13800138000");
        assertTrue(tap(send)); // while it counts down: no second SMS, the first code stays good
        AppHost.idle(1000);
        // Comparing the code after a second tap shows that no new code replaced the first one.
        assertEquals(code, AppHost.smsCode("13800138000"));
        type(login, "验证码", code);
        assertTrue(tap(login.getWindow().getDecorView(), "登录"));
        // The login screen finishing marks a successful login.
        AppHost.until(login::isFinishing, 10000);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());

        // Pauses and resumes the main screen, then polls its header for the logged-in phone
        // number.
        main.pause().resume();
        TextView name = main.get().findViewById(R.id.tv_loginUser);
        AppHost.until(() -> "13800138000".contentEquals(name.getText()), 10000);
    }

    /** "注册" on the login screen; the new account can then log in with its password. */
    @Test
    public void registerThenLogIn() throws Exception {
        // drawer opens the main screen's drawer item; for a guest it leads to the quick login
        // screen, which links to registration.
        Activity fast = open(drawer("个人信息"));
        assertTrue(tap(fast.getWindow().getDecorView(), "注册"));
        Activity regist = open(AppHost.waitForStart(fast, 5000));
        assertTrue(regist instanceof RegistActivity);
        type(regist, "手机号", "13900000005");
        // A five-character password, one short of the six-to-sixteen range, so the register tap is
        // refused.
        type(regist, "密码（6-16位）", "12345");
        View send = shown(regist.getWindow().getDecorView(), "发送验证码");
        assertTrue(tap(send));
        AppHost.until(() -> AppHost.smsCode("13900000005") != null, 10000);
        String code = AppHost.smsCode("13900000005");
        assertTrue(tap(send)); // while it counts down
        AppHost.idle(1000);
        assertEquals(code, AppHost.smsCode("13900000005"));
        type(regist, "验证码", code);
        assertTrue(tap(regist.getWindow().getDecorView(), "注册"));
        // The length check fails even though the number and code are filled in.
        assertEquals("密码长度为6-16位！", ShadowToast.getTextOfLatestToast());
        // Eight characters, within range, so the second attempt registers.
        type(regist, "密码（6-16位）", "secret66");
        assertTrue(tap(regist.getWindow().getDecorView(), "注册"));
        AppHost.until(regist::isFinishing, 10000);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertTrue(ApiClient.getInstance().create(UserApi.class)
                .loginByPassword("13900000005", ConvertUtils.md5Decode("secret66")).blockingFirst().isSuccess());
    }

    /** The password screen, reached by its intent: a wrong password is refused, the right one logs in. */
    @Test
    public void passwordLogin() throws Exception {
        // The password screen is built directly from an explicit intent, not reached through the
        // drawer.
        Activity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)).setup().get();
        type(login, "手机号", "13800138000");
        type(login, "密码", "654321");
        assertTrue(tap(login.getWindow().getDecorView(), "登录"));
        // Waits for any toast, then checks that it is the wrong-password message.
        AppHost.until(() -> ShadowToast.getTextOfLatestToast() != null, 10000);
        assertEquals("用户名或密码错误可尝试快捷登录", ShadowToast.getTextOfLatestToast());
        type(login, "密码", "123456");
        assertTrue(tap(login.getWindow().getDecorView(), "登录"));
        AppHost.until(login::isFinishing, 10000);
        // A successful user-details call shows that a session is in place after the login.
        assertTrue(ApiClient.getInstance().create(UserApi.class).getUserInfoDetails().blockingFirst().isSuccess());
    }

    /** Types into the field showing this hint. */
    public static void type(Activity a, String hint, String text) {
        // Starts with the first EditText found, so the assertion below has a field to check even
        // when no hint matches.
        EditText field = find(a.getWindow().getDecorView(), EditText.class);
        // Scans the touchable views; when several fields share the hint, the last one wins.
        for (View v : a.getWindow().getDecorView().getTouchables())
            if (v instanceof EditText && hint.equals(String.valueOf(((EditText) v).getHint()))) field = (EditText) v;
        // Fails when no field has this hint, instead of typing into the default; a null hint
        // compares as "null".
        assertEquals(hint, String.valueOf(field.getHint()));
        field.setText(text);
    }

}
