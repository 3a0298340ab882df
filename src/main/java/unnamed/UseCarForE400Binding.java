/*
 * Declares the abstract binding for the fragment_usecarfor400 layout. It holds public references
 * to that layout's map, car, park, return and progress views, plus a slot for a
 * UseCarForE400ViewModel. Static inflate and bind methods create or attach a binding through
 * DataBindingUtil using that layout id. A concrete subclass must implement setE400ViewModel.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import yzcx.fs.rentcar.cn.R;
import yzcx.fs.rentcar.cn.ui.ble.UseCarForE400ViewModel;
import yzcx.fs.rentcar.cn.widget.CarPowerView;
import yzcx.fs.rentcar.cn.widget.YZMapView;
import yzcx.fs.rentcar.cn.widget.squareprogressview.SquareProgressView;

/**
 * Abstract because setE400ViewModel, and ViewDataBinding's own binding methods, are left to a
 * subclass.
 */
public abstract class UseCarForE400Binding extends ViewDataBinding {

    @NonNull
    public final CarPowerView carPowerView;
    @NonNull
    public final ImageView addressIconView;
    @NonNull
    public final ImageView carImageView;
    @NonNull
    public final ImageView parkIconView;
    @NonNull
    public final ImageView parkIconTwoView;
    @NonNull
    public final ImageView naviIconView;
    @NonNull
    public final RelativeLayout returnCarLayout;
    @NonNull
    public final LinearLayout returnInfoLayout;
    @NonNull
    public final LinearLayout returnPointLayout;
    @NonNull
    public final LinearLayout returnAddressLayout;
    @NonNull
    public final RelativeLayout parkInfoLayout;
    @NonNull
    public final RelativeLayout parkSelectLayout;
    @NonNull
    public final SquareProgressView clockProgressView;
    @NonNull
    public final TextView carNumberText;
    @NonNull
    public final TextView returnAddressText;
    @NonNull
    public final TextView returnShopNameText;
    @NonNull
    public final TextView tipSelectParkText;
    @NonNull
    public final YZMapView mapView;
    /**
     * Null until setE400ViewModel stores a model; getE400ViewModel returns whatever is stored.
     */
    @Bindable
    protected UseCarForE400ViewModel e400ViewModel;

    /**
     * Stores the view references that a subclass casts from its bindings array. _localFieldCount
     * goes to ViewDataBinding as the number of observable slots the subclass can register.
     */
    protected UseCarForE400Binding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , CarPowerView carPowerView
        , ImageView addressIconView
        , ImageView carImageView
        , ImageView parkIconView
        , ImageView parkIconTwoView
        , ImageView naviIconView
        , RelativeLayout returnCarLayout
        , LinearLayout returnInfoLayout
        , LinearLayout returnPointLayout
        , LinearLayout returnAddressLayout
        , RelativeLayout parkInfoLayout
        , RelativeLayout parkSelectLayout
        , SquareProgressView clockProgressView
        , TextView carNumberText
        , TextView returnAddressText
        , TextView returnShopNameText
        , TextView tipSelectParkText
        , YZMapView mapView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.carPowerView = carPowerView;
        this.addressIconView = addressIconView;
        this.carImageView = carImageView;
        this.parkIconView = parkIconView;
        this.parkIconTwoView = parkIconTwoView;
        this.naviIconView = naviIconView;
        this.returnCarLayout = returnCarLayout;
        this.returnInfoLayout = returnInfoLayout;
        this.returnPointLayout = returnPointLayout;
        this.returnAddressLayout = returnAddressLayout;
        this.parkInfoLayout = parkInfoLayout;
        this.parkSelectLayout = parkSelectLayout;
        this.clockProgressView = clockProgressView;
        this.carNumberText = carNumberText;
        this.returnAddressText = returnAddressText;
        this.returnShopNameText = returnShopNameText;
        this.tipSelectParkText = tipSelectParkText;
        this.mapView = mapView;
    }

    public abstract void setE400ViewModel(@Nullable UseCarForE400ViewModel e400ViewModel);

    @Nullable
    public UseCarForE400ViewModel getE400ViewModel() {
        return e400ViewModel;
    }

    @NonNull
    public static UseCarForE400Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static UseCarForE400Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // attachToRoot follows LayoutInflater: when true, the inflated view is added to root.
        return DataBindingUtil.<UseCarForE400Binding>inflate(inflater, R.layout.fragment_usecarfor400, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static UseCarForE400Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static UseCarForE400Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passes a null parent and false, so the view is inflated detached and without parent
        // layout params.
        return DataBindingUtil.<UseCarForE400Binding>inflate(inflater, R.layout.fragment_usecarfor400, null, false, bindingComponent);
    }
    public static UseCarForE400Binding bind(@NonNull View view) {
        // Binds an already inflated view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static UseCarForE400Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only when view was inflated from fragment_usecarfor400, since that layout
        // id is what selects the binding type.
        return (UseCarForE400Binding)bind(bindingComponent, view, R.layout.fragment_usecarfor400);
    }
}
