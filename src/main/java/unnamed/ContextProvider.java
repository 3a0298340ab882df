package unnamed;

import android.content.Context;

/**
 * Holds the application context. The Application sets it in onCreate, before any screen runs.
 */
public class ContextProvider {
    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
