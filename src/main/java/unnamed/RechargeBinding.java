package unnamed;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import yzcx.fs.rentcar.cn.R;
import yzcx.fs.rentcar.cn.ui.pay.RechargeViewModel;

/**
 * Abstract base for activity_recharge bindings. The view fields are public and final, set once in
 * the constructor.
 */
public abstract class RechargeBinding extends ViewDataBinding {

    @Bindable
    protected RechargeViewModel mRechargeViewModel;

    /**
     * Fields are named differently from the parameters: balance to titleTextView, payType to
     * payMethodGroup, recomgrid to amountGrid, titleView to headTitleView, rb_aliPay to
     * firstRadioButton, rb_wxPayRadio to secondRadioButton, tv_aliPayHit to firstTextView,
     * tv_wxPay to secondTextView. Subclasses must pass the views in this order.
     */
    protected RechargeBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.TextView balance
        , android.widget.RadioGroup payType
        , GridView recomgrid
        , yzcx.fs.rentcar.cn.widget.HeadTitleView titleView
        , android.widget.RadioButton rb_aliPay
        , android.widget.RadioButton rb_wxPayRadio
        , android.widget.TextView tv_aliPayHit
        , android.widget.TextView tv_wxPay
        ) {
        super(bindingComponent, root, localFieldCount);
        this.titleTextView = balance;
        this.payMethodGroup = payType;
        this.amountGrid = recomgrid;
        this.headTitleView = titleView;
        this.firstRadioButton = rb_aliPay;
        this.secondRadioButton = rb_wxPayRadio;
        this.firstTextView = tv_aliPayHit;
        this.secondTextView = tv_wxPay;
    }
    @NonNull
    public final android.widget.TextView titleTextView;
    @NonNull
    public final android.widget.RadioGroup payMethodGroup;
    @NonNull
    public final GridView amountGrid;
    @NonNull
    public final yzcx.fs.rentcar.cn.widget.HeadTitleView headTitleView;
    @NonNull
    public final android.widget.RadioButton firstRadioButton;
    @NonNull
    public final android.widget.RadioButton secondRadioButton;
    @NonNull
    public final android.widget.TextView firstTextView;
    @NonNull
    public final android.widget.TextView secondTextView;
    public abstract void setRechargeViewModel(@Nullable RechargeViewModel rechargeViewModel);
    @Nullable
    public RechargeViewModel getRechargeViewModel() {
        return mRechargeViewModel;
    }

    @NonNull
    public static RechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (RechargeBinding)DataBindingUtil.inflate(inflater, R.layout.activity_recharge, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RechargeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and never attaches the result.
        return (RechargeBinding)DataBindingUtil.inflate(inflater, R.layout.activity_recharge, null, false, bindingComponent);
    }
    public static RechargeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static RechargeBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view must be the root of an inflated activity_recharge layout, since the result is
        // cast to RechargeBinding.
        return (RechargeBinding)bind(bindingComponent, view, R.layout.activity_recharge);
    }
}
