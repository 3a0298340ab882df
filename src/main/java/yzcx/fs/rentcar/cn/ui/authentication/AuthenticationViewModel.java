/*
 * Backs the authentication screen with two click commands, each opening its own capture screen:
 * one starts FaceIdReadIdCardActivity for the ID card and the other FaceIdReadDriverCardActivity
 * for the driving licence. The view model keeps no state; the commands only start those
 * activities.
 */
package yzcx.fs.rentcar.cn.ui.authentication;

import android.app.Application;
import android.support.annotation.NonNull;

import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.BindingAction;
import unnamed.BindingCommand;

/**
 * 身份认证
 */
public class AuthenticationViewModel extends BaseViewModel {
    public AuthenticationViewModel(@NonNull Application application) {
        super(application);
    }

    //身份证认证点击事件
    public BindingCommand idCardCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            startActivity(FaceIdReadIdCardActivity.class);

        }
    });
    //驾驶证认证点击事件
    public BindingCommand driverCardCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            startActivity(FaceIdReadDriverCardActivity.class);
        }
    });
}
