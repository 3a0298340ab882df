/*
 * Fills one cost-flow row from a CostFlowItemViewModel, whose costFlow observable supplies the
 * trade number, pay name, amount and amount color for three TextViews. There are three dirty bits:
 * 0x1 for a change in the observed costFlow field, 0x2 for a new view model and 0x4 for a full
 * invalidation. Any of them makes executeBindings rewrite all four view properties. The setter and
 * the field-change callback only set bits and request a rebind; the registration made in
 * executeBindings routes later costFlow changes back to onFieldChange.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import yzcx.fs.rentcar.cn.R;
import yzcx.fs.rentcar.cn.entity.CostFlowResp;
import yzcx.fs.rentcar.cn.ui.wallet.CostFlowItemViewModel;

public class ItemCostflowBindingImpl extends ItemCostflowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is mapped by id alone, so mapBindings places all four bound views in slots 0 to
        // 3.
        sViewsWithIds = null;
    }
    // dirty flag
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout llRoot;
    @NonNull
    private final TextView tvOutTradeNo;
    @NonNull
    private final TextView tvPayName;
    @NonNull
    private final TextView tvMoney;

    public ItemCostflowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemCostflowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable field can be registered: costFlow, under local id 0.
        super(bindingComponent, root, 1
            );
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.tvOutTradeNo = (TextView) bindings[1];
        this.tvOutTradeNo.setTag(null);
        this.tvPayName = (TextView) bindings[2];
        this.tvPayName.setTag(null);
        this.tvMoney = (TextView) bindings[3];
        this.tvMoney.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the 0x7 mask, so this single bit refreshes every view on the
                // next pass.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only variable id 24 is accepted; any other id returns false.
            if (24 == variableId) {
                setCostflowItem((CostFlowItemViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setCostflowItem(@Nullable CostFlowItemViewModel CostflowItem) {
        this.mCostflowItem = CostflowItem;
        synchronized(this) {
            // Bit 0x2 makes the next pass read costFlow from the new item and register on it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCostflowItemEntity((ObservableField<CostFlowResp>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCostflowItemEntity(ObservableField<CostFlowResp> CostflowItemEntity, int fieldId) {
        // Only a whole-field change (fieldId 0) marks the row dirty; other ids return false.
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
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing under the lock means a change during this pass sets new bits
            // and triggers another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        double costflowItemEntityGetMoney = 0.0;
        CostFlowItemViewModel costflowItem = mCostflowItem;
        long bindingDirty = dirtyFlags & 0x7L;
        int costflowItemEntityGetMoneyColor = 0;
        String costflowItemEntityGetPayName = null;
        String costflowItemEntityGetOutTradeNoSetTextText;
        String costflowItemEntityGetMoneyTvMoneyResourcesGetStringRStringEmptyStr;

        if (bindingDirty != 0L) {
            ObservableField<CostFlowResp> costflowItemEntity;
            if (costflowItem != null) {
                // read costflowItem.entity
                costflowItemEntity = costflowItem.costFlow;
            } else {
                costflowItemEntity = null;
            }
            // Registering on each pass, including with null, detaches from a previous item's
            // costFlow and attaches to the current one.
            updateRegistration(0, costflowItemEntity);
            CostFlowResp costflowItemEntityGet;
            if (costflowItemEntity != null) {
                // read costflowItem.entity.get()
                costflowItemEntityGet = costflowItemEntity.get();
            } else {
                costflowItemEntityGet = null;
            }
            // When the value is missing, the pay name stays null, the money 0.0 and the color 0.
            if (costflowItemEntityGet != null) {
                costflowItemEntityGetPayName = costflowItemEntityGet.getPayName();
                costflowItemEntityGetMoney = costflowItemEntityGet.getMoney();
                costflowItemEntityGetOutTradeNoSetTextText = costflowItemEntityGet.getOutTradeNo();
                costflowItemEntityGetMoneyColor = costflowItemEntityGet.getMoneyColor();
            } else {
                costflowItemEntityGetOutTradeNoSetTextText = null;
            }

            // read (costflowItem.entity.get().getMoney()) + (tvMoney.resources.getString(R.string.emptyStr))
            costflowItemEntityGetMoneyTvMoneyResourcesGetStringRStringEmptyStr = costflowItemEntityGetMoney + tvMoney.getResources().getString(R.string.emptyStr);
        } else {
            costflowItemEntityGetMoneyTvMoneyResourcesGetStringRStringEmptyStr = null;
            costflowItemEntityGetOutTradeNoSetTextText = null;
        }
        if (bindingDirty != 0L) {
            TextViewBindingAdapter.setText(this.tvOutTradeNo, costflowItemEntityGetOutTradeNoSetTextText);
            TextViewBindingAdapter.setText(this.tvPayName, costflowItemEntityGetPayName);
            TextViewBindingAdapter.setText(this.tvMoney, costflowItemEntityGetMoneyTvMoneyResourcesGetStringRStringEmptyStr);
            // The color is applied as a raw ARGB int, so the default 0 used with no entity is
            // fully transparent.
            this.tvMoney.setTextColor(costflowItemEntityGetMoneyColor);
        }
    }
}
