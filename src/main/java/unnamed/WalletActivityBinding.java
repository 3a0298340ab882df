/*
 * Declares the typed data-binding class for the activity_wallet layout. It has final fields for
 * the layout's named text views and header, the bound WalletViewModel, and static inflate and bind
 * factories. These factories pass this layout's id to DataBindingUtil or ViewDataBinding.bind, and
 * use the default component when none is given. Storing the view model is left to the abstract
 * setWalletModel, so the concrete subclass can mark its bindings dirty and request a rebind.
 */
package unnamed;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import yzcx.fs.rentcar.cn.R;
import yzcx.fs.rentcar.cn.ui.wallet.WalletViewModel;
import yzcx.fs.rentcar.cn.widget.HeadTitleView;

public abstract class WalletActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView accBalanceIcon;

  @NonNull
  public final TextView moneyText;

  @NonNull
  public final TextView payDepositText;

  @NonNull
  public final TextView costFlowText;

  @NonNull
  public final TextView depositBalanceIcon;

  @NonNull
  public final TextView depositText;

  @NonNull
  public final HeadTitleView headTitleView;

  @NonNull
  public final TextView rechargeText;

  /**
   * Exposed through getWalletModel and assigned by the subclass's setWalletModel; executeBindings
   * reads it from here.
   */
  @Bindable
  protected WalletViewModel walletViewModel;

  /**
   * _localFieldCount gives the number of observables the subclass watches. The view arguments come
   * from the subclass's mapping of the layout.
   */
  protected WalletActivityBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView accBalanceIcon, TextView moneyText, TextView payDepositText,
      TextView costFlowText, TextView depositBalanceIcon, TextView depositText,
      HeadTitleView headTitleView, TextView rechargeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accBalanceIcon = accBalanceIcon;
    this.moneyText = moneyText;
    this.payDepositText = payDepositText;
    this.costFlowText = costFlowText;
    this.depositBalanceIcon = depositBalanceIcon;
    this.depositText = depositText;
    this.headTitleView = headTitleView;
    this.rechargeText = rechargeText;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind.
   */
  public abstract void setWalletModel(@Nullable WalletViewModel walletModel);

  @Nullable
  public WalletViewModel getWalletModel() {
    return walletViewModel;
  }

  @NonNull
  public static WalletActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WalletActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (WalletActivityBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_wallet, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static WalletActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WalletActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, so the returned root comes back detached.
    return (WalletActivityBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_wallet, null, false, bindingComponent);
  }

  public static WalletActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static WalletActivityBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Expects the root of an activity_wallet layout that is already inflated.
    return (WalletActivityBinding)bind(bindingComponent, view, R.layout.activity_wallet);
  }
}
