/*
 * Lets the user photograph parts of a rented car and upload each picture. The view model posts a
 * file name on photoEvent. The activity then asks for camera and storage permissions, creates that
 * file in the external cache directory and passes its URI to the camera app. When the camera
 * returns RESULT_OK for TAKE_PHOTO, the file held in outputImage goes to the view model's
 * uploadReportFile, which also sends the fileType set with that name. outputImage and fileType
 * travel through the saved instance state, so the upload still finds them if the activity is
 * recreated while the camera is open.
 */
package yzcx.fs.rentcar.cn.ui.usecar;

import android.Manifest;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;

import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.io.IOException;

import me.goldze.mvvmhabit.base.BaseActivity;

import unnamed.ToastUtils;
import unnamed.ReportCarBinding;

import yzcx.fs.rentcar.cn.R;
import yzcx.fs.rentcar.cn.widget.HeadTitleView;

public class ReportCarActivity extends BaseActivity<ReportCarBinding, ReportCarViewModel> {
    /**
     * Request code passed to startActivityForResult and matched again in onActivityResult.
     */
    public static final int TAKE_PHOTO = 1;
    File outputImage;
    String orderId = "";
    String carId   = "";

    @Override
    public void initParam() {
        super.initParam();
        // If an extra is absent, getStringExtra returns null and replaces the "" default; initData
        // hands both values to the view model unchanged.
        orderId = getIntent().getStringExtra("orderId");
        carId = getIntent().getStringExtra("carId");
    }

    @Override
    public int initVariableId() {
        return 31;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_reportcar;
    }

    @Override
    public void initData() {
        super.initData();
        // The view model sends these two ids with every upload, as the carsId and orderId parts.
        viewModel.orderId.set(orderId);
        viewModel.carId.set(carId);
        binding.headView.setLeftOnClickListener(new HeadTitleView.LeftBackClickListener() {
            @Override
            public void LeftBackOnclick() {
                ReportCarActivity.this.finish();
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.photoEvent.liveData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                // s is the file name chosen by the tapped photo command: the current-time string
                // followed by a part name such as CarFont.jpg.
                CheckCameraPermiss(s);
            }
        });
    }

    /**
     * The three permissions are requested together, and RxPermissions emits one combined result,
     * so the photo is taken only when every one is granted; otherwise a long toast asks the user
     * to enable them.
     */
    void CheckCameraPermiss(final String photoName) {
        new RxPermissions(this)
                .request(Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        TakeBadPointPhoto(photoName);
                    } else {
                        ToastUtils.showLong("请打开摄像头和文件读写权限！");
                    }
                });
    }

    void TakeBadPointPhoto(String photoName) {
        // The File is kept in a field (and in the saved state) so onActivityResult can upload it.
        // A second request before the result replaces it.
        outputImage = new File(getExternalCacheDir(), photoName);
        try {
            if (outputImage.exists()) {
                outputImage.delete();
            }
            // Any file of the same name is deleted first, so the camera writes into a fresh empty
            // file; createNewFile can throw the IOException handled below.
            outputImage.createNewFile();
            Uri imageUri;
            if (Build.VERSION.SDK_INT >= 24) {
                imageUri = FileProvider.getUriForFile(ReportCarActivity.this,
                        getPackageName() + ".fileprovider", outputImage);
            } else {
                imageUri = Uri.fromFile(outputImage);
            }
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // EXTRA_OUTPUT makes the camera write the full image to that URI, which is why
            // onActivityResult ignores the returned intent and uploads outputImage.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(intent, TAKE_PHOTO);
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.showShort("无法创建照片文件，请检查存储空间");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The camera app may outlive this activity: the photo's file and type come back with it.
        if (outputImage != null) {
            outState.putString("outputImage", outputImage.getPath());
        }
        outState.putString("fileType", viewModel.fileType.get());
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The path is present only if a photo was requested before the state was saved.
        if (savedInstanceState.getString("outputImage") != null) {
            outputImage = new File(savedInstanceState.getString("outputImage"));
        }
        // Brings back the type set by the photo command; without it an upload after recreation
        // would carry whatever fileType the view model then holds.
        viewModel.fileType.set(savedInstanceState.getString("fileType"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        switch (requestCode) {
            case TAKE_PHOTO:
                // Only a successful capture is uploaded; any other result code does nothing.
                if (resultCode == RESULT_OK) {
                    viewModel.uploadReportFile(outputImage);
                }
                break;
            default:
                break;
        }
    }
}
