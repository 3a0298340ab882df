package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Hands a destination to the AMap navigation app.
 */
public class NaviUtils {

    /**
     * @param latLng latitude, longitude (GCJ-02)
     * @return false when no installed app takes the navigation request
     */
    public static boolean startNavi(Context context, double[] latLng) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("androidamap://navi?sourceApplication="
                + context.getPackageName() + "&lat=" + latLng[0] + "&lon=" + latLng[1] + "&dev=0&style=2"));
        intent.setPackage("com.autonavi.minimap");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            return false;
        }
        context.startActivity(intent);
        return true;
    }
}
