/*
 * Concrete order-screen binding that updates views from a MakeOrderViewModel and from two
 * ObservableFields inside it, the return shop and the selected car, watched as local fields 0 and
 * 1. Each source has its own dirty bit: 0x1 return shop, 0x2 car, 0x4 model, 0x8 invalidate all.
 * executeBindings tests separate masks so a change reaches only the views that depend on it: 0xd
 * for the shop name, 0xe for the car picture and number, 0xc for the two click commands. Each pass
 * re-registers the field listeners on the fields the current model holds.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import yzcx.fs.rentcar.cn.R;
import yzcx.fs.rentcar.cn.entity.CarResp;
import yzcx.fs.rentcar.cn.entity.ReturnShopResp;
import yzcx.fs.rentcar.cn.ui.makeorder.MakeOrderViewModel;

public class MakeOrderBindingImpl extends MakeOrderBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Views found by id get slots 6 to 9, after the tagged slots 0 to 5.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.head, 6);
    sViewsWithIds.put(R.id.cpvSelectedCar, 7);
    sViewsWithIds.put(R.id.iv_isOfficialCar, 8);
    sViewsWithIds.put(R.id.rcy_setmeal, 9);
  }
  // views
  @NonNull
  private final LinearLayout rootLayout;
  @NonNull
  private final ImageView carPicImage;
  @NonNull
  private final LinearLayout shopLayout;
  @NonNull
  private final TextView shopNameText;
  @NonNull
  private final Button orderButton;

  public MakeOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Ten slots: 0 root, 1 car-number text, 2 car picture, 3 shop row, 4 shop name, 5 order
    // button, and 6 to 9 the id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private MakeOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two local fields, one for each ObservableField of the model observed below.
    super(bindingComponent, root, 2
        , (yzcx.fs.rentcar.cn.widget.CarPowerView) bindings[7]
        , (yzcx.fs.rentcar.cn.widget.HeadTitleView) bindings[6]
        , (android.widget.ImageView) bindings[8]
        , (android.support.v7.widget.RecyclerView) bindings[9]
        , (android.widget.TextView) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.carPicImage = (ImageView) bindings[2];
    this.carPicImage.setTag(null);
    this.shopLayout = (LinearLayout) bindings[3];
    this.shopLayout.setTag(null);
    this.shopNameText = (TextView) bindings[4];
    this.shopNameText.setTag(null);
    this.orderButton = (Button) bindings[5];
    this.orderButton.setTag(null);
    // carNumberText comes from tagged slot 1 through the parent, so its tag is cleared here as
    // well.
    this.carNumberText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces pending bits with 0x8, which falls inside all three masks (0xd, 0xe, 0xc), so
        // every view is updated.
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
    if (40 == variableId) {
      setMakeOrderModel((MakeOrderViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMakeOrderModel(@Nullable MakeOrderViewModel MakeOrderModel) {
    this.makeOrderModel = MakeOrderModel;
    synchronized(this) {
        // Sets only bit 0x4, but 0x4 lies in 0xd, 0xe and 0xc, so the pass re-reads both fields
        // and the commands.
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(40);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot numbers match the updateRegistration calls in executeBindings: 0 for returnShop and 1
    // for car.
    switch (localFieldId) {
        case 0 :
            return onChangeMakeOrderModelReturnShop((ObservableField<ReturnShopResp>) object, fieldId);
        case 1 :
            return onChangeMakeOrderModelSelectedCar((ObservableField<CarResp>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeMakeOrderModelReturnShop(ObservableField<ReturnShopResp> MakeOrderModelReturnShop, int fieldId) {
    // fieldId 0 is a change of the whole field value, as from ObservableField.set; other ids are
    // ignored and return false.
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }
  private boolean onChangeMakeOrderModelSelectedCar(ObservableField<CarResp> MakeOrderModelSelectedCar, int fieldId) {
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
        mDirtyFlags = 0;
    }
    java.lang.String makeOrderModelReturnShopShopName = null;
    java.lang.String makeOrderModelSelectedCarCarNum = null;
    java.lang.String makeOrderModelSelectedCarCarPic = null;
    yzcx.fs.rentcar.cn.ui.makeorder.MakeOrderViewModel makeOrderModel = this.makeOrderModel;
    yzcx.fs.rentcar.cn.entity.CarResp makeOrderModelSelectedCarJavaLangObjectNull = null;
    android.databinding.ObservableField<yzcx.fs.rentcar.cn.entity.CarResp> makeOrderModelSelectedCar = null;
    android.databinding.ObservableField<yzcx.fs.rentcar.cn.entity.ReturnShopResp> makeOrderModelReturnShop = null;
    BindingCommand makeOrderModelSelectReturnShopCommand = null;
    BindingCommand makeOrderModelInsuranceCommand = null;
    yzcx.fs.rentcar.cn.entity.ReturnShopResp makeOrderModelReturnShopJavaLangObjectNull = null;

    if ((dirtyFlags & 0xfL) != 0) {


            // The commands depend only on the model itself, so a change in either ObservableField
            // (0x1 or 0x2) does not re-read them.
            if ((dirtyFlags & 0xcL) != 0 && makeOrderModel != null) {
                // read makeOrderModel.selectReturnShopCommand
                makeOrderModelSelectReturnShopCommand = makeOrderModel.selectReturnShopCommand;
                // read makeOrderModel.insuranceCommand
                makeOrderModelInsuranceCommand = makeOrderModel.insuranceCommand;
            }


            if ((dirtyFlags & 0xdL) != 0) {

                    if (makeOrderModel != null) {
                        // read makeOrderModel.returnShop
                        makeOrderModelReturnShop = makeOrderModel.returnShop;
                    }
                    // Moves the slot-0 listener to the field of the current model. With a null
                    // model the field is null and the slot holds nothing.
                    updateRegistration(0, makeOrderModelReturnShop);
                    makeOrderModelReturnShopJavaLangObjectNull = (makeOrderModelReturnShop != null) ? makeOrderModelReturnShop.get() : null;


                // With no shop selected, the name stays null and null is still passed to setText.
                if (makeOrderModelReturnShopJavaLangObjectNull != null) {
                    // read makeOrderModel.returnShop.shopName
                    makeOrderModelReturnShopShopName = makeOrderModelReturnShopJavaLangObjectNull.getShopName();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (makeOrderModel != null) {
                        // read makeOrderModel.car
                        makeOrderModelSelectedCar = makeOrderModel.car;
                    }
                    // Same registration, for slot 1 on the car field.
                    updateRegistration(1, makeOrderModelSelectedCar);
                    makeOrderModelSelectedCarJavaLangObjectNull = (makeOrderModelSelectedCar != null) ? makeOrderModelSelectedCar.get() : null;


                // With no car selected, both the picture and the number stay null.
                if (makeOrderModelSelectedCarJavaLangObjectNull != null) {
                    // read makeOrderModel.car.carPic
                    makeOrderModelSelectedCarCarPic = makeOrderModelSelectedCarJavaLangObjectNull.getCarPic();
                    // read makeOrderModel.car.carNum
                    makeOrderModelSelectedCarCarNum = makeOrderModelSelectedCarJavaLangObjectNull.getCarNum();
                }
            }
    }
    // Example: car.set(...) sets 0x2, and 0x2 & 0xe = 2 updates the picture and number. 0x2 & 0xd
    // and 0x2 & 0xc are both 0, so the shop name and the commands are left alone.
    if ((dirtyFlags & 0xeL) != 0) {

        // The third argument is a drawable resource id, passed to ImageBindingAdapter along with
        // the URI, which may be null.
        ImageBindingAdapter.setImageUri(this.carPicImage, makeOrderModelSelectedCarCarPic, yzcx.fs.rentcar.cn.R.drawable.car_e200);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.carNumberText, makeOrderModelSelectedCarCarNum);
    }
    if ((dirtyFlags & 0xcL) != 0) {

        ViewAdapter.onClickCommand(this.shopLayout, makeOrderModelSelectReturnShopCommand, false);
        ViewAdapter.onClickCommand(this.orderButton, makeOrderModelInsuranceCommand, false);
    }
    // Reached for a return-shop change, a new model or an invalidate-all.
    if ((dirtyFlags & 0xdL) != 0) {

        android.databinding.adapters.TextViewBindingAdapter.setText(this.shopNameText, makeOrderModelReturnShopShopName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): makeOrderModel.returnShop
      flag 1 (0x2L): makeOrderModel.car
      flag 2 (0x4L): makeOrderModel
      flag 3 (0x8L): invalidate all
    flag mapping end*/
}
