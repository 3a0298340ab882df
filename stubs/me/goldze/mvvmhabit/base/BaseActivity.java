// Stand-in for the mvvmhabit library class me.goldze.mvvmhabit.base.BaseActivity (library not served).
package me.goldze.mvvmhabit.base;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;

import com.afollestad.materialdialogs.MaterialDialog;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.lang.reflect.ParameterizedType;

/**
 * Binds the layout from initContentView to the model named by the second type argument, under
 * the variable id from initVariableId, and carries out the model's UI requests.
 */
public abstract class BaseActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends RxAppCompatActivity {
    protected V binding;
    protected VM viewModel;
    private MaterialDialog dialog;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        initParam();
        binding = DataBindingUtil.setContentView(this, initContentView(savedInstanceState));
        // The view model class comes straight from the direct superclass's second type argument.
        // MVVMHabit's BaseActivity first asks an overridable initViewModel hook and falls back to
        // BaseViewModel when the superclass is not parameterized; this stub has neither.
        Class<VM> vmClass = (Class<VM>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[1];
        viewModel = ViewModelProviders.of(this).get(vmClass);
        binding.setVariable(initVariableId(), viewModel);
        getLifecycle().addObserver(viewModel);
        viewModel.injectLifecycleProvider(this);
        viewModel.showDialogEvent.observe(this, this::showDialog);
        viewModel.dismissDialogEvent.observe(this, o -> dismissDialog());
        viewModel.startActivityEvent.observe(this, a -> startActivity((Class<?>) a[0], (Bundle) a[1]));
        viewModel.finishEvent.observe(this, o -> finish());
        initData();
        initViewObservable();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().removeActivity(this);
    }

    public abstract int initContentView(Bundle savedInstanceState);

    public abstract int initVariableId();

    public void initParam() {
    }

    public void initData() {
    }

    public void initViewObservable() {
    }

    public void showDialog(String title) {
        dismissDialog();
        dialog = new MaterialDialog.Builder(this).title(title).progress(true, 0).canceledOnTouchOutside(false).show();
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(this, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }
}
