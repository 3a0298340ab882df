/*
 * Gives typed, non-null access to the views of the fragment_home layout and to a
 * FragmentHomePageViewModel variable, on top of the data binding library's ViewDataBinding.
 * Callers get an instance only through the static inflate or bind overloads, and each of them ends
 * in DataBindingUtil with the fragment_home layout id. The concrete subclass,
 * HomeFragmentBindingImpl, finds the views, passes them to the constructor and implements the
 * setter. The view model field is written by that setter and read back by the getter and by the
 * subclass's binding pass.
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

import yzcx.fs.rentcar.cn.ui.home.FragmentHomePageViewModel;

public abstract class HomeFragmentBinding extends ViewDataBinding {

  // views
  @NonNull
  public final android.widget.LinearLayout dragLayout;
  @NonNull
  public final android.widget.TextView handleView;
  @NonNull
  public final android.widget.ImageView addressIconView;
  @NonNull
  public final android.widget.ImageView shopCarNumView;
  @NonNull
  public final android.widget.LinearLayout contentLayout;
  @NonNull
  public final android.support.v7.widget.RecyclerView recyclerView;
  @NonNull
  public final com.sothree.slidinguppanel.SlidingUpPanelLayout dragPanel;
  @NonNull
  public final android.widget.TextView undoneTipsView;
  @NonNull
  public final android.widget.TextView addressView;
  @NonNull
  public final android.widget.TextView shopNameView;
  @NonNull
  public final yzcx.fs.rentcar.cn.widget.YZMapView mapView;
  // variables
  @Bindable
  protected FragmentHomePageViewModel mHomepageViewModel;


  /**
   * Each view argument is stored as given, in the order the subclass passes them after finding
   * them in the inflated tree. localFieldCount is the number of observable slots the subclass
   * watches, and it goes straight to ViewDataBinding.
   */
  protected HomeFragmentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
    , android.widget.LinearLayout dragLayout
    , android.widget.TextView handleView
    , android.widget.ImageView addressIconView
    , android.widget.ImageView shopCarNumView
    , android.widget.LinearLayout contentLayout
    , android.support.v7.widget.RecyclerView recyclerView
    , com.sothree.slidinguppanel.SlidingUpPanelLayout dragPanel
    , android.widget.TextView undoneTipsView
    , android.widget.TextView addressView
    , android.widget.TextView shopNameView
    , yzcx.fs.rentcar.cn.widget.YZMapView mapView
  ) {
    super(bindingComponent, root, localFieldCount);
    this.dragLayout = dragLayout;
    this.handleView = handleView;
    this.addressIconView = addressIconView;
    this.shopCarNumView = shopCarNumView;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.dragPanel = dragPanel;
    this.undoneTipsView = undoneTipsView;
    this.addressView = addressView;
    this.shopNameView = shopNameView;
    this.mapView = mapView;
  }
  /**
   * HomeFragmentBindingImpl stores the model and schedules a rebind. Null is accepted.
   */
  public abstract void setHomepageViewModel(@Nullable FragmentHomePageViewModel HomepageViewModel);
  @Nullable
  public FragmentHomePageViewModel getHomepageViewModel() {
    return mHomepageViewModel;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default component when the caller gives none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // The cast relies on DataBindingUtil building the binding class registered for fragment_home.
    // root and attachToRoot act as in LayoutInflater.inflate.
    return (HomeFragmentBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, yzcx.fs.rentcar.cn.R.layout.fragment_home, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Same as the four-argument form with no parent and no attach, so the caller must add the
    // returned root view to a container itself.
    return (HomeFragmentBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, yzcx.fs.rentcar.cn.R.layout.fragment_home, null, false, bindingComponent);
  }
  public static HomeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static HomeFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Wraps a view already inflated from fragment_home instead of inflating a new one.
    return (HomeFragmentBinding)bind(bindingComponent, view, yzcx.fs.rentcar.cn.R.layout.fragment_home);
  }

}
