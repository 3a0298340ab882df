/*
 * Holds the state and network calls behind the driver's-licence screen. Bound commands either post
 * one-shot events in UiEvents for the activity (take photo, re-upload) or, for submit, validate
 * the fields and send them. A captured image goes first to the recognition call, whose response
 * fills driverCard and the three text fields, and then, on success or error, on to uploadUserFile,
 * which stores the file and reports on uploadResult. loadDriverInfo and loadDriverImage fetch an
 * existing record and its picture. Every request passes through the same RxUtils lifecycle,
 * scheduler and exception transformers, so its error handler receives a ResponseThrowable.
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

import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.http.ResponseThrowable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import unnamed.ApiClient;
import unnamed.BindingAction;
import unnamed.BindingCommand;
import io.reactivex.functions.Action;
import unnamed.HttpManager;
import unnamed.IdentityVerifyApi;
import unnamed.RegexUtils;
import unnamed.RequestBodyUtils;
import io.reactivex.functions.Consumer;
import unnamed.RxUtils;
import unnamed.SingleLiveEvent;
import unnamed.ToastUtils;
import unnamed.UploadFileApi;

import yzcx.fs.rentcar.cn.entity.AuthenticationResp;
import yzcx.fs.rentcar.cn.entity.BaseResp;
import yzcx.fs.rentcar.cn.entity.DriverCardResp;

public class FaceIdReadDriverCardViewModel extends BaseViewModel {

    /**
     * Mirrors the success flag of the last loadDriverInfo response and is false after a request
     * error.
     */
    public ObservableField<Boolean> isDriverInfoLoaded = new ObservableField<>(false);
    /**
     * Set from uploadUserFile: the server's success flag, or false on a request error.
     */
    public ObservableField<Boolean> isUploaded = new ObservableField<>(false);
    /**
     * Stays null until a recognition response arrives. uploadDriverInfo sends blank card fields
     * while it is null.
     */
    public ObservableField<DriverCardResp> driverCard = new ObservableField<>();
    /**
     * name, licenseNumber and validDate are filled from recognition and read by checkInput and
     * uploadDriverInfo.
     */
    public ObservableField<String> name = new ObservableField<>();
    public ObservableField<String> licenseNumber = new ObservableField<>();
    public ObservableField<String> validDate = new ObservableField<>();
    /**
     * Each event here is observed by the activity in initViewObservable.
     */
    UiEvents uc = new UiEvents();

    public class UiEvents{
        SingleLiveEvent<List<AuthenticationResp>> authInfo = new SingleLiveEvent<>();
        SingleLiveEvent<Bitmap> picture = new SingleLiveEvent<>();
        /**
         * Raw type: fired with call() and carrying no value.
         */
        SingleLiveEvent takePhotoRequest = new SingleLiveEvent();
        SingleLiveEvent<Boolean> uploadResult = new SingleLiveEvent<>();
        SingleLiveEvent<Boolean> submitResult = new SingleLiveEvent<>();
        SingleLiveEvent<Boolean> reuploadRequest = new SingleLiveEvent<>();
    }

    public FaceIdReadDriverCardViewModel(@NonNull Application application) {
        super(application);
    }

    public BindingCommand takePhotoCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            uc.takePhotoRequest.call();
        }
    });

    public BindingCommand submitCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Nothing is sent unless checkInput passes; its toast explains the refusal.
            if(checkInput())
                uploadDriverInfo();
        }
    });

    public BindingCommand reuploadCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // The value is always true, and the activity's observer ignores it.
            uc.reuploadRequest.setValue(true);
        }
    });

    /**
     * Checks in order that name is non-empty, licenseNumber is non-empty and licenseNumber passes
     * RegexUtils.isIDCard18; the first failure shows a toast and returns false. validDate is not
     * checked.
     */
    boolean checkInput(){
        if (TextUtils.isEmpty(name.get())){
            ToastUtils.showShort("姓名不能为空！");
            return false;
        }
        if (TextUtils.isEmpty(licenseNumber.get())){
            ToastUtils.showShort("驾驶证号不能为空！");
            return false;
        }
        if (!RegexUtils.isIDCard18(licenseNumber.get())){
            ToastUtils.showShort("请输入正确的驾驶证号！");
            return false;
        }
        return true;
    }

    void uploadDriverCardImage(File file){

        Map<String, RequestBody> requestBodyMap = new HashMap<>();
        requestBodyMap.put("api_key", RequestBodyUtils.parseRequestBody("YOUR_API_KEY"));
        requestBodyMap.put("api_secret", RequestBodyUtils.parseRequestBody("YOUR_API_SECRET"));
        // parseImageMapKey builds the multipart key from the field name and the file name so the
        // server receives a file part.
        requestBodyMap.put(RequestBodyUtils.parseImageMapKey("image",file.getName()), RequestBodyUtils.parseImageRequestBody(file));

        HttpManager.getInstance().create(IdentityVerifyApi.class)
                .drivercardOCR(requestBodyMap)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .subscribe(new Consumer<DriverCardResp>() {
                    @Override
                    public void accept(DriverCardResp driverCardResp) throws Exception {

                                // driverCard is set even to a null response, which sends a later
                                // uploadDriverInfo down its blank branch.
                                driverCard.set(driverCardResp);
                                if(driverCardResp!=null){
                                    name.set(driverCardResp.getName());
                                    licenseNumber.set(driverCardResp.getLicense_number());
                                    validDate.set(driverCardResp.getValid_date());
                                }
                                // Both the success path and the error path continue to
                                // uploadUserFile, so a capture is stored even when recognition
                                // filled nothing.
                                uploadUserFile(file);

                    }
                }, new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable responseThrowable) throws Exception {
                        responseThrowable.printStackTrace();
                        uploadUserFile(file);
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                });
    }

    void uploadUserFile(File file){

        Map<String, RequestBody> requestBodyMap = new HashMap<>();
        // The same 20 appears in the activity's loadDriverInfo and loadDriverImage calls.
        requestBodyMap.put("fileType", RequestBodyUtils.parseRequestBody("20"));
        requestBodyMap.put(RequestBodyUtils.parseImageMapKey("userFiles",file.getName()), RequestBodyUtils.parseImageRequestBody(file));

        ApiClient.getInstance()
                .create(UploadFileApi.class)
                .uploadUserInfoFile(requestBodyMap)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .subscribe(new Consumer<BaseResp>() {
                    @Override
                    public void accept(BaseResp baseResp) throws Exception {
                        // The local file is deleted after a successful upload or a request error,
                        // but kept when the server answers with isSuccess false.
                        isUploaded.set(baseResp.isSuccess());
                        uc.uploadResult.setValue(baseResp.isSuccess());
                        if(baseResp.isSuccess()){
                            if(file!= null){
                                file.delete();
                            }
                        }
                    }
                }, new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable responseThrowable) throws Exception {
                        responseThrowable.printStackTrace();
                        isUploaded.set(false);
                        uc.uploadResult.setValue(false);
                        if(file!= null){
                            file.delete();
                        }
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                });
    }

    /**
     * Builds a string map from the edited fields plus the last recognition result, then posts it
     * with a progress dialog.
     */
    void uploadDriverInfo(){

        Map<String, String> requestMap = new HashMap<>();

        // The licence number comes from the field, not from driverCard, so it is sent in both
        // branches.
        requestMap.put("licenseNumber", licenseNumber.get());
        if(driverCard.get()!=null){
            // Appending an empty string turns the type value into its string form.
            requestMap.put("typeCar", driverCard.get().getType()+"");
            requestMap.put("classCar", driverCard.get().getClassX());
            // Joined as year-month-day with hyphens; each part is used in its plain string form,
            // with no padding added.
            requestMap.put("issueDate", driverCard.get().getIssue_date().getYear()+"-"+driverCard.get().getIssue_date().getMonth()+"-"+driverCard.get().getIssue_date().getDay());
            requestMap.put("validFor", "");
            requestMap.put("validFrom", "");
            // validDate is read from the field, not from driverCard.
            requestMap.put("validDate", validDate.get());
            requestMap.put("issueUnit", driverCard.get().getIssued_by());
        }else{
            // Without a recognition result every card field is sent blank, apart from the fixed
            // issueDate value.
            requestMap.put("typeCar", "");
            requestMap.put("classCar", "");
            requestMap.put("issueDate", "1");
            requestMap.put("validFor", "");
            requestMap.put("validFrom", "");
            requestMap.put("validDate", "");
            requestMap.put("issueUnit", "");
        }


        ApiClient.getInstance()
                .create(UploadFileApi.class)
                .uploadDriverInfo(requestMap)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The dialog opens on subscribe and is closed by either the error handler
                        // or the completion action.
                        showDialog("正在上传驾驶证证信息");
                    }
                })
                .subscribe(new Consumer<BaseResp>() {
                    @Override
                    public void accept(BaseResp baseResp) throws Exception {
                        // A refusal shows the server's message; the fields lock only when
                        // isSuccess is true.
                        ToastUtils.showShort(baseResp.isSuccess() ? "上传成功" : baseResp.getMessage());
                        uc.submitResult.setValue(baseResp.isSuccess());
                    }
                }, new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable responseThrowable) throws Exception {
                        responseThrowable.printStackTrace();
                        uc.submitResult.setValue(false);
                        // RxJava does not run the completion action after an error, so the dialog
                        // must be closed here too.
                        dismissDialog();
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        dismissDialog();
                    }
                });
    }

    void loadDriverInfo(int fileType){
        ApiClient.getInstance()
                .create(UploadFileApi.class)
                .getEasyUserInfo(fileType)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("加载驾驶证信息");
                    }
                })
                .subscribe(new Consumer<BaseResp<List<AuthenticationResp>>>() {
                    @Override
                    public void accept(BaseResp<List<AuthenticationResp>> authenticationResp) throws Exception {

                        // authInfo gets the list only when the response succeeded and carries
                        // data; in every other case it gets null, which the activity ignores.
                        isDriverInfoLoaded.set(authenticationResp.isSuccess());
                        if(authenticationResp.isSuccess()&&authenticationResp.getData()!=null){
                            uc.authInfo.setValue(authenticationResp.getData());
                        }else{
                            uc.authInfo.setValue(null);
                        }
                    }
                }, new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable responseThrowable) throws Exception {
                        responseThrowable.printStackTrace();
                        uc.authInfo.setValue(null);
                        isDriverInfoLoaded.set(false);
                        // Closed here because the completion action is skipped after an error.
                        dismissDialog();
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        dismissDialog();
                    }
                });
    }

    void loadDriverImage(int fileType,String picId){
        ApiClient.getInstance()
                .create(UploadFileApi.class)
                .getInputStreamFile(picId)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("加载驾驶证信息");
                    }
                })
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        // BitmapFactory.decodeStream returns null for bytes it cannot decode, and
                        // that null is still posted to picture.
                        if(responseBody!=null){
                            uc.picture.setValue(BitmapFactory.decodeStream(responseBody.byteStream()));
                        }
                    }
                }, new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable responseThrowable) throws Exception {
                        responseThrowable.printStackTrace();
                        // A null picture lets the activity's observer clear the image view.
                        uc.picture.setValue(null);
                        dismissDialog();
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        dismissDialog();
                    }
                });
    }

}
