/*
 * Typed binding base for the activity_checkuser layout, holding its header view and one bindable
 * CheckUseCarViewModel. Each inflate overload without a component forwards to the one that takes
 * DataBindingComponent.getDefaultComponent, which hands the layout id to DataBindingUtil. The bind
 * overloads do the same for an already inflated view. The concrete subclass implements
 * setCheckUser.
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

import yzcx.fs.rentcar.cn.R;
import yzcx.fs.rentcar.cn.ui.authentication.CheckUseCarViewModel;
import yzcx.fs.rentcar.cn.widget.HeadTitleView;

public abstract class ActivityCheckUserBinding extends ViewDataBinding {
    @NonNull
    public final HeadTitleView headView;
    /**
     * Null until setCheckUser runs, since only that subclass method assigns it.
     */
    @Bindable
    protected CheckUseCarViewModel checkUser;

    /**
     * Only one view is passed up here; other views in the layout stay private to the subclass.
     */
    protected ActivityCheckUserBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , HeadTitleView headView) {
        super(bindingComponent, root, localFieldCount);
        this.headView = headView;
    }
    public abstract void setCheckUser(@Nullable CheckUseCarViewModel viewModel);
    @Nullable
    public CheckUseCarViewModel getCheckUser() {
        return checkUser;
    }

    @NonNull
    public static ActivityCheckUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * attachToRoot decides whether the new layout is added to root or root only lends layout
     * parameters.
     */
    @NonNull
    public static ActivityCheckUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityCheckUserBinding)DataBindingUtil.<ActivityCheckUserBinding>inflate(inflater, R.layout.activity_checkuser, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityCheckUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes a null parent and false, so the returned binding's root is not attached anywhere.
     */
    @NonNull
    public static ActivityCheckUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityCheckUserBinding)DataBindingUtil.inflate(inflater, R.layout.activity_checkuser, null, false, bindingComponent);
    }
    public static ActivityCheckUserBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps a view that was already inflated from activity_checkuser, using the given component.
     */
    public static ActivityCheckUserBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityCheckUserBinding)bind(bindingComponent, view, R.layout.activity_checkuser);
    }
}
