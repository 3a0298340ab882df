/*
 * View model for an ID-card verification screen. Photos of both sides of the card are sent for
 * OCR, which fills the observable name, ID number and validity fields, and are separately uploaded
 * to the app backend, which sets the per-side upload flags. The submit command checks those flags
 * and fields, then requests a liveness token; the token reaches the UI through the shared UiEvents
 * holder. The UI is then expected to pass that token and a liveness data file to
 * verifyIdCardOwner, whose result also comes back as an event. uploadIdCardInfo sends the OCR
 * results, read from frontInfo and backInfo, to the backend, so it gives full data only after both
 * OCR calls have succeeded.
 */
package yzcx.fs.rentcar.cn.ui.authentication;

import android.app.Application;
import android.databinding.ObservableField;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.http.ResponseThrowable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import unnamed.BindingAction;
import unnamed.BindingCommand;
import io.reactivex.functions.Consumer;
import unnamed.SingleLiveEvent;
import unnamed.ToastUtils;
import unnamed.IdentityVerifyApi;
import unnamed.UploadFileApi;
import unnamed.ApiClient;
import unnamed.RegexUtils;
import unnamed.RxUtils;
import unnamed.HttpManager;
import unnamed.SignUtils;
import unnamed.RequestBodyUtils;

import yzcx.fs.rentcar.cn.entity.AuthenticationResp;
import yzcx.fs.rentcar.cn.entity.BaseResp;
import yzcx.fs.rentcar.cn.entity.BizTokenResp;
import yzcx.fs.rentcar.cn.entity.IdCardBack;
import yzcx.fs.rentcar.cn.entity.IdCardFront;
import yzcx.fs.rentcar.cn.entity.StillVerifyResp;

public class FaceIdReadIdCardViewModel extends BaseViewModel {

    /**
     * Set from the success flag of loadIdCardInfo; set false when that request fails.
     */
    public ObservableField<Boolean> isInfoLoaded = new ObservableField<>(false);

    /**
     * Both flags start false and are set only by uploadUserFile; validateInput refuses to submit
     * until both are true.
     */
    public ObservableField<Boolean> frontUploaded = new ObservableField<>(false);
    public ObservableField<Boolean> backUploaded = new ObservableField<>(false);

    /**
     * Filled by front-side OCR and sent to the token request and the backend upload; the two-way
     * binding presumably lets the user edit it, and validateInput checks the current value.
     */
    public ObservableField<String> name = new ObservableField<>();
    public ObservableField<String> idCardNumber = new ObservableField<>();
    public ObservableField<String> validDate = new ObservableField<>();

    /**
     * Raw OCR results kept for uploadIdCardInfo; null until the matching OCR call succeeds, which
     * that method handles by sending defaults.
     */
    public ObservableField<IdCardFront> frontInfo = new ObservableField<>();
    public ObservableField<IdCardBack> backInfo = new ObservableField<>();

    /**
     * Replaced with a fresh signature in onCreate and again before each token or verification
     * request, so a long stay on the screen does not reuse an expired one.
     */
    private String sign = "";
    /**
     * Single holder for all one-shot events the view observes; it is package-private so the view
     * in this package can subscribe to it.
     */
    UiEvents uiEvents = new UiEvents();

    public BindingCommand frontPhotoCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // The value 1 tells the observer the front side is being photographed;
            // backPhotoCommand uses 2 for the back side.
            uiEvents.photoTypeEvent.setValue(1);
        }
    });
    public BindingCommand backPhotoCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            uiEvents.photoTypeEvent.setValue(2);
        }
    });
    public BindingCommand submitCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            //1.检查身份证正反面是否已上传
            //2.检查身份证号码是否有效
            //3.检查身份证人姓名是否为空
            //4.请求token，并打开获取人脸
            if (validateInput()) {
                // The result of this call is not returned here; it arrives asynchronously through
                // bizTokenEvent, or as a failure toast.
                requestBizToken();
            }
        }
    });
    public BindingCommand showHintCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // The view decides what hint to show; the view model only signals the request.
            uiEvents.hintEvent.setValue(true);
        }
    });

    public FaceIdReadIdCardViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Gives the field a valid value as soon as the view model starts, before any request
        // replaces it.
        sign = newSign();
    }

    /** A signature valid for 360 s from now; each request to the identity service makes its own. */
    private static String newSign() {
        // The expiry is the current time plus 360000 ms, divided by 1000 into seconds; start and
        // expiry are both Unix seconds.
        return SignUtils.appSign(
                "YOUR_FACEID_API_KEY",
                "YOUR_FACEID_API_SECRET",
                System.currentTimeMillis() / 1000,
                (System.currentTimeMillis() + 100 * 60 * 60) / 1000
        );
    }

    /**
     * 校验用户的输入
     *
     * @return 如果通过了校验返回true，否则false
     */
    boolean validateInput() {
        // The checks run in a fixed order and stop at the first failure, so only one toast is
        // shown. For example, a missing back photo is reported before an empty ID number is ever
        // checked.
        if (!frontUploaded.get()) {
            ToastUtils.showShort("请上传身份证人像面");
            return false;
        }
        if (!backUploaded.get()) {
            ToastUtils.showShort("请上传身份证国徽面");
            return false;
        }
        if (TextUtils.isEmpty(idCardNumber.get())) {
            ToastUtils.showShort("身份证号不能为空");
            return false;
        }
        // The empty check above runs first, so this regex check only sees non-empty input and
        // accepts only the 18-digit form.
        if (!RegexUtils.isIDCard18(idCardNumber.get())) {
            ToastUtils.showShort("请输入正确的身份证号");
            return false;
        }
        if (TextUtils.isEmpty(name.get())) {
            ToastUtils.showShort("姓名不能为空");
            return false;
        }
        return true;
    }


    /**
     * 上传身份证正面识别请求
     *
     * @param map
     */
    public void frontIdCardOcr(Map<String, RequestBody> map) {
        // Unlike the token and verification calls, no sign field is added here; the caller
        // supplies the whole multipart map.
        HttpManager.getInstance().create(IdentityVerifyApi.class).idCardFaceOCR(map)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(disposable -> {

                }).subscribe(new Consumer<IdCardFront>() {
            @Override
            public void accept(IdCardFront idCardFront) throws Exception {
                // The whole result is kept for gender and completeness; only name and number are
                // copied into the bound fields, overwriting anything the user typed.
                frontInfo.set(idCardFront);
                name.set(idCardFront.getName().getResult());
                idCardNumber.set(idCardFront.getIdcard_number().getResult());
            }
        }, (Consumer<ResponseThrowable>) throwable -> throwable.printStackTrace(), () -> {

        });
    }

    /**
     * 上传身份证背面识别请求
     *
     * @param map
     */
    void backIdCardOcr(Map<String, RequestBody> map) {
        // Errors are only printed, so a failed back-side OCR leaves backInfo and validDate
        // unchanged.
        HttpManager.getInstance().create(IdentityVerifyApi.class).idCardBackOCR(map)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(disposable -> {

                }).subscribe((Consumer<IdCardBack>) item -> {
            backInfo.set(item);
            // The start and end dates are joined with a hyphen, e.g. results "2015.01.01" and
            // "2035.01.01" give "2015.01.01-2035.01.01".
            validDate.set(item.getValid_date_start().getResult() + "-" + item.getValid_date_end().getResult());
        }, (Consumer<ResponseThrowable>) throwable -> throwable.printStackTrace(), () -> {

        });
    }

    /**
     * 上传用户身份证正反面照片
     *
     * @param fileType
     * @param file
     */
    void uploadUserFile(int fileType, File file) {
        // Multipart map: a plain "fileType" part plus one image part whose key, built from
        // "userFiles" and the file name, carries the file name for the server.
        Map<String, RequestBody> requestMap = new HashMap<>();
        requestMap.put("fileType", RequestBodyUtils.parseRequestBody(fileType + ""));
        // file.getName() runs here before any null check, so a null file throws before the request
        // is built.
        requestMap.put(RequestBodyUtils.parseImageMapKey("userFiles", file.getName()), RequestBodyUtils.parseImageRequestBody(file));
        ApiClient.getInstance().create(UploadFileApi.class)
                .uploadUserInfoFile(requestMap)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(disposable -> {

                }).subscribe((Consumer<BaseResp>) item -> {
            // fileType 10 updates the front flag; any other value updates the back flag. A
            // response that is not successful resets the flag to false.
            if (fileType == 10) {
                frontUploaded.set(item.isSuccess());
            } else {
                backUploaded.set(item.isSuccess());
            }
            // The local photo is deleted only after a successful upload, so a failed server
            // response leaves it on disk.
            if (item.isSuccess() && file != null) {
                file.delete();
            }
        }, (Consumer<ResponseThrowable>) throwable -> {
            throwable.printStackTrace();
            // A transport error clears the flag for that side, so the user must upload that side
            // again before submitting.
            if (fileType == 10) {
                frontUploaded.set(false);
            } else {
                backUploaded.set(false);
            }
            // Unlike a server-side failure, a transport error also deletes the local file.
            if (file != null) {
                file.delete();
            }
        }, () -> {

        });
    }

    /**
     * 获取用户活体的token
     */
    void requestBizToken() {
        // A fresh signature is made per request so it is still within its 360-second window when
        // the service checks it.
        sign = newSign();
        Map<String, RequestBody> requestMap = new HashMap<>();
        requestMap.put("sign", RequestBodyUtils.parseRequestBody(sign));
        requestMap.put("sign_version", RequestBodyUtils.parseRequestBody("hmac_sha1"));
        requestMap.put("liveness_type", RequestBodyUtils.parseRequestBody("meglive"));
        requestMap.put("comparison_type", RequestBodyUtils.parseRequestBody("1"));
        requestMap.put("idcard_name", RequestBodyUtils.parseRequestBody(name.get()));
        requestMap.put("idcard_number", RequestBodyUtils.parseRequestBody(idCardNumber.get()));
        HttpManager.getInstance().create(IdentityVerifyApi.class).getActionYYBizToken(requestMap)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(disposable -> {

                }).subscribe(new Consumer<BizTokenResp>() {
            @Override
            public void accept(BizTokenResp bizTokenResp) throws Exception {
                // Delivered once to the observing view, which is expected to start liveness
                // capture with this token and later call verifyIdCardOwner.
                uiEvents.bizTokenEvent.setValue(bizTokenResp);
            }
        }, (Consumer<ResponseThrowable>) throwable -> {
            throwable.printStackTrace();
            ToastUtils.showShort("启动人脸识别失败！");
        }, () -> {

        });
    }


    void verifyIdCardOwner(String token, File file) {
        // The token from requestBizToken is sent together with the liveness data file as a
        // multipart image part named "meglive_data".
        sign = newSign();
        Map<String, RequestBody> requestMap = new HashMap<>();
        requestMap.put("sign", RequestBodyUtils.parseRequestBody(sign));
        requestMap.put("sign_version", RequestBodyUtils.parseRequestBody("hmac_sha1"));
        requestMap.put("biz_token", RequestBodyUtils.parseRequestBody(token));
        requestMap.put(RequestBodyUtils.parseImageMapKey("meglive_data", file.getName()), RequestBodyUtils.parseImageRequestBody(file));
        HttpManager.getInstance().create(IdentityVerifyApi.class).VerifyIdCardOwner(requestMap)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(disposable -> {

                }).subscribe(new Consumer<StillVerifyResp>() {
            @Override
            public void accept(StillVerifyResp stillVerifyResp) throws Exception {
                // The response is handed on unchanged; deciding pass or fail and calling
                // uploadIdCardInfo afterwards is left to the observer.
                uiEvents.verifyEvent.setValue(stillVerifyResp);
            }
        }, (Consumer<ResponseThrowable>) throwable -> {
            throwable.printStackTrace();
            ToastUtils.showShort("身份验证失败，请重试");
        }, () -> {

        });
    }

    /**
     * 将用户身份证信息传给后台
     */
    void uploadIdCardInfo() {
        // The key "idCarNum" is sent exactly as written; the backend matches on this string.
        Map<String, String> requestMap = new HashMap<>();
        requestMap.put("name", name.get());
        requestMap.put("idCarNum", idCardNumber.get());
        // Without front OCR data the gender defaults to "1" and completeness to "0", so the
        // request still has every key.
        if (frontInfo.get() == null) {
            requestMap.put("gender", "1");
            requestMap.put("completeness", "0");
        } else {
            // Only the exact OCR result "男" maps to "1"; any other value, including an
            // unrecognised one, maps to "2".
            if (frontInfo.get().getGender().getResult().equals("男")) {
                requestMap.put("gender", "1");
            } else {
                requestMap.put("gender", "2");
            }
            requestMap.put("completeness", frontInfo.get().getCompleteness() + "");
        }
        // Without back OCR data the four back-side keys are sent as empty strings rather than left
        // out.
        if (backInfo.get() == null) {
            requestMap.put("sfStartDate", "");
            requestMap.put("sfOverDate", "");
            requestMap.put("issuedBy", "");
            requestMap.put("legality", "");
        } else {
            requestMap.put("sfStartDate", backInfo.get().getValid_date_start().getResult());
            requestMap.put("sfOverDate", backInfo.get().getValid_date_end().getResult());
            requestMap.put("issuedBy", backInfo.get().getIssued_by().getResult());
            // The ID_Photo value of the legality result is sent as a string, e.g. a number 0.98
            // becomes "0.98".
            requestMap.put("legality", backInfo.get().getLegality().getID_Photo() + "");
        }
        ApiClient.getInstance().create(UploadFileApi.class)
                .uploadUserInfo(requestMap)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(disposable -> {
                    // The dialog opens on subscription; it is closed either in the completion
                    // callback or in the error callback, because RxJava never calls completion
                    // after an error.
                    showDialog("正在上传身份证信息");
                })
                .subscribe((Consumer<BaseResp>) item -> {
                    // The view receives only a success flag; the response data is not read.
                    uiEvents.uploadInfoEvent.setValue(item.isSuccess());
                }, (Consumer<ResponseThrowable>) throwable -> {
                    throwable.printStackTrace();
                    uiEvents.uploadInfoEvent.setValue(false);
                    // The dialog must be closed here because the completion callback below does
                    // not run after an error.
                    dismissDialog();
                }, () -> {
                    dismissDialog();
                });
    }

    /**
     * 加载用户已经上传的身份证信息
     *
     * @param fileType
     */
    void loadIdCardInfo(int fileType) {
        ApiClient.getInstance().create(UploadFileApi.class)
                .getEasyUserInfo(fileType)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(disposable -> {
                    showDialog("加载身份证信息");
                })
                .subscribe((Consumer<BaseResp<List<AuthenticationResp>>>) item -> {
                    // isInfoLoaded mirrors the server's success flag, even when the data list is
                    // null.
                    isInfoLoaded.set(item.isSuccess());
                    if (item.isSuccess() && item.getData() != null) {
                        uiEvents.authInfo.setValue(item.getData());
                    } else {
                        // A null value tells the observer that nothing usable was loaded; the
                        // error path below sends null too.
                        uiEvents.authInfo.setValue(null);
                    }
                }, (Consumer<ResponseThrowable>) throwable -> {
                    throwable.printStackTrace();
                    isInfoLoaded.set(false);
                    uiEvents.authInfo.setValue(null);
                    // As with the other dialog-backed calls, the error path dismisses the dialog
                    // itself.
                    dismissDialog();
                }, () -> {
                    dismissDialog();
                });
    }

    /**
     * 加载身份证照片
     *
     * @param fileType
     * @param imgUrl
     */
    void loadIdCardImage(int fileType, String imgUrl) {
        ApiClient.getInstance().create(UploadFileApi.class)
                .getInputStreamFile(imgUrl)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(disposable -> {
                    showDialog("加载身份证信息");
                })
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        if (responseBody != null) {
                            // fileType 10 decodes into the front-image event, any other value into
                            // the back-image event. decodeStream returns null for bytes it cannot
                            // decode, and that null is passed on.
                            if (fileType == 10) {
                                uiEvents.frontBitmapEvent.setValue(BitmapFactory.decodeStream(responseBody.byteStream()));
                            } else {
                                uiEvents.backBitmapEvent.setValue(BitmapFactory.decodeStream(responseBody.byteStream()));
                            }
                        }
                    }
                }, (Consumer<ResponseThrowable>) throwable -> {
                    throwable.printStackTrace();
                    // On failure the same side's event is set to null, so the observer can tell
                    // which image failed.
                    if (fileType == 10) {
                        uiEvents.frontBitmapEvent.setValue(null);
                    } else {
                        uiEvents.backBitmapEvent.setValue(null);
                    }

                    dismissDialog();
                }, () -> {
                    dismissDialog();
                });
    }

    /**
     * Every field is a SingleLiveEvent, meant to deliver each value once to the observing view
     * rather than replay it after a configuration change.
     */
    public class UiEvents {
        SingleLiveEvent<List<AuthenticationResp>> authInfo = new SingleLiveEvent<>();
        SingleLiveEvent<Integer> photoTypeEvent = new SingleLiveEvent<>();
        SingleLiveEvent<BizTokenResp> bizTokenEvent = new SingleLiveEvent<>();
        SingleLiveEvent<StillVerifyResp> verifyEvent = new SingleLiveEvent<>();
        SingleLiveEvent<Boolean> uploadInfoEvent = new SingleLiveEvent<>();
        SingleLiveEvent<Bitmap> frontBitmapEvent = new SingleLiveEvent<>();
        SingleLiveEvent<Bitmap> backBitmapEvent = new SingleLiveEvent<>();
        SingleLiveEvent<Boolean> hintEvent = new SingleLiveEvent<>();
    }

}
