/*
 * Backs the main screen: it holds the logged-in user's details, exposes click commands for the
 * drawer menu, and loads user info and avatar images from the server. Commands and loaders reach
 * MainActivity only through the events in UiEvents, which the activity observes. loadUserInfo
 * fills userInfo before posting userInfoEvent. The activity then calls loadAvatar with the image
 * id, and the decoded bitmap comes back through avatarEvent. Menu commands that need an account
 * open FastLoginActivity when nobody is logged in.
 */
package yzcx.fs.rentcar.cn.ui.main;

import android.app.Application;
import android.databinding.ObservableField;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;

import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.http.ResponseThrowable;

import okhttp3.ResponseBody;

import unnamed.ApiClient;
import unnamed.BindingAction;
import unnamed.BindingCommand;
import io.reactivex.functions.Consumer;
import unnamed.RentUtils;
import unnamed.PreferenceStore;
import io.reactivex.functions.Action;
import unnamed.RxUtils;
import unnamed.SingleLiveEvent;
import unnamed.ToastUtils;
import unnamed.UploadFileApi;
import unnamed.UserApi;

import yzcx.fs.rentcar.cn.entity.BaseResp;
import yzcx.fs.rentcar.cn.entity.UserInfoDetailResp;
import yzcx.fs.rentcar.cn.ui.authentication.AuthenticationActivity;
import yzcx.fs.rentcar.cn.ui.histrip.HisTripActivity;
import yzcx.fs.rentcar.cn.ui.login.FastLoginActivity;
import yzcx.fs.rentcar.cn.ui.setting.SettingActivity;
import yzcx.fs.rentcar.cn.ui.traffic.TrafficeActivity;
import yzcx.fs.rentcar.cn.ui.userinfo.UserInfoDetailActivity;
import yzcx.fs.rentcar.cn.ui.wallet.WalletActivity;

public class MainViewModel extends BaseViewModel {

    /**
     * Set only on a successful user info response that carries data; MainActivity reads it when
     * userInfoEvent fires.
     */
    public ObservableField<UserInfoDetailResp> userInfo = new ObservableField<>();//用户信息对象
    public UiEvents uiEvents = new UiEvents();

    /**
     * Events MainActivity observes; userInfoEvent and avatarEvent are package-private, so only
     * classes in this package can reach them.
     */
    public class UiEvents {
        /**
         * Its value carries no meaning, because the activity toggles the drawer on each event.
         */
        public SingleLiveEvent<Boolean> drawerEvent = new SingleLiveEvent<>();//侧滑布局事件
        SingleLiveEvent<UserInfoDetailResp> userInfoEvent = new SingleLiveEvent<>();
        SingleLiveEvent<Bitmap> avatarEvent = new SingleLiveEvent<>();
    }

    public BindingCommand drawerCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Posting while the drawer is closed opens it, since the observer toggles.
            uiEvents.drawerEvent.setValue(true);
        }
    });

    /**
     * Each login-gated command below follows one pattern: open the target screen when logged in,
     * otherwise FastLoginActivity, then post drawerEvent so the open drawer closes behind the new
     * screen.
     */
    public BindingCommand userInfoCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if (RentUtils.isLogin()) {
                startActivity(UserInfoDetailActivity.class);
            } else {
                startActivity(FastLoginActivity.class);
            }
            uiEvents.drawerEvent.setValue(true);
        }
    });

    public BindingCommand hisTripCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if (RentUtils.isLogin()) {
                startActivity(HisTripActivity.class);
            } else {
                startActivity(FastLoginActivity.class);
            }
            uiEvents.drawerEvent.setValue(true);
        }
    });

    public BindingCommand walletCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if (RentUtils.isLogin()) {
                startActivity(WalletActivity.class);
            } else {
                startActivity(FastLoginActivity.class);
            }
            uiEvents.drawerEvent.setValue(true);
        }
    });

    public BindingCommand authenticationCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if (RentUtils.isLogin()) {
                startActivity(AuthenticationActivity.class);
            } else {
                startActivity(FastLoginActivity.class);
            }
            uiEvents.drawerEvent.setValue(true);
        }
    });

    /**
     * Unlike the other gated commands, a logged-in user only gets a toast here and no screen is
     * opened.
     */
    public BindingCommand publicCarCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if (RentUtils.isLogin()) {
                ToastUtils.showLongSafe("公务车申请");
            } else {
                startActivity(FastLoginActivity.class);
            }
            uiEvents.drawerEvent.setValue(true);
        }
    });

    public BindingCommand trafficCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if (RentUtils.isLogin()) {
                startActivity(TrafficeActivity.class);
            } else {
                startActivity(FastLoginActivity.class);
            }
            uiEvents.drawerEvent.setValue(true);
        }
    });

    /**
     * Not gated by login: settings open for every user.
     */
    public BindingCommand settingCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            startActivity(SettingActivity.class);
            uiEvents.drawerEvent.setValue(true);
        }
    });

    public MainViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * MainActivity calls this on resume when a user is logged in.
     */
    void loadUserInfo() {
        // The request is tied to the view model's lifecycle provider, run through the scheduler
        // transformer and mapped by the exception transformer before it reaches the callbacks
        // below.
        ApiClient.getInstance().create(UserApi.class).getUserInfoDetails()
                .compose(RxUtils.<BaseResp<UserInfoDetailResp>>bindToLifecycle(
                        getLifecycleProvider()))
                .compose(RxUtils.<BaseResp<UserInfoDetailResp>>schedulersTransformer())
                .compose(RxUtils.<BaseResp<UserInfoDetailResp>>exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribe(new Consumer<BaseResp<UserInfoDetailResp>>() {

                    @Override
                    public void accept(BaseResp<UserInfoDetailResp> baseResp) throws Exception {
                        if (baseResp.isSuccess() && baseResp.getData() != null) {
                            // Set before posting the event because the activity's observer reads
                            // userInfo.get() for the phone number.
                            userInfo.set(baseResp.getData());
                            uiEvents.userInfoEvent.setValue(baseResp.getData());
                        } else {
                            if (baseResp.isUnLoggedRequest()) {
                                // A response marked as an unlogged request clears the preference
                                // store before the null event is posted.
                                PreferenceStore.getInstance().clear();
                            }
                            // Null tells the activity there is nothing to show, and its observer
                            // skips null.
                            uiEvents.userInfoEvent.setValue(null);
                        }
                    }
                }, (Consumer) new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        throwable.printStackTrace();
                        // Errors end the same way as an unsuccessful response: a null event that
                        // the activity ignores.
                        uiEvents.userInfoEvent.setValue(null);
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                });
    }

    void loadAvatar(int size, String id) {
        // Fetches the file for id as a raw response body, then decodes that body into the drawer
        // avatar.
        ApiClient.getInstance().create(UploadFileApi.class).getInputStreamFile(id)
                .compose(RxUtils.<ResponseBody>bindToLifecycle(
                        getLifecycleProvider()))
                .compose(RxUtils.<ResponseBody>schedulersTransformer())
                .compose(RxUtils.<ResponseBody>exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribe(new Consumer<ResponseBody>() {

                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        if (responseBody != null) {
                            // BitmapFactory.decodeStream returns null for bytes it cannot decode;
                            // the activity's observer ignores a null bitmap and keeps the current
                            // avatar.
                            uiEvents.avatarEvent.setValue(BitmapFactory.decodeStream(responseBody.byteStream()));
                        }
                    }
                }, (Consumer) new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        // Errors are only printed and no event is posted, so the previous avatar
                        // stays.
                        throwable.printStackTrace();
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                });
    }
}
