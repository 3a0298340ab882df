/*
 * Binds a car-use screen's views to a UseCarViewModel. The constructor maps the inflated view tree
 * into an indexed array, passes most of the views to UseCarBinding and keeps six more itself, then
 * schedules a first pass. setUsecar and the model's three observable Boolean fields
 * (returnStarted, returnInProgress, returnAvailable) each set one bit in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the instance lock, rereads only
 * the model values the set bits cover, and applies visibility and click commands. The lock on this
 * object guards mDirtyFlags, which setters, change callbacks and the binding pass all share.
 */
package unnamed;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import yzcx.fs.rentcar.cn.R;

public class UseCarActivityBinding extends UseCarBinding  {

    /**
     * A null value tells mapBindings that this layout has no included sub-layouts to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the resource ids of views that have an id but no binding expression to their slots
     * 12–22 in the bindings array; slots 0–11 are located by their binding tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.head, 12);
        sViewsWithIds.put(R.id.yzmap_usecar, 13);
        sViewsWithIds.put(R.id.tv_selCarNum, 14);
        sViewsWithIds.put(R.id.iv_parkicon2, 15);
        sViewsWithIds.put(R.id.tv_tipselpark, 16);
        sViewsWithIds.put(R.id.iv_parkicon, 17);
        sViewsWithIds.put(R.id.tv_shopName, 18);
        sViewsWithIds.put(R.id.iv_addressIcon, 19);
        sViewsWithIds.put(R.id.tv_shopAddress, 20);
        sViewsWithIds.put(R.id.iv_shopCarNum, 21);
        sViewsWithIds.put(R.id.spv_clock, 22);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Slot 11 in the bindings array; executeBindings attaches the model's payCommand to it as the
     * click handler.
     */
    @NonNull
    private final android.widget.Button confirmButton;
    /**
     * Slot 6; shown when returnStarted holds false or null, or when there is no model, and hidden
     * when it holds true.
     */
    @NonNull
    private final android.widget.LinearLayout parkingLayout;
    /**
     * Slot 7; executeBindings gives it the model's startTripCommand as its click handler.
     */
    @NonNull
    private final android.widget.TextView notReturnTextView;
    /**
     * Slot 8; executeBindings gives it the model's noOpCommand as its click handler.
     */
    @NonNull
    private final android.widget.TextView returnPointTextView;
    /**
     * Slot 9; executeBindings gives it the model's endTripCommand as its click handler.
     */
    @NonNull
    private final android.widget.TextView hasReturnTextView;

    /**
     * mapBindings walks the root view and fills a 23-slot array (indices 0–22) with views, found
     * either by binding tag or by the ids in sViewsWithIds. The private constructor then reads
     * fixed slots from that array.
     */
    public UseCarActivityBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private UseCarActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots this binding may register, which matches local
        // field ids 0–2 used in onFieldChange and executeBindings. Each cast expects the layout to
        // place that view type at that slot.
        super(bindingComponent, root, 3
            , (yzcx.fs.rentcar.cn.widget.HeadTitleView) bindings[12]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (yzcx.fs.rentcar.cn.widget.squareprogressview.SquareProgressView) bindings[22]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (yzcx.fs.rentcar.cn.widget.YZMapView) bindings[13]
            );
        // The binding tags were needed only while mapBindings located the views, so clearing them
        // leaves each view's tag free for other uses.
        this.carInfoLayout.setTag(null);
        this.returnChoiceLayout.setTag(null);
        this.returnPointLayout.setTag(null);
        this.confirmLayout.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.confirmButton = (android.widget.Button) bindings[11];
        this.confirmButton.setTag(null);
        this.parkingLayout = (android.widget.LinearLayout) bindings[6];
        this.parkingLayout.setTag(null);
        this.notReturnTextView = (android.widget.TextView) bindings[7];
        this.notReturnTextView.setTag(null);
        this.returnPointTextView = (android.widget.TextView) bindings[8];
        this.returnPointTextView.setTag(null);
        this.hasReturnTextView = (android.widget.TextView) bindings[9];
        this.hasReturnTextView.setTag(null);
        this.returnShopLayout.setTag(null);
        this.addressLayout.setTag(null);
        // Stores this binding on the root view so that a later DataBindingUtil lookup on that view
        // finds this instance.
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with the single full-refresh bit and
        // schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit. Every test mask in executeBindings (0x19, 0x18,
                // 0x1a, 0x1c) includes it, so the next pass rereads and reapplies everything.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do; the check reads mDirtyFlags
            // under the same lock the writers use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 8 is handled. Any other id returns false and leaves the binding
        // unchanged, so the caller learns this layout has no such variable.
        if (8 == variableId) {
            setUsecar((yzcx.fs.rentcar.cn.ui.usecar.UseCarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUsecar(@Nullable yzcx.fs.rentcar.cn.ui.usecar.UseCarViewModel Usecar) {
        // The model is stored before bit 0x8 is set, so a pass that sees the bit also reads the
        // new model. A null model is accepted, and every view then falls back to its false-or-null
        // state.
        this.mUsecar = Usecar;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // This notifies listeners that observe this binding's own properties; redrawing the views
        // is handled separately by requestRebind below.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is returnStarted, 1 is
        // returnInProgress and 2 is returnAvailable. A true result asks the base class to schedule
        // a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeUsecarSureReturnCar((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeUsecarNotReturnPoint((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeUsecarHasReturnPoint((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    // field id 0 means the whole observed value changed
    private boolean onChangeUsecarSureReturnCar(android.databinding.ObservableField<java.lang.Boolean> UsecarSureReturnCar, int fieldId) {
        // A change to any other property id is ignored and returns false, so no rebind is
        // requested for it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUsecarNotReturnPoint(android.databinding.ObservableField<java.lang.Boolean> UsecarNotReturnPoint, int fieldId) {
        // Bit 0x2 is tested only by the 0x1a mask in executeBindings, so on its own it refreshes
        // just addressLayout.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUsecarHasReturnPoint(android.databinding.ObservableField<java.lang.Boolean> UsecarHasReturnPoint, int fieldId) {
        // Bit 0x4 is tested only by the 0x1c mask in executeBindings, so on its own it refreshes
        // just returnShopLayout.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen together under the lock. A bit set while this pass runs
            // goes into the fresh mDirtyFlags and triggers another pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<java.lang.Boolean> usecarSureReturnCar = null;
        boolean usecarSureReturnCarValue = false;
        BindingCommand usecarHasReturnCommand = null;
        android.databinding.ObservableField<java.lang.Boolean> usecarNotReturnPoint = null;
        boolean usecarNotReturnPointValue = false;
        boolean usecarHasReturnPointValue = false;
        BindingCommand usecarReturnPointCommand = null;
        BindingCommand usecarConfirmCommand = null;
        int usecarNotReturnPointViewVISIBLEViewGONE = 0;
        android.databinding.ObservableField<java.lang.Boolean> usecarHasReturnPoint = null;
        int usecarHasReturnPointViewVISIBLEViewGONE = 0;
        // The model is read once into a local, so the whole pass works from one model even if
        // setUsecar runs meanwhile.
        yzcx.fs.rentcar.cn.ui.usecar.UseCarViewModel usecarModel = this.mUsecar;
        BindingCommand usecarNotReturnCommand = null;
        int usecarSureReturnCarViewVISIBLEViewGONE = 0;
        int usecarSureReturnCarViewGONEViewVISIBLE = 0;

        // 0x1f is the union of all five bits; if none is set, the whole read phase is skipped.
        // Example: if only returnInProgress changed (0x2), the 0x19, 0x18 and 0x1c tests all fail
        // and only the 0x1a block runs.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is 0x1 | 0x8 | 0x10, meaning the returnStarted value changed, a new model
            // arrived, or a full refresh was requested.
            if ((dirtyFlags & 0x19L) != 0) {

                        if (usecarModel != null) {
                            // read usecar.sureReturnCar
                            usecarSureReturnCar = usecarModel.returnStarted;
                        }
                        // Registering slot 0 with the current field moves the change listener from
                        // any earlier model's field to this one. With a null model the field is
                        // null, and slot 0 ends up with no listener.
                        updateRegistration(0, usecarSureReturnCar);


                        // read usecar.sureReturnCar.get(), a missing value counts as false
                        usecarSureReturnCarValue = ViewDataBinding.safeUnbox(usecarSureReturnCar != null ? usecarSureReturnCar.get() : null);
                if((dirtyFlags & 0x19L) != 0) {
                    if(usecarSureReturnCarValue) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                }
                        // read usecar.sureReturnCar.get() ? View.VISIBLE : View.GONE
                        usecarSureReturnCarViewVISIBLEViewGONE = (usecarSureReturnCarValue) ? View.VISIBLE : View.GONE;
                        // read usecar.sureReturnCar.get() ? View.GONE : View.VISIBLE
                        usecarSureReturnCarViewGONEViewVISIBLE = (usecarSureReturnCarValue) ? View.GONE : View.VISIBLE;
            }
            // The four commands are plain fields, not observables, so they are reread only for a
            // new model or a full refresh. A null model leaves all four commands null.
            if ((dirtyFlags & 0x18L) != 0) {

                        if (usecarModel != null) {
                            // read usecar.hasReturnCommand
                            usecarHasReturnCommand = usecarModel.endTripCommand;
                            // read usecar.returnPointCommand
                            usecarReturnPointCommand = usecarModel.noOpCommand;
                            // read usecar.notReturnCommand
                            usecarNotReturnCommand = usecarModel.startTripCommand;
                            // read usecar.confirmCommand
                            usecarConfirmCommand = usecarModel.payCommand;
                        }
            }
            // 0x1a is 0x2 | 0x8 | 0x10, meaning the returnInProgress value changed, a new model
            // arrived, or a full refresh was requested.
            if ((dirtyFlags & 0x1aL) != 0) {

                        if (usecarModel != null) {
                            // read usecar.notReturnPoint
                            usecarNotReturnPoint = usecarModel.returnInProgress;
                        }
                        // This does the same re-registration for slot 1. Afterwards, a later
                        // change to returnInProgress reaches onChangeUsecarNotReturnPoint.
                        updateRegistration(1, usecarNotReturnPoint);


                        // read usecar.notReturnPoint.get(), a missing value counts as false
                        usecarNotReturnPointValue = ViewDataBinding.safeUnbox(usecarNotReturnPoint != null ? usecarNotReturnPoint.get() : null);
                if((dirtyFlags & 0x1aL) != 0) {
                    if(usecarNotReturnPointValue) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                        // read usecar.notReturnPoint.get() ? View.VISIBLE : View.GONE
                        usecarNotReturnPointViewVISIBLEViewGONE = (usecarNotReturnPointValue) ? View.VISIBLE : View.GONE;
            }
            // 0x1c is 0x4 | 0x8 | 0x10, meaning the returnAvailable value changed, a new model
            // arrived, or a full refresh was requested.
            if ((dirtyFlags & 0x1cL) != 0) {

                        if (usecarModel != null) {
                            // read usecar.hasReturnPoint
                            usecarHasReturnPoint = usecarModel.returnAvailable;
                        }
                        // This does the same re-registration for slot 2. Afterwards, a later
                        // change to returnAvailable reaches onChangeUsecarHasReturnPoint.
                        updateRegistration(2, usecarHasReturnPoint);


                        // read usecar.hasReturnPoint.get(), a missing value counts as false
                        usecarHasReturnPointValue = ViewDataBinding.safeUnbox(usecarHasReturnPoint != null ? usecarHasReturnPoint.get() : null);
                if((dirtyFlags & 0x1cL) != 0) {
                    if(usecarHasReturnPointValue) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                        // read usecar.hasReturnPoint.get() ? View.VISIBLE : View.GONE
                        usecarHasReturnPointViewVISIBLEViewGONE = (usecarHasReturnPointValue) ? View.VISIBLE : View.GONE;
            }
        }
        // Each apply block uses the same mask as its read block, so a computed visibility is used
        // only when it was actually recomputed in this pass.
        if ((dirtyFlags & 0x19L) != 0) {

            // When sureReturnCar is true, carInfoLayout and parkingLayout are hidden and
            // returnChoiceLayout, returnPointLayout and confirmLayout are shown. False, null or no
            // model gives the reverse.
            this.carInfoLayout.setVisibility(usecarSureReturnCarViewGONEViewVISIBLE);
            this.returnChoiceLayout.setVisibility(usecarSureReturnCarViewVISIBLEViewGONE);
            this.returnPointLayout.setVisibility(usecarSureReturnCarViewVISIBLEViewGONE);
            this.confirmLayout.setVisibility(usecarSureReturnCarViewVISIBLEViewGONE);
            this.parkingLayout.setVisibility(usecarSureReturnCarViewGONEViewVISIBLE);
        }
        // Click handlers are rebound only for a new model or a full refresh. With a null model,
        // each of the four views receives a null command.
        if ((dirtyFlags & 0x18L) != 0) {

            ViewAdapter.onClickCommand(this.confirmButton, usecarConfirmCommand, false);
            ViewAdapter.onClickCommand(this.notReturnTextView, usecarNotReturnCommand, false);
            ViewAdapter.onClickCommand(this.returnPointTextView, usecarReturnPointCommand, false);
            ViewAdapter.onClickCommand(this.hasReturnTextView, usecarHasReturnCommand, false);
        }
        // returnShopLayout is visible only when hasReturnPoint holds true; null counts as false.
        if ((dirtyFlags & 0x1cL) != 0) {

            this.returnShopLayout.setVisibility(usecarHasReturnPointViewVISIBLEViewGONE);
        }
        // addressLayout is visible only when notReturnPoint holds true; null counts as false.
        if ((dirtyFlags & 0x1aL) != 0) {

            this.addressLayout.setVisibility(usecarNotReturnPointViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
