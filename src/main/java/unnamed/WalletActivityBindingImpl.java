/*
 * Implements the wallet screen binding. It maps the layout into views, watches the view model's
 * wallet field, and copies the money and deposit texts and four click commands into the views.
 * mDirtyFlags records what changed, under the object's lock: 0x1 for the wallet field, 0x2 for a
 * new model and 0x4 for invalidate-all. executeBindings takes and clears those bits. It updates
 * the texts when any bit is set, and rebinds the commands only for a new model or a full
 * invalidate.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import yzcx.fs.rentcar.cn.R;

public class WalletActivityBindingImpl extends WalletActivityBinding {

  @Nullable
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.headview, 7);
    sViewsWithIds.put(R.id.acc_balance_icon, 8);
    sViewsWithIds.put(R.id.depos_balance_icon, 9);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView6;

  public WalletActivityBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 10 slots in total: seven tagged views plus three found by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private WalletActivityBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 1 local observable: the model's wallet field, registered under local id 0.
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[2]
        , (yzcx.fs.rentcar.cn.widget.HeadTitleView) bindings[7]
        , (android.widget.TextView) bindings[3]
        );
    this.moneyText.setTag(null);
    this.payDepositText.setTag(null);
    this.costFlowText.setTag(null);
    this.depositText.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView6 = (android.widget.TextView) bindings[6];
    this.mboundView6.setTag(null);
    this.rechargeText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 falls under both masks, 0x7 and 0x6, so the texts and the commands both refresh.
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
    // 12 is the generated id of the walletModel variable; other ids return false.
    if (12 == variableId) {
      setWalletModel((yzcx.fs.rentcar.cn.ui.wallet.WalletViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setWalletModel(@Nullable yzcx.fs.rentcar.cn.ui.wallet.WalletViewModel WalletModel) {
    this.walletViewModel = WalletModel;
    synchronized(this) {
      // Bit 0x2 is in both masks, so a new model rebinds both the texts and the commands.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeWalletModelWalletEntity((android.databinding.ObservableField<yzcx.fs.rentcar.cn.entity.WalletResp>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeWalletModelWalletEntity(android.databinding.ObservableField<yzcx.fs.rentcar.cn.entity.WalletResp> WalletModelWalletEntity, int fieldId) {
    // Only a whole-value notification of the wallet field sets 0x1. Notifications with other ids
    // return false.
    if (fieldId == yzcx.fs.rentcar.cn.BR._all) {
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
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Taking and clearing the flags under the lock keeps changes made during this pass for the
      // next pass.
      mDirtyFlags = 0;
    }
    java.lang.String moneyEntityMoneyText = null;
    BindingCommand rechargeCommand = null;
    yzcx.fs.rentcar.cn.entity.WalletResp moneyEntityFieldGet = null;
    java.lang.String moneyEntityDepositText = null;
    BindingCommand depositCommand = null;
    BindingCommand invoiceCommand = null;
    yzcx.fs.rentcar.cn.ui.wallet.WalletViewModel walletModel = this.walletViewModel;
    android.databinding.ObservableField<yzcx.fs.rentcar.cn.entity.WalletResp> moneyEntity = null;
    BindingCommand costFlowCommand = null;

    if ((dirtyFlags & 0x7L) != 0) {



          if ((dirtyFlags & 0x7L) != 0) {

                if (walletModel != null) {
                  // read walletModel.walletEntity
                  moneyEntity = walletModel.wallet;
                }
                updateRegistration(0, moneyEntity);


                if (moneyEntity != null) {
                  // read walletModel.walletEntity.get()
                  moneyEntityFieldGet = moneyEntity.get();
                }


                // Without wallet data, both texts stay null and are cleared on screen.
                if (moneyEntityFieldGet != null) {
                  // read walletModel.walletEntity.get().moneyText
                  moneyEntityMoneyText = moneyEntityFieldGet.getMoneyText();
                  // read walletModel.walletEntity.get().depositText
                  moneyEntityDepositText = moneyEntityFieldGet.getDepositText();
                }
          }
          // For example, flags 0x1 after the wallet value is replaced skip this block, since the
          // commands change only with the model.
          if ((dirtyFlags & 0x6L) != 0) {



                if (walletModel != null) {
                  invoiceCommand = walletModel.invoiceCommand;
                  costFlowCommand = walletModel.costFlowCommand;
                  depositCommand = walletModel.depositCommand;
                  rechargeCommand = walletModel.rechargeCommand;
                }
          }
    }
    if ((dirtyFlags & 0x7L) != 0) {

      android.databinding.adapters.TextViewBindingAdapter.setText(this.moneyText, moneyEntityMoneyText);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.depositText, moneyEntityDepositText);
    }
    if ((dirtyFlags & 0x6L) != 0) {

      // The invoice command is attached to the unnamed text view at slot 6. When no model is set,
      // null commands are passed.
      ViewAdapter.onClickCommand(this.payDepositText, depositCommand, false);
      ViewAdapter.onClickCommand(this.costFlowText, costFlowCommand, false);
      ViewAdapter.onClickCommand(this.mboundView6, invoiceCommand, false);
      ViewAdapter.onClickCommand(this.rechargeText, rechargeCommand, false);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): walletModel.walletEntity
      flag 1 (0x2L): walletModel
      flag 2 (0x4L): null
    flag mapping end*/
}
