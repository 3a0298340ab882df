/*
 * Shows the insurance options passed in through the intent as a vertical list and, when one is
 * tapped, posts that item on the event bus under tag 50001 and closes the screen. initParam fills
 * the list field and initData hands it to the adapter and wires the taps, so the field must be set
 * before initData runs.
 */
package yzcx.fs.rentcar.cn.ui.insure;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import java.util.ArrayList;

import me.goldze.mvvmhabit.base.BaseActivity;

import unnamed.EventBus;
import unnamed.InsuranceAdapter;
import unnamed.InsureDetailActivityBinding;

import yzcx.fs.rentcar.cn.R;
import yzcx.fs.rentcar.cn.entity.InsuranceResp;
import yzcx.fs.rentcar.cn.widget.HeadTitleView;

public class InsureDetailActivity  extends BaseActivity<InsureDetailActivityBinding, InsureDetailViewModel> {

    /**
     * Read from the InsuranceResps intent extra; it is null when the extra is absent and is passed
     * to the adapter unchanged.
     */
    ArrayList<InsuranceResp> insuranceResps;

    @Override
    public void initParam() {
        super.initParam();
        insuranceResps = getIntent().getParcelableArrayListExtra("InsuranceResps");
    }


    @Override
    public void initData() {
        super.initData();

        binding.headView.setLeftOnClickListener(new HeadTitleView.LeftBackClickListener() {
            @Override
            public void LeftBackOnclick() {
                InsureDetailActivity.this.finish();
            }
        });

        InsuranceAdapter insuranceAdapter = new InsuranceAdapter(this,insuranceResps);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        binding.recyclerView.setLayoutManager(linearLayoutManager);
        binding.recyclerView.setAdapter(insuranceAdapter);

        insuranceAdapter.setOnBaseClickListener(new InsuranceAdapter.OnInsuranceClickListener() {
            @Override
            public void onClick(InsuranceResp resp) {
                // A receiver has to match tag 50001 to get the chosen item.
                EventBus.getDefault().send(resp, 50001);
                finish();
            }
        });
    }

    @Override
    public int initContentView(Bundle bundle) {
        return R.layout.activity_insuredetail;
    }

    @Override
    public int initVariableId() {
        // data-binding variable id of the view model
        return 39;
    }
}
