/*
 * Declares the recharge screen's binding: eight typed view fields, the rechargeViewModel variable,
 * and static factories that inflate or bind R.layout.activity_recharge through DataBindingUtil.
 * The constructor only stores the views it is handed; setRechargeViewModel is abstract, and the
 * getter returns the stored model. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the fuller form.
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
import android.widget.GridView;

import yzcx.fs.rentcar.cn.R;
import yzcx.fs.rentcar.cn.ui.pay.RechargeViewModel;

/**
 * Abstract because setRechargeViewModel has no body here.
 */
public abstract class RechargeBinding extends ViewDataBinding {

    /**
     * Null until setRechargeViewModel runs; getRechargeViewModel returns it unchanged.
     */
    @Bindable
    protected RechargeViewModel mRechargeViewModel;

    /**
     * Subclasses must pass the views in this order.
     */
    protected RechargeBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.TextView rechargeMoneyText
        , android.widget.RadioGroup payMethodGroup
        , GridView amountGrid
        , yzcx.fs.rentcar.cn.widget.HeadTitleView headTitleView
        , android.widget.RadioButton aliPayRadio
        , android.widget.RadioButton wxPayRadio
        , android.widget.TextView rechargeLabelText
        , android.widget.TextView rechargeTipsText
        ) {
        // localFieldCount is the number of observable slots ViewDataBinding sets up for the
        // implementing class.
        super(bindingComponent, root, localFieldCount);
        this.rechargeMoneyText = rechargeMoneyText;
        this.payMethodGroup = payMethodGroup;
        this.amountGrid = amountGrid;
        this.headTitleView = headTitleView;
        this.aliPayRadio = aliPayRadio;
        this.wxPayRadio = wxPayRadio;
        this.rechargeLabelText = rechargeLabelText;
        this.rechargeTipsText = rechargeTipsText;
    }
    /**
     * The view fields are declared after the constructor but are final, so the constructor sets
     * each exactly once.
     */
    @NonNull
    public final android.widget.TextView rechargeMoneyText;
    @NonNull
    public final android.widget.RadioGroup payMethodGroup;
    @NonNull
    public final GridView amountGrid;
    @NonNull
    public final yzcx.fs.rentcar.cn.widget.HeadTitleView headTitleView;
    @NonNull
    public final android.widget.RadioButton aliPayRadio;
    @NonNull
    public final android.widget.RadioButton wxPayRadio;
    @NonNull
    public final android.widget.TextView rechargeLabelText;
    @NonNull
    public final android.widget.TextView rechargeTipsText;
    public abstract void setRechargeViewModel(@Nullable RechargeViewModel rechargeViewModel);
    @Nullable
    public RechargeViewModel getRechargeViewModel() {
        return mRechargeViewModel;
    }

    /**
     * Uses DataBindingUtil's default component.
     */
    @NonNull
    public static RechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * attachToRoot decides whether the new view is added to root; the result is cast to
     * RechargeBinding.
     */
    @NonNull
    public static RechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (RechargeBinding)DataBindingUtil.inflate(inflater, R.layout.activity_recharge, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RechargeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching.
     */
    @NonNull
    public static RechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (RechargeBinding)DataBindingUtil.inflate(inflater, R.layout.activity_recharge, null, false, bindingComponent);
    }
    public static RechargeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds an already inflated activity_recharge view rather than inflating a new one.
     */
    public static RechargeBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (RechargeBinding)bind(bindingComponent, view, R.layout.activity_recharge);
    }
}
