/*
 * Declares the binding contract for the item_costflow layout: a bindable CostFlowItemViewModel
 * field with an abstract setter and a getter, plus static factories. Each inflate overload without
 * a component, and the one-argument bind, passes DataBindingUtil's default component on to the
 * full form. The full form inflates or binds R.layout.item_costflow and returns the binding for
 * it.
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
import yzcx.fs.rentcar.cn.ui.wallet.CostFlowItemViewModel;

public abstract class ItemCostflowBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected CostFlowItemViewModel mCostflowItem;

    protected ItemCostflowBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }
    /**
     * The implementation stores the value, sets a dirty bit and requests a rebind rather than
     * updating views at once.
     */
    public abstract void setCostflowItem(@Nullable CostFlowItemViewModel CostflowItem);
    @Nullable
    public CostFlowItemViewModel getCostflowItem() {
        return mCostflowItem;
    }

    @NonNull
    public static ItemCostflowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCostflowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The parent and attachToRoot are passed through as given, so attaching stays the caller's
        // choice.
        return DataBindingUtil.<ItemCostflowBinding>inflate(inflater, R.layout.item_costflow, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemCostflowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCostflowBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is inflated with no parent and not attached, leaving its placement to the
        // caller.
        return DataBindingUtil.<ItemCostflowBinding>inflate(inflater, R.layout.item_costflow, null, false, bindingComponent);
    }
    public static ItemCostflowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemCostflowBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of an item_costflow layout, since the result is cast to this
        // type.
        return (ItemCostflowBinding)bind(bindingComponent, view, R.layout.item_costflow);
    }
}
