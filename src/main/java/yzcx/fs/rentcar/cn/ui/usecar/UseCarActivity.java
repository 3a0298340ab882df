/*
 * Shows the in-trip screen: a map, a square progress view labelled as the return button, and a
 * header with a back arrow. On start it checks BLE support, asks BleManager to enable Bluetooth
 * and, if Bluetooth is then reported on, has the view model scan for the car's device. Tapping the
 * progress view sets the view model's return flags. startDownTimer counts the bar down from full
 * to zero over timerLong and then clears freeReturn. BleManager is destroyed together with the
 * activity.
 */
package yzcx.fs.rentcar.cn.ui.usecar;

import android.arch.lifecycle.Observer;
import android.bluetooth.BluetoothAdapter;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.view.View;

import com.clj.fastble.BleManager;

import me.goldze.mvvmhabit.base.BaseActivity;

import unnamed.ToastUtils;
import unnamed.UseCarBinding;

import yzcx.fs.rentcar.cn.R;
import yzcx.fs.rentcar.cn.widget.HeadTitleView;
import yzcx.fs.rentcar.cn.widget.squareprogressview.PercentTextStyle;

public class UseCarActivity extends BaseActivity<UseCarBinding, UseCarViewModel> {

    Bundle savedInstanceState;
    CountDownTimer mTimer;
    /**
     * Countdown length in milliseconds: 10 * 1000 = 10 s.
     */
    long timerLong = 10*1000L;
    /**
     * Cleared only when the countdown finishes.
     */
    boolean freeReturn = true;
    String ServiceUUID = "";

    @Override
    public int initVariableId() {
        return 8;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        // Kept so that initData can pass it to the map view's createMap.
        this.savedInstanceState = savedInstanceState;
        return R.layout.activity_usecar;
    }

    @Override
    public void initData() {
        super.initData();
        binding.mapView.createMap(savedInstanceState);
        binding.progressView.setWidthInDp(4);
        binding.progressView.setShowProgress(true);
        binding.progressView.setRoundedCorners(true, 5f);//设置进度条边角
        PercentTextStyle percentStyle = new PercentTextStyle(Paint.Align.CENTER, 60, true);
        percentStyle.setCustomText("去还车");  //设置自定义文字
        binding.progressView.setPercentStyle(percentStyle);//设置默认文字
        binding.progressView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showLong("开始还车");
                // These flags live in the view model, so views bound to them follow the tap: the
                // return is marked as started and the other two flags are cleared.
                viewModel.returnStarted.set(true);
                viewModel.returnInProgress.set(false);
                viewModel.returnAvailable.set(false);
            }
        });

        binding.headView.setLeftOnClickListener(new HeadTitleView.LeftBackClickListener() {
            @Override
            public void LeftBackOnclick() {
                UseCarActivity.this.finish();
            }
        });
        checkBluetooth();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.returnEvent.liveData.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
            }
        });
    }

    public void checkBluetooth(){
        // The scan starts only if Bluetooth already reports enabled right after the enable
        // request; otherwise this call starts no scan.
        if (BleManager.getInstance().isSupportBle() ){
            BleManager.getInstance().enableBluetooth();
            if (BleManager.getInstance().isBlueEnable()){
                viewModel.scanDevice();
            }
        }else {
            ToastUtils.showShort("该设备不支持蓝牙或没有蓝牙模块");
        }
    }

    /**
     * Returns false when the device has no Bluetooth adapter. Otherwise it returns the result of
     * BluetoothAdapter.enable, which only says whether enabling began.
     */
    public static boolean turnOnBluetooth() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (null != bluetoothAdapter) {
            return bluetoothAdapter.enable();
        }
        return false;
    }

    void startDownTimer(){
        // Ticks every 100 ms until timerLong has elapsed.
        mTimer = new CountDownTimer(timerLong,100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Shows the remaining share of timerLong as a percentage: 2500 ms left of 10000
                // gives 25.
                binding.progressView.setProgress((double) millisUntilFinished / timerLong * 100);
            }

            @Override
            public void onFinish() {
                // The last tick does not land exactly on zero, so here the bar is set to 0 and the
                // return label is set again.
                binding.progressView.setProgress(0);
                PercentTextStyle percentStyle = new PercentTextStyle(Paint.Align.CENTER, 60, true);
                percentStyle.setCustomText("去还车");  //设置自定义文字
                binding.progressView.setPercentStyle(percentStyle);//设置默认文字
                freeReturn = false;
            }
        };
        mTimer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases BleManager's connections and callbacks when the screen is destroyed.
        BleManager.getInstance().destroy();
    }
}
