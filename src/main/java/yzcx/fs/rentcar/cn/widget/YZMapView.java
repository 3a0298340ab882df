/*
 * Wraps an AMap MapView in a RelativeLayout and serves as the map's location source, feeding it
 * fixes from an AMapLocationClient. Locating runs in windows: startDownTimer starts the client and
 * posts stopTask, which stops it after LOCATE_WINDOW_MS unless another call pushes that back.
 * createMap must be called before the map is used. The created flag then lets window visibility
 * drive onResume and onPause. Detaching destroys both the client and the map, after which
 * createMap would be needed again.
 */
package yzcx.fs.rentcar.cn.widget;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

/**
 * AMap map with the phone's position, a "定位" button that re-centres on it, an optional "故障上报"
 * button, and a bottom slot for a caller's panel. The view drives the MapView lifecycle itself
 * (create in createMap, resume/pause with its window, destroy when detached).
 */
public class YZMapView extends RelativeLayout implements LocationSource, AMapLocationListener {

    /** How long one locating window lasts (createMap and each startDownTimer open one). */
    private static final long LOCATE_WINDOW_MS = 60000;
    private static final float ZOOM = 15f;

    private final MapView mapView;
    private final LinearLayout btnLayout;
    private final Button reportButton;
    private final FrameLayout bottomLayout;

    /**
     * True between createMap and detach. It guards every MapView lifecycle call, so none reaches a
     * map that was never created or is already destroyed.
     */
    private boolean created;
    private AMapLocationClient locationClient;
    private OnLocationChangedListener myLocationListener;
    /**
     * Only successful fixes are stored here, and it is never reset to null once set.
     */
    private AMapLocation curLocation;
    /**
     * One fixed Runnable, so removeCallbacks can cancel the exact stop that postDelayed queued.
     */
    private final Runnable stopTask = this::stopLocating;
    private MarkerClickListener markerClickListener;
    private FaultReportListener faultReportListener;

    public YZMapView(Context context) {
        this(context, null);
    }

    public YZMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mapView = new MapView(context);
        addView(mapView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        bottomLayout = new FrameLayout(context);
        // The generated id lets the ABOVE rule of btnLayout refer to this panel.
        bottomLayout.setId(View.generateViewId());
        LayoutParams bottomParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        bottomParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(bottomLayout, bottomParams);

        btnLayout = new LinearLayout(context);
        btnLayout.setOrientation(LinearLayout.VERTICAL);
        LayoutParams btnParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        btnParams.addRule(ALIGN_PARENT_LEFT);
        // Added after the map and the panel, the button column draws over them and sits just above
        // the panel.
        btnParams.addRule(ABOVE, bottomLayout.getId());
        int margin = (int) (10 * getResources().getDisplayMetrics().density);
        btnParams.leftMargin = margin;
        btnParams.bottomMargin = margin;
        addView(btnLayout, btnParams);

        reportButton = new Button(context);
        reportButton.setText("故障上报");
        // Hidden until setShowReport(true) is called.
        reportButton.setVisibility(GONE);
        reportButton.setOnClickListener(v -> {
            if (faultReportListener != null) {
                faultReportListener.onFaultReport();
            }
        });
        btnLayout.addView(reportButton);

        Button locateButton = new Button(context);
        locateButton.setText("定位");
        locateButton.setOnClickListener(v -> {
            // Before the first fix, a tap only restarts locating and does not move the camera.
            if (curLocation != null) {
                getAMap().animateCamera(CameraUpdateFactory.newLatLngZoom(
                        new LatLng(curLocation.getLatitude(), curLocation.getLongitude()), ZOOM));
            }
            startDownTimer();
        });
        btnLayout.addView(locateButton);
    }

    /** Creates the map and starts showing the phone's position on it. */
    public void createMap(Bundle savedInstanceState) {
        mapView.onCreate(savedInstanceState);
        created = true;
        // Visibility changes that arrived before created was set were ignored, so the map is
        // resumed here if the window is already showing.
        if (getWindowVisibility() == VISIBLE) {
            mapView.onResume();
        }
        AMap map = mapView.getMap();
        // The map's own locate button is hidden; the 定位 button replaces it.
        map.getUiSettings().setMyLocationButtonEnabled(false);
        // Reports a click as unhandled (false) when no MarkerClickListener is set.
        map.setOnMarkerClickListener(marker ->
                markerClickListener != null && markerClickListener.onMarkerClick(marker));
        // With this view as the location source, the map passes its listener to activate once
        // my-location is enabled on the next line.
        map.setLocationSource(this);
        map.setMyLocationEnabled(true);
        // Opens the first locating window.
        startDownTimer();
    }

    public AMap getAMap() {
        return mapView.getMap();
    }

    /** The last successful fix, else the location SDK's last known one; null before any fix. */
    public AMapLocation getCurLocation() {
        if (curLocation == null && locationClient != null) {
            return locationClient.getLastKnownLocation();
        }
        return curLocation;
    }

    /** Adds a marker; {@code marker.getObject()} gives {@code data} back. */
    public void addMapMark(Object data, LatLng latLng, int iconRes) {
        Marker marker = getAMap().addMarker(new MarkerOptions()
                .position(latLng)
                .icon(BitmapDescriptorFactory.fromResource(iconRes)));
        marker.setObject(data);
    }

    public void setOnMarkerClick(MarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnFaultReportClick(FaultReportListener listener) {
        faultReportListener = listener;
    }

    public void setShowReport(boolean show) {
        reportButton.setVisibility(show ? VISIBLE : GONE);
    }

    /** Shows {@code view} at the bottom of the map in place of the previous one. */
    public void setBottomView(View view) {
        bottomLayout.removeAllViews();
        bottomLayout.addView(view);
    }

    /** Bottom margin, in px, of the button column (keeps it above a panel laid over the map). */
    public void setRLBtnMargin(int px) {
        LayoutParams params = (LayoutParams) btnLayout.getLayoutParams();
        params.bottomMargin = px;
        btnLayout.setLayoutParams(params);
    }

    /** (Re)opens a locating window: the position is refreshed for the next 60 s, then locating stops. */
    public void startDownTimer() {
        // The client is built lazily for the first window and reused by later windows until
        // detach.
        if (locationClient == null) {
            // The application context keeps the long-lived client from holding on to the activity.
            locationClient = new AMapLocationClient(getContext().getApplicationContext());
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // A fix every 2000 ms gives about 30 updates per 60 s window.
            option.setInterval(2000);
            locationClient.setLocationOption(option);
            locationClient.setLocationListener(this);
        }
        // Dropping the pending stop first makes each call extend the window: taps at 0 s and 50 s
        // stop locating at 110 s, not at 60 s.
        removeCallbacks(stopTask);
        locationClient.startLocation();
        postDelayed(stopTask, LOCATE_WINDOW_MS);
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // Failed fixes (non-zero error code) are dropped and leave the previous position in place.
        if (location == null || location.getErrorCode() != 0) {
            return;
        }
        boolean first = curLocation == null;
        curLocation = location;
        if (myLocationListener != null) {
            myLocationListener.onLocationChanged(location);
        }
        // Only the first fix moves the camera, and without animation. Later fixes only move the
        // position dot, so the user's panning is not undone.
        if (first) {
            getAMap().moveCamera(CameraUpdateFactory.newLatLngZoom(
                    new LatLng(location.getLatitude(), location.getLongitude()), ZOOM));
        }
    }

    @Override
    public void activate(OnLocationChangedListener listener) {
        // The map passes its listener in here; until then, fixes are stored but not shown on the
        // map.
        myLocationListener = listener;
    }

    @Override
    public void deactivate() {
        myLocationListener = null;
    }

    private void stopLocating() {
        // Also cancels a pending stop when called directly, as it is on detach.
        removeCallbacks(stopTask);
        if (locationClient != null) {
            // The client survives a stop, so startDownTimer can restart it.
            locationClient.stopLocation();
        }
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Before createMap or after detach, the MapView must not get lifecycle calls.
        if (!created) {
            return;
        }
        if (visibility == VISIBLE) {
            mapView.onResume();
        } else {
            mapView.onPause();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stopping first means no stopTask fires after the client is gone. The client is then
        // destroyed and nulled, so a later startDownTimer builds a fresh one.
        stopLocating();
        if (locationClient != null) {
            locationClient.onDestroy();
            locationClient = null;
        }
        if (created) {
            mapView.onDestroy();
            // Clearing created keeps later visibility changes from resuming a destroyed map.
            created = false;
        }
    }

    public interface MarkerClickListener {
        /**
         * The return value goes straight back to the map as the click's handled flag.
         */
        boolean onMarkerClick(Marker marker);
    }

    public interface FaultReportListener {
        void onFaultReport();
    }
}
