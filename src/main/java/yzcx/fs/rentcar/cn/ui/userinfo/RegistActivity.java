/*
 * Hosts the registration screen with RegistViewModel bound to its layout. Besides giving the base
 * activity its layout and binding variable id, the only wiring here makes the title bar's back
 * button close the screen.
 */
package yzcx.fs.rentcar.cn.ui.userinfo;

import android.os.Bundle;

import me.goldze.mvvmhabit.base.BaseActivity;

import unnamed.RegisterBinding;

import yzcx.fs.rentcar.cn.R;
import yzcx.fs.rentcar.cn.widget.HeadTitleView;

public class RegistActivity extends BaseActivity<RegisterBinding, RegistViewModel> {

    @Override
    public int initContentView(Bundle bundle) {
        return R.layout.activity_register;
    }

    @Override
    public int initVariableId() {
        // data binding variable id of the view model
        return 23;
    }

    @Override
    public void initData() {
        super.initData();
        binding.headView.setLeftOnClickListener(new HeadTitleView.LeftBackClickListener() {
            @Override
            public void LeftBackOnclick() {
                RegistActivity.this.finish();
            }
        });
    }
}
