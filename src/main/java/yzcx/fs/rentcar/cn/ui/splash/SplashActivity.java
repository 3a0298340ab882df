/*
 * Runs the launch screen. initData asks for location, storage, phone-state and camera permissions.
 * A full grant stores the device id and asks SplashViewModel for the server's version, and any
 * denial closes every activity. The view model answers through versionInfo: a null value or a
 * matching version waits two seconds and opens MainActivity, and any other version shows an
 * upgrade dialog. While an APK downloads, the loading and downloadProgress events swap the logo
 * for a progress bar and move it, and a shared Handler carries the delayed navigation until
 * onDestroy clears it.
 */
package yzcx.fs.rentcar.cn.ui.splash;

import android.Manifest;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import me.goldze.mvvmhabit.base.AppManager;
import me.goldze.mvvmhabit.base.BaseActivity;

import unnamed.DialogHelper;
import unnamed.PreferenceStore;
import unnamed.SplashBinding;
import unnamed.AppVersion;

import yzcx.fs.rentcar.cn.R;
import yzcx.fs.rentcar.cn.entity.VersionResp;
import yzcx.fs.rentcar.cn.ui.main.MainActivity;

public class SplashActivity extends BaseActivity<SplashBinding,SplashViewModel> {

    private String mVersionName;
    boolean isFirst=true,isJoin=false;
    /**
     * Posts the delayed jump to MainActivity; onDestroy clears it so no navigation runs after this
     * screen is gone.
     */
    private final Handler handler = new Handler();

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_splash;
    }

    @Override
    public int initVariableId() {
        return 26;
    }

    @Override
    public void initData() {
        super.initData();
        // Read before the permission request, because the version check started from that
        // request's callback compares against this name.
        mVersionName = AppVersion.getAppVersionName(getApplicationContext());
        checkPermission();//检测权限
    }

    @Override
    public void initViewObservable() {
        viewModel.uiEvents.versionInfo.observe(this, new Observer<VersionResp>() {
            @Override
            public void onChanged(@Nullable final VersionResp versionResp) {
                // The view model sends null both when the request fails and when the server's
                // version matches the installed one, so both cases go straight on to the app.
                if (versionResp == null){
                    startApp();
                    return;
                }
                // Compared again here, so a value that still equals the installed name skips the
                // dialog.
                if (!versionResp.getVersion().equals(mVersionName)) {
                    DialogHelper.showBasicDialog(SplashActivity.this, "升级提醒", "有新的版本" + versionResp.getVersion(), false).onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // Without an update URL, accepting behaves like skipping; with one,
                            // the download starts and no navigation is scheduled, so the screen
                            // stays on the download progress.
                            if (TextUtils.isEmpty(versionResp.getUpdateUrl())) {
                                startApp();
                            } else {
                                viewModel.downloadApk(SplashActivity.this, versionResp.getUpdateUrl());
                            }
                            dismissDialog();
                        }
                    }).onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // An isNecessary value of 10 turns cancelling into closing the splash
                            // without opening the app; any other value lets the user continue.
                            if (versionResp != null && versionResp.getIsNecessary() == 10) {
                                finish();
                            } else {
                                startApp();
                            }
                            dismissDialog();
                        }
                    }).show();
                } else {
                    startApp();
                }
            }
        });

        viewModel.uiEvents.downloadProgress.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer progress) {
                binding.numberBar.setProgress(progress);
            }
        });
        viewModel.uiEvents.loading.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean loading) {
                // While loading is true the progress bar replaces the logo, and false brings the
                // logo back.
                binding.numberBar.setVisibility(loading ? View.VISIBLE : View.GONE);
                binding.logoImage.setVisibility(loading ? View.GONE : View.VISIBLE);
            }
        });
    }

    void checkPermission() {
        // RxPermissions emits one boolean for the whole request, true only when every listed
        // permission is granted.
        new RxPermissions(this).request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CAMERA,Manifest.permission.ACCESS_FINE_LOCATION).subscribe(granted -> {
            if(granted) {
                TelephonyManager tm = (TelephonyManager) getApplication().getSystemService(Context.TELEPHONY_SERVICE);
                // Needs READ_PHONE_STATE, which the grant above covers; the id is kept in
                // PreferenceStore under Phone_IMEI before the version request starts.
                String deviceId = tm.getDeviceId();
                PreferenceStore.getInstance().put("Phone_IMEI",deviceId);
                viewModel.getApkVersion(this,mVersionName);//获取Apk 版本信息，并提示是否更新。
            }else {
                // Any denial shuts down every activity tracked by AppManager, so the app does not
                // go on without these permissions.
                AppManager.getAppManager().finishAllActivity();
            }
        });
    }

    /**
     * Waits 2 * 1000 = 2000 ms so the splash stays visible, then opens MainActivity and finishes
     * this activity so Back does not return to it; each call posts its own runnable.
     */
    private void startApp() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        }, 2 * 1000);
    }

    public void centerToMyLo1() {

    }

    @Override
    protected void onDestroy() {
        // Drops any pending startApp runnable so MainActivity is not launched from a destroyed
        // activity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
