/*
 * Fills the finished-order detail screen from the OrderDetailResp held in the view model's
 * orderDetail ObservableField: a car picture, an order total with a resource suffix, and twelve
 * other text fields. Three dirty bits drive it: 0x2 when a new model is set, 0x1 when the observed
 * field reports a change through listener slot 0, and 0x4 from invalidateAll. executeBindings
 * treats all three alike. It re-reads the whole entity, points the listener at the model's current
 * field and rewrites every bound view, so a change to one value refreshes them all.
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

import yzcx.fs.rentcar.cn.R;
import yzcx.fs.rentcar.cn.entity.OrderDetailResp;
import yzcx.fs.rentcar.cn.ui.histrip.FinishOrderDetailViewModel;

public class FinishOrderDetailBindingImpl extends FinishOrderDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 15 to 19 hold views referenced only by id; slots 1 to 14 hold the image and thirteen
    // text views that receive values, and slot 0 is the root.
    sViewsWithIds.put(R.id.headview, 15);
    sViewsWithIds.put(R.id.tvPickAddressLeft, 16);
    sViewsWithIds.put(R.id.tvtvOrderTimeLeft, 17);
    sViewsWithIds.put(R.id.rlNoDeductible, 18);
    sViewsWithIds.put(R.id.lineNoDeductible, 19);
  }
  // views
  @NonNull
  private final LinearLayout rootLayout;

  public FinishOrderDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Twenty slots in total, matching the highest index used, 19.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }
  private FinishOrderDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // localFieldCount 1 reserves the single listener slot used for the orderDetail field.
    super(bindingComponent, root, 1
        , (yzcx.fs.rentcar.cn.widget.HeadTitleView) bindings[15]
        , (android.widget.ImageView) bindings[1]
        , (android.view.View) bindings[19]
        , (android.widget.LinearLayout) bindings[18]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[17]
        );
    // Clears the mapping tags on the root and on each view whose content is bound; the id-only
    // views are not touched here.
    this.ivCarPic.setTag(null);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.tvOrderMoney.setTag(null);
    this.tvServiceMoney.setTag(null);
    this.tvCarName.setTag(null);
    this.tvCarNum.setTag(null);
    this.tvUseCarTimeLong.setTag(null);
    this.tvUseCarMoney.setTag(null);
    this.tvPrice.setTag(null);
    this.tvCreateTime.setTag(null);
    this.tvOverstepPrice.setTag(null);
    this.tvShopName.setTag(null);
    this.tvActualStartTime.setTag(null);
    this.tvReturnAddress.setTag(null);
    this.tvActualEndTime.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns 0x4 outright; it lies inside the 0x7 mask, so the next pass rewrites every view.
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
    // Only variable id 38 is accepted; other ids return false.
    if (38 == variableId) {
      setOrderDetail((FinishOrderDetailViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setOrderDetail(@Nullable FinishOrderDetailViewModel OrderDetail) {
    this.mOrderDetail = OrderDetail;
    synchronized(this) {
      // Bit 0x2 is set under the lock shared with executeBindings, then a rebind is requested.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(38);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the orderDetail field registered in executeBindings; it is the only slot this
        // binding has.
        return onChangeOrderDetailOrderDetailEntity((ObservableField<OrderDetailResp>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeOrderDetailOrderDetailEntity(ObservableField<OrderDetailResp> OrderDetailOrderDetailEntity, int fieldId) {
    // Only a change reported with field id 0 sets bit 0x1; returning true lets the base class
    // schedule a rebind, and false leaves the views as they are.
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
    // Snapshot and clear under the lock; bits set during the pass stay for the next one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    double orderDetailEntityOrderMoney = 0.0;
    // The model is read into a local once, so every read below sees the same instance even if
    // setOrderDetail runs meanwhile.
    yzcx.fs.rentcar.cn.ui.histrip.FinishOrderDetailViewModel orderDetail = mOrderDetail;
    java.lang.String orderDetailEntityOrderMoneyEmptyStr = null;
    android.databinding.ObservableField<yzcx.fs.rentcar.cn.entity.OrderDetailResp> orderDetailOrderDetail = null;
    java.lang.String orderDetailEntityUseCarMoney = null;
    java.lang.String orderDetailEntityPrice = null;
    java.lang.String orderDetailEntityCarName = null;
    java.lang.String orderDetailEntityServiceMoney = null;
    java.lang.String orderDetailEntityOverstepPrice = null;
    java.lang.String orderDetailEntityCarPic = null;
    java.lang.String orderDetailEntityCreateTime = null;
    yzcx.fs.rentcar.cn.entity.OrderDetailResp orderDetailEntity = null;
    java.lang.String orderDetailEntityCarNum = null;
    java.lang.String orderDetailEntityShopName = null;
    java.lang.String orderDetailEntityActualEndTime = null;
    java.lang.String orderDetailEntityUseCarTimeLong = null;
    java.lang.String orderDetailEntityReturnShopName = null;
    java.lang.String orderDetailEntityActualStartTime = null;

    // Any of the three bits leads to the same full refresh; there is no finer split by bit.
    if ((dirtyFlags & 0x7L) != 0) {



        if (orderDetail != null) {
          // read orderDetail.orderDetail
          orderDetailOrderDetail = orderDetail.orderDetail;
        }
        // Points listener slot 0 at the field the current model holds, so a later set() on it
        // reaches onFieldChange; with no model null is passed and no field stays observed.
        updateRegistration(0, orderDetailOrderDetail);

        if (orderDetailOrderDetail != null) {
          // read orderDetail.orderDetail.get()
          orderDetailEntity = orderDetailOrderDetail.get();
        }

        // With no model, no field or an empty field, every string stays null and the order money
        // stays 0.0.
        if (orderDetailEntity != null) {
          // read orderDetail.orderDetail.get().useCarMoney
          orderDetailEntityUseCarMoney = orderDetailEntity.getUseCarMoney();
          // read orderDetail.orderDetail.get().price
          orderDetailEntityPrice = orderDetailEntity.getPrice();
          // read orderDetail.orderDetail.get().carName
          orderDetailEntityCarName = orderDetailEntity.getCarName();
          // read orderDetail.orderDetail.get().serviceMoney
          orderDetailEntityServiceMoney = orderDetailEntity.getServiceMoney();
          // read orderDetail.orderDetail.get().overstepPrice
          orderDetailEntityOverstepPrice = orderDetailEntity.getOverstepPrice();
          // read orderDetail.orderDetail.get().carPic
          orderDetailEntityCarPic = orderDetailEntity.getCarPic();
          // read orderDetail.orderDetail.get().orderMoney
          orderDetailEntityOrderMoney = orderDetailEntity.getOrderMoney();
          // read orderDetail.orderDetail.get().createTime
          orderDetailEntityCreateTime = orderDetailEntity.getCreateTime();
          // read orderDetail.orderDetail.get().carNum
          orderDetailEntityCarNum = orderDetailEntity.getCarNum();
          // read orderDetail.orderDetail.get().shopName
          orderDetailEntityShopName = orderDetailEntity.getShopName();
          // read orderDetail.orderDetail.get().actualEndTime
          orderDetailEntityActualEndTime = orderDetailEntity.getActualEndTime();
          // read orderDetail.orderDetail.get().useCarTimeLong
          orderDetailEntityUseCarTimeLong = orderDetailEntity.getUseCarTimeLong();
          // read orderDetail.orderDetail.get().returnShopName
          orderDetailEntityReturnShopName = orderDetailEntity.getReturnShopName();
          // read orderDetail.orderDetail.get().actualStartTime
          orderDetailEntityActualStartTime = orderDetailEntity.getActualStartTime();
        }

        // order money followed by the emptyStr resource
        orderDetailEntityOrderMoneyEmptyStr = orderDetailEntityOrderMoney + this.tvOrderMoney.getResources().getString(R.string.emptyStr);
    }
    // batch finished
    if ((dirtyFlags & 0x7L) != 0) {

      // The car picture string goes to ImageBindingAdapter.setImageUri with 0 as its third
      // argument, null when there is no entity.
      ImageBindingAdapter.setImageUri(this.ivCarPic, orderDetailEntityCarPic, 0);
      // The double is turned into text by string concatenation and then followed by the emptyStr
      // resource text: 88.5 shows as "88.5" plus that text, and a missing entity still shows "0.0"
      // plus it.
      TextViewBindingAdapter.setText(this.tvOrderMoney, orderDetailEntityOrderMoneyEmptyStr);
      // The remaining setters pass the entity's strings through unchanged, null when there is no
      // entity.
      TextViewBindingAdapter.setText(this.tvServiceMoney, orderDetailEntityServiceMoney);
      TextViewBindingAdapter.setText(this.tvCarName, orderDetailEntityCarName);
      TextViewBindingAdapter.setText(this.tvCarNum, orderDetailEntityCarNum);
      TextViewBindingAdapter.setText(this.tvUseCarTimeLong, orderDetailEntityUseCarTimeLong);
      TextViewBindingAdapter.setText(this.tvUseCarMoney, orderDetailEntityUseCarMoney);
      TextViewBindingAdapter.setText(this.tvPrice, orderDetailEntityPrice);
      TextViewBindingAdapter.setText(this.tvCreateTime, orderDetailEntityCreateTime);
      TextViewBindingAdapter.setText(this.tvOverstepPrice, orderDetailEntityOverstepPrice);
      TextViewBindingAdapter.setText(this.tvShopName, orderDetailEntityShopName);
      TextViewBindingAdapter.setText(this.tvActualStartTime, orderDetailEntityActualStartTime);
      // The return-address view shows the entity's returnShopName.
      TextViewBindingAdapter.setText(this.tvReturnAddress, orderDetailEntityReturnShopName);
      TextViewBindingAdapter.setText(this.tvActualEndTime, orderDetailEntityActualEndTime);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): orderDetail.orderDetail
      flag 1 (0x2L): orderDetail
      flag 2 (0x4L): null
    flag mapping end*/
}
