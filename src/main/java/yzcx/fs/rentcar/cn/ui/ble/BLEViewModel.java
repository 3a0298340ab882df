/*
 * Loads one order's detail for BLEActivity. loadOrderDetail requests it using the current orderId
 * and publishes the outcome on detailState.detailResult, which the activity observes. The response
 * data is published on success; null is published when the call fails, is unsuccessful or has no
 * data. loadCommand lets the layout trigger the same load again.
 */
package yzcx.fs.rentcar.cn.ui.ble;

import android.app.Application;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;

import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.BindingAction;
import unnamed.BindingCommand;
import unnamed.OrderApi;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import unnamed.RxUtils;
import unnamed.SingleLiveEvent;
import unnamed.ApiClient;
import unnamed.ToastUtils;

import yzcx.fs.rentcar.cn.entity.BaseResp;
import yzcx.fs.rentcar.cn.entity.OrderDetailResp;

public class BLEViewModel extends BaseViewModel {
  public ObservableField<String> orderId = new ObservableField<>();
  /**
   * Holds the single event the activity observes. It carries either a non-null detail or null, and
   * null makes the activity show its fallback text.
   */
  DetailState detailState = new DetailState();
  public BindingCommand loadCommand = new BindingCommand(new BindingAction() {
    @Override public void call() {
      loadOrderDetail();
    }
  });

  public class DetailState {
    SingleLiveEvent<OrderDetailResp> detailResult = new SingleLiveEvent<>();
  }

  /**
   * Reads orderId at call time, so it must be set first. The request is bound to the lifecycle and
   * passed through the shared scheduler and exception transformers. A loading dialog opens on
   * subscribe. A success with data publishes the detail; otherwise a toast is shown and null is
   * published. The dialog is closed in the error handler or on completion.
   */
  void loadOrderDetail() {
    ApiClient.getInstance()
        .create(OrderApi.class)
        .getPersonOrderDetail(this.orderId.get())
        .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
        .compose(RxUtils.schedulersTransformer())
        .compose(RxUtils.exceptionTransformer())
        .doOnSubscribe(new Consumer<io.reactivex.disposables.Disposable>() {
          @Override public void accept(io.reactivex.disposables.Disposable disposable) throws Exception {
            showDialog("加载订单信息……");
          }
        })
        .subscribe(new Consumer<BaseResp<OrderDetailResp>>() {
              @Override public void accept(BaseResp<OrderDetailResp> resp) throws Exception {
                if (resp.isSuccess() && resp.getData() != null) {
                  detailState.detailResult.setValue(resp.getData());
                } else {
                  ToastUtils.showShort("获取订单信息失败");
                  detailState.detailResult.setValue(null);
                }
              }
            }, new Consumer<Throwable>() {
              @Override public void accept(Throwable throwable) throws Exception {
                dismissDialog();
                ToastUtils.showShort("获取订单信息失败");
                detailState.detailResult.setValue(null);
              }
            }, new Action() {
              @Override public void run() throws Exception {
                dismissDialog();
              }
            }

        );
  }

  //构造方法
  public BLEViewModel(@NonNull Application application) {
    super(application);
  }
}
