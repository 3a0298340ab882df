/*
 * Backs the change-password form. Two-way fields hold the phone, the SMS code and both password
 * entries, and two binding commands drive the flow. sendCodeCommand checks the phone and the
 * canSendCode flag before it requests a code; a successful send starts a 60-second countdown that
 * shows the remaining seconds on the button and keeps the flag cleared until the countdown ends.
 * submitCommand runs checkInput and, if it passes, sends the new password with the phone and code,
 * then closes the screen on success. The timer is cancelled when the view model is cleared.
 */
package yzcx.fs.rentcar.cn.ui.userinfo;

import android.app.Application;
import android.databinding.ObservableField;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.http.ResponseThrowable;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import unnamed.BindingAction;
import unnamed.BindingCommand;
import unnamed.RegexUtils;
import unnamed.RxUtils;
import unnamed.ToastUtils;
import unnamed.UserApi;
import unnamed.ApiClient;
import unnamed.ConvertUtils;

import yzcx.fs.rentcar.cn.entity.BaseResp;

public class ModifyPasswordViewModel extends BaseViewModel {

    /**
     * Shared by startCountDown and onCleared; only the latest timer is held.
     */
    CountDownTimer countDownTimer;
    /**
     * 60 * 1000 = 60000 ms, so with 1000 ms ticks the button counts down from about 60 S.
     */
    long countDownDuration = 60 * 1000;
    /**
     * Cleared only after a successful send and set back when the countdown finishes, so presses
     * during the countdown do nothing.
     */
    boolean canSendCode = true;

    public ObservableField<String> sendCodeText = new ObservableField<>("发送验证码");
    public ObservableField<String> phone = new ObservableField<>();
    public ObservableField<String> code = new ObservableField<>();
    public ObservableField<String> newPassword = new ObservableField<>();
    public ObservableField<String> confirmPassword = new ObservableField<>();

    public ModifyPasswordViewModel(@NonNull Application application) {
        super(application);
    }

    public BindingCommand submitCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if (checkInput()) {
                modifyPassword();
            }
        }
    });

    /**
     * Repeats the phone checks from checkInput so that a code is requested only for a well-formed
     * number; a press during the countdown returns silently.
     */
    public BindingCommand sendCodeCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if (TextUtils.isEmpty(phone.get())) {
                ToastUtils.showShort("手机号不能为空！");
                return;
            }
            if (!RegexUtils.isMobileExact(phone.get())) {
                ToastUtils.showShort("请输入正确的手机号!");
                return;
            }
            if (!canSendCode) {
                return;
            }
            sendSmsCode();
        }
    });


    void startCountDown() {
        countDownTimer = new CountDownTimer(countDownDuration, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the remainder, so 59400 ms shows as 59 S.
                sendCodeText.set(millisUntilFinished / 1000 + " S");
            }

            @Override
            public void onFinish() {
                sendCodeText.set("重新发送");
                canSendCode = true;
            }
        };
        countDownTimer.start();
    }

    /**
     * Stops the countdown so it no longer writes to sendCodeText after the view model is gone.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Checks in a fixed order and stops at the first failure with one toast: phone present, phone
     * format, new password, confirmation, match, then code. The match check runs only after the
     * new password is known to be non-empty, so equals is never called on null.
     */
    boolean checkInput() {
        if (TextUtils.isEmpty(phone.get())) {
            ToastUtils.showShort("手机号不能为空！");
            return false;
        }
        if (!RegexUtils.isMobileExact(phone.get())) {
            ToastUtils.showShort("请输入正确的手机号!");
            return false;

        }
        if (TextUtils.isEmpty(newPassword.get())) {
            ToastUtils.showShort("请输入新密码");
            return false;

        }

        if (TextUtils.isEmpty(confirmPassword.get())) {
            ToastUtils.showShort("请输入确认密码");
            return false;
        }
        if (!newPassword.get().equals(confirmPassword.get())) {
            ToastUtils.showShort("两次密码不一致，请检查");
            return false;

        }
        if (TextUtils.isEmpty(code.get())) {
            ToastUtils.showShort("请输入验证码！");
            return false;
        }
        return true;
    }

    void sendSmsCode() {
        Observable<BaseResp> mainObservable = ApiClient.getInstance().create(UserApi.class).sendSmsTextMsg(phone.get());

        mainObservable.compose(RxUtils.<BaseResp<String>>bindToLifecycle(getLifecycleProvider()))         //请求与View周期同步
                .compose(RxUtils.<BaseResp<String>>schedulersTransformer())            //线程调度
                .compose(RxUtils.<BaseResp<String>>exceptionTransformer())             //网络错误的异常转换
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
                            // The flag check keeps a second successful response from starting a
                            // second timer while one is already running.
                            if (canSendCode) {
                                startCountDown();
                                canSendCode = false;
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

    void modifyPassword() {
        // The new password goes through ConvertUtils.md5Decode before it is sent; the confirmation
        // field is used only by checkInput.
        Observable<BaseResp> mainObservable = ApiClient.getInstance().create(UserApi.class).modifyUserPassword(ConvertUtils.md5Decode(newPassword.get()), phone.get(), code.get());

        mainObservable.compose(RxUtils.<BaseResp>bindToLifecycle(getLifecycleProvider()))         //请求与View周期同步
                .compose(RxUtils.<BaseResp>schedulersTransformer())            //线程调度
                .compose(RxUtils.<BaseResp>exceptionTransformer())             //网络错误的异常转换
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribe(new Consumer<BaseResp>() {
                    @Override
                    public void accept(BaseResp resp) throws Exception {
                        // On success the screen closes; otherwise the server's message is shown
                        // and the form stays open for another try.
                        if (resp.isSuccess()) {
                            ToastUtils.showShort("修改成功");
                            finish();
                        } else {
                            ToastUtils.showShort(resp.getMessage());
                        }
                    }
                }, new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        ToastUtils.showShort("修改失败");
                        throwable.printStackTrace();
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                });
    }
}
