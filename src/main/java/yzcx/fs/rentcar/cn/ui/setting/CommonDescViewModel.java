/*
 * View model for the text description page; all of that page's data arrives through the activity's
 * intent extras instead.
 */
package yzcx.fs.rentcar.cn.ui.setting;

import android.app.Application;
import android.support.annotation.NonNull;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class CommonDescViewModel extends BaseViewModel {
    public CommonDescViewModel(@NonNull Application application) {
        super(application);
    }
}
