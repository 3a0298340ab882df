package yzcx.fs.rentcar.cn.ui.setting;

import android.os.Bundle;

import java.util.Calendar;

import me.goldze.mvvmhabit.base.BaseActivity;

import unnamed.AboutUsBinding;
import unnamed.AppVersion;

import yzcx.fs.rentcar.cn.R;
import yzcx.fs.rentcar.cn.widget.HeadTitleView;

public class AboutUsActivity  extends BaseActivity<AboutUsBinding,AboutUsViewModel> {
    @Override
    public void initData() {
        super.initData();
        binding.headview.setLeftOnClickListener(new HeadTitleView.LeftBackClickListener() {
            @Override
            public void LeftBackOnclick() {
                finish();
            }
        });
        // The year is read each time the page opens, so the line follows the device date rather
        // than a fixed year.
        String copyright = "Copyright©"+ Calendar.getInstance().get(Calendar.YEAR)+ "示例租车 All Rights Reserved \n示例科技集团";
        binding.tvCompty.setText(copyright);
        binding.tvVersionNumber.setText("版本号:  "+ AppVersion.getAppVersionName(this));
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_aboutus;
    }

    @Override
    public int initVariableId() {
        return 19;
    }
}
