/*
 * Gives typed access to the views of the login layout. The views are a header widget, the user
 * name and password EditTexts and a quick-login TextView, and a bindable slot holds the
 * LoginViewModel. The static inflate and bind overloads pass R.layout.activity_login to
 * DataBindingUtil or ViewDataBinding and cast the result. Overloads that take no component use
 * DataBindingUtil.getDefaultComponent().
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
import android.widget.EditText;
import android.widget.TextView;

import yzcx.fs.rentcar.cn.R;
import yzcx.fs.rentcar.cn.ui.login.LoginViewModel;
import yzcx.fs.rentcar.cn.widget.HeadTitleView;

public abstract class LoginActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView fastLoginText;
  @NonNull
  public final HeadTitleView headView;
  @NonNull
  public final EditText passwordEdit;
  @NonNull
  public final EditText userNameEdit;
  /**
   * Written by the subclass's setLoginModel and null until then; getLoginModel returns it as
   * stored.
   */
  @Bindable
  protected LoginViewModel mLoginModel;

  /**
   * Stores the four views given by the subclass; _localFieldCount goes to the base class as the
   * number of observable slots it may register.
   */
  protected LoginActivityBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView fastLoginText, HeadTitleView headView, EditText passwordEdit,
      EditText userNameEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fastLoginText = fastLoginText;
    this.headView = headView;
    this.passwordEdit = passwordEdit;
    this.userNameEdit = userNameEdit;
  }

  /**
   * The shown implementation raises a dirty bit and requests a rebind, so the views refresh from
   * the new model; null is allowed.
   */
  public abstract void setLoginModel(@Nullable LoginViewModel loginModel);

  @Nullable
  public LoginViewModel getLoginModel() {
    return mLoginModel;
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds when the binding class for the activity_login layout is this type; with
    // attachToRoot true the inflated tree is added to root.
    return (LoginActivityBinding)DataBindingUtil.inflate(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return (LoginActivityBinding)DataBindingUtil.inflate(inflater, R.layout.activity_login, null, false, bindingComponent);
  }

  public static LoginActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LoginActivityBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Creates the binding for an already inflated activity_login root view, using the given
    // component.
    return (LoginActivityBinding)bind(bindingComponent, view, R.layout.activity_login);
  }
}
