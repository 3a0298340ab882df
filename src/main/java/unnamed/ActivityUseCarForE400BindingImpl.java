/*
 * Binds a use-car screen's views to a UseCarForE400ViewModel. The view model's commands become
 * click handlers, its order detail fills the battery view, car image and text fields, and two
 * Boolean observables switch groups of layouts on and off. Each kind of change is a bit in
 * mDirtyFlags: 0x1, 0x2 and 0x4 for the three observed fields, 0x8 for a new view model and 0x10
 * for a full invalidation. Setters and field-change callbacks only set bits and request a rebind;
 * executeBindings later reads and clears the bits and updates just the views whose masks intersect
 * them. Edits to the return shop name text flow back into the order detail through an inverse
 * listener.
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
import yzcx.fs.rentcar.cn.ui.ble.UseCarForE400ViewModel;
import yzcx.fs.rentcar.cn.widget.CarPowerView;
import yzcx.fs.rentcar.cn.widget.YZMapView;
import yzcx.fs.rentcar.cn.widget.squareprogressview.SquareProgressView;

public class ActivityUseCarForE400BindingImpl extends UseCarForE400Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views listed here carry no binding expression. Each value is the view's slot in the
        // array built by mapBindings, so slots 22 to 27 reach the superclass constructor as the
        // map, the icons, the tip text and the progress view.
        sViewsWithIds.put(R.id.yzmap_usecar, 22);
        sViewsWithIds.put(R.id.iv_parkicon2, 23);
        sViewsWithIds.put(R.id.tv_tipselpark, 24);
        sViewsWithIds.put(R.id.iv_parkicon, 25);
        sViewsWithIds.put(R.id.iv_addressIcon, 26);
        sViewsWithIds.put(R.id.spv_clock, 27);
    }
    // Inverse Binding Event Handlers
    // writes edits of the return shop name back into the order detail
    private InverseBindingListener returnShopNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the current text, then walks view model, orderDetail and its value. If any
            // link is null the edit is dropped instead of stored.
            String textString = TextViewBindingAdapter.getTextString(returnShopNameText);
            UseCarForE400ViewModel viewModel = e400ViewModel;
            if (viewModel != null) {
                ObservableField<OrderDetailResp> orderDetail = viewModel.orderDetail;
                if (orderDetail != null) {
                    OrderDetailResp resp = orderDetail.get();
                    if (resp != null) {
                        resp.setReturnShopName(textString);
                    }
                }
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout llBottom;
    @NonNull
    private final TextView tvReturnShop;
    @NonNull
    private final LinearLayout llReturnInfo;
    @NonNull
    private final TextView lockCarText;
    @NonNull
    private final TextView unlockCarText;
    @NonNull
    private final TextView openTrunkText;
    @NonNull
    private final Button showDoorPanelButton;
    @NonNull
    private final Button hideDoorPanelButton;
    @NonNull
    private final Button returnCarButton;
    @NonNull
    private final LinearLayout llTip;

    public ActivityUseCarForE400BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 28 slots, indexes 0 to 27, matching the highest index used below; the private
        // constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityUseCarForE400BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable fields this binding can register, matching the local
        // ids 0, 1 and 2 used by updateRegistration and onFieldChange.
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
        // Each bound view's tag is reset to null once the view has been taken from the bindings
        // array.
        this.carPowerView.setTag(null);
        this.carImageView.setTag(null);
        this.naviIconView.setTag(null);
        this.returnCarLayout.setTag(null);
        this.returnInfoLayout.setTag(null);
        this.returnPointLayout.setTag(null);
        this.returnAddressLayout.setTag(null);
        this.llBottom = (LinearLayout) bindings[0];
        this.llBottom.setTag(null);
        this.tvReturnShop = (TextView) bindings[10];
        this.tvReturnShop.setTag(null);
        this.llReturnInfo = (LinearLayout) bindings[14];
        this.llReturnInfo.setTag(null);
        this.lockCarText = (TextView) bindings[15];
        this.lockCarText.setTag(null);
        this.unlockCarText = (TextView) bindings[16];
        this.unlockCarText.setTag(null);
        this.openTrunkText = (TextView) bindings[17];
        this.openTrunkText.setTag(null);
        this.showDoorPanelButton = (Button) bindings[18];
        this.showDoorPanelButton.setTag(null);
        this.hideDoorPanelButton = (Button) bindings[20];
        this.hideDoorPanelButton.setTag(null);
        this.returnCarButton = (Button) bindings[21];
        this.returnCarButton.setTag(null);
        this.llTip = (LinearLayout) bindings[6];
        this.llTip.setTag(null);
        this.parkInfoLayout.setTag(null);
        this.parkSelectLayout.setTag(null);
        this.carNumberText.setTag(null);
        this.returnAddressText.setTag(null);
        this.returnShopNameText.setTag(null);
        // The first invalidation comes only after every view field is assigned, because
        // executeBindings touches all of them.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces the initial -1. The single bit 0x10 is
                // enough because every mask tested in executeBindings includes it, so all views
                // refresh and the text watcher is installed.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit counts as pending, including the initial -1 before the constructor
            // runs invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only variable id 11 is accepted. Any other id returns false so the caller learns
            // this layout has no such variable, and a value of the wrong type fails the cast.
            if (11 == variableId) {
                setE400ViewModel((UseCarForE400ViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setE400ViewModel(@Nullable UseCarForE400ViewModel E400ViewModel) {
        this.e400ViewModel = E400ViewModel;
        synchronized(this) {
            // Bit 0x8 falls in masks 0x18, 0x19, 0x1a and 0x1c. A new view model therefore
            // refreshes commands, order detail and both visibility groups, and registers on the
            // new model's observables.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local ids match the updateRegistration calls in executeBindings: 0 for orderDetail,
        // 1 for returnCarEnabled and 2 for doorPanelVisible. Unknown ids return false and schedule
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeE400ViewModelOrderDetail((ObservableField<OrderDetailResp>) object, fieldId);
            case 1 :
                return onChangeE400ViewModelHasReturnPoint((ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onChangeE400ViewModelSureReturnCar((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeE400ViewModelOrderDetail(ObservableField<OrderDetailResp> E400ViewModelOrderDetail, int fieldId) {
        // Only fieldId 0, a change to the whole observable, marks the binding dirty; other ids
        // return false and leave the flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeE400ViewModelHasReturnPoint(ObservableField<Boolean> E400ViewModelHasReturnPoint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets 0x2, which among the view masks only 0x1a checks, so just the park info
                    // and park select visibilities are recomputed.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeE400ViewModelSureReturnCar(ObservableField<Boolean> E400ViewModelSureReturnCar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets 0x4, which the 0x1c mask picks up to drive the return car and return
                    // info visibilities.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are copied and zeroed under the lock. A change arriving during this pass
            // then sets fresh bits and triggers another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        UseCarForE400ViewModel viewModel = this.e400ViewModel;
        BindingCommand naviCommand;
        BindingCommand unlockCarCommand;
        BindingCommand lockCarCommand;
        BindingCommand selectReturnShopCommand;
        BindingCommand showDoorPanelCommand;
        int battery;
        int batteryMileage;
        int parkInfoVisibility;
        BindingCommand returnCarCommand;
        String returnAddress;
        String carPic;
        String carNum;
        int returnCarVisibility;
        int returnInfoVisibility;
        int parkSelectVisibility;
        BindingCommand openTrunkCommand;
        String returnShopName;
        BindingCommand hideDoorPanelCommand;
        int returnPointVisibility;
        int returnInfoTipVisibility;

        // 0x1f covers all five bits; if none is set, every value takes its default and no view is
        // touched below. Example: if only doorPanelVisible changed, the flags are 0x4. Commands
        // and order detail get defaults but are not applied because 0x18, 0x19 and 0x1a miss, and
        // only the 0x1c visibility block runs.
        if ((dirtyFlags & 0x1fL) != 0L) {
            // Commands change only with the view model itself or a full invalidation. With a null
            // model every command is null, which clears the click handlers.
            if ((dirtyFlags & 0x18L) != 0L && viewModel != null) {
                returnCarCommand = viewModel.returnCarCommand;
                naviCommand = viewModel.naviCommand;
                unlockCarCommand = viewModel.unlockCarCommand;
                openTrunkCommand = viewModel.openTrunkCommand;
                lockCarCommand = viewModel.lockCarCommand;
                selectReturnShopCommand = viewModel.selectReturnShopCommand;
                showDoorPanelCommand = viewModel.showDoorPanelCommand;
                hideDoorPanelCommand = viewModel.hideDoorPanelCommand;
            } else {
                openTrunkCommand = null;
                lockCarCommand = null;
                hideDoorPanelCommand = null;
                selectReturnShopCommand = null;
                showDoorPanelCommand = null;
                naviCommand = null;
                unlockCarCommand = null;
                returnCarCommand = null;
            }
            // The labeled block lets a non-null order detail break out past the default
            // assignments. The zeros and nulls below therefore apply only when the model, its
            // orderDetail field or the field's value is missing.
            readOrderDetail: {
                if ((dirtyFlags & 0x19L) != 0L) {
                    ObservableField<OrderDetailResp> orderDetail;
                    if (viewModel != null) {
                        orderDetail = viewModel.orderDetail;
                    } else {
                        orderDetail = null;
                    }
                    // Registering on every pass, even with null, moves the listener from any
                    // previous model's observable to the current one.
                    updateRegistration(0, orderDetail);
                    OrderDetailResp resp;
                    if (orderDetail != null) {
                        resp = orderDetail.get();
                    } else {
                        resp = null;
                    }
                    if (resp != null) {
                        battery = resp.getBattery();
                        returnShopName = resp.getReturnShopName();
                        returnAddress = resp.getReturnAddress();
                        carPic = resp.getCarPic();
                        carNum = resp.getCarNum();
                        batteryMileage = resp.getBatteryMileage();
                        break readOrderDetail;
                    }
                }
                batteryMileage = 0;
                battery = 0;
                returnShopName = null;
                returnAddress = null;
                carPic = null;
                carNum = null;
            }
            long hasReturnPointDirty = dirtyFlags & 0x1aL;
            if (hasReturnPointDirty != 0L) {
                ObservableField<Boolean> hasReturnPoint;
                if (viewModel != null) {
                    hasReturnPoint = viewModel.returnCarEnabled;
                } else {
                    hasReturnPoint = null;
                }
                updateRegistration(1, hasReturnPoint);
                // safeUnbox turns a null Boolean into false, so a missing model or unset field
                // shows park select and hides park info.
                boolean hasReturnPointValue = ViewDataBinding.safeUnbox(hasReturnPoint != null ? hasReturnPoint.get() : null);
                if (hasReturnPointDirty != 0L) {
                    if (hasReturnPointValue) {
                        dirtyFlags = dirtyFlags | 0x4000L | 0x10000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x2000L | 0x8000L;
                    }
                }
                // 0 and 8 are View.VISIBLE and View.GONE. When returnCarEnabled is true, park info
                // shows and park select hides; when it is false, the reverse.
                parkInfoVisibility = hasReturnPointValue ? 0 : 8;
                parkSelectVisibility = hasReturnPointValue ? 8 : 0;
            } else {
                parkSelectVisibility = 0;
                parkInfoVisibility = 0;
            }
            long sureReturnCarDirty = dirtyFlags & 0x1cL;
            if (sureReturnCarDirty != 0L) {
                ObservableField<Boolean> sureReturnCar;
                if (viewModel != null) {
                    sureReturnCar = viewModel.doorPanelVisible;
                } else {
                    sureReturnCar = null;
                }
                updateRegistration(2, sureReturnCar);
                boolean sureReturnCarValue = ViewDataBinding.safeUnbox(sureReturnCar != null ? sureReturnCar.get() : null);
                if (sureReturnCarDirty != 0L) {
                    if (sureReturnCarValue) {
                        dirtyFlags = dirtyFlags | 0x40L | 0x100L | 0x400L | 0x1000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x20L | 0x80L | 0x200L | 0x800L;
                    }
                }
                // When doorPanelVisible is true, the return point, return address and return info
                // layouts show, while the return car layout, the return info tip and the tip
                // layout are gone; false swaps every one.
                returnPointVisibility = sureReturnCarValue ? 0 : 8;
                returnCarVisibility = sureReturnCarValue ? 8 : 0;
                returnInfoTipVisibility = sureReturnCarValue ? 8 : 0;
                returnInfoVisibility = sureReturnCarValue ? 0 : 8;
            } else {
                returnCarVisibility = 0;
                returnInfoVisibility = 0;
                returnPointVisibility = 0;
                returnInfoTipVisibility = 0;
            }
        } else {
            carPic = null;
            carNum = null;
            returnAddress = null;
            returnShopName = null;
            lockCarCommand = null;
            openTrunkCommand = null;
            selectReturnShopCommand = null;
            showDoorPanelCommand = null;
            batteryMileage = 0;
            battery = 0;
            naviCommand = null;
            unlockCarCommand = null;
            hideDoorPanelCommand = null;
            returnCarCommand = null;
            returnCarVisibility = 0;
            returnInfoVisibility = 0;
            returnPointVisibility = 0;
            returnInfoTipVisibility = 0;
            parkInfoVisibility = 0;
            parkSelectVisibility = 0;
        }
        // Battery mileage and state of charge go to the power view, the car picture URI to the
        // image view and the text values to their TextViews. With no order detail they receive 0
        // and null.
        if ((dirtyFlags & 0x19L) != 0L) {
            this.carPowerView.setMileage(batteryMileage);
            this.carPowerView.setSoc(battery);
            ImageBindingAdapter.setImageUri(this.carImageView, carPic, 0);
            TextViewBindingAdapter.setText(this.carNumberText, carNum);
            TextViewBindingAdapter.setText(this.returnAddressText, returnAddress);
            TextViewBindingAdapter.setText(this.returnShopNameText, returnShopName);
        }
        if ((dirtyFlags & 0x18L) != 0L) {
            ViewAdapter.onClickCommand(this.naviIconView, naviCommand, false);
            // The return shop text and the park select layout share selectReturnShopCommand, so
            // either one triggers the same command.
            ViewAdapter.onClickCommand(this.tvReturnShop, selectReturnShopCommand, false);
            ViewAdapter.onClickCommand(this.lockCarText, lockCarCommand, false);
            ViewAdapter.onClickCommand(this.unlockCarText, unlockCarCommand, false);
            ViewAdapter.onClickCommand(this.openTrunkText, openTrunkCommand, false);
            ViewAdapter.onClickCommand(this.showDoorPanelButton, showDoorPanelCommand, false);
            ViewAdapter.onClickCommand(this.hideDoorPanelButton, hideDoorPanelCommand, false);
            ViewAdapter.onClickCommand(this.returnCarButton, returnCarCommand, false);
            ViewAdapter.onClickCommand(this.parkSelectLayout, selectReturnShopCommand, false);
        }
        if ((dirtyFlags & 0x1cL) != 0L) {
            this.returnCarLayout.setVisibility(returnCarVisibility);
            this.returnInfoLayout.setVisibility(returnInfoVisibility);
            this.returnPointLayout.setVisibility(returnPointVisibility);
            // The return address layout reuses the return point visibility, and the tip layout
            // reuses the return info tip visibility.
            this.returnAddressLayout.setVisibility(returnPointVisibility);
            this.llReturnInfo.setVisibility(returnInfoTipVisibility);
            this.llTip.setVisibility(returnInfoTipVisibility);
        }
        if ((dirtyFlags & 0x1aL) != 0L) {
            this.parkInfoLayout.setVisibility(parkInfoVisibility);
            this.parkSelectLayout.setVisibility(parkSelectVisibility);
        }
        // Only a full invalidation installs the watcher. It is attached in the constructor and
        // again on each later invalidateAll; a new view model does not re-add it.
        if ((dirtyFlags & 0x10L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.returnShopNameText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, returnShopNameListener);
        }
    }
}
