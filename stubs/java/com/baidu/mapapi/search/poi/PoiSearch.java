// Stand-in for the Baidu search SDK's PoiSearch. There is no place data here: every search answers, on the
// main thread, with a result holding no places.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class PoiSearch {
    private OnGetPoiSearchResultListener listener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        Log.i("PoiSearch", option.city + " / " + option.keyword + " page " + option.pageNum
                + " x " + option.pageCapacity + ": no results");
        final OnGetPoiSearchResultListener l = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                l.onGetPoiResult(new PoiResult(null));
            }
        });
        return true;
    }
}
