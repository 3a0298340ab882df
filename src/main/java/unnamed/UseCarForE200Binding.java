/*
 * Binds a car-control screen (map, car info, return-shop pickers and control buttons) to a
 * UseCarForE200ViewModel. The constructor maps the layout's views and schedules a full bind.
 * setE200ViewModel, the three observable-field callbacks and invalidateAll each set bits in
 * mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits. It then
 * updates only the view groups whose inputs changed: click commands, two visibility pairs driven
 * by boolean fields, and the order's text, image and battery values. Edits typed into
 * returnShopNameView flow back into the current order through returnShopNameListener.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import yzcx.fs.rentcar.cn.R;
import yzcx.fs.rentcar.cn.entity.OrderDetailResp;
import yzcx.fs.rentcar.cn.ui.ble.UseCarForE200ViewModel;
import yzcx.fs.rentcar.cn.widget.CarPowerView;
import yzcx.fs.rentcar.cn.widget.YZMapView;
import yzcx.fs.rentcar.cn.widget.squareprogressview.SquareProgressView;

/**
 * Concrete binding: the views handed to the superclass constructor are read here as carImage,
 * carInfoLayout and so on, and mE200ViewModel, assigned by setE200ViewModel, is the only model
 * this class reads.
 */
public class UseCarForE200Binding extends UseCarFor200FragmentBinding {

    /**
     * No included layouts are used, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that have ids but no binding expressions to slots 22 to 27 of the
     * bindings array; slots 0 to 21 hold the views this class binds.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.yzmap_usecar, 22);
        sViewsWithIds.put(R.id.iv_parkicon2, 23);
        sViewsWithIds.put(R.id.tv_tipselpark, 24);
        sViewsWithIds.put(R.id.iv_parkicon, 25);
        sViewsWithIds.put(R.id.iv_addressIcon, 26);
        sViewsWithIds.put(R.id.spv_clock, 27);
    }

    /**
     * Slot 0 of the bindings array is the layout's root; it is kept so its tag can be cleared.
     */
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Copies edits made in returnShopNameView back into the order as its return shop name. If the
     * view model, the field or its value is null, the edit is dropped. The field's set is never
     * called, so the field reports no change and no rebind follows.
     */
    private InverseBindingListener returnShopNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back to e200ViewModel.orderDetail.get().returnShopName
            String callbackArg_0 = TextViewBindingAdapter.getTextString(returnShopNameView);
            // e200ViewModel.orderDetail != null
            boolean e200ViewModelOrderDetailJavaLangObjectNull = false;
            // e200ViewModel.orderDetail.get() != null
            boolean e200ViewModelOrderDetailGetJavaLangObjectNull = false;
            // e200ViewModel.orderDetail
            ObservableField<OrderDetailResp> e200ViewModelOrderDetail = null;
            // e200ViewModel.orderDetail.get()
            OrderDetailResp e200ViewModelOrderDetailGet = null;
            // e200ViewModel
            UseCarForE200ViewModel e200ViewModel = mE200ViewModel;
            // e200ViewModel != null
            boolean e200ViewModelJavaLangObjectNull = false;

            e200ViewModelJavaLangObjectNull = (e200ViewModel) != (null);
            if (e200ViewModelJavaLangObjectNull) {

                e200ViewModelOrderDetail = e200ViewModel.orderDetail;

                e200ViewModelOrderDetailJavaLangObjectNull = (e200ViewModelOrderDetail) != (null);
                if (e200ViewModelOrderDetailJavaLangObjectNull) {

                    e200ViewModelOrderDetailGet = e200ViewModelOrderDetail.get();

                    e200ViewModelOrderDetailGetJavaLangObjectNull = (e200ViewModelOrderDetailGet) != (null);
                    if (e200ViewModelOrderDetailGetJavaLangObjectNull) {

                        e200ViewModelOrderDetailGet.setReturnShopName(callbackArg_0);
                    }
                }
            }
        }
    };

    /**
     * These views live only in this class; the rest of the bound views come through the superclass
     * constructor.
     */
    @NonNull
    private final TextView titleText;
    @NonNull
    private final LinearLayout controlButtonsLayout;
    @NonNull
    private final TextView sureReturnText;
    @NonNull
    private final TextView lockCarText;
    @NonNull
    private final TextView tipsText;
    @NonNull
    private final Button cancelButton;
    @NonNull
    private final Button confirmButton;
    @NonNull
    private final Button navigateButton;
    // 0x1: sureReturnCar, 0x2: hasReturnPoint, 0x4: orderDetail, 0x8: e200ViewModel, 0x10: full rebind
    private long mDirtyFlags = -1L;

    @NonNull
    private final LinearLayout controlBarLayout;

    /**
     * mapBindings walks root and fills a 28-slot array (0 to 21 from bound views, 22 to 27 from
     * sViewsWithIds), which the private constructor then unpacks by index.
     */
    public UseCarForE200Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    private UseCarForE200Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable fields this binding can watch, matching local ids 0 to
        // 2 in onFieldChange and updateRegistration.
        super(bindingComponent, root, 3
                , (CarPowerView) bindings[3]
                , (ImageView) bindings[26]
                , (ImageView) bindings[4]
                , (ImageView) bindings[25]
                , (ImageView) bindings[23]
                , (ImageView) bindings[12]
                , (RelativeLayout) bindings[1]
                , (LinearLayout) bindings[19]
                , (LinearLayout) bindings[13]
                , (LinearLayout) bindings[5]
                , (RelativeLayout) bindings[8]
                , (RelativeLayout) bindings[7]
                , (SquareProgressView) bindings[27]
                , (TextView) bindings[2]
                , (TextView) bindings[11]
                , (TextView) bindings[9]
                , (TextView) bindings[24]
                , (YZMapView) bindings[22]
        );

        // Clears each bound view's tag after mapBindings has used it to place the view in the
        // array.
        this.carPowerView.setTag(null);
        this.carImage.setTag(null);
        this.unlockIcon.setTag(null);
        this.carInfoLayout.setTag(null);
        this.returnButtonsLayout.setTag(null);
        this.returnPanelLayout.setTag(null);
        this.returnBarLayout.setTag(null);
        // Views declared in this class are cast from their slots and untagged the same way.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[10];
        this.titleText.setTag(null);
        this.controlButtonsLayout = (LinearLayout) bindings[14];
        this.controlButtonsLayout.setTag(null);
        this.sureReturnText = (TextView) bindings[15];
        this.sureReturnText.setTag(null);
        this.lockCarText = (TextView) bindings[16];
        this.lockCarText.setTag(null);
        this.tipsText = (TextView) bindings[17];
        this.tipsText.setTag(null);
        this.cancelButton = (Button) bindings[18];
        this.cancelButton.setTag(null);
        this.confirmButton = (Button) bindings[20];
        this.confirmButton.setTag(null);
        this.navigateButton = (Button) bindings[21];
        this.navigateButton.setTag(null);
        this.controlBarLayout = (LinearLayout) bindings[6];
        this.controlBarLayout.setTag(null);
        this.returnShopLayout.setTag(null);
        this.selectShopLayout.setTag(null);
        this.carNumView.setTag(null);
        this.returnAddressView.setTag(null);
        this.returnShopNameView.setTag(null);
        // Stores this binding on root, so later lookups of the binding from that view return this
        // instance.
        setRootTag(root);
        // Schedules the first full bind. This full bind is also the only path that attaches the
        // text watcher on returnShopNameView.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs 0x10. Every mask tested in executeBindings includes
                // 0x10, so this one bit makes the next pass refresh every view group, and any
                // earlier bits would add nothing.
                mDirtyFlags = 0x10L;
        }
        // Schedules executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any leftover bit counts as pending, including the full-rebind bit the constructor
            // sets before the first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 28 is handled. For any other id nothing is stored, and false tells the
        // caller that the variable does not belong to this layout.
        if (28 == variableId) {
            setE200ViewModel((UseCarForE200ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setE200ViewModel(@Nullable UseCarForE200ViewModel E200ViewModel) {
        // The model is stored before the dirty bit is set, so any pass triggered by that bit reads
        // the new model.
        this.mE200ViewModel = E200ViewModel;
        synchronized(this) {
            // Bit 0x8 is inside masks 0x18, 0x19, 0x1a and 0x1c. The next pass therefore rebinds
            // the click commands and re-registers all three observable fields on the new model. It
            // does not reattach the text watcher, which needs 0x10.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateRegistration calls in executeBindings: 0 for the field read
        // from drivingVisible, 1 for orderEndEnabled and 2 for orderDetail. Any other id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeE200ViewModelSureReturnCar((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeE200ViewModelHasReturnPoint((ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onChangeE200ViewModelOrderDetail((ObservableField<OrderDetailResp>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeE200ViewModelSureReturnCar(ObservableField<Boolean> E200ViewModelSureReturnCar, int fieldId) {
        // ObservableField reports a new value with property id 0. Returning true lets the base
        // class request a rebind; any other id marks nothing dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeE200ViewModelHasReturnPoint(ObservableField<Boolean> E200ViewModelHasReturnPoint, int fieldId) {
        // Bit 0x2 drives only the returnShopLayout and selectShopLayout visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeE200ViewModelOrderDetail(ObservableField<OrderDetailResp> E200ViewModelOrderDetail, int fieldId) {
        // Bit 0x4 drives only the order's text, image and battery block.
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
            // Flags are copied and cleared under the lock. A change arriving while views are
            // updated then sets fresh bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int carInfoLayoutVisibility = 0;
        int returnButtonsLayoutVisibility = 0;
        int returnPanelLayoutVisibility = 0;
        int controlButtonsLayoutVisibility = 0;
        int returnShopLayoutVisibility = 0;
        int selectShopLayoutVisibility = 0;
        String orderDetailCarPic = null;
        String orderDetailCarNum = null;
        String orderDetailReturnAddress = null;
        String orderDetailReturnShopName = null;
        int orderDetailBattery = 0;
        int orderDetailBatteryMileage = 0;
        BindingCommand e200ViewModelReturnShopCommand = null;
        BindingCommand e200ViewModelPickEventCommand = null;
        BindingCommand e200ViewModelLockEventCommand = null;
        BindingCommand e200ViewModelSureReturnCommand = null;
        BindingCommand e200ViewModelTipsCommand = null;
        BindingCommand e200ViewModelCancelCommand = null;
        BindingCommand e200ViewModelNavigateCommand = null;
        BindingCommand e200ViewModelReturnCarEventCommand = null;
        UseCarForE200ViewModel e200ViewModel = mE200ViewModel;

        // 0x1f covers every bit mDirtyFlags can hold; this block only gathers values, and the
        // blocks after it apply them. For example, if only the drivingVisible field changed,
        // dirtyFlags is 0x1, so only the 0x19 branch runs here and the click commands are not
        // rebound.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x18L) != 0) {

                    // With no model, every command stays null and null is what the click adapters
                    // below receive.
                    if (e200ViewModel != null) {
                        e200ViewModelReturnShopCommand = e200ViewModel.returnShopCommand;
                        e200ViewModelSureReturnCommand = e200ViewModel.showPanelCommand;
                        e200ViewModelTipsCommand = e200ViewModel.checkEventCommand;
                        e200ViewModelPickEventCommand = e200ViewModel.pickEventCommand;
                        e200ViewModelLockEventCommand = e200ViewModel.lockEventCommand;
                        e200ViewModelCancelCommand = e200ViewModel.hidePanelCommand;
                        e200ViewModelReturnCarEventCommand = e200ViewModel.returnCarEventCommand;
                        e200ViewModelNavigateCommand = e200ViewModel.naviCommand;
                    }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                    ObservableField<Boolean> e200ViewModelSureReturnCar = null;

                    if (e200ViewModel != null) {
                        // read e200ViewModel.sureReturnCar
                        e200ViewModelSureReturnCar = e200ViewModel.drivingVisible;
                    }
                    // Moves the id 0 listener onto the field just read, drivingVisible, so its
                    // later sets reach onChangeE200ViewModelSureReturnCar. A null field leaves id
                    // 0 unwatched.
                    updateRegistration(0, e200ViewModelSureReturnCar);

                    // read e200ViewModel.sureReturnCar.get()
                    boolean e200ViewModelSureReturnCarGetValue = ViewDataBinding.safeUnbox(
                            e200ViewModelSureReturnCar != null ? e200ViewModelSureReturnCar.get() : null);
                if((dirtyFlags & 0x19L) != 0) {
                    if(e200ViewModelSureReturnCarGetValue) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x8000L;
                    }
                }

                    // safeUnbox turns a null view model, field or value into false. When the value
                    // is false, carInfoLayout and controlButtonsLayout are shown and
                    // returnButtonsLayout and returnPanelLayout are hidden. When true, the reverse
                    // applies.
                    carInfoLayoutVisibility = ((e200ViewModelSureReturnCarGetValue) ? (View.GONE) : (View.VISIBLE));
                    returnButtonsLayoutVisibility = ((e200ViewModelSureReturnCarGetValue) ? (View.VISIBLE) : (View.GONE));
                    controlButtonsLayoutVisibility = ((e200ViewModelSureReturnCarGetValue) ? (View.GONE) : (View.VISIBLE));
                    returnPanelLayoutVisibility = ((e200ViewModelSureReturnCarGetValue) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    ObservableField<Boolean> e200ViewModelHasReturnPoint = null;

                    if (e200ViewModel != null) {
                        // read e200ViewModel.hasReturnPoint
                        e200ViewModelHasReturnPoint = e200ViewModel.orderEndEnabled;
                    }
                    // Id 1 follows orderEndEnabled, the field behind the hasReturnPoint names; its
                    // sets reach onChangeE200ViewModelHasReturnPoint.
                    updateRegistration(1, e200ViewModelHasReturnPoint);

                    // read e200ViewModel.hasReturnPoint.get()
                    boolean e200ViewModelHasReturnPointGetValue = ViewDataBinding.safeUnbox(
                            e200ViewModelHasReturnPoint != null ? e200ViewModelHasReturnPoint.get() : null);
                if((dirtyFlags & 0x1aL) != 0) {
                    if(e200ViewModelHasReturnPointGetValue) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x2000L;
                    }
                }

                    // A missing value counts as false, which shows selectShopLayout and hides
                    // returnShopLayout.
                    selectShopLayoutVisibility = ((e200ViewModelHasReturnPointGetValue) ? (View.GONE) : (View.VISIBLE));
                    returnShopLayoutVisibility = ((e200ViewModelHasReturnPointGetValue) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                    ObservableField<OrderDetailResp> e200ViewModelOrderDetail = null;
                    OrderDetailResp orderDetail = null;

                    if (e200ViewModel != null) {
                        // read e200ViewModel.orderDetail
                        e200ViewModelOrderDetail = e200ViewModel.orderDetail;
                    }
                    // Id 2 watches the ObservableField, not the order inside it. A new order set
                    // into the field triggers a rebind, but setters called on the current order,
                    // such as the one in returnShopNameListener, do not.
                    updateRegistration(2, e200ViewModelOrderDetail);

                    if (e200ViewModelOrderDetail != null) {
                        // read e200ViewModel.orderDetail.get()
                        orderDetail = e200ViewModelOrderDetail.get();
                    }

                    // With no order, the text views get null, battery and mileage get 0, and
                    // carImage gets a null uri.
                    if (orderDetail != null) {
                        orderDetailCarPic = orderDetail.getCarPic();
                        orderDetailCarNum = orderDetail.getCarNum();
                        orderDetailBattery = orderDetail.getBattery();
                        orderDetailReturnShopName = orderDetail.getReturnShopName();
                        orderDetailBatteryMileage = orderDetail.getBatteryMileage();
                        orderDetailReturnAddress = orderDetail.getReturnAddress();
                    }
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // carPowerView receives the battery mileage, and setSoc receives the battery value.
            this.carPowerView.setMileage(orderDetailBatteryMileage);
            this.carPowerView.setSoc(orderDetailBattery);
            ImageBindingAdapter.setImageUri(this.carImage, orderDetailCarPic, 0);
            TextViewBindingAdapter.setText(this.carNumView, orderDetailCarNum);
            TextViewBindingAdapter.setText(this.returnAddressView, orderDetailReturnAddress);
            TextViewBindingAdapter.setText(this.returnShopNameView, orderDetailReturnShopName);
        }
        // Runs only for a new model or a full rebind. The commands are plain fields of the model,
        // so field-change bits alone never rebind clicks.
        if ((dirtyFlags & 0x18L) != 0) {

            ViewAdapter.onClickCommand(this.unlockIcon, e200ViewModelPickEventCommand, false);
            // titleText and selectShopLayout both fire returnShopCommand.
            ViewAdapter.onClickCommand(this.titleText, e200ViewModelReturnShopCommand, false);
            ViewAdapter.onClickCommand(this.sureReturnText, e200ViewModelSureReturnCommand, false);
            ViewAdapter.onClickCommand(this.lockCarText, e200ViewModelLockEventCommand, false);
            ViewAdapter.onClickCommand(this.tipsText, e200ViewModelTipsCommand, false);
            ViewAdapter.onClickCommand(this.cancelButton, e200ViewModelCancelCommand, false);
            ViewAdapter.onClickCommand(this.confirmButton, e200ViewModelReturnCarEventCommand, false);
            ViewAdapter.onClickCommand(this.navigateButton, e200ViewModelNavigateCommand, false);
            ViewAdapter.onClickCommand(this.selectShopLayout, e200ViewModelReturnShopCommand, false);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.carInfoLayout.setVisibility(carInfoLayoutVisibility);
            this.returnButtonsLayout.setVisibility(returnButtonsLayoutVisibility);
            this.returnPanelLayout.setVisibility(returnPanelLayoutVisibility);
            // returnBarLayout follows returnPanelLayout and controlBarLayout follows
            // controlButtonsLayout. Since returnPanelLayout and controlButtonsLayout have opposite
            // visibility, exactly one of the two pairs is visible.
            this.returnBarLayout.setVisibility(returnPanelLayoutVisibility);
            this.controlButtonsLayout.setVisibility(controlButtonsLayoutVisibility);
            this.controlBarLayout.setVisibility(controlButtonsLayoutVisibility);
        }
        // After this block exactly one of returnShopLayout and selectShopLayout is visible.
        if ((dirtyFlags & 0x1aL) != 0) {

            this.returnShopLayout.setVisibility(returnShopLayoutVisibility);
            this.selectShopLayout.setVisibility(selectShopLayoutVisibility);
        }
        // Only the 0x10 bit from invalidateAll reaches here, and each time the listener passed is
        // the same returnShopNameListener instance.
        if ((dirtyFlags & 0x10L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.returnShopNameView, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, returnShopNameListener);
        }
    }
}
