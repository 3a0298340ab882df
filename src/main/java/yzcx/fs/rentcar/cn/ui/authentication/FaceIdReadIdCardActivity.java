/*
 * Runs identity-card capture and face verification for the user's account. The card side chosen by
 * the view model is stored through Configuration, then camera and storage permissions are
 * requested and a card-quality license is checked or fetched before the scan activity starts. Its
 * image returns in onActivityResult, where it is shown, cached as a JPEG, sent for OCR and
 * uploaded as file type 10 (front) or 15 (back). A biz token from the view model starts the
 * liveness pre-detect and detect callbacks, whose capture is verified and uploaded as type 30.
 * Observers on viewModel.uiEvents drive every UI change.
 */
package yzcx.fs.rentcar.cn.ui.authentication;

import android.Manifest;
import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.megvii.demo.activity.IDCardDetectActivity;
import com.megvii.demo.utils.Configuration;
import com.megvii.idcardquality.IDCardQualityLicenseManager;
import com.megvii.licensemanager.Manager;
import com.megvii.meglive_sdk.listener.DetectCallback;
import com.megvii.meglive_sdk.listener.PreCallback;
import com.megvii.meglive_sdk.manager.MegLiveManager;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseActivity;

import okhttp3.RequestBody;

import unnamed.FaceReadIdCardBinding;
import unnamed.FileUtils;
import unnamed.ImageUtils;
import unnamed.Logger;
import unnamed.RequestBodyUtils;
import unnamed.PreferenceStore;
import unnamed.ToastUtils;

import yzcx.fs.rentcar.cn.R;
import yzcx.fs.rentcar.cn.entity.AuthenticationResp;
import yzcx.fs.rentcar.cn.entity.BizTokenResp;
import yzcx.fs.rentcar.cn.entity.StillVerifyResp;
import yzcx.fs.rentcar.cn.widget.HeadTitleView;

public class FaceIdReadIdCardActivity extends BaseActivity<FaceReadIdCardBinding, FaceIdReadIdCardViewModel>
    implements DetectCallback, PreCallback {
  /**
   * Request code that ties the startActivityForResult calls for the card scanner to the check in
   * onActivityResult.
   */
  private static final int INTO_IDCARDSCAN_PAGE = 100;

  /**
   * Fetched in initData and used by the bizToken observer and onPreFinish, so it must be set
   * before a token arrives.
   */
  private MegLiveManager megLiveManager;
  //身份证
  private IDCardQualityLicenseManager mIdCardLicenseManager;



  //正面
  File outputFrontImage;
  //背面
  File outputBackImage;

  //拍摄用户照片
  File outputOwnerImg;




  @Override
  public void onPreStart() {

  }

  @Override
  public int initContentView(Bundle savedInstanceState) {
    return R.layout.activity_facereadidcard;
  }

  @Override
  public int initVariableId() {
    return 4;
  }



  @Override
  public void initData() {
    super.initData();
    //导入
    viewModel.loadIdCardInfo(10);
    megLiveManager = MegLiveManager.getInstance();
    // The title bar's back arrow simply finishes this activity.
    binding.headTitleView.setLeftOnClickListener(new HeadTitleView.LeftBackClickListener() {
      @Override
      public void LeftBackOnclick() {
        FaceIdReadIdCardActivity.this.finish();
      }
    });


  }

  @Override
  public void initViewObservable() {
    super.initViewObservable();
    //已认证信息
    viewModel.uiEvents.authInfo.observe(this, new Observer<List<AuthenticationResp>>() {
      @Override
      public void onChanged(@Nullable List<AuthenticationResp> data) {
        // A null or empty list means nothing is verified yet, so the fields stay editable.
        if (data != null && data.size()>0) {
          authenticSuccess(data);
          // The tip is hidden and Next shown only when the "rentcar_enable" preference is false;
          // otherwise visibility is left as the layout has it.
          if (!PreferenceStore.getInstance().getBoolean("rentcar_enable")) {
            binding.tipsTextView.setVisibility(View.GONE);
            binding.nextButton.setVisibility(View.VISIBLE);
          }
        }
      }
    });
    //根据类型请求摄像头权限
    viewModel.uiEvents.photoTypeEvent.observe(this,new Observer<Integer>() {
      @Override
      public void onChanged(@Nullable Integer cardType) {


        //保存卡的正反面标识
        Configuration.setCardType(FaceIdReadIdCardActivity.this, cardType);
        // The side is saved before asking for permissions because onActivityResult reads it back
        // later to decide which card side was scanned.
        requestCameraPerm();
      }
    });

    viewModel.uiEvents.bizTokenEvent.observe(this, new Observer<BizTokenResp>() {
      @Override
      public void onChanged(@Nullable BizTokenResp resp) {
        //获取到token  启动识别
        String bizToken = resp.getBiz_token();
        // With an empty token the flow stops here and no face detection starts.
        if (TextUtils.isEmpty(bizToken))
          return;
        // Passing this activity as the PreCallback routes the result to onPreFinish.
        megLiveManager.preDetect(FaceIdReadIdCardActivity.this, bizToken, "zh", "https://api.megvii.com", FaceIdReadIdCardActivity.this);

      }
    });
    //人脸识别结果
    viewModel.uiEvents.verifyEvent.observe(this, new Observer<StillVerifyResp>() {
      @Override
      public void onChanged(@Nullable StillVerifyResp resp) {

        // An empty error string means verification passed: the best frame string is turned into a
        // bitmap, written over outputOwnerImg (set in onDetectFinish) and uploaded as file type
        // 30.
        if (TextUtils.isEmpty(resp.getError())) {
          //上传人像抓拍
          File ownerFile = ImageUtils.saveBitmapFile(ImageUtils.stringtoBitmap(resp.getImages().getImage_best()), outputOwnerImg);
          viewModel.uploadUserFile(30, ownerFile);
        } else {
          ToastUtils.showShort("人脸识别验证失败，请核对身份证信息是否正确");
        }

      }
    });
    //上传结果
    viewModel.uiEvents.uploadInfoEvent.observe(this, new Observer<Boolean>() {
      @Override
      public void onChanged(@Nullable Boolean data) {
        // On success the fields are locked so the uploaded data can't be edited.
        if (data) {
          ToastUtils.showShort("上传成功");
          lockFields();
        }else{
          ToastUtils.showShort("上传失败，请检查信息正确性");
        }
      }
    });
    //身份证正面
    viewModel
    .uiEvents.frontBitmapEvent.observe(this, new Observer<Bitmap>() {
      @Override
      public void onChanged(@Nullable Bitmap data) {
        setCardFront(data);
      }
    });
    //身份证反面
    viewModel.uiEvents.backBitmapEvent
    .observe(this, new Observer<Bitmap>() {
      @Override
      public void onChanged(@Nullable Bitmap data) {
        setCardBack(data);
      }
    });

    viewModel.uiEvents.hintEvent.observe(this,new Observer<Boolean>() {
      @Override
      public void onChanged(@Nullable Boolean data) {
        // The event's value is ignored; any emission resets the page for a new upload.
        reUploadImg();
      }
    });

  }

  /**
   * For each file type the last matching record wins, e.g. types [10, 15, 10] use the second
   * type-10 record; the front record fills the text fields, locks them and loads its image, while
   * the back record only loads its image.
   */
  void authenticSuccess(List<AuthenticationResp> data) {
    AuthenticationResp frontResp = null;//front
    AuthenticationResp backResp = null;//back


    //已认证
    for (AuthenticationResp r : data) {
      if (r.getFileType() == 10) {
        frontResp = r;
      }
      if (r.getFileType() == 15) {
        backResp = r;
      }
    }
    if (frontResp != null){
      binding.idCardNameEdit.setText(frontResp.getName());
      binding.idCardNoEdit.setText(frontResp.getIdCardNum());
      // Validity is shown as start time, a hyphen, then end time.
      binding.idValidDateEdit.setText(frontResp.getSfStartTime() + "-" + frontResp.getSfOverTime());
      lockFields();
      viewModel.loadIdCardImage(10, frontResp.getPicId());
    }


    if (backResp != null)
      viewModel.loadIdCardImage(15, backResp.getPicId());
  }



  //请求摄像头权限
  private void requestCameraPerm() {
    // Runtime permission prompts exist from API 23; older versions grant at install, so the
    // license step runs directly.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
      RxPermissions rxPermissions = new RxPermissions(this);
      rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
          .subscribe(granted -> {
            if (granted) {
              startGetLicense();
            } else {
              ToastUtils.showLong("请打开摄像头和文件读写权限！");
            }

          });
    }else{
      startGetLicense();
    }

  }

  //启动扫描页面
  public void startGetLicense() {
    // A new license manager is made on each call and kept in the field so getLicense can register
    // the same instance.
    mIdCardLicenseManager = new IDCardQualityLicenseManager(this);
    long expire = 0;
    try {
      // A positive value means a valid cached license; an exception leaves expire at 0, which
      // falls through to the network fetch.
      expire = mIdCardLicenseManager.checkCachedLicense();
    } catch (Throwable e) {
      e.printStackTrace();
    }
    if (expire > 0) { //已经成功setLicense
      startActivityForResult(new Intent(this, IDCardDetectActivity.class), INTO_IDCARDSCAN_PAGE);
    } else {
      // The license fetch runs off the main thread; getLicense switches back with runOnUiThread to
      // start the scanner.
      new Thread(new Runnable() {
        @Override
        public void run() {
          try {
            getLicense();
          } catch (Throwable e) {
            e.printStackTrace();
            ToastUtils.showShort("启动身份证扫描失败，请重试");
          }
        }
      }).start();
    }
  }

  private void getLicense() {
    Manager manager = new Manager(this);
    manager.registerLicenseManager(mIdCardLicenseManager);
    String uuid = Configuration.getUUID(this);
    // Blocks on the network using the device UUID from Configuration; the cache is then rechecked,
    // and if it is still not positive nothing further happens.
    manager.takeLicenseFromNetwork(mIdCardLicenseManager.getContext(uuid));
    if (mIdCardLicenseManager.checkCachedLicense() > 0) {
      runOnUiThread(new Runnable() {
        @Override
        public void run() {
          Intent intent = new Intent(FaceIdReadIdCardActivity.this, IDCardDetectActivity.class);
          startActivityForResult(intent, INTO_IDCARDSCAN_PAGE);
        }
      });
    }
  };

  //读取身份证信息
  void getIdCardInfo(File image,int type){

    // Multipart form for the OCR call: key, secret and an image part named after the file.
    Map<String, RequestBody> params = new HashMap<>();
    params.put("api_key", RequestBodyUtils.parseRequestBody("YOUR_API_KEY"));
    params.put("api_secret", RequestBodyUtils.parseRequestBody("YOUR_API_SECRET"));
    params.put(RequestBodyUtils.parseImageMapKey("image", image.getName()), RequestBodyUtils.parseImageRequestBody(image));
    // Type 1 runs front OCR and uploads as file type 10; any other value is treated as the back
    // and uploads as 15.
    if(type==1){
      viewModel.frontIdCardOcr(params);
      viewModel.uploadUserFile(10,image);
    }else{
      viewModel.backIdCardOcr(params);
      viewModel.uploadUserFile(15,image);
    }
  }

  @Override
  public void onPreFinish(String token, int errorCode, String errorMsg) {
    // 1000 is the success code checked for both SDK callbacks; startDetect reports back through
    // onDetectFinish.
    if (errorCode == 1000) {
      megLiveManager.startDetect(this);
    } else {
      ToastUtils.showShort("启动人脸识别失败！");
    }
  }


  @Override
  public void onDetectFinish(String token, int errorCode, String errorMsg, String imgData) {

    if (errorCode == 1000) {
      // outputOwnerImg is set here, before verification is requested, so the verifyEvent
      // observer writes its best frame into this same file.
      outputOwnerImg = new File(getExternalCacheDir(), "card_owner.jpg");
      // Deleting the earlier capture makes sure this attempt writes a new file.
      if (outputOwnerImg.exists()) {
        outputOwnerImg.delete();
      }
//执行人脸验证比对
      viewModel.verifyIdCardOwner(token,FileUtils.saveFileByByew(imgData.getBytes(), outputOwnerImg));
      //更新用户信息状态
      viewModel.uploadIdCardInfo();

    } else {
      // On failure the user only gets a toast; retrying means starting the flow again.
      Logger.d("活体检测失败1");
      ToastUtils.showShort("人脸识别失败，请重试");
    }

  }

  //解析结果集
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Cancelled scans and other request codes are ignored, and a missing image extra returns
    // quietly.
    if (requestCode == INTO_IDCARDSCAN_PAGE && resultCode == Activity.RESULT_OK) {
      byte[] imageBytes = data.getByteArrayExtra("idcardimg_bitmap");
      if (imageBytes == null) {
        return;
      }

      // The side stored by the photoTypeEvent observer decides the branch: 1 is the front, any
      // other value the back.
      if(Configuration.getCardType(FaceIdReadIdCardActivity.this) == 1){
        //前
        Bitmap bmp = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
        setCardFront( bmp);
        outputFrontImage = new File(getExternalCacheDir(), "card_front.jpg");
        if (outputFrontImage.exists()) {
          outputFrontImage.delete();
        }
        // The saved file, not the bitmap, goes to getIdCardInfo, which both runs OCR and uploads
        // it.
        File fImage = ImageUtils.saveBitmapFile(bmp, outputFrontImage);
        getIdCardInfo(fImage,1);
      }else{
        //后
        Bitmap bmp = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
        setCardBack(bmp);
        outputBackImage = new File(getExternalCacheDir(), "card_back.jpg");
        if (outputBackImage.exists()) {
          outputBackImage.delete();
        }
        File bImage = ImageUtils.saveBitmapFile(bmp, outputBackImage);
        getIdCardInfo(bImage,2);
      }
    }
  }

  //重新上传
  void reUploadImg() {
    // Undoes lockFields and setCardFront/setCardBack: fields become editable, placeholders return
    // and Next is hidden.
    binding.idCardNameEdit.setEnabled(true);
    binding.idCardNoEdit.setEnabled(true);
    binding.idValidDateEdit.setEnabled(true);

    binding.tipsTextView.setVisibility(View.VISIBLE);
    binding.submitButton.setVisibility(View.VISIBLE);
    binding.cardFrontImageView.setVisibility(View.GONE);
    binding.frontPlaceholderView.setVisibility(View.VISIBLE);
    binding.addFrontTipTextView.setVisibility(View.VISIBLE);
    binding.cardBackImageView.setVisibility(View.GONE);
    binding.backPlaceholderView.setVisibility(View.VISIBLE);
    binding.addBackTipTextView.setVisibility(View.VISIBLE);

    binding.nextButton.setVisibility(View.GONE);
  }
  //设置页面不可编辑
  void lockFields() {
    binding.idCardNameEdit.setEnabled(false);
    binding.idCardNoEdit.setEnabled(false);
    binding.idValidDateEdit.setEnabled(false);

    // INVISIBLE keeps the views' layout space, unlike the GONE used elsewhere.
    binding.tipsTextView.setVisibility(View.INVISIBLE);
    binding.submitButton.setVisibility(View.INVISIBLE);

  }

  //设置身份证正面
  void setCardFront(Bitmap bmp){
    // Used both for a freshly scanned bitmap and for one loaded from the server through
    // frontBitmapEvent.
    binding.cardFrontImageView.setImageBitmap(bmp);
    binding.cardFrontImageView.setVisibility(View.VISIBLE);
    binding.frontPlaceholderView.setVisibility(View.GONE);
    binding.addFrontTipTextView.setVisibility(View.GONE);
  }
  //设置身份证反面
  void setCardBack(Bitmap bmp){
    // Mirrors setCardFront for the back side, fed by the scan result and backBitmapEvent.
    binding.cardBackImageView.setImageBitmap(bmp);
    binding.cardBackImageView.setVisibility(View.VISIBLE);
    binding.backPlaceholderView.setVisibility(View.GONE);
    binding.addBackTipTextView.setVisibility(View.GONE);
  }

}
