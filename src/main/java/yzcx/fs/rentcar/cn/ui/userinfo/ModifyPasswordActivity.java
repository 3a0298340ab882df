/*
 * Hosts the change-password form. It reads the phone number from the "telphone" extra and puts it
 * into the view model's phone field; validation, SMS code and submit logic are all in
 * ModifyPasswordViewModel.
 */
package yzcx.fs.rentcar.cn.ui.userinfo;

import android.os.Bundle;

import me.goldze.mvvmhabit.base.BaseActivity;

import unnamed.ModifyPasswordBinding;

import yzcx.fs.rentcar.cn.R;

public class ModifyPasswordActivity extends BaseActivity<ModifyPasswordBinding, ModifyPasswordViewModel> {

    public String telPhone;

    @Override
    public void initParam() {
        super.initParam();
        telPhone = getIntent().getStringExtra("telphone");
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.phone.set(telPhone);
    }

    @Override
    public int initContentView(Bundle bundle) {
        return R.layout.activity_modifypassword;
    }

    @Override
    public int initVariableId() {
        // data binding variable id of the view model
        return 14;
    }
}
