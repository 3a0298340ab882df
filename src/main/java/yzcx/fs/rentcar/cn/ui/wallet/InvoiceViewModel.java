/*
 * Backs the invoice form: it loads how much may be invoiced, checks the user's input against that
 * amount and submits the invoice details. checkInvoiceAmount has to succeed before a submit can
 * pass, since checkInput compares the typed amount with the loaded limit. The submit command runs
 * checkInput and calls submitInvoice only when every check passes. submitInvoice sends the form
 * fields as a string map and reports the outcome through a result event that the activity
 * observes.
 */
package yzcx.fs.rentcar.cn.ui.wallet;

import android.app.Application;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import java.util.HashMap;

import io.reactivex.disposables.Disposable;
import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.ApiClient;
import unnamed.BindingAction;
import unnamed.BindingCommand;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import unnamed.RxUtils;
import unnamed.SingleLiveEvent;
import unnamed.ToastUtils;
import unnamed.WalletApi;

import yzcx.fs.rentcar.cn.entity.BaseResp;
import yzcx.fs.rentcar.cn.entity.InvoiceInputEntity;

public class InvoiceViewModel extends BaseViewModel {

    public InvoiceViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Null until checkInvoiceAmount succeeds. checkInput refuses to submit while it is null.
     */
    public ObservableField<Double> invoiceableAmount = new ObservableField<>();
    /**
     * Starts with a fresh entry, so invoiceInput.get() returns an object from the start; the
     * form's fields are read from it at submit time.
     */
    public ObservableField<InvoiceInputEntity> invoiceInput = new ObservableField<>(new InvoiceInputEntity());
    InvoiceUiChanges uiChanges = new InvoiceUiChanges();

    public class InvoiceUiChanges {
        /**
         * Fed only by submitInvoice: true for a successful response, false for a request error.
         */
        SingleLiveEvent<Boolean> resultEvent = new SingleLiveEvent<>();
    }

    public BindingCommand submitCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if (checkInput()) submitInvoice();
        }
    });

    boolean checkInput() {
        // Checks run in a fixed order and stop at the first failure, each with its own toast:
        // missing amount, unparsable amount, amount over the limit, then missing PurName.
        if (TextUtils.isEmpty(invoiceInput.get().getActualAmount())) {
            ToastUtils.showShort("请输入开票金额");
            return false;
        }
        // The amount must be numeric text; anything else, such as a lone ".", counts as no amount.
        double invoiceAmount;
        try {
            invoiceAmount = Double.parseDouble(invoiceInput.get().getActualAmount());
        } catch (NumberFormatException e) {
            ToastUtils.showShort("请输入开票金额");
            return false;
        }
        // Only a strictly larger amount is rejected. With a limit of 100.0, "100" passes and
        // "100.01" is refused. An invoiceable amount that has not loaded refuses any amount.
        if (invoiceableAmount.get() == null || invoiceableAmount.get() < invoiceAmount) {
            ToastUtils.showShort("开票金额不能大于可开票金额");
            return false;
        }
        if (TextUtils.isEmpty(invoiceInput.get().getPurName())) {
            ToastUtils.showShort("请输入发票抬头");
            return false;
        }
        return true;
    }

    void checkInvoiceAmount() {
        // A failed response shows its message and leaves invoiceableAmount as it was; the loading
        // dialog opens on subscribe and closes in either the error consumer or the completion
        // action.
        ApiClient.getInstance().create(WalletApi.class)
                .CheckInvoiceAmount()
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog();
                    }
                })//请求开始，显示对话款
                .subscribe(new Consumer<BaseResp<Double>>() {
                               @Override
                               public void accept(BaseResp<Double> response) throws Exception {
                                   if (response.isSuccess()) {
                                       invoiceableAmount.set(response.getData());
                                   } else {
                                       ToastUtils.showShort(response.getMessage());
                                   }
                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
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

    void submitInvoice() {
        // Every field except PurName is written as "" + value, so each becomes a String and a null
        // field is sent as the text "null". PurName goes in as it is, and checkInput has already
        // made sure it is not empty. ActualAmount is sent as typed, e.g. "100", not as the parsed
        // double.
        HashMap invoice = new HashMap<>();
        invoice.put("InvoiceCode", "" + invoiceInput.get().getInvoiceCode());
        invoice.put("InvoiceNumber", "" + invoiceInput.get().getInvoiceNumber());
        invoice.put("BillingDate", "" + invoiceInput.get().getBillingDate());
        invoice.put("PurName", invoiceInput.get().getPurName());
        invoice.put("PurIdentifier", "" + invoiceInput.get().getPurIdentifier());
        invoice.put("PurAddress", "" + invoiceInput.get().getPurAddress());
        invoice.put("PurTel", "" + invoiceInput.get().getPurTel());
        invoice.put("PurBank", "" + invoiceInput.get().getPurBank());
        invoice.put("PurAccount", "" + invoiceInput.get().getPurAccount());
        invoice.put("ActualAmount", "" + invoiceInput.get().getActualAmount());
        ApiClient.getInstance().create(WalletApi.class)
                .getInvoiceDetail(invoice)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("提交开票信息");
                    }
                })//请求开始，显示对话款
                .subscribe(new Consumer<BaseResp>() {
                               @Override
                               public void accept(BaseResp response) throws Exception {
                                   if (response.isSuccess()) {
                                       // Inside this branch isSuccess() is true, so the event
                                       // carries true here.
                                       uiChanges.resultEvent.setValue(response.isSuccess());
                                   } else {
                                       // A failed response sends no event, so no result dialog
                                       // appears; only the toast shows.
                                       ToastUtils.showShort(response.getMessage());
                                   }
                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                dismissDialog();
                                // A request error shows the failure dialog, which leaves the form
                                // open.
                                uiChanges.resultEvent.setValue(false);
                            }
                        }
                        , new Action() {
                            @Override
                            public void run() throws Exception {
                                // Closes the dialog after any response, successful or not; the
                                // error consumer does the same when the request fails.
                                dismissDialog();
                            }
                        });
    }
}
