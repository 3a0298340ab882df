/*
 * Shows the user's wallet and closes on the header's back button; the data itself comes from the
 * view model.
 */
package yzcx.fs.rentcar.cn.ui.wallet;

import android.os.Bundle;

import me.goldze.mvvmhabit.base.BaseActivity;

import unnamed.WalletActivityBinding;

import yzcx.fs.rentcar.cn.R;
import yzcx.fs.rentcar.cn.widget.HeadTitleView;

public class WalletActivity extends BaseActivity<WalletActivityBinding, WalletViewModel> {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_wallet;
    }

    @Override
    public int initVariableId() {
        return 12;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching in onResume rather than initData reloads the wallet each time the screen
        // returns to the front, e.g. after a recharge screen opened from it closes.
        viewModel.requestWallet();
    }

    @Override
    public void initData() {
        super.initData();
        binding.headTitleView.setLeftOnClickListener(new HeadTitleView.LeftBackClickListener() {
            @Override
            public void LeftBackOnclick() {
                WalletActivity.this.finish();
            }
        });
    }
}
