/*
 * Hosts the code-login screen: it inflates activity_fastlogin, binds FastLoginViewModel under
 * variable id 25, and only adds a back-arrow handler that closes the screen; input checks, SMS
 * sending and login all run in the view model.
 */
package yzcx.fs.rentcar.cn.ui.login;

import android.os.Bundle;

import me.goldze.mvvmhabit.base.BaseActivity;

import unnamed.FastLoginBinding;

import yzcx.fs.rentcar.cn.R;
import yzcx.fs.rentcar.cn.widget.HeadTitleView;

public class FastLoginActivity extends BaseActivity<FastLoginBinding, FastLoginViewModel> {

    @Override
    public void initData() {
        super.initData();

        binding.headView.setLeftOnClickListener(new HeadTitleView.LeftBackClickListener() {
            @Override
            public void LeftBackOnclick() {
                FastLoginActivity.this.finish();
            }
        });
    }

    @Override
    public int initContentView(Bundle bundle) {
        return R.layout.activity_fastlogin;
    }

    @Override
    public int initVariableId() {
        // data-binding variable id of the view model
        return 25;
    }
}
