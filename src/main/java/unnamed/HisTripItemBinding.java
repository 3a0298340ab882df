/*
 * Binds one history-trip row to a HisTripItemViewModel. The view model's order ObservableField
 * supplies the text and color of the row's TextViews, and its clickCommand is attached to the root
 * layout. Setters and change callbacks only set bits in mDirtyFlags under a lock and request a
 * rebind. executeBindings later takes and clears those bits and refreshes just the views they
 * cover. The constructor ends with invalidateAll so that the first pass fills every view.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import yzcx.fs.rentcar.cn.R;

public class HisTripItemBinding extends ItemHistripBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvSeatNum, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout containerLayout;
    @NonNull
    private final android.widget.TextView orderStatus;
    @NonNull
    private final android.widget.TextView startTime;
    @NonNull
    private final android.widget.TextView endTime;
    @NonNull
    private final android.widget.TextView shopName;
    @NonNull
    private final android.widget.TextView returnShopName;

    public HisTripItemBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a nine-entry array: tagged views land in slots 0 to 7,
        // and tvSeatNum, registered by id above, lands in slot 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private HisTripItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable slots, matching the single slot 0 that executeBindings
        // registers for the order field; the three cast views are handed to the parent binding.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            );
        this.containerLayout = (android.widget.LinearLayout) bindings[0];
        // mapBindings located these views by their binding tags; resetting each tag to null leaves
        // the view's tag free once the view has been captured.
        this.containerLayout.setTag(null);
        this.orderStatus = (android.widget.TextView) bindings[3];
        this.orderStatus.setTag(null);
        this.startTime = (android.widget.TextView) bindings[4];
        this.startTime.setTag(null);
        this.endTime = (android.widget.TextView) bindings[5];
        this.endTime.setTag(null);
        this.shopName = (android.widget.TextView) bindings[6];
        this.shopName.setTag(null);
        this.returnShopName = (android.widget.TextView) bindings[7];
        this.returnShopName.setTag(null);
        this.tvCarName.setTag(null);
        this.tvCarNum.setTag(null);
        // setRootTag stores this binding on the root view, so a later lookup of the binding for
        // that view returns this instance instead of building a new one.
        setRootTag(root);
        // Sets bit 0x4 so that the first executeBindings pass runs every branch, since 0x4 falls
        // inside both the 0x7 and 0x6 masks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 33 is the only variable id this binding accepts; any other id returns false so the
        // caller can tell the variable was not applied.
        if (33 == variableId) {
            setTripItemViewModel((yzcx.fs.rentcar.cn.ui.histrip.HisTripItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTripItemViewModel(@Nullable yzcx.fs.rentcar.cn.ui.histrip.HisTripItemViewModel TripItemViewModel) {
        this.mTripItemViewModel = TripItemViewModel;
        synchronized(this) {
            // Bit 0x2 marks the view model itself as replaced, which triggers both the text branch
            // (0x7) and the click branch (0x6) on the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the order ObservableField registered in executeBindings; there is no other
            // slot, so every other id returns false.
            case 0 :
                return onChangeTripItemViewModelEntity((android.databinding.ObservableField<yzcx.fs.rentcar.cn.entity.OrderDetailResp>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTripItemViewModelEntity(android.databinding.ObservableField<yzcx.fs.rentcar.cn.entity.OrderDetailResp> TripItemViewModelEntity, int fieldId) {
        // Only field id 0, the id ObservableField uses when its value is set, marks bit 0x1;
        // returning true tells the library that a rebind is needed.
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
        // The flags are copied and zeroed under the lock, so a change that arrives mid-pass sets
        // fresh bits and is picked up by the following pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts as null or 0, so a missing view model, order field or order yields
        // empty texts and text color 0.
        java.lang.String tripItemViewModelEntityShopName = null;
        java.lang.String tripItemViewModelEntityOrderStatusStr = null;
        yzcx.fs.rentcar.cn.ui.histrip.HisTripItemViewModel tripItemViewModel = this.mTripItemViewModel;
        int tripItemViewModelEntityOrderColor = 0;
        java.lang.String tripItemViewModelEntityCarNum = null;
        BindingCommand tripItemViewModelClickCommand = null;
        java.lang.String tripItemViewModelEntityReturnShopName = null;
        java.lang.String tripItemViewModelEntityCarName = null;
        java.lang.String tripItemViewModelEntityActualEndTime = null;
        android.databinding.ObservableField<yzcx.fs.rentcar.cn.entity.OrderDetailResp> tripItemViewModelEntity = null;
        java.lang.String tripItemViewModelEntityActualStartTime = null;
        yzcx.fs.rentcar.cn.entity.OrderDetailResp tripItemViewModelEntityJavaLangObjectNull = null;

        // Example: if only the order's value changes, dirtyFlags is 0x1, so this block re-reads
        // the order and the text block runs, but 0x1 & 0x6 is 0 and the click command is not
        // rebound.
        if ((dirtyFlags & 0x7L) != 0) {

                if (tripItemViewModel != null) {
                    // read tripItemViewModel.clickCommand
                    tripItemViewModelClickCommand = tripItemViewModel.clickCommand;
                    // read tripItemViewModel.entity
                    tripItemViewModelEntity = tripItemViewModel.order;
                }
                // This runs even when the field is null, so slot 0 always follows the current view
                // model: null drops the listener on a previous order field, and a new field gets
                // one so its later sets reach onFieldChange.
                updateRegistration(0, tripItemViewModelEntity);


                if (tripItemViewModelEntity != null) {
                    // read tripItemViewModel.entity.get()
                    tripItemViewModelEntityJavaLangObjectNull = tripItemViewModelEntity.get();
                }


                if (tripItemViewModelEntityJavaLangObjectNull != null) {
                    // read tripItemViewModel.entity.get().actualStartTime
                    tripItemViewModelEntityActualStartTime = tripItemViewModelEntityJavaLangObjectNull.getActualStartTime();
                    // read tripItemViewModel.entity.get().carNum
                    tripItemViewModelEntityCarNum = tripItemViewModelEntityJavaLangObjectNull.getCarNum();
                    // read tripItemViewModel.entity.get().returnShopName
                    tripItemViewModelEntityReturnShopName = tripItemViewModelEntityJavaLangObjectNull.getReturnShopName();
                    // read tripItemViewModel.entity.get().shopName
                    tripItemViewModelEntityShopName = tripItemViewModelEntityJavaLangObjectNull.getShopName();
                    // read tripItemViewModel.entity.get().orderColor
                    tripItemViewModelEntityOrderColor = tripItemViewModelEntityJavaLangObjectNull.getOrderColor();
                    // read tripItemViewModel.entity.get().actualEndTime
                    tripItemViewModelEntityActualEndTime = tripItemViewModelEntityJavaLangObjectNull.getActualEndTime();
                    // read tripItemViewModel.entity.get().orderStatusStr
                    tripItemViewModelEntityOrderStatusStr = tripItemViewModelEntityJavaLangObjectNull.getOrderStatusStr();
                    // read tripItemViewModel.entity.get().carName
                    tripItemViewModelEntityCarName = tripItemViewModelEntityJavaLangObjectNull.getCarName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // This runs only on 0x2 or 0x4, because the command is read from the view model itself
            // and cannot change when only the order value does.
            ViewAdapter.onClickCommand(this.containerLayout, tripItemViewModelClickCommand, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.orderStatus, tripItemViewModelEntityOrderStatusStr);
            this.orderStatus.setTextColor(tripItemViewModelEntityOrderColor);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.startTime, tripItemViewModelEntityActualStartTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.endTime, tripItemViewModelEntityActualEndTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.shopName, tripItemViewModelEntityShopName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.returnShopName, tripItemViewModelEntityReturnShopName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCarName, tripItemViewModelEntityCarName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCarNum, tripItemViewModelEntityCarNum);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tripItemViewModel.entity
        flag 1 (0x2L): tripItemViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
