// Stand-in for the Baidu map SDK's BaiduMap: keeps the centre and zoom, the overlays (in a
// list) and the click listener. A tap dx, dy pixels from the view's centre maps linearly to a point around
// the centre, at 360 / (256 * 2^zoom) degrees a pixel. The first centre is the location stand-in's fix.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;

    private LatLng center = new LatLng(Double.parseDouble(System.getProperty("location.lat", "22.5431")),
            Double.parseDouble(System.getProperty("location.lng", "114.0579")));
    private float zoom = 12;
    final List<Overlay> overlays = new ArrayList<>();
    private OnMapClickListener onMapClickListener;

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);

        boolean onMapPoiClick(MapPoi mapPoi);
    }

    public void setMapType(int mapType) {
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }

    public void animateMapStatus(MapStatusUpdate update) {
        center = update.target;
        zoom = update.zoom;
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.create();
        overlay.map = this;
        overlays.add(overlay);
        return overlay;
    }

    void tap(float dx, float dy) {
        if (onMapClickListener == null) {
            return;
        }
        double degreesPerPixel = 360 / (256 * Math.pow(2, zoom));
        onMapClickListener.onMapClick(new LatLng(center.latitude - dy * degreesPerPixel,
                center.longitude + dx * degreesPerPixel));
    }
}
