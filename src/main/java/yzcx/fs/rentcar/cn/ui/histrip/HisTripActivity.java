/*
 * Shows the user's past orders in a pull-to-refresh list. initData requests the first page.
 * initViewObservable listens to the two flags in viewModel.uiEvents and stops the refresh or
 * load-more animation of refreshLayout whenever the view model flips one. The header's back button
 * closes the screen.
 */
package yzcx.fs.rentcar.cn.ui.histrip;

import android.databinding.Observable;
import android.os.Bundle;

import me.goldze.mvvmhabit.base.BaseActivity;

import unnamed.HisTripActivityBinding;

import yzcx.fs.rentcar.cn.R;
import yzcx.fs.rentcar.cn.widget.HeadTitleView;

public class HisTripActivity extends BaseActivity<HisTripActivityBinding, HisTripViewModel> {

    @Override
    public void initData() {
        super.initData();
        viewModel.loadHistoryOrders();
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

        // The view model toggles these flags instead of setting them to true, so every finished
        // load fires a change. The callback only uses the fact that a load ended and ignores the
        // flag's value.
        viewModel.uiEvents.refreshFinished.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                binding.refreshLayout.finishRefreshing();
            }
        });

        viewModel.uiEvents.loadMoreFinished.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Ends the load-more animation started by the list's load-more gesture.
                binding.refreshLayout.finishLoadmore();
            }
        });
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_histrip;
    }

    @Override
    public int initVariableId() {

        return 16;
    }
}
