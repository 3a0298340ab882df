/*
 * Shows the signed-in user's detail page and handles changes to the avatar. initData wires the
 * back button and asks the ViewModel to load the profile. The observers chain a loaded profile
 * into an image request, display the returned bitmap, and open a bottom sheet whenever the
 * ViewModel signals. The sheet starts either a camera capture into a fixed file under the public
 * Pictures folder (request 1) or a gallery pick (request 2). onActivityResult compresses the
 * picture, and saveImageToServer hands the file to the ViewModel for upload while showing the
 * bitmap at once.
 */
package yzcx.fs.rentcar.cn.ui.userinfo;

import android.Manifest;
import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.content.FileProvider;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.io.IOException;

import me.goldze.mvvmhabit.base.BaseActivity;

import unnamed.CompressCallback;
import unnamed.ImageCompressor;
import unnamed.ToastUtils;
import unnamed.UserInfoDetailBinding;

import yzcx.fs.rentcar.cn.R;
import yzcx.fs.rentcar.cn.entity.UserInfoDetailResp;
import yzcx.fs.rentcar.cn.widget.HeadTitleView;

public class UserInfoDetailActivity extends BaseActivity<UserInfoDetailBinding, UserInfoDetailViewModel> {
    /**
     * Created on the first show and reused afterwards, so its click listeners are attached only
     * once.
     */
    BottomSheetDialog bottomSheetDialog;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_userinfodetail;
    }

    @Override
    public int initVariableId() {
        // Identifier the base activity uses to bind the ViewModel into the layout.
        return 36;
    }

    @Override
    public void initData() {
        super.initData();

        binding.headView.setLeftOnClickListener(new HeadTitleView.LeftBackClickListener() {
            @Override
            public void LeftBackOnclick() {
                finish();
            }
        });
        viewModel.loadUserInfo();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        viewModel.liveData.detailLiveData.observe(this, new Observer<UserInfoDetailResp>() {
            @Override
            public void onChanged(@Nullable UserInfoDetailResp resp) {
                // The ViewModel posts null when the load fails or returns no data, so no image
                // request is made in that case.
                if (resp != null) {
                    viewModel.loadImage(40, resp.getImageId());
                }
            }
        });

        viewModel.liveData.imageLiveData.observe(this, new Observer<Bitmap>() {
            @Override
            public void onChanged(@Nullable Bitmap bitmap) {
                if (bitmap != null) {
                    binding.avatarImage.setImageBitmap(bitmap);
                }
            }
        });

        viewModel.liveData.dialogLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                // Every emission opens the sheet, whatever its value.
                showSelectPhotoDialog();
            }
        });
    }

    void showSelectPhotoDialog() {
        if (bottomSheetDialog == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_select_photo, null);
            TextView photograph = view.findViewById(R.id.photograph);
            TextView photo = view.findViewById(R.id.photo);
            TextView cancel = view.findViewById(R.id.cancel);

            bottomSheetDialog = new BottomSheetDialog(this);
            bottomSheetDialog.setContentView(view);
            // Clears the background of the sheet container so that only the inflated layout's own
            // background is drawn.
            bottomSheetDialog.getDelegate().findViewById(R.id.design_bottom_sheet)
                    .setBackgroundColor(getResources().getColor(android.R.color.transparent));

            photograph.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    takePhotoFromCamera();
                    bottomSheetDialog.dismiss();
                }
            });

            photo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    bottomSheetDialog.dismiss();
                    choosePhoto();
                }
            });

            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    bottomSheetDialog.dismiss();
                }
            });
        }

        bottomSheetDialog.show();

    }

    /**
     * Camera and storage permissions are requested together; RxPermissions emits true only when
     * all are granted. A denial does nothing and shows no message.
     */
    void takePhotoFromCamera() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        takePhoto();
                    }
                });
    }

    /*
     * 调用拍照
     *
     * */

    private void takePhoto() throws IOException {
        // 调用系统相机
        Intent takeIntent = new Intent();
        takeIntent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        // The capture always goes to the same UserIcon.png file that photoPath() rebuilds in
        // onActivityResult, so the two paths must stay in step.
        File file = createFileIfNeed("UserIcon.png");
        Uri uri;
        // Up to API 23 a file Uri is passed directly; newer platforms reject file Uris handed to
        // another app, so a FileProvider content Uri is used instead. Its authority must match a
        // provider declared in the manifest.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            uri = Uri.fromFile(file);
        } else {
            uri = FileProvider.getUriForFile(this, "com.example.sample.getphotodemo.fileprovider", file);
        }

        takeIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        takeIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        // Request code 1 is the value onActivityResult matches for the camera branch.
        startActivityForResult(takeIntent, 1);
    }

    /*
     * 判断sdcard上的文件夹是否存在
     *
     * */
    private File createFileIfNeed(String fileName) throws IOException {
        // Creates the folder and an empty file when they are missing, so the camera app gets an
        // existing target; an existing file is reused.
        String root = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES).getAbsolutePath()
                + "/nbinpic";

        File fileDir = new File(root);
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
        File file = new File(root, fileName);
        if (!file.exists()) {
            file.createNewFile();
        }
        return file;
    }

    /**
     * 调用相册
     */
    private void choosePhoto() {
        // 激活系统图库，选择一张图片
        Intent choosePictureIntent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // 开启一个带有返回值的Activity，请求码为2
        startActivityForResult(choosePictureIntent, 2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than cancel counts as a capture. The image is read from the fixed path
        // rather than from data, because a capture with EXTRA_OUTPUT writes to that Uri.
        if (requestCode == 1 && resultCode != Activity.RESULT_CANCELED) { // 捕获相机返回码
            // Without mounted external storage the result is dropped silently.
            if (!Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED)) {
                return;
            }
            ImageCompressor.Options options = new ImageCompressor.Options();
            // On success the compressed bitmap and its output path go to saveImageToServer; on
            // failure only a toast is shown.
            ImageCompressor.getInstance().source(photoPath()).asFile().withOptions(options).compress(new CompressCallback() {
                @Override
                public void callback(boolean success, Bitmap output, String outputPath, Throwable throwable) {
                    if (success) {
                        saveImageToServer(output, outputPath);
                    } else {
                        ToastUtils.showShort("图片处理失败");
                    }
                }
            });
            return;
        }
        // 相册选择结果
        if (requestCode == 2 && resultCode == Activity.RESULT_OK
                && data != null) {
            try {
                Uri uri = data.getData();
                ImageCompressor.Options options = new ImageCompressor.Options();
                ImageCompressor.getInstance().source(uri).asFile().withOptions(options).compress(new CompressCallback() {
                    @Override
                    public void callback(boolean success, Bitmap output, String outputPath, Throwable throwable) {
                        if (success) {
                            saveImageToServer(output, outputPath);
                        } else {
                            ToastUtils.showShort("图片处理失败");
                        }
                    }
                });
            } catch (Exception e) {
                ToastUtils.showShort("图片处理失败");
            }
            return;
        }
    }

    /*
     * 拍照图片的保存路径
     *
     * */
    private String photoPath() {
        // Must equal the folder and file name used by takePhoto and createFileIfNeed.
        return Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES).getAbsolutePath()
                + "/nbinpic/UserIcon.png";
    }

    /**
     * The avatar is shown before the server replies, and a failed upload does not revert it; the
     * ViewModel deletes the compressed file once the request ends.
     */
    private void saveImageToServer(Bitmap bitmap, String outPutPath) {
        File file = new File(outPutPath);
        viewModel.uploadAvatar(file);
        binding.avatarImage.setImageBitmap(bitmap);
    }

}
