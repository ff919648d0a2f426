/*
 * Base callback for requests. onSuccess routes each JSON response by its integer status field: a
 * status of 1 goes to the subclass's handleSuccess, and any other value goes to handleFail.
 * handleFail shows the server's msg text as a toast when it is non-empty. onFinished stops both
 * refresh and load-more on the optional layout.
 */
package com.belvodex.http;

import com.belvodex.utils.mutils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;

public abstract class HttpResultImpl implements HttpResult {

    private SmartRefreshLayout smartRefreshLayout;

    public HttpResultImpl() {

    }

    public HttpResultImpl(SmartRefreshLayout smartRefreshLayout){
        this.smartRefreshLayout = smartRefreshLayout;
    }

    @Override
    public void onSuccess(int what, JSONObject response) {
        // A response without a numeric status throws JSONException, which is only printed, so
        // neither handler runs.
        try {
            if (1 == response.getInt("status")) {
                handleSuccess(response);
            } else {
                handleFail(response);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(int what, Throwable ex, boolean isOnCallback) {
    }

    @Override
    public void onCancelled(int what, Callback.CancelledException cex) {
        LogUtil.w("联网取消");
    }

    @Override
    public void onFinished(int what) {
        // The layout is null when the no-argument constructor was used, so requests that have no
        // list skip this step.
        if(smartRefreshLayout != null){
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadmore();
        }

    }

    public abstract void handleSuccess(JSONObject response);

    public void handleFail(JSONObject compatJSONobject) {
        if (compatJSONobject.optString("msg") != null && !compatJSONobject.optString("msg").isEmpty()) {
            ToastUtils.showShortSafe(compatJSONobject.optString("msg", ""));
        }
    }

}
