// Stand-in for the Baidu search SDK's PoiDetailResult (never produced by the stand-in).
package com.baidu.mapapi.search.poi;

public class PoiDetailResult {
}
