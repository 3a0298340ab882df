/*
 * Loads the user's wallet into an observable field and offers commands that open the recharge,
 * deposit, transaction history and invoice screens. The activity calls requestWallet on each
 * resume. The deposit command reads the loaded wallet to choose between a toast and opening the
 * recharge screen with the required amount, and it does nothing until a wallet is loaded.
 */
package yzcx.fs.rentcar.cn.ui.wallet;

import android.app.Application;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.support.annotation.NonNull;

import io.reactivex.disposables.Disposable;
import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.ApiClient;
import unnamed.BindingAction;
import unnamed.BindingCommand;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import unnamed.RxUtils;
import unnamed.ToastUtils;
import unnamed.WalletApi;

import yzcx.fs.rentcar.cn.entity.BaseResp;
import yzcx.fs.rentcar.cn.entity.WalletResp;
import yzcx.fs.rentcar.cn.ui.pay.RechargeActivity;

public class WalletViewModel extends BaseViewModel {
    public ObservableField<WalletResp> wallet = new ObservableField<>();
    /**
     * Mirrors whether the last wallet response reported success and is false after a request
     * error; it is not derived from the deposit amount.
     */
    public ObservableField<Boolean> hasDeposit = new ObservableField<>();
    //充值
    public BindingCommand rechargeCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Opens the recharge screen without extras, unlike the deposit command.
            startActivity(RechargeActivity.class);
        }
    });
    //缴纳押金command
    public BindingCommand depositCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Does nothing until wallet is loaded. The deposit counts as paid when it is at least
            // the required amount, e.g. a deposit of 500 against 500 needed shows the toast.
            if (wallet.get() == null)
                return;
            if (wallet.get().getDeposit() >= wallet.get().getNeedMoney())
                ToastUtils.showShort("您已缴纳押金！");
            else {
                // The recharge screen gets the page title under PAGETITLE and the amount under
                // DepoistMoney; the full getNeedMoney value is passed, not its difference from the
                // current deposit.
                Bundle bundle = new Bundle();
                bundle.putString("PAGETITLE", "缴纳押金");
                bundle.putDouble("DepoistMoney", wallet.get().getNeedMoney());
                startActivity(RechargeActivity.class, bundle);
            }
        }
    });
    //交易流水command
    public BindingCommand costFlowCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            startActivity(CostFlowActivity.class);
        }
    });
    //开发票command
    public BindingCommand invoiceCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            startActivity(InvoiceActivity.class);
        }
    });

    public WalletViewModel(@NonNull Application application) {
        super(application);
    }

    //获取钱包信息
    void requestWallet() {
        // Runs on every resume, so wallet and hasDeposit are replaced each time; the loading
        // dialog opens on subscribe and closes in the error consumer or the completion action.
        ApiClient.getInstance().create(WalletApi.class)
                .getUserWallet()
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("加载中……");
                    }
                })
                .subscribe(new Consumer<BaseResp<WalletResp>>() {
                               @Override
                               public void accept(BaseResp<WalletResp> response) throws Exception {
                                   // Stored whether or not the response is a success, so wallet
                                   // takes whatever getData returns; if that is null the deposit
                                   // command does nothing.
                                   wallet.set(response.getData());
                                   hasDeposit.set(response.isSuccess());
                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // After an error, wallet keeps its last value and only hasDeposit
                                // is cleared.
                                ToastUtils.showShort("获取失败！");
                                hasDeposit.set(false);
                                dismissDialog();
                            }
                        }
                        , new Action() {
                            @Override
                            public void run() throws Exception {
                                dismissDialog();
                            }
                        });
    }
}
