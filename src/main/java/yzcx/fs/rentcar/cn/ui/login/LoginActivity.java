/*
 * Hosts the password-login screen: it inflates activity_login, binds LoginViewModel under variable
 * id 20, and closes itself from the header's back arrow; validation and the login request live in
 * the view model.
 */
package yzcx.fs.rentcar.cn.ui.login;

import android.os.Bundle;

import me.goldze.mvvmhabit.base.BaseActivity;

import unnamed.LoginActivityBinding;

import yzcx.fs.rentcar.cn.R;
import yzcx.fs.rentcar.cn.widget.HeadTitleView;

public class LoginActivity extends BaseActivity<LoginActivityBinding, LoginViewModel> {

    /**
     * Only defers to the base class; this screen reads no intent extras.
     */
    @Override
    public void initParam() {
        super.initParam();
    }

    @Override
    public void initData() {
        super.initData();

        binding.headView.setLeftOnClickListener(new HeadTitleView.LeftBackClickListener() {
            @Override
            public void LeftBackOnclick() {
                LoginActivity.this.finish();
            }
        });
    }

    @Override
    public int initContentView(Bundle bundle) {
        return R.layout.activity_login;
    }

    @Override
    public int initVariableId() {
        // data-binding variable id of the view model
        return 20;
    }
}
