/*
 * Loads the user's stored identity record and reference face photo, then makes the two
 * identity-service calls that CheckUseCarActivity needs. loadUserInfo keeps the first record and
 * chains downloadFacePhoto, which saves the photo to a temp file; submitCommand checks that the
 * photo, name and ID number are present and raises cameraPermEvent. The activity then calls
 * requestBizToken, whose token goes out on bizTokenEvent, and after detection it calls
 * verifyIdCardOwner, whose outcome goes out on verifyResultEvent.
 */
package yzcx.fs.rentcar.cn.ui.authentication;

import android.app.Application;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.http.ResponseThrowable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import io.reactivex.functions.Action;
import unnamed.ApiClient;
import unnamed.BindingAction;
import unnamed.BindingCommand;
import io.reactivex.functions.Consumer;
import unnamed.FileUtils;
import unnamed.HttpManager;
import unnamed.IdentityVerifyApi;
import unnamed.RequestBodyUtils;
import unnamed.RxUtils;
import unnamed.SignUtils;
import unnamed.SingleLiveEvent;
import unnamed.ToastUtils;
import unnamed.UploadFileApi;

import yzcx.fs.rentcar.cn.entity.AuthenticationResp;
import yzcx.fs.rentcar.cn.entity.BaseResp;
import yzcx.fs.rentcar.cn.entity.BizTokenResp;
import yzcx.fs.rentcar.cn.entity.StillVerifyResp;

public class CheckUseCarViewModel extends BaseViewModel {

    /**
     * Starts empty, is filled in onCreate and is overwritten before each identity-service request,
     * so it only ever holds the most recent signature.
     */
    private String sign = "";

    /**
     * Set only from the first record of a successful, non-empty loadUserInfo response and left
     * empty otherwise; submitCommand and requestBizToken read its name and ID number.
     */
    public ObservableField<AuthenticationResp> userInfo = new ObservableField<>();
    /**
     * Null until the photo download succeeds, and reset to null on a failed download or an empty
     * body, which makes submitCommand refuse to continue.
     */
    public ObservableField<File> facePhoto = new ObservableField<>();

    /**
     * Package-private so CheckUseCarActivity, in the same package, can observe the three events
     * below.
     */
    VerifyEvents events = new VerifyEvents();

    public class VerifyEvents {
        /**
         * Carries no value; only its firing matters, and it makes the activity start the
         * permission request.
         */
        SingleLiveEvent cameraPermEvent = new SingleLiveEvent();
        SingleLiveEvent<BizTokenResp> bizTokenEvent = new SingleLiveEvent<>();
        SingleLiveEvent<StillVerifyResp> verifyResultEvent = new SingleLiveEvent<>();
    }

    public CheckUseCarViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sign = newSign();
    }

    /** A signature valid for 360 s from now; each request to the identity service makes its own. */
    private static String newSign() {
        return SignUtils.appSign("YOUR_API_KEY", "YOUR_API_SECRET", System.currentTimeMillis() / 1000, (System.currentTimeMillis() + 360000) / 1000);
    }

    public BindingCommand submitCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if (facePhoto.get() == null || TextUtils.isEmpty(userInfo.get().getName()) || TextUtils.isEmpty(userInfo.get().getIdCardNum())) {
                ToastUtils.showShort("未查询到您的身份信息，请先上传身份信息");
                return;
            }
            // Permissions are requested in the activity, so this only signals it; the token
            // request follows from there.
            events.cameraPermEvent.call();
        }
    });

    /**
     * Sends the stored name, ID number and reference photo with a fresh signature and a random
     * UUID, so each call is a new request. A successful response goes to bizTokenEvent; a failure
     * only logs and shows a toast and posts no event, so the activity's flow stops there.
     */
    void requestBizToken() {
        // Signing at send time makes the 360-second window start when the request goes out, not
        // when the view model was created.
        sign = newSign();
        Map<String, RequestBody> params = new HashMap<>();
        params.put("sign", RequestBodyUtils.parseRequestBody(sign));
        params.put("sign_version", RequestBodyUtils.parseRequestBody("hmac_sha1"));
        params.put("liveness_type", RequestBodyUtils.parseRequestBody("still"));
        params.put("comparison_type", RequestBodyUtils.parseRequestBody("0"));
        params.put("idcard_name", RequestBodyUtils.parseRequestBody(userInfo.get().getName()));
        params.put("idcard_number", RequestBodyUtils.parseRequestBody(userInfo.get().getIdCardNum()));
        params.put("uuid", RequestBodyUtils.parseRequestBody(UUID.randomUUID().toString()));
        // This part's map key comes from parseImageMapKey with the field name image_ref1 and the
        // temp file's name, unlike the plain field names used above.
        params.put(RequestBodyUtils.parseImageMapKey("image_ref1", facePhoto.get().getName()), RequestBodyUtils.parseImageRequestBody(facePhoto.get()));

        // Identity-service calls go through HttpManager, while the user record and photo requests
        // below go through ApiClient.
        HttpManager.getInstance().create(IdentityVerifyApi.class)
                .getSilenceWYBizToken(params)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribe(new Consumer<BizTokenResp>() {
                    @Override
                    public void accept(BizTokenResp bizTokenResp) throws Exception {
                        events.bizTokenEvent.setValue(bizTokenResp);
                    }
                }, new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        throwable.printStackTrace();
                        ToastUtils.showShort("启动人脸识别失败！");
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                });
    }

    /**
     * Requests the user's records for the given fileType; on a successful, non-empty list it keeps
     * element 0 and starts the photo download with that record's picId. On an empty list or an
     * error nothing is set, so facePhoto stays null.
     */
    void loadUserInfo(int fileType) {
        ApiClient.getInstance().create(UploadFileApi.class)
                .getEasyUserInfo(fileType)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribe(new Consumer<BaseResp<List<AuthenticationResp>>>() {
                    @Override
                    public void accept(BaseResp<List<AuthenticationResp>> listBaseResp) throws Exception {
                        if (listBaseResp.isSuccess() && listBaseResp.getData() != null && listBaseResp.getData().size() > 0) {
                            userInfo.set(listBaseResp.getData().get(0));
                            downloadFacePhoto(30, userInfo.get().getPicId());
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
     * Streams the photo with the given picId into a new temp file. A progress dialog appears on
     * subscribe, and either the error path or the completion path dismisses it.
     */
    void downloadFacePhoto(int fileType, String picId) {
        ApiClient.getInstance().create(UploadFileApi.class)
                .getInputStreamFile(picId)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("正在查询身份信息");
                    }
                })
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody result) throws Exception {
                        if (result != null) {
                            // File.createTempFile picks a new unique name in the default temporary
                            // directory on each call, so repeated loads never reuse one file name.
                            facePhoto.set(FileUtils.saveFileByInputStream(result.byteStream(), File.createTempFile("user_facePhoto", ".jpg")));
                        } else {
                            facePhoto.set(null);
                        }
                    }
                }, new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        throwable.printStackTrace();
                        facePhoto.set(null);
                        dismissDialog();
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        dismissDialog();
                    }
                });
    }

    /**
     * Uploads the liveness token and the captured image as the meglive_data part with a fresh
     * signature; the response goes to verifyResultEvent, and any error posts null there, which the
     * activity treats as a failed check.
     */
    void verifyIdCardOwner(String bizToken, File imgFile) {
        sign = newSign();
        Map<String, RequestBody> params = new HashMap<>();
        params.put("sign", RequestBodyUtils.parseRequestBody(sign));
        params.put("sign_version", RequestBodyUtils.parseRequestBody("hmac_sha1"));
        params.put("biz_token", RequestBodyUtils.parseRequestBody(bizToken));
        params.put(RequestBodyUtils.parseImageMapKey("meglive_data", imgFile.getName()),RequestBodyUtils.parseImageRequestBody(imgFile));
        HttpManager.getInstance().create(IdentityVerifyApi.class)
                .VerifyIdCardOwner(params)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .subscribe(new Consumer<StillVerifyResp>() {
                    @Override
                    public void accept(StillVerifyResp stillVerifyResp) throws Exception {
                        events.verifyResultEvent.setValue(stillVerifyResp);
                    }
                }, new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        throwable.printStackTrace();
                        events.verifyResultEvent.setValue(null);
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                });

    }

}
