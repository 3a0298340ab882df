/*
 * Shows rental shops as map markers, lets a logged-in user tap one to list its cars in a sliding
 * panel, and shows any unfinished order as a banner and dialog. onResume asks the view model for
 * shops and, for logged-in users, the unfinished order. The view model's events then drive
 * drawShopOnMap, the car list refresh, battery updates and the order banner. A marker tap stores
 * its shop in selectedShop and requests that shop's cars. The cars fill mCarDatas, which the
 * adapter shares, and battery readings later patch that list in place. setSildViewHeight opens or
 * closes the panel and moves the map buttons with it.
 */
package yzcx.fs.rentcar.cn.ui.home;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.ScaleAnimation;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseFragment;

import unnamed.CarListAdapter;
import unnamed.DialogHelper;
import unnamed.DensityUtils;
import unnamed.HomeFragmentBinding;
import unnamed.PreferenceStore;
import unnamed.RentUtils;
import unnamed.ToastUtils;

import yzcx.fs.rentcar.cn.R;
import yzcx.fs.rentcar.cn.entity.CarBatteryResp;
import yzcx.fs.rentcar.cn.entity.CarResp;
import yzcx.fs.rentcar.cn.entity.OrderResp;
import yzcx.fs.rentcar.cn.entity.ShopResp;
import yzcx.fs.rentcar.cn.ui.authentication.AuthenticationActivity;
import yzcx.fs.rentcar.cn.ui.authentication.CheckUseCarActivity;
import yzcx.fs.rentcar.cn.ui.login.FastLoginActivity;
import yzcx.fs.rentcar.cn.ui.makeorder.MakeOrderActivity;
import yzcx.fs.rentcar.cn.ui.pay.PayTripActivity;
import yzcx.fs.rentcar.cn.ui.usecar.WaitPickCarActivity;
import yzcx.fs.rentcar.cn.widget.YZMapView;

public class FragmentHomePage extends BaseFragment<HomeFragmentBinding, FragmentHomePageViewModel> {
    /**
     * Kept from initContentView so initData can hand it to createMap, which relies on
     * initContentView having run first.
     */
    Bundle savedInstanceState;
    /**
     * Set to true once drawShopOnMap receives a non-empty shop list.
     */
    boolean isLoadShopSuccess = false;
    /**
     * Shop of the last tapped marker that had cars; passed to the order screen together with the
     * chosen car.
     */
    ShopResp selectedShop;
    /**
     * The adapter was built on this exact list instance, so the observers clear, refill or mutate
     * it in place and then notify the adapter instead of replacing it.
     */
    List<CarResp> mCarDatas = new ArrayList<>();
    /**
     * Last tapped marker; a non-null value tells the map click handler that the car panel may be
     * open and should collapse.
     */
    Marker curMark = null;


    CarListAdapter adapter;
    private LinearLayout nestedScrollView;

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.savedInstanceState = savedInstanceState;
        return R.layout.fragment_home;
    }

    /**
     * Runs on every resume, so shops and the order state refresh after coming back from the login,
     * ordering or payment screens; guests skip the order request.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (RentUtils.isLogin()) {
            viewModel.loadUnFinishOrder();
        }
        viewModel.loadShops();
    }

    @Override
    public int initVariableId() {
        return 10;
    }

    @Override
    public void initParam() {
        super.initParam();
    }

    @Override
    public void initData() {
        super.initData();

        // The adapter must exist before any cars or battery event arrives, because those observers
        // call notifyDataSetChanged on it.
        initView();
        binding.mapView.createMap(savedInstanceState);

        binding.mapView.setOnMarkerClick(new YZMapView.MarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {

                // A guest only gets a login prompt; the marker is not enlarged or selected, and
                // returning true consumes the tap.
                if (!RentUtils.isLogin()) {
                    DialogHelper.showBasicDialog(getActivity(), "提示", "您未登录，是否前往登录", false)
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    startActivity(FastLoginActivity.class);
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

                    return true;
                }

                curMark = marker;
                // All four scale factors are 1.2, so the tapped marker is held at 1.2 times its
                // size rather than growing over time.
                Animation animation = new ScaleAnimation(1.2f, 1.2f, 1.2f, 1.2f);
                animation.setInterpolator(new LinearInterpolator());
                marker.setAnimation(animation);
                marker.startAnimation();

                // The cast needs every marker to carry a ShopResp, as drawShopOnMap attaches one
                // to each marker it adds.
                selectedShop = (ShopResp) marker.getObject();
                // Cars are requested only for shops that report any. The panel opens later, when
                // the cars event arrives. The car-number picture was set by drawShopOnMap for
                // every non-zero count.
                if (selectedShop.getCarNum() > 0) {
                    viewModel.loadShopCars(selectedShop.getShopId());
                    viewModel.selectedShop.set(selectedShop);
                    binding.shopCarNumView.setImageResource(selectedShop.getCarNumPicRes());
                } else {
                    // A shop with no cars collapses the panel and shows a toast instead of loading
                    // a list.
                    setSildViewHeight(0);
                    ToastUtils.showShort("该网点没有可用车辆，请选择其他租车网点！");
                }

                return true;
            }
        });


        // The listener is attached only if createMap produced a map; tapping empty map collapses
        // the panel only while a marker is selected.
        if (binding.mapView.getAMap() != null) {
            binding.mapView.getAMap().setOnMapClickListener(new AMap.OnMapClickListener() {
                @Override
                public void onMapClick(LatLng latLng) {
                    if (curMark != null) {
                        setSildViewHeight(0);
                        curMark = null;
                    }
                }
            });
        }

    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        viewModel.uiEvents.shops.observe(this, new Observer<List<ShopResp>>() {
            @Override
            public void onChanged(@Nullable List<ShopResp> shopResps) {
                drawShopOnMap(shopResps);
            }
        });

        viewModel.uiEvents.cars.observe(this, new Observer<List<CarResp>>() {
            @Override
            public void onChanged(@Nullable List<CarResp> carResps) {
                // Refills the shared list rather than swapping it, so the adapter sees the new
                // cars; initViewByCusSlide then refreshes the list and opens the panel.
                mCarDatas.clear();
                mCarDatas.addAll(carResps);
                initViewByCusSlide();
            }
        });

        viewModel.uiEvents.order.observe(this, new Observer<OrderResp>() {
            @Override
            public void onChanged(@Nullable OrderResp orderResp) {
                // A null order, whether no order exists or the request failed, clears the banner
                // text and hides the banner.
                if (orderResp == null) {
                    binding.undoneTipsView.setText("");
                    binding.contentLayout.setVisibility(View.GONE);
                } else {
                    showHasUnFinishOrder(orderResp);
                }
            }
        });


        viewModel.uiEvents.gotoUndone.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                // Uses the order cached in the view model, so a banner tap follows the latest
                // loaded order; when none is cached, gotoUndoneOrder shows a toast.
                gotoUndoneOrder(viewModel.unFinishOrder.get());
            }
        });

        viewModel.uiEvents.carBatteries.observe(this, new Observer<List<CarBatteryResp>>() {
            @Override
            public void onChanged(@Nullable List<CarBatteryResp> carBatteryResps) {
                // Matches readings to cars by VIN with a nested loop. A reading with no matching
                // car is ignored, and every car sharing that VIN is updated. The mileage sum is
                // cut to an int, for example 123.9 becomes 123.
                for (CarBatteryResp battery : carBatteryResps) {
                    for (CarResp car : mCarDatas) {
                        if (battery.getVinNum().equals(car.getVIN())) {
                            car.setBattery(battery.getSoc());
                            car.setBatteryMileage((int) battery.getMileageSum());
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    void initView() {
        adapter = new CarListAdapter(getActivity(), mCarDatas);
        adapter.setOnItemtClick(new CarListAdapter.OnCarClickListener() {
            @Override
            public void onClick(CarResp carInfo) {
                // Tapping a car opens the order screen only when the stored rentcar_enable flag is
                // true; otherwise the user is offered the authentication screen.
                boolean rentEnabled = PreferenceStore.getInstance().getBoolean("rentcar_enable");
                if (!rentEnabled) {
                    DialogHelper.showBasicDialog(getActivity(), "提示", "您尚未认证，是否前往认证", false)
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    startActivity(AuthenticationActivity.class);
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
                    Bundle bundle = new Bundle();
                    // Passes both the tapped car and the shop selected from the map, so the order
                    // screen gets the pair the user chose.
                    bundle.putParcelable("SelectedCar", carInfo);
                    bundle.putParcelable("SelectedShop", selectedShop);
                    startActivity(MakeOrderActivity.class, bundle);
                    // Collapses the panel so the map is clear when the user returns.
                    setSildViewHeight(0);
                }
            }
        });
        binding.recyclerView.setAdapter(adapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        binding.recyclerView.setLayoutManager(layoutManager);

    }

    /**
     * A null or empty list returns early and leaves the existing markers and isLoadShopSuccess as
     * they were. Each shop's car count picks its marker and car-number picture. For example, a
     * shop with 7 cars falls to the default branch and gets car_num5 with mark_5 or
     * mark_official5, depending on getCarsDistinguish. A shop with 0 cars gets mark_0 and no
     * car-number picture.
     */
    void drawShopOnMap(List<ShopResp> datas) {
        if (datas == null || datas.size() <= 0) {
            return;
        }

        isLoadShopSuccess = true;
        for (ShopResp shopInfo : datas) {
            int resId;
            switch (shopInfo.getCarNum()) {
                case 0:
                    resId = R.drawable.mark_0;
                    break;
                case 1:
                    shopInfo.setCarNumPicRes(R.drawable.car_num1);
                    resId = (shopInfo.getCarsDistinguish() == 10) ? R.drawable.mark_1 : R.drawable.mark_official1;
                    break;
                case 2:
                    shopInfo.setCarNumPicRes(R.drawable.car_num2);
                    resId = (shopInfo.getCarsDistinguish() == 10) ? R.drawable.mark_2 : R.drawable.mark_official2;
                    break;
                case 3:
                    shopInfo.setCarNumPicRes(R.drawable.car_num3);
                    resId = (shopInfo.getCarsDistinguish() == 10) ? R.drawable.mark_3 : R.drawable.mark_official3;
                    break;
                case 4:
                    shopInfo.setCarNumPicRes(R.drawable.car_num4);
                    resId = (shopInfo.getCarsDistinguish() == 10) ? R.drawable.mark_4 : R.drawable.mark_official4;
                    break;
                default:
                    shopInfo.setCarNumPicRes(R.drawable.car_num5);
                    resId = (shopInfo.getCarsDistinguish() == 10) ? R.drawable.mark_5 : R.drawable.mark_official5;
                    break;
            }
            LatLng latLng = new LatLng(shopInfo.getLatitude(), shopInfo.getLongitude());
            binding.mapView.addMapMark(shopInfo, latLng, resId);
        }

    }

    /**
     * Called from the cars observer, so the panel opens to 250 dp only after the list has new
     * data.
     */
    void initViewByCusSlide() {
        adapter.notifyDataSetChanged();
        setSildViewHeight(250);
    }


    /**
     * Takes a height in dp and keeps the map buttons 20 px above the panel edge. For example, 250
     * dp gives a margin of dp2px(250) + 20 px, and 0 closes the panel with a 20 px margin.
     */
    void setSildViewHeight(int height) {
        binding.dragPanel.setPanelHeight(DensityUtils.dp2px(height));
        binding.mapView.setRLBtnMargin(DensityUtils.dp2px(height) + 20);
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Limits the order dialog to the first order event of this fragment instance; later events
     * only update the banner.
     */
    boolean isShowable = true;
    /**
     * Kept between calls, so an order status other than 10, 20 or 30 keeps the last text set,
     * starting with this generic unfinished-order text.
     */
    String undoneTipStr = "您有未完成的订单";

    void showHasUnFinishOrder(final OrderResp orderResp) {
        if (orderResp == null) {
            return;
        }

        // 10: waiting for pick-up, 20: in use, 30: waiting for payment
        switch (orderResp.getOrderStatus()) {
            case 30:
                undoneTipStr = "您有待支付的订单，请前往支付";
                break;
            case 20:
                undoneTipStr = "您有进行中的订单，是否继续用车";
                break;
            case 10:
                undoneTipStr = "您有待取车的订单，是否立即取车";
                break;
        }

        binding.undoneTipsView.setText(undoneTipStr);
        binding.contentLayout.setVisibility(View.VISIBLE);
        // The banner is updated on every event, but the dialog appears only while isShowable is
        // still true.
        if (isShowable) {
            DialogHelper.showBasicDialog(getActivity(), "提示", undoneTipStr, false)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            gotoUndoneOrder(orderResp);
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

            isShowable = false;
        }
    }

    /**
     * Opens the screen for the order's status with its id under "orderId": 30 opens payment, 20
     * opens CheckUseCarActivity and 10 opens WaitPickCarActivity. Any other status opens nothing,
     * and a null order shows a toast.
     */
    void gotoUndoneOrder(OrderResp orderResp) {

        if (orderResp == null) {
            ToastUtils.showShort("没有待完成的订单！");
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderResp.getId());

        switch (orderResp.getOrderStatus()) {
            case 30:
                startActivity(PayTripActivity.class, bundle);
                break;
            case 20:
                startActivity(CheckUseCarActivity.class, bundle);
                break;
            case 10:
                startActivity(WaitPickCarActivity.class, bundle);
                break;
        }

    }

}
