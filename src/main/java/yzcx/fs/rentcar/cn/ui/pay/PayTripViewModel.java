/*
 * Holds the order being paid and runs the payment screen's requests: loading the amount due,
 * getting Alipay or WeChat signing data, paying from the wallet and submitting a rating.
 * orderIdField is set by the activity and must be non-empty for loading and wallet payment.
 * prePayOrder is filled by loadPayInfo and supplies the amount and order id the activity passes to
 * the third-party payments. Results go back through the events in uiChange, except wallet payment,
 * which sends its result over EventBus tagged with the activity's simple class name. After a
 * rating succeeds, closeAfterEvaluation fires orderPaid two seconds later.
 */
package yzcx.fs.rentcar.cn.ui.pay;

import android.app.Application;
import android.databinding.ObservableField;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import io.reactivex.disposables.Disposable;
import me.goldze.mvvmhabit.base.BaseViewModel;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import unnamed.BindingAction;
import unnamed.BindingCommand;
import unnamed.EventBus;
import unnamed.SingleLiveEvent;
import unnamed.RxUtils;
import unnamed.ToastUtils;
import unnamed.OrderApi;
import unnamed.WalletApi;
import unnamed.ApiClient;

import yzcx.fs.rentcar.cn.entity.AliPaySingResp;
import yzcx.fs.rentcar.cn.entity.BaseResp;
import yzcx.fs.rentcar.cn.entity.PrePayOrderResp;
import yzcx.fs.rentcar.cn.entity.WxPaySingResp;

public class PayTripViewModel extends BaseViewModel {

    /**
     * Set by the activity from the intent extra, and used as the order id for loading, wallet
     * payment and rating.
     */
    public ObservableField<String> orderIdField = new ObservableField<>();
    /**
     * Null until loadPayInfo gets a response, and reset to null on error. The activity reads it
     * for WeChat and Alipay payment.
     */
    public ObservableField<PrePayOrderResp> prePayOrder = new ObservableField<>();

    public PayTripUiChange uiChange = new PayTripUiChange();

    public PayTripViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * payInfoLoaded receives a success flag. payTypeSelected and orderPaid carry no value and are
     * only fired with call().
     */
    public class PayTripUiChange {
        SingleLiveEvent payInfoLoaded = new SingleLiveEvent();
        SingleLiveEvent payTypeSelected = new SingleLiveEvent();
        SingleLiveEvent orderPaid = new SingleLiveEvent();
        SingleLiveEvent<AliPaySingResp> aliPayInfo = new SingleLiveEvent<>();
        SingleLiveEvent<WxPaySingResp> wxPayInfo = new SingleLiveEvent<>();
        SingleLiveEvent<Boolean> evaluateResult = new SingleLiveEvent<>();
    }

    /**
     * Only signals the view. The payment method is read from the radio group by the activity, not
     * held here.
     */
    public BindingCommand payCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            uiChange.payTypeSelected.call();
        }
    });

    /**
     * Replaced by a new timer on each closeAfterEvaluation call.
     */
    CountDownTimer countDownTimer;

    public void closeAfterEvaluation() {
        // 2000 ms in total with 1000 ms ticks. Only onFinish acts, so the screen closes about two
        // seconds after the rating is accepted and the finished panel stays visible meanwhile.
        countDownTimer = new CountDownTimer(2000, 1000) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                uiChange.orderPaid.call();
            }
        };
        countDownTimer.start();
    }

    void loadPayInfo() {
        // An empty or null id stops here with a toast, before any dialog or request.
        if (TextUtils.isEmpty(orderIdField.get())) {
            ToastUtils.showShort("未查询到相关订单");
            return;
        }
        // Loads the amount due for the order behind a loading dialog. Whatever data the response
        // carries is stored, even when isSuccess is false, so prePayOrder can end up null. On
        // error, payInfoLoaded gets false and prePayOrder is cleared.
        ApiClient.getInstance().create(OrderApi.class)
                .getOrderPayInfo(orderIdField.get())
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("加载中……");
                    }
                }).subscribe(new Consumer<BaseResp<PrePayOrderResp>>() {
            @Override
            public void accept(BaseResp<PrePayOrderResp> resp) throws Exception {
                uiChange.payInfoLoaded.setValue(resp.isSuccess());
                prePayOrder.set(resp.getData());
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                dismissDialog();
                uiChange.payInfoLoaded.setValue(false);
                prePayOrder.set(null);
            }
        }, new Action() {
            @Override
            public void run() throws Exception {
                dismissDialog();
            }
        });
    }

    /**
     * 支付宝支付
     */
    void payByAlipay(String payType, double money, String orderNo) {
        // Requests signed Alipay parameters for the given pay type, amount and order number.
        // aliPayInfo always receives something: the response data, which is null when the server
        // sends none, or null on error. The activity treats a null as a failed payment.
        ApiClient.getInstance().create(WalletApi.class)
                .alipayRechargeMoney(payType, money, orderNo)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("正在发起支付");
                    }
                }).subscribe(new Consumer<BaseResp<AliPaySingResp>>() {
            @Override
            public void accept(BaseResp<AliPaySingResp> resp) throws Exception {
                //支付宝支付数据
                uiChange.aliPayInfo.setValue(resp.getData());
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                dismissDialog();
                uiChange.aliPayInfo.setValue(null);
            }
        }, new Action() {
            @Override
            public void run() throws Exception {
                dismissDialog();
            }
        });
    }

    /**
     * 微信支付
     */
    void payByWeChat(String payType, double money, String orderNo) {
        // Requests WeChat payment data with the same shape as the Alipay call. wxPayInfo gets the
        // response data or null, and null makes the activity show a failure. No dialog is shown
        // while this request runs.
        ApiClient.getInstance().create(WalletApi.class)
                .weChatRechargeMoney(payType, money, orderNo)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                }).subscribe(new Consumer<BaseResp<WxPaySingResp>>() {
            @Override
            public void accept(BaseResp<WxPaySingResp> resp) throws Exception {
                //微信支付数据
                uiChange.wxPayInfo.setValue(resp.getData());
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                dismissDialog();
                uiChange.wxPayInfo.setValue(null);
            }
        }, new Action() {
            @Override
            public void run() throws Exception {
                dismissDialog();
            }
        });
    }

    /**
     * 钱包支付结束后通过BUS发送结果值，在后续结果显示内可以直接收到该结果信息
     */
    void payByWallet() {
        // An empty order id stops with a toast and sends nothing over the bus.
        if (TextUtils.isEmpty(orderIdField.get())) {
            ToastUtils.showShort("未查询到相关订单");
            return;
        }
        // Pays the order from the wallet behind a dialog. The response's success flag, or false on
        // error, is sent under PayTripActivity's simple class name, which is the tag that activity
        // registers on.
        ApiClient.getInstance().create(WalletApi.class)
                .walletPay(orderIdField.get())
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("支付中");
                    }
                }).subscribe(new Consumer<BaseResp>() {
            @Override
            public void accept(BaseResp resp) throws Exception {
                EventBus.getDefault().send(resp.isSuccess(), PayTripActivity.class.getSimpleName());
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                EventBus.getDefault().send(false, PayTripActivity.class.getSimpleName());
                dismissDialog();
            }
        }, new Action() {
            @Override
            public void run() throws Exception {
                dismissDialog();
            }
        });
    }

    /**
     * evaluation is the rating text chosen in the evaluation sheet. evaluateResult always receives a
     * non-null Boolean, and false on error, because the activity unboxes it.
     */
    void submitEvaluation(String evaluation) {
        // Posts the rating for orderIdField without opening a dialog. A true result makes the
        // activity switch panels and call closeAfterEvaluation.
        ApiClient.getInstance().create(OrderApi.class)
                .upEvaluation(orderIdField.get(), evaluation)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                }).subscribe(new Consumer<BaseResp>() {
            @Override
            public void accept(BaseResp resp) throws Exception {
                uiChange.evaluateResult.setValue(resp.isSuccess());
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                dismissDialog();
                uiChange.evaluateResult.setValue(false);
            }
        }, new Action() {
            @Override
            public void run() throws Exception {
                dismissDialog();
            }
        });
    }

}
