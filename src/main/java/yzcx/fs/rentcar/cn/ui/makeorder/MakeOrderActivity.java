/*
 * Order confirmation screen for a chosen car and pickup shop, both passed in the intent. It shows
 * the car's details and battery, and lists rental packages loaded by MakeOrderViewModel with a
 * standard hourly option always first. When the view model posts insurance options, it offers them
 * in a bottom sheet. Choosing an insurance, either in that sheet or through an EventBus message,
 * calls createOrder with the insurance id and the selected package id, and no selection gives an
 * empty id. A second EventBus registration fills in the return shop.
 */
package yzcx.fs.rentcar.cn.ui.makeorder;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;

import unnamed.EventBus;
import unnamed.InsuranceAdapter;
import unnamed.MakeOrderBinding;
import unnamed.SetMealAdapter;
import unnamed.ValueCallback;

import yzcx.fs.rentcar.cn.R;
import yzcx.fs.rentcar.cn.entity.CarResp;
import yzcx.fs.rentcar.cn.entity.InsuranceResp;
import yzcx.fs.rentcar.cn.entity.ReturnShopResp;
import yzcx.fs.rentcar.cn.entity.SetMealResp;
import yzcx.fs.rentcar.cn.entity.ShopResp;
import yzcx.fs.rentcar.cn.ui.insure.InsureDetailActivity;
import yzcx.fs.rentcar.cn.widget.HeadTitleView;

public class MakeOrderActivity extends BaseActivity<MakeOrderBinding, MakeOrderViewModel> {
    /**
     * Required: initView dereferences it, so the intent must carry a SelectedCar extra.
     */
    CarResp selectedCarResp;
    ShopResp selectedShop;//提车门店
    SetMealAdapter adapter;
    /**
     * Shared with SetMealAdapter, so it is changed in place and then followed by
     * notifyDataSetChanged.
     */
    List<SetMealResp> setmealDatas = new ArrayList<>();
    BottomSheetDialog bottomSheetDialog;
    /**
     * Empty means either no package or the standard hourly entry, whose id is also empty.
     */
    String setmealId = "";//套餐ID

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_makeorder;
    }

    @Override
    public int initVariableId() {
        return 40;
    }

    @Override
    public void initParam() {
        super.initParam();
        selectedCarResp = getIntent().getParcelableExtra("SelectedCar");
        selectedShop = getIntent().getParcelableExtra("SelectedShop");
    }

    @Override
    public void initData() {
        super.initData();
        initView();
        // Results arrive through uiChange.setMealList, observed in initViewObservable.
        viewModel.loadSetMeals();
    }

    void initView() {
        viewModel.pickupShop.set(selectedShop);
        viewModel.car.set(selectedCarResp);
        // The official-car icon is shown only when this value is 20; otherwise it keeps its layout
        // visibility.
        if (selectedCarResp.getCarsDistinguish() == 20) {
            binding.officialCarIcon.setVisibility(View.VISIBLE);
        }
        // Narrowed to int for the power view, so any fractional part is dropped.
        binding.carPowerView.setSoc((int) selectedCarResp.getBattery());
        binding.carPowerView.setMileage(selectedCarResp.getBatteryMileage());
        adapter = new SetMealAdapter(this, setmealDatas);
        binding.setmealList.setAdapter(adapter);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        binding.setmealList.setLayoutManager(manager);
        binding.headTitle.setLeftOnClickListener(new HeadTitleView.LeftBackClickListener() {
            @Override
            public void LeftBackOnclick() {
                MakeOrderActivity.this.finish();
            }
        });

        EventBus.getDefault().register(this, 80001, ReturnShopResp.class, new ValueCallback<ReturnShopResp>() {
            @Override
            public void call(ReturnShopResp data) {
                if (data != null) {
                    // A null payload leaves the current return shop unchanged.
                    viewModel.returnShop.set(data);
                }
            }
        });
        EventBus.getDefault().register(this, 50001, InsuranceResp.class, new ValueCallback<InsuranceResp>() {
            @Override
            public void call(InsuranceResp data) {
                // Uses the same package lookup as the bottom sheet click, so both paths send the
                // same ids to createOrder.
                if (adapter.getSelectedSetMeal() == null) {
                    setmealId = "";
                } else {
                    setmealId = adapter.getSelectedSetMeal().getId();
                }
                viewModel.createOrder(data.getId(), setmealId);
            }

        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.uiChange.setMealList.observe(this, new Observer<List<SetMealResp>>() {
            @Override
            public void onChanged(@Nullable List<SetMealResp> setMealResps) {
                // Rebuilt from scratch on every update, so repeated loads don't add up; a null
                // list still yields the standard entry on its own.
                setmealDatas.clear();
                if (setMealResps != null) {
                    setmealDatas.addAll(setMealResps);
                }
                // Synthetic first entry with an empty id; a price of 25 per hour, for example,
                // gives the remark 25元/小时.
                SetMealResp standandSetmeal = new SetMealResp();
                standandSetmeal.setName("标准计时");
                standandSetmeal.setRemark(selectedCarResp.getPriceOfHour() + "元/小时");
                standandSetmeal.setId("");
                setmealDatas.add(0, standandSetmeal);
                adapter.notifyDataSetChanged();
            }
        });
        viewModel.uiChange.insuranceList.observe(this, new Observer<List<InsuranceResp>>() {
            @Override
            public void onChanged(@Nullable List<InsuranceResp> insuranceResps) {
                showBottomInsuranceDialog(insuranceResps);
            }
        });
    }

    void showBottomInsuranceDialog(final List<InsuranceResp> insurances) {
        // Nothing is shown for a null or empty list.
        if (insurances == null || insurances.size() <= 0) return;
        // Built only on the first call; later calls show this same dialog again with the list it
        // was first built from.
        if (bottomSheetDialog == null) {
            View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_usecarinsure, null);
            // This local adapter shadows the package adapter field, which is why the click handler
            // reaches that field through MakeOrderActivity.this.
            final InsuranceAdapter adapter = new InsuranceAdapter(this, insurances);
            RecyclerView recyclerView = dialogView.findViewById(R.id.rcy_insures);
            ImageView aboutInsureIcon = dialogView.findViewById(R.id.iv_aboutInsure);
            LinearLayoutManager manager = new LinearLayoutManager(this);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(manager);
            recyclerView.setAdapter(adapter);
            adapter.setOnBaseClickListener(new InsuranceAdapter.OnInsuranceClickListener() {
                @Override
                public void onClick(InsuranceResp resp) {
                    if (MakeOrderActivity.this.adapter.getSelectedSetMeal() == null) {
                        setmealId = "";
                    } else {
                        setmealId = MakeOrderActivity.this.adapter.getSelectedSetMeal().getId();
                    }
                    viewModel.createOrder(resp.getId(), setmealId);
                }
            });
            aboutInsureIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {//关于保险详情
                    // Copied into an ArrayList because Bundle.putParcelableArrayList takes that
                    // type.
                    ArrayList<InsuranceResp> data = new ArrayList<>();
                    data.addAll(insurances);
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("InsuranceResps", data);
                    startActivity(InsureDetailActivity.class, bundle);
                }
            });
            bottomSheetDialog = new BottomSheetDialog(this);
            bottomSheetDialog.setContentView(dialogView);
            // Clears the sheet container's background so only the inflated layout's own background
            // shows.
            bottomSheetDialog.getDelegate().findViewById(R.id.design_bottom_sheet)
                    .setBackgroundColor(getResources().getColor(android.R.color.transparent));
        }
        bottomSheetDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissed so the dialog window does not outlive the activity.
        if (bottomSheetDialog != null) bottomSheetDialog.dismiss();
    }
}
