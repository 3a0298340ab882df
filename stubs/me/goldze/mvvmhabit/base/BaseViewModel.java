// Stand-in for the mvvmhabit library class me.goldze.mvvmhabit.base.BaseViewModel (library not served).
package me.goldze.mvvmhabit.base;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.OnLifecycleEvent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.trello.rxlifecycle2.LifecycleProvider;

/**
 * Base of the screen models. The view (BaseActivity/BaseFragment) observes it as a lifecycle
 * observer, hands it its LifecycleProvider and carries out the UI requests posted to the LiveData
 * fields below.
 */
public class BaseViewModel extends AndroidViewModel implements LifecycleObserver {
    final MutableLiveData<String> showDialogEvent = new MutableLiveData<>();
    final MutableLiveData<Object> dismissDialogEvent = new MutableLiveData<>();
    final MutableLiveData<Object[]> startActivityEvent = new MutableLiveData<>();
    final MutableLiveData<Object> finishEvent = new MutableLiveData<>();
    private LifecycleProvider lifecycle;

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    void injectLifecycleProvider(LifecycleProvider lifecycle) {
        this.lifecycle = lifecycle;
    }

    public LifecycleProvider getLifecycleProvider() {
        return lifecycle;
    }

    /** Runs once the view that owns this model is created. */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
    }

    public void showDialog() {
        showDialog("请稍后...");
    }

    public void showDialog(String title) {
        showDialogEvent.setValue(title);
    }

    public void dismissDialog() {
        dismissDialogEvent.setValue(null);
    }

    public void startActivity(Class<?> clz) {
        startActivity(clz, null);
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        startActivityEvent.setValue(new Object[]{clz, bundle});
    }

    public void finish() {
        finishEvent.setValue(null);
    }
}
