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

/**
 * Base binding for R.layout.fragment_usecarfor200 with one variable, the UseCarForE200ViewModel. A
 * subclass implements the setter and the binding pass.
 */
public abstract class UseCarFor200FragmentBinding extends ViewDataBinding {

  // views
  @NonNull
  public final yzcx.fs.rentcar.cn.widget.CarPowerView carPowerView;
  @NonNull
  public final android.widget.ImageView backIcon;
  @NonNull
  public final android.widget.ImageView lockIcon;
  @NonNull
  public final android.widget.ImageView powerIcon;
  @NonNull
  public final android.widget.ImageView bleIcon;
  @NonNull
  public final android.widget.ImageView carIcon;
  @NonNull
  public final android.widget.RelativeLayout carInfoLayout;
  @NonNull
  public final android.widget.LinearLayout returnButtonsLayout;
  @NonNull
  public final android.widget.LinearLayout returnPanelLayout;
  @NonNull
  public final android.widget.LinearLayout returnBarLayout;
  @NonNull
  public final android.widget.RelativeLayout progressLayout;
  @NonNull
  public final android.widget.RelativeLayout tipsLayout;
  @NonNull
  public final yzcx.fs.rentcar.cn.widget.squareprogressview.SquareProgressView progressView;
  @NonNull
  public final android.widget.TextView titleView;
  @NonNull
  public final android.widget.TextView statusView;
  @NonNull
  public final android.widget.TextView timeView;
  @NonNull
  public final android.widget.TextView distanceView;
  @NonNull
  public final yzcx.fs.rentcar.cn.widget.YZMapView mapView;
  // variables
  @Bindable
  protected UseCarForE200ViewModel mE200ViewModel;


  /**
   * Views are assigned in parameter order. A subclass must pass them in exactly this order; many
   * share a type, so a swap would still compile and bind the wrong view.
   */
  protected UseCarFor200FragmentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
    , yzcx.fs.rentcar.cn.widget.CarPowerView carPowerView
    , android.widget.ImageView backIcon
    , android.widget.ImageView lockIcon
    , android.widget.ImageView powerIcon
    , android.widget.ImageView bleIcon
    , android.widget.ImageView carIcon
    , android.widget.RelativeLayout carInfoLayout
    , android.widget.LinearLayout returnButtonsLayout
    , android.widget.LinearLayout returnPanelLayout
    , android.widget.LinearLayout returnBarLayout
    , android.widget.RelativeLayout progressLayout
    , android.widget.RelativeLayout tipsLayout
    , yzcx.fs.rentcar.cn.widget.squareprogressview.SquareProgressView progressView
    , android.widget.TextView titleView
    , android.widget.TextView statusView
    , android.widget.TextView timeView
    , android.widget.TextView distanceView
    , yzcx.fs.rentcar.cn.widget.YZMapView mapView
  ) {
    super(bindingComponent, root, localFieldCount);
    this.carPowerView = carPowerView;
    this.backIcon = backIcon;
    this.lockIcon = lockIcon;
    this.powerIcon = powerIcon;
    this.bleIcon = bleIcon;
    this.carIcon = carIcon;
    this.carInfoLayout = carInfoLayout;
    this.returnButtonsLayout = returnButtonsLayout;
    this.returnPanelLayout = returnPanelLayout;
    this.returnBarLayout = returnBarLayout;
    this.progressLayout = progressLayout;
    this.tipsLayout = tipsLayout;
    this.progressView = progressView;
    this.titleView = titleView;
    this.statusView = statusView;
    this.timeView = timeView;
    this.distanceView = distanceView;
    this.mapView = mapView;
  }
  /**
   * Implementations store the model; null is accepted.
   */
  public abstract void setE200ViewModel(@Nullable UseCarForE200ViewModel E200ViewModel);
  @Nullable
  public UseCarForE200ViewModel getE200ViewModel() {
    return mE200ViewModel;
  }

  /**
   * Every inflate overload uses R.layout.fragment_usecarfor200; those without a component pass
   * DataBindingUtil's default one.
   */
  @NonNull
  public static UseCarFor200FragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static UseCarFor200FragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (UseCarFor200FragmentBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, yzcx.fs.rentcar.cn.R.layout.fragment_usecarfor200, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static UseCarFor200FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static UseCarFor200FragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and never attaches, so the caller must add the returned root view.
    return (UseCarFor200FragmentBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, yzcx.fs.rentcar.cn.R.layout.fragment_usecarfor200, null, false, bindingComponent);
  }
  public static UseCarFor200FragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static UseCarFor200FragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The view is expected to be the root of a fragment_usecarfor200 layout.
    return (UseCarFor200FragmentBinding) bind(bindingComponent, view, yzcx.fs.rentcar.cn.R.layout.fragment_usecarfor200);
  }

}
