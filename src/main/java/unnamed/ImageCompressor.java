/*
 * Reads the whole source into memory on a new thread, decodes it once for its bounds and again
 * down-sampled, saves the bitmap as JPEG in the cache directory and posts the outcome to the main
 * thread. Set the source with one of the source methods before calling compress; asFile and
 * withOptions leave the state unchanged. ContextProvider must already be initialised, since both
 * the cache directory and content Uris come from it.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Shrinks a photo (file path or content Uri) to at most 1280 px a side and writes it as a JPEG in
 * the cache directory, off the main thread; the callback runs on the main thread.
 */
public class ImageCompressor {
    private static final int MAX_SIDE = 1280;
    private String path;
    private Uri uri;

    /** Compression options; the defaults are used. */
    public static class Options {
    }

    public static ImageCompressor getInstance() {
        return new ImageCompressor();
    }

    public ImageCompressor source(String path) {
        this.path = path;
        return this;
    }

    public ImageCompressor source(Uri uri) {
        this.uri = uri;
        return this;
    }

    public ImageCompressor asFile() {
        return this;
    }

    public ImageCompressor withOptions(Options options) {
        return this;
    }

    public void compress(final CompressCallback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                String outfile = null;
                Throwable error = null;
                try {
                    // A Uri, when set, takes precedence over a path; with neither set the read
                    // throws and the callback reports failure.
                    byte[] data = readSource();
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeByteArray(data, 0, data.length, options);
                    // For a 4000 x 3000 photo, 4000 and 3000 both exceed 1280 at sample 1, 2000
                    // still does at 2, and at 4 the size is 1000 x 750, so inSampleSize is 4.
                    options.inSampleSize = ImageUtils.sampleSize(options, MAX_SIDE, MAX_SIDE);
                    options.inJustDecodeBounds = false;
                    bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
                    // Data that is not an image decodes to null here and becomes an error.
                    if (bitmap == null) {
                        throw new IOException("Not an image");
                    }
                    File out = ImageUtils.saveBitmapFile(bitmap, new File(ContextProvider.getContext().getCacheDir(),
                            "compress_" + System.currentTimeMillis() + ".jpg"));
                    // If the save fails, the bitmap is still passed to the callback, with success
                    // false.
                    if (out == null) {
                        throw new IOException("Could not write the image");
                    }
                    outfile = out.getPath();
                } catch (Exception e) {
                    error = e;
                }
                // Results are copied into final locals so the posted Runnable can capture them.
                final boolean success = error == null;
                final Bitmap result = bitmap;
                final String resultFile = outfile;
                final Throwable resultError = error;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.callback(success, result, resultFile, resultError);
                    }
                });
            }
        }).start();
    }

    private byte[] readSource() throws IOException {
        try (InputStream in = uri != null
                ? ContextProvider.getContext().getContentResolver().openInputStream(uri)
                : new FileInputStream(path)) {
            // openInputStream can return null for a Uri, so the null case is checked here.
            if (in == null) {
                throw new IOException("Cannot open " + uri);
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, n);
            }
            return bytes.toByteArray();
        }
    }
}
