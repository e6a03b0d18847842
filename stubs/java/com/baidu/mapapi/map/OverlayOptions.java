// Stand-in for the Baidu map SDK (com.baidu.mapapi), which no reachable Maven repository serves: what an overlay shows.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}
