/*
 * Holds the return-shop screen's state and fetches the shop list. The activity sets shopId and
 * ownerId before calling loadReturnShops, and successful results go to shopsResult for drawing.
 * selectedShop and seatsText are filled on marker clicks and shown by the bottom panel.
 * confirmCommand sends the chosen shop over EventBus, keyed by ownerId, and closes the screen.
 */
package yzcx.fs.rentcar.cn.ui.renturnshop;

import android.app.Application;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;

import java.util.List;

import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.base.BaseViewModel;

import io.reactivex.functions.Action;
import unnamed.ApiClient;
import unnamed.BindingAction;
import unnamed.BindingCommand;
import io.reactivex.functions.Consumer;
import unnamed.EventBus;
import unnamed.RxUtils;
import unnamed.ShopApi;
import unnamed.SingleLiveEvent;
import unnamed.ToastUtils;

import yzcx.fs.rentcar.cn.entity.BaseResp;
import yzcx.fs.rentcar.cn.entity.ReturnShopResp;

public class SelReturnShopViewModel extends BaseViewModel {
    /**
     * The only parameter of the shop request.
     */
    public ObservableField<String> shopId = new ObservableField<>();
    /**
     * Starts at 0; confirmCommand uses it as the EventBus key.
     */
    public ObservableField<Integer> ownerId = new ObservableField<>(0);
    public ObservableField<ReturnShopResp> selectedShop = new ObservableField<ReturnShopResp>();
    /**
     * Placeholder text until a marker with a shop is clicked.
     */
    public ObservableField<String> seatsText= new ObservableField<>("0/0车位");

    public SelReturnShopViewModel(@NonNull Application application) {
        super(application);
    }

    public class ShopData{
        SingleLiveEvent<List<ReturnShopResp>> shopsResult = new SingleLiveEvent<>();
        SingleLiveEvent<ReturnShopResp> selectedShopResult = new SingleLiveEvent<>();
    }

    ShopData shopData = new ShopData();

    /**
     * Unlike the recharge requests, the scheduler transformer is composed here before the
     * exception transformer.
     */
    void loadReturnShops(){
        ApiClient.getInstance().create(ShopApi.class).getReturnShops(shopId.get())
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("加载中……");
                    }
                })
                .subscribe(new Consumer<BaseResp<List<ReturnShopResp>>>() {
                    @Override
                    public void accept(BaseResp<List<ReturnShopResp>> resp) throws Exception {
                        // Only a successful response with non-null data is posted; otherwise the
                        // server message is toasted and no markers are drawn.
                        if(resp.isSuccess() && resp.getData() != null){
                            shopData.shopsResult.setValue(resp.getData());
                        }
                        else {
                            ToastUtils.showShort(resp.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The completion action does not run after an error, so the dialog is
                        // dismissed here as well.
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

    public BindingCommand confirmCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Sends whatever selectedShop holds, which is null if no marker with a shop was
            // clicked, then closes the screen.
            EventBus.getDefault().send(selectedShop.get(),ownerId.get());
            finish();
        }
    });
}
