/*
 * Abstract binding for the finished-order detail layout. The constructor receives the views found
 * in the inflated layout and keeps fifteen of them as public final fields, from the head title
 * down to the service money text. The model sits in mOrderDetail, and setOrderDetail is left
 * abstract for the subclass to implement.
 */
package unnamed;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import yzcx.fs.rentcar.cn.ui.histrip.FinishOrderDetailViewModel;
import yzcx.fs.rentcar.cn.widget.HeadTitleView;

/**
 * Binding for R.layout.activity_finishorderdetail. The screen reads headView; the subclass fills
 * the other views from the model's order.
 */
public abstract class FinishOrderDetailBinding extends ViewDataBinding {

  @NonNull
  public final HeadTitleView headView;
  @NonNull
  public final ImageView ivCarPic;
  @NonNull
  public final TextView tvCarName;
  @NonNull
  public final TextView tvCarNum;
  @NonNull
  public final TextView tvUseCarTimeLong;
  @NonNull
  public final TextView tvUseCarMoney;
  @NonNull
  public final TextView tvPrice;
  @NonNull
  public final TextView tvCreateTime;
  @NonNull
  public final TextView tvOverstepPrice;
  @NonNull
  public final TextView tvShopName;
  @NonNull
  public final TextView tvActualStartTime;
  @NonNull
  public final TextView tvReturnAddress;
  @NonNull
  public final TextView tvActualEndTime;
  @NonNull
  public final TextView tvOrderMoney;
  @NonNull
  public final TextView tvServiceMoney;

  @Bindable
  protected FinishOrderDetailViewModel mOrderDetail;

  /**
   * Arguments arrive in the layout's order. localFieldCount is passed on to ViewDataBinding, which
   * uses it to size its table of observed objects.
   */
  protected FinishOrderDetailBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      HeadTitleView headView, ImageView ivCarPic, View lineNoDeductible, LinearLayout rlNoDeductible,
      TextView tvCarName, TextView tvCarNum, TextView tvUseCarTimeLong, TextView tvUseCarMoney, TextView tvPrice,
      TextView tvCreateTime, TextView tvOverstepPrice, TextView tvShopName, TextView tvActualStartTime, TextView tvPickAddressLeft,
      TextView tvReturnAddress, TextView tvActualEndTime, TextView tvOrderMoney, TextView tvServiceMoney,
      TextView tvtvOrderTimeLeft) {
    super(bindingComponent, root, localFieldCount);
    this.headView = headView;
    this.ivCarPic = ivCarPic;
    this.tvCarName = tvCarName;
    this.tvCarNum = tvCarNum;
    this.tvUseCarTimeLong = tvUseCarTimeLong;
    this.tvUseCarMoney = tvUseCarMoney;
    this.tvPrice = tvPrice;
    this.tvCreateTime = tvCreateTime;
    this.tvOverstepPrice = tvOverstepPrice;
    this.tvShopName = tvShopName;
    this.tvActualStartTime = tvActualStartTime;
    this.tvReturnAddress = tvReturnAddress;
    this.tvActualEndTime = tvActualEndTime;
    this.tvOrderMoney = tvOrderMoney;
    this.tvServiceMoney = tvServiceMoney;
  }

  /**
   * Code outside this package and its subclasses can supply the model only through this setter,
   * because mOrderDetail is protected.
   */
  public abstract void setOrderDetail(@Nullable FinishOrderDetailViewModel orderDetail);
}
