// Stand-in for the Baidu map SDK (com.baidu.mapapi), which no reachable Maven repository serves: makes marker images.
package com.baidu.mapapi.map;

public class BitmapDescriptorFactory {
    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
