/*
 * Fills a list adapter from a successful JSON response. When the base class sees a success status,
 * it calls handleSuccess, which parses an array of the given element class and adds the items to
 * the adapter. The optional key names the field that holds the array. The optional refresh layout
 * is passed up so the base class can stop its animations when the request finishes.
 */
package com.belvodex.http;

import com.belvodex.utils.GsonUtil;
import com.belvodex.utils.base.MyBaseAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.json.JSONObject;

public class HttpResultArrayImpl extends HttpResultImpl {

    private MyBaseAdapter adapter = null;
    private Class tClass = null;
    private String key = null;

    public HttpResultArrayImpl(MyBaseAdapter adapter, Class tClass) {
        this.adapter = adapter;
        this.tClass = tClass;
    }

    public HttpResultArrayImpl(MyBaseAdapter adapter, String key, Class tClass) {
        this.adapter = adapter;
        this.tClass = tClass;
        this.key = key;
    }

    public HttpResultArrayImpl(SmartRefreshLayout layout, MyBaseAdapter adapter, Class tClass) {
        super(layout);
        this.adapter = adapter;
        this.tClass = tClass;
    }

    public HttpResultArrayImpl(SmartRefreshLayout layout, MyBaseAdapter adapter, String key, Class tClass) {
        super(layout);
        this.adapter = adapter;
        this.tClass = tClass;
        this.key = key;
    }

    @Override
    public void handleSuccess(JSONObject response) {
        // With no key, GsonUtil's two-argument overload decides where in the response the array is
        // read from.
        if (key != null) {
            this.adapter.addAll(GsonUtil.parseJsonArrayWithGson(response, key, tClass));
        } else {
            this.adapter.addAll(GsonUtil.parseJsonArrayWithGson(response, tClass));
        }
    }
}
