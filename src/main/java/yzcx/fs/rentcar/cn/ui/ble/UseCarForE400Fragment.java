/*
 * Runs the in-trip screen of a rental order over Bluetooth LE: it binds a BLE400Service, scans for
 * the vehicle box whose advertised name matches the tbox data, connects, authenticates with the
 * box password and then sends control and status frames. Replies arrive as notification chunks in
 * onDataReceived, are joined into one hex string and posted to mHandler tagged with
 * mCurrentAction, so each reply drives the next command or the order step for the command that
 * caused it. View-model events and EventBus callbacks feed controlCar, which checks order status,
 * fault report and connection before sending anything. Returning the car checks the distance to
 * the chosen shop, sends a command, reads the vehicle status and then ends the order or cancels it
 * without payment. A countdown on the ring button marks a free-return window.
 */
package yzcx.fs.rentcar.cn.ui.ble;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;

import me.goldze.mvvmhabit.base.BaseFragment;

import unnamed.BleCommandSender;
import unnamed.BleFrameBuilder;
import unnamed.ConvertUtils;
import unnamed.DataFrame;
import unnamed.DialogHelper;
import unnamed.EventBus;
import unnamed.ToastUtils;
import unnamed.UseCarForE400Binding;
import unnamed.ValueCallback;

import yzcx.fs.rentcar.cn.R;
import yzcx.fs.rentcar.cn.entity.OrderDetailResp;
import yzcx.fs.rentcar.cn.entity.ReturnShopResp;
import yzcx.fs.rentcar.cn.entity.TboxResp;
import yzcx.fs.rentcar.cn.ui.ble.bleservice.BLE400Service;
import yzcx.fs.rentcar.cn.ui.pay.PayTripActivity;
import yzcx.fs.rentcar.cn.ui.usecar.FaultReportActivity;
import yzcx.fs.rentcar.cn.widget.YZMapView;
import yzcx.fs.rentcar.cn.widget.squareprogressview.PercentTextStyle;

public class UseCarForE400Fragment extends BaseFragment<UseCarForE400Binding, UseCarForE400ViewModel> implements BLE400Service.BluetoothListener {

    /**
     * Request code for the enable-Bluetooth prompt; onActivityResult compares against it to tell a
     * refusal from any other result.
     */
    private static final int REQUEST_ENABLE_BT = 6;
    /**
     * Seconds searchDevice waits after starting a scan before it checks whether a device was
     * selected.
     */
    private static final int DEFALUT_SCANNER_TIME = 10;

    /**
     * Left null when the device has no Bluetooth, in which case onResume does nothing.
     */
    private BluetoothAdapter mBluetoothAdapter;
    /**
     * Last device handed to connectDevice with a bound service; sendBleCommand targets it, and
     * onScanFinished and searchDevice test it for null.
     */
    BluetoothDevice mSelectedDevice;
    /**
     * Set in onServiceConnected and cleared in onServiceDisconnected; its null state decides
     * whether screens bind the service or start a scan.
     */
    BLE400Service  mBluetoothLeService;

    /**
     * Created in initParam and used for every frame built in sendBleCommand.
     */
    private BleCommandSender mBTComms;

    /**
     * Filled by putArgs; initData copies it into the view model, so putArgs has to run before the
     * fragment reaches initData.
     */
    OrderDetailResp orderDetailResp;
    /**
     * Last shop picked on the shop screen; it is applied to the order only after the view model
     * reports a successful change through returnShopResult.
     */
    ReturnShopResp selReturnShop;
    CountDownTimer mTimer;
    /**
     * Kept until initView, which passes it to the map's createMap.
     */
    Bundle savedInstanceState;
    /**
     * Replaced in startDownTimer by the order's remaining free time, and also the divisor for the
     * ring progress.
     */
    long timerLong = 5 * 60 * 1000;
    /**
     * True while the free-return countdown is ticking; the ring click then offers cancellation
     * instead of the door panel.
     */
    boolean freeReturn = false;
    MaterialDialog exemptionDialog;    //  免罚
    /**
     * Set by the fault-report event; it lets controlCar skip both the unused-car prompt and the
     * Bluetooth check.
     */
    boolean faultreportSuccess = false;
    /**
     * Set from the exemption dialog; checkStatusForE400 then cancels the order without payment
     * instead of ending it.
     */
    boolean freeReturnCar = false;
    /**
     * Id of the last command passed to sendBleCommand; onDataReceived stamps it into each reply
     * message so mHandler knows which command was answered.
     */
    int mCurrentAction;

    /*
     接收蓝牙数据
      */
    private ArrayList<byte[]> databytes    = new ArrayList<byte[]>();
    /**
     * Running byte total used only on the short-chunk path of onDataReceived; reset to zero after
     * every dispatch.
     */
    private int               dataLength   = 0;
    /**
     * The joined reply of the most recent onDataReceived call.
     */
    private byte[]            dataAllBytes = null;
    /**
     * One parser reused for every reply in mHandler, so its answer and data always describe the
     * latest message.
     */
    private DataFrame receiveDataUtil = new DataFrame();
    /**
     * Read with the charging flag in checkStatusForE400 to decide whether to ask for the charger
     * to be plugged in.
     */
    boolean chargingRequired = false;
    /**
     * Set by checkRenturnable and cleared when the command's reply arrives, so only the return
     * flow follows that reply with a status read.
     */
    boolean isReturnCar = false;// 是否是还车
    /**
     * True from bindService until unbindService, so onDestroy unbinds only a connection that was
     * requested.
     */
    boolean serviceBound = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept because the map is created later, in initView during initData, and needs the saved
        // map state.
        this.savedInstanceState = savedInstanceState;
    }

    /**
     * Must be called before the fragment's initData runs; see orderDetailResp.
     */
    public void putArgs(OrderDetailResp orderDetailResp) {
        this.orderDetailResp = orderDetailResp;
    }

    @Override
    public void initParam() {
        super.initParam();
        // The sender has no state shown here beyond creation; it is needed before any command can
        // go out.
        mBTComms = new BleCommandSender();
        // Resolving the adapter here lets onResume decide between the enable prompt and binding.
        getBluetoothAdapter();
    }

    @Override
    public void initData() {
        super.initData();
        // initView and every observer read the order from the view model, not from
        // orderDetailResp.
        viewModel.orderDetail.set(orderDetailResp);
        initView();

        //返还网点选择回调
        EventBus.getDefault().register(this, 80002, ReturnShopResp.class, new ValueCallback<ReturnShopResp>() {
            @Override
            public void call(ReturnShopResp resp) {
                // Stored even when null, but only a non-null shop asks the view model to change;
                // the result comes back through returnShopResult.
                selReturnShop = resp;
                if(resp!=null) {
                    viewModel.changeReturnShop(resp.getShopId());
                }
            }
        });
        // 操作结果回调
        EventBus.getDefault().register(this, 2000, BleCommandSender.SendResult.class, new ValueCallback<BleCommandSender.SendResult>() {
            @Override
            public void call(BleCommandSender.SendResult result) {
                // A failed send marks the link down, so the next controlCar asks the user to
                // reconnect instead of sending.
                if (!result.isScuess()) {
                    ToastUtils.showShort("操作失败,请重新匹配设备");
                    viewModel.bleConnected.set(false);
                    
                }
            }
        });
        // 故障上报成功后回调
        EventBus.getDefault().register(this, 40004, Boolean.class, new ValueCallback<Boolean>() {
            @Override
            public void call(Boolean flag) {
                // Only a true flag acts; faultreportSuccess lets controlCar's 589828 branch send
                // its command and end the order without the Bluetooth prompt.
                if (flag) {
                    faultreportSuccess = flag;
                    controlCar(589828);
                }
            }
        });

    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        //更新车辆状态
        viewModel.uiEvents.batteryLoaded.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean flag) {
                // The values shown come from the order detail, not from the event's flag.
                binding.carPowerView.setSoc(viewModel.orderDetail.get().getBattery());
                binding.carPowerView.setMileage(viewModel.orderDetail.get().getBatteryMileage());
            }
        });
        //返还网点
        viewModel.uiEvents.returnShopResult.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean flag) {
                // Runs only when the change succeeded and a shop is held; copying its id, name,
                // address and coordinates into the order lets checkRenturnable measure distance to
                // it and enables return.
                if (flag) {
                    if (selReturnShop != null) {
                        viewModel.orderDetail.get().setReturnShopId(selReturnShop.getShopId());
                        binding.returnShopNameText.setText(selReturnShop.getShopName());
                        viewModel.orderDetail.get().setReturnShopName(selReturnShop.getShopName());
                        viewModel.orderDetail.get().setReturnAddress(selReturnShop.getAddress());
                        viewModel.orderDetail.get().setReturnLatitude(selReturnShop.getLatitude());
                        viewModel.orderDetail.get().setReturnLongitude(selReturnShop.getLongitude());
                        viewModel.returnCarEnabled.set(true);
                    }
                }
            }
        });
        //初始化设备model
        viewModel.uiEvents.tboxInfo.observe(this, new Observer<TboxResp>() {
            @Override
            public void onChanged(@Nullable TboxResp resp) {
                // Without a bound service there is nothing to scan with, so this binds first; with
                // the service ready it starts the scan at once.
                if (resp != null) {
                    if (mBluetoothLeService == null) {
                        bindService(getActivity());
                    } else {
                        searchDevice();
                    }
                } else {
                    ToastUtils.showShort("获取车辆信息失败，请稍后重试");
                }
            }
        });
        //控制车辆
        viewModel.uiEvents.controlCommandCode.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer id) {
                controlCar(id);
            }
        });
        //结束订单
        viewModel.uiEvents.orderOverResult.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean flag) {
                // On success the payment screen opens with the order id and the host activity
                // closes, so the user cannot return to this screen.
                if (flag) {
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId", viewModel.orderDetail.get().getOrderId());
                    startActivity(PayTripActivity.class, bundle);
                    getActivity().finish();
                } else {
                    ToastUtils.showShort("结束订单失败");
                }
            }
        });
        //超时免费还车
        viewModel.uiEvents.doorOpenResult.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean flag) {
                // Starts the countdown only when the order has both a positive open date and
                // positive remaining free time.
                if(flag){
                    if (viewModel.orderDetail.get().getDateOpen() > 0 && viewModel.orderDetail.get().getYuOpen() > 0) {
                        startDownTimer();
                    }
                }
            }
        });
    }

    /**
     * Falls back to the default adapter if the Bluetooth system service is missing; a null result
     * means the device has no Bluetooth and the user is told.
     */
    private void getBluetoothAdapter() {
        BluetoothManager bluetoothManager = (BluetoothManager) getActivity().getSystemService(Context.BLUETOOTH_SERVICE);
        if (bluetoothManager == null) {
            Log.e("NULL", "bluetoothManager is NULL");
            mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        } else {
            mBluetoothAdapter = bluetoothManager.getAdapter();
        }
        if (mBluetoothAdapter == null) {
            Log.e("NULL", "mBluetoothAdapter is NULL");
            ToastUtils.showShort("蓝牙不支持！");
            return;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Without Bluetooth there is nothing to turn on or bind; getBluetoothAdapter has said so.
        if (mBluetoothAdapter == null) {
            return;
        }
        // A disabled adapter gets the system enable prompt; binding then happens in
        // onActivityResult instead of here.
        if (!mBluetoothAdapter.isEnabled()) {
            // 请求打开蓝牙
            if (!mBluetoothAdapter.isEnabled()) {
                Intent enableBTIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                startActivityForResult(enableBTIntent, REQUEST_ENABLE_BT);
            }
        } else {
            // Skips binding when a service is already connected, so returning to the screen does
            // not bind twice.
            if (mBluetoothLeService == null) {
                bindService(getActivity());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so its ticks do not update the ring after the fragment is gone.
        if (mTimer != null) {
            mTimer.cancel();
        }
        // Unbinds the connection bound in onResume, onActivityResult or the tbox observer, if any
        // was bound.
        unbindService(getActivity());
    }

    /**
     * serviceBound is set right after the request, whatever bindService returns, so unbindService
     * will later undo it.
     */
    public void bindService(Context context) {
        Intent gattServiceIntent = new Intent(context, BLE400Service.class);
        context.bindService(gattServiceIntent, mServiceConnection, Context.BIND_AUTO_CREATE);
        serviceBound = true;
    }

    public void unbindService(Context context) {
        if (serviceBound) {
            context.unbindService(mServiceConnection);
            serviceBound = false;
        }
    }

    /**
     * Receives the service once bound; setting the listener here is what routes scan results,
     * connection changes and data into this fragment.
     */
    private final ServiceConnection mServiceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder service) {
            // A failed initialize leaves the service stored but without a listener, so no
            // callbacks reach this fragment.
            mBluetoothLeService = ((BLE400Service.LocalBinder) service).getService();
            if (!mBluetoothLeService.initialize()) {
                return;
            }
            mBluetoothLeService.setBluetoothListener(UseCarForE400Fragment.this);
            // Loads tbox info only when it is missing. The tboxInfo observer then starts the scan
            // because the service is now bound.
            if (viewModel.tboxData.get() == null) {
                viewModel.loadTboxInfo();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            // The listener is cleared before the reference is dropped so the service holds no link
            // to this fragment.
            mBluetoothLeService.setBluetoothListener(null);
            mBluetoothLeService = null;
        }
    };
    /*
    初始化扫描蓝牙信息
     */
    private void searchDevice() {
        // Without tbox data there is no device name for onLeScan to match.
        if (viewModel.tboxData.get() == null) {
            ToastUtils.showLong("未找到车辆相关数据");
            return;
        }
        showDialog("正在连接车辆");
        if (mBluetoothLeService != null) {
            // onLeScan may connect earlier; after 10 × 1000 = 10000 ms the dialog closes and
            // mSelectedDevice is connected again, with a toast only when no device was selected or
            // that connect returns false.
            mBluetoothLeService.scanLeDevice();
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismissDialog();
                    if (mSelectedDevice == null || !connectDevice(mSelectedDevice)) {
                        ToastUtils.showShort("搜索不到车辆，请确保在车辆附近");
                    }
                }
            }, DEFALUT_SCANNER_TIME * 1000);
        }
    }

    /**
     * Closes the progress dialog even when no service is bound.
     */
    public void stopLeScan() {
        dismissDialog();
        if (mBluetoothLeService != null) {
            mBluetoothLeService.stopLeScan();
        }
    }

    /**
     * bleConnected always reflects the most recent connect attempt. controlCar uses it to decide
     * whether to ask for a reconnect.
     */
    public boolean connectDevice(BluetoothDevice device) {
        // mSelectedDevice changes only when both service and device are present; otherwise the
        // result stays false and the link is marked down.
        boolean isSuccess = false;
        if (mBluetoothLeService != null && device != null) {
            isSuccess = mBluetoothLeService.connect(device.getAddress());
            mSelectedDevice = device;
        }
        viewModel.bleConnected.set(isSuccess);
        return isSuccess;
    }

    @Override
    public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
        // Results whose name differs from the tbox name are ignored; TextUtils.equals returns
        // false for a null name against a non-null one.
        if (!TextUtils.equals(device.getName(), viewModel.tboxData.get().getTBoxName())) {
            return;
        }
        // The scan stops on the first match so later results cannot start a second connect.
        stopLeScan();

        if (!connectDevice(device)) {
            ToastUtils.showShort("设备连接失败，请重新连接");
        } else {
            // Waits 1000 ms after a successful connect before sending the authentication frame
            // with the box password.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showLong("正在认证设备");
                    sendBleCommand(256);
                }
            }, 1000);
        }
    }

    @Override
    public void onScanFinished() {
        dismissDialog();
        // The map countdown starts whenever a scan ends, found or not.
        binding.mapView.startDownTimer();
        // bleConnected is cleared only when the scan ended without any device being selected.
        if (mSelectedDevice == null) {
            viewModel.bleConnected.set(false);
        }
    }

    @Override
    public void onDeviceConnected() {
        dismissDialog();
        ToastUtils.showShort("匹配到车辆,唤醒车载装置..");
    }

    @Override
    public void onDeviceDisconnected() {
        // Disconnecting and closing the service releases the link so a later searchDevice starts
        // from scratch; bleConnected false makes controlCar prompt.
        if (mBluetoothLeService != null) {
            mBluetoothLeService.disconnect();
            mBluetoothLeService.close();
        }
        viewModel.bleConnected.set(false);
    }

    /**
     * Joins notification chunks into one reply; chunks are treated as 20-byte pieces of a longer
     * message.
     */
    @Override
    public void onDataReceived(byte[] data) {
        //接收数据
        databytes.add(data);
        // A chunk whose length is not a multiple of 20 is taken as the last piece, so everything
        // buffered is joined and posted without any header check.
        if (data.length % 20 != 0) {
            for (int i = 0; i < databytes.size(); i++) {
                dataLength += databytes.get(i).length;
            }
            dataAllBytes = new byte[dataLength];
            int offset = 0;
            for (int i = 0; i < databytes.size(); i++) {
                System.arraycopy(databytes.get(i), 0, dataAllBytes, offset, databytes.get(i).length);
                offset += databytes.get(i).length;
            }
            String tempMsg = ConvertUtils.bytesToHexString(dataAllBytes);
            Message msg = mHandler.obtainMessage();
            msg.obj = tempMsg;
            msg.what = mCurrentAction;
            mHandler.sendMessage(msg);

            databytes.clear();
            dataLength = 0;
        } else {
            int count = 0;
            for (int i = 0; i < databytes.size(); i++) {
                count += databytes.get(i).length;
            }
            dataAllBytes = new byte[count];
            int offset = 0;
            for (int i = 0; i < databytes.size(); i++) {
                System.arraycopy(databytes.get(i), 0, dataAllBytes, offset, databytes.get(i).length);
                offset += databytes.get(i).length;
            }
            // Chunks that are all full need a header: the first two bytes equal 38 and bytes 6 and
            // 7 give a big-endian payload length; a frame that fails the check stays buffered for
            // later chunks.
            if (count >= 8 && dataAllBytes[0] == dataAllBytes[1] && dataAllBytes[0] == 38) {
                int length = (dataAllBytes[6] & 0xff) << 8 | (dataAllBytes[7] & 0xff);
                int realcount = count - 8;

                // The message is complete when the bytes after the 8-byte header exceed the length
                // by one; three 20-byte chunks give 60 − 8 = 52, so the length field must read 51.
                if ((realcount - 1) == length) {
                    String tempMsg = ConvertUtils.bytesToHexString(dataAllBytes);
                    Message msg = mHandler.obtainMessage();
                    msg.obj = tempMsg;
                    msg.what = mCurrentAction;
                    mHandler.sendMessage(msg);

                    databytes.clear();
                    dataLength = 0;
                }
            }
        }
    }

    /*
    初始化地图相关
     */
    void initView() {
        // Returning is enabled from the start when the order already carries a return shop id.
        if (orderDetailResp != null) {
            viewModel.returnCarEnabled.set(!TextUtils.isEmpty(viewModel.orderDetail.get().getReturnShopId()));
        }
        binding.mapView.createMap(savedInstanceState);
        binding.mapView.setShowReport(true);
        // The fault-report button opens the report screen with the current order, whose success
        // comes back through the 40004 event.
        binding.mapView.setOnFaultReportClick(new YZMapView.FaultReportListener() {
            @Override
            public void onFaultReport() {
                Bundle bundle = new Bundle();
                bundle.putParcelable("orderDetailEntity", viewModel.orderDetail.get());
                startActivity(FaultReportActivity.class, bundle);
            }
        });

        //还车进度按钮
        binding.clockProgressView.setWidthInDp(4);
        binding.clockProgressView.setShowProgress(true);
        binding.clockProgressView.setRoundedCorners(true, 5f);
        // Default label of the ring button before or after any free-return countdown.
        PercentTextStyle percentTextStyle = new PercentTextStyle(Paint.Align.CENTER, 60, true);
        percentTextStyle.setCustomText("去还车");
        binding.clockProgressView.setPercentStyle(percentTextStyle);

        // An order with status 20 whose open date and remaining free time are both positive
        // resumes the countdown when the screen opens.
        if (viewModel.orderDetail.get().getOrderStatus() == 20) {
            if (viewModel.orderDetail.get().getDateOpen() > 0 && viewModel.orderDetail.get().getYuOpen() > 0) {
                startDownTimer();
            }
        }

        // While the countdown runs the click offers free cancellation; otherwise it shows the door
        // panel.
        binding.clockProgressView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (freeReturn) {
                    showCancelDialog();
                } else {
                    viewModel.doorPanelVisible.set(true);
                }
            }
        });
    }

    /**
     * The duration is the order's remaining free time, cast to milliseconds of the timer; a
     * negative value leaves any running timer untouched.
     */
    void startDownTimer() {
        binding.clockProgressView.setShowProgress(true);

        timerLong = (long) viewModel.orderDetail.get().getYuOpen();
        if(timerLong<0){
            return;
        }
        // Cancelling the previous timer keeps a single timer driving the ring.
        if (mTimer != null) {
            mTimer.cancel();
        }
        // Ticks every 100 ms; with timerLong 300000 and 150000 ms left, progress is 150000 /
        // 300000 × 100 = 50.
        mTimer = new CountDownTimer(timerLong, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                PercentTextStyle percentTextStyle = new PercentTextStyle(Paint.Align.CENTER, 60, true);
                percentTextStyle.setCustomText("免费还车" + ConvertUtils.countDownTime(millisUntilFinished));
                binding.clockProgressView.setPercentStyle(percentTextStyle);
                binding.clockProgressView.setProgress(millisUntilFinished /(double) timerLong * 100);
                freeReturn = true;
            }

            @Override
            public void onFinish() {
                // On finish the ring empties, the default label returns and freeReturn turns
                // false, so clicks go back to the door panel.
                binding.clockProgressView.setProgress(0);
                PercentTextStyle percentTextStyle = new PercentTextStyle(Paint.Align.CENTER, 60, true);
                percentTextStyle.setCustomText("去还车");
                binding.clockProgressView.setPercentStyle(percentTextStyle);
                freeReturn = false;
            }
        };
        mTimer.start();
    }

    /**
     * Checks run in order: an unused order without a fault report is confirmed and ended without
     * Bluetooth, then a missing link prompts a reconnect, and only then is a command chosen.
     */
    private void controlCar(Integer control) {
        // Status 10 with no fault report means the car is unused, so confirming ends the order
        // directly and sends no command.
        if(!faultreportSuccess&&control == 589828&&viewModel.orderDetail.get().getOrderStatus()==10){
            DialogHelper.showBasicDialog(getActivity(), "提示", "您还未使用车辆，确定还车吗？", false)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            viewModel.endOrder();
                            dismissDialog();
                        }
                    }).onNegative(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    dismissDialog();
                }
            }).show();

            return;
        }
        // Fault-report returns pass even when bleConnected is false; anything else needs a live
        // link.
        if (!faultreportSuccess && !viewModel.bleConnected.get()) {    //故障上报 不需要验证 蓝牙
            DialogHelper.showBasicDialog(getActivity(), "提示", "蓝牙未连接 是否重新连接", false)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dismissDialog();
                            searchDevice();
                        }
                    }).onNegative(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    dismissDialog();
                }
            }).show();

            return;
        }
        // For 589825 and 589826 a car name containing "200" selects the E200 command ids, any
        // other name the E400 ids.
        switch (control) {
            case 589825:
                if(viewModel.orderDetail.get().getCarName().indexOf("200")>=0){
                    sendBleCommand(770);
                }else{
                    sendBleCommand(528);
                }
                break;
            case 589826:
                if(viewModel.orderDetail.get().getCarName().indexOf("200")>=0){
                    sendBleCommand(769);
                }else{
                    sendBleCommand(529);
                }
                break;
            case 589827:
                sendBleCommand(522);
                break;
            case 589828:
                // After a fault report the command is sent and the order ends after 1000 ms,
                // without waiting for the reply or a status check.
                if(faultreportSuccess) {
                    showDialog("处理中……");
                    if(viewModel.orderDetail.get().getCarName().indexOf("200")>=0){
                        sendBleCommand(769);
                    }else{
                        sendBleCommand(529);
                    }

                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dismissDialog();
                            viewModel.endOrder();
                        }
                    }, 1000);
                }else{
                    // Otherwise the return goes through the shop and distance checks in
                    // sureReturnCar.
                    if (viewModel.orderDetail.get().getOrderStatus() != 10) {
                        sureReturnCar();
                    }
                }
                break;
            default:
                break;
        }
    }

    // 确认还车
    void sureReturnCar() {
        if (!viewModel.returnCarEnabled.get()) {
            ToastUtils.showShort("请选择还车网点！");
        } else {
            DialogHelper.showBasicDialog(getActivity(), "提示", "是否确认还车？", false)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dismissDialog();
                            checkRenturnable(); // 检查是否在还车网点
                        }
                    }).onNegative(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    dismissDialog();
                }
            }).show();
        }
    }

    /**
     * Needs a return shop id, then measures the straight-line distance from the map's current
     * location to the shop.
     */
    void checkRenturnable() {
        if (TextUtils.isEmpty(viewModel.orderDetail.get().getReturnShopId())) {
            ToastUtils.showShort("请先选择还车网点再进行还车！");
        } else {
            AMapLocation curLoc = binding.mapView.getCurLocation();
            int distance = (int) AMapUtils.calculateLineDistance(new LatLng(curLoc.getLatitude(), curLoc.getLongitude()), new LatLng(viewModel.orderDetail.get().getReturnLatitude(), viewModel.orderDetail.get().getReturnLongitude()));
            // The double distance is truncated, so 499.9 m becomes 499 and passes while 500 m is
            // refused.
            if (distance < 500) {
                // Marks the return flow so the command's reply is followed by a status read in
                // mHandler.
                isReturnCar = true;
                if(viewModel.orderDetail.get().getCarName().indexOf("200")>=0){
                    sendBleCommand(769);
                }else{
                    sendBleCommand(529);
                }
            } else {
                ToastUtils.showShort("距离网点过远，请将车辆开至还车点进行还车！");
            }
        }
    }

    /**
     * 发送蓝牙控车指令
     */
    void sendBleCommand(int action) {
        // Nothing is sent, and mCurrentAction is left unchanged, when tbox data or its password is
        // missing.
        if (viewModel.tboxData.get() == null || TextUtils.isEmpty(viewModel.tboxData.get().getPassWord())) {
            ToastUtils.showShort("操作密钥为空");
        } else {
            // Set before sending, because the reply handler reads it to decide the next step. It
            // is also set for an id with no case below, even though nothing is sent for that id.
            // 769 and 770 lock and unlock an E200 box, in its own frame with the password.
            mCurrentAction = action;
            byte []sendData = null;
            switch (action){
                case 256: //校验
                    sendData = BleFrameBuilder.sendMessageForE400((byte) 0x01,
                            BleFrameBuilder.getDataForE400REQ(256, viewModel.tboxData.get().getPassWord()));
                    mBTComms.sendCommandForE400(mBluetoothLeService, mSelectedDevice, sendData);
                    break;
                case 257:
                    sendData = BleFrameBuilder.sendMessageForE400((byte) 0x80,
                            BleFrameBuilder.getDataForE400(257));
                    mBTComms.sendCommandForE400(mBluetoothLeService, mSelectedDevice, sendData);
                    break;
                case 522:
                    sendData = BleFrameBuilder.sendMessageForE400((byte) 0x82,
                            BleFrameBuilder.getDataForE400(522));
                    mBTComms.sendCommandForE400(mBluetoothLeService, mSelectedDevice, sendData);
                    break;
                case 524:
                    sendData = BleFrameBuilder.sendMessageForE400((byte) 0x82,
                            BleFrameBuilder.getDataForE400(524));
                    mBTComms.sendCommandForE400(mBluetoothLeService, mSelectedDevice, sendData);
                    break;
                case 525:
                    sendData = BleFrameBuilder.sendMessageForE400((byte) 0x82,
                            BleFrameBuilder.getDataForE400(525));
                    mBTComms.sendCommandForE400(mBluetoothLeService, mSelectedDevice, sendData);
                    break;
                case 528:
                    sendData = BleFrameBuilder.sendMessageForE400((byte) 0x82,
                            BleFrameBuilder.getDataForE400(528));
                    mBTComms.sendCommandForE400(mBluetoothLeService, mSelectedDevice, sendData);
                    break;
                case 529:
                    sendData = BleFrameBuilder.sendMessageForE400((byte) 0x82,
                            BleFrameBuilder.getDataForE400(529));
                    mBTComms.sendCommandForE400(mBluetoothLeService, mSelectedDevice, sendData);
                    break;
                case 769:
                case 770:
                    sendData = BleFrameBuilder.sendMessageForE200((byte) 0x23, viewModel.tboxData.get().getPassWord(),
                            BleFrameBuilder.getDataForE200(action, null, ""));
                    mBTComms.sendCommandForE400(mBluetoothLeService, mSelectedDevice, sendData);
                    break;
                default:break;
            }
        }
    }

    /**
     * Handles replies posted by onDataReceived on the looper of the thread that created the
     * fragment, so the UI work below runs there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Object obj = msg.obj;
            if (obj != null && obj instanceof String) {
                String tempMsg = obj.toString();
                // The parser's answer decides the outcome: 2 shows a failure toast, 1 continues to
                // the per-command step, any other value is ignored.
                receiveDataUtil.getData(tempMsg);
                if(receiveDataUtil.getAnswer()==2){
                    ToastUtils.showShort("操作执行失败");
                }
                if(receiveDataUtil.getAnswer()==1) {
                    switch (msg.what) {
                        // The status reply is checked before the order is ended or cancelled.
                        case 257: //解析车辆状态
                            receiveDataUtil.getDataLength();
                            checkStatusForE400(receiveDataUtil.getDataVal());
                            break;
                        // This reply and the 769 reply ask for status only during a return,
                        // clearing isReturnCar first so the status read happens once.
                        case 524:
                            if (isReturnCar) {
                                isReturnCar = false;
                                sendBleCommand(257);
                            }
                            break;
                        // Status 10 means the trip has not started, so the first successful reply
                        // opens the door through the view model and may start the countdown.
                        case 525:
                            if (viewModel.orderDetail.get().getOrderStatus() == 10) {//开始用车
                                viewModel.openDoor();
                                if (viewModel.orderDetail.get().getDateOpen() > 0 && viewModel.orderDetail.get().getYuOpen() > 0) {
                                    startDownTimer();
                                }
                            }
                            break;
                        // A successful 528 reply chains into 525, and a successful 529 reply into
                        // 524, so each E400 action is two commands.
                        case 528:
                            sendBleCommand(525);
                            break;
                        case 529:
                            sendBleCommand(524);
                            break;
                        case 769:
                            if (isReturnCar) {
                                isReturnCar = false;
                                sendBleCommand(257);
                            }
                            break;
                        // The E200 reply opens the door for an unstarted order but starts no
                        // countdown here.
                        case 770:
                            if (viewModel.orderDetail.get().getOrderStatus() == 10) {//开始用车
                                viewModel.openDoor();
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    };

    /**
     * Needs at least 27 bytes; each check compares fixed bytes at fixed positions and records 1
     * for the first label or 2 for the other in flags.
     */
    private void checkStatusForE400(byte []status) {
        if (status == null || status.length < 27) {
            return;
        }

        byte flags[] = new byte[10];
        StringBuilder builder = new StringBuilder();
        if (status[1] == 0x02){
            builder.append("车辆熄火\n");
            flags[0] = 1;
        } else {
            builder.append("车辆未熄火\n");
            flags[0] = 2;
        }
        if (status[3] == 0x01) {
            builder.append("电机已锁\n");
            flags[1] = 1;
        } else {
            builder.append("电机没锁\n");
            flags[1] = 2;
        }
        if (status[5] == 0x01) {
            builder.append("钥匙off\n");
            flags[2] = 1;
        } else {
            builder.append("钥匙未关\n");
            flags[2] = 2;
        }
        if (status[7] == (byte)0xa8 && status[8] == 0x2a) {
            builder.append("门已关好\n");
            flags[3] = 1;
        } else {
            builder.append("门没关好\n");
            flags[3] = 2;
        }
        if (status[10] == 0x02) {
            builder.append("车已锁好\n");
            flags[4] = 1;
        } else {
            builder.append("车没锁好\n");
            flags[4] = 2;
        }
        if (status[18] == 0x65) {
            builder.append("手刹已经拉起\n");
            flags[6] = 1;
        } else {
            builder.append("手刹没有拉起\n");
            flags[6] = 2;
        }
        if (status[20] == 0x28 && status[21] == (byte)0xaa && status[22] == 0x22) {
            builder.append("车灯已经关好\n");
            flags[7] = 1;
        } else {
            builder.append("车灯没有关好\n");
            flags[7] = 2;
        }
        if (status[24] == 0x02) {
            builder.append("充电桩已经连接\n");
            flags[8] = 1;
        } else {
            builder.append("充电桩没有连接\n");
            flags[8] = 2;
        }
        if (status[26] != 0x03) {
            builder.append("开启充电\n");
            flags[9] = 1;
        } else {
            builder.append("未开启充电\n");
            flags[9] = 2;
        }
        // Only the door check can block the return; every other flag is collected but does not
        // stop the order.
        String content = "";
        if (flags[9] == 2) {    // 未开启充电
            chargingRequired = false;
        }
        if (flags[3] == 2) {  // 检测车门没有关
            content += "车门,";
        }
        // Dropping the last character removes the trailing comma before the door name is shown.
        if (!content.equals("")) {
            (new AlertDialog.Builder(getActivity())).setTitle("提示").setMessage("请关闭" + content.substring(0, content.length() - 1) + "!").setPositiveButton("确定", null).show();
        } else {
            // The charger prompt appears only when charging is off and chargingRequired is true;
            // its buttons just close the dialog.
            if (flags[9] == 2 && chargingRequired) {
                DialogHelper.showBasicDialog(getActivity(), "提示", "该网点需要插桩还车,请连接充电桩", false)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dismissDialog();
                            }
                        }).onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dismissDialog();
                    }
                }).show();
            } else {
                // freeReturnCar, set from the exemption dialog, cancels without payment; any other
                // return ends the order normally.
                if (freeReturnCar) {
                    viewModel.cancelOrderNoPay();
                } else {
                    viewModel.endOrder();
                }
            }
        }
    }

    /**
     * The dialog is built on first use and reused, so its button handlers are attached once.
     */
    void showCancelDialog() {
        if (exemptionDialog == null) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_exemption, null);
            Button btnCancel = view.findViewById(R.id.btn_cancel);
            Button btnKeepUse = view.findViewById(R.id.btn_keepUse);
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    exemptionDialog.dismiss();
                    if (!viewModel.returnCarEnabled.get()) {
                        ToastUtils.showShort("请选择还车网点！");
                    } else {
                        // Free cancellation still passes through controlCar, so it needs a live
                        // link and the shop distance check like a normal return.
                        freeReturnCar = true;
                        controlCar(589828);
                    }

                }
            });
            btnKeepUse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    exemptionDialog.dismiss();
                }
            });
            exemptionDialog = DialogHelper.showCustomDialogForLayout(getActivity(), view).build();
        }
        exemptionDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refusing Bluetooth closes the screen. Any other result, including other request codes,
        // binds the service if it is not yet bound.
        if (requestCode == REQUEST_ENABLE_BT && resultCode == Activity.RESULT_CANCELED) {
            ToastUtils.showShort("应用需要开启蓝牙装置以便控制车载设备");
            getActivity().finish();
        } else {
            if (mBluetoothLeService == null) {
                bindService(getActivity());
            }
        }
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_usecarfor400;
    }

    @Override
    public int initVariableId() {
        return 11;
    }
}
