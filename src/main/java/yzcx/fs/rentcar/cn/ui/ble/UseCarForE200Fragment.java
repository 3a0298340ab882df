/*
 * Runs the in-use screen of a rental order: it shows battery and range, the chosen return shop and
 * a free-return countdown, and drives the car over Bluetooth LE through the car box whose name and
 * password come from the view model's tbox info. Startup runs in a fixed order: initParam creates
 * the service manager, initView asks for tbox info, the tboxResult observer binds the service, the
 * adapter callback registers this fragment as receiver and scans, and a name match connects the
 * device. Remote-key events enter controlCar, which maps them to frame actions in sendBleCommand.
 * Replies are reassembled in onDataReceived and handled in mHandler, which can chain further
 * commands. Returning a car ends in a status query parsed by checkStatusForE200 or
 * checkStatusForE400, which finishes or cancels the order.
 */
package yzcx.fs.rentcar.cn.ui.ble;

import android.annotation.SuppressLint;
import android.arch.lifecycle.Observer;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.ivt.bluetooth.ibridge.BluetoothIBridgeDevice;
import com.ivt.bluetooth.ibridge.BluetoothIBridgeAdapter;

import java.util.ArrayList;

import me.goldze.mvvmhabit.base.BaseFragment;

import unnamed.BleCommandSender;
import unnamed.BleFrameBuilder;
import unnamed.ConvertUtils;
import unnamed.DataFrame;
import unnamed.DialogHelper;
import unnamed.EventBus;
import unnamed.Logger;
import unnamed.ToastUtils;
import unnamed.UseCarFor200FragmentBinding;
import unnamed.ValueCallback;

import yzcx.fs.rentcar.cn.R;
import yzcx.fs.rentcar.cn.entity.OrderDetailResp;
import yzcx.fs.rentcar.cn.entity.ReturnShopResp;
import yzcx.fs.rentcar.cn.entity.TboxResp;
import yzcx.fs.rentcar.cn.ui.pay.PayTripActivity;
import yzcx.fs.rentcar.cn.ui.ble.bleservice.BleServiceManager;
import yzcx.fs.rentcar.cn.ui.usecar.FaultReportActivity;
import yzcx.fs.rentcar.cn.widget.YZMapView;
import yzcx.fs.rentcar.cn.widget.squareprogressview.PercentTextStyle;

public class UseCarForE200Fragment extends BaseFragment<UseCarFor200FragmentBinding, UseCarForE200ViewModel> implements BluetoothIBridgeAdapter.DataReceiver, BluetoothIBridgeAdapter.EventReceiver {
    /**
     * Passed as the scan duration to bleStartScan each time searchDevice runs with an adapter
     * present.
     */
    private static final int DEFALUT_SCANNER_TIME = 10;
    Bundle savedInstanceState;
    OrderDetailResp orderDetailResp;
    CountDownTimer mTimer;
    /**
     * Always overwritten from getYuOpen in startDownTimer before a timer uses it. It is also the
     * divisor that turns the remaining time into a progress percentage, so it must stay the length
     * the current timer was started with.
     */
    long timerLong = 300000;
    /**
     * Set true on every tick and false when the countdown ends. The progressView click listener
     * reads it to choose between the free-return dialog and the driving view.
     */
    boolean freeReturn = false;//是否在免费还车时间内
    MaterialDialog exemptionDialog;
    /**
     * Set only by the 40004 event. While true, controlCar skips both prompts, and the 589828 case
     * locks the car and finishes the order without the shop and distance checks.
     */
    boolean faultreportSuccess = false;
    /**
     * Holds the last action passed to sendBleCommand. Each reassembled reply is tagged with it as
     * the message what, so a reply is read as belonging to whichever command was sent most
     * recently.
     */
    int mCurrentAction;//当前操作
    private BluetoothIBridgeDevice mDevice;
    private BluetoothIBridgeAdapter mAdapter;
    private BleCommandSender mBTComms;
    /**
     * Set by checkRenturnable just before the lock command goes out. mHandler reads it to decide
     * whether a lock reply should go on to the status query.
     */
    boolean isReturnCar = false;

    /**
     * Written by the 80002 event before the view model is asked to change the shop. The
     * returnShopResult observer reads it later.
     */
    ReturnShopResp selReturnShop;

    /**
     * Must be called before initData runs, because initData copies this order into the view model
     * and initView only loads tbox info when it is not null.
     */
    public void putArgs(OrderDetailResp orderDetailResp) {
        this.orderDetailResp = orderDetailResp;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.savedInstanceState = savedInstanceState;
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_usecarfor200;
    }

    private BleServiceManager mServiceManager;
    /**
     * A non-null adapter attaches this fragment and starts a scan. A null adapter detaches from
     * the adapter held so far, if any, and cancels its bond process.
     */
    private BleServiceManager.BluetoothAdapterListener serviceListener = new BleServiceManager.BluetoothAdapterListener() {
        @Override
        public void onBluetoothAdapterCreated(BluetoothIBridgeAdapter adapter) {
            if (adapter != null) {
                mAdapter = adapter;
                mAdapter.registerDataReceiver(UseCarForE200Fragment.this);
                mAdapter.registerEventReceiver(UseCarForE200Fragment.this);
                // This is where the first scan begins, because searchDevice only shows a dialog
                // while mAdapter is still null.
                searchDevice();
            } else if (mAdapter != null) {
                mAdapter.cancelBondProcess();
                mAdapter.unregisterDataReceiver(UseCarForE200Fragment.this);
                mAdapter.unregisterEventReceiver(UseCarForE200Fragment.this);
                mAdapter = null;
            }
        }

        @Override
        public void onBluetoothAdapterDestroyed() {
            mAdapter = null;
        }
    };

    @Override
    public void initParam() {
        super.initParam();
        // The listener is registered here, but the service is bound only later, in the tboxResult
        // observer, so no adapter arrives before the tbox info request has answered.
        mServiceManager = new BleServiceManager(getActivity());
        mServiceManager.registerBluetoothAdapterListener(serviceListener);
        mBTComms = new BleCommandSender();
    }

    @Override
    public void initData() {
        super.initData();
        // The order must be in the view model before initView, which reads it through
        // viewModel.orderDetail.
        viewModel.orderDetail.set(orderDetailResp);
        initView();

        /*选择还车点后所发生的画面改变*/
        EventBus.getDefault().register(this, 80002, ReturnShopResp.class, new ValueCallback<ReturnShopResp>() {
            @Override
            public void call(ReturnShopResp shopEntity) {
                selReturnShop = shopEntity;
                if (shopEntity != null) {
                    // The shop is stored first. The returnShopResult observer copies it into the
                    // order only once the view model reports the change with true.
                    viewModel.changeReturnShop(shopEntity.getShopId());
                }
            }
        });
        /*发送消息后状态*/
        EventBus.getDefault().register(this, 2000, BleCommandSender.SendResult.class, new ValueCallback<BleCommandSender.SendResult>() {
            @Override
            public void call(BleCommandSender.SendResult result) {
                // A failed send only marks Bluetooth as disconnected. The next controlCar call
                // then offers to reconnect, unless a fault report has succeeded.
                if (!result.isScuess()) {
                    ToastUtils.showShort("操作失败,请重新匹配设备");
                    viewModel.bleConnected.set(false);
                }
            }
        });
        /*故障上报成功自动还车*/
        EventBus.getDefault().register(this, 40004, Boolean.class, new ValueCallback<Boolean>() {
            @Override
            public void call(Boolean result) {
                // Only a true result sets the flag and starts the return action, so a false event
                // changes nothing.
                if (result) {
                    faultreportSuccess = result;
                    controlCar(589828);
                }
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        //更新电量
        viewModel.uiState.batteryResult.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                // The Boolean value is ignored. Battery and mileage are read again from the order
                // held in the view model each time the observer fires.
                binding.carPowerView.setSoc(viewModel.orderDetail.get().getBattery());
                binding.carPowerView.setMileage(viewModel.orderDetail.get().getBatteryMileage());
            }
        });
        //监听还车点是否选中
        viewModel.uiState.returnShopResult.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                if (aBoolean && selReturnShop != null) {
                    viewModel.orderDetail.get().setReturnShopId(selReturnShop.getShopId());
                    binding.returnShopNameView.setText(selReturnShop.getShopName());
                    viewModel.orderDetail.get().setReturnShopName(selReturnShop.getShopName());
                    viewModel.orderDetail.get().setReturnAddress(selReturnShop.getAddress());
                    viewModel.orderDetail.get().setReturnLatitude(selReturnShop.getLatitude());
                    viewModel.orderDetail.get().setReturnLongitude(selReturnShop.getLongitude());
                    // Enabling order end is what lets sureReturnCar and the free-return cancel
                    // button proceed.
                    viewModel.orderEndEnabled.set(true);
                }
            }
        });
        //监听tbox信息
        viewModel.uiState.tboxResult.observe(this, new Observer<TboxResp>() {
            @Override
            public void onChanged(@Nullable TboxResp tboxResp) {
                // The service is bound whether or not the tbox result is null. With null tbox
                // info, searchDevice stops at its toast once the adapter arrives.
                mServiceManager.doBindService();//开启监听服务
                if (tboxResp == null) {
                    ToastUtils.showShort("获取车辆信息失败，请稍后重试");
                }
            }
        });
        // 蓝牙模拟遥控器操作
        viewModel.uiState.eventCode.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer control) {
                controlCar(control);
            }
        });
        // 结束订单结果
        viewModel.uiState.overOrderResult.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean isSuccess) {
                // On success the order id goes to the payment screen and the host activity is
                // closed, so this screen cannot be reached with back.
                if (isSuccess) {
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId", viewModel.orderDetail.get().getOrderId());
                    startActivity(PayTripActivity.class, bundle);
                    getActivity().finish();
                } else {
                    ToastUtils.showShort("结束订单失败");
                }
            }
        });
        //监听倒计时和显示倒计时
        viewModel.uiState.doorOpenResult.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                //如果开始计时
                if (aBoolean
                        && viewModel.orderDetail.get().getDateOpen() > 0
                        && viewModel.orderDetail.get().getYuOpen() > 0) {
                    startDownTimer();
                }
            }
        });
    }

    /**
     * 初始化页面显示
     */
    void initView() {
        if (orderDetailResp != null) {
            // An order that already has a return shop id starts with order end enabled. Otherwise
            // the 80002 event and the returnShopResult observer must enable it.
            viewModel.orderEndEnabled.set(!TextUtils.isEmpty(viewModel.orderDetail.get().getReturnShopId()));
            // Tbox info is requested only when an order was passed in. Everything on the Bluetooth
            // side follows from its result.
            viewModel.loadTboxInfo();
        }

        // Uses the state saved in onCreate, so the map view can restore itself.
        binding.mapView.createMap(savedInstanceState);
        binding.mapView.setShowReport(true);
        binding.mapView.setOnFaultReportClick(new YZMapView.FaultReportListener() {
            @Override
            public void onFaultReport() {
                Bundle bundle = new Bundle();
                bundle.putParcelable("orderDetailEntity", viewModel.orderDetail.get());
                startActivity(FaultReportActivity.class, bundle);
            }
        });

        binding.progressView.setWidthInDp(4);
        binding.progressView.setShowProgress(true);
        binding.progressView.setRoundedCorners(true, 5);
        PercentTextStyle percentStyle = new PercentTextStyle(
                Paint.Align.CENTER,
                60,
                true);
        percentStyle.setCustomText("去还车");
        binding.progressView.setPercentStyle(percentStyle);
        //如果已经开始了订单
        if (viewModel.orderDetail.get() != null
                && viewModel.orderDetail.get().getOrderStatus() == 20
                && viewModel.orderDetail.get().getDateOpen() > 0
                && viewModel.orderDetail.get().getYuOpen() > 0) {
            startDownTimer();
        }
        //点击处理免费 或者 是 还车
        binding.progressView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // During the countdown a tap offers the free return or cancel dialog. After it, a
                // tap only makes the driving view visible.
                if (freeReturn) {
                    showCancelDialog();
                } else {
                    viewModel.drivingVisible.set(true);
                }
            }
        });
    }

    /**
     * 开始倒计时
     */
    void startDownTimer() {
        binding.progressView.setShowProgress(true);
        //倒计时
        timerLong = (long) viewModel.orderDetail.get().getYuOpen();
        // A negative value leaves any running timer alone. Zero passes this check, but the callers
        // only start the timer when getYuOpen is positive.
        if (timerLong < 0) return;
        // The previous timer is cancelled, so only one countdown ever writes to the progress view.
        if (mTimer != null) mTimer.cancel();
        // getYuOpen is used directly as milliseconds, with a tick every 100 ms.
        mTimer = new CountDownTimer(timerLong, 100) {
            @Override
            public void onTick(long millisUntilFinished) {

                PercentTextStyle percentStyle = new PercentTextStyle(
                        Paint.Align.CENTER,
                        60,
                        true);
                percentStyle.setCustomText("免费还车" + ConvertUtils.countDownTime(millisUntilFinished));
                binding.progressView.setPercentStyle(percentStyle);
                // Gives the remaining share as a percentage. For example, 150000 ms left of a
                // 300000 ms timer gives 150000 / 300000 * 100 = 50.
                binding.progressView.setProgress((double) millisUntilFinished / (double) timerLong * 100);
                freeReturn = true;
            }

            @Override
            public void onFinish() {
                binding.progressView.setProgress(0);
                PercentTextStyle percentStyle = new PercentTextStyle(
                        Paint.Align.CENTER,
                        60,
                        true);
                percentStyle.setCustomText("去还车");
                binding.progressView.setPercentStyle(percentStyle);
                freeReturn = false;
            }
        };
        mTimer.start();
    }

    /**
     * 蓝牙控制车辆
     *
     * @param control 控制类型
     */
    private void controlCar(final Integer control) {
        // A return for an order still in status 10 asks for confirmation and finishes the order
        // directly. It does not return here, but the 589828 case below does nothing more for
        // status 10.
        if (!faultreportSuccess && control == 589828 && viewModel.orderDetail.get().getOrderStatus() == 10) {
            DialogHelper
                    .showBasicDialog(getActivity(), "提示", "您还未使用车辆，确定还车吗？", false)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            viewModel.finishOrder();
                            dismissDialog();
                        }
                    })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dismissDialog();
                        }
                    })
                    .show();
        } else if (!faultreportSuccess && !viewModel.bleConnected.get()) {
            DialogHelper
                    .showBasicDialog(getActivity(), "提示", "蓝牙未连接 是否重新连接", false)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dismissDialog();
                            searchDevice();
                        }
                    })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dismissDialog();
                        }
                    })
                    .show();
            return;
        }

        switch (control) {
            case 589825://开锁
                // Car names containing "200" use the E200 action codes (770, 769). All other cars
                // use the E400 codes (528, 529), whose replies mhandler then chains into a second
                // command.
                if (viewModel.orderDetail.get().getCarName().indexOf("200") >= 0)
                    sendBleCommand(770);
                else
                    sendBleCommand(528);
                break;
            case 589826://关锁
                if (viewModel.orderDetail.get().getCarName().indexOf("200") >= 0)
                    sendBleCommand(769);
                else
                    sendBleCommand(529);
                break;
            case 589827:
                sendBleCommand(522);
                break;
            case 589828://还车操作
                // After a fault report, the car is locked and the order is finished 1000 ms later,
                // whatever the lock reply says. isReturnCar stays false, so that reply does not
                // start a status query.
                if (faultreportSuccess) {
                    showDialog("处理中……");
                    if (viewModel.orderDetail.get().getCarName().indexOf("200") >= 0)
                        sendBleCommand(769);
                    else
                        sendBleCommand(529);
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dismissDialog();
                            viewModel.finishOrder();
                        }
                    }, 1000);
                } else {

                    // For status 10 the confirmation dialog from the first branch has already been
                    // shown, so only a used car goes through sureReturnCar.
                    if (viewModel.orderDetail.get().getOrderStatus() != 10) {
                        sureReturnCar();
                    }
                }
                break;
        }
    }

    /**
     * 确认还车
     */
    void sureReturnCar() {
        // Both this check and the one in checkRenturnable must pass. orderEndEnabled can come from
        // the initial order, and the shop id is checked again after the user confirms.
        if (!viewModel.orderEndEnabled.get()) {
            ToastUtils.showShort("请选择还车网点！");
            return;
        }
        DialogHelper.showBasicDialog(getActivity(), "提示", "是否确认还车？", false)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dismissDialog();
                        checkRenturnable();
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dismissDialog();
                    }
                })
                .show();
    }

    /**
     * 满足还车条件，发送蓝牙命令
     */
    void checkRenturnable() {
        if (TextUtils.isEmpty(viewModel.orderDetail.get().getReturnShopId())) {
            ToastUtils.showShort("请先选择还车网点再进行还车！");
            return;
        }
        // Distance is measured to the return coordinates stored on the order. Those are written by
        // the returnShopResult observer, so a shop must be selected through it first.
        AMapLocation location = binding.mapView.getCurLocation();
        // AMapUtils.calculateLineDistance gives a straight-line distance in meters between the
        // current map location and the order's return coordinates.
        double distance = AMapUtils.calculateLineDistance(new LatLng(
                        location.getLatitude(),
                        location.getLongitude()),
                new LatLng(
                        viewModel.orderDetail.get().getReturnLatitude(),
                        viewModel.orderDetail.get().getReturnLongitude()));

        // The distance is cut to an int before the compare. 499.9 m becomes 499 and is accepted,
        // while 500.2 m becomes 500 and is refused.
        if ((int) distance < 500) {
            isReturnCar = true;
            // For cars with "200" in the name, the 769 reply goes straight to the status query.
            // For other cars, 529 first leads to 524, and the 524 reply does that.
            if (viewModel.orderDetail.get().getCarName().indexOf("200") >= 0)
                sendBleCommand(769);
            else
                sendBleCommand(529);
        } else {
            ToastUtils.showShort("距离网点过远，请将车辆开至还车点进行还车！");
        }
    }

    /**
     * 搜索蓝牙设备
     */
    private void searchDevice() {
        // Cleared first, so onDiscoveryFinished reports no car unless onDeviceFound matches one
        // during this scan.
        mDevice = null;
        if (viewModel.tboxInfo.get() == null) {
            ToastUtils.showShort("未查询到车辆信息，请联系客服");
            return;
        }
        // The progress dialog is shown even when there is no adapter yet. It is dismissed by
        // onDiscoveryFinished or onDeviceConnected.
        showDialog("正在连接车辆");
        if (mAdapter != null) {
            mAdapter.bleStartScan(DEFALUT_SCANNER_TIME);
        }
    }

    /**
     * Callback Functions
     **/
    @Override
    public void onBluetoothOn() {
        Logger.d("蓝牙开启");
    }

    @Override
    public void onBluetoothOff() {
        Logger.d("蓝牙关闭");
    }

    @Override
    public void onLeServiceDiscovered(BluetoothIBridgeDevice device, String result) {
    }

    @Override
    public void onDiscoveryFinished() {
        // The map view's timer is started after every scan, whether a device was found or not.
        dismissDialog();
        binding.mapView.startDownTimer();
        if (mDevice == null) {
            viewModel.bleConnected.set(false);
            ToastUtils.showShort("搜索不到车辆，请确保在车辆附近");
        }
    }

    @Override
    public void onDeviceFound(BluetoothIBridgeDevice device) {
        // Matching is by exact device name against the tbox name. The first match stops the scan
        // and is kept in mDevice.
        if (TextUtils.equals(device.getDeviceName(), viewModel.tboxInfo.get().getTBoxName())) {
            mAdapter.bleStopScan();
            mDevice = device;
            // The connect runs on mHandler 1000 ms after the scan is stopped. A false return from
            // connectDevice is treated as a failure to wake the car box.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    boolean connect = mAdapter.connectDevice(mDevice);
                    if (!connect) {
                        viewModel.bleConnected.set(false);
                        ToastUtils.showShort("唤醒车载设备失败。请重新操作");
                    }
                }
            }, 1000);
        }
    }

    @Override
    public void onDeviceConnected(BluetoothIBridgeDevice device) {
        dismissDialog();
        // Only a device other than the one kept from the scan is stored here. Cars with "400" in
        // the name then get their three target UUIDs set and an authentication frame (action 256)
        // sent.
        if (!mDevice.equals(device)) {
            mDevice = device;
            if (viewModel.orderDetail.get().getCarName().indexOf("400") >= 0) { //如果连接的是400，则设置UUID
                mAdapter.bleSetTargetUUIDs(mDevice, "6e400001-b5a3-f393-e0a9-e50e24dcca9e",
                        "00002902-0000-1000-8000-00805f9b34fb",
                        "6e400002-b5a3-f393-e0a9-e50e24dcca9e");
                ToastUtils.showShort("开始认证");
                sendBleCommand(256);
            }
        }
        // The bond is removed on each connect. Connection state is then tracked only through
        // bleConnected and the disconnect callbacks.
        device.removeBond();
        ToastUtils.showShort("匹配到车辆,唤醒车载装置..");
        viewModel.bleConnected.set(true);
    }

    @Override
    public void onDeviceBondNone(BluetoothIBridgeDevice device) {
    }

    @Override
    public void onDeviceBonding(BluetoothIBridgeDevice device) {
    }

    @Override
    public void onDeviceBonded(BluetoothIBridgeDevice device) {
    }

    @Override
    public void onDeviceDisconnected(BluetoothIBridgeDevice device, String state) {
        // Marks the link down, so the next controlCar call offers a new scan.
        viewModel.bleConnected.set(false);
    }

    @Override
    public void onDeviceConnectFailed(BluetoothIBridgeDevice device, String state) {
        ToastUtils.showShort("设备连接失败，请重新连接");
        viewModel.bleConnected.set(false);
    }

    @Override
    public void onWriteFailed(BluetoothIBridgeDevice device, String result) {
    }

    /**
     * Chunks of the current reply frame, kept in arrival order until a short chunk ends the frame.
     */
    private ArrayList<byte[]> databytes = new ArrayList<byte[]>();
    /**
     * Reset to zero after each frame, so the sum below counts only the chunks of the frame being
     * closed.
     */
    private int dataLength = 0;
    private byte[] dataAllBytes = null;

    private DataFrame receiveDataUtil = new DataFrame();

    @Override
    public void onDataReceived(BluetoothIBridgeDevice device, byte[] data, int length) {

        // Each chunk is buffered whole, using data.length, while the length argument only decides
        // whether the frame ends.
        databytes.add(data);

        // 数据按20字节分包，收到不满20字节的包时表示一帧结束
        if (length % 20 != 0) {

            for (int i = 0; i < databytes.size(); i++) {
                dataLength += databytes.get(i).length;
            }
            dataAllBytes = new byte[dataLength];

            int offset = 0;
            for (int i = 0; i < databytes.size(); i++) {
                byte[] part = databytes.get(i);
                System.arraycopy(part, 0, dataAllBytes, offset, part.length);
                offset += part.length;
            }
            // 对整个dataAllBytes 进行操作
            String msg = ConvertUtils.bytesToHexString(dataAllBytes);

            // The hex string is handed to mHandler, so the parsing and UI work run on the looper
            // the handler was built with, not in the Bluetooth callback.
            Message message = mHandler.obtainMessage();
            message.obj = msg;
            message.what = mCurrentAction;
            mHandler.sendMessage(message);

            //清空保存的蓝牙返回数据
            databytes.clear();
            dataLength = 0;

        }
    }

    boolean chargingRequired = false;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Messages without a String payload are ignored. This covers anything posted to the
            // same handler without an obj, such as the delayed Runnables.
            if (msg.obj == null || !(msg.obj instanceof String)) return;
            String msgValue = msg.obj.toString();

            // Parses the frame into receiveDataUtil. getAnswer then picks the path: 2 shows a
            // failure toast, 1 runs the action switch below, and any other value does nothing.
            receiveDataUtil.getData(msgValue);

            if (receiveDataUtil.getAnswer() == 2) ToastUtils.showShort("操作执行失败");

            if (receiveDataUtil.getAnswer() == 1) {
                switch (msg.what) {
                    case 524:
                    case 769:
                        // A 769 reply also arrives from the fault-report return and from a plain
                        // lock. isReturnCar keeps those from starting the status query; it is
                        // cleared here, so a return that fails its check is not finished by a
                        // later lock.
                        if (isReturnCar) {
                            isReturnCar = false;
                            sendBleCommand(257);
                        }
                        break;
                    // The reply to 525 opens the door through the view model only while the order
                    // is in status 10. It starts the countdown only when both open fields are
                    // positive.
                    case 525:
                        if (viewModel.orderDetail.get().getOrderStatus() == 10) {
                            viewModel.openDoor();
                            //开始计时
                            if (viewModel.orderDetail.get().getDateOpen() > 0
                                    && viewModel.orderDetail.get().getYuOpen() > 0)
                                startDownTimer();
                        }
                        break;
                    // The E200 counterpart of the 525 reply. It opens the door for a status-10
                    // order but starts no timer here; the doorOpenResult observer can do that.
                    case 770:
                        if (viewModel.orderDetail.get().getOrderStatus() == 10)
                            viewModel.openDoor();
                        break;
                    case 257:
                        if (viewModel.orderDetail.get().getCarName().indexOf("200") >= 0) {
                            //获取车辆状态信息
                            receiveDataUtil.getDataLength();
                            byte[] dataDetail = receiveDataUtil.getDataVal();
                            checkStatusForE200(dataDetail);
                        } else {
                            //获取车辆状态信息
                            receiveDataUtil.getDataLength();
                            byte[] dataDetail = receiveDataUtil.getDataVal();
                            checkStatusForE400(dataDetail);
                        }
                        break;
                    // Chains the E400 lock sequence. A successful 529 sends 524, and the 524 reply
                    // starts the status query only during a return.
                    case 529:
                        sendBleCommand(524);
                        break;
                    // The E400 unlock sequence works the same way: a successful 528 sends 525,
                    // whose reply opens the door.
                    case 528:
                        sendBleCommand(525);
                        break;
                }
            }
        }
    };

    /**
     * 发送蓝牙请求并监听回执
     *
     * @param action action
     */
    void sendBleCommand(int action) {
        // Every action needs tbox info with a non-empty password. When the check fails, nothing is
        // sent and mCurrentAction keeps its old value.
        if (viewModel.tboxInfo.get() == null || TextUtils.isEmpty(viewModel.tboxInfo.get().getPassWord())) {
            ToastUtils.showShort("操作密钥为空");
            return;
        }
        // Set before the frame is built, so a reply to any earlier command that arrives later is
        // tagged with this action.
        mCurrentAction = action;
        byte[] command;
        switch (action) {
            case 256://认证
                // Authentication is the only E400 frame that includes the password, placed in its
                // data part. The other E400 frames are built from the action code alone.
                command = BleFrameBuilder.sendMessageForE400((byte) 1, BleFrameBuilder.getDataForE400REQ(256, viewModel.tboxInfo.get().getPassWord()));
                mBTComms.sendComm(mAdapter, mDevice, command);
                break;
            case 257://状态监控
                // The status query is built per car type. E200 cars get a frame with the password
                // and the fixed byte list below, and other cars get an E400 frame.
                if (viewModel.orderDetail.get().getCarName().indexOf("200") >= 0) {
                    byte[] dataArry = new byte[]{101, 102, 104, 105, 106, 107, 108, 109, 123, 103};
                    command = BleFrameBuilder.sendMessageForE200((byte) 34, viewModel.tboxInfo.get().getPassWord(), BleFrameBuilder.getDataForE200(257, dataArry, ""));
                } else {
                    command = BleFrameBuilder.sendMessageForE400((byte) -128, BleFrameBuilder.getDataForE400(257));
                }
                mBTComms.sendComm(mAdapter, mDevice, command);
                break;
            case 522:
                if (viewModel.orderDetail.get().getCarName().indexOf("200") >= 0)
                    command = BleFrameBuilder.sendMessageForE200((byte) 35, viewModel.tboxInfo.get().getPassWord(), BleFrameBuilder.getDataForE200(522, null, ""));
                else
                    command = BleFrameBuilder.sendMessageForE400((byte) -126, BleFrameBuilder.getDataForE400(522));
                mBTComms.sendComm(mAdapter, mDevice, command);
                break;
            // Actions 524, 525, 528 and 529 always use the E400 builder, whatever the car name.
            // Only controlCar's name check and the reply chain decide when they are sent.
            case 524:
                command = BleFrameBuilder.sendMessageForE400((byte) -126, BleFrameBuilder.getDataForE400(524));
                mBTComms.sendComm(mAdapter, mDevice, command);
                break;
            case 525:
                command = BleFrameBuilder.sendMessageForE400((byte) -126, BleFrameBuilder.getDataForE400(525));
                mBTComms.sendComm(mAdapter, mDevice, command);
                break;
            case 528:
                command = BleFrameBuilder.sendMessageForE400((byte) -126, BleFrameBuilder.getDataForE400(528));
                mBTComms.sendComm(mAdapter, mDevice, command);
                break;
            case 529:
                command = BleFrameBuilder.sendMessageForE400((byte) -126, BleFrameBuilder.getDataForE400(529));
                mBTComms.sendComm(mAdapter, mDevice, command);
                break;
            // Actions 769 and 770 always use the E200 builder with the tbox password.
            case 769:
                command = BleFrameBuilder.sendMessageForE200((byte) 35, viewModel.tboxInfo.get().getPassWord(), BleFrameBuilder.getDataForE200(769, null, ""));
                mBTComms.sendComm(mAdapter, mDevice, command);
                break;
            case 770:
                command = BleFrameBuilder.sendMessageForE200((byte) 35, viewModel.tboxInfo.get().getPassWord(), BleFrameBuilder.getDataForE200(770, null, ""));
                mBTComms.sendComm(mAdapter, mDevice, command);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelled so no tick can write to the progress view after the fragment is destroyed.
        if (mTimer != null) mTimer.cancel();
        // The device is disconnected only if it is still connected. After that the adapter data
        // and event receivers are dropped and the listener service is unbound.
        if (mAdapter != null && mDevice != null && mDevice.isConnected())
            mAdapter.disconnectDevice(mDevice);
        if (mAdapter != null) {
            mAdapter.unregisterDataReceiver(this);
            mAdapter.unregisterEventReceiver(this);
        }
        // 取消蓝牙广播注冊
        if (mServiceManager != null) {
            mServiceManager.unregisterBluetoothAdapterListener(serviceListener);
            mServiceManager.doUnbindService();
        }
    }

    /**
     * Set only by the free-return cancel button. It makes a passing status check cancel the unpaid
     * order instead of finishing it.
     */
    boolean freeReturnCar = false;

    /**
     * 检验e200车辆状态
     *
     * @param data 车辆状态数据
     */
    private void checkStatusForE200(byte[] data) {
        // The highest byte read is index 25, so fewer than 26 bytes is treated as a failed
        // operation.
        if (data == null || data.length < 26) {
            ToastUtils.showShort("操作执行失败");
            return;
        }
        // Each slot records one checked condition: 1 when the expected bytes are present and 2
        // otherwise. sb collects matching text that is not shown anywhere.
        byte[] carStatus = new byte[10];
        StringBuilder sb = new StringBuilder();
        if (data[1] == 0x02) {
            sb.append("车辆熄火\n");
            carStatus[0] = 1;
        } else {
            sb.append("车辆未熄火\n");
            carStatus[0] = 2;
        }
        if (data[3] == 0x01) {
            sb.append("电机已锁\n");
            carStatus[1] = 1;
        } else {
            sb.append("电机没锁\n");
            carStatus[1] = 2;
        }
        if (data[5] == 0) {
            sb.append("钥匙off\n");
            carStatus[2] = 1;
        } else {
            sb.append("钥匙未关\n");
            carStatus[2] = 2;
        }
        if (data[7] == -1 && data[8] == 0) {
            sb.append("门已关好\n");
            carStatus[3] = 1;
        } else {
            sb.append("门没关好\n");
            carStatus[3] = 2;
        }
        if (data[10] == 15 && data[11] == -1) {
            sb.append("车已锁好\n");
            carStatus[4] = 1;
        } else {
            sb.append("车没锁好\n");
            carStatus[4] = 2;
        }
        if (data[13] == 0 && data[14] == 0) {
            sb.append("车窗已关好\n");
            carStatus[5] = 1;
        } else {
            sb.append("车窗没关好\n");
            carStatus[5] = 2;
        }
        if (data[16] == 0 && data[17] == 0x65) {
            sb.append("手刹已经拉起\n");
            carStatus[6] = 1;
        } else {
            sb.append("手刹没有拉起\n");
            carStatus[6] = 2;
        }
        if (data[19] == 0x00 && data[20] == 0x00 && data[21] == 0) {
            sb.append("车灯已经关好\n");
            carStatus[7] = 1;
        } else {
            sb.append("车灯没有关好\n");
            carStatus[7] = 2;
        }
        if (data[23] == 0x01) {
            sb.append("充电桩已经连接\n");
            carStatus[8] = 1;
        } else {
            sb.append("充电桩没有连接\n");
            carStatus[8] = 2;
        }
        if (data[25] != 0) {
            sb.append("开启充电\n");
            carStatus[9] = 1;
        } else {
            sb.append("未开启充电\n");
            carStatus[9] = 2;
        }
        String msg = "";

        // Only the door slot and the lock slot block the return here. The other slots are filled
        // in but not checked.
        if (carStatus[3] == 2) { //车门没关好
            msg = msg + "车门,";
        }
        if (carStatus[4] == 2) {
            msg = msg + "车锁,";
        }

        // The trailing comma is cut before the names are shown. With both slots failing, "车门,车锁,"
        // becomes "请关闭车门,车锁!" and the order stays open.
        if (!msg.equals("")) {
            new AlertDialog.Builder(getActivity()).setTitle("提示")
                    .setMessage("请关闭" + msg.substring(0, msg.length() - 1) + "!")
                    .setPositiveButton("确定", null)
                    .show();
            return;
        }

        // chargingRequired is never set to true in the shown code.
        if (carStatus[9] == 2 && chargingRequired) { //充电未开启
            DialogHelper.showBasicDialog(getActivity(), "提示", "该网点需要插桩还车,请连接充电桩", false)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dismissDialog();
                        }
                    })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dismissDialog();
                        }
                    })
                    .show();
        } else {
            // Both view model calls end the order. freeReturnCar chooses the cancel path used for
            // free returns.
            if (freeReturnCar) {
                viewModel.cancelUnpaidOrder();
            } else {
                viewModel.finishOrder();
            }

        }
    }

    /**
     * 检查车辆是否现在状态满足还车要求
     *
     * @param data 车辆状态数据
     */
    private void checkStatusForE400(byte[] data) {
        // Index 26 is the highest byte read, so at least 27 bytes are needed. The layout differs
        // from E200, and slot 5 is never filled here.
        if (data == null || data.length < 27) {
            ToastUtils.showShort("操作执行失败");
            return;
        }
        byte[] carStatus = new byte[10];
        StringBuilder sb = new StringBuilder();
        if (data[1] == 0x02) {
            sb.append("车辆熄火\n");
            carStatus[0] = 1;
        } else {
            sb.append("车辆未熄火\n");
            carStatus[0] = 2;
        }
        if (data[3] == 0x01) {
            sb.append("电机已锁\n");
            carStatus[1] = 1;
        } else {
            sb.append("电机没锁\n");
            carStatus[1] = 2;
        }
        if (data[5] == 0x01) {
            sb.append("钥匙off\n");
            carStatus[2] = 1;
        } else {
            sb.append("钥匙未关\n");
            carStatus[2] = 2;
        }
        if (data[7] == -88 && data[8] == 0x2A) {
            sb.append("门已关好\n");
            carStatus[3] = 1;
        } else {
            sb.append("门没关好\n");
            carStatus[3] = 2;
        }
        if (data[10] == 0x02) {
            sb.append("车已锁好\n");
            carStatus[4] = 1;
        } else {
            sb.append("车没锁好\n");
            carStatus[4] = 2;
        }
        if (data[18] == 0x65) {
            sb.append("手刹已经拉起\n");
            carStatus[6] = 1;
        } else {
            sb.append("手刹没有拉起\n");
            carStatus[6] = 2;
        }
        if (data[20] == 0x28 && data[21] == -86 && data[22] == 0x22) {
            sb.append("车灯已经关好\n");
            carStatus[7] = 1;
        } else {
            sb.append("车灯没有关好\n");
            carStatus[7] = 2;
        }
        if (data[24] == 0x02) {
            sb.append("充电桩已经连接\n");
            carStatus[8] = 1;
        } else {
            sb.append("充电桩没有连接\n");
            carStatus[8] = 2;
        }
        if (data[26] != 0x03) {
            sb.append("开启充电\n");
            carStatus[9] = 1;
        } else {
            sb.append("未开启充电\n");
            carStatus[9] = 2;
        }
        String msg = "";
        // When charging is reported off, the flag is cleared before the charging check below is
        // evaluated.
        if (carStatus[9] == 2) {
            chargingRequired = false;
        }
        // Unlike the E200 check, only the door slot blocks the return here.
        if (carStatus[3] == 2) {
            msg = msg + "车门,";
        }

        if (!msg.equals("")) {
            new AlertDialog.Builder(getActivity()).setTitle("提示")
                    .setMessage("请关闭" + msg.substring(0, msg.length() - 1) + "!")
                    .setPositiveButton("确定", null)
                    .show();
        } else if (carStatus[9] == 2 && chargingRequired) {//充电未开启
            DialogHelper.showBasicDialog(getActivity(), "提示", "该网点需要插桩还车,请连接充电桩", false)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dismissDialog();
                        }
                    })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dismissDialog();
                        }
                    })
                    .show();
        } else {
            if (freeReturnCar) {
                viewModel.cancelUnpaidOrder();
            } else {
                viewModel.finishOrder();
            }

        }
    }

    /**
     * 取消订单弹窗
     */
    void showCancelDialog() {
        // The dialog is built once on first use and then shown again on later taps, so its button
        // listeners keep pointing to this fragment's state.
        if (exemptionDialog == null) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_exemption, null);
            Button btnCancel = view.findViewById(R.id.btn_cancel);
            Button btnKeepUse = view.findViewById(R.id.btn_keepUse);
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    exemptionDialog.dismiss();
                    //如果还车点没选择
                    if (!viewModel.orderEndEnabled.get()) {
                        ToastUtils.showShort("请选择还车网点！");
                    } else {
                        // The flag is set before the return starts, so any later status check in
                        // this fragment cancels the order, even if this attempt stops at the
                        // distance or shop check.
                        freeReturnCar = true;
                        controlCar(589828);
                    }
                }
            });

            btnKeepUse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    exemptionDialog.dismiss();
                }
            });

            exemptionDialog = DialogHelper.showCustomDialogForLayout(getActivity(), view).build();
        }
        exemptionDialog.show();
    }

    @Override
    public int initVariableId() {
        return 28;
    }

}
