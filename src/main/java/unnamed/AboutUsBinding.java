/*
 * Declares the binding for the activity_aboutus layout: it holds the four views that carry ids,
 * plus a bindable AboutUsViewModel, and its static factories return a subclass instance, either by
 * inflating the layout or by attaching to a view that is already inflated. Every overload without
 * a DataBindingComponent passes DataBindingUtil.getDefaultComponent(). Every path casts the
 * ViewDataBinding that the library returns back to this type.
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
import yzcx.fs.rentcar.cn.ui.setting.AboutUsViewModel;
import yzcx.fs.rentcar.cn.widget.HeadTitleView;

public abstract class AboutUsBinding extends ViewDataBinding {
  /**
   * Holds the model last given to setAboutusModel. Because the setter is abstract, the subclass
   * decides whether a change marks the binding dirty.
   */
  @Bindable
  protected AboutUsViewModel mAboutusModel;

  @NonNull
  public final HeadTitleView headview;

  @NonNull
  public final ImageView ivApplogo;

  @NonNull
  public final TextView tvVersionNumber;

  @NonNull
  public final TextView tvCompty;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass watches. Each
   * view argument is stored once and never reassigned.
   */
  protected AboutUsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      HeadTitleView headview, ImageView ivApplogo, TextView tvCompty, TextView tvVersionNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headview = headview;
    this.ivApplogo = ivApplogo;
    this.tvCompty = tvCompty;
    this.tvVersionNumber = tvVersionNumber;
  }

  /**
   * Subclasses store the model here; getAboutusModel then returns it, and returns null until a
   * model is set.
   */
  public abstract void setAboutusModel(@Nullable AboutUsViewModel aboutusModel);

  @Nullable
  public AboutUsViewModel getAboutusModel() {
    return mAboutusModel;
  }

  @NonNull
  public static AboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, but uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (AboutUsBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_aboutus, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with a null parent and attachToRoot false, so the root comes back detached and the
    // caller adds it to the hierarchy.
    return (AboutUsBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_aboutus, null, false, bindingComponent);
  }

  public static AboutUsBinding bind(@NonNull View view) {
    // For a view already inflated from activity_aboutus, such as one set as content by other
    // means.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AboutUsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The base-class bind looks up the binding for this layout id on the given view and returns it
    // as a ViewDataBinding, hence the cast.
    return (AboutUsBinding)bind(bindingComponent, view, R.layout.activity_aboutus);
  }
}
