/*
 * Exposes typed references to the trip-history header, the no-order placeholder and the refresh
 * layout, plus a bindable history view model, for the activity_histrip layout. Every static
 * inflate and bind overload ends in DataBindingUtil.inflate or ViewDataBinding.bind with that one
 * layout, and the result is cast to this type. A concrete subclass supplies setHistripModel and
 * the code that writes values into the views.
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
import android.widget.LinearLayout;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import yzcx.fs.rentcar.cn.R;
import yzcx.fs.rentcar.cn.ui.histrip.HisTripViewModel;
import yzcx.fs.rentcar.cn.widget.HeadTitleView;

public abstract class HisTripActivityBinding extends ViewDataBinding {

  @NonNull
  public final HeadTitleView headView;
  @NonNull
  public final LinearLayout noOrderLayout;
  @NonNull
  public final TwinklingRefreshLayout refreshLayout;

  /**
   * Current model, null until one is set; the subclass setter writes it and getHistripModel
   * returns it.
   */
  @Bindable
  protected HisTripViewModel histripModel;

  /**
   * localFieldCount tells the base class how many observable listener slots the subclass
   * registers; the three views are stored as given.
   */
  protected HisTripActivityBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      HeadTitleView headView, LinearLayout noOrderLayout, TwinklingRefreshLayout refreshLayout) {
    super(bindingComponent, root, localFieldCount);
    this.headView = headView;
    this.noOrderLayout = noOrderLayout;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setHistripModel(@Nullable HisTripViewModel histripModel);

  @Nullable
  public HisTripViewModel getHistripModel() {
    return histripModel;
  }

  /**
   * Overloads without a DataBindingComponent substitute DataBindingUtil.getDefaultComponent() and
   * delegate to the matching overload.
   */
  @NonNull
  public static HisTripActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                               boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HisTripActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                               boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (HisTripActivityBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_histrip, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static HisTripActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, so the returned root is not attached to any
   * view group.
   */
  @NonNull
  public static HisTripActivityBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable DataBindingComponent bindingComponent) {
    return (HisTripActivityBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_histrip, null, false, bindingComponent);
  }

  public static HisTripActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from activity_histrip instead of inflating a new tree.
   */
  public static HisTripActivityBinding bind(@NonNull View view,
                                            @Nullable DataBindingComponent bindingComponent) {
    return (HisTripActivityBinding)bind(bindingComponent, view, R.layout.activity_histrip);
  }
}
