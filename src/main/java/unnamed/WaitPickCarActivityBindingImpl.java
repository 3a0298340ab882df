/*
 * Implements the wait-for-pickup screen binding. It maps the inflated layout into views, watches
 * two observable fields of the view model, and copies order details, click commands and load-state
 * visibility into the views. setWaitPickViewModel, invalidateAll and the onFieldChange callbacks
 * record changes as bits in mDirtyFlags, under the object's lock. requestRebind later runs
 * executeBindings, which takes and clears those bits atomically and refreshes only the view groups
 * whose bits are set. Observable registrations are renewed inside executeBindings, so after the
 * view model is replaced, the listeners move to the new model's fields on the next rebind.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import yzcx.fs.rentcar.cn.R;

public class WaitPickCarActivityBindingImpl extends WaitPickCarActivityBinding {

  @Nullable
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Lists views that appear in no expression but still need a field, each with its slot in the
   * bindings array. Slots 12 to 15 come after the slots of the tagged views.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.head, 12);
    sViewsWithIds.put(R.id.iv_addressIcon, 13);
    sViewsWithIds.put(R.id.tv_freeWaitTime, 14);
    sViewsWithIds.put(R.id.splitView, 15);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.LinearLayout mboundView10;
  @NonNull
  private final android.widget.TextView mboundView11;
  @NonNull
  private final android.widget.ImageView mboundView5;
  @NonNull
  private final android.widget.Button mboundView9;

  public WaitPickCarActivityBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Allocates 16 slots, one per mapped view, filled from the layout tags and from the id table
    // above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private WaitPickCarActivityBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 2 is the number of observable fields this binding listens to: orderDetail under local id 0
    // and dataLoaded under local id 1.
    super(bindingComponent, root, 2
        , (yzcx.fs.rentcar.cn.widget.CarPowerView) bindings[4]
        , (yzcx.fs.rentcar.cn.widget.HeadTitleView) bindings[12]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.LinearLayout) bindings[2]
        , (android.view.View) bindings[15]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (yzcx.fs.rentcar.cn.widget.YZMapView) bindings[1]
        );
    // The tags were needed only to locate the views during mapBindings, and they are cleared here
    // so the views' tag slots are free.
    this.carPowerView.setTag(null);
    this.actionIcon.setTag(null);
    this.contentLayout.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView10 = (android.widget.LinearLayout) bindings[10];
    this.mboundView10.setTag(null);
    this.mboundView11 = (android.widget.TextView) bindings[11];
    this.mboundView11.setTag(null);
    this.mboundView5 = (android.widget.ImageView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView9 = (android.widget.Button) bindings[9];
    this.mboundView9.setTag(null);
    this.carNumText.setTag(null);
    this.addressText.setTag(null);
    this.shopNameText.setTag(null);
    this.mapView.setTag(null);
    setRootTag(root);
    // Queues the first full bind so the views reflect the model once one is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is the invalidate-all bit. Each mask in executeBindings (0xd, 0xc and 0xe) includes
        // it, so all three view groups refresh.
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
    // 34 is the generated id of the waitPickViewModel variable. Any other id leaves the binding
    // unchanged and returns false.
    if (34 == variableId) {
      setWaitPickViewModel((yzcx.fs.rentcar.cn.ui.usecar.WaitPickCarViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setWaitPickViewModel(@Nullable yzcx.fs.rentcar.cn.ui.usecar.WaitPickCarViewModel WaitPickViewModel) {
    this.waitPickViewModel = WaitPickViewModel;
    synchronized(this) {
      // Bit 0x4 is in all three masks, so a new model refreshes the texts, the click commands and
      // the visibility.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(34);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // These local ids match the updateRegistration calls in executeBindings: 0 for orderDetail
        // and 1 for dataLoaded.
        return onChangeWaitPickViewModelOrderDetail((android.databinding.ObservableField<yzcx.fs.rentcar.cn.entity.OrderDetailResp>) object, fieldId);
      case 1 :
        return onChangeWaitPickViewModelIsLoadSuccess((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeWaitPickViewModelOrderDetail(android.databinding.ObservableField<yzcx.fs.rentcar.cn.entity.OrderDetailResp> WaitPickViewModelOrderDetail, int fieldId) {
    // Only a whole-value notification, fieldId BR._all as sent when the field's value is replaced,
    // sets the order-detail bit. Other ids return false and cause no rebind.
    if (fieldId == yzcx.fs.rentcar.cn.BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeWaitPickViewModelIsLoadSuccess(android.databinding.ObservableField<java.lang.Boolean> WaitPickViewModelIsLoadSuccess, int fieldId) {
    if (fieldId == yzcx.fs.rentcar.cn.BR._all) {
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
      // Copying and clearing the flags under the lock means changes flagged during this pass are
      // kept for the next pass.
      mDirtyFlags = 0;
    }
    int batteryMileage = 0;
    java.lang.String carNum = null;
    int battery = 0;
    java.lang.String address = null;
    yzcx.fs.rentcar.cn.ui.usecar.WaitPickCarViewModel waitPickViewModel = this.waitPickViewModel;
    android.databinding.ObservableField<yzcx.fs.rentcar.cn.entity.OrderDetailResp> waitPickViewModelOrderDetail = null;
    yzcx.fs.rentcar.cn.entity.OrderDetailResp waitPickViewModelOrderDetailGet = null;
    BindingCommand refreshCommand = null;
    android.databinding.ObservableField<java.lang.Boolean> waitPickViewModelIsLoadSuccess = null;
    BindingCommand reportCarCommand = null;
    int waitPickViewModelIsLoadSuccessViewGONEViewVISIBLE = 0;
    int waitPickViewModelIsLoadSuccessViewVISIBLEViewGONE = 0;
    BindingCommand naviCommand = null;
    java.lang.Boolean waitPickViewModelIsLoadSuccessGet = null;
    java.lang.String carPic = null;
    java.lang.String shopName = null;
    BindingCommand cancelCommand = null;

    if ((dirtyFlags & 0xfL) != 0) {



          // 0xd covers orderDetail, the model and invalidate-all. For example, flags 0x1 after the
          // order detail is replaced run this block and the text block below, but skip the command
          // and visibility blocks.
          if ((dirtyFlags & 0xdL) != 0) {

                if (waitPickViewModel != null) {
                  // read waitPickViewModel.orderDetail
                  waitPickViewModelOrderDetail = waitPickViewModel.orderDetail;
                }
                // Registering on every pass ties the listener to whichever field the current model
                // holds; a null model passes null.
                updateRegistration(0, waitPickViewModelOrderDetail);


                if (waitPickViewModelOrderDetail != null) {
                  // read waitPickViewModel.orderDetail.get()
                  waitPickViewModelOrderDetailGet = waitPickViewModelOrderDetail.get();
                }


                // With no order detail, the defaults stay: battery and mileage are 0, and the
                // texts and image uri are null, so the views are cleared.
                if (waitPickViewModelOrderDetailGet != null) {
                  // read waitPickViewModel.orderDetail.get().batteryMileage
                  batteryMileage = waitPickViewModelOrderDetailGet.getBatteryMileage();
                  // read waitPickViewModel.orderDetail.get().carPic
                  carPic = waitPickViewModelOrderDetailGet.getCarPic();
                  // read waitPickViewModel.orderDetail.get().address
                  address = waitPickViewModelOrderDetailGet.getAddress();
                  // read waitPickViewModel.orderDetail.get().carNum
                  carNum = waitPickViewModelOrderDetailGet.getCarNum();
                  // read waitPickViewModel.orderDetail.get().shopName
                  shopName = waitPickViewModelOrderDetailGet.getShopName();
                  // read waitPickViewModel.orderDetail.get().battery
                  battery = waitPickViewModelOrderDetailGet.getBattery();
                }
          }
          // 0xc covers only the model and invalidate-all. The commands change only with the model
          // itself, so field changes alone skip this block.
          if ((dirtyFlags & 0xcL) != 0) {



                if (waitPickViewModel != null) {
                  refreshCommand = waitPickViewModel.refreshCommand;
                  reportCarCommand = waitPickViewModel.reportCarCommand;
                  cancelCommand = waitPickViewModel.cancelCommand;
                  naviCommand = waitPickViewModel.naviCommand;
                }
          }
          if ((dirtyFlags & 0xeL) != 0) {



                if (waitPickViewModel != null) {
                  // read waitPickViewModel.isLoadSuccess
                  waitPickViewModelIsLoadSuccess = waitPickViewModel.dataLoaded;
                }
                updateRegistration(1, waitPickViewModelIsLoadSuccess);


                // If dataLoaded or its value is null, safeUnbox below yields false and the screen
                // shows the not-loaded state: content and map GONE (8), and the view at slot 11
                // VISIBLE (0).
                if (waitPickViewModelIsLoadSuccess != null) {
                  // read waitPickViewModel.isLoadSuccess.get()
                  waitPickViewModelIsLoadSuccessGet = waitPickViewModelIsLoadSuccess.get();
                }


                // read safeUnbox(waitPickViewModel.isLoadSuccess.get())
                boolean waitPickViewModelIsLoadSuccessSafeUnbox = android.databinding.ViewDataBinding.safeUnbox(waitPickViewModelIsLoadSuccessGet);
                if ((dirtyFlags & 0xeL) != 0) {
                  if (waitPickViewModelIsLoadSuccessSafeUnbox) {
                      dirtyFlags |= 0x20L;
                      dirtyFlags |= 0x80L;
                  }
                  else {
                      dirtyFlags |= 0x10L;
                      dirtyFlags |= 0x40L;
                  }
                }


                // read safeUnbox(waitPickViewModel.isLoadSuccess.get()) ? View.GONE : View.VISIBLE
                waitPickViewModelIsLoadSuccessViewGONEViewVISIBLE = ((waitPickViewModelIsLoadSuccessSafeUnbox) ? (8) : (0));
                // read safeUnbox(waitPickViewModel.isLoadSuccess.get()) ? View.VISIBLE : View.GONE
                waitPickViewModelIsLoadSuccessViewVISIBLEViewGONE = ((waitPickViewModelIsLoadSuccessSafeUnbox) ? (0) : (8));
          }
    }
    if ((dirtyFlags & 0xdL) != 0) {

      // battery goes to setSoc and batteryMileage to setMileage on the power view.
      this.carPowerView.setSoc(battery);
      this.carPowerView.setMileage(batteryMileage);
      ImageBindingAdapter.setImageUri(this.mboundView5, carPic, 0);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.carNumText, carNum);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, address);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.shopNameText, shopName);
    }
    if ((dirtyFlags & 0xcL) != 0) {

      // Each click command is re-attached, with false as the third argument, whenever the model
      // changes. A null model passes null commands.
      ViewAdapter.onClickCommand(this.actionIcon, naviCommand, false);
      ViewAdapter.onClickCommand(this.mboundView10, reportCarCommand, false);
      ViewAdapter.onClickCommand(this.mboundView11, refreshCommand, false);
      ViewAdapter.onClickCommand(this.mboundView9, cancelCommand, false);
    }
    if ((dirtyFlags & 0xeL) != 0) {

      // When loaded is true, content and map are VISIBLE (0) and the slot-11 text is GONE (8);
      // when false, this is reversed.
      this.contentLayout.setVisibility(waitPickViewModelIsLoadSuccessViewVISIBLEViewGONE);
      this.mboundView11.setVisibility(waitPickViewModelIsLoadSuccessViewGONEViewVISIBLE);
      this.mapView.setVisibility(waitPickViewModelIsLoadSuccessViewVISIBLEViewGONE);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): waitPickViewModel.orderDetail
      flag 1 (0x2L): waitPickViewModel.isLoadSuccess
      flag 2 (0x4L): waitPickViewModel
      flag 3 (0x8L): null
      flags 4-7 (0x10L-0x80L): branches of safeUnbox(waitPickViewModel.isLoadSuccess.get())
    flag mapping end*/
}
