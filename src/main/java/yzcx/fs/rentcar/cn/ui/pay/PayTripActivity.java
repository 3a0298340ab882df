/*
 * Screen where a finished trip's order is paid and then rated. The order id comes from the intent
 * and is handed to PayTripViewModel, which loads the payment info. When the pay command fires, the
 * checked radio button picks wallet, WeChat or Alipay payment. WeChat and Alipay signing data come
 * back through uiChange and start the matching payment launcher; wallet results arrive over
 * EventBus. A successful payment opens a bottom-sheet rating dialog. Once a rating is accepted,
 * the view model's timer fires orderPaid, which finishes the screen.
 */
package yzcx.fs.rentcar.cn.ui.pay;

import android.app.AlertDialog;
import android.arch.lifecycle.Observer;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import me.goldze.mvvmhabit.base.BaseActivity;

import unnamed.ValueCallback;
import unnamed.EventBus;
import unnamed.ToastUtils;
import unnamed.AlipayManager;
import unnamed.PayTripBinding;

import yzcx.fs.rentcar.cn.R;
import yzcx.fs.rentcar.cn.entity.AliPaySingResp;
import yzcx.fs.rentcar.cn.entity.WxPaySingResp;
import yzcx.fs.rentcar.cn.widget.HeadTitleView;
import app.rentcar.cn.wxapi.WxPayLauncher;

/**
 * 行程完结后的支付
 */
public class PayTripActivity extends BaseActivity<PayTripBinding, PayTripViewModel> {

    /**
     * Created lazily by showEvaluateBottomDialog and then reused. The two layouts are panels
     * inside it, so they stay null until the sheet is first built.
     */
    BottomSheetDialog bottomSheetDialog;
    LinearLayout llWaitEval, llEvaluteFinsh;

    @Override
    public void initParam() {
        super.initParam();
        orderId = getIntent().getStringExtra("orderId");
    }

    String orderId;

    @Override
    public int initVariableId() {
        return 18;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_paytrip;
    }

    @Override
    public void initData() {
        super.initData();
        // The id must reach the view model before loadPayInfo runs, since an empty id makes it
        // stop with a toast.
        viewModel.orderIdField.set(orderId);
        viewModel.loadPayInfo();

        binding.head.setLeftOnClickListener(new HeadTitleView.LeftBackClickListener() {
            @Override
            public void LeftBackOnclick() {
                finish();
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Fired by payCommand, and the method is chosen from the radio group at that moment. If
        // none of the three listed buttons is checked, nothing happens. The WeChat and Alipay
        // branches read prePayOrder, so they need loadPayInfo to have stored a non-null order
        // first.
        viewModel.uiChange.payTypeSelected.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                switch (binding.rgPayWay.getCheckedRadioButtonId()) {
                    case R.id.rb_walletPay:
                        viewModel.payByWallet();
                        break;
                    case R.id.rb_wxPay:
                        viewModel.payByWeChat("DD", viewModel.prePayOrder.get().getOrderMoney(), viewModel.prePayOrder.get().getOrderId());
                        break;

                    case R.id.rb_aliPay:
                        viewModel.payByAlipay("DD", viewModel.prePayOrder.get().getOrderMoney(), viewModel.prePayOrder.get().getOrderId());
                        break;
                }
            }
        });
        // A null value means the signing request gave no data or failed, so the failure dialog is
        // shown. Otherwise the signed parameters go to the Alipay wrapper.
        viewModel.uiChange.aliPayInfo.observe(this, new Observer<AliPaySingResp>() {
            @Override
            public void onChanged(@Nullable AliPaySingResp aliPaySingResp) {
                if (aliPaySingResp != null) {
                    AlipayManager alipayManager = new AlipayManager(PayTripActivity.this);
                    alipayManager.aliPay(aliPaySingResp.getParms());
                } else
                    showResult(false);
            }
        });
        // Same rule as Alipay: null shows the failure dialog, and data starts the WeChat launcher.
        viewModel.uiChange.wxPayInfo.observe(this, new Observer<WxPaySingResp>() {
            @Override
            public void onChanged(@Nullable WxPaySingResp wxPaySingResp) {
                if (wxPaySingResp != null) {
                    WxPayLauncher wxPayLauncher = new WxPayLauncher(PayTripActivity.this, wxPaySingResp);
                    wxPayLauncher.startWxPay();
                } else showResult(false);
            }
        });

        // Only true swaps the waiting panel for the finished panel and starts the close timer. The
        // panels exist here because ratings can only be submitted from the already-built sheet.
        // False leaves the sheet as it is, so another rating can be tried.
        viewModel.uiChange.evaluateResult.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                if (aBoolean) {
                    //评价提交完成
                    llWaitEval.setVisibility(View.GONE);
                    llEvaluteFinsh.setVisibility(View.VISIBLE);
                    viewModel.closeAfterEvaluation();
                }
            }
        });

        // Fired by the view model's timer after a rating succeeds, and closes the screen.
        viewModel.uiChange.orderPaid.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                finish();
            }
        });

        // payByWallet sends its outcome under this tag. The result is toasted, and a success opens
        // the rating sheet.
        EventBus.getDefault().register(this, PayTripActivity.class.getSimpleName(), Boolean.class, new ValueCallback<Boolean>() {
            @Override
            public void call(final Boolean success) {
                ToastUtils.showShort(success ? "支付成功" : "支付失败");
                if (success) showEvaluateBottomDialog();
            }
        });

        // Results sent under this numeric key get the same handling as wallet results: toast, and
        // on success the rating sheet.
        EventBus.getDefault().register(this, 320120, Boolean.class, new ValueCallback<Boolean>() {
            @Override
            public void call(Boolean success) {
                ToastUtils.showShort(success ? "支付成功" : "支付失败");
                if (success) showEvaluateBottomDialog();
            }
        });
    }

    /**
     * Shows the outcome in an alert. For a success, the rating sheet opens once the alert is
     * dismissed, by the button or any other way.
     */
    void showResult(final boolean success) {
        String message = success ? "支付成功" : "支付失败";
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton("确定", null)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        if (success)
                            showEvaluateBottomDialog();
                    }
                }).show();
    }

    /**
     * Builds the sheet on the first call and reuses it afterwards. Each face icon submits its
     * rating through the view model. Touching outside does not dismiss the sheet, but cancelling
     * it, for example with Back, finishes the activity. The isFinishing check keeps the sheet from
     * being shown on an activity that is already closing.
     */
    void showEvaluateBottomDialog() {
        if (bottomSheetDialog == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_evaluate, null);
            ImageView ev_prefect = view.findViewById(R.id.img_evalPrefect);
            ImageView ev_bad = view.findViewById(R.id.img_evalBad);
            llWaitEval = view.findViewById(R.id.ll_waitEvaluate);
            llEvaluteFinsh = view.findViewById(R.id.ll_evaluateFinsh);

            ev_prefect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //"好评"
                    viewModel.submitEvaluation("好");
                }
            });
            ev_bad.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //"差评"
                    viewModel.submitEvaluation("差");
                }
            });

            bottomSheetDialog = new BottomSheetDialog(this);
            bottomSheetDialog.setContentView(view);
            /**
             * 设置背景全透明
             */
            bottomSheetDialog.getDelegate().findViewById(R.id.design_bottom_sheet).setBackgroundColor(getResources().getColor(android.R.color.transparent));
            bottomSheetDialog.setCanceledOnTouchOutside(false);
            bottomSheetDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    finish();
                }
            });
        }
        if (!isFinishing())
            bottomSheetDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the sheet from outliving the activity's window.
        if (bottomSheetDialog != null) {
            bottomSheetDialog.dismiss();
        }
    }
}
