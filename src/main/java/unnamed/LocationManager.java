/*
 * Wraps one AMap location client as a lazily created singleton and forwards each fix to a single
 * registered callback. The constructor configures the client, and callers then register a callback
 * and start or stop updates. Results whose error code is zero go to onLocationSuccess, and all
 * others go to onLocationFaild.
 */
package unnamed;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

public class LocationManager implements AMapLocationListener {
    LocationCallback callback;
    public AMapLocationClient locationClient = null;
    public AMapLocationClientOption locationOption = null;

    private LocationManager() {
        initLocationClient();
    }

    public static LocationManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * The instance is created when this holder class first initializes, which is on the first
     * getInstance call, and the JVM runs that only once.
     */
    private static class InstanceHolder {
        private static LocationManager instance = new LocationManager();
    }

    /**
     * Needs ContextProvider to hold a context; calling it again replaces the client and option
     * without stopping the old client.
     */
    public void initLocationClient() {
        locationClient = new AMapLocationClient(ContextProvider.getContext());
        locationOption = new AMapLocationClientOption();
        locationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.Transport);
        locationClient.setLocationListener(this);
        //设置定位模式为高精度模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // With high-accuracy mode and addresses enabled, a fix is requested every 2000 ms.
        locationOption.setInterval(2000);
        locationOption.setNeedAddress(true);
        //给定位客户端对象设置定位参数
        locationClient.setLocationOption(locationOption);
    }

    public void startLocation() {
        if (locationClient != null) {
            locationClient.startLocation();
        }
    }

    public void stopLocation() {
        if (locationClient != null) {
            locationClient.stopLocation();
        }
    }

    /**
     * Only one callback is held; registering another replaces it, and passing null stops delivery.
     */
    public void setOnLocalCallBack(LocationCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Updates that arrive with no callback registered, or with a null location, are dropped.
        if (amapLocation != null && callback != null) {
            if (amapLocation.getErrorCode() == 0) {
                callback.onLocationSuccess(amapLocation);
            } else {
                callback.onLocationFaild(amapLocation);
            }
        }
    }

    public interface LocationCallback {
        /**
         * 定位成功后回调函数
         */
        void onLocationSuccess(AMapLocation amapLocation);

        /**
         * 定位失败后回调函数
         */
        void onLocationFaild(AMapLocation amapLocation);
    }
}
