/*
 * Holds the state and actions of the in-use rental screen for one order. The bound fields carry
 * the order, the vehicle terminal data and the door panel flag. Button commands either change
 * those fields, open other screens or post a control code to the view. Each request method calls
 * one backend endpoint for the current order and reports back by setting a SingleLiveEvent in
 * uiEvents or by editing the order object in place. orderDetail must hold a value before any
 * command or request runs, since each one reads the order from it. loadTboxInfo chains into
 * getCarBattery, so battery figures are fetched only after terminal info succeeds.
 */
package yzcx.fs.rentcar.cn.ui.ble;

import android.app.Application;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;
import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.ApiClient;
import unnamed.BindingAction;
import unnamed.BindingCommand;
import unnamed.CarBatteryApi;
import io.reactivex.functions.Action;
import unnamed.ContextProvider;
import unnamed.NaviUtils;
import unnamed.OrderApi;
import unnamed.RequestBodyUtils;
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

/**
 * Description:用车中用车信息页面ViewModel MVVM
 */
public class UseCarForE400ViewModel extends BaseViewModel {

  //订单详情数据
  public ObservableField<OrderDetailResp> orderDetail = new ObservableField<>();
  //车辆tbox 信息
  public ObservableField<TboxResp> tboxData = new ObservableField<>();
  /**
   * Both flags start false, and nothing in this class changes them.
   */
  public ObservableField<Boolean> bleConnected = new ObservableField<>(false);
  public ObservableField<Boolean> returnCarEnabled = new ObservableField<>(false);
  //车门板是否显示
  public ObservableField<Boolean> doorPanelVisible = new ObservableField<>(false);

  /**
   * 界面改变事件 LiveData
   */
  UiChangeObservable uiEvents = new UiChangeObservable();

  /**
   * Holds the one-shot events the view can observe. Each request method below ends by posting to
   * one of these instead of returning a value. The fields are package-private, so only code in
   * this package can reach them.
   */
  public class UiChangeObservable {
    //更新电池剩余电量 通知
    SingleLiveEvent<Boolean> batteryLoaded = new SingleLiveEvent<>();
    //更换还车门店事件
    SingleLiveEvent<Boolean> returnShopResult = new SingleLiveEvent<>();
    //Tbox信息刷新完成
    SingleLiveEvent<TboxResp> tboxInfo = new SingleLiveEvent<>();
    //蓝牙控车回调事件通知
    SingleLiveEvent<Integer> controlCommandCode = new SingleLiveEvent<>();
    //订单已结束 通知
    SingleLiveEvent<Boolean> orderOverResult = new SingleLiveEvent<>();
    //订单已开门时间 通知
    SingleLiveEvent<Boolean> doorOpenResult = new SingleLiveEvent<>();
  }

  public UseCarForE400ViewModel(@NonNull Application application) {
    super(application);
  }

  /**
   * Opens the return-shop picker with the order's current shop id preselected and a fixed owner
   * code under SEL_PARK_OWNER. The picked shop is not applied here; changeReturnShop does that as
   * a separate step.
   */
  public BindingCommand selectReturnShopCommand = new BindingCommand<>(new BindingAction() {
    @Override
    public void call() {
      Bundle bundle = new Bundle();
      bundle.putInt("SEL_PARK_OWNER", 80002);
      bundle.putString("SelectedShopId",
          orderDetail.get().getShopId());
      startActivity(SelReturnShopActivity.class, bundle);
    }
  });

  /**
   * Passes latitude first, then longitude. A false result from NaviUtils is treated as no map app
   * being installed, so a toast asks the user to install one.
   */
  public BindingCommand naviCommand = new BindingCommand<>(new BindingAction() {
    @Override
    public void call() {
      //根据车辆经纬度开始导航
      if (!NaviUtils.startNavi(ContextProvider.getContext(),
          new double[]{orderDetail.get().getLatitude(), orderDetail.get().getLongitude()})) {
        ToastUtils.showShort("手机未安装地图，请先安装地图");
      }
    }
  });

  /**
   * This command and the lock, trunk and return commands below only post a fixed code to
   * controlCommandCode. No Bluetooth or network call happens in this class, so the work for each
   * code is left to whoever observes the event.
   */
  public BindingCommand unlockCarCommand = new BindingCommand<>(new BindingAction() {
    @Override
    public void call() {
      uiEvents.controlCommandCode.setValue(589825);
    }
  });

  public BindingCommand lockCarCommand = new BindingCommand<>(new BindingAction() {
    @Override
    public void call() {
      uiEvents.controlCommandCode.setValue(589826);
    }
  });

  public BindingCommand openTrunkCommand = new BindingCommand<>(new BindingAction() {
    @Override
    public void call() {
      uiEvents.controlCommandCode.setValue(589827);
    }
  });

  /**
   * Door panel visibility is a plain flag that this command and hideDoorPanelCommand toggle.
   * Setting true when it is already true leaves the value unchanged.
   */
  public BindingCommand showDoorPanelCommand = new BindingCommand<>(new BindingAction() {
    @Override
    public void call() {
      doorPanelVisible.set(true);
    }
  });

  /**
   * Returning the car also only posts a code; neither endOrder nor cancelOrderNoPay is called from
   * here.
   */
  public BindingCommand returnCarCommand = new BindingCommand<>(new BindingAction() {
    @Override
    public void call() {
      uiEvents.controlCommandCode.setValue(589828);
    }
  });

  public BindingCommand hideDoorPanelCommand = new BindingCommand<>(new BindingAction() {
    @Override
    public void call() {
      doorPanelVisible.set(false);
    }
  });

  /**
   * Asks the server to move the order's return point to shopId. returnShopResult becomes true only
   * when the response reports success, and false on any error.
   */
  void changeReturnShop(String shopId) {
    ApiClient.getInstance().create(ShopApi.class)
        .changeReturnShop(orderDetail.get().getOrderId(), shopId)
        .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
        .compose(RxUtils.schedulersTransformer())
        .compose(RxUtils.exceptionTransformer())
        .doOnSubscribe(new Consumer<Disposable>() {
          // No progress dialog is shown when this request starts, yet both the error and
          // completion paths still call dismissDialog.
          @Override
          public void accept(Disposable disposable) throws Exception {
          }
        })
        .subscribe(new Consumer<BaseResp>() {
              @Override
              public void accept(BaseResp resp) throws Exception {
                uiEvents.returnShopResult.setValue(resp.isSuccess());
              }
            }, // onNext
            new Consumer<Throwable>() {
              @Override
              public void accept(Throwable throwable) throws Exception {
                dismissDialog();
                uiEvents.returnShopResult.setValue(false);
              }
            }, // onError
            new Action() {
              @Override
              public void run() throws Exception {
                dismissDialog();
              }
            } // onCompleted
        );
  }


  /**
   * Fetches the vehicle terminal info for the order and, when it succeeds, requests battery data
   * for that vehicle by VIN.
   */
  void loadTboxInfo() {
    ApiClient.getInstance().create(OrderApi.class)

        .getPickCarTboxInfo(orderDetail.get().getOrderId())
        .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
        .compose(RxUtils.schedulersTransformer())
        .compose(RxUtils.exceptionTransformer())
        .doOnSubscribe(new Consumer<Disposable>() {
          @Override
          public void accept(Disposable disposable) throws Exception {
          }
        })
        .subscribe(new Consumer<BaseResp<TboxResp>>() {
              @Override
              public void accept(BaseResp<TboxResp> resp) throws Exception {
                // tboxData takes the response data before the success check, so a failed response
                // still replaces the previous value with whatever data it carries.
                tboxData.set(resp.getData());
                if (resp.isSuccess()) {
                  //在获取电池电量/续航里程
                  List<CarBatteryInputEntity> list = new ArrayList<>();
                  CarBatteryInputEntity entity = new CarBatteryInputEntity();
                  entity.setCarType(orderDetail.get().getCarName());
                  entity.setVin(resp.getData().getVIN());
                  list.add(entity);
                  getCarBattery(list);
                }
                // tboxInfo fires right after the battery request is started, not after it returns;
                // battery results arrive separately through batteryLoaded.
                uiEvents.tboxInfo.setValue(resp.getData());
              }
            }, // onNext
            new Consumer<Throwable>() {
              @Override
              public void accept(Throwable throwable) throws Exception {
                // A null value tells observers of tboxInfo that the request failed.
                uiEvents.tboxInfo.setValue(null);
              }
            }, // onError
            new Action() {
              @Override
              public void run() throws Exception {
              }
            } // onCompleted
        );
  }

  /**
   * 查询车辆电池数据
   *
   * @param batteryDataReqList 查询的车辆列表
   */
  public void getCarBattery(List<CarBatteryInputEntity> batteryDataReqList) {
    // A null list returns without posting anything, so batteryLoaded does not fire in that case.
    if (batteryDataReqList == null) {
      return;
    }
    Gson gson = new Gson();
    // The list becomes a JSON array, so one entry gives a single-object array, and it is sent as
    // the raw request body.
    String str = gson.toJson(batteryDataReqList);

    ApiClient.getInstance().create(CarBatteryApi.class)
        .getCarBattery(RequestBodyUtils.parseRequestBodyContent(str))
        .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
        .compose(RxUtils.schedulersTransformer())
        .compose(RxUtils.exceptionTransformer())
        .doOnSubscribe(new Consumer<Disposable>() {
          @Override
          public void accept(Disposable disposable) throws Exception {
          }
        })
        .subscribe(new Consumer<BaseResp<List<CarBatteryResp>>>() {
              @Override
              public void accept(BaseResp<List<CarBatteryResp>> resp) throws Exception {
                // Only the first entry is read, which matches the single-vehicle list that
                // loadTboxInfo sends. An empty or missing list leaves the order's battery fields
                // unchanged.
                if (resp.isSuccess() && resp.getData() != null &&
                    resp.getData().size() > 0) {
                  // The order object is changed in place rather than replaced through
                  // orderDetail.set. The int casts drop any fractional part.
                  orderDetail.get().setBattery((int) resp.getData().get(0).getSoc());
                  orderDetail.get().setBatteryMileage((int) resp.getData().get(0).getMileageSum());
                }
                // Reports the server's success flag even when the data list came back empty.
                uiEvents.batteryLoaded.setValue(resp.isSuccess());
              }
            }, // onNext
            new Consumer<Throwable>() {
              @Override
              public void accept(Throwable throwable) throws Exception {
                uiEvents.batteryLoaded.setValue(false);
              }
            }, // onError
            new Action() {
              @Override
              public void run() throws Exception {
              }
            } // onCompleted
        );
  }

  /**
   * Records a door opening with the server. Status 20 marks success and 10 marks a failed response
   * or an error. doorOpenResult fires only on success, after the open time and the yuOpen value
   * from the response are copied onto the order.
   */
  void openDoor() {
    ApiClient.getInstance().create(OrderApi.class)

        .getDoorOpen(orderDetail.get().getOrderId())
        .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
        .compose(RxUtils.schedulersTransformer())
        .compose(RxUtils.exceptionTransformer())
        .doOnSubscribe(new Consumer<Disposable>() {
          @Override
          public void accept(Disposable disposable) throws Exception {
          }
        })
        .subscribe(new Consumer<BaseResp<OpenDoorResp>>() {
              @Override
              public void accept(BaseResp<OpenDoorResp> resp) throws Exception {
                if (resp.isSuccess()) {
                  orderDetail.get().setOrderStatus(20);
                  orderDetail.get().setDateOpen(resp.getData().getMinNow());
                  orderDetail.get().setYuOpen(resp.getData().getYuMin());
                  uiEvents.doorOpenResult.setValue(true);
                } else {
                  orderDetail.get().setOrderStatus(10);
                }
              }
            }, // onNext
            new Consumer<Throwable>() {
              @Override
              public void accept(Throwable throwable) throws Exception {
                orderDetail.get().setOrderStatus(10);
              }
            }, // onError
            new Action() {
              @Override
              public void run() throws Exception {
              }
            } // onCompleted
        );
  }

  /**
   * Ends the order on the server behind a progress dialog that opens at subscribe time and closes
   * on completion or error.
   */
  void endOrder() {
    ApiClient.getInstance().create(OrderApi.class)
        .overOrder(orderDetail.get().getOrderId())
        .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
        .compose(RxUtils.schedulersTransformer())
        .compose(RxUtils.exceptionTransformer())
        .doOnSubscribe(new Consumer<Disposable>() {
          @Override
          public void accept(Disposable disposable) throws Exception {
            showDialog("正在结束订单");
          }
        })
        .subscribe(new Consumer<BaseResp>() {
              @Override
              public void accept(BaseResp resp) throws Exception {
                // On a failed response only the server message is toasted and orderOverResult is
                // not set. A thrown error, by contrast, posts false.
                if (resp.isSuccess()) {
                  uiEvents.orderOverResult.setValue(resp.isSuccess());
                } else {
                  ToastUtils.showShort(resp.getMessage());
                }
              }
            }, // onNext
            new Consumer<Throwable>() {
              @Override
              public void accept(Throwable throwable) throws Exception {
                dismissDialog();
                uiEvents.orderOverResult.setValue(false);
              }
            }, // onError
            new Action() {
              @Override
              public void run() throws Exception {
                dismissDialog();
              }
            } // onCompleted
        );
  }

  /**
   * Returns the car without payment. On success it toasts and closes the screen with finish. On a
   * failed response it toasts the server message and leaves the screen open.
   */
  void cancelOrderNoPay() {
    ApiClient.getInstance().create(OrderApi.class).cancelOrderByNoPay(orderDetail.get().getOrderId())
        .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
        .compose(RxUtils.schedulersTransformer())
        .compose(RxUtils.exceptionTransformer())
        .doOnSubscribe(new Consumer<Disposable>() {
          @Override
          public void accept(Disposable disposable) throws Exception {
            showDialog("正在还车……");
          }
        })
        .subscribe(new Consumer<BaseResp>() {
          @Override
          public void accept(BaseResp data) {
            if (data.isSuccess()) {
              ToastUtils.showShort("免费还车成功!");
              finish();
            } else {
              ToastUtils.showShort(data.getMessage());
            }
          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(Throwable throwable) {
            dismissDialog();
            ToastUtils.showShort("免费还车失败");
          }
        }, new Action() {
          @Override
          public void run() {
            dismissDialog();
          }
        });
  }

}
