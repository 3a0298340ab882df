/*
 * Feedback page whose submit action ends in a thank-you dialog. The view model's submit command
 * fires a one-shot event, initViewObservable observes it, and showThanksDialog shows a dialog
 * whose confirm button closes the page.
 */
package yzcx.fs.rentcar.cn.ui.setting;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import me.goldze.mvvmhabit.base.BaseActivity;

import unnamed.DialogHelper;
import unnamed.FeedbackActivityBinding;

import yzcx.fs.rentcar.cn.R;
import yzcx.fs.rentcar.cn.widget.HeadTitleView;

public class FeedBackActivity  extends BaseActivity<FeedbackActivityBinding,FeedBackViewModel> {
    /**
     * Built on first use and then kept, so repeated submits reuse one dialog.
     */
    MaterialDialog thanksDialog;

    @Override
    public void initData() {
        super.initData();
        binding.headView.setLeftOnClickListener(new HeadTitleView.LeftBackClickListener() {
            @Override
            public void LeftBackOnclick() {
                finish();
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        //提交反馈
        viewModel.uiEvents.showDialogEvent.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                showThanksDialog();
            }
        });



    }
    void showThanksDialog(){
        if(thanksDialog == null){
            // Touches outside do not dismiss the dialog. Confirming finishes the activity, so
            // leaving through the dialog also leaves the page.
            thanksDialog = DialogHelper.showBasicDialogNoCancel(this,"提示","您的宝贵建议是我们最大的动力！")
                    .canceledOnTouchOutside(false)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            finish();
                        }
                    })
                    .build();
        }
        thanksDialog.show();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_feedback;
    }

    @Override
    public int initVariableId() {
        return 29;
    }
}
