/*
 * Shows the detail of one order picked by id. The id comes from the launching intent and is handed
 * to the view model, which starts the detail request, and the header's back button closes the
 * screen.
 */
package yzcx.fs.rentcar.cn.ui.histrip;

import android.os.Bundle;

import me.goldze.mvvmhabit.base.BaseActivity;

import unnamed.FinishOrderDetailBinding;

import yzcx.fs.rentcar.cn.R;
import yzcx.fs.rentcar.cn.widget.HeadTitleView;

public class FinishOrderDetailActivity extends BaseActivity<FinishOrderDetailBinding, FinishOrderDetailViewModel> {

    String orderId = "";

    @Override
    public void initParam() {
        super.initParam();
        // getStringExtra returns null when the caller put no "orderId" extra, which replaces the
        // empty-string default.
        orderId = getIntent().getStringExtra("orderId");
    }

    @Override
    public void initData() {
        super.initData();
        // The id has to be set before loadOrderDetail runs, because that request reads it from
        // this observable field.
        viewModel.orderId.set(orderId);
        viewModel.loadOrderDetail();
        binding.headView.setLeftOnClickListener(new HeadTitleView.LeftBackClickListener() {
            @Override
            public void LeftBackOnclick() {
                finish();
            }
        });
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_finishorderdetail;
    }

    @Override
    public int initVariableId() {

        return 38;
    }
}
