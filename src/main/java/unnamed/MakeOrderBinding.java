/*
 * Binds the order screen layout (activity_makeorder) to a MakeOrderViewModel. Its fields expose
 * the car power view, head title, official-car icon, set-meal RecyclerView and car-number text.
 * The concrete subclass implements setMakeOrderModel and updates views from the model;
 * getMakeOrderModel returns what it stored. All inflate and bind overloads go through
 * DataBindingUtil or ViewDataBinding with R.layout.activity_makeorder, defaulting to
 * DataBindingUtil.getDefaultComponent().
 */
package unnamed;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import yzcx.fs.rentcar.cn.R;
import yzcx.fs.rentcar.cn.ui.makeorder.MakeOrderViewModel;
import yzcx.fs.rentcar.cn.widget.CarPowerView;
import yzcx.fs.rentcar.cn.widget.HeadTitleView;

public abstract class MakeOrderBinding extends ViewDataBinding {
  @NonNull
  public final CarPowerView carPowerView;

  @NonNull
  public final HeadTitleView headTitle;

  @NonNull
  public final ImageView officialCarIcon;

  @NonNull
  public final RecyclerView setmealList;

  /**
   * Unlike the other four fields, this view's text is written by the subclass binding pass from
   * the selected car's number.
   */
  @NonNull
  public final TextView carNumberText;

  /**
   * Null until the subclass setter stores a model.
   */
  @Bindable
  protected MakeOrderViewModel makeOrderModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots the subclass may register.
   */
  protected MakeOrderBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CarPowerView carPowerView, HeadTitleView headTitle,
      ImageView officialCarIcon, RecyclerView setmealList, TextView carNumberText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carPowerView = carPowerView;
    this.headTitle = headTitle;
    this.officialCarIcon = officialCarIcon;
    this.setmealList = setmealList;
    this.carNumberText = carNumberText;
  }

  public abstract void setMakeOrderModel(@Nullable MakeOrderViewModel makeOrderViewModel);

  @Nullable
  public MakeOrderViewModel getMakeOrderModel() {
    return makeOrderModel;
  }

  @NonNull
  public static MakeOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MakeOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast fails with ClassCastException if the binding made for activity_makeorder is not a
    // MakeOrderBinding.
    return (MakeOrderBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_makeorder, root, attachToRoot, component);
  }

  @NonNull
  public static MakeOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MakeOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent and a false attach return a detached root.
    return (MakeOrderBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_makeorder, null, false, component);
  }

  public static MakeOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static MakeOrderBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Binds to a view already inflated from activity_makeorder.
    return (MakeOrderBinding)bind(component, view, R.layout.activity_makeorder);
  }
}
