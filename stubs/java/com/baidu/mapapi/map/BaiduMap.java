// Stand-in for the Baidu map SDK (com.baidu.mapapi), which no reachable Maven repository serves: the map of a
// MapView; it keeps the overlays, the own-position data and the camera it is given, and draws nothing.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);

        boolean onMapPoiClick(MapPoi mapPoi);
    }

    private final List<OverlayOptions> overlays = new ArrayList<>();
    private MyLocationData myLocationData;

    public void setMyLocationEnabled(boolean enabled) {
    }

    public void setMyLocationConfigeration(MyLocationConfiguration configuration) {
    }

    /**
     * Dropped in this stub: no tap calls it, unlike the real map.
     */
    public void setOnMapClickListener(OnMapClickListener listener) {
    }

    public void addOverlay(OverlayOptions options) {
        overlays.add(options);
    }

    public List<OverlayOptions> getOverlays() {
        return overlays;
    }

    public void clear() {
        overlays.clear();
    }

    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
    }

    public MyLocationData getLocationData() {
        return myLocationData;
    }

    public void animateMapStatus(MapStatusUpdate update) {
    }
}
