/*
 * Notice page: it only sets up the header back button to close itself and reads nothing from the
 * intent. Its view model supplies the commands that open each notice.
 */
package yzcx.fs.rentcar.cn.ui.setting;

import android.os.Bundle;

import me.goldze.mvvmhabit.base.BaseActivity;

import unnamed.UserNoticeBinding;

import yzcx.fs.rentcar.cn.R;
import yzcx.fs.rentcar.cn.widget.HeadTitleView;

public class UserNoticeActivity extends BaseActivity<UserNoticeBinding, UserNoticeViewModel> {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_usernotice;
    }

    @Override
    public int initVariableId() {
        return 2;
    }
    @Override
    public void initData() {
        super.initData();
        binding.headView.setLeftOnClickListener(new HeadTitleView.LeftBackClickListener() {
            @Override
            public void LeftBackOnclick() {
                finish();
            }
        });
    }
}
