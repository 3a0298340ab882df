/*
 * Shows the screen for an order waiting for car pickup. It reads the order id from the intent,
 * hands it to WaitPickCarViewModel, creates the map and asks the view model to load the order
 * detail. The view model answers through three events observed in initViewObservable. The detail
 * event starts a free-wait countdown and marks the pickup point on the map, the battery event
 * copies charge and range into carPowerView, and the cancel event opens a confirmation dialog
 * whose cancel button calls back into the view model. The activity keeps one CountDownTimer at a
 * time and cancels it on destroy.
 */
package yzcx.fs.rentcar.cn.ui.usecar;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.afollestad.materialdialogs.MaterialDialog;
import com.amap.api.maps.model.LatLng;

import me.goldze.mvvmhabit.base.BaseActivity;

import unnamed.DialogHelper;
import unnamed.WaitPickCarActivityBinding;
import unnamed.ConvertUtils;

import yzcx.fs.rentcar.cn.R;
import yzcx.fs.rentcar.cn.entity.OrderDetailResp;
import yzcx.fs.rentcar.cn.widget.HeadTitleView;

public class WaitPickCarActivity extends BaseActivity<WaitPickCarActivityBinding, WaitPickCarViewModel> {

    /**
     * Starts empty and is replaced in initParam by the intent extra, which is null if the extra is
     * absent; the value goes to the view model unchanged.
     */
    String orderId = "";
    MaterialDialog exemptionDialog;
    /**
     * Kept because initData, which has no bundle parameter, must pass it to the map view's
     * createMap.
     */
    Bundle savedInstanceState;
    /**
     * startDownTimer cancels the previous timer before replacing it, and onDestroy cancels the
     * last one.
     */
    CountDownTimer countDownTimer;

    @Override
    public int initContentView(Bundle bundle) {
        this.savedInstanceState = bundle;
        return R.layout.activity_waitpickcar;
    }

    @Override
    public int initVariableId() {
        // data binding variable id of the view model
        return 34;
    }

    @Override
    public void initParam() {
        super.initParam();
        orderId = getIntent().getStringExtra("orderId");
    }

    @Override
    public void initData() {
        super.initData();
        // The id must be in place before loadOrderDetail below, which reads it when it builds the
        // request.
        viewModel.orderId.set(orderId);
        binding.mapView.createMap(savedInstanceState);

        binding.headTitleView.setLeftOnClickListener(new HeadTitleView.LeftBackClickListener() {
            @Override
            public void LeftBackOnclick() {
                WaitPickCarActivity.this.finish();
            }
        });
        // The request runs asynchronously; its results come back only through the events observed
        // in initViewObservable.
        viewModel.loadOrderDetail();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        viewModel.events.cancelEvent.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                showCancelDialog();
            }
        });

        viewModel.events.detailEvent.observe(this, new Observer<OrderDetailResp>() {
            @Override
            public void onChanged(@Nullable OrderDetailResp data) {
                // The value is passed straight to the timer as the remaining free waiting time in
                // milliseconds; zero or a negative value hides the wait text and its divider at
                // once.
                if (data.getDateOpen() > 0) {
                    startDownTimer((long) data.getDateOpen());
                } else {
                    binding.freeWaitTimeText.setVisibility(View.GONE);
                    binding.splitView.setVisibility(View.GONE);
                }
                // The pickup marker is drawn in both branches, after the timer decision.
                drawPickShopOnMap(data);
            }
        });
        viewModel.events.batteryEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean success) {
                // The figures are read from the shared orderDetail, which getCarBattery writes
                // into, not from the event value; a failed lookup still fires the event with
                // false, so the values already held in the detail are shown.
                binding.carPowerView.setSoc(viewModel.orderDetail.get().getBattery());
                binding.carPowerView.setMileage(viewModel.orderDetail.get().getBatteryMileage());
            }
        });
    }

    /**
     * The dialog is inflated and built only on the first call and reused afterwards. Both buttons
     * dismiss it, and only the cancel button also asks the view model to cancel the order.
     */
    void showCancelDialog() {
        if (exemptionDialog == null) {
            View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_exemption, null);
            Button cancleBtn = contentView.findViewById(R.id.btn_cancel);
            Button keepBtn = contentView.findViewById(R.id.btn_keepUse);
            cancleBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewModel.cancelOrder();
                    exemptionDialog.dismiss();
                }
            });
            keepBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    exemptionDialog.dismiss();
                }
            });
            exemptionDialog = DialogHelper.showCustomDialogForLayout(this, contentView).build();
        }
        exemptionDialog.show();
    }

    /**
     * Ticks every 1000 ms and writes a fixed prefix plus the remaining time formatted by
     * ConvertUtils.countDownTime; for example 90000 gives about 90 ticks. When the timer finishes,
     * the text and divider are hidden, the same as in the zero case.
     */
    void startDownTimer(long millisInFuture) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(millisInFuture, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.freeWaitTimeText.setText("免费等待" + ConvertUtils.countDownTime(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                binding.freeWaitTimeText.setVisibility(View.GONE);
                binding.splitView.setVisibility(View.GONE);
            }
        };
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops further ticks from writing into the views of a destroyed screen.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Returns without drawing when the detail is null; otherwise places one mark_p marker at the
     * order's latitude and longitude and passes the whole detail along to the map view.
     */
    void drawPickShopOnMap(OrderDetailResp data) {
        if (data == null) {
            return;
        }

        LatLng point = new LatLng(data.getLatitude(), data.getLongitude());
        binding.mapView.addMapMark(data, point, R.drawable.mark_p);

    }
}
