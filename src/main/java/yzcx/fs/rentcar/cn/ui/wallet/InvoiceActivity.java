/*
 * Hosts the invoice request form. On setup it has the view model fetch the invoiceable amount,
 * wires the back button and listens for the submit result event to show a message dialog. After a
 * success, dismissing the dialog closes the screen; after a failure, the form stays open so the
 * user can retry.
 */
package yzcx.fs.rentcar.cn.ui.wallet;

import android.app.AlertDialog;
import android.arch.lifecycle.Observer;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;

import me.goldze.mvvmhabit.base.BaseActivity;

import unnamed.InvoiceActivityBinding;

import yzcx.fs.rentcar.cn.R;
import yzcx.fs.rentcar.cn.widget.HeadTitleView;

public class InvoiceActivity extends BaseActivity<InvoiceActivityBinding, InvoiceViewModel> {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_invoice;
    }

    @Override
    public int initVariableId() {
        return 13;
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.checkInvoiceAmount();
        binding.headView.setLeftOnClickListener(new HeadTitleView.LeftBackClickListener() {
            @Override
            public void LeftBackOnclick() {
                InvoiceActivity.this.finish();
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.uiChanges.resultEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean result) {
                showResult(result);
            }
        });
    }

    void showResult(boolean success) {
        String msg = success ? "开票成功" : "开票失败,请重试";
        new AlertDialog.Builder(this)
                .setMessage(msg).setPositiveButton("确定", null)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // However the dialog goes away, by its button or by back, the screen
                        // closes only after a success.
                        if (success) finish();
                    }
                }).show();
    }
}
