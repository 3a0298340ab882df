/*
 * Declares the binding for the item_histrip layout: three public TextViews for car name, car
 * number and seat number, and a bindable HisTripItemViewModel. A subclass passes the three views
 * to the constructor, which forwards the root and observable field count to ViewDataBinding; the
 * view model setter is abstract and left to it. The static inflate and bind overloads use
 * DataBindingUtil's default component when none is given and resolve R.layout.item_histrip.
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
import android.widget.TextView;

import yzcx.fs.rentcar.cn.R;
import yzcx.fs.rentcar.cn.ui.histrip.HisTripItemViewModel;

public abstract class ItemHistripBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected HisTripItemViewModel mTripItemViewModel;
    @NonNull
    public final TextView tvCarName;
    @NonNull
    public final TextView tvCarNum;
    @NonNull
    public final TextView tvSeatNum;

    protected ItemHistripBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView tvCarName, TextView tvCarNum, TextView tvSeatNum) {
        super(bindingComponent, root, localFieldCount);
        // The three views are fixed here and, being final, never reassigned, so callers read them
        // directly instead of looking them up.
        this.tvCarName = tvCarName;
        this.tvCarNum = tvCarNum;
        this.tvSeatNum = tvSeatNum;
    }
    public abstract void setTripItemViewModel(@Nullable HisTripItemViewModel tripItemViewModel);
    @Nullable
    public HisTripItemViewModel getTripItemViewModel() {
        return mTripItemViewModel;
    }

    @NonNull
    public static ItemHistripBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHistripBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The parent and attachToRoot are passed through unchanged, so attaching stays the
        // caller's choice.
        return DataBindingUtil.<ItemHistripBinding>inflate(inflater, R.layout.item_histrip, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemHistripBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHistripBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is inflated with no parent and not attached, leaving its placement to the
        // caller.
        return DataBindingUtil.<ItemHistripBinding>inflate(inflater, R.layout.item_histrip, null, false, bindingComponent);
    }
    public static ItemHistripBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemHistripBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of an item_histrip layout, since the result is cast to this
        // type.
        return (ItemHistripBinding)bind(bindingComponent, view, R.layout.item_histrip);
    }
}
