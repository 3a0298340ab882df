/*
 * Shows the identity authentication screen by inflating activity_authentication through the MVVM
 * base activity, which pairs it with AuthenticationViewModel. The only behavior added here is
 * closing the screen when the header's back button is tapped.
 */
package yzcx.fs.rentcar.cn.ui.authentication;

import android.os.Bundle;

import me.goldze.mvvmhabit.base.BaseActivity;

import unnamed.AuthenticationBinding;

import yzcx.fs.rentcar.cn.R;
import yzcx.fs.rentcar.cn.widget.HeadTitleView;

/**
 * 身份认证页面
 */
public class AuthenticationActivity extends BaseActivity<AuthenticationBinding, AuthenticationViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_authentication;
    }

    @Override
    public int initVariableId() {
        return 7;
    }

    @Override
    public void initData() {
        super.initData();
        binding.headview.setLeftOnClickListener(new HeadTitleView.LeftBackClickListener() {
            @Override
            public void LeftBackOnclick() {
                finish();
            }
        });
    }
}
