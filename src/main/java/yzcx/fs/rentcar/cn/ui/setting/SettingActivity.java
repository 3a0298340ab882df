/*
 * Settings screen: a back button that closes it and a label showing the app's version name. The
 * navigation commands it offers are defined in SettingViewModel.
 */
package yzcx.fs.rentcar.cn.ui.setting;

import android.os.Bundle;

import me.goldze.mvvmhabit.base.BaseActivity;

import unnamed.AppVersion;
import unnamed.SettingBinding;

import yzcx.fs.rentcar.cn.R;
import yzcx.fs.rentcar.cn.widget.HeadTitleView;

public class SettingActivity extends BaseActivity<SettingBinding, SettingViewModel> {

    @Override
    public void initData() {
        super.initData();
        binding.headView.setLeftOnClickListener(new HeadTitleView.LeftBackClickListener() {
            @Override
            public void LeftBackOnclick() {
                finish();
            }
        });
        // The version name is looked up each time the page opens.
        binding.appVersionText.setText(AppVersion.getAppVersionName(this));
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_setting;
    }

    @Override
    public int initVariableId() {
        return 35;
    }
}
