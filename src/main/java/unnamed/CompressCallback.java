package unnamed;

import android.graphics.Bitmap;

/**
 * Result of an ImageCompressor run, delivered on the main thread.
 */
public abstract class CompressCallback {

    public abstract void callback(boolean isSuccess, Bitmap bitmap, String outfile, Throwable t);
}
