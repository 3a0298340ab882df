/*
 * Keeps the order form's selections and turns them into three server calls: the set-meal list, the
 * insurance list and order creation. The selections are the pickup shop, an optional return shop
 * and the car. Each call is built from ApiClient, tied to the lifecycle provider, and given the
 * RxUtils scheduler and exception transformers. Each call reports back through the events in
 * uiChange, or by starting the next screen. pickupShop and car must be set before loadSetMeals,
 * loadInsurances, createOrder or selectReturnShopCommand runs, because each reads them with no
 * null check. returnShop may stay empty.
 */
package yzcx.fs.rentcar.cn.ui.makeorder;

import android.app.Application;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;
import me.goldze.mvvmhabit.base.BaseViewModel;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import unnamed.BindingAction;
import unnamed.BindingCommand;
import unnamed.SingleLiveEvent;
import unnamed.RxUtils;
import unnamed.ToastUtils;
import unnamed.OrderApi;
import unnamed.SetMealApi;
import unnamed.ApiClient;

import yzcx.fs.rentcar.cn.entity.BaseResp;
import yzcx.fs.rentcar.cn.entity.CarResp;
import yzcx.fs.rentcar.cn.entity.InsuranceResp;
import yzcx.fs.rentcar.cn.entity.OrderResp;
import yzcx.fs.rentcar.cn.entity.ReturnShopResp;
import yzcx.fs.rentcar.cn.entity.SetMealResp;
import yzcx.fs.rentcar.cn.entity.ShopResp;
import yzcx.fs.rentcar.cn.ui.renturnshop.SelReturnShopActivity;
import yzcx.fs.rentcar.cn.ui.usecar.WaitPickCarActivity;

public class MakeOrderViewModel extends BaseViewModel {

    /**
     * Stays true until an insurance request succeeds with data. After that, insuranceCommand posts
     * loadedInsurances instead of calling the server again.
     */
    boolean needInsuranceLoad = true;

    /**
     * Filled by loadInsurances on success and posted again by insuranceCommand on later taps.
     */
    List<InsuranceResp> loadedInsurances = new ArrayList<>();
    public ObservableField<ShopResp> pickupShop = new ObservableField<>();
    public ObservableField<ReturnShopResp> returnShop = new ObservableField<>();
    public ObservableField<CarResp> car = new ObservableField<>();

    public MakeOrderUiChange uiChange = new MakeOrderUiChange();

    public MakeOrderViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * One-shot channels the view observes. A null on setMealList marks a load that failed,
     * returned no data or threw.
     */
    public class MakeOrderUiChange {
        SingleLiveEvent<List<SetMealResp>> setMealList = new SingleLiveEvent<>();
        SingleLiveEvent<List<InsuranceResp>> insuranceList = new SingleLiveEvent<>();
    }

    /**
     * Opens the return-shop picker with the pickup shop's id under SelectedShopId and a fixed int
     * under SEL_PARK_OWNER. If pickupShop is unset, get() returns null and the call throws.
     */
    public BindingCommand selectReturnShopCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            bundle.putInt("SEL_PARK_OWNER", 80001);
            bundle.putString("SelectedShopId", pickupShop.get().getShopId());
            startActivity(SelReturnShopActivity.class, bundle);
        }
    });

    /**
     * Fetches the set meals for the pickup shop and the car's class. setMealList always receives a
     * value: the list on success, or null otherwise. The server message is toasted only when the
     * response itself reports failure, not when the request errors. No loading dialog is shown for
     * this request.
     */
    void loadSetMeals() {
        ApiClient.getInstance().create(SetMealApi.class)
                .getSetmeal(pickupShop.get().getShopId(), car.get().getCarClassId())
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                }).subscribe(new Consumer<BaseResp<List<SetMealResp>>>() {
            @Override
            public void accept(BaseResp<List<SetMealResp>> resp) throws Exception {
                if (resp.isSuccess() && resp.getData() != null) {
                    uiChange.setMealList.setValue(resp.getData());
                } else {
                    // Posting null rather than leaving the event untouched lets the view react to
                    // the failure.
                    uiChange.setMealList.setValue(null);
                    ToastUtils.showShort(resp.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                uiChange.setMealList.setValue(null);
            }
        }, new Action() {
            @Override
            public void run() throws Exception {
            }
        });
    }

    public BindingCommand insuranceCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // The first tap goes to the server, and so does any tap after a failed load. After a
            // success the cached list is posted directly, with no network call.
            if (needInsuranceLoad)
                loadInsurances();
            else uiChange.insuranceList.setValue(loadedInsurances);
        }
    });

    /**
     * Loads the insurances offered at the pickup shop behind a loading dialog. Only a successful
     * response with data clears needInsuranceLoad, fills the cache and posts the list. A failed
     * response just toasts the message and leaves the flag set, so the next tap retries. The
     * dialog is dismissed by the error handler or the completion action.
     */
    void loadInsurances() {
        ApiClient.getInstance().create(SetMealApi.class)
                .getInsurances(pickupShop.get().getShopId())
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("加载中……");
                    }
                }).subscribe(new Consumer<BaseResp<List<InsuranceResp>>>() {
            @Override
            public void accept(BaseResp<List<InsuranceResp>> resp) throws Exception {
                if (resp.isSuccess() && resp.getData() != null) {
                    needInsuranceLoad = false;
                    // Appends rather than replaces. Because the flag is cleared in the same
                    // branch, later taps use this cache instead of loading again.
                    loadedInsurances.addAll(resp.getData());
                    uiChange.insuranceList.setValue(resp.getData());
                } else {
                    ToastUtils.showShort(resp.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                dismissDialog();
                ToastUtils.showShort(throwable.getMessage());
            }
        }, new Action() {
            @Override
            public void run() throws Exception {
                dismissDialog();
            }
        });
    }

    /**
     * Builds the order request from the current selections plus the chosen insurance and package
     * ids, and posts it behind a dialog. When returnShop is null, returnShopId is sent as an empty
     * string. carId and pickupShopId are read without checks.
     */
    void createOrder(String insuranceId, String packageId) {
        String returnId = returnShop.get() != null ? returnShop.get().getShopId() : "";
        Map<String, String> params = new HashMap<>();
        params.put("carId", car.get().getCarId());
        params.put("pickupShopId", pickupShop.get().getShopId());
        params.put("returnShopId", returnId);
        // startTime, endTime and couponId are always sent as empty strings from this method.
        params.put("startTime", "");
        params.put("endTime", "");
        params.put("insuranceId", insuranceId);
        params.put("packageId", packageId);
        params.put("couponId", "");

        ApiClient.getInstance().create(OrderApi.class)
                .createPersonOrder(params)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("生成订单");
                    }
                }).subscribe(new Consumer<BaseResp<OrderResp>>() {
            @Override
            public void accept(BaseResp<OrderResp> resp) throws Exception {
                // Only a successful response with data moves on. Any other outcome toasts the
                // server or error message and leaves the form open for another try.
                if (resp.isSuccess() && resp.getData() != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId", resp.getData().getOrderId());
                    startActivity(WaitPickCarActivity.class, bundle);
                    // Closing this screen after starting the next one means going back does not
                    // land on the filled-in order form.
                    finish();
                } else {
                    ToastUtils.showShort(resp.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                dismissDialog();
                ToastUtils.showShort(throwable.getMessage());
            }
        }, new Action() {
            @Override
            public void run() throws Exception {
                dismissDialog();
            }
        });
    }
}
