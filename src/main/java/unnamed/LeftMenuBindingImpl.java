/*
 * Concrete left-menu binding: the constructor maps ten views, keeps the root and seven row
 * layouts, and hands slots 8 and 9 to the parent as avatar and loginUserName. Setting the model
 * ORs bit 0x1 into mDirtyFlags and requests a rebind. executeBindings then snapshots and clears
 * the flags under the object lock and attaches the seven click commands read from the model. After
 * construction, each access to mDirtyFlags is synchronized on this.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import yzcx.fs.rentcar.cn.R;
import yzcx.fs.rentcar.cn.ui.main.MainViewModel;

public class LeftMenuBindingImpl extends LeftMenuBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Views found by id rather than by binding tag, each given a slot after the tagged slots 0 to
    // 7.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tui_tou, 8);
    sViewsWithIds.put(R.id.tv_loginUser, 9);
  }
  // views
  @NonNull
  private final LinearLayout rootLayout;
  @NonNull
  private final LinearLayout userInfoItem;
  @NonNull
  private final LinearLayout hisTripItem;
  @NonNull
  private final LinearLayout walletItem;
  @NonNull
  private final LinearLayout authenticationItem;
  @NonNull
  private final LinearLayout publicCarItem;
  @NonNull
  private final LinearLayout trafficItem;
  @NonNull
  private final LinearLayout settingItem;

  public LeftMenuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a ten-slot array: 0 is the root, 1 to 7 are the rows, and 8 and 9 are the
    // id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private LeftMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields means this binding observes no field of the model, so onFieldChange has
    // nothing to handle.
    super(bindingComponent, root, 0
        , (com.makeramen.roundedimageview.RoundedImageView) bindings[8]
        , (android.widget.TextView) bindings[9]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the view's tag once the view is held in a field; the same is done for each row below.
    this.rootLayout.setTag(null);
    this.userInfoItem = (LinearLayout) bindings[1];
    this.userInfoItem.setTag(null);
    this.hisTripItem = (LinearLayout) bindings[2];
    this.hisTripItem.setTag(null);
    this.walletItem = (LinearLayout) bindings[3];
    this.walletItem.setTag(null);
    this.authenticationItem = (LinearLayout) bindings[4];
    this.authenticationItem.setTag(null);
    this.publicCarItem = (LinearLayout) bindings[5];
    this.publicCarItem.setTag(null);
    this.trafficItem = (LinearLayout) bindings[6];
    this.trafficItem.setTag(null);
    this.settingItem = (LinearLayout) bindings[7];
    this.settingItem.setTag(null);
    // Stores this binding on the root so DataBindingUtil.getBinding can find it later.
    setRootTag(root);
    // Schedules the first full bind, since no model has been set yet.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This is an assignment, not an OR: pending bits and the all-ones initial value are
        // replaced by 0x2, which the 0x3 mask still catches.
        mDirtyFlags = 0x2L;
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
    // 27 is the only variable id this binding accepts; any other id returns false and leaves the
    // binding unchanged.
    if (27 == variableId) {
      setLeftMuenModel((MainViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLeftMuenModel(@Nullable MainViewModel LeftMuenModel) {
    this.leftMenuModel = LeftMuenModel;
    synchronized(this) {
        // The OR keeps any pending 0x2 bit, so a model set right after construction still leads to
        // a full bind.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(27);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears the flags in one locked step. A setter running during this pass sets new
    // bits that trigger another pass instead of being lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Read once into a local so all seven commands come from the same model even if the setter
    // runs meanwhile.
    yzcx.fs.rentcar.cn.ui.main.MainViewModel leftMenuModel = this.leftMenuModel;
    BindingCommand leftMenuModelUserInfoCommand = null;
    BindingCommand leftMenuModelMyWalletCommand = null;
    BindingCommand leftMenuModelTakePhotoCommand = null;
    BindingCommand leftMenuModelTrafficCommand = null;
    BindingCommand leftMenuModelPublicCarCommand = null;
    BindingCommand leftMenuModelHisTripCommand = null;
    BindingCommand leftMenuModelSettingCommand = null;

    // 0x3 covers the model bit 0x1 and the invalidate bit 0x2. After construction the flags are
    // 0x2, so 0x2 & 0x3 = 2 and the commands are read.
    if ((dirtyFlags & 0x3L) != 0) {



            // With a null model all seven commands stay null, and null is passed for each row.
            if (leftMenuModel != null) {
                // read leftMenuModel.userInfoCommand
                leftMenuModelUserInfoCommand = leftMenuModel.userInfoCommand;
                // read leftMenuModel.myWalletCommand
                leftMenuModelMyWalletCommand = leftMenuModel.walletCommand;
                // read leftMenuModel.takePhotoCommand
                leftMenuModelTakePhotoCommand = leftMenuModel.authenticationCommand;
                // read leftMenuModel.trafficCommand
                leftMenuModelTrafficCommand = leftMenuModel.trafficCommand;
                // read leftMenuModel.publicCarCommand
                leftMenuModelPublicCarCommand = leftMenuModel.publicCarCommand;
                // read leftMenuModel.hisTripCommand
                leftMenuModelHisTripCommand = leftMenuModel.hisTripCommand;
                // read leftMenuModel.settingCommand
                leftMenuModelSettingCommand = leftMenuModel.settingCommand;
            }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // rootLayout gets no command. The seven rows map, in order, to user info, trip history,
        // wallet, photo, public car, traffic and setting. This is not the order in which the
        // commands are read.
        ViewAdapter.onClickCommand(this.userInfoItem, leftMenuModelUserInfoCommand, false);
        ViewAdapter.onClickCommand(this.hisTripItem, leftMenuModelHisTripCommand, false);
        ViewAdapter.onClickCommand(this.walletItem, leftMenuModelMyWalletCommand, false);
        ViewAdapter.onClickCommand(this.authenticationItem, leftMenuModelTakePhotoCommand, false);
        ViewAdapter.onClickCommand(this.publicCarItem, leftMenuModelPublicCarCommand, false);
        ViewAdapter.onClickCommand(this.trafficItem, leftMenuModelTrafficCommand, false);
        ViewAdapter.onClickCommand(this.settingItem, leftMenuModelSettingCommand, false);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): leftMenuModel
      flag 1 (0x2L): invalidate all
    flag mapping end*/
}
