/*
 * Retrofit endpoints for accounts: registration, SMS code requests, login by password or by code,
 * user details, password change and sign-out. All are POSTs that carry their arguments as query
 * parameters. Only getUserInfoDetails returns typed data; the rest emit a raw BaseResp.
 */
package unnamed;

import java.util.Map;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import yzcx.fs.rentcar.cn.entity.BaseResp;
import yzcx.fs.rentcar.cn.entity.UserInfoDetailResp;

public interface UserApi {

    /**
     * 新用户注册；
     *
     * @param param
     */
    @POST("UserInfo/AccRegistered")
    Observable<BaseResp> registerUser(@QueryMap Map<String, String> param);

    /**
     * 获取验证码；
     *
     * @param tel
     */
    @POST("UserInfo/GetSMSTextMsg")
    Observable<BaseResp> sendSmsTextMsg(@Query("tel") String tel);

    /**
     * 密码登录；
     *
     * @param UserName
     * @param PassWord
     */
    @POST("UserInfo/AccLogin")
    Observable<BaseResp> loginByPassword(@Query("UserName") String UserName, @Query("PassWord") String PassWord);

    /**
     * 验证码登录；
     *
     * @param tel
     */
    @POST("UserInfo/GetSMSTextMsgLogin")
    Observable<BaseResp> loginByMsgCode(@Query("tel") String tel, @Query("code") String code);

    /**
     * 获取个人基本信息；
     */
    @POST("UserInfo/GetUserInfoDetails")
    Observable<BaseResp<UserInfoDetailResp>> getUserInfoDetails();

    /**
     * 修改密码；
     *
     * @param pwd
     */
    @POST("UserInfo/UpdatePassWord")
    Observable<BaseResp> modifyUserPassword(@Query("Pwd") String pwd, @Query("tel") String tel, @Query("code") String code);

    /**
     * Takes no arguments and emits a raw BaseResp, the same shape as the login calls.
     */
    @POST("UserInfo/SignOutLogin")
    Observable<BaseResp> signOutLogin();
}
