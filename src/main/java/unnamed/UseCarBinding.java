/*
 * Declares the binding for the car-use layout. It exposes seventeen views of that screen as public
 * final fields and holds a @Bindable UseCarViewModel that is set through the abstract setUsecar.
 * The constructor receives each view already located by an implementing subclass and stores it
 * exactly once. The static inflate overloads resolve to activity_usecar through DataBindingUtil,
 * filling in the default component or a null, unattached parent. The bind overloads attach to a
 * view already inflated from that layout.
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

import yzcx.fs.rentcar.cn.ui.usecar.UseCarViewModel;

public abstract class UseCarBinding extends ViewDataBinding {
    /**
     * Public and final, so code holding the binding can reach these views directly without
     * findViewById but cannot replace them after construction.
     */
    @NonNull
    public final yzcx.fs.rentcar.cn.widget.HeadTitleView headView;
    @NonNull
    public final android.widget.ImageView ivAddressIcon;
    @NonNull
    public final android.widget.ImageView ivParkIcon;
    @NonNull
    public final android.widget.ImageView ivParkIcon2;
    @NonNull
    public final android.widget.ImageView ivShopCarNum;
    @NonNull
    public final android.widget.RelativeLayout carInfoLayout;
    @NonNull
    public final android.widget.LinearLayout returnChoiceLayout;
    @NonNull
    public final android.widget.LinearLayout returnPointLayout;
    @NonNull
    public final android.widget.LinearLayout confirmLayout;
    @NonNull
    public final android.widget.RelativeLayout returnShopLayout;
    @NonNull
    public final android.widget.RelativeLayout addressLayout;
    @NonNull
    public final yzcx.fs.rentcar.cn.widget.squareprogressview.SquareProgressView progressView;
    @NonNull
    public final android.widget.TextView tvSelCarNum;
    @NonNull
    public final android.widget.TextView tvShopAddress;
    @NonNull
    public final android.widget.TextView tvShopName;
    @NonNull
    public final android.widget.TextView tvTipSelPark;
    @NonNull
    public final yzcx.fs.rentcar.cn.widget.YZMapView mapView;
    /**
     * Protected so the subclass's setUsecar can assign it; getUsecar returns it unchanged and may
     * return null.
     */
    @Bindable
    protected UseCarViewModel mUsecar;

    /**
     * The parameter order must line up with the arguments the implementing subclass passes,
     * because each parameter is assigned to the field of the same name.
     */
    protected UseCarBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , yzcx.fs.rentcar.cn.widget.HeadTitleView headView
        , android.widget.ImageView ivAddressIcon
        , android.widget.ImageView ivParkIcon
        , android.widget.ImageView ivParkIcon2
        , android.widget.ImageView ivShopCarNum
        , android.widget.RelativeLayout carInfoLayout
        , android.widget.LinearLayout returnChoiceLayout
        , android.widget.LinearLayout returnPointLayout
        , android.widget.LinearLayout confirmLayout
        , android.widget.RelativeLayout returnShopLayout
        , android.widget.RelativeLayout addressLayout
        , yzcx.fs.rentcar.cn.widget.squareprogressview.SquareProgressView progressView
        , android.widget.TextView tvSelCarNum
        , android.widget.TextView tvShopAddress
        , android.widget.TextView tvShopName
        , android.widget.TextView tvTipSelPark
        , yzcx.fs.rentcar.cn.widget.YZMapView mapView
    ) {
        // Calling the superclass first gives it the root view and the local field count before any
        // view field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.headView = headView;
        this.ivAddressIcon = ivAddressIcon;
        this.ivParkIcon = ivParkIcon;
        this.ivParkIcon2 = ivParkIcon2;
        this.ivShopCarNum = ivShopCarNum;
        this.carInfoLayout = carInfoLayout;
        this.returnChoiceLayout = returnChoiceLayout;
        this.returnPointLayout = returnPointLayout;
        this.confirmLayout = confirmLayout;
        this.returnShopLayout = returnShopLayout;
        this.addressLayout = addressLayout;
        this.progressView = progressView;
        this.tvSelCarNum = tvSelCarNum;
        this.tvShopAddress = tvShopAddress;
        this.tvShopName = tvShopName;
        this.tvTipSelPark = tvTipSelPark;
        this.mapView = mapView;
    }

    public abstract void setUsecar(@Nullable UseCarViewModel usecar);

    @Nullable
    public UseCarViewModel getUsecar() {
        return mUsecar;
    }

    @NonNull
    public static UseCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Every inflate overload ends either here or in the parentless form below, and both pass the
     * activity_usecar layout id.
     */
    @NonNull
    public static UseCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (UseCarBinding)DataBindingUtil.<UseCarBinding>inflate(inflater, yzcx.fs.rentcar.cn.R.layout.activity_usecar, root, attachToRoot, bindingComponent);
    }
    /**
     * Uses the default component and falls through to the parentless overload, so the result is
     * not attached to any container.
     */
    @NonNull
    public static UseCarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static UseCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (UseCarBinding)DataBindingUtil.<UseCarBinding>inflate(inflater, yzcx.fs.rentcar.cn.R.layout.activity_usecar, null, false, bindingComponent);
    }
    /**
     * Binds a view already inflated from activity_usecar, using the default component.
     */
    public static UseCarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static UseCarBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (UseCarBinding)bind(bindingComponent, view, yzcx.fs.rentcar.cn.R.layout.activity_usecar);
    }
}
