/*
 * Backs the splash screen with two jobs: checking the server's latest version and downloading and
 * installing an APK. getApkVersion reduces the reply to a single versionInfo value, which holds
 * the reply data only when the reply succeeds and names a different version, and is null in every
 * other case. downloadApk saves the file under a millisecond-timestamp name at the external
 * storage root, reports loading state and percentage through UiEvents, and calls install when the
 * download completes. install opens the system package installer with a content URI on API 24 and
 * above and a file URI below.
 */
package yzcx.fs.rentcar.cn.ui.splash;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;

import java.io.File;

import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.http.DownLoadManager;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.http.download.ProgressCallBack;

import okhttp3.ResponseBody;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import unnamed.SingleLiveEvent;
import unnamed.RxUtils;
import unnamed.ToastUtils;
import unnamed.VersionApi;
import unnamed.ApiClient;

import yzcx.fs.rentcar.cn.entity.BaseResp;
import yzcx.fs.rentcar.cn.entity.VersionResp;

public class SplashViewModel extends BaseViewModel {

    /**
     * Events the splash activity observes to drive navigation, the upgrade dialog and the progress
     * bar.
     */
    public UiEvents uiEvents = new UiEvents();

    public SplashViewModel(@NonNull Application application) {
        super(application);
    }

    public class UiEvents{
        public SingleLiveEvent<VersionResp> versionInfo = new SingleLiveEvent<>();
        public SingleLiveEvent<Boolean> loading = new SingleLiveEvent<>();
        public SingleLiveEvent<Integer> downloadProgress = new SingleLiveEvent<>();
    }

    public void getApkVersion(Context context, String currentVersion){
        ApiClient.getInstance().create(VersionApi.class)
                .getUpdateVersion()
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) // 网络错误的异常转换, 这里可以换成网络错误的异常转换
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                    }
                })
                .subscribe(new Consumer<BaseResp<VersionResp>>() {
                    @Override
                    public void accept(@NonNull BaseResp<VersionResp> response) throws Exception {
                        // Example: with 1.0.2 installed, a successful reply naming 1.0.3 posts the
                        // data; a reply naming 1.0.2, or a failed reply, posts null so the
                        // activity starts the app directly.
                        if (response.isSuccess() && !currentVersion.equals(response.getData().getVersion())){
                            uiEvents.versionInfo.setValue(response.getData());
                        } else {
                            uiEvents.versionInfo.setValue(null);
                        }
                    }
                }, new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(@NonNull ResponseThrowable e) throws Exception {
                        // A network failure also posts null, so the splash never stalls on the
                        // version check.
                        uiEvents.versionInfo.setValue(null);
                        e.printStackTrace();
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                });
    }

    void downloadApk(final Context context, String url){
        String sdCard = "";
        // Without mounted external storage the method returns before any event, so the progress
        // bar never appears and nothing is downloaded.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            sdCard = Environment.getExternalStorageDirectory() + "/";//获取跟目录
        } else {
            return;
        }
        // Named by the current millis, for example 1234567890123.apk, so each download writes a
        // new file.
        final String fileName = System.currentTimeMillis() +".apk";

        final String fileFullPath = sdCard + fileName;
        File file = new File(sdCard);
        if(!file.exists()){//如果文件夹不存在,则创建新的文件夹
            file.mkdir();
        }

        // ProgressCallBack receives sdCard and fileName, the same parts joined into fileFullPath,
        // which install reads afterwards.
        DownLoadManager.getInstance().load(url, new ProgressCallBack<ResponseBody>(sdCard,fileName) {
            @Override
            public void onStart() {
                uiEvents.loading.setValue(true);
                ToastUtils.showShort("开始下载");
            }

            @Override
            public void onCompleted() {
                ToastUtils.showShort("已下载更新完成！");
                install(context, fileFullPath);
            }

            @Override
            public void onSuccess(ResponseBody responseBody) {
                uiEvents.loading.setValue(false);
            }

            @Override
            public void progress(long progress, long total) {
                // Multiplies as long before dividing, so large sizes do not overflow: 512 of 2048
                // bytes gives 51200 / 2048 = 25.
                uiEvents.downloadProgress.setValue((int)(progress*100/total));
            }

            @Override
            public void onError(Throwable e) {
                uiEvents.loading.setValue(false);
                ToastUtils.showShort("下载出错，请检查网络！");
            }
        });
    }

    public static void install(Context context, String filePath) {
        File file = new File(filePath);
        // Returns without any message when the downloaded file is not there.
        if (!file.exists()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri contentUri = FileProvider.getUriForFile(context, "cn.enterprise.yzcx.fs.fileprovider", file);
            // NEW_TASK lets startActivity work even when context is not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }

        context.startActivity(intent);
    }
}
