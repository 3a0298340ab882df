/*
 * Hosts one vehicle-control fragment picked from the order detail. initParam reads the order id
 * from the intent, builds both fragment instances and finishes WaitPickCarActivity. initData hands
 * the id to BLEViewModel and starts loading. The observer set in initViewObservable then either
 * swaps the placeholder text for the fragment container and shows the E200 or E400 fragment, or
 * shows the text when the result is null.
 */
package yzcx.fs.rentcar.cn.ui.ble;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import java.util.ArrayList;

import me.goldze.mvvmhabit.base.AppManager;
import me.goldze.mvvmhabit.base.BaseActivity;

import unnamed.ActivityBleBinding;

import yzcx.fs.rentcar.cn.R;
import yzcx.fs.rentcar.cn.entity.OrderDetailResp;
import yzcx.fs.rentcar.cn.ui.usecar.WaitPickCarActivity;
import yzcx.fs.rentcar.cn.widget.HeadTitleView;

public class BLEActivity extends BaseActivity<ActivityBleBinding, BLEViewModel> {
    // 保存容器内的所有fragment对象
  private ArrayList<Fragment> mFragments = new ArrayList<>();
  /**
   * Set from the "orderId" intent extra in initParam and copied into viewModel.orderId in
   * initData.
   */
  String orderId = "";
  private UseCarForE200Fragment mE200UseCarFragment;
  private UseCarForE400Fragment mE400UseCarFragment;

  @Override
  public int initContentView(Bundle savedInstanceState) {
    return R.layout.activity_ble;
  }

  @Override
  public int initVariableId() {
    return 17;
  }

  @Override
  public void initParam() {
    super.initParam();
    orderId = getIntent().getStringExtra("orderId");
    mE200UseCarFragment = new UseCarForE200Fragment();
    mE400UseCarFragment = new UseCarForE400Fragment();
    // Closes WaitPickCarActivity through AppManager, so it is no longer in the activity stack
    // under this screen.
    AppManager.getAppManager().finishActivity(WaitPickCarActivity.class);

  }

  @Override
  public void initData() {
    super.initData();
    viewModel.orderId.set(orderId);
    binding.headView.setLeftOnClickListener(new HeadTitleView.LeftBackClickListener() {
      @Override public void LeftBackOnclick() {
        finish();
      }
    });
    // Must follow the orderId assignment above, because the request reads viewModel.orderId when
    // it runs.
    viewModel.loadOrderDetail();

  }

  @Override
  public void initViewObservable() {
    super.initViewObservable();
    viewModel.detailState.detailResult.observe(this, new Observer<OrderDetailResp>() {
      @Override public void onChanged(@Nullable OrderDetailResp resp) {
        if (resp != null) {
          binding.frameLayout.setVisibility(View.VISIBLE);
          binding.textView.setVisibility(View.GONE);
          String carName = resp.getCarName();
          // The first match wins. A name containing "200" takes E200 and one containing only "400"
          // takes E400. Any other name falls back to E200, so a name with both substrings also
          // gets E200.
          if (carName.indexOf("200") >= 0) {
            mE200UseCarFragment.putArgs(resp);
            // Only one fragment is added per result here, so index 0 is the fragment just chosen.
            mFragments.add(mE200UseCarFragment);
            selectFragment(0);
          } else if(carName.indexOf("400") >= 0){
            mE400UseCarFragment.putArgs(resp);
            mFragments.add(mE400UseCarFragment);
            selectFragment(0);
          }else {
            mE200UseCarFragment.putArgs(resp);
            mFragments.add(mE200UseCarFragment);
            selectFragment(0);
          }
        } else {
          binding.frameLayout.setVisibility(View.GONE);
          binding.textView.setVisibility(View.VISIBLE);
        }
      }
    });
  }

  /**
   * Builds one transaction over mFragments. It adds any fragment not yet attached to fl_content,
   * hides every visible fragment whose index differs from position, and shows the one at position.
   * For example, with [A, B] and position 1, A is hidden and B is shown. A position past the end
   * leaves all of them hidden.
   */
  public void selectFragment(int position) {
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    int index = 0;
    for (Fragment fragment : mFragments) {
      if (!fragment.isAdded()) { // 判断fragment是否已经添加过事务
        transaction.add(R.id.fl_content, fragment);
      }
      if (index != position) {
        if (!fragment.isHidden()) { // 判断fragment是否为隐藏状态
          transaction.hide(fragment);
        }
      } else {
        transaction.show(fragment);
      }
      index++;
    }
    transaction.commit();
  }

}
