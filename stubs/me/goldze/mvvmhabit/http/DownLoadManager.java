// Stand-in for the mvvmhabit library class me.goldze.mvvmhabit.http.DownLoadManager (library not served).
package me.goldze.mvvmhabit.http;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import me.goldze.mvvmhabit.http.download.ProgressCallBack;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** Downloads a URL to the callback's file on a background thread; callbacks run on the main thread. */
public class DownLoadManager {
    private static final DownLoadManager INSTANCE = new DownLoadManager();
    private final OkHttpClient client = new OkHttpClient();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static DownLoadManager getInstance() {
        return INSTANCE;
    }

    public void load(final String url, final ProgressCallBack<ResponseBody> callBack) {
        main.post(callBack::onStart);
        // Each call gets its own plain thread, and the callbacks are posted through a main-looper
        // Handler. MVVMHabit's DownLoadManager instead drives the download through Retrofit and
        // RxJava.
        new Thread(() -> {
            try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                if (!response.isSuccessful()) {
                    throw new java.io.IOException("HTTP " + response.code());
                }
                final ResponseBody body = response.body();
                final long total = body.contentLength();
                File file = new File(callBack.destFileDir, callBack.destFileName);
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buf = new byte[8192];
                    long done = 0;
                    for (int n; (n = in.read(buf)) != -1; ) {
                        out.write(buf, 0, n);
                        done += n;
                        final long progress = done;
                        main.post(() -> callBack.progress(progress, total));
                    }
                }
                main.post(() -> {
                    callBack.onSuccess(body);
                    callBack.onCompleted();
                });
            } catch (final Exception e) {
                main.post(() -> callBack.onError(e));
            }
        }).start();
    }
}
