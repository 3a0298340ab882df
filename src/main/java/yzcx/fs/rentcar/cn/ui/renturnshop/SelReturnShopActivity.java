/*
 * Shows return shops as map markers and lets the user pick one. initParam reads the owner id and a
 * shop id from the intent, and initData copies them into the view model, requests the shop list,
 * creates the map and wires marker clicks. The shopsResult observer draws one marker per shop,
 * attaching the shop object to its marker. A marker click reads that object back, rebuilds the
 * bottom panel bound to the view model, and fills selectedShop and seatsText for the view model's
 * confirm command.
 */
package yzcx.fs.rentcar.cn.ui.renturnshop;

import android.arch.lifecycle.Observer;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.ScaleAnimation;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;

import unnamed.SelReturnShopBinding;

import yzcx.fs.rentcar.cn.R;
import yzcx.fs.rentcar.cn.entity.ReturnShopResp;
import yzcx.fs.rentcar.cn.widget.HeadTitleView;
import yzcx.fs.rentcar.cn.widget.YZMapView;

public class SelReturnShopActivity extends BaseActivity<SelReturnShopBinding, SelReturnShopViewModel> {

    /**
     * Kept so initData can pass it to createMap.
     */
    Bundle savedInstanceState;
    @Override
    public int initContentView(Bundle savedInstanceState) {
        this.savedInstanceState = savedInstanceState;
        return R.layout.activity_selreturnpoint;
    }

    int ownerId ;
    String pickShopId ;
    @Override
    public int initVariableId() {
        return 9;
    }

    @Override
    public void initParam() {
        super.initParam();
        // Defaults to 0 when the extra is absent; it later becomes the EventBus key used on
        // confirm.
        ownerId = getIntent().getIntExtra("SEL_PARK_OWNER",0);
        pickShopId = getIntent().getStringExtra("SelectedShopId");
    }

    @Override
    public void initData() {
        super.initData();

        // Must be set before loadReturnShops, which reads shopId when it builds the request.
        viewModel.shopId.set(pickShopId);
        viewModel.ownerId.set(ownerId);

        viewModel.loadReturnShops();

        // The map is built from the saved state captured in initContentView.
        binding.mapView.createMap(savedInstanceState);
        binding.headView.setLeftOnClickListener(new HeadTitleView.LeftBackClickListener() {
            @Override
            public void LeftBackOnclick() {
                finish();
            }
        });

        binding.mapView.setOnMarkerClick(new YZMapView.MarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // From and to scales are both 1.2 on each axis, so the marker shows at 120% size
                // rather than growing.
                Animation animation = new ScaleAnimation(1.2f,1.2f,1.2f,1.2f);
                animation.setInterpolator(new LinearInterpolator());
                marker.setAnimation(animation);
                marker.startAnimation();
                // A new bottom panel is inflated on every marker click.
                initViewPark();
                // Markers with no attached shop leave the current selection unchanged.
                if(marker.getObject() != null) {
                    ReturnShopResp shop = (ReturnShopResp) marker.getObject();
                    viewModel.selectedShop.set(shop);
                    // A shop with 3 available seats and 10 cars shows "3/10车位".
                    viewModel.seatsText.set(shop.getAvailableCarSeats()+"/" + shop.getNumberOfCars()+"车位");
                }
                // Returning true marks the click as handled.
                return true;
            }
        });

        viewModel.loadReturnShops();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        viewModel.shopData.shopsResult.observe(this, new Observer<List<ReturnShopResp>>() {
            @Override
            public void onChanged(@Nullable List<ReturnShopResp> returnShopResps) {
                drawReturnShopOnMap(returnShopResps);
            }
        });
    }


    /**
     * Binds the view model to the panel under binding variable id 37 before the panel is attached
     * to the map.
     */
    void initViewPark(){
        LayoutInflater inflater = LayoutInflater.from(this);
        View layoutView = inflater.inflate(R.layout.view_selectparkbottom,null);
        ViewDataBinding localBinding = DataBindingUtil.bind(layoutView);
        localBinding.setVariable(37, viewModel);

        binding.mapView.setBottomView(layoutView);
    }


    void drawReturnShopOnMap(List<ReturnShopResp> list){
        // A null or empty list returns without adding markers.
        if(list == null ||list.size() <= 0) return;

        for (ReturnShopResp returnShopResp : list)
        {
            // No free seats takes priority: a shop with 0 seats and distinguish value 20 still
            // gets mark_p0.
            int resId = R.drawable.mark_p;
            if(returnShopResp.getAvailableCarSeats() <= 0){
                resId = R.drawable.mark_p0;
            }
            else if(returnShopResp.getCarsDistinguish() == 20){
                resId = R.drawable.mark_p_official;
            }
            LatLng latLng = new LatLng(returnShopResp.getLatitude(), returnShopResp.getLongitude());
            // The shop itself is attached to the marker so the click listener can cast it back.
            binding.mapView.addMapMark(returnShopResp,latLng,resId);
        }
    }

}
