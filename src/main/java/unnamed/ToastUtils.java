/*
 * Every public method calls show. On the main thread, show builds and shows the toast directly; on
 * any other thread it posts that same work to the main looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Toasts on the application context. Calls from other threads are posted to the main thread.
 */
public class ToastUtils {

    public static void showShort(String message) {
        show(message, Toast.LENGTH_SHORT);
    }

    public static void showLong(String message) {
        show(message, Toast.LENGTH_LONG);
    }

    public static void showLongSafe(String message) {
        // Has the same effect as showLong.
        show(message, Toast.LENGTH_LONG);
    }

    private static void show(final String message, final int duration) {
        // A thread with no looper gets null from myLooper, so it also takes the posting branch.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(ContextProvider.getContext(), message, duration).show();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(ContextProvider.getContext(), message, duration).show();
                }
            });
        }
    }
}
