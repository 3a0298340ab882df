/*
 * Hosts the main screen: a title bar with the city name, a side drawer with the user's avatar and
 * name, and a content area that receives the home page fragment. On data init it sets a default
 * city and unitCode, starts locating, and adds the home fragment once locating succeeds or fails.
 * Each resume either resets the drawer to the logged-out look or asks MainViewModel for user info,
 * which flows back through observed events to the name text and then to an avatar request. Back
 * presses need two taps within two seconds to exit.
 */
package yzcx.fs.rentcar.cn.ui.main;

import android.arch.lifecycle.Observer;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;

import com.amap.api.location.AMapLocation;

import me.goldze.mvvmhabit.base.BaseActivity;

import unnamed.LocationManager;
import unnamed.MainActivityBinding;
import unnamed.PreferenceStore;
import unnamed.RentUtils;
import unnamed.StatusBarUtils;
import unnamed.ToastUtils;

import yzcx.fs.rentcar.cn.R;
import yzcx.fs.rentcar.cn.entity.UserInfoDetailResp;
import yzcx.fs.rentcar.cn.ui.home.FragmentHomePage;

/**
 * 主界面
 */
public class MainActivity extends BaseActivity<MainActivityBinding, MainViewModel> {

    /**
     * Set each time inflaterHomePage runs; it holds the last fragment added.
     */
    FragmentHomePage homePage;
    Bundle savedInstanceState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //修改状态栏背景色为透明色
        StatusBarUtils.setRootViewFitsSystemWindows(this, false);
        StatusBarUtils.setStatusBarColor(this, Color.TRANSPARENT);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        this.savedInstanceState = savedInstanceState;
        return R.layout.activity_main;
    }

    @Override
    public int initVariableId() {
        return 30;
    }

    @Override
    public void initParam() {
        super.initParam();
    }

    @Override
    public void initData() {
        super.initData();
        // Locating starts here, once binding exists, because startLocation writes to
        // binding.cityName.
        startLocation();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume so the drawer reflects a login or logout made on another screen.
        if (!RentUtils.isLogin()) {
            binding.leftMenu.avatar.setImageResource(R.drawable.user_defualtphoto);
            binding.leftMenu.loginUserName.setText(getResources().getString(R.string.string_login_out));
        } else {
            // The result arrives through userInfoEvent, handled in initViewObservable.
            viewModel.loadUserInfo();
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.uiEvents.drawerEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                // The Boolean value is ignored: every event toggles the drawer, so the view
                // model's menu commands, which all post true, close an open drawer.
                if (binding.drawerLayout.isDrawerOpen(binding.leftMenu.getRoot())) {
                    binding.drawerLayout.closeDrawer(binding.leftMenu.getRoot());
                } else {
                    binding.drawerLayout.openDrawer(binding.leftMenu.getRoot());
                }
            }
        });
        viewModel.uiEvents.userInfoEvent.observe(this, new Observer<UserInfoDetailResp>() {
            @Override
            public void onChanged(@Nullable UserInfoDetailResp data) {
                // A null value means the request failed or the user was not logged in; the drawer
                // is then left as it is.
                if (data != null) {
                    PreferenceStore.getInstance().put("rentcar_enable", data.isMes());
                    // Reads viewModel.userInfo rather than data; loadUserInfo sets that field
                    // before posting the event, so both hold the same object.
                    binding.leftMenu.loginUserName.setText(viewModel.userInfo.get().getPhoneNumber());
                    // Chains the avatar request; its bitmap comes back through avatarEvent below.
                    viewModel.loadAvatar(40, data.getImageId());
                }
            }
        });
        viewModel.uiEvents.avatarEvent.observe(this, new Observer<Bitmap>() {
            @Override
            public void onChanged(@Nullable Bitmap avatar) {
                if (avatar != null) {
                    binding.leftMenu.avatar.setImageBitmap(avatar);
                }
            }
        });
    }

    void startLocation() {
        // Defaults are written first so that, if locating fails, unitCode and the city label still
        // hold these values.
        PreferenceStore.getInstance().put("unitCode", "42");
        binding.cityName.setText("武汉市");
        LocationManager locationManager = LocationManager.getInstance();
        locationManager.setOnLocalCallBack(new LocationManager.LocationCallback() {
            @Override
            public void onLocationSuccess(AMapLocation aMapLocation) {
                if (aMapLocation != null) {
                    // Locating is stopped on the first usable fix, so one successful locate adds
                    // the home page once.
                    locationManager.stopLocation();
                    // Keeps the first two characters of the ad code, e.g. an ad code of 330106
                    // stores 33.
                    PreferenceStore.getInstance().put("unitCode", aMapLocation.getAdCode().substring(0, 2));
                    binding.cityName.setText(aMapLocation.getCity());
                    inflaterHomePage();
                }
            }

            @Override
            public void onLocationFaild(AMapLocation aMapLocation) {
                // On failure the defaults set at the start of startLocation stay in place, and the
                // home page is still shown.
                locationManager.stopLocation();
                inflaterHomePage();
            }
        });
        locationManager.startLocation();//启动定位
    }

    void inflaterHomePage() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // A new fragment is created on each call and added to fl_content; nothing is removed
        // first.
        homePage = new FragmentHomePage();
        transaction.add(R.id.fl_content, homePage);
        transaction.commit();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Locating may still run (no result yet); its callback must not reach this screen once
        // it is gone.
        LocationManager.getInstance().setOnLocalCallBack(null);
        LocationManager.getInstance().stopLocation();
        super.onDestroy();
    }

    /**
     * 隐藏MainActivity上的顶部和底部，显示其他操作UI
     */
    public void changeState(boolean isHide) {
        // isHide true collapses the title layout with GONE, so it takes no space; false shows it
        // again.
        binding.titleLayout.setVisibility(isHide ? View.GONE : View.VISIBLE);
    }

    /**
     * Time of the last back press that showed the exit toast; it is 0 until then, so the first
     * press always shows the toast.
     */
    private long firstTime;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed here, so the default back handling never runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitApp(2000);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void exitApp(long timeDifference) {

        // Example with 2000 ms: a press at 10000 shows the toast and records 10000; a press at
        // 11500 (gap 1500) exits, while one at 12500 (gap 2500) shows the toast again.
        if ((System.currentTimeMillis() - firstTime) >= timeDifference) {
            ToastUtils.showShort("再按一次退出程序");
            firstTime = System.currentTimeMillis();
        } else {
            finish();
            System.exit(0);
        }
    }
}
