/*
 * Binds the main screen layout (activity_main) to a MainViewModel. Its fields expose the drawer,
 * title bar, title layout, city-name text, content frame and the nested LeftMenuBinding of the
 * included menu. A concrete subclass implements setMainViewModel. The static inflate and bind
 * overloads all route to DataBindingUtil or ViewDataBinding with R.layout.activity_main, using
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package unnamed;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import yzcx.fs.rentcar.cn.R;
import yzcx.fs.rentcar.cn.ui.main.MainViewModel;

public abstract class MainActivityBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout titleBar;

  /**
   * Child binding of the included left menu; MainActivityBindingImpl passes it this binding's
   * model on each bind pass that tests the model or invalidate bit.
   */
  @NonNull
  public final LeftMenuBinding leftMenu;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView cityName;

  /**
   * Set by the subclass setter and returned by getMainViewModel; null until set.
   */
  @Bindable
  protected MainViewModel mainViewModel;

  protected MainActivityBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      LinearLayout titleBar, LeftMenuBinding leftMenu, FrameLayout contentFrame,
      DrawerLayout drawerLayout, RelativeLayout titleLayout, TextView cityName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.leftMenu = leftMenu;
    // Makes this binding the child's containing binding, so rebind requests from the child are
    // routed through this one.
    setContainedBinding(this.leftMenu);
    this.contentFrame = contentFrame;
    this.drawerLayout = drawerLayout;
    this.titleLayout = titleLayout;
    this.cityName = cityName;
  }

  public abstract void setMainViewModel(@Nullable MainViewModel mainViewModel);

  @Nullable
  public MainViewModel getMainViewModel() {
    return mainViewModel;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast fails with ClassCastException if the binding made for activity_main is not a
    // MainActivityBinding.
    return (MainActivityBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent and a false attach return the root detached, for the caller to attach.
    return (MainActivityBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_main, null, false, component);
  }

  public static MainActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static MainActivityBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Binds an already-inflated activity_main view.
    return (MainActivityBinding)bind(component, view, R.layout.activity_main);
  }
}
