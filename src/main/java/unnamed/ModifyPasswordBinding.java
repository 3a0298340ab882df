/*
 * Binds the change-password layout (activity_modifypassword) to a ModifyPasswordViewModel. It
 * exposes the head title and code input views, keeps the model field that getModifyViewModel
 * returns, and leaves setModifyViewModel to a concrete subclass. The static inflate and bind
 * overloads all route to DataBindingUtil or ViewDataBinding with R.layout.activity_modifypassword,
 * passing DataBindingUtil.getDefaultComponent() when no component is given.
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

import yzcx.fs.rentcar.cn.R;
import yzcx.fs.rentcar.cn.ui.userinfo.ModifyPasswordViewModel;
import yzcx.fs.rentcar.cn.widget.HeadTitleView;

public abstract class ModifyPasswordBinding extends ViewDataBinding {
  @NonNull
  public final HeadTitleView headTitle;

  @NonNull
  public final EditText codeEdit;

  /**
   * Null until a subclass setter stores a model; getModifyViewModel returns it as it is.
   */
  @Bindable
  protected ModifyPasswordViewModel modifyPasswordModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots a subclass may register.
   */
  protected ModifyPasswordBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, HeadTitleView headTitle, EditText codeEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headTitle = headTitle;
    this.codeEdit = codeEdit;
  }

  /**
   * Each subclass decides how the model is stored and which views it updates from it.
   */
  public abstract void setModifyViewModel(@Nullable ModifyPasswordViewModel modifyPasswordViewModel);

  @Nullable
  public ModifyPasswordViewModel getModifyViewModel() {
    return modifyPasswordModel;
  }

  @NonNull
  public static ModifyPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModifyPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast fails with ClassCastException if the binding made for this layout is not a
    // ModifyPasswordBinding.
    return (ModifyPasswordBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_modifypassword, root, attachToRoot, component);
  }

  @NonNull
  public static ModifyPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModifyPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent and a false attach return a detached root.
    return (ModifyPasswordBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_modifypassword, null, false, component);
  }

  public static ModifyPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ModifyPasswordBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Binds to a view already inflated from activity_modifypassword.
    return (ModifyPasswordBinding)bind(component, view, R.layout.activity_modifypassword);
  }
}
