// Stand-in for the Baidu map SDK's Overlay: an item in the map's overlay list.
package com.baidu.mapapi.map;

public class Overlay {
    BaiduMap map;

    public void remove() {
        map.overlays.remove(this);
    }
}
