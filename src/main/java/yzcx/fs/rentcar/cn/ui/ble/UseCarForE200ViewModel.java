/*
 * Backs the E200 vehicle-use screen. It keeps the order detail, T-Box info and display flags as
 * observable fields, and offers binding commands for navigation, panel toggling, picking a return
 * shop and emitting operation event codes. Each network method runs the same Rx chain (lifecycle
 * binding, scheduler transformer, exception transformer) and reports through a UiState event the
 * view observes. loadTboxInfo leads into getCarBattery, which writes battery and mileage back into
 * the same OrderDetailResp held by orderDetail.
 */
package yzcx.fs.rentcar.cn.ui.ble;

import android.app.Application;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.ApiClient;
import unnamed.BindingAction;
import unnamed.BindingCommand;
import unnamed.CarBatteryApi;
import unnamed.ContextProvider;
import unnamed.NaviUtils;
import unnamed.OrderApi;
import unnamed.RequestBodyUtils;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import unnamed.RxUtils;
import unnamed.ShopApi;
import unnamed.SingleLiveEvent;
import unnamed.ToastUtils;

import yzcx.fs.rentcar.cn.entity.BaseResp;
import yzcx.fs.rentcar.cn.entity.CarBatteryInputEntity;
import yzcx.fs.rentcar.cn.entity.CarBatteryResp;
import yzcx.fs.rentcar.cn.entity.OpenDoorResp;
import yzcx.fs.rentcar.cn.entity.OrderDetailResp;
import yzcx.fs.rentcar.cn.entity.TboxResp;
import yzcx.fs.rentcar.cn.ui.renturnshop.SelReturnShopActivity;

public class UseCarForE200ViewModel extends BaseViewModel {

  /**
   * Must hold a value before any command or request here runs, since they all call
   * orderDetail.get() and use the result directly.
   */
  public ObservableField<OrderDetailResp> orderDetail = new ObservableField<>();
  public ObservableField<TboxResp> tboxInfo = new ObservableField<>();
  public ObservableField<Boolean> bleConnected = new ObservableField<>(false);
  public ObservableField<Boolean> orderEndEnabled = new ObservableField<>(false);
  //默认不显示
  public ObservableField<Boolean> drivingVisible = new ObservableField<Boolean>(false);
  UiState uiState = new UiState();

  /**
   * One event per outcome, so the view can react to each result separately.
   */
  public class UiState {
    SingleLiveEvent<Boolean> batteryResult = new SingleLiveEvent<>();
    SingleLiveEvent<Boolean> returnShopResult = new SingleLiveEvent<>();
    SingleLiveEvent<TboxResp> tboxResult = new SingleLiveEvent<>();
    SingleLiveEvent<Integer> eventCode = new SingleLiveEvent<>();
    SingleLiveEvent<Boolean> overOrderResult = new SingleLiveEvent<>();
    SingleLiveEvent<Boolean> doorOpenResult = new SingleLiveEvent<>();
  }

  //构造方法
  public UseCarForE200ViewModel(@NonNull Application application) {
    super(application);
  }

  //选择还车网点
  public BindingCommand returnShopCommand = new BindingCommand(new BindingAction() {
    @Override public void call() {
      Bundle bundle = new Bundle();
      // Sends the fixed SEL_PARK_OWNER value and the order's current shop id as SelectedShopId to
      // the shop-selection screen.
      bundle.putInt("SEL_PARK_OWNER", 80002);
      bundle.putString("SelectedShopId", orderDetail.get().getShopId());
      startActivity(SelReturnShopActivity.class, bundle);
    }
  });


  /**
   * Submits the order id and the chosen shop id, then publishes resp.isSuccess() on
   * returnShopResult, or false if the call errors. No dialog is opened on subscribe, though
   * dismissDialog still runs on error and on completion.
   */
  void changeReturnShop(String shopId) {
    ApiClient.getInstance()
        .create(ShopApi.class)
        .changeReturnShop(orderDetail.get().getOrderId(), shopId)
        .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
        .compose(RxUtils.schedulersTransformer())
        .compose(RxUtils.exceptionTransformer())
        .doOnSubscribe(new Consumer<io.reactivex.disposables.Disposable>() {
          @Override public void accept(io.reactivex.disposables.Disposable disposable) throws Exception {

          }
        })
        .subscribe(new Consumer<BaseResp>() {
              @Override public void accept(BaseResp resp) throws Exception {
                uiState.returnShopResult.setValue(resp.isSuccess());
              }
            }, new Consumer<Throwable>() {
              @Override public void accept(Throwable throwable) throws Exception {
                dismissDialog();
                uiState.returnShopResult.setValue(false);
              }
            }, new Action() {
              @Override public void run() throws Exception {
                dismissDialog();
              }
            }

        );
  }

  //导航
  public BindingCommand naviCommand = new BindingCommand(new BindingAction() {
    @Override public void call() {
      // Coordinates go in latitude-then-longitude order. A false return is treated as no map app
      // being installed and produces a toast.
      if (!NaviUtils.startNavi(ContextProvider.getContext(),
          new double[] { orderDetail.get().getLatitude(), orderDetail.get().getLongitude() }
      )) {
        ToastUtils.showShort("手机未安装地图，请先安装地图");
      }
    }
  });

  //发送操作事件码
  public BindingCommand pickEventCommand = new BindingCommand(new BindingAction() {
    @Override public void call() {
      // The event commands only emit a fixed code on eventCode and leave the action to the
      // observer. pick emits 589825, lock 589826, check 589827 and returnCar 589828.
      uiState.eventCode.setValue(589825);
    }
  });
  //发送操作事件码
  public BindingCommand lockEventCommand = new BindingCommand(new BindingAction() {
    @Override public void call() {
      uiState.eventCode.setValue(589826);
    }
  });

  //发送操作事件码
  public BindingCommand checkEventCommand = new BindingCommand(new BindingAction() {
    @Override public void call() {
      uiState.eventCode.setValue(589827);
    }
  });
  public BindingCommand showPanelCommand = new BindingCommand(new BindingAction() {
    @Override public void call() {
      // showPanelCommand and hidePanelCommand are the only shown writers of drivingVisible, which
      // starts false.
      drivingVisible.set(true);
    }
  });

  //发送操作事件码
  public BindingCommand returnCarEventCommand = new BindingCommand(new BindingAction() {
    @Override public void call() {
      uiState.eventCode.setValue(589828);
    }
  });
  public BindingCommand hidePanelCommand = new BindingCommand(new BindingAction() {
    @Override public void call() {
      drivingVisible.set(false);
    }
  });

  /**
   * 加载车辆T-Box信息，成功后查询电量
   */
  void loadTboxInfo() {
    // Requests T-Box data for the order behind a loading dialog.
    ApiClient.getInstance()
        .create(OrderApi.class)
        .getPickCarTboxInfo(orderDetail.get().getOrderId())
        .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
        .compose(RxUtils.schedulersTransformer())
        .compose(RxUtils.exceptionTransformer())
        .doOnSubscribe(new Consumer<io.reactivex.disposables.Disposable>() {
          @Override public void accept(io.reactivex.disposables.Disposable disposable) throws Exception {
            showDialog("加载车辆信息");
          }
        })
        .subscribe(new Consumer<BaseResp<TboxResp>>() {
              @Override public void accept(BaseResp<TboxResp> resp) throws Exception {
                // Stored before the success check, so tboxInfo can receive null data from an
                // unsuccessful response.
                tboxInfo.set(resp.getData());
                if (resp.isSuccess()) {
                  // Only on success: a one-item list pairs the order's car name as car type with
                  // the returned VIN and starts the battery query. tboxResult is published in
                  // every case.
                  List<CarBatteryInputEntity> list = new ArrayList<>();
                  CarBatteryInputEntity entity = new CarBatteryInputEntity();
                  entity.setCarType(orderDetail.get().getCarName());
                  entity.setVin(resp.getData().getVIN());
                  list.add(entity);
                  getCarBattery(list);
                }
                uiState.tboxResult.setValue(resp.getData());
              }
            }, new Consumer<Throwable>() {
              @Override public void accept(Throwable throwable) throws Exception {
                dismissDialog();
                uiState.tboxResult.setValue(null);
              }
            }, new Action() {
              @Override public void run() throws Exception {
                dismissDialog();
              }
            }

        );
  }

  public void getCarBattery(List<CarBatteryInputEntity> list) {
    // A null list returns before any request. Otherwise Gson serializes the list into the JSON
    // request body.
    if (list == null) return;
    Gson gson = new Gson();
    String json = gson.toJson(list);
    ApiClient.getInstance()
        .create(CarBatteryApi.class)
        .getCarBattery(RequestBodyUtils.parseRequestBodyContent(json))
        .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
        .compose(RxUtils.schedulersTransformer())
        .compose(RxUtils.exceptionTransformer())
        .doOnSubscribe(new Consumer<io.reactivex.disposables.Disposable>() {
          @Override public void accept(io.reactivex.disposables.Disposable disposable) throws Exception {
          }
        })
        .subscribe(new Consumer<BaseResp<List<CarBatteryResp>>>() {
              @Override public void accept(BaseResp<List<CarBatteryResp>> resp) throws Exception {
                if (resp.isSuccess()&&resp.getData()!=null&&resp.getData().size()>0) {
                  // Only the first entry is used. soc and mileageSum are cast to int, which
                  // truncates, so 87.9 becomes 87.
                  orderDetail.get().setBattery((int) resp.getData().get(0).getSoc());
                  orderDetail.get().setBatteryMileage((int) resp.getData().get(0).getMileageSum());
                }
                // Publishes the success flag even when the data list is empty and no fields were
                // updated; an error publishes false. No dialog is used.
                uiState.batteryResult.setValue(resp.isSuccess());
              }
            }, new Consumer<Throwable>() {
              @Override public void accept(Throwable throwable) throws Exception {
                uiState.batteryResult.setValue(false);
              }
            }, new Action() {
              @Override public void run() throws Exception {

              }
            }

        );
  }

  /**
   * 开门，成功后更新订单状态
   */
  void openDoor() {
    ApiClient.getInstance()
        .create(OrderApi.class)
        .getDoorOpen(orderDetail.get().getOrderId())
        .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
        .compose(RxUtils.schedulersTransformer())
        .compose(RxUtils.exceptionTransformer())
        .doOnSubscribe(new Consumer<io.reactivex.disposables.Disposable>() {
          @Override public void accept(io.reactivex.disposables.Disposable disposable) throws Exception {
          }
        })
        .subscribe(new Consumer<BaseResp<OpenDoorResp>>() {
              @Override public void accept(BaseResp<OpenDoorResp> resp) throws Exception {
                if (resp.isSuccess()) {
                  // On success the status is set to 20 and the open-time fields come from the
                  // response, then doorOpenResult emits true. An unsuccessful response or an error
                  // sets status 10 and emits no event.
                  orderDetail.get().setOrderStatus(20);
                  orderDetail.get().setDateOpen(resp.getData().getMinNow());
                  orderDetail.get().setYuOpen(resp.getData().getYuMin());
                  uiState.doorOpenResult.setValue(true);
                } else {
                  orderDetail.get().setOrderStatus(10);
                }
              }
            }, new Consumer<Throwable>() {
              @Override public void accept(Throwable throwable) throws Exception {
                orderDetail.get().setOrderStatus(10);
              }
            }, new Action() {
              @Override public void run() throws Exception {

              }
            }

        );
  }

  void finishOrder() {
    ApiClient.getInstance()
        .create(OrderApi.class)
        .overOrder(orderDetail.get().getOrderId())
        .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
        .compose(RxUtils.schedulersTransformer())
        .compose(RxUtils.exceptionTransformer())
        .doOnSubscribe(new Consumer<io.reactivex.disposables.Disposable>() {
          @Override public void accept(io.reactivex.disposables.Disposable disposable) throws Exception {
            showDialog("正在结束订单");
          }
        })
        .subscribe(new Consumer<BaseResp>() {
              @Override public void accept(BaseResp resp) throws Exception {
                if (resp.isSuccess()) {
                  // Only success emits on overOrderResult. An unsuccessful response shows just the
                  // server message, while an error emits false.
                  uiState.overOrderResult.setValue(resp.isSuccess());
                } else {
                  ToastUtils.showShort(resp.getMessage());
                }
              }
            }, new Consumer<Throwable>() {
              @Override public void accept(Throwable throwable) throws Exception {
                dismissDialog();
                uiState.overOrderResult.setValue(false);
              }
            }, new Action() {
              @Override public void run() throws Exception {
                dismissDialog();
              }
            }

        );
  }

  /**
   * 免费还车
   */
  void cancelUnpaidOrder() {
    ApiClient.getInstance()
        .create(OrderApi.class)
        .cancelOrderByNoPay(orderDetail.get().getOrderId())
        .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
        .compose(RxUtils.schedulersTransformer())
        .compose(RxUtils.exceptionTransformer())
        .doOnSubscribe(new Consumer<io.reactivex.disposables.Disposable>() {
          @Override public void accept(io.reactivex.disposables.Disposable disposable) throws Exception {
            showDialog("正在还车……");
          }
        })
        .subscribe(new Consumer<BaseResp>() {
              @Override public void accept(BaseResp resp) throws Exception {
                // On success a toast is shown and the base view model's finish() is called.
                // Otherwise the server message is shown, or a fixed failure toast on error.
                if (resp.isSuccess()) {
                  ToastUtils.showShort("免费还车成功!");
                  finish();
                } else {
                  ToastUtils.showShort(resp.getMessage());
                }
              }
            }, new Consumer<Throwable>() {
              @Override public void accept(Throwable throwable) throws Exception {
                dismissDialog();
                ToastUtils.showShort("免费还车失败");
              }
            }, new Action() {
              @Override public void run() throws Exception {
                dismissDialog();
              }
            }

        );
  }
}
