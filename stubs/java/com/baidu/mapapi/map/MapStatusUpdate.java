// Stand-in for the Baidu map SDK (com.baidu.mapapi), which no reachable Maven repository serves: a change of the camera.
package com.baidu.mapapi.map;

public class MapStatusUpdate {
    final MapStatus status;

    MapStatusUpdate(MapStatus status) {
        this.status = status;
    }
}
