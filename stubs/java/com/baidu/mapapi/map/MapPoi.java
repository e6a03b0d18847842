// Stand-in for the Baidu map SDK (com.baidu.mapapi), which no reachable Maven repository serves: a point of interest tapped on the map.
package com.baidu.mapapi.map;

public class MapPoi {
}
