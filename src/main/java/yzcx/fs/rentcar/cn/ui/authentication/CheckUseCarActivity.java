/*
 * Checks that the person about to use the car matches the identity on file by a face liveness
 * check, and only then opens BLEActivity for the order. View-model events drive the flow: the
 * camera-permission event leads to a token request, the token starts MegLiveManager's preDetect,
 * the callbacks onPreFinish and onDetectFinish follow, and the captured data goes back to the view
 * model for comparison. A matching result opens BLEActivity with the order id and closes this
 * screen.
 */
package yzcx.fs.rentcar.cn.ui.authentication;

import android.Manifest;
import android.arch.lifecycle.Observer;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.megvii.meglive_sdk.listener.DetectCallback;
import com.megvii.meglive_sdk.listener.PreCallback;
import com.megvii.meglive_sdk.manager.MegLiveManager;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;

import me.goldze.mvvmhabit.base.BaseActivity;

import unnamed.ActivityCheckUserBinding;
import unnamed.FileUtils;
import unnamed.Logger;
import unnamed.ToastUtils;

import yzcx.fs.rentcar.cn.R;
import yzcx.fs.rentcar.cn.entity.BizTokenResp;
import yzcx.fs.rentcar.cn.entity.StillVerifyResp;
import yzcx.fs.rentcar.cn.ui.ble.BLEActivity;
import yzcx.fs.rentcar.cn.widget.HeadTitleView;

public class CheckUseCarActivity extends BaseActivity<ActivityCheckUserBinding, CheckUseCarViewModel> implements DetectCallback, PreCallback {
    String orderId;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_checkuser;
    }

    @Override
    public int initVariableId() {
        return 32;
    }

    @Override
    public void initParam() {
        super.initParam();
        // Read only from the launching intent's orderId extra and forwarded unchanged to
        // BLEActivity after a successful check; it is null if the extra is missing.
        orderId = getIntent().getStringExtra("orderId");
    }

    @Override
    public void initData() {
        super.initData();
        // Starts loading the stored identity record and face photo at once, so the view model's
        // submit check has data to test.
        viewModel.loadUserInfo(30);
        binding.headView.setLeftOnClickListener(new HeadTitleView.LeftBackClickListener() {
            @Override
            public void LeftBackOnclick() {
                finish();
            }
        });
        // Must be assigned before bizTokenEvent fires, because preDetect and both SDK callbacks go
        // through this field.
        megLiveManager = MegLiveManager.getInstance();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.events.cameraPermEvent.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                requestCameraPerm();
            }
        });
        viewModel.events.bizTokenEvent.observe(this, new Observer<BizTokenResp>() {
            @Override
            public void onChanged(@Nullable BizTokenResp bizTokenResp) {
                String bizToken = bizTokenResp.getBiz_token();
                // An empty token ends the flow here with no message to the user.
                if (TextUtils.isEmpty(bizToken)) return;
                //参数分别是上下文，token，语言，api server，回调
                megLiveManager.preDetect(CheckUseCarActivity.this, bizToken, "zh", "https://api.megvii.com", CheckUseCarActivity.this);
            }
        });
        viewModel.events.verifyResultEvent.observe(this, new Observer<StillVerifyResp>() {
            @Override
            public void onChanged(@Nullable StillVerifyResp resp) {
                if (resp == null) {
                    ToastUtils.showShort("身份验证失败，请重试");
                    return;
                }
                String result = resp.getResult_message();
                // Only the exact text SUCCESS counts as a match; any other message keeps the user
                // on this screen with a mismatch toast.
                if (result.equals("SUCCESS")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId", orderId);
                    startActivity(BLEActivity.class, bundle);
                    finish();
                } else ToastUtils.showShort("人脸识别验证失败，用车人需跟下单人一致");
            }
        });
    }

    private void requestCameraPerm() {
        // Runtime prompts are needed only from VERSION_CODES.M onward, and RxPermissions emits
        // true only when all three permissions are granted; on older versions the token request
        // goes ahead directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            new RxPermissions(this).request(Manifest.permission.CAMERA
                    , Manifest.permission.WRITE_EXTERNAL_STORAGE
                    , Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe(granted -> {
                        if (granted) {
                            viewModel.requestBizToken();
                        } else {
                            ToastUtils.showLong("请打开摄像头和文件读写权限！");
                        }
                    });
        } else {
            viewModel.requestBizToken();
        }
    }

    private MegLiveManager megLiveManager;

    @Override
    public void onPreStart() {

    }

    @Override
    public void onPreFinish(String bizToken, int resultCode, String resultMessage) {
        // Only result code 1000 moves on to the actual detection; any other code ends the attempt
        // with a toast.
        if (resultCode == 1000) {
            megLiveManager.startDetect(this);
        } else {
            Logger.d("活体检测失败2");
            ToastUtils.showShort("启动人脸识别失败！");
        }
    }

    @Override
    public void onDetectFinish(String bizToken, int resultCode, String resultMessage, String image) {
        if (resultCode == 1000) {  // 检测成功
            // The SDK returns the capture as a String; getBytes converts it with the platform
            // default charset, and the bytes are written to card_owner2.jpg in the external cache
            // directory before being sent for verification.
            viewModel.verifyIdCardOwner(bizToken, FileUtils.saveFileByByew(image.getBytes(), new File(getExternalCacheDir(), "card_owner2.jpg")));
        } else {  // 检测失败
            Logger.d("活体检测失败1");
            ToastUtils.showShort("人脸识别失败，请重试");
        }

    }
}
