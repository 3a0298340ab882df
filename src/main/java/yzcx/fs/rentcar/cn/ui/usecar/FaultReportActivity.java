/*
 * Collects a fault report for an order. The order detail arrives as an intent extra and goes into
 * FaultReportViewModel, and a location lookup fills in the address and coordinates. When the view
 * model fires takePhoto with slot 1, 2 or 3, the activity checks camera and storage permissions,
 * creates an empty file in the external cache and starts the camera with that slot as request
 * code. onActivityResult stores the captured file in the matching image field and shows a preview
 * decoded with a 1024 by 1024 bound; the upload itself happens in the view model.
 */
package yzcx.fs.rentcar.cn.ui.usecar;

import android.Manifest;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;

import com.amap.api.location.AMapLocation;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.io.IOException;

import me.goldze.mvvmhabit.base.BaseActivity;

import unnamed.ImageUtils;
import unnamed.ToastUtils;
import unnamed.FaultReportBinding;
import unnamed.LocationManager;
import unnamed.ConvertUtils;

import yzcx.fs.rentcar.cn.R;
import yzcx.fs.rentcar.cn.entity.OrderDetailResp;

public class FaultReportActivity extends BaseActivity<FaultReportBinding,FaultReportViewModel> {
    /**
     * Slot numbers used as view-model event values, camera request codes and upload indexes.
     */
    public static final int TAKE_PHOTO_IMG1 = 1;
    public static final int TAKE_PHOTO_IMG2 = 2;
    public static final int TAKE_PHOTO_IMG3 = 3;

    /**
     * Read from the orderDetailEntity extra in initParam and copied into the view model in
     * initData; it is null when the extra is absent, and the upload then sends an empty order id.
     */
    OrderDetailResp orderDetail;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_faultreport;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public void initParam() {
        super.initParam();
        orderDetail=getIntent().getParcelableExtra("orderDetailEntity");

    }

    @Override
    public void initData() {
        super.initData();
        viewModel.orderDetail.set(orderDetail);
        binding.headView.setLeftOnClickListener(() -> {finish();});
        getCurLocation();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.uiEvents.takePhoto.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer type) {
                CheckCameraPermiss(type);
            }
        });
    }

    /**
     * 获取当前地址位置
     */
    void getCurLocation(){
        LocationManager locationManager=LocationManager.getInstance();
        locationManager.setOnLocalCallBack(new LocationManager.LocationCallback() {
            @Override
            public void onLocationSuccess(AMapLocation aMapLocation) {
                // A null result is ignored and the lookup keeps running.
                if(aMapLocation==null)
                    return;
                // Stopped on the first fix so the address is not overwritten later.
                locationManager.stopLocation();
                viewModel.address.set(aMapLocation.getAddress());
                viewModel.latitude.set(""+aMapLocation.getLatitude());
                viewModel.longitude.set(""+aMapLocation.getLongitude());
            }

            @Override
            public void onLocationFaild(AMapLocation errLocation) {
                // On failure the address shows the locating text and the coordinates fall back to
                // "0", the same default the upload uses for empty coordinates; location is not
                // stopped here, so a later success overwrites them.
                viewModel.address.set("定位中……");
                viewModel.latitude.set("0");
                viewModel.longitude.set("0");
            }
        });
        locationManager.startLocation();
    }

    void CheckCameraPermiss(int type) {
        new RxPermissions(this).request(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(granted -> {
            if(granted) {
                // temp.jpg is kept only for a type outside 1 to 3; each known slot gets a name
                // prefixed by ConvertUtils.getNowTimeString() and ending in its own slot number.
                String fileName = "temp.jpg";
                switch (type) {
                    case TAKE_PHOTO_IMG1:
                        fileName = ConvertUtils.getNowTimeString()+"CarFault_img1.jpg";
                        break;
                    case TAKE_PHOTO_IMG2:
                        fileName = ConvertUtils.getNowTimeString()+"CarFault_img2.jpg";
                        break;
                    case TAKE_PHOTO_IMG3:
                        fileName = ConvertUtils.getNowTimeString()+"CarFault_img3.jpg";
                        break;
                }
                TakeBadPointPhoto(type, fileName);
            }else {
                ToastUtils.showLong("请打开摄像头和文件读写权限！");
            }
        });
    }

    /**
     * Holds the file of the most recently started capture only; onActivityResult reads it, so one
     * capture is expected at a time, and the saved state below carries it across recreation.
     */
    File outputImage;
    void TakeBadPointPhoto(int type,String fileName){
        /*
         * getExternalCacheDir()方法用于获取/sdcard/Android/data/<package name>/cache目录，
         * 应用被卸载后，这里的数据也会一并被删除。
         */
        outputImage = new File(getExternalCacheDir(), fileName);
        try {
            // An old file with the same name is removed and an empty one created, so the camera
            // writes into a fresh file.
            if (outputImage.exists()) {
                outputImage.delete();
            }
            outputImage.createNewFile();
            Uri imageUri;

            /*
            安卓7.0及以上版本使用FileProvider封装content协议，
            否则使用Uri.fromFile(outputImage)。*/
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // The authority is the package name plus .fileprovider and must match a provider
                // declared in the manifest.
                imageUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", outputImage);
            } else {
                imageUri = Uri.fromFile(outputImage);
            }

            //启动相机程序
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            // The slot type becomes the request code, which onActivityResult switches on.
            startActivityForResult(intent, type);
        }
        catch (IOException e) {
            e.printStackTrace();
            ToastUtils.showShort("无法创建照片文件，请检查存储空间");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // 相机界面在前台时本界面可能被系统重建，照片文件随状态保存
        if (outputImage != null) {
            outState.putString("outputImage", outputImage.getPath());
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restored only when a path was saved, so a fresh start leaves outputImage null.
        if (savedInstanceState.getString("outputImage") != null) {
            outputImage = new File(savedInstanceState.getString("outputImage"));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        switch (requestCode){
            case TAKE_PHOTO_IMG1:
                // A cancelled capture leaves the slot's earlier file and preview unchanged.
                if(resultCode==RESULT_OK){
                    // The view model keeps the full File for upload, while only the on-screen
                    // preview is decoded smaller.
                    viewModel.image1.set(outputImage);
                    Bitmap img = ImageUtils.decodeSmallerBitmap(outputImage.getPath(),1024,1024);
                    binding.faultImage1.setImageBitmap(img);
                }
                break;
            case TAKE_PHOTO_IMG2:
                if(resultCode==RESULT_OK){
                    viewModel.image2.set(outputImage);
                    Bitmap img = ImageUtils.decodeSmallerBitmap(outputImage.getPath(),1024,1024);
                    binding.faultImage2.setImageBitmap(img);
                }
                break;
            case TAKE_PHOTO_IMG3:
                if(resultCode==RESULT_OK){
                    viewModel.image3.set(outputImage);
                    Bitmap img = ImageUtils.decodeSmallerBitmap(outputImage.getPath(),1024,1024);
                    binding.faultImage3.setImageBitmap(img);
                }
                break;
        }
    }
}
