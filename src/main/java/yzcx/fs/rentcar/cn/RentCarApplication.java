package yzcx.fs.rentcar.cn;

import android.app.Application;

import unnamed.ContextProvider;

/**
 * Hands the application context to ContextProvider (which PreferenceStore, ToastUtils and
 * ApiClient read) before any screen starts.
 */
public class RentCarApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ContextProvider.init(this);
    }
}
