/*
 * Empty view model for the traffic screen; it only passes the Application to BaseViewModel.
 */
package yzcx.fs.rentcar.cn.ui.traffic;

import android.app.Application;
import android.support.annotation.NonNull;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class TrafficeViewModel extends BaseViewModel {
    public TrafficeViewModel(@NonNull Application application) {
        super(application);
    }
}
