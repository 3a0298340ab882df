/*
 * Declares the binding for the activity_authentication layout. It exposes the header, the two
 * arrow images and the ID status text, and keeps a bindable AuthenticationViewModel. The static
 * factories either inflate that layout or attach to a view already inflated from it. Each overload
 * without a DataBindingComponent falls back to DataBindingUtil.getDefaultComponent(), and each
 * casts the library's ViewDataBinding result back to this type.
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
import android.widget.ImageView;
import android.widget.TextView;

import yzcx.fs.rentcar.cn.R;
import yzcx.fs.rentcar.cn.ui.authentication.AuthenticationViewModel;
import yzcx.fs.rentcar.cn.widget.HeadTitleView;

public abstract class AuthenticationBinding extends ViewDataBinding {
  /**
   * Set only through the abstract setter. The subclass reads it when it runs its binding pass.
   */
  @Bindable
  protected AuthenticationViewModel mAuthenticalModel;

  @NonNull
  public final HeadTitleView headview;

  @NonNull
  public final ImageView imgDriverIDArrow;

  @NonNull
  public final ImageView imgIDArrow;

  @NonNull
  public final TextView tvIDStatus;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The four views are
   * assigned once and stay fixed for the binding's life.
   */
  protected AuthenticationBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, HeadTitleView headview, ImageView imgDriverIDArrow,
      ImageView imgIDArrow, TextView tvIDStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headview = headview;
    this.imgDriverIDArrow = imgDriverIDArrow;
    this.imgIDArrow = imgIDArrow;
    this.tvIDStatus = tvIDStatus;
  }

  /**
   * The subclass implementation records the change and schedules a rebind so that click commands
   * follow the new model.
   */
  public abstract void setAuthenticalModel(@Nullable AuthenticationViewModel authenticalModel);

  @Nullable
  public AuthenticationViewModel getAuthenticalModel() {
    // Returns null until a model has been set.
    return mAuthenticalModel;
  }

  @NonNull
  public static AuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot true adds the inflated tree to root; false only uses root for layout
    // parameters.
    return (AuthenticationBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_authentication, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Null parent and false attach, so the root is returned detached.
    return (AuthenticationBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_authentication, null, false, bindingComponent);
  }

  public static AuthenticationBinding bind(@NonNull View view) {
    // Works on a view already inflated from activity_authentication.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AuthenticationBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Looks up the binding for this layout id on the view; the base method returns
    // ViewDataBinding, hence the cast.
    return (AuthenticationBinding)bind(bindingComponent, view, R.layout.activity_authentication);
  }
}
