/*
 * Exercises the logged-in profile screen reached through the drawer, against the test backend,
 * with each test starting a backend, granting permissions and logging in first. One test checks
 * the profile text and sets an avatar through a gallery pick result, then downloads the stored
 * file by the image id the backend reports. The other tests cover changing the password with and
 * without a loaded profile, and logging out. detailsWith sends its own HTTP request carrying only
 * a saved session cookie, so logOut checks the backend's view of that session directly.
 */
package yzcx.fs.rentcar.cn.ui.userinfo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;

import com.makeramen.roundedimageview.RoundedDrawable;
import com.makeramen.roundedimageview.RoundedImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.Objects;

import unnamed.ApiClient;
import unnamed.ConvertUtils;
import unnamed.PreferenceStore;
import unnamed.UploadFileApi;
import unnamed.UserApi;
import yzcx.fs.rentcar.cn.AppHost;
import yzcx.fs.rentcar.cn.R;
import yzcx.fs.rentcar.cn.entity.BaseResp;
import yzcx.fs.rentcar.cn.ui.login.FastLoginActivity;
import yzcx.fs.rentcar.cn.ui.main.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static yzcx.fs.rentcar.cn.ui.histrip.HisTripActivityTest.drawer;
import static yzcx.fs.rentcar.cn.ui.histrip.HisTripActivityTest.find;
import static yzcx.fs.rentcar.cn.ui.histrip.HisTripActivityTest.open;
import static yzcx.fs.rentcar.cn.ui.histrip.HisTripActivityTest.shown;
import static yzcx.fs.rentcar.cn.ui.histrip.HisTripActivityTest.tap;
import static yzcx.fs.rentcar.cn.ui.histrip.HisTripActivityTest.text;
import static yzcx.fs.rentcar.cn.ui.login.LoginTest.type;

/** The drawer's "个人信息" when logged in: profile and avatar, log out, change password. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoDetailActivityTest {

    @Before
    public void setUp() {
        AppHost.startBackend();
        AppHost.grantPermissions();
        AppHost.login();
    }

    /** The profile shows; an avatar picked from the gallery is shown and stored as fileType 40. */
    @Test
    public void profileAndAvatarFromGallery() throws Exception {
        Activity detail = open(drawer("个人信息"));
        // Waits up to 10 seconds for the name to arrive before checking how the full text starts.
        AppHost.until(() -> text(detail.getWindow().getDecorView()).contains("张三"), 10000);
        assertTrue(text(detail.getWindow().getDecorView()).startsWith("个人信息 头像 13800138000 姓名 张三 手机号 13800138000 "));

        RoundedImageView avatar = find(detail.getWindow().getDecorView(), RoundedImageView.class);
        assertTrue(tap(avatar));
        assertTrue(tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "相册"));
        Intent pick = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Uri gone = Uri.parse("content://media/external/images/media/6"); // cannot be read: said so, the screen stays
        // No stream is registered for this URI, so reading it fails; the screen must toast 图片处理失败
        // and stay open for the next pick.
        shadowOf(detail).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(gone));
        AppHost.until(() -> "图片处理失败".equals(ShadowToast.getTextOfLatestToast()), 10000);
        // A 64×40 solid-colour bitmap is encoded as PNG so that its width and height can be
        // checked after the round trip through upload and download.
        Bitmap photo = Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888);
        photo.eraseColor(0xFF3366CC);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // Registers the PNG bytes as the content of this URI in Robolectric's content resolver, so
        // the screen can open the image when the result arrives.
        shadowOf(detail.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(detail).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));

        UserApi users = ApiClient.getInstance().create(UserApi.class);
        // The upload finishes asynchronously, so the test polls the profile until its image id is
        // non-empty.
        AppHost.until(() -> !users.getUserInfoDetails().blockingFirst().getData().getImageId().isEmpty(), 10000);
        assertEquals(64, ((RoundedDrawable) avatar.getDrawable()).getSourceBitmap().getWidth());
        String id = users.getUserInfoDetails().blockingFirst().getData().getImageId();
        // Downloads the stored file by that id and decodes it; a result of 64×40 shows the image
        // was stored at the size it was picked.
        byte[] stored = ApiClient.getInstance().create(UploadFileApi.class).getInputStreamFile(id).blockingFirst().bytes();
        Bitmap back = BitmapFactory.decodeByteArray(stored, 0, stored.length);
        assertEquals(64, back.getWidth());
        assertEquals(40, back.getHeight());
    }

    /** "修改密码" on a profile that could not load (the session ended) opens the screen with the phone to type. */
    @Test
    public void changePasswordWithoutProfile() throws Exception {
        // The intent is built while the user is still logged in, and then the session is ended on
        // the backend before the screen opens, so the screen's profile load fails.
        Intent intent = drawer("个人信息");
        ApiClient.getInstance().create(UserApi.class).signOutLogin().blockingFirst();
        Activity detail = open(intent);
        // Gives the failing profile request a second to settle before tapping.
        AppHost.idle(1000);
        assertTrue(tap(detail.getWindow().getDecorView(), "修改密码"));
        assertEquals(ModifyPasswordActivity.class.getName(), AppHost.waitForStart(detail, 5000).getComponent().getClassName());
    }

    /** "退出登录" ends the session on the backend; the drawer is a guest's again, and logging in again works. */
    @Test
    public void logOut() throws Exception {
        // This is the saved cookie of the login made in setUp; detailsWith shows it is accepted
        // before logout and refused after.
        String session = PreferenceStore.getInstance().getString("LoginCookie");
        assertTrue(detailsWith(session).isSuccess());
        Activity detail = open(drawer("个人信息"));
        assertTrue(tap(detail.getWindow().getDecorView(), "退出登录"));
        AppHost.until(detail::isFinishing, 10000);
        assertEquals("退出登录", ShadowToast.getTextOfLatestToast());
        // The same cookie, sent directly, now gets the backend's answer for an unlogged request.
        assertTrue(detailsWith(session).isUnLoggedRequest());

        // A fresh main screen shows the logged-out label, and the drawer's 个人信息 routes to the fast
        // login screen until AppHost.login runs again.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(main.getString(R.string.string_login_out), ((TextView) main.findViewById(R.id.tv_loginUser)).getText().toString());
        assertEquals(FastLoginActivity.class.getName(), drawer("个人信息").getComponent().getClassName());
        AppHost.login();
        assertEquals(UserInfoDetailActivity.class.getName(), drawer("个人信息").getComponent().getClassName());
    }

    /** The backend's answer to GetUserInfoDetails sent with this session cookie alone. */
    private static BaseResp<?> detailsWith(String cookie) throws Exception {
        // Builds a POST with an empty body and a single Cookie header to GetUserInfoDetails under
        // ApiClient.BASE_URL. A new java.net.http client keeps no cookie store by default, so only
        // the given cookie is sent, and Gson parses the body as a raw BaseResp.
        HttpRequest request = HttpRequest.newBuilder(URI.create(ApiClient.BASE_URL + "UserInfo/GetUserInfoDetails"))
                .header("Cookie", cookie).POST(HttpRequest.BodyPublishers.noBody()).build();
        return new Gson().fromJson(HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString()).body(), BaseResp.class);
    }

    /** "修改密码" opens the screen with the phone filled in; after an SMS code the new password logs in. */
    @Test
    public void changePassword() throws Exception {
        Activity detail = open(drawer("个人信息"));
        AppHost.until(() -> text(detail.getWindow().getDecorView()).contains("张三"), 10000);
        assertTrue(tap(detail.getWindow().getDecorView(), "修改密码"));
        Intent intent = AppHost.waitForStart(detail, 5000);
        // The loaded profile's phone number is passed on as the telphone extra.
        assertEquals("13800138000", intent.getStringExtra("telphone"));
        Activity modify = open(intent);
        assertTrue(modify instanceof ModifyPasswordActivity);
        AppHost.idle(200);
        // Records the last SMS code for this phone before sending, so the wait below can tell when
        // a new code arrives.
        String old = AppHost.smsCode("13800138000");
        View send = shown(modify.getWindow().getDecorView(), "发送验证码");
        assertTrue(tap(send));
        AppHost.until(() -> !Objects.equals(old, AppHost.smsCode("13800138000")), 10000);
        String code = AppHost.smsCode("13800138000");
        // A second tap during the countdown must not issue a new code; after one second the code
        // is checked to be unchanged.
        assertTrue(tap(send)); // while it counts down
        AppHost.idle(1000);
        assertEquals(code, AppHost.smsCode("13800138000"));
        type(modify, "新密码", "abc123");
        // The confirmation abc124 differs from abc123, so the first submit is refused with the
        // mismatch toast.
        type(modify, "确认密码", "abc124");
        type(modify, "验证码", code);
        assertTrue(tap(modify.getWindow().getDecorView(), "提交"));
        assertEquals("两次密码不一致，请检查", ShadowToast.getTextOfLatestToast());
        type(modify, "确认密码", "abc123");
        assertTrue(tap(modify.getWindow().getDecorView(), "提交"));
        AppHost.until(modify::isFinishing, 10000);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The new password logs in when passed through ConvertUtils.md5Decode, the form
        // loginByPassword is given here.
        assertTrue(ApiClient.getInstance().create(UserApi.class)
                .loginByPassword("13800138000", ConvertUtils.md5Decode("abc123")).blockingFirst().isSuccess());
    }
}
