/*
 * Declares the binding for the traffic message layout, exposing its header view and holding a
 * @Bindable TrafficeViewModel. The setter and getter are named setTrafficeViewModel and
 * getTrafficeViewModel, while the field is mTrafficeModel, and an implementing subclass supplies
 * the setter. The static inflate and bind overloads all target the activity_trafficemsg layout,
 * using DataBindingUtil's default component wherever none is passed.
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

import yzcx.fs.rentcar.cn.ui.traffic.TrafficeViewModel;

public abstract class TrafficeMsgBinding extends ViewDataBinding {
    @NonNull
    public final yzcx.fs.rentcar.cn.widget.HeadTitleView headView;
    @Bindable
    protected TrafficeViewModel mTrafficeModel;

    protected TrafficeMsgBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , yzcx.fs.rentcar.cn.widget.HeadTitleView headView
    ) {
        // The local field count tells the superclass how many observable fields it has to track.
        super(_bindingComponent, _root, _localFieldCount);
        this.headView = headView;
    }

    public abstract void setTrafficeViewModel(@Nullable TrafficeViewModel trafficeModel);

    @Nullable
    public TrafficeViewModel getTrafficeViewModel() {
        return mTrafficeModel;
    }

    @NonNull
    public static TrafficeMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TrafficeMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (TrafficeMsgBinding)DataBindingUtil.<TrafficeMsgBinding>inflate(inflater, yzcx.fs.rentcar.cn.R.layout.activity_trafficemsg, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static TrafficeMsgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TrafficeMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passes a null parent with attachToRoot false, so the caller is responsible for adding
        // the root view to a container.
        return (TrafficeMsgBinding)DataBindingUtil.<TrafficeMsgBinding>inflate(inflater, yzcx.fs.rentcar.cn.R.layout.activity_trafficemsg, null, false, bindingComponent);
    }
    public static TrafficeMsgBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static TrafficeMsgBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds an existing view, which is expected to have been inflated from the
        // activity_trafficemsg layout named here.
        return (TrafficeMsgBinding)bind(bindingComponent, view, yzcx.fs.rentcar.cn.R.layout.activity_trafficemsg);
    }
}
