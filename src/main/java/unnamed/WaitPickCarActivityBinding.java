/*
 * Declares the typed data-binding class for the activity_waitpickcar layout. It holds the layout's
 * named views as final fields, keeps the bound WaitPickCarViewModel, and offers static inflate and
 * bind factories. Each factory falls back to the default binding component and passes this
 * layout's id to DataBindingUtil or ViewDataBinding.bind, then casts the result, so the
 * data-binding runtime chooses the concrete subclass. Storing the view model is left abstract so
 * that the subclass can mark its bindings dirty and schedule a rebind.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import yzcx.fs.rentcar.cn.R;
import yzcx.fs.rentcar.cn.ui.usecar.WaitPickCarViewModel;
import yzcx.fs.rentcar.cn.widget.CarPowerView;
import yzcx.fs.rentcar.cn.widget.HeadTitleView;
import yzcx.fs.rentcar.cn.widget.YZMapView;

public abstract class WaitPickCarActivityBinding extends ViewDataBinding {
  @NonNull
  public final CarPowerView carPowerView;

  @NonNull
  public final HeadTitleView headTitleView;

  @NonNull
  public final ImageView addressIcon;

  @NonNull
  public final ImageView actionIcon;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final View splitView;

  @NonNull
  public final TextView freeWaitTimeText;

  @NonNull
  public final TextView carNumText;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView shopNameText;

  @NonNull
  public final YZMapView mapView;

  /**
   * Assigned by the subclass's setter, which also marks the bindings dirty; executeBindings reads
   * the model from here.
   */
  @Bindable
  protected WaitPickCarViewModel waitPickViewModel;

  /**
   * The subclass passes in the views it found while mapping the layout, plus the number of
   * observable fields it watches, which sizes the superclass's listener slots.
   */
  protected WaitPickCarActivityBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CarPowerView carPowerView, HeadTitleView headTitleView,
      ImageView addressIcon, ImageView actionIcon, LinearLayout contentLayout, View splitView,
      TextView freeWaitTimeText, TextView carNumText, TextView addressText, TextView shopNameText,
      YZMapView mapView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carPowerView = carPowerView;
    this.headTitleView = headTitleView;
    this.addressIcon = addressIcon;
    this.actionIcon = actionIcon;
    this.contentLayout = contentLayout;
    this.splitView = splitView;
    this.freeWaitTimeText = freeWaitTimeText;
    this.carNumText = carNumText;
    this.addressText = addressText;
    this.shopNameText = shopNameText;
    this.mapView = mapView;
  }

  /**
   * Implementations store the model and request a rebind; the views change only when that rebind
   * runs.
   */
  public abstract void setWaitPickViewModel(@Nullable WaitPickCarViewModel waitPickViewModel);

  @Nullable
  public WaitPickCarViewModel getWaitPickViewModel() {
    return waitPickViewModel;
  }

  @NonNull
  public static WaitPickCarActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, the root only supplies layout parameters. The cast relies on the
   * runtime creating a subclass of this type for this layout id.
   */
  @NonNull
  public static WaitPickCarActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (WaitPickCarActivityBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_waitpickcar, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static WaitPickCarActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the returned root is detached and has no layout parameters derived
   * from a parent.
   */
  @NonNull
  public static WaitPickCarActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (WaitPickCarActivityBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_waitpickcar, null, false, bindingComponent);
  }

  public static WaitPickCarActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static WaitPickCarActivityBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Binds views that are already inflated, for example by setContentView. The view must be the
    // root of this layout.
    return (WaitPickCarActivityBinding)bind(bindingComponent, view, R.layout.activity_waitpickcar);
  }
}
