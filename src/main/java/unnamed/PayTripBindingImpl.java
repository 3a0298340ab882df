/*
 * Fills the trip payment screen from a PayTripViewModel. executeBindings reads the model's
 * prePayOrder observable and shows the PrePayOrderResp's use time, mileage and package name, plus
 * its fee with the money unit appended, and binds the pay button to payCommand. mDirtyFlags has
 * three bits: 0x1 when prePayOrder changes (local id 0), 0x2 from setPaytrip, and 0x4 from
 * invalidateAll. Any of these bits refreshes the four texts, while the pay command is rebound only
 * on 0x2 or 0x4.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import yzcx.fs.rentcar.cn.R;
import yzcx.fs.rentcar.cn.ui.pay.PayTripViewModel;

public class PayTripBindingImpl extends PayTripBinding {

    /**
     * No included layouts carry bindings.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views 6 to 18 are found by id; mapBindings fills slots 0 to 5 itself.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.head, 6);
        sViewsWithIds.put(R.id.tv_currentTripLable, 7);
        sViewsWithIds.put(R.id.ll_tripDetail, 8);
        sViewsWithIds.put(R.id.iv_userTimeLong, 9);
        sViewsWithIds.put(R.id.tv_useTimeLabel, 10);
        sViewsWithIds.put(R.id.iv_driverMileage, 11);
        sViewsWithIds.put(R.id.tv_driverMileageLabel, 12);
        sViewsWithIds.put(R.id.iv_tripFee, 13);
        sViewsWithIds.put(R.id.tv_tripFeeLable, 14);
        sViewsWithIds.put(R.id.rg_payWay, 15);
        sViewsWithIds.put(R.id.rb_walletPay, 16);
        sViewsWithIds.put(R.id.rb_aliPay, 17);
        sViewsWithIds.put(R.id.rb_wxPay, 18);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    /**
     * Slots 2, 3 and 4 show the response's use-car time, mileage and package name.
     */
    @NonNull
    private final android.widget.TextView useTimeView;
    @NonNull
    private final android.widget.TextView driverMileageView;
    @NonNull
    private final android.widget.TextView packageNameView;
    /**
     * Slot 5: runs payCommand on click.
     */
    @NonNull
    private final android.widget.Button payButton;
    // dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * 19 slots, 0 to 18.
     */
    public PayTripBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private PayTripBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot, used for prePayOrder. The fee text view is slot 1 and is held
        // by the base class as tvTripFee.
        super(bindingComponent, root, 1
            , (yzcx.fs.rentcar.cn.widget.HeadTitleView) bindings[6]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RadioButton) bindings[17]
            , (android.widget.RadioButton) bindings[16]
            , (android.widget.RadioButton) bindings[18]
            , (android.widget.RadioGroup) bindings[15]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.useTimeView = (android.widget.TextView) bindings[2];
        this.useTimeView.setTag(null);
        this.driverMileageView = (android.widget.TextView) bindings[3];
        this.driverMileageView.setTag(null);
        this.packageNameView = (android.widget.TextView) bindings[4];
        this.packageNameView.setTag(null);
        this.payButton = (android.widget.Button) bindings[5];
        this.payButton.setTag(null);
        // tvTripFee is bound too, so its tag is cleared like the views held here.
        this.tvTripFee.setTag(null);
        setRootTag(root);
        // Queues the first full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites pending bits with 0x4. The 0x7 and 0x6 masks both include 0x4, so
                // everything is refreshed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the initial -1L.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id but 18, so the caller knows paytrip is the only variable here.
        boolean variableSet = true;
        // 18: id of the paytrip variable
        if (18 == variableId) {
            setPaytrip((PayTripViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPaytrip(@Nullable PayTripViewModel Paytrip) {
        this.mPaytrip = Paytrip;
        synchronized(this) {
            // Bit 0x2 refreshes both the texts and the pay command.
            mDirtyFlags |= 0x2L;
        }
        // Reports that variable 18 changed before queueing the rebind.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0 exists; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangePaytripPrepayOrderResp((android.databinding.ObservableField<yzcx.fs.rentcar.cn.entity.PrePayOrderResp>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 on the ObservableField sets bit 0x1; other fieldIds return false and cause no
     * rebind.
     */
    private boolean onChangePaytripPrepayOrderResp(android.databinding.ObservableField<yzcx.fs.rentcar.cn.entity.PrePayOrderResp> PaytripPrepayOrderResp, int fieldId) {
        // 0: the whole field changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock, so changes made during the pass set new bits
        // for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // orderMoney defaults to 0 and the strings to null for the case where the model, the field
        // or the response is missing.
        double paytripPrepayOrderRespOrderMoney = 0;
        java.lang.String paytripPrepayOrderRespPackageName = null;
        BindingCommand paytripPayCommand = null;
        java.lang.String paytripPrepayOrderRespUseCarTimeLong = null;
        yzcx.fs.rentcar.cn.ui.pay.PayTripViewModel paytrip = mPaytrip;
        java.lang.String paytripPrepayOrderRespUseCarMileage = null;
        java.lang.String paytripPrepayOrderRespOrderMoneyAndroidResourcesRAndroidStringMoneyUnit = null;
        yzcx.fs.rentcar.cn.entity.PrePayOrderResp paytripPrepayOrderResp = null;

        if ((dirtyFlags & 0x7L) != 0) {

                    // read paytrip.prepayOrderResp
                    android.databinding.ObservableField<yzcx.fs.rentcar.cn.entity.PrePayOrderResp> paytripPrepayOrderResp1 = null;
                    // The model's field is prePayOrder. With no model, null is registered, which
                    // removes any earlier listener on local id 0.
                    if (paytrip != null) {
                        paytripPrepayOrderResp1 = paytrip.prePayOrder;
                    }
                    updateRegistration(0, paytripPrepayOrderResp1);


                    if (paytripPrepayOrderResp1 != null) {
                        // read paytrip.prepayOrderResp.get()
                        paytripPrepayOrderResp = paytripPrepayOrderResp1.get();
                    }


                    // With no response the four reads are skipped and the defaults stay.
                    if(paytripPrepayOrderResp != null) {
                        // read paytrip.prepayOrderResp.orderMoney
                        paytripPrepayOrderRespOrderMoney = paytripPrepayOrderResp.getOrderMoney();
                        // read paytrip.prepayOrderResp.packageName
                        paytripPrepayOrderRespPackageName = paytripPrepayOrderResp.getPackageName();
                        // read paytrip.prepayOrderResp.useCarTimeLong
                        paytripPrepayOrderRespUseCarTimeLong = paytripPrepayOrderResp.getUseCarTimeLong();
                        // read paytrip.prepayOrderResp.useCarMileage
                        paytripPrepayOrderRespUseCarMileage = paytripPrepayOrderResp.getUseCarMileage();
                    }


                    // read paytrip.prepayOrderResp.orderMoney + (R.string.moneyUnit)
                    paytripPrepayOrderRespOrderMoneyAndroidResourcesRAndroidStringMoneyUnit = paytripPrepayOrderRespOrderMoney + tvTripFee.getResources().getString(R.string.moneyUnit);

            // payCommand is a plain field with no observer, so it is reread only for a new model
            // (0x2) or a full pass (0x4).
            if ((dirtyFlags & 0x6L) != 0) {



                    if (paytrip != null) {
                        // read paytrip.payCommand
                        paytripPayCommand = paytrip.payCommand;
                    }
            }
        }
        // Every dirty state has a bit in 0x7, so the four texts are rewritten on every pass.
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.useTimeView, paytripPrepayOrderRespUseCarTimeLong);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.driverMileageView, paytripPrepayOrderRespUseCarMileage);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.packageNameView, paytripPrepayOrderRespPackageName);
            // The fee text is the double followed by the money unit string. For example,
            // orderMoney 12.5 gives "12.5" then the unit, and 30 gives "30.0" then the unit. With
            // no response it shows "0.0" then the unit, while the other three texts get null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTripFee, paytripPrepayOrderRespOrderMoneyAndroidResourcesRAndroidStringMoneyUnit);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // payCommand is null when no model is set.
            ViewAdapter.onClickCommand(this.payButton, paytripPayCommand, false);
        }
    }
}
