/*
 * Holds the order id, car id and current photo type for the car-report screen, and uploads each
 * photo. A photo command called with true sets fileType to its own code and posts a timestamped
 * file name on photoEvent. The activity takes the picture and then calls uploadReportFile, which
 * sends the ids, the type and the file as one multipart map. fileType is read only at upload time,
 * so it must still hold the value set by the command that started the capture. nextCommand moves
 * on to CheckUseCarActivity with the order id.
 */
package yzcx.fs.rentcar.cn.ui.usecar;

import android.app.Application;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.support.annotation.NonNull;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.http.ResponseThrowable;

import okhttp3.RequestBody;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import unnamed.BindingAction;
import unnamed.BindingCommand;
import unnamed.ValueCallback;
import unnamed.SingleLiveEvent;
import unnamed.RxUtils;
import unnamed.UploadFileApi;
import unnamed.RequestBodyUtils;
import unnamed.ApiClient;
import unnamed.ConvertUtils;
import unnamed.ToastUtils;

import yzcx.fs.rentcar.cn.entity.BaseResp;
import yzcx.fs.rentcar.cn.ui.authentication.CheckUseCarActivity;

public class ReportCarViewModel extends BaseViewModel {
    /**
     * Set by ReportCarActivity from its intent extras and read as carsId and orderId in
     * uploadReportFile.
     */
    ObservableField<String> orderId  = new ObservableField<>();
    ObservableField<String> carId    = new ObservableField<>();
    /**
     * Type code of the photo being taken. Each command writes its own value, and the upload sends
     * whatever value is current.
     */
    ObservableField<String> fileType = new ObservableField<>();

    /**
     * The activity observes liveData and starts a permission check and camera capture for each
     * file name posted here.
     */
    public PhotoEvent photoEvent = new PhotoEvent();

    public class PhotoEvent {
        public SingleLiveEvent<String> liveData = new SingleLiveEvent<>();
    }

    public ReportCarViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Acts only when called with true: it posts the current-time string followed by CarFont.jpg
     * and sets fileType to 10.
     */
    public BindingCommand<Boolean> frontPhotoCommand = new BindingCommand<>(new ValueCallback<Boolean>() {
        @Override
        public void call(Boolean aBoolean) {
            if (aBoolean) {
                // fileType is set after the event is posted. This is still in time, because the
                // upload runs only after the camera activity returns.
                photoEvent.liveData.setValue(ConvertUtils.getNowTimeString() + "CarFont.jpg");
                fileType.set("10");
            }
        }
    });


    /**
     * Same pattern for the tail photo, with type 20 and a name ending in CarTail.jpg.
     */
    public BindingCommand<Boolean> tailPhotoCommand = new BindingCommand<>(new ValueCallback<Boolean>() {
        @Override
        public void call(Boolean aBoolean) {
            if (aBoolean) {
                photoEvent.liveData.setValue(ConvertUtils.getNowTimeString() + "CarTail.jpg");
                fileType.set("20");
            }
        }
    });

    /**
     * The tyre, mirror and door commands follow the same pattern. Their codes are not in
     * declaration order: for example the left rear tyre uses 40 and the left mirror 50.
     */
    public BindingCommand<Boolean> leftFrontTyreCommand = new BindingCommand<>(new ValueCallback<Boolean>() {
        @Override
        public void call(Boolean aBoolean) {
            if (aBoolean) {
                fileType.set("30");
                photoEvent.liveData.setValue(ConvertUtils.getNowTimeString() + "LeftFrontTyre.jpg");
            }
        }
    });

    public BindingCommand<Boolean> leftMirrorCommand = new BindingCommand<>(new ValueCallback<Boolean>() {
        @Override
        public void call(Boolean aBoolean) {
            if (aBoolean) {
                fileType.set("50");
                photoEvent.liveData.setValue(ConvertUtils.getNowTimeString() + "CarLeftMirror.jpg");
            }
        }
    });

    public BindingCommand<Boolean> leftDoorCommand = new BindingCommand<>(new ValueCallback<Boolean>() {
        @Override
        public void call(Boolean aBoolean) {
            if (aBoolean) {
                fileType.set("70");
                photoEvent.liveData.setValue(ConvertUtils.getNowTimeString() + "CarLeftDoor.jpg");
            }
        }
    });

    public BindingCommand<Boolean> leftTailTyreCommand = new BindingCommand<>(new ValueCallback<Boolean>() {
        @Override
        public void call(Boolean aBoolean) {
            if (aBoolean) {
                fileType.set("40");
                photoEvent.liveData.setValue(ConvertUtils.getNowTimeString() + "CarLeftTailTyre.jpg");
            }
        }
    });

    public BindingCommand<Boolean> rightFrontTyreCommand = new BindingCommand<>(new ValueCallback<Boolean>() {
        @Override
        public void call(Boolean aBoolean) {
            if (aBoolean) {
                fileType.set("90");
                photoEvent.liveData.setValue(ConvertUtils.getNowTimeString() + "CarRightFrontTyre.jpg");
            }
        }
    });

    public BindingCommand<Boolean> rightMirrorCommand = new BindingCommand<>(new ValueCallback<Boolean>() {
        @Override
        public void call(Boolean aBoolean) {
            if (aBoolean) {
                fileType.set("60");
                photoEvent.liveData.setValue(ConvertUtils.getNowTimeString() + "CarRightMirror.jpg");
            }
        }
    });

    public BindingCommand<Boolean> rightDoorCommand = new BindingCommand<>(new ValueCallback<Boolean>() {
        @Override
        public void call(Boolean aBoolean) {
            if (aBoolean) {
                photoEvent.liveData.setValue(ConvertUtils.getNowTimeString() + "CarRightDoor.jpg");
                fileType.set("80");
            }
        }
    });

    /**
     * The right rear tyre uses 95, the only code here that is not a multiple of ten.
     */
    public BindingCommand<Boolean> rightTailTyreCommand = new BindingCommand<>(new ValueCallback<Boolean>() {
        @Override
        public void call(Boolean aBoolean) {
            if (aBoolean) {
                fileType.set("95");
                photoEvent.liveData.setValue(ConvertUtils.getNowTimeString() + "CarRightTailTyre.jpg");
            }
        }
    });

    /**
     * Only the order id is passed on; carId and fileType are not carried forward, and finish()
     * follows the start of the next screen.
     */
    public BindingCommand nextCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            bundle.putString("orderId", orderId.get());
            startActivity(CheckUseCarActivity.class, bundle);
            finish();
        }
    });

    /**
     * file must not be null, since its name is read while the map is built. The map holds three
     * text parts from the current field values and one image part whose key parseImageMapKey
     * derives from userFiles and the file name.
     */
    void uploadReportFile(final File file){
        Map<String, RequestBody> map = new HashMap<>();
        map.put("carsId", RequestBodyUtils.parseRequestBody(carId.get()));
        map.put("orderId", RequestBodyUtils.parseRequestBody(orderId.get()));
        map.put("fileType", RequestBodyUtils.parseRequestBody(fileType.get()));
        map.put(RequestBodyUtils.parseImageMapKey("userFiles",file.getName()),RequestBodyUtils.parseImageRequestBody(file));

        // The request is bound to the view model's lifecycle provider and then passed through the
        // schedulers and exception transformers; errors reach the second consumer, which is
        // declared with ResponseThrowable.
        ApiClient.getInstance().create(UploadFileApi.class)
                .uploadCarReportFile(map)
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
                                   // On success the cached photo is deleted. When the server
                                   // rejects the upload, the file is kept and the server's message
                                   // is shown with a retry prompt.
                                   if (baseResp.isSuccess()){
                                       if (null != file){
                                           file.delete();
                                       }
                                   } else {
                                       ToastUtils.showShort(baseResp.getMessage() + "，请重试");
                                   }
                               }
                           },
                        new Consumer<ResponseThrowable>() {
                            @Override
                            public void accept(ResponseThrowable responseThrowable) throws Exception {
                                responseThrowable.printStackTrace();
                                // A failed request also deletes the file, so a retry means taking
                                // the photo again.
                                if (null != file){
                                    file.delete();
                                }
                                ToastUtils.showShort("上传失败，请重试");
                            }
                        },
                        new Action() {
                            @Override
                            public void run() throws Exception {

                            }
                        });
    }
}
