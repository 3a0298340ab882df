/*
 * Writes a 6×4 PNG into the app's cache directory and loads it through GlideImageLoader with a
 * 100×100 request. Robolectric's main looper has to be idled by hand for the load's callback to
 * run, so the test polls for up to ten seconds. The bitmap must keep its 6×4 size rather than the
 * size requested.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** A local image file arrives through Glide at its own size, whatever size was asked for. */
@RunWith(RobolectricTestRunner.class)
public class GlideImageLoaderTest {

    @Test
    public void loadsLocalImage() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "car.png");
        ImageIO.write(new BufferedImage(6, 4, BufferedImage.TYPE_INT_RGB), "png", file);
        // A one-slot array, so the lambda can store the result in a local.
        Bitmap[] loaded = new Bitmap[1];

        new GlideImageLoader(RuntimeEnvironment.getApplication()).loadImage(file.getAbsolutePath(), 100, 100, b -> loaded[0] = b);
        // Stops as soon as a bitmap arrives, or after 10 s, when the assertNotNull below fails.
        for (long end = System.currentTimeMillis() + 10000; loaded[0] == null && System.currentTimeMillis() < end; ) {
            // Runs whatever has been posted to the main looper, where the callback is delivered.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        assertNotNull(loaded[0]);
        assertEquals(6, loaded[0].getWidth());
        assertEquals(4, loaded[0].getHeight());
    }
}
