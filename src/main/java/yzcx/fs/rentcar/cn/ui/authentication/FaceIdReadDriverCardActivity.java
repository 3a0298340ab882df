/*
 * Drives the driver's-licence screen. On start it calls the view model's loadDriverInfo(20). If a
 * record comes back, it fills and locks the three text fields and fetches the stored picture. A
 * capture runs through the view model's takePhotoRequest event, a runtime permission request and a
 * camera intent that writes into outputImage; onActivityResult then shows that file and hands it
 * to the view model for recognition and upload. The view model's events switch the layout between
 * capture mode (reUploadImg) and locked mode (lockFields plus setDriverImg).
 */
package yzcx.fs.rentcar.cn.ui.authentication;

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
import android.view.View;

import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.io.IOException;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;

import unnamed.ConvertUtils;
import unnamed.FaceReadDriverBinding;
import unnamed.ImageUtils;
import unnamed.PreferenceStore;
import unnamed.ToastUtils;

import yzcx.fs.rentcar.cn.R;
import yzcx.fs.rentcar.cn.entity.AuthenticationResp;
import yzcx.fs.rentcar.cn.widget.HeadTitleView;

public class FaceIdReadDriverCardActivity extends BaseActivity<FaceReadDriverBinding, FaceIdReadDriverCardViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_facereaddriver;
    }

    @Override
    public int initVariableId() {
        return 21;
    }

    @Override
    public void initData() {
        super.initData();
        // Starts loading any existing record; the result comes back through uc.authInfo, which is
        // observed in initViewObservable.
        viewModel.loadDriverInfo(20);

        binding.headTitleView.setLeftOnClickListener(new HeadTitleView.LeftBackClickListener() {
            @Override
            public void LeftBackOnclick() {
                finish();
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        viewModel.uc.authInfo.observe(this, new Observer<List<AuthenticationResp>>() {
            @Override
            public void onChanged(@Nullable List<AuthenticationResp> list) {
                // A null list (failed or unsuccessful load) or an empty one leaves the screen in
                // its capture layout.
                if(list!=null){
                    if(list.size()<=0){
                        return;
                    }
                    // Only the first record is used, even if the server returns several.
                    AuthenticationResp authenticationResp = list.get(0);
                    binding.driverNameEdit.setText(authenticationResp.getName());
                    binding.driverNoEdit.setText(authenticationResp.getIdCardNum());
                    binding.driverValidDateEdit.setText(authenticationResp.getValidDate());
                    lockFields();
                    // The picture arrives later through uc.picture, whose observer calls
                    // setDriverImg.
                    viewModel.loadDriverImage(20,authenticationResp.getPicId());
                    // When the rentcar_enable preference is false, re-upload replaces submit;
                    // otherwise submit stays hidden by lockFields and the re-upload button keeps
                    // its layout visibility.
                    if(!PreferenceStore.getInstance().getBoolean("rentcar_enable")) {
                        binding.reuploadButton.setVisibility(View.VISIBLE);
                        binding.submitButton.setVisibility(View.GONE);
                    }

                }
            }
        });

        viewModel.uc.picture.observe(this, new Observer<Bitmap>() {
            @Override
            public void onChanged(@Nullable Bitmap picture) {
                // picture is null after a failed image load, yet setDriverImg still switches the
                // area to image mode.
                binding.driverImageView.setImageBitmap(picture);
                setDriverImg();
            }
        });


        viewModel.uc.takePhotoRequest.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                // The name is the current time string plus a fixed suffix, so captures made at
                // different times go to different files in the external cache directory.
                CheckCameraPermiss(ConvertUtils.getNowTimeString()+"DriverCard.jpg");
            }
        });

        viewModel.uc.uploadResult.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                if(aBoolean){

                }
            }
        });

        viewModel.uc.submitResult.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                // The view model sets submitResult to true or false in every handler shown, and
                // only true locks the fields.
                if(aBoolean){
                    lockFields();
                }

            }
        });

        viewModel.uc.reuploadRequest.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                reUploadImg();
            }
        });
    }


    /**
     * Returns the screen to capture mode by undoing both setDriverImg and lockFields:
     * placeholder and tips shown, fields editable, next shown, submit hidden.
     */
    void reUploadImg(){
        binding.driverImageView.setVisibility(View.GONE);
        binding.photoPlaceholderView.setVisibility(View.VISIBLE);
        binding.takeTipsTextView.setVisibility(View.VISIBLE);
        binding.submitTipsTextView.setVisibility(View.VISIBLE);
        binding.submitButton.setVisibility(View.VISIBLE);
        binding.driverNameEdit.setEnabled(true);
        binding.driverNoEdit.setEnabled(true);
        binding.driverValidDateEdit.setEnabled(true);
        binding.reuploadButton.setVisibility(View.GONE);
    }


    /**
     * Switches only the photo area to image mode; fields and buttons are left to lockFields or
     * reUploadImg.
     */
    void setDriverImg(){
        binding.driverImageView.setVisibility(View.VISIBLE);
        binding.photoPlaceholderView.setVisibility(View.GONE);
        binding.takeTipsTextView.setVisibility(View.GONE);
    }


    /**
     * Locks the fields after a load or a successful submit. Button visibility beyond submit is left
     * to the caller.
     */
    void lockFields(){
        binding.submitTipsTextView.setVisibility(View.GONE);
        binding.submitButton.setVisibility(View.GONE);
        binding.driverNameEdit.setEnabled(false);
        binding.driverNoEdit.setEnabled(false);
        binding.driverValidDateEdit.setEnabled(false);
    }

    /**
     * 检查照相权限
     */
    void CheckCameraPermiss(String filename) {
        // RxPermissions.request emits one boolean that is true only when all three permissions are
        // granted, so a single refusal blocks the camera.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        //用户已经同意该权限
                        takePhoto(filename);
                    } else {
                        //用户拒绝了该权限
                        ToastUtils.showLong("请打开摄像头和文件读写权限！");
                    }
                });
    }

    /**
     * Request code passed to startActivityForResult and matched in onActivityResult.
     */
    public static final int TAKE_PHOTO = 1;

    /**
     * Set before the camera starts and read back in onActivityResult, which decodes and uploads
     * this file. It is kept in the saved state, so a screen recreated meanwhile still finds it.
     */
    File outputImage;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // outputImage is still null if no capture has started; putSerializable stores that null as
        // well.
        outState.putSerializable("outputImage", outputImage);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        outputImage = (File) savedInstanceState.getSerializable("outputImage");
    }

    /**
     * 拍照
     */
    void takePhoto(String filename){
        //创建File对象，用于存储拍照后的照片，把它放在应用关联缓存目录下。
        outputImage = new File(getExternalCacheDir(),filename);
        // Any old file with the same name is removed and an empty one is created so the camera
        // writes into a fresh file.
        try{
            if(outputImage.exists()){
                outputImage.delete();
            }
            outputImage.createNewFile();

            //将File对象转换成Uri对象
            //android7.0之后，直接使用本地真实路径的Uri被认为是不安全的，
            //会抛出一个FileUriExposedException异常。
            Uri imageUri;
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.N){
                // getUriForFile throws IllegalArgumentException unless a FileProvider with the
                // authority package name plus .fileprovider covers the cache directory.
                imageUri = FileProvider.getUriForFile(
                        this,
                        getPackageName()+".fileprovider",
                        outputImage);
            } else {
                imageUri = Uri.fromFile(outputImage);
            }
            //启动相机程序
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT,imageUri);
            // The camera writes the full image to imageUri and not into the result intent, which
            // is why onActivityResult reads outputImage instead of data.
            startActivityForResult(intent,TAKE_PHOTO);
        } catch (IOException e){
            // If the file cannot be created, the error is only logged and the camera never starts.
            e.printStackTrace();
        }
    }

    private static final int INTO_IDCARDSCAN_PAGE = 100;

    /**
     * 回调处理拍照
     * */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        switch (requestCode){
            case TAKE_PHOTO:
                // A cancelled capture leaves the empty file from takePhoto in place and the screen
                // unchanged.
                if(resultCode == RESULT_OK){
                    //将拍摄的照片显示出来
                    Bitmap bitmap = ImageUtils.decodeSmallerBitmap(outputImage.getPath(), 1024, 1024);
                    // The bitmap decoded from outputImage with the 1024 by 1024 arguments is both
                    // shown and written back over the same file by saveBitmapFile.
                    binding.driverImageView.setImageBitmap(bitmap);
                    // The view model sends this file to recognition, then uploads it and deletes
                    // it once the upload succeeds or fails with an error.
                    viewModel.uploadDriverCardImage(ImageUtils.saveBitmapFile(bitmap,outputImage));
                    setDriverImg();
                }
                break;
            default:
                break;
        }
    }

}
