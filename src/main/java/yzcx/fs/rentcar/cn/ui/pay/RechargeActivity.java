/*
 * Lets the user pay money through Alipay or WeChat, either picking an amount from a grid or paying
 * one fixed amount taken from the intent. initParam reads the intent and picks the mode, and
 * initData shapes the screen for that mode and registers two EventBus callbacks that toast the
 * outcome and close on success. initViewObservable reacts to the view model's recharge trigger by
 * reading the checked pay method and asking the view model for a signed order. It then hands each
 * returned order to that SDK's launcher. rechargeMoney is shared state, written by the grid click
 * listener and read by the trigger observer.
 */
package yzcx.fs.rentcar.cn.ui.pay;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;

import me.goldze.mvvmhabit.base.BaseActivity;

import unnamed.EventBus;
import unnamed.RechargeAdapter;
import unnamed.RechargeBinding;
import unnamed.AlipayManager;
import unnamed.ToastUtils;
import unnamed.ValueCallback;

import yzcx.fs.rentcar.cn.R;
import yzcx.fs.rentcar.cn.entity.AliPaySingResp;
import yzcx.fs.rentcar.cn.entity.WxPaySingResp;
import yzcx.fs.rentcar.cn.widget.HeadTitleView;
import app.rentcar.cn.wxapi.WxPayLauncher;

public class RechargeActivity extends BaseActivity<RechargeBinding, RechargeViewModel>
{
    /**
     * Shown as the header text only in fixed-amount mode.
     */
    String mTitleText;
    double needRechargeMoeny;
    /**
     * rechargType and rechargeMoney keep these grid-mode defaults unless initParam finds a
     * positive amount in the intent.
     */
    String rechargType = "YE";
    String body = "钱包充值";
    double rechargeMoney = 0;
    /**
     * Grid amounts; a clicked grid position indexes straight into this array.
     */
    int [] dataList= {50,100,200,500,1000,2000};
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_recharge;
    }

    @Override
    public int initVariableId() {
        return 15;
    }

    @Override
    public void initParam() {
        super.initParam();

        mTitleText = getIntent().getStringExtra("PAGETITLE");
        // A missing extra yields 0, which keeps the screen in grid mode.
        needRechargeMoeny = getIntent().getDoubleExtra("DepoistMoney",0);
        // Preselects the first entry, so a trigger with no grid click charges 50.
        rechargeMoney = dataList[0];
        // Any positive amount, for example 300.0, switches the type to "YJ" and makes
        // rechargeMoney 300.0.
        if(needRechargeMoeny > 0)
        {
            rechargType = "YJ";
            body = "缴纳租车押金";
            rechargeMoney = needRechargeMoeny;
        }
    }

    @Override
    public void initData() {
        super.initData();


        if(needRechargeMoeny > 0){
            binding.headTitleView.setCenterText(mTitleText);
            // With the grid hidden nothing can change rechargeMoney, so the intent amount is what
            // gets charged.
            binding.amountGrid.setVisibility(View.GONE);
            binding.rechargeMoneyText.setVisibility(View.VISIBLE);
            binding.rechargeTipsText.setText("押金可退");
            binding.rechargeMoneyText.setText("押金金额: " + needRechargeMoeny+ "元");
        }
        else {
            // Declared final so the click listener below can update its selection.
            final RechargeAdapter adapter = new RechargeAdapter(this,dataList);
            binding.amountGrid.setAdapter(adapter);
            binding.amountGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Tapping the third cell (position 2) sets rechargeMoney to 200.
                    rechargeMoney = dataList[position];
                    adapter.setSelection(position);
                    // Redraws the grid so the new selection highlight shows.
                    adapter.notifyDataSetInvalidated();
                }
            });
        }

        binding.headTitleView.setLeftOnClickListener(new HeadTitleView.LeftBackClickListener() {
            @Override
            public void LeftBackOnclick() {
                finish();
            }
        });

        // Keyed by the simple class name; the callback toasts success or failure and closes the
        // screen only when the value is true.
        EventBus.getDefault().register(this,RechargeActivity.class.getSimpleName(),Boolean.class,new ValueCallback<Boolean>() {
            @Override
            public void call(Boolean success) {
                ToastUtils.showShort(success?"支付成功":"支付失败");
                if(success){
                    finish();
                }
            }
        });
        // 微信支付结果通知
        EventBus.getDefault().register(this, 320120, Boolean.class,new ValueCallback<Boolean>() {
            @Override
            public void call(Boolean success) {
                ToastUtils.showShort(success?"支付成功":"支付失败");
                if(success){
                    finish();
                }
            }
        });
    }

    @Override
    public void initViewObservable() {

        super.initViewObservable();


        viewModel.payData.rechargeTrigger.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                // A zero or negative amount stops here, before any request is made.
                if(rechargeMoney <= 0){
                    ToastUtils.showShort("充值金额不能小于0");
                    return;
                }
                // With no radio button checked the group returns -1, which matches no case, so
                // nothing is requested.
                switch (binding.payMethodGroup.getCheckedRadioButtonId()){
                    case R.id.rb_aliPay:
                        viewModel.alipayRecharge(rechargType,rechargeMoney,"");
                        break;
                    case R.id.rb_wxPay:
                        viewModel.wxPayRecharge(rechargType,rechargeMoney,"");
                        break;
                }
            }
        });

        viewModel.payData.aliPayResult.observe(this, new Observer<AliPaySingResp>() {
            @Override
            public void onChanged(@Nullable AliPaySingResp aliPaySingResp) {
                // Null is what the view model posts on a request error, and also when a response
                // carries no data.
                if(aliPaySingResp == null){
                    ToastUtils.showShort("支付失败，请重试");
                }
                else {
                    // A new AlipayManager bound to this activity receives the signed parameters
                    // from getParms.
                    AlipayManager aliPay = new AlipayManager(RechargeActivity.this);
                    aliPay.aliPay(aliPaySingResp.getParms());
                }
            }
        });

        viewModel.payData.wxPayResult.observe(this, new Observer<WxPaySingResp>() {
            @Override
            public void onChanged(@Nullable WxPaySingResp wxPaySingResp) {
                if(wxPaySingResp == null){
                    ToastUtils.showShort("支付失败，请重试");
                }
                else {
                    // A new launcher is built from this activity and the whole signed response.
                    WxPayLauncher wx = new WxPayLauncher(RechargeActivity.this,wxPaySingResp);
                    wx.startWxPay();
                }
            }
        });
    }
}
