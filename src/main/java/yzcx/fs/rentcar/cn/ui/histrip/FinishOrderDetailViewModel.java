/*
 * Loads one order's detail and then the battery state of its vehicle. loadOrderDetail requests the
 * order by the id held in orderId and shows a progress dialog while waiting. It stores the result
 * in orderDetail for the layout to bind, and on success chains into getCarBattery with the car
 * name and VIN. getCarBattery posts that list as a JSON body and writes the first result's charge
 * and mileage back into the stored order. Failures of the order request show a toast, while
 * failures of the battery request are ignored.
 */
package yzcx.fs.rentcar.cn.ui.histrip;

import android.app.Application;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.CarBatteryApi;
import unnamed.OrderApi;
import unnamed.RequestBodyUtils;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import unnamed.RxUtils;
import unnamed.ToastUtils;
import unnamed.ApiClient;

import yzcx.fs.rentcar.cn.entity.BaseResp;
import yzcx.fs.rentcar.cn.entity.CarBatteryInputEntity;
import yzcx.fs.rentcar.cn.entity.CarBatteryResp;
import yzcx.fs.rentcar.cn.entity.OrderDetailResp;

public class FinishOrderDetailViewModel extends BaseViewModel {
    /**
     * Package-private so the activity can fill it in before calling loadOrderDetail, which sends
     * its current value.
     */
    ObservableField<String> orderId = new ObservableField<>();
    /**
     * Stays empty until a successful detail response arrives; getCarBattery later changes fields
     * on this same object instead of replacing it.
     */
    public ObservableField<OrderDetailResp> orderDetail = new ObservableField<>();


    public FinishOrderDetailViewModel(@NonNull Application application) {
        super(application);
    }

    void loadOrderDetail() {
        ApiClient.getInstance().create(OrderApi.class).getPersonOrderDetail(orderId.get())
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider())) //请求与View周期同步
                .compose(RxUtils.schedulersTransformer())  //线程调度
                .compose(RxUtils.exceptionTransformer())   // 网络错误的异常转换
                .doOnSubscribe(new Consumer<io.reactivex.disposables.Disposable>() {
                    @Override
                    public void accept(io.reactivex.disposables.Disposable disposable) throws Exception {
                        // The dialog opened here is closed by either the error consumer or the
                        // completion action, whichever one RxJava calls for this request.
                        showDialog();
                    }
                })
                .subscribe(new Consumer<BaseResp<OrderDetailResp>>() {
                               @Override
                               public void accept(BaseResp<OrderDetailResp> resp) throws Exception {

                                   // A success flag with null data counts as a failure and shows
                                   // the same toast as a network error.
                                   if (resp.isSuccess() && resp.getData() != null) {
                                       orderDetail.set(resp.getData());
                                       // The battery request takes a list of vehicles, serialized
                                       // as a JSON array, so the single order's car is wrapped in
                                       // a one-element list.
                                       List<CarBatteryInputEntity> inputs = new ArrayList<>();
                                       CarBatteryInputEntity input = new CarBatteryInputEntity();
                                       input.setCarType(resp.getData().getCarName());
                                       input.setVin(resp.getData().getVIN());
                                       inputs.add(input);
                                       // The battery request starts only from this success
                                       // consumer, after orderDetail already holds the order that
                                       // its handler writes into.
                                       getCarBattery(inputs);
                                   } else {
                                       ToastUtils.showShort("获取订单信息失败");
                                   }
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   dismissDialog();
                                   ToastUtils.showShort("获取订单信息失败");
                               }
                           },

                        new Action() {
                            @Override
                            public void run() throws Exception {
                                dismissDialog();
                            }
                        });

    }


    /**
     * A null list sends nothing, but an empty list is still sent, since Gson serializes it as
     * "[]".
     */
    public void getCarBattery(List<CarBatteryInputEntity> inputs) {
        if (inputs == null)
            return;
        Gson gson = new Gson();
        String content = gson.toJson(inputs);
        ApiClient.getInstance().create(CarBatteryApi.class).getCarBattery(RequestBodyUtils.parseRequestBodyContent(content))
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider())) //请求与View周期同步
                .compose(RxUtils.schedulersTransformer())  //线程调度
                .compose(RxUtils.exceptionTransformer())     // 网络错误的异常转换
                .doOnSubscribe(new Consumer<io.reactivex.disposables.Disposable>() {
                    // Left empty, so no dialog is shown for this secondary request.
                    @Override
                    public void accept(io.reactivex.disposables.Disposable disposable) throws Exception {

                    }
                })
                .subscribe(new Consumer<BaseResp<List<CarBatteryResp>>>() {
                               @Override
                               public void accept(BaseResp<List<CarBatteryResp>> resp) throws Exception {

                                   // Only the first entry is used; a failure, null data or an
                                   // empty list leaves the order's battery fields as they were.
                                   if (resp.isSuccess() && resp.getData() != null) {
                                       if (resp.getData().size() > 0) {
                                           // The casts drop any fraction. For example, if getSoc
                                           // returns 87.9, the order stores 87.
                                           orderDetail.get().setBattery((int) resp.getData().get(0).getSoc());
                                           orderDetail.get().setBatteryMileage((int) resp.getData().get(0).getMileageSum());
                                       }
                                   }
                               }
                           }, new Consumer<Throwable>() {
                               // Errors here are swallowed, and the order detail already shown
                               // stays as it is.
                               @Override
                               public void accept(Throwable e) throws Exception {

                               }
                           },

                        new Action() {
                            @Override
                            public void run() throws Exception {
                            }
                        });
    }
}
