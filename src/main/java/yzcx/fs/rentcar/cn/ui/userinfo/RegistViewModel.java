/*
 * Backs a phone-number registration screen whose bound fields hold the phone, password, SMS code
 * and agreement state. sendCodeCommand checks the phone number, then sendSmsCode asks the server
 * for a code. When the reply succeeds, a 60-second countdown relabels the send button, and the
 * shared canSend flag blocks further sends until the countdown finishes. registerCommand runs
 * checkInput and calls registerUser only when every check passes; registerUser posts a form map
 * and closes the screen on success. onCleared cancels any countdown that is still running.
 */
package yzcx.fs.rentcar.cn.ui.userinfo;

import android.app.Application;
import android.databinding.ObservableField;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.http.ResponseThrowable;

import unnamed.ApiClient;
import unnamed.BindingAction;
import unnamed.BindingCommand;
import io.reactivex.functions.Action;
import unnamed.ConvertUtils;
import unnamed.RegexUtils;
import io.reactivex.functions.Consumer;
import unnamed.RxUtils;
import unnamed.ToastUtils;
import unnamed.UserApi;
import unnamed.ValueCallback;

import yzcx.fs.rentcar.cn.entity.BaseResp;

public class RegistViewModel extends BaseViewModel {

    /**
     * Created only when a send succeeds while canSend is true, and kept so that onCleared can
     * cancel it.
     */
    CountDownTimer countDownTimer;
    /**
     * Countdown length in milliseconds; with the 1000 ms tick below, the label counts from about
     * 59 down to 1.
     */
    long countdownMillis = 60 * 1000;
    /**
     * Guards against repeated sends: cleared once a successful reply starts the countdown, and set
     * back to true only in onFinish.
     */
    boolean canSend = true;

    public ObservableField<String> sendCodeText = new ObservableField<>("发送验证码");
    public ObservableField<String> phone = new ObservableField<>();
    public ObservableField<String> password = new ObservableField<>();
    public ObservableField<String> verifyCode = new ObservableField<>();
    /**
     * Starts checked, so checkInput passes the agreement step unless the user unticks the box.
     */
    public ObservableField<Boolean> agreeChecked = new ObservableField<>(true);

    /**
     * Stores the checkbox state pushed from the view so that checkInput can read it.
     */
    public BindingCommand<Boolean> agreementCommand = new BindingCommand<>(new ValueCallback<Boolean>() {
        @Override
        public void call(Boolean value) {
            agreeChecked.set(value);
        }
    });
    public BindingCommand sendCodeCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            if (TextUtils.isEmpty(phone.get())) {//提示手机号不能为空,不需要判断canSend
                ToastUtils.showShort("手机号不能为空！");
                return;
            }
            if (!RegexUtils.isMobileExact(phone.get())) {//提示正确的手机号，不需要判断canSend
                ToastUtils.showShort("请输入正确的手机号!");
                return;
            }
            // Runs after the format checks, so a tap during the countdown still reports a bad
            // number but sends nothing.
            if (!canSend) {
                return;
            }
            sendSmsCode();
        }
    });

    public BindingCommand registerCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            if (checkInput()) {
                registerUser();
            }
        }
    });

    public RegistViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Checks the fields in screen order and stops at the first failure with a single toast;
     * returns true only when every check passes. Example: with a valid phone and the 5-character
     * password "abc12", the length check fails and the verification code is never examined.
     */
    boolean checkInput() {
        if (TextUtils.isEmpty(phone.get())) {//提示手机号不能为空
            ToastUtils.showShort("手机号不能为空！");
            return false;
        }
        if (!RegexUtils.isMobileExact(phone.get())) {//提示正确的手机号
            ToastUtils.showShort("请输入正确的手机号!");
            return false;
        }

        if (TextUtils.isEmpty(password.get())) {//提示密码不能为空
            ToastUtils.showShort("请设置密码！");
            return false;
        }

        // The range is inclusive: 6 and 16 characters pass, 5 or 17 fail. The empty case was
        // rejected just above, so get() is not null here.
        if (password.get().length() < 6 || password.get().length() > 16) {//提示密码长度为6-16位
            ToastUtils.showShort("密码长度为6-16位！");
            return false;
        }

        if (TextUtils.isEmpty(verifyCode.get())) {//提示验证码不能为空
            ToastUtils.showShort("请输入验证码！");
            return false;
        }

        // Runs last, so the agreement prompt appears only after every field is filled and valid.
        if (!agreeChecked.get()) {//提示必须勾选
            ToastUtils.showShort("请认真阅读会员协议、隐私条款，并勾选！");
            return false;
        }

        return true;
    }

    /**
     * Each tick writes the remaining whole seconds into the button label; 59400 ms left shows "59
     * S" because integer division drops the fraction. onFinish restores a resend label and reopens
     * canSend.
     */
    void startCountDown() {
        countDownTimer = new CountDownTimer(countdownMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                sendCodeText.set(millisUntilFinished / 1000 + " S");//更新倒数计时器时间
            }

            @Override
            public void onFinish() {
                sendCodeText.set("重新发送");
                canSend = true;
            }
        }.start();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Stops the timer so that its callbacks no longer update the fields after the ViewModel is
        // cleared.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * The request is bound to the lifecycle provider and passed through the scheduler and
     * exception transformers, so network failures reach the second consumer as ResponseThrowable.
     * A success reply always shows a toast but starts a countdown only while canSend is still
     * true.
     */
    void sendSmsCode() {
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
                        if (resp.isSuccess()) {
                            ToastUtils.showShort("发送成功");
                            // If two requests go out before either reply arrives, only the first
                            // successful reply starts a timer, so a single countdown runs.
                            if (canSend) {
                                startCountDown();
                                canSend = false;
                            }
                        } else {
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

    void registerUser() {
        // The phone number serves as both user name and phone number, and the password goes
        // through ConvertUtils.md5Decode before it is sent. Profile keys the screen does not
        // collect are sent as empty strings.
        Map map = new HashMap<>();
        map.put("UserName", phone.get());
        map.put("PassWord", ConvertUtils.md5Decode(password.get()));
        map.put("PhoneNumber", phone.get());
        map.put("IdentityCard", "");
        map.put("Email", "");
        map.put("NickName", "");
        map.put("Sex", "");
        map.put("Birthday", "");
        map.put("HeadAddress", "");
        map.put("Address", "");
        map.put("code", verifyCode.get());//此处是验证码 code ，按照格式填入数值

        ApiClient.getInstance().create(UserApi.class)
                .registerUser(map)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())//网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribe(new Consumer<BaseResp<String>>() {
                    @Override
                    public void accept(BaseResp<String> resp) throws Exception {
                        // Success closes the screen; otherwise the server's message is shown and
                        // the user stays on the form to correct the input.
                        if (resp.isSuccess()) {
                            ToastUtils.showShort("注册成功");
                            finish();
                        } else {
                            ToastUtils.showShort(resp.getMessage());
                        }
                    }
                }, new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        ToastUtils.showShort("注册失败");
                        throwable.printStackTrace();
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                });
    }
}
