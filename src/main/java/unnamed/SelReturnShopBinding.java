/*
 * Abstract binding for the activity_selreturnpoint layout, holding its header and map views and
 * the SelReturnShopViewModel that a subclass binds. The static inflate and bind helpers are the
 * layout-specific entry points. Overloads without a component pass DataBindingUtil's default, and
 * the two-argument inflate creates the tree with no parent and without attaching it.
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
import yzcx.fs.rentcar.cn.ui.renturnshop.SelReturnShopViewModel;
import yzcx.fs.rentcar.cn.widget.HeadTitleView;
import yzcx.fs.rentcar.cn.widget.YZMapView;

public abstract class SelReturnShopBinding extends ViewDataBinding {
    @NonNull
    public final HeadTitleView headView;
    @NonNull
    public final YZMapView mapView;

    /**
     * Written by subclasses through setSelReturnModel; getSelReturnModel returns it, and it is
     * null until set.
     */
    @Bindable
    protected SelReturnShopViewModel mSelReturnModel;

    /**
     * _localFieldCount goes straight to ViewDataBinding as the number of observable fields the
     * subclass tracks.
     */
    protected SelReturnShopBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , HeadTitleView headView, YZMapView mapView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headView = headView;
        this.mapView = mapView;
    }
    /**
     * Declared for subclasses to store the model and schedule a rebind; null is allowed.
     */
    public abstract void setSelReturnModel(@Nullable SelReturnShopViewModel selReturnModel);

    @Nullable
    public SelReturnShopViewModel getSelReturnModel() {
        return mSelReturnModel;
    }

    @NonNull
    public static SelReturnShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SelReturnShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters.
        return (SelReturnShopBinding)DataBindingUtil.<SelReturnShopBinding>inflate(inflater, R.layout.activity_selreturnpoint, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SelReturnShopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SelReturnShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent container, so nothing is attached.
        return (SelReturnShopBinding)DataBindingUtil.<SelReturnShopBinding>inflate(inflater, R.layout.activity_selreturnpoint, null, false, bindingComponent);
    }
    public static SelReturnShopBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static SelReturnShopBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds an existing view against the activity_selreturnpoint layout id, using the given
        // component, which may be null.
        return (SelReturnShopBinding)bind(bindingComponent, view, R.layout.activity_selreturnpoint);
    }

}
