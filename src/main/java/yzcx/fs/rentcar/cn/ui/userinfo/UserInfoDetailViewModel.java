/*
 * Holds the data and network calls for the user detail screen. loadUserInfo fetches the profile
 * and publishes it both to the bound userInfo field and to an event; the activity reacts to that
 * event by calling loadImage, whose decoded bitmap is published on a second event. A third event
 * asks the activity to open the photo picker. The commands log out (clearing PreferenceStore, then
 * calling signOut), open the picker, or open ModifyPasswordActivity with the phone number.
 * uploadAvatar sends a picked image as multipart parts and deletes the local file afterwards,
 * except when the server returns a failure response.
 */
package yzcx.fs.rentcar.cn.ui.userinfo;

import android.app.Application;
import android.databinding.ObservableField;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.NonNull;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.http.ResponseThrowable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import unnamed.ApiClient;
import unnamed.BindingAction;
import unnamed.BindingCommand;
import io.reactivex.functions.Action;
import unnamed.PreferenceStore;
import unnamed.RequestBodyUtils;
import io.reactivex.functions.Consumer;
import unnamed.RxUtils;
import unnamed.SingleLiveEvent;
import unnamed.ToastUtils;
import unnamed.UploadFileApi;
import unnamed.UserApi;

import yzcx.fs.rentcar.cn.entity.BaseResp;
import yzcx.fs.rentcar.cn.entity.UserInfoDetailResp;

public class UserInfoDetailViewModel extends BaseViewModel {
    /**
     * Set only after a successful load and stays null until then; modifyPasswordCommand checks it
     * before reading the phone number.
     */
    public ObservableField<UserInfoDetailResp> userInfo = new ObservableField<>();

    /**
     * Groups the events the activity observes: the loaded profile, the decoded avatar and the
     * request to open the photo picker.
     */
    public class DetailLiveData {
        SingleLiveEvent<UserInfoDetailResp> detailLiveData = new SingleLiveEvent<>();
        SingleLiveEvent<Bitmap> imageLiveData = new SingleLiveEvent<>();
        SingleLiveEvent<Boolean> dialogLiveData = new SingleLiveEvent<>();
    }

    public DetailLiveData liveData = new DetailLiveData();
    public BindingCommand logoutCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            //退出登录
            PreferenceStore.getInstance().clear();
            // Local preferences are cleared before the sign-out request is sent, so they are gone
            // even if that request fails.
            signOut();
        }
    });

    public BindingCommand photoDialogCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            //选择图片
            liveData.dialogLiveData.setValue(true);
        }
    });

    public BindingCommand modifyPasswordCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            //修改密码
            Bundle bundle = new Bundle();
            // Without a loaded profile, the password screen opens with an empty bundle that has no
            // "telphone" key.
            if (userInfo.get() != null) {
                bundle.putString("telphone", userInfo.get().getPhoneNumber());
            }
            startActivity(ModifyPasswordActivity.class, bundle);
        }
    });

    public UserInfoDetailViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * A successful reply with data updates both the event and userInfo. A failed reply or a
     * network error posts null, so the activity skips the image load, and userInfo keeps its
     * previous value.
     */
    void loadUserInfo() {
        ApiClient.getInstance().create(UserApi.class)
                .getUserInfoDetails()
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())//网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribe(new Consumer<BaseResp<UserInfoDetailResp>>() {
                    @Override
                    public void accept(BaseResp<UserInfoDetailResp> resp) throws Exception {
                        if (resp.isSuccess() && resp.getData() != null) {
                            liveData.detailLiveData.setValue(resp.getData());
                            userInfo.set(resp.getData());
                        } else {
                            liveData.detailLiveData.setValue(null);
                        }
                    }
                }, new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        throwable.printStackTrace();
                        liveData.detailLiveData.setValue(null);
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                });
    }

    /**
     * Decodes the response body into a Bitmap, closes the body, and posts the result.
     * BitmapFactory returns null for data it cannot decode, and the activity ignores null values.
     * Errors are only logged.
     */
    void loadImage(int type, String imageId) {
        ApiClient.getInstance().create(UploadFileApi.class)
                .getInputStreamFile(imageId)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())//网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody resp) throws Exception {
                        if (resp != null) {
                            Bitmap bitmap = BitmapFactory.decodeStream(resp.byteStream());
                            resp.close();
                            liveData.imageLiveData.setValue(bitmap);
                        }
                    }
                }, new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                });
    }

    /**
     * The progress dialog opens on subscribe and closes on either error or completion. A success
     * reply shows a toast and finishes the screen; a failure reply shows the server's message.
     */
    void signOut() {
        ApiClient.getInstance().create(UserApi.class)
                .signOutLogin()
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())//网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("正在退出");
                    }
                })
                .subscribe(new Consumer<BaseResp>() {
                    @Override
                    public void accept(BaseResp resp) throws Exception {
                        if (resp.isSuccess()) {
                            ToastUtils.showShort("退出登录");
                            finish();
                        } else {
                            ToastUtils.showShort(resp.getMessage());
                        }

                    }
                }, new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        throwable.printStackTrace();
                        ToastUtils.showShort("网络错误，请重试");
                        // RxJava delivers either onError or onComplete, never both, so the dialog
                        // must also be dismissed here.
                        UserInfoDetailViewModel.this.dismissDialog();
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        UserInfoDetailViewModel.this.dismissDialog();
                    }
                });
    }

    /**
     * The multipart map holds a "fileType" text part set to "40" and an image part whose key
     * RequestBodyUtils builds from "userFiles" and the file name. The local file is deleted after
     * a success reply or a network error, but kept when the server returns a failure response. The
     * result never changes the avatar already shown.
     */
    void uploadAvatar(File file) {
        Map<String, RequestBody> requestBodyMap = new HashMap<>();
        requestBodyMap.put("fileType", RequestBodyUtils.parseRequestBody("40"));
        requestBodyMap.put(RequestBodyUtils.parseImageMapKey("userFiles", file.getName()), RequestBodyUtils.parseImageRequestBody(file));
        ApiClient.getInstance().create(UploadFileApi.class)
                .uploadUserInfoFile(requestBodyMap)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())//网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribe(new Consumer<BaseResp>() {
                    @Override
                    public void accept(BaseResp resp) throws Exception {
                        if (resp.isSuccess()) {
                            if(file != null){
                                file.delete();
                            }
                        }
                    }
                }, new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        throwable.printStackTrace();
                         if(file != null){
                                file.delete();
                            }
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                });
    }
}
