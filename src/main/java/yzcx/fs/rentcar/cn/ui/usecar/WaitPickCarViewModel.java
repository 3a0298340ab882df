/*
 * Holds the state for the pickup-waiting screen and calls the order and car battery APIs.
 * loadOrderDetail fetches the order by orderId, stores it in orderDetail and fires detailEvent,
 * then chains getCarBattery with the car's name and VIN. getCarBattery writes charge and mileage
 * into that same stored detail and fires batteryEvent. Binding commands give the layout report,
 * cancel, refresh and navigation actions; the cancel command only fires cancelEvent, so the
 * activity can ask for confirmation before cancelOrder runs. Each request passes through the
 * lifecycle binding, the scheduler and the exception transformer in the same order.
 */
package yzcx.fs.rentcar.cn.ui.usecar;

import android.app.Application;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.base.BaseViewModel;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import unnamed.BindingAction;
import unnamed.BindingCommand;
import unnamed.SingleLiveEvent;
import unnamed.RxUtils;
import unnamed.ToastUtils;
import unnamed.ContextProvider;
import unnamed.CarBatteryApi;
import unnamed.OrderApi;
import unnamed.NaviUtils;
import unnamed.RequestBodyUtils;
import unnamed.ApiClient;

import yzcx.fs.rentcar.cn.entity.BaseResp;
import yzcx.fs.rentcar.cn.entity.CarBatteryInputEntity;
import yzcx.fs.rentcar.cn.entity.CarBatteryResp;
import yzcx.fs.rentcar.cn.entity.OrderDetailResp;

public class WaitPickCarViewModel extends BaseViewModel {

    /**
     * Set by the activity before the first load; each request reads it at the moment it is built.
     */
    ObservableField<String> orderId = new ObservableField<>();
    public ObservableField<OrderDetailResp> orderDetail = new ObservableField<>();
    /**
     * Starts true, becomes false after any failed detail load and true again after a successful
     * one.
     */
    public ObservableField<Boolean> dataLoaded = new ObservableField<>(true);

    /**
     * Signals observed by WaitPickCarActivity; the view model reaches the views only through these
     * and the observable fields.
     */
    OrderEvents events = new OrderEvents();

    public WaitPickCarViewModel(@NonNull Application application) {
        super(application);
    }

    public class OrderEvents {
        SingleLiveEvent<OrderDetailResp> detailEvent = new SingleLiveEvent<>();
        SingleLiveEvent<Boolean> batteryEvent = new SingleLiveEvent<>();
        SingleLiveEvent cancelEvent = new SingleLiveEvent<>();
    }

    /**
     * Assumes orderDetail is already loaded; opens ReportCarActivity with the order and car ids
     * under the keys orderId and carId.
     */
    public BindingCommand reportCarCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            bundle.putString("orderId", orderDetail.get().getOrderId());
            bundle.putString("carId", orderDetail.get().getCarId());
            startActivity(ReportCarActivity.class, bundle);
        }
    });

    /**
     * Does not cancel anything itself; it makes the activity show the confirmation dialog, whose
     * cancel button then calls cancelOrder.
     */
    public BindingCommand cancelCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            events.cancelEvent.call();
        }
    });
    /**
     * Reruns the whole load, including the chained battery lookup, and fires detailEvent again,
     * which restarts the free-wait timer in the activity.
     */
    public BindingCommand refreshCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            loadOrderDetail();
        }
    });
    /**
     * Passes the pickup point as a two-element array with latitude first; a false result from
     * NaviUtils is taken to mean no map app is installed, and a toast says so.
     */
    public BindingCommand naviCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if (!NaviUtils.startNavi(ContextProvider.getContext(), new double[]{orderDetail.get().getLatitude(), orderDetail.get().getLongitude()})) {
                ToastUtils.showShort("手机未安装地图，请先安装地图");

            }
        }
    });

    /**
     * The loading dialog is shown on subscribe and dismissed on error or completion, not in the
     * success consumer.
     */
    void loadOrderDetail() {
        Observable<BaseResp<OrderDetailResp>> mainObservable = ApiClient.getInstance().create(OrderApi.class).getPersonOrderDetail(orderId.get());

        mainObservable.compose(RxUtils.<BaseResp<OrderDetailResp>>bindToLifecycle(getLifecycleProvider()))         //请求与View周期同步
                .compose(RxUtils.<BaseResp<OrderDetailResp>>schedulersTransformer())            //线程调度
                .compose(RxUtils.<BaseResp<OrderDetailResp>>exceptionTransformer())             //网络错误的异常转换
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog();
                    }
                })
                .subscribe(new Consumer<BaseResp<OrderDetailResp>>() {
                    @Override
                    public void accept(BaseResp<OrderDetailResp> resp) throws Exception {
                        // Needs both the success flag and non-null data; otherwise dataLoaded goes
                        // false, a toast is shown and no event fires.
                        if (resp.isSuccess() && resp.getData() != null) {
                            // orderDetail is set before the event fires, so observers reading
                            // viewModel.orderDetail see the new detail and getCarBattery has an
                            // object to update.
                            orderDetail.set(resp.getData());
                            events.detailEvent.setValue(resp.getData());
                            // The battery API takes a list; here it always holds a single entry
                            // that uses the car name as type, plus the VIN.
                            List<CarBatteryInputEntity> list = new ArrayList<>();
                            CarBatteryInputEntity entity = new CarBatteryInputEntity();
                            entity.setCarType(resp.getData().getCarName());
                            entity.setVin(resp.getData().getVIN());
                            list.add(entity);
                            getCarBattery(list);
                            dataLoaded.set(true);
                        } else {
                            dataLoaded.set(false);
                            ToastUtils.showShort("获取订单信息失败");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dismissDialog();
                        ToastUtils.showShort("获取订单信息失败");
                        dataLoaded.set(false);
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        dismissDialog();
                    }
                });
    }

    /**
     * Serialises the list to JSON as the request body; a null list returns with no request and no
     * event.
     */
    public void getCarBattery(List<CarBatteryInputEntity> batteryInputEntities) {
        if (batteryInputEntities == null) {
            return;
        }

        String parmJson = new Gson().toJson(batteryInputEntities);

        Observable<BaseResp<List<CarBatteryResp>>> mainObservable = ApiClient.getInstance().create(CarBatteryApi.class).getCarBattery(RequestBodyUtils.parseRequestBodyContent(parmJson));

        mainObservable.compose(RxUtils.<BaseResp<List<CarBatteryResp>>>bindToLifecycle(getLifecycleProvider()))         //请求与View周期同步
                .compose(RxUtils.<BaseResp<List<CarBatteryResp>>>schedulersTransformer())            //线程调度
                .compose(RxUtils.<BaseResp<List<CarBatteryResp>>>exceptionTransformer())             //网络错误的异常转换
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribe(new Consumer<BaseResp<List<CarBatteryResp>>>() {
                    @Override
                    public void accept(BaseResp<List<CarBatteryResp>> resp) throws Exception {
                        // Only the first result is used, and soc and mileageSum are truncated to
                        // int, so 87.6 becomes 87.
                        if (resp.isSuccess() && resp.getData() != null && resp.getData().size() > 0) {
                            orderDetail.get().setBattery((int) resp.getData().get(0).getSoc());
                            orderDetail.get().setBatteryMileage((int) resp.getData().get(0).getMileageSum());

                        }
                        // Fires with the response's success flag even when the list is empty, so
                        // the view refreshes with whatever values orderDetail already holds.
                        events.batteryEvent.setValue(resp.isSuccess());

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors also fire the event, with false, so the activity always gets an
                        // answer.
                        events.batteryEvent.setValue(false);
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                });
    }

    /**
     * Shows a custom loading message. On success it toasts and finishes the screen; on a rejected
     * response it shows the server's message and the screen stays open.
     */
    void cancelOrder() {
        Observable<BaseResp> mainObservable = ApiClient.getInstance().create(OrderApi.class).cancelOrderByNoPay(orderId.get());

        mainObservable.compose(RxUtils.<BaseResp>bindToLifecycle(getLifecycleProvider()))         //请求与View周期同步
                .compose(RxUtils.<BaseResp>schedulersTransformer())            //线程调度
                .compose(RxUtils.<BaseResp>exceptionTransformer())             //网络错误的异常转换
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("正在取消订单……");
                    }
                })
                .subscribe(new Consumer<BaseResp>() {
                    @Override
                    public void accept(BaseResp resp) throws Exception {
                        if (resp.isSuccess()) {
                            ToastUtils.showShort("取消订单成功!");
                            finish();
                        } else {
                            ToastUtils.showShort(resp.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dismissDialog();
                        ToastUtils.showShort("取消订单失败");
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        dismissDialog();
                    }
                });
    }


}
