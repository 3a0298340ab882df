/*
 * Fills the select-park bottom layout from a SelReturnShopViewModel. The selectedShop field gives
 * the shop name and address texts, the seatsText field gives the seat text, and confirmCommand is
 * attached to the button. Both ObservableFields are registered, in slots 0 and 1, so their changes
 * come back through onFieldChange, set dirty bits and request a rebind. executeBindings then
 * refreshes only the views whose mask matches those bits.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import yzcx.fs.rentcar.cn.R;

public class SelectParkBottomBindingImpl extends SelectParkBottomBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The address icon has an id but no expression, so mapBindings finds it by id and puts it
        // in slot 5 of the six-slot array.
        sViewsWithIds.put(R.id.iv_addressIcon, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.Button confirmButton;

    public SelectParkBottomBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SelectParkBottomBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two observable slots: 0 for selectedShop and 1 for seatsText. Array slots 5,
        // 3, 2 and 1 become addressIcon, carSeatText, addressText and shopNameText, following the
        // parent's parameter order.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.carSeatText.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.confirmButton = (android.widget.Button) bindings[4];
        this.confirmButton.setTag(null);
        this.addressText.setTag(null);
        this.shopNameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside the masks 0xf, 0xd, 0xe and 0xc, so this one assignment makes
                // the next pass refresh every view.
                mDirtyFlags = 0x8L;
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
        // 37 is the only variable id accepted; other ids return false and leave the binding
        // untouched.
        if (37 == variableId) {
            setSelPark((yzcx.fs.rentcar.cn.ui.renturnshop.SelReturnShopViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelPark(@Nullable yzcx.fs.rentcar.cn.ui.renturnshop.SelReturnShopViewModel SelPark) {
        this.selPark = SelPark;
        synchronized(this) {
            // 0x4 marks a new view model and is the one bit found in all three sub-masks, because
            // both fields and the command are read from the model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // These slot numbers match the updateRegistration calls in executeBindings: 0 is the
            // shop field and 1 is the seat text field.
            case 0 :
                return onChangeSelParkSelectedReturnShop((android.databinding.ObservableField<yzcx.fs.rentcar.cn.entity.ReturnShopResp>) object, fieldId);
            case 1 :
                return onChangeSelParkCarSeatText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelParkSelectedReturnShop(android.databinding.ObservableField<yzcx.fs.rentcar.cn.entity.ReturnShopResp> SelParkSelectedReturnShop, int fieldId) {
        // Only field id 0, which ObservableField uses when its value is set, counts as a change;
        // returning true asks the library for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelParkCarSeatText(android.databinding.ObservableField<java.lang.String> SelParkCarSeatText, int fieldId) {
        // Same rule as above, but it sets bit 0x2, which only the seat text branch (0xe) reacts
        // to.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing under the lock means that a change landing during the pass sets
            // new bits for the next pass instead of being cleared unseen.
            mDirtyFlags = 0;
        }
        java.lang.String selParkCarSeatTextGet = null;
        java.lang.String selParkSelectedReturnShopShopName = null;
        java.lang.String selParkSelectedReturnShopAddress = null;
        yzcx.fs.rentcar.cn.ui.renturnshop.SelReturnShopViewModel selPark = this.selPark;
        BindingCommand selParkConfirmCommand = null;
        yzcx.fs.rentcar.cn.entity.ReturnShopResp selParkSelectedReturnShopGet = null;
        android.databinding.ObservableField<yzcx.fs.rentcar.cn.entity.ReturnShopResp> selParkSelectedReturnShop = null;
        android.databinding.ObservableField<java.lang.String> selParkCarSeatText = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is 0x1, 0x4 or 0x8: a new shop value, a new view model or a full refresh.
            // Example: setting only seatsText gives 0x2, and 0x2 & 0xd is 0, so the shop texts are
            // left as they are.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (selPark != null) {
                        // read selPark.selectedReturnShop
                        selParkSelectedReturnShop = selPark.selectedShop;
                    }
                    // This runs even with a null field so that slot 0 tracks the current view
                    // model; null drops the listener on an earlier field.
                    updateRegistration(0, selParkSelectedReturnShop);


                    if (selParkSelectedReturnShop != null) {
                        // read selPark.selectedReturnShop.get()
                        selParkSelectedReturnShopGet = selParkSelectedReturnShop.get();
                    }


                    if (selParkSelectedReturnShopGet != null) {
                        // read selPark.selectedReturnShop.get().shopName
                        selParkSelectedReturnShopShopName = selParkSelectedReturnShopGet.getShopName();
                        // read selPark.selectedReturnShop.get().address
                        selParkSelectedReturnShopAddress = selParkSelectedReturnShopGet.getAddress();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (selPark != null) {
                        // read selPark.carSeatText
                        selParkCarSeatText = selPark.seatsText;
                    }
                    updateRegistration(1, selParkCarSeatText);


                    if (selParkCarSeatText != null) {
                        // read selPark.carSeatText.get()
                        selParkCarSeatTextGet = selParkCarSeatText.get();
                    }
            }
            // 0xc leaves out both observable bits, because the command is a plain field of the
            // view model and is re-read only when the model changes or all views are refreshed.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (selPark != null) {
                        // read selPark.confirmCommand
                        selParkConfirmCommand = selPark.confirmCommand;
                    }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.carSeatText, selParkCarSeatTextGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            ViewAdapter.onClickCommand(this.confirmButton, selParkConfirmCommand, false);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, selParkSelectedReturnShopAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.shopNameText, selParkSelectedReturnShopShopName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): selPark.selectedReturnShop
        flag 1 (0x2L): selPark.carSeatText
        flag 2 (0x4L): selPark
        flag 3 (0x8L): null
    flag mapping end*/
}
