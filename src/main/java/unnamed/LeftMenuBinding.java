/*
 * Binds the left-menu layout (activity_main_leftmenu) to a MainViewModel. The class exposes the
 * avatar image and the login-name text. It keeps the model field that a concrete subclass fills
 * through setLeftMuenModel and that getLeftMuenModel returns. Every inflate and bind overload ends
 * in DataBindingUtil or ViewDataBinding with this layout id, and the overloads without a component
 * pass DataBindingUtil.getDefaultComponent().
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

import com.makeramen.roundedimageview.RoundedImageView;

import yzcx.fs.rentcar.cn.R;
import yzcx.fs.rentcar.cn.ui.main.MainViewModel;

public abstract class LeftMenuBinding extends ViewDataBinding {
  @NonNull
  public final com.makeramen.roundedimageview.RoundedImageView avatar;

  @NonNull
  public final android.widget.TextView loginUserName;

  /**
   * Written by the subclass setter and null until a model is set, in which case getLeftMuenModel
   * returns null.
   */
  @Bindable
  protected MainViewModel leftMenuModel;

  /**
   * _localFieldCount goes to ViewDataBinding and sets how many observable slots the subclass can
   * register.
   */
  protected LeftMenuBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RoundedImageView avatar, TextView loginUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.loginUserName = loginUserName;
  }

  public abstract void setLeftMuenModel(@Nullable MainViewModel mainViewModel);

  @Nullable
  public MainViewModel getLeftMuenModel() {
    return leftMenuModel;
  }

  @NonNull
  public static LeftMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LeftMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast fails with ClassCastException if the binding created for this layout is not a
    // LeftMenuBinding.
    return (LeftMenuBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_main_leftmenu, root, attachToRoot, component);
  }

  @NonNull
  public static LeftMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LeftMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent and a false attach leave the returned root detached, so the caller must add it
    // to a view tree.
    return (LeftMenuBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_main_leftmenu, null, false, component);
  }

  public static LeftMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LeftMenuBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Binds to a view already inflated from this layout instead of inflating a new one.
    return (LeftMenuBinding)bind(component, view, R.layout.activity_main_leftmenu);
  }
}
