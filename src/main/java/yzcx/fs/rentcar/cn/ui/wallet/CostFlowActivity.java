/*
 * Shows the paged list of wallet transactions. When data is set up, it asks its view model for the
 * first page and wires the header's back button to close the screen. It also listens to two flags
 * that the view model flips after each request, so the pull-to-refresh layout stops its refresh or
 * load-more indicator.
 */
package yzcx.fs.rentcar.cn.ui.wallet;

import android.databinding.Observable;
import android.os.Bundle;

import me.goldze.mvvmhabit.base.BaseActivity;

import unnamed.ActivityCostFlowBinding;

import yzcx.fs.rentcar.cn.R;
import yzcx.fs.rentcar.cn.widget.HeadTitleView;

public class CostFlowActivity extends BaseActivity<ActivityCostFlowBinding, CostFlowViewModel> {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_costflow;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public void initData() {
        super.initData();
        // Loads page one at once; the view model starts with page index 1 and the refresh flag, so
        // the end of this request stops the refresh indicator.
        viewModel.requestCostFlow();
        binding.headView.setLeftOnClickListener(new HeadTitleView.LeftBackClickListener() {
            @Override
            public void LeftBackOnclick() {
                finish();
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.uiChanges.refreshDone.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback(){
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                binding.refreshLayout.finishRefreshing();
            }
        });
        viewModel.uiChanges.loadMoreDone.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback(){
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                binding.refreshLayout.finishLoadmore();
            }
        });
    }
}
