/*
 * Exposes typed references to the insurance detail header and recycler view, plus a bindable
 * detail view model, for the activity_insuredetail layout. Every static inflate and bind overload
 * ends in DataBindingUtil.inflate or ViewDataBinding.bind with that one layout, and the result is
 * cast to this type. A concrete subclass supplies setInsureDetail.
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

import yzcx.fs.rentcar.cn.R;
import yzcx.fs.rentcar.cn.ui.insure.InsureDetailViewModel;
import yzcx.fs.rentcar.cn.widget.HeadTitleView;

public abstract class InsureDetailActivityBinding extends ViewDataBinding {

  @NonNull
  public final HeadTitleView headView;
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Current model, null until one is set; the subclass setter writes it and getInsureDetail
   * returns it.
   */
  @Bindable
  protected InsureDetailViewModel insureDetail;

  /**
   * localFieldCount tells the base class how many observable listener slots the subclass
   * registers; both views are stored as given.
   */
  protected InsureDetailActivityBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      HeadTitleView headView, RecyclerView recyclerView) {
    super(bindingComponent, root, localFieldCount);
    this.headView = headView;
    this.recyclerView = recyclerView;
  }

  public abstract void setInsureDetail(@Nullable InsureDetailViewModel insureDetail);

  @Nullable
  public InsureDetailViewModel getInsureDetail() {
    return insureDetail;
  }

  /**
   * Overloads without a DataBindingComponent substitute DataBindingUtil.getDefaultComponent() and
   * delegate to the matching overload.
   */
  @NonNull
  public static InsureDetailActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                    boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static InsureDetailActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                    boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (InsureDetailActivityBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_insuredetail, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static InsureDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, so the returned root is not attached to any
   * view group.
   */
  @NonNull
  public static InsureDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable DataBindingComponent bindingComponent) {
    return (InsureDetailActivityBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_insuredetail, null, false, bindingComponent);
  }

  public static InsureDetailActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from activity_insuredetail instead of inflating a new tree.
   */
  public static InsureDetailActivityBinding bind(@NonNull View view,
                                                 @Nullable DataBindingComponent bindingComponent) {
    return (InsureDetailActivityBinding)bind(bindingComponent, view, R.layout.activity_insuredetail);
  }
}
