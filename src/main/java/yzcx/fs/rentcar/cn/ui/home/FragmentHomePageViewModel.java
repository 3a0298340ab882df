/*
 * Fetches the home screen's data from remote APIs and hands it to the fragment as events: shops, a
 * shop's cars, those cars' battery readings and the user's unfinished order. Each request goes
 * through the same RxUtils chain, which binds it to the lifecycle and applies scheduling and
 * exception transforms. loadShopCars publishes the cars before it calls getCarBattery, so the
 * fragment fills its list before the battery readings that patch it. The unfinished order is also
 * stored in unFinishOrder, so the event sent by gotoUndoneCommand can be handled with the latest
 * order.
 */
package yzcx.fs.rentcar.cn.ui.home;

import android.app.Application;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.http.ResponseThrowable;

import unnamed.ApiClient;
import unnamed.BindingAction;
import unnamed.BindingCommand;
import unnamed.CarBatteryApi;
import unnamed.OrderApi;
import unnamed.RequestBodyUtils;
import unnamed.RxUtils;
import unnamed.ShopApi;
import unnamed.SingleLiveEvent;
import unnamed.ToastUtils;

import yzcx.fs.rentcar.cn.entity.BaseResp;
import yzcx.fs.rentcar.cn.entity.CarBatteryInputEntity;
import yzcx.fs.rentcar.cn.entity.CarBatteryResp;
import yzcx.fs.rentcar.cn.entity.CarResp;
import yzcx.fs.rentcar.cn.entity.OrderResp;
import yzcx.fs.rentcar.cn.entity.ShopResp;

public class FragmentHomePageViewModel extends BaseViewModel {


    /**
     * Set by the fragment when a tapped marker's shop has cars.
     */
    public ObservableField<ShopResp> selectedShop = new ObservableField<>();
    /**
     * Last data returned by loadUnFinishOrder, which may be null; the fragment reads it when
     * gotoUndone fires.
     */
    public ObservableField<OrderResp> unFinishOrder = new ObservableField<OrderResp>();

    /**
     * Groups the events the fragment observes in initViewObservable, one for each kind of result
     * or action.
     */
    UiEvents uiEvents = new UiEvents();

    class UiEvents {
        SingleLiveEvent<List<ShopResp>> shops = new SingleLiveEvent<>();
        SingleLiveEvent<List<CarResp>> cars = new SingleLiveEvent<>();
        SingleLiveEvent<List<CarBatteryResp>> carBatteries = new SingleLiveEvent<>();
        SingleLiveEvent<OrderResp> order = new SingleLiveEvent<OrderResp>();
        SingleLiveEvent<Boolean> gotoUndone = new SingleLiveEvent<Boolean>();
    }

    public FragmentHomePageViewModel(@NonNull Application application) {
        super(application);
    }


    void loadShops() {

        // A loading dialog appears on subscribe and closes on error or completion. A failed or
        // null-data response publishes nothing, so the markers already drawn stay.
        ApiClient.getInstance().create(ShopApi.class).searchShops()
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog();
                    }
                })
                .subscribe(new Consumer<BaseResp<List<ShopResp>>>() {
                    @Override
                    public void accept(BaseResp<List<ShopResp>> shopInfoBaseResp) throws Exception {
                        if (shopInfoBaseResp.isSuccess()) {
                            if (shopInfoBaseResp.getData() != null) {
                                uiEvents.shops.setValue(shopInfoBaseResp.getData());
                            }
                        }
                    }
                }, (Consumer) new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        // The dialog must also close here, because in RxJava a stream that ends in
                        // error never calls the completion action.
                        dismissDialog();
                        throwable.printStackTrace();
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        dismissDialog();
                    }
                });
    }

    void loadShopCars(String shopId) {

        // Runs without a loading dialog; a failure shows the error message as a toast.
        ApiClient.getInstance().create(ShopApi.class).searchShopCars(shopId)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .subscribe(new Consumer<BaseResp<List<CarResp>>>() {
                    @Override
                    public void accept(BaseResp<List<CarResp>> carInfoResp) throws Exception {
                        if (carInfoResp.isSuccess()) {
                            if (carInfoResp.getData() != null) {
                                // The cars are published before the battery request starts, so the
                                // fragment's list is filled before readings are matched against
                                // it.
                                uiEvents.cars.setValue(carInfoResp.getData());

                                getCarBattery(carInfoResp.getData());
                            }
                        }
                    }
                }, (Consumer) new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        ToastUtils.showShort(throwable.getMessage());
                        throwable.printStackTrace();
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                });
    }

    /**
     * Builds one input per car, with the car name as car type plus the VIN, and sends the list as
     * a Gson JSON body. A non-null empty list still sends a request with an empty JSON array.
     * Errors are ignored, so the cars keep the battery values they came with.
     */
    public void getCarBattery(final List<CarResp> carResps) {

        if (carResps == null) {
            return;
        }

        List<CarBatteryInputEntity> inputEntities = new ArrayList<>();
        for (CarResp car : carResps) {
            CarBatteryInputEntity input = new CarBatteryInputEntity();
            input.setCarType(car.getCarName());
            input.setVin(car.getVIN());
            inputEntities.add(input);
        }

        Gson gson = new Gson();
        String json = gson.toJson(inputEntities);
        ApiClient.getInstance().create(CarBatteryApi.class).getCarBattery(RequestBodyUtils.parseRequestBodyContent(json))
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .subscribe(new Consumer<BaseResp<List<CarBatteryResp>>>() {
                    @Override
                    public void accept(BaseResp<List<CarBatteryResp>> listBaseResp) throws Exception {
                        // Readings are published only for a successful response with data; the
                        // fragment then matches them to cars by VIN.
                        if (listBaseResp.isSuccess() && listBaseResp.getData() != null) {
                            uiEvents.carBatteries.setValue(listBaseResp.getData());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {}
                }, new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                });
    }

    void loadUnFinishOrder() {
        ApiClient.getInstance().create(OrderApi.class).getUnFinishOrder()
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .subscribe(new Consumer<BaseResp<OrderResp>>() {
                    @Override
                    public void accept(BaseResp<OrderResp> orderRespBaseResp) throws Exception {
                        // Stores and publishes the response data without checking isSuccess; null
                        // data makes the fragment hide the banner.
                        unFinishOrder.set(orderRespBaseResp.getData());
                        uiEvents.order.setValue(orderRespBaseResp.getData());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On error the fragment receives null and hides the banner, while
                        // unFinishOrder keeps whatever order was last stored.
                        uiEvents.order.setValue(null);
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                });
    }

    /**
     * Bound as a command that sends the gotoUndone event; the fragment then opens the screen for
     * the order cached in unFinishOrder.
     */
    public BindingCommand gotoUndoneCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            uiEvents.gotoUndone.setValue(true);
        }
    });
}
