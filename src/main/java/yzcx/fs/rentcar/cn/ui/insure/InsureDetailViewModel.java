/*
 * Empty view model for the insurance list screen; it only passes the application to its base
 * class.
 */
package yzcx.fs.rentcar.cn.ui.insure;

import android.app.Application;
import android.support.annotation.NonNull;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class InsureDetailViewModel extends BaseViewModel {
    public InsureDetailViewModel(@NonNull Application application) {
        super(application);
    }
}
