// Stand-in for the Baidu map SDK (com.baidu.mapapi), which no reachable Maven repository serves: the outline of an overlay.
package com.baidu.mapapi.map;

public class Stroke {
    public Stroke(int width, int color) {
    }
}
