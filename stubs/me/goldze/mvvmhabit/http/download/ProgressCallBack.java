// Stand-in for the mvvmhabit library class me.goldze.mvvmhabit.http.download.ProgressCallBack (library not served).
package me.goldze.mvvmhabit.http.download;

/**
 * Callbacks of DownLoadManager.load, all on the main thread: onStart, progress (bytes so far,
 * total), then onSuccess and onCompleted once the file destFileDir + destFileName is written, or
 * onError.
 */
public abstract class ProgressCallBack<T> {
    public final String destFileDir;
    public final String destFileName;

    public ProgressCallBack(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    public void onStart() {
    }

    public void onCompleted() {
    }

    public abstract void onSuccess(T t);

    public abstract void progress(long progress, long total);

    public abstract void onError(Throwable e);
}
