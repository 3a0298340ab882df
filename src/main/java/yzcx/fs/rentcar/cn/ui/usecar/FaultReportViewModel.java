/*
 * Holds the fault-report form and submits it. The activity and bound layout fill the order,
 * location, remark and image fields, the fileType commands pick one code, and the takeImage
 * commands ask the activity for a photo in slot 1, 2 or 3. submitCommand requires all three photos
 * and sends each as its own multipart upload carrying the same form fields. uploaded remembers
 * which slots succeeded, so a retry resends only the rest, and uploading counts open requests so
 * the progress dialog closes after the last one. Once slots 1 to 3 have all succeeded, code 40004
 * goes out through EventBus and the screen finishes.
 */
package yzcx.fs.rentcar.cn.ui.usecar;

import android.app.Application;
import android.databinding.ObservableField;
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
import unnamed.EventBus;
import unnamed.SingleLiveEvent;
import unnamed.RxUtils;
import unnamed.ToastUtils;
import unnamed.UploadFileApi;
import unnamed.RequestBodyUtils;
import unnamed.ApiClient;

import yzcx.fs.rentcar.cn.entity.BaseResp;
import yzcx.fs.rentcar.cn.entity.OrderDetailResp;

public class FaultReportViewModel extends BaseViewModel {

    public ObservableField<OrderDetailResp> orderDetail=new ObservableField<>();

    /**
     * Sent as FileType; stays "0" until one of the select commands below is called with true.
     */
    public ObservableField<String> fileType=new ObservableField<>("0");//故障类型编码
    public ObservableField<String> address=new ObservableField<>();
    public ObservableField<String> latitude=new ObservableField<>();
    public ObservableField<String> longitude=new ObservableField<>();
    public ObservableField<String> remark=new ObservableField<>();

    public ObservableField<File> image1=new ObservableField<>();
    public ObservableField<File> image2=new ObservableField<>();
    public ObservableField<File> image3=new ObservableField<>();

    public UiEvents uiEvents = new FaultReportViewModel.UiEvents();

    /**
     * Indexed by slot 1 to 3, so element 0 is unused; entries are only ever set to true, so a slot
     * that succeeded is skipped for the rest of this view model's life.
     */
    boolean[] uploaded = new boolean[4];//已上传成功的图片，再次提交时不再上传
    /**
     * Incremented when each upload subscribes and decremented on its error or completion; the
     * dialog is dismissed when it reaches zero.
     */
    int uploading;//本次提交中尚未结束的上传


    public FaultReportViewModel(@NonNull Application application) {
        super(application);
    }

    public class UiEvents{
        public SingleLiveEvent<Integer> takePhoto = new SingleLiveEvent<>();
        public SingleLiveEvent<Boolean> showLoading = new SingleLiveEvent<>();
    }


    /**
     * Each select command sets its code only when called with true, so a false call leaves the
     * previous code in place.
     */
    public BindingCommand<Boolean> selectFileType10Command = new BindingCommand<>(new ValueCallback<Boolean>() {
        @Override
        public void call(Boolean arg) {
            if(arg)
                fileType.set("10");
        }
    });
    public BindingCommand<Boolean> selectFileType20Command = new BindingCommand<>(new ValueCallback<Boolean>() {
        @Override
        public void call(Boolean arg) {
            if(arg)
                fileType.set("20");
        }
    });
    public BindingCommand<Boolean> selectFileType30Command = new BindingCommand<>(new ValueCallback<Boolean>() {
        @Override
        public void call(Boolean arg) {
            if(arg)
                fileType.set("30");
        }
    });
    public BindingCommand<Boolean> selectFileType50Command = new BindingCommand<>(new ValueCallback<Boolean>() {
        @Override
        public void call(Boolean arg) {
            if(arg)
                fileType.set("50");
        }
    });
    public BindingCommand<Boolean> selectFileType70Command = new BindingCommand<>(new ValueCallback<Boolean>() {
        @Override
        public void call(Boolean arg) {
            if(arg)
                fileType.set("70");
        }
    });
    public BindingCommand<Boolean> selectFileType40Command = new BindingCommand<>(new ValueCallback<Boolean>() {
        @Override
        public void call(Boolean arg) {
            if(arg)
                fileType.set("40");
        }
    });
    public BindingCommand<Boolean> selectFileType90Command = new BindingCommand<>(new ValueCallback<Boolean>() {
        @Override
        public void call(Boolean arg) {
            if(arg)
                fileType.set("90");
        }
    });
    public BindingCommand<Boolean> selectFileType60Command = new BindingCommand<>(new ValueCallback<Boolean>() {
        @Override
        public void call(Boolean arg) {
            if(arg)
                fileType.set("60");
        }
    });
    public BindingCommand<Boolean> selectFileType80Command = new BindingCommand<>(new ValueCallback<Boolean>() {
        @Override
        public void call(Boolean arg) {
            if(arg)
                fileType.set("80");
        }
    });
    public BindingCommand<Boolean> selectFileType95Command = new BindingCommand<>(new ValueCallback<Boolean>() {
        @Override
        public void call(Boolean arg) {
            if(arg)
                fileType.set("95");
        }
    });

    /**
     * Emits slot 1; the activity observes takePhoto and starts the camera for that slot.
     */
    public BindingCommand takeImage1Command = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            uiEvents.takePhoto.setValue(FaultReportActivity.TAKE_PHOTO_IMG1);
        }
    });
    public BindingCommand takeImage2Command = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            uiEvents.takePhoto.setValue(FaultReportActivity.TAKE_PHOTO_IMG2);
        }
    });
    public BindingCommand takeImage3Command = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            uiEvents.takePhoto.setValue(FaultReportActivity.TAKE_PHOTO_IMG3);
        }
    });

    public BindingCommand submitCommand=new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // All three photos are required, even on a retry where some slots already succeeded.
            if(image1.get()==null||image2.get()==null||image3.get()==null) {
                ToastUtils.showShort("请上传车辆故障位置图片");
                return;
            }
            // The loop index is the slot number, matching the uploaded flags and the activity's
            // request codes.
            for(int i=1;i<4;i++)
                switch (i){
                    case 1:
                        uploadImage(i,image1.get());
                        break;
                    case 2:
                        uploadImage(i,image2.get());
                        break;
                    case 3:
                        uploadImage(i,image3.get());
                        break;

                }
        }
    });

    /*
   * 故障登记上传
   * */
    void uploadImage(int index, File file) {
        // Slots that already succeeded are skipped, so they are neither resent nor counted in
        // uploading.
        if (uploaded[index])
            return;
        Map<String, RequestBody> params = new HashMap<>();
        // Null fields become "" or "0", so every request carries all six text parts; the order id
        // is empty when no order detail was passed in.
        params.put("PersonOrderId", RequestBodyUtils.parseRequestBody(orderDetail.get()==null?"":orderDetail.get().getOrderId()));
        params.put("Address", RequestBodyUtils.parseRequestBody(address.get()==null?"":address.get()));
        params.put("Longitude", RequestBodyUtils.parseRequestBody(longitude.get()==null?"0":longitude.get()));
        params.put("Latitude", RequestBodyUtils.parseRequestBody(latitude.get()==null?"0":latitude.get()));
        params.put("Remark", RequestBodyUtils.parseRequestBody(remark.get()==null?"":remark.get()));
        params.put("FileType", RequestBodyUtils.parseRequestBody(fileType.get()==null?"0":fileType.get()));
        // The photo goes in as a file part whose key is built by parseImageMapKey from userFiles
        // and the file name.
        params.put(RequestBodyUtils.parseImageMapKey("userFiles",file.getName()), RequestBodyUtils.parseImageRequestBody(file));
        ApiClient.getInstance().create(UploadFileApi.class)
                .faultInfosUpload(params)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) // 网络错误的异常转换, 这里可以换成网络错误的异常转换
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        // Counting as each request subscribes lets the error and completion
                        // handlers tell when the last request of this submit has ended.
                        uploading++;
                        showDialog("上传中……");
                    }
                })
                .subscribe(new Consumer<BaseResp>() {
                    @Override
                    public void accept(@NonNull BaseResp response) throws Exception {
                        // On success the local photo is deleted and its slot marked; the event is
                        // sent and the screen finishes only once slots 1, 2 and 3 are all marked,
                        // in whatever order the replies arrive.
                        if (response.isSuccess() && file!=null){
                            file.delete();
                            uploaded[index] = true;
                            if(uploaded[1] && uploaded[2] && uploaded[3]) {
                                EventBus.getDefault().send(response.isSuccess(), 40004);
                                finish();
                            }
                        }else {
                            // A failed reply leaves the slot unmarked and its file kept, so the
                            // next submit sends it again.
                            ToastUtils.showShort(response.getMessage() + "，请重试");
                        }
                    }
                }, new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(@NonNull ResponseThrowable e) throws Exception {
                        e.printStackTrace();
                        // Example: slot 2 already succeeded, so a submit opens two requests and
                        // uploading goes from 0 to 2; each request ends in either this handler or
                        // the completion action, and the second one to end brings the count to 0
                        // and dismisses the dialog.
                        if(--uploading==0)
                            dismissDialog();
                        ToastUtils.showShort("上传失败，请重试");
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        // A normal reply ends here instead; RxJava delivers either the error or
                        // the completion to a subscription, never both, so each request decrements
                        // once.
                        if(--uploading==0)
                            dismissDialog();
                    }
                });
    }
}
