/*
 * Runs login by phone number and password. loginCommand validates the input and, if it passes,
 * sends the phone and the password run through ConvertUtils.md5Decode to the password-login
 * endpoint behind a progress dialog, closing the screen on success. The other commands open
 * registration or the SMS-code login screen.
 */
package yzcx.fs.rentcar.cn.ui.login;

import android.app.Application;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.http.ResponseThrowable;

import unnamed.ApiClient;
import unnamed.BindingAction;
import unnamed.BindingCommand;
import unnamed.ConvertUtils;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import unnamed.RegexUtils;
import unnamed.RxUtils;
import unnamed.ToastUtils;
import unnamed.UserApi;

import yzcx.fs.rentcar.cn.entity.BaseResp;
import yzcx.fs.rentcar.cn.ui.userinfo.RegistActivity;

public class LoginViewModel extends BaseViewModel {

    /**
     * Bound to the user name field, but checkInput requires it to be an exact mobile number.
     */
    public ObservableField<String> username =new ObservableField<>();
    public ObservableField<String> password =new ObservableField<>();

    public LoginViewModel(@NonNull Application application) {
        super(application);
    }

    public BindingCommand loginCommand =new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if(checkInput()){
                login();
            }
        }
    });

    public BindingCommand registCommand =new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            startActivity(RegistActivity.class);
        }
    });

    /**
     * fastLoginCommand and loginByCodeCommand both open the same FastLoginActivity, so either
     * binding leads to SMS-code login.
     */
    public BindingCommand fastLoginCommand =new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            startActivity(FastLoginActivity.class);
        }
    });
    public BindingCommand loginByCodeCommand =new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            startActivity(FastLoginActivity.class);
        }
    });

    /**
     * Stops at the first failure with one toast: empty name, non-mobile name, empty password. The
     * password is checked for presence only, with no length rule.
     */
    boolean checkInput(){

        if(TextUtils.isEmpty(username.get())){
            ToastUtils.showShort("用户名不能为空！");
            return false;
        }

        if(!RegexUtils.isMobileExact(username.get())){
            ToastUtils.showShort("请输入正确的手机号!");
            return false;
        }

        if(TextUtils.isEmpty(password.get())){
            ToastUtils.showShort("密码不能为空！");
            return false;
        }

        return true;
    }


    void login(){
        // The request carries the md5Decode result, not the typed password.
        ApiClient.getInstance().create(UserApi.class)
                .loginByPassword(username.get(), ConvertUtils.md5Decode(password.get()))
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("正在登录");
                    }
                })
                .subscribe(new Consumer<BaseResp>() {
                    @Override
                    public void accept(BaseResp resp) throws Exception {
                        if(resp.isSuccess()){
                            // On success the screen closes without a toast; the completion action
                            // dismisses the dialog.
                            finish();
                        }else {
                            // Appends a hint to the server message that points the user to quick
                            // login when the password is rejected.
                            ToastUtils.showShort(resp.getMessage()+"可尝试快捷登录");
                        }
                    }
                }, new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        // The error path must close the dialog itself because the completion
                        // action does not run after an error.
                        dismissDialog();
                        ToastUtils.showShort("登录失败!请重新登录");
                        throwable.printStackTrace();
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        dismissDialog();
                    }
                });

    }

}
