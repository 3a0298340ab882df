/*
 * Declares the typed view fields and the paytrip view-model variable for the trip payment screen,
 * plus static factories that inflate or bind R.layout.activity_paytrip through DataBindingUtil.
 * The constructor only stores the views it is handed, and setPaytrip is left abstract for the
 * implementing class. The overloads without a component pass DataBindingUtil.getDefaultComponent()
 * on to the fuller form, and bind does the same.
 */
package unnamed;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import yzcx.fs.rentcar.cn.R;
import yzcx.fs.rentcar.cn.ui.pay.PayTripViewModel;
import yzcx.fs.rentcar.cn.widget.HeadTitleView;

/**
 * Abstract because setPaytrip and the change handling come from the implementing class; callers
 * use this type.
 */
public abstract class PayTripBinding extends ViewDataBinding {

    /**
     * The views are public and final, each set once by the constructor from the mapped layout.
     */
    @NonNull
    public final HeadTitleView head;
    @NonNull
    public final android.widget.ImageView ivDriverMileage;
    @NonNull
    public final android.widget.ImageView ivTripFee;
    @NonNull
    public final android.widget.ImageView ivUserTimeLong;
    @NonNull
    public final android.widget.LinearLayout llTripDetail;
    @NonNull
    public final android.widget.RadioButton rbAliPay;
    @NonNull
    public final android.widget.RadioButton rbWalletPay;
    @NonNull
    public final android.widget.RadioButton rbWxPay;
    @NonNull
    public final android.widget.RadioGroup rgPayWay;
    @NonNull
    public final android.widget.TextView tvTripFee;
    @NonNull
    public final android.widget.TextView tvCurrentTripLable;
    @NonNull
    public final android.widget.TextView tvDriverMileageLabel;
    @NonNull
    public final android.widget.TextView tvTripFeeLable;
    @NonNull
    public final android.widget.TextView tvUseTimeLabel;
    @Bindable
    protected PayTripViewModel mPaytrip;

    /**
     * Stores each view as given. localFieldCount goes to ViewDataBinding as the number of
     * observable slots the implementing class will register.
     */
    protected PayTripBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , yzcx.fs.rentcar.cn.widget.HeadTitleView head
        , android.widget.ImageView ivDriverMileage
        , android.widget.ImageView ivTripFee
        , android.widget.ImageView ivUserTimeLong
        , android.widget.LinearLayout llTripDetail
        , android.widget.RadioButton rbAliPay
        , android.widget.RadioButton rbWalletPay
        , android.widget.RadioButton rbWxPay
        , android.widget.RadioGroup rgPayWay
        , android.widget.TextView tvTripFee
        , android.widget.TextView tvCurrentTripLable
        , android.widget.TextView tvDriverMileageLabel
        , android.widget.TextView tvTripFeeLable
        , android.widget.TextView tvUseTimeLabel
        ) {
        super(bindingComponent, root, localFieldCount);
        this.head = head;
        this.ivDriverMileage = ivDriverMileage;
        this.ivTripFee = ivTripFee;
        this.ivUserTimeLong = ivUserTimeLong;
        this.llTripDetail = llTripDetail;
        this.rbAliPay = rbAliPay;
        this.rbWalletPay = rbWalletPay;
        this.rbWxPay = rbWxPay;
        this.rgPayWay = rgPayWay;
        this.tvTripFee = tvTripFee;
        this.tvCurrentTripLable = tvCurrentTripLable;
        this.tvDriverMileageLabel = tvDriverMileageLabel;
        this.tvTripFeeLable = tvTripFeeLable;
        this.tvUseTimeLabel = tvUseTimeLabel;
    }
    /**
     * PayTripBindingImpl stores the model, sets its dirty bit and queues a rebind.
     */
    public abstract void setPaytrip(@Nullable PayTripViewModel paytrip);
    /**
     * Returns whatever was last set, or null.
     */
    @Nullable
    public PayTripViewModel getPaytrip() {
        return mPaytrip;
    }

    /**
     * Uses DataBindingUtil's default component.
     */
    @NonNull
    public static PayTripBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * attachToRoot decides whether the new view is added to root; the result is cast to
     * PayTripBinding, which the activity_paytrip binding must be.
     */
    @NonNull
    public static PayTripBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (PayTripBinding)DataBindingUtil.inflate(inflater, R.layout.activity_paytrip, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PayTripBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching.
     */
    @NonNull
    public static PayTripBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (PayTripBinding)DataBindingUtil.inflate(inflater, R.layout.activity_paytrip, null, false, bindingComponent);
    }
    public static PayTripBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds an already inflated activity_paytrip view instead of inflating a new one.
     */
    public static PayTripBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (PayTripBinding)bind(bindingComponent, view, R.layout.activity_paytrip);
    }
}
