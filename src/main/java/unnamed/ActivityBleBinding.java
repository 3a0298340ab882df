/*
 * Typed binding base for the activity_ble layout, exposing three views from that layout and one
 * bindable BLEViewModel. The static inflate overloads create a binding by inflating the layout
 * through DataBindingUtil, and bind wraps a view that is already inflated. Each overload that
 * takes no DataBindingComponent forwards to its sibling with the default component. Subclasses
 * implement setBleViewModel, which stores the model and triggers rebinding.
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
import android.widget.FrameLayout;
import android.widget.TextView;

import yzcx.fs.rentcar.cn.R;
import yzcx.fs.rentcar.cn.ui.ble.BLEViewModel;
import yzcx.fs.rentcar.cn.widget.HeadTitleView;

public abstract class ActivityBleBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final HeadTitleView headView;
    @NonNull
    public final TextView textView;
    /**
     * Only the subclass setter writes this, so the getter returns null until a model has been set.
     */
    @Bindable
    protected BLEViewModel bleViewModel;

    /**
     * Subclasses pass views already located in the inflated tree; localFieldCount is the number of
     * observable slots the subclass watches.
     */
    protected ActivityBleBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , FrameLayout frameLayout, HeadTitleView headView, TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.frameLayout = frameLayout;
        this.headView = headView;
        this.textView = textView;
    }
    public abstract void setBleViewModel(@Nullable BLEViewModel viewModel);
    @Nullable
    public BLEViewModel getBleViewModel() {
        return bleViewModel;
    }

    @NonNull
    public static ActivityBleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With attachToRoot true the inflated layout is added to root; with false, root only supplies
     * layout parameters.
     */
    @NonNull
    public static ActivityBleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityBleBinding)DataBindingUtil.<ActivityBleBinding>inflate(inflater, R.layout.activity_ble, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityBleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, so the caller places the returned root view
     * into a hierarchy.
     */
    @NonNull
    public static ActivityBleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityBleBinding)DataBindingUtil.inflate(inflater, R.layout.activity_ble, null, false, bindingComponent);
    }
    public static ActivityBleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The layout id tells the binding library which layout the existing view came from.
     */
    public static ActivityBleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityBleBinding)bind(bindingComponent, view, R.layout.activity_ble);
    }
}
