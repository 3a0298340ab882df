/*
 * Typed binding base for the activity_costflow layout, exposing its header, a content LinearLayout
 * and a TwinklingRefreshLayout, and holding one bindable CostFlowViewModel. Static inflate
 * overloads inflate the layout through DataBindingUtil, and bind wraps a view already inflated
 * from it. Overloads without a DataBindingComponent forward using the default component. The
 * subclass implements setCostflow, which stores the model and drives visibility, list and command
 * updates.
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
import android.widget.LinearLayout;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import yzcx.fs.rentcar.cn.R;
import yzcx.fs.rentcar.cn.ui.wallet.CostFlowViewModel;
import yzcx.fs.rentcar.cn.widget.HeadTitleView;

public abstract class ActivityCostFlowBinding extends ViewDataBinding {
    @NonNull
    public final HeadTitleView headView;
    @NonNull
    public final LinearLayout contentLayout;
    /**
     * The pull-to-refresh container from the tkrefreshlayout library; its visibility is switched
     * against contentLayout by the subclass.
     */
    @NonNull
    public final TwinklingRefreshLayout refreshLayout;
    /**
     * Null until setCostflow runs; getCostflow returns it as stored.
     */
    @Bindable
    protected CostFlowViewModel costFlow;

    /**
     * localFieldCount lets the subclass reserve slots for observables it listens to, while the
     * views arrive already found in the tree.
     */
    protected ActivityCostFlowBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , HeadTitleView headView, LinearLayout contentLayout, TwinklingRefreshLayout refreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.headView = headView;
        this.contentLayout = contentLayout;
        this.refreshLayout = refreshLayout;
    }
    public abstract void setCostflow(@Nullable CostFlowViewModel viewModel);
    @Nullable
    public CostFlowViewModel getCostflow() {
        return costFlow;
    }

    @NonNull
    public static ActivityCostFlowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * attachToRoot true adds the layout to root; false uses root only for layout parameters.
     */
    @NonNull
    public static ActivityCostFlowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityCostFlowBinding)DataBindingUtil.<ActivityCostFlowBinding>inflate(inflater, R.layout.activity_costflow, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityCostFlowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent, so the returned root is not yet in any hierarchy.
     */
    @NonNull
    public static ActivityCostFlowBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityCostFlowBinding)DataBindingUtil.inflate(inflater, R.layout.activity_costflow, null, false, bindingComponent);
    }
    public static ActivityCostFlowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Builds the binding for an existing activity_costflow view with the given component.
     */
    public static ActivityCostFlowBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityCostFlowBinding)bind(bindingComponent, view, R.layout.activity_costflow);
    }
}
