/*
 * Requests signed payment orders from the wallet API and passes them to the activity through
 * single-delivery live events. rechargeCommand, bound from the layout, fires rechargeTrigger. The
 * activity validates the amount and calls alipayRecharge or wxPayRecharge. Each request shows a
 * progress dialog on subscribe, then posts the response data to the matching result event, or null
 * on error, and dismisses the dialog on completion or error.
 */
package yzcx.fs.rentcar.cn.ui.pay;

import android.app.Application;
import android.support.annotation.NonNull;

import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.base.BaseViewModel;

import io.reactivex.functions.Action;
import unnamed.ApiClient;
import unnamed.BindingAction;
import unnamed.BindingCommand;
import io.reactivex.functions.Consumer;
import unnamed.RxUtils;
import unnamed.SingleLiveEvent;
import unnamed.WalletApi;

import yzcx.fs.rentcar.cn.entity.AliPaySingResp;
import yzcx.fs.rentcar.cn.entity.BaseResp;
import yzcx.fs.rentcar.cn.entity.WxPaySingResp;

public class RechargeViewModel extends BaseViewModel {
    /**
     * Groups the events RechargeActivity observes; the fields are package-private, so only
     * same-package code such as the activity reads them.
     */
    public class PayData{
        /**
         * Raw event with no payload; call() only signals that the user asked to pay.
         */
        SingleLiveEvent rechargeTrigger = new SingleLiveEvent();
        SingleLiveEvent<AliPaySingResp> aliPayResult = new SingleLiveEvent<>();
        SingleLiveEvent<WxPaySingResp> wxPayResult = new SingleLiveEvent<>();
    }

    PayData payData = new PayData();
    public RechargeViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Only raises the trigger; the amount and pay method are read on the activity side.
     */
    public BindingCommand rechargeCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            payData.rechargeTrigger.call();
        }
    });

    /**
     * Each call builds a fresh API proxy and composes the lifecycle, exception and scheduler
     * transformers, in that order, before subscribing.
     */
    void alipayRecharge(String rechargType,double money,String body){
        ApiClient.getInstance().create(WalletApi.class).alipayRechargeMoney(rechargType,money,body)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Runs at subscription, so the dialog is up before the request is sent.
                        showDialog("正在发起支付");
                    }
                })
                .subscribe(new Consumer<BaseResp<AliPaySingResp>>() {
                    @Override
                    public void accept(BaseResp<AliPaySingResp> aliPaySingRespBaseResp) throws Exception {
                        // The data is posted as is; a null here reaches the activity's failure
                        // toast.
                        payData.aliPayResult.setValue(aliPaySingRespBaseResp.getData());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // RxJava skips the completion action after an error, so the dialog must be
                        // dismissed here as well.
                        dismissDialog();
                        payData.aliPayResult.setValue(null);
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        dismissDialog();
                    }
                });

    }

    /**
     * Same pipeline as alipayRecharge, but for WeChat; on error it posts null first and then
     * dismisses the dialog.
     */
    void wxPayRecharge(String rechargType,double money,String body){
        ApiClient.getInstance().create(WalletApi.class).weChatRechargeMoney(rechargType,money,body)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("正在发起支付");
                    }
                })
                .subscribe(new Consumer<BaseResp<WxPaySingResp>>() {
                    @Override
                    public void accept(BaseResp<WxPaySingResp> wxPayRespBaseResp) throws Exception {
                        // A null payload from getData lands in the activity's failure branch.
                        payData.wxPayResult.setValue(wxPayRespBaseResp.getData());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        payData.wxPayResult.setValue(null);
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
