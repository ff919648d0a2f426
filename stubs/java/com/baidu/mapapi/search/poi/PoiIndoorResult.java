// Stand-in for the Baidu search SDK's PoiIndoorResult (never produced by the stand-in).
package com.baidu.mapapi.search.poi;

public class PoiIndoorResult {
}
