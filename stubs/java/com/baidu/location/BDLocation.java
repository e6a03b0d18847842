// Stand-in for the Baidu location SDK (com.baidu.location): one fix (or the reason there is none).
package com.baidu.location;

public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeNetWorkLocation = 161;
    /** No fix could be had: the location permission is not granted. */
    public static final int TypeCriteriaException = 62;
    /** No fix could be had: no provider knows a position. */
    public static final int TypeServerError = 167;

    int locType;
    double latitude;
    double longitude;
    float radius;
    float direction;
    Address address;

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return radius;
    }

    public float getDirection() {
        return direction;
    }

    public Address getAddress() {
        return address;
    }
}
