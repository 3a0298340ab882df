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
  public final ImageView tv_func;
  @NonNull
  public final TextView tvBespeakTime;
  @NonNull
  public final TextView tvCarName;
  @NonNull
  public final TextView tvCarNum;
  @NonNull
  public final TextView tvEndAddress;
  @NonNull
  public final TextView tvFinishTime;
  @NonNull
  public final TextView tvIncre;
  @NonNull
  public final TextView tvNoOrder;
  @NonNull
  public final TextView tvOrderCode;
  @NonNull
  public final TextView tvPickAddress;
  @NonNull
  public final TextView tvReturnAddress;
  @NonNull
  public final TextView tvRunPrice;
  @NonNull
  public final TextView tv_money_status;
  @NonNull
  public final TextView tv_order_status;

  @Bindable
  protected FinishOrderDetailViewModel mOrderDetail;

  protected FinishOrderDetailBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      HeadTitleView headView, ImageView tv_func, View lineNoDeductible, LinearLayout rlNoDeductible,
      TextView tvBespeakTime, TextView tvCarName, TextView tvCarNum, TextView tvEndAddress, TextView tvFinishTime,
      TextView tvIncre, TextView tvNoOrder, TextView tvOrderCode, TextView tvPickAddress, TextView tvPickAddressLeft,
      TextView tvReturnAddress, TextView tvRunPrice, TextView tv_money_status, TextView tv_order_status,
      TextView tvtvOrderTimeLeft) {
    super(bindingComponent, root, localFieldCount);
    this.headView = headView;
    this.tv_func = tv_func;
    this.tvBespeakTime = tvBespeakTime;
    this.tvCarName = tvCarName;
    this.tvCarNum = tvCarNum;
    this.tvEndAddress = tvEndAddress;
    this.tvFinishTime = tvFinishTime;
    this.tvIncre = tvIncre;
    this.tvNoOrder = tvNoOrder;
    this.tvOrderCode = tvOrderCode;
    this.tvPickAddress = tvPickAddress;
    this.tvReturnAddress = tvReturnAddress;
    this.tvRunPrice = tvRunPrice;
    this.tv_money_status = tv_money_status;
    this.tv_order_status = tv_order_status;
  }

  public abstract void setOrderDetail(@Nullable FinishOrderDetailViewModel orderDetail);
}
