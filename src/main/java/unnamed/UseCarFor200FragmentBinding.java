/*
 * Gives typed, non-null access to the views of the fragment_usecarfor200 layout and to a
 * UseCarForE200ViewModel variable, on top of ViewDataBinding. Instances come only from the static
 * inflate and bind overloads, which pass that layout id to DataBindingUtil and cast the result.
 * The concrete subclass finds the views, passes them to the constructor and implements
 * setE200ViewModel, and the getter returns the field that setter writes.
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

import yzcx.fs.rentcar.cn.ui.ble.UseCarForE200ViewModel;

public abstract class UseCarFor200FragmentBinding extends ViewDataBinding {

  // views
  @NonNull
  public final yzcx.fs.rentcar.cn.widget.CarPowerView carPowerView;
  @NonNull
  public final android.widget.ImageView ivAddressIcon;
  @NonNull
  public final android.widget.ImageView carImage;
  @NonNull
  public final android.widget.ImageView ivParkIcon;
  @NonNull
  public final android.widget.ImageView ivParkIcon2;
  @NonNull
  public final android.widget.ImageView unlockIcon;
  @NonNull
  public final android.widget.RelativeLayout carInfoLayout;
  @NonNull
  public final android.widget.LinearLayout returnButtonsLayout;
  @NonNull
  public final android.widget.LinearLayout returnPanelLayout;
  @NonNull
  public final android.widget.LinearLayout returnBarLayout;
  @NonNull
  public final android.widget.RelativeLayout returnShopLayout;
  @NonNull
  public final android.widget.RelativeLayout selectShopLayout;
  @NonNull
  public final yzcx.fs.rentcar.cn.widget.squareprogressview.SquareProgressView progressView;
  @NonNull
  public final android.widget.TextView carNumView;
  @NonNull
  public final android.widget.TextView returnAddressView;
  @NonNull
  public final android.widget.TextView returnShopNameView;
  @NonNull
  public final android.widget.TextView tvTipSelPark;
  @NonNull
  public final yzcx.fs.rentcar.cn.widget.YZMapView mapView;
  // variables
  @Bindable
  protected UseCarForE200ViewModel mE200ViewModel;


  /**
   * Stores the eighteen views in the order given. The subclass must pass them in exactly this
   * order, because several share a type (five ImageViews and four TextViews), so a swap would
   * still compile.
   */
  protected UseCarFor200FragmentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
    , yzcx.fs.rentcar.cn.widget.CarPowerView carPowerView
    , android.widget.ImageView ivAddressIcon
    , android.widget.ImageView carImage
    , android.widget.ImageView ivParkIcon
    , android.widget.ImageView ivParkIcon2
    , android.widget.ImageView unlockIcon
    , android.widget.RelativeLayout carInfoLayout
    , android.widget.LinearLayout returnButtonsLayout
    , android.widget.LinearLayout returnPanelLayout
    , android.widget.LinearLayout returnBarLayout
    , android.widget.RelativeLayout returnShopLayout
    , android.widget.RelativeLayout selectShopLayout
    , yzcx.fs.rentcar.cn.widget.squareprogressview.SquareProgressView progressView
    , android.widget.TextView carNumView
    , android.widget.TextView returnAddressView
    , android.widget.TextView returnShopNameView
    , android.widget.TextView tvTipSelPark
    , yzcx.fs.rentcar.cn.widget.YZMapView mapView
  ) {
    // localFieldCount goes straight to ViewDataBinding, which sizes its observable listener slots
    // from it.
    super(bindingComponent, root, localFieldCount);
    this.carPowerView = carPowerView;
    this.ivAddressIcon = ivAddressIcon;
    this.carImage = carImage;
    this.ivParkIcon = ivParkIcon;
    this.ivParkIcon2 = ivParkIcon2;
    this.unlockIcon = unlockIcon;
    this.carInfoLayout = carInfoLayout;
    this.returnButtonsLayout = returnButtonsLayout;
    this.returnPanelLayout = returnPanelLayout;
    this.returnBarLayout = returnBarLayout;
    this.returnShopLayout = returnShopLayout;
    this.selectShopLayout = selectShopLayout;
    this.progressView = progressView;
    this.carNumView = carNumView;
    this.returnAddressView = returnAddressView;
    this.returnShopNameView = returnShopNameView;
    this.tvTipSelPark = tvTipSelPark;
    this.mapView = mapView;
  }
  /**
   * Abstract, so the concrete binding decides how setting the model marks views for rebinding.
   * Null is accepted.
   */
  public abstract void setE200ViewModel(@Nullable UseCarForE200ViewModel E200ViewModel);
  @Nullable
  public UseCarForE200ViewModel getE200ViewModel() {
    return mE200ViewModel;
  }

  @NonNull
  public static UseCarFor200FragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static UseCarFor200FragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // root and attachToRoot follow the LayoutInflater rules: with attachToRoot true the inflated
    // tree is added to root, otherwise root only supplies the layout parameters.
    return (UseCarFor200FragmentBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, yzcx.fs.rentcar.cn.R.layout.fragment_usecarfor200, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static UseCarFor200FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in the two-argument form below with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static UseCarFor200FragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent, so the caller must add getRoot() to a container itself.
    return (UseCarFor200FragmentBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, yzcx.fs.rentcar.cn.R.layout.fragment_usecarfor200, null, false, bindingComponent);
  }
  public static UseCarFor200FragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static UseCarFor200FragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Binds a view already inflated from fragment_usecarfor200 instead of inflating one. The cast
    // assumes the library returns the binding class for that layout.
    return (UseCarFor200FragmentBinding) bind(bindingComponent, view, yzcx.fs.rentcar.cn.R.layout.fragment_usecarfor200);
  }

}
