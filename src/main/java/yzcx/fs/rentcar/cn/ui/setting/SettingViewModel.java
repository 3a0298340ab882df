/*
 * Commands behind the settings entries, each opening another page. The two text pages go to
 * CommonDescActivity with a bundle whose keys must match the ones that activity reads in
 * initParam: PAGETITLE, TopDescr, Titles and Contents.
 */
package yzcx.fs.rentcar.cn.ui.setting;

import android.app.Application;
import android.os.Bundle;
import android.support.annotation.NonNull;

import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.BindingAction;
import unnamed.BindingCommand;

import yzcx.fs.rentcar.cn.R;

public class SettingViewModel extends BaseViewModel {
    public SettingViewModel(@NonNull Application application) {
        super(application);
    }

    public BindingCommand userNoticeCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Opens the notice page, whose own view model holds the agreement and policy commands.
            startActivity(UserNoticeActivity.class);
        }
    });
    //计费说明
    public BindingCommand priceDescCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            bundle.putString("PAGETITLE", "计价说明");
            // An empty description makes CommonDescActivity hide its top text view.
            bundle.putString("TopDescr", "");
            // No titles are sent, so the list is built from the valuation contents alone.
            bundle.putStringArray("Titles",null);
            bundle.putStringArray("Contents", getApplication().getResources().getStringArray(R.array.valuations));
            startActivity(CommonDescActivity.class,bundle);
        }
    });
    //常见问题
    public BindingCommand commonProblemCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            bundle.putString("PAGETITLE", "常见问题");
            bundle.putString("TopDescr", "");
            // Question titles and their answers come from two arrays and are handed to the list
            // adapter together.
            bundle.putStringArray("Titles", getApplication().getResources().getStringArray(R.array.common_problem));
            bundle.putStringArray("Contents", getApplication().getResources().getStringArray(R.array.common_problem_desc));
            startActivity(CommonDescActivity.class,bundle);
        }
    });
    //关于我们
    public BindingCommand  aboutUsCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            startActivity(AboutUsActivity.class);
        }
    });
    //用户反馈
    public BindingCommand  feedBackCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            startActivity(FeedBackActivity.class);
        }
    });


}
