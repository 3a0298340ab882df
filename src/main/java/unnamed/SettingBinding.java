/*
 * Declares the binding for the settings screen layout. It exposes the header view and the
 * app-version text view as public fields, holds the SettingViewModel that an implementing subclass
 * binds, and offers static factories. Every inflate overload ends in DataBindingUtil.inflate with
 * the activity_setting layout, filling in the default DataBindingComponent, or a null parent, when
 * these are not given. The bind overloads attach to a view that has already been inflated from
 * that layout.
 */
package unnamed;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import yzcx.fs.rentcar.cn.ui.setting.SettingViewModel;

public abstract class SettingBinding extends ViewDataBinding {
    @NonNull
    public final yzcx.fs.rentcar.cn.widget.HeadTitleView headView;
    @NonNull
    public final android.widget.TextView appVersionText;
    @Bindable
    protected SettingViewModel mSettingModel;

    protected SettingBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , yzcx.fs.rentcar.cn.widget.HeadTitleView headView
        , android.widget.TextView appVersionText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headView = headView;
        this.appVersionText = appVersionText;
    }

    public abstract void setSettingModel(@Nullable SettingViewModel settingModel);

    @Nullable
    public SettingViewModel getSettingModel() {
        return mSettingModel;
    }

    @NonNull
    public static SettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (SettingBinding)DataBindingUtil.<SettingBinding>inflate(inflater, yzcx.fs.rentcar.cn.R.layout.activity_setting, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, so the caller must add the returned
        // root view to a hierarchy itself.
        return (SettingBinding)DataBindingUtil.<SettingBinding>inflate(inflater, yzcx.fs.rentcar.cn.R.layout.activity_setting, null, false, bindingComponent);
    }
    public static SettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static SettingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Routes through ViewDataBinding.bind with the activity_setting layout id, so the view is
        // expected to come from that layout.
        return (SettingBinding)bind(bindingComponent, view, yzcx.fs.rentcar.cn.R.layout.activity_setting);
    }
}
