/*
 * Shows the traffic message layout and only wires the header's back button to close the screen.
 */
package yzcx.fs.rentcar.cn.ui.traffic;

import android.os.Bundle;

import me.goldze.mvvmhabit.base.BaseActivity;

import unnamed.TrafficeMsgBinding;

import yzcx.fs.rentcar.cn.R;

public class TrafficeActivity extends BaseActivity<TrafficeMsgBinding,TrafficeViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_trafficemsg;
    }

    @Override
    public int initVariableId() {
        return 6;
    }

    @Override
    public void initData() {
        super.initData();
        // The header's left button finishes this screen.
        binding.headView.setLeftOnClickListener(() -> finish());
    }
}
