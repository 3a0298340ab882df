/*
 * Runs login by phone number and SMS code. sendCodeCommand validates the phone and requests a
 * code; the first successful reply starts a 60-second timer that shows the seconds left on the
 * button and blocks resends until it ends. loginCommand checks agreement, phone and code, then
 * calls the code-login endpoint behind a progress dialog and closes the screen on success. The
 * other commands open the register, agreement and privacy screens.
 */
package yzcx.fs.rentcar.cn.ui.login;

import android.app.Application;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.http.ResponseThrowable;

import unnamed.ApiClient;
import unnamed.BindingAction;
import unnamed.BindingCommand;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import unnamed.RegexUtils;
import unnamed.RxUtils;
import unnamed.ToastUtils;
import unnamed.UserApi;
import unnamed.ValueCallback;

import yzcx.fs.rentcar.cn.R;
import yzcx.fs.rentcar.cn.entity.BaseResp;
import yzcx.fs.rentcar.cn.ui.setting.CommonDescActivity;
import yzcx.fs.rentcar.cn.ui.setting.CommonWebActivity;
import yzcx.fs.rentcar.cn.ui.userinfo.RegistActivity;

public class FastLoginViewModel extends BaseViewModel {

    /**
     * Held so onCleared can cancel it; null until the first countdown starts.
     */
    CountDownTimer countDownTimer;
    long countDownDuration = 60*1000;
    /**
     * Cleared when a countdown starts and set again by the timer's onFinish, so sendCodeCommand
     * ignores taps while a countdown runs.
     */
    boolean canSendCode = true;
    /**
     * Button label: the initial send prompt, then the seconds left, then the resend prompt.
     */
    public ObservableField<String> sendCodeText =new ObservableField<>("发送验证码");
    public ObservableField<String> phone =new ObservableField<>();
    public ObservableField<String> code =new ObservableField<>();
    /**
     * Starts checked; checkInput refuses to log in while it is false.
     */
    public ObservableField<Boolean> agreementChecked =new ObservableField<>(true);
    public FastLoginViewModel(@NonNull Application application) {
        super(application);
    }


    public BindingCommand sendCodeCommand =new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if(TextUtils.isEmpty(phone.get())){
                ToastUtils.showShort("手机号不能为空！");
                return;
            }

            if(!RegexUtils.isMobileExact(phone.get())){
                ToastUtils.showShort("请输入正确的手机号!");
                return;
            }
            // The format checks run first, so a bad number still gets a message during a
            // countdown, while a valid number is silently ignored then.
            if(!canSendCode){
                return;
            }
            sendSmsCode();
        }
    });

    public BindingCommand loginCommand =new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if(checkInput()){
                loginByCode();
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
     * Mirrors the checkbox state into agreementChecked, which checkInput reads.
     */
    public BindingCommand<Boolean> agreementCheckCommand =new BindingCommand(new ValueCallback<Boolean>() {
        @Override
        public void call(Boolean checked) {
            agreementChecked.set(checked);
        }
    });

    public BindingCommand memberAgreementCommand =new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle =new Bundle();
            bundle.putString("PAGETITLE", "会员协议");
            // The agreement page gets a top text plus parallel arrays of titles and contents from
            // resources.
            bundle.putString("TopDescr",getApplication().getResources().getString(R.string.vipAgreem));
            bundle.putStringArray("Titles",getApplication().getResources().getStringArray(R.array.agreementtitle));
            bundle.putStringArray("Contents",getApplication().getResources().getStringArray(R.array.agreementcontent));

            startActivity(CommonDescActivity.class,bundle);
        }
    });

    public BindingCommand privacyCommand =new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle =new Bundle();
            bundle.putString("PAGETITLE", "隐私条款");
            bundle.putString("WebUrl","file:///android_asset/privacty.html");
            startActivity(CommonWebActivity.class,bundle);
        }
    });


    /**
     * Checks run in a fixed order and stop at the first failure with one toast: agreement,
     * non-empty phone, phone format, non-empty code. The code is checked for presence only, not
     * length.
     */
    boolean checkInput(){
        if(!agreementChecked.get()){
            ToastUtils.showShort("请认真阅读会员协议、隐私条款，并勾选！");
            return false;
        }
        if(TextUtils.isEmpty(phone.get())){
            ToastUtils.showShort("手机号不能为空！");
            return false;
        }

        if(!RegexUtils.isMobileExact(phone.get())){
            ToastUtils.showShort("请输入正确的手机号!");
            return false;
        }

        if(TextUtils.isEmpty(code.get())){
            ToastUtils.showShort("请输入验证码！");
            return false;
        }
        return true;
    }


    void startCountDown(){
         // Counts down from countDownDuration with a one-second tick.
         countDownTimer =new CountDownTimer(countDownDuration,1000){
            @Override
            public void onTick(long millisUntilFinished) {
               // Integer division of the remaining milliseconds, so for example 59400 ms shows 59
               // S.
               sendCodeText.set(millisUntilFinished/1000 +" S");
            }

            @Override
            public void onFinish() {
               sendCodeText.set("重新发送");
                // Re-enables sending only after the full duration has passed.
                canSendCode =true;
            }
        }.start();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Cancels the timer so its callbacks stop setting this view model's fields after it is
        // cleared.
        if(countDownTimer != null){
            countDownTimer.cancel();
        }
    }


    /**
     * Requests an SMS code for the current phone, passing the call through the lifecycle,
     * scheduler and exception transformers from RxUtils before the consumers see it. No dialog is
     * shown for this request.
     */
    void sendSmsCode(){
        ApiClient.getInstance().create(UserApi.class)
                .sendSmsTextMsg(phone.get())
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribe(new Consumer<BaseResp<String>>() {
                    @Override
                    public void accept(BaseResp<String> resp) throws Exception {
                        if(resp.isSuccess()){
                            ToastUtils.showShort("发送成功");
                            // canSendCode is cleared only here, after a successful reply; this
                            // check keeps a second success that arrives before the timer ends from
                            // starting another timer.
                            if(canSendCode){
                                startCountDown();
                                canSendCode =false;
                            }
                        }else {
                            // A failed reply leaves canSendCode true, so the user can retry at
                            // once.
                            ToastUtils.showShort("发送失败");
                        }
                    }
                }, new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        ToastUtils.showShort("发送失败");
                        throwable.printStackTrace();
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                });

    }





    /**
     * Sends phone and code to the code-login endpoint. The dialog opened on subscribe is closed by
     * the completion action on the success path and by the error consumer on failure, since RxJava
     * calls only one of those two terminal callbacks.
     */
    void loginByCode(){
        ApiClient.getInstance().create(UserApi.class)
                .loginByMsgCode(phone.get(),code.get())
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                         showDialog("登录中……");
                    }
                })
                .subscribe(new Consumer<BaseResp<String>>() {
                    @Override
                    public void accept(BaseResp<String> resp) throws Exception {
                        if(resp.isSuccess()){
                            ToastUtils.showShort("登录成功");
                            // Closes the login screen on success; the string in the response body
                            // is not read here.
                            finish();
                        }else {
                            // Shows the server's message as is when the code is rejected.
                            ToastUtils.showShort(resp.getMessage());
                        }
                    }
                }, new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        dismissDialog();
                        ToastUtils.showShort("登录失败");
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
