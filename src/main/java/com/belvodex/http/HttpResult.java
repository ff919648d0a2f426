/*
 * Four callbacks, each given the same what value, so one implementation can serve several requests
 * and tell them apart; the Callback types come from xUtils.
 */
package com.belvodex.http;

import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * HttpRequest 的回调，what 为请求码
 */
public interface HttpResult {

    void onSuccess(int what, JSONObject response);

    void onError(int what, Throwable ex, boolean isOnCallback);

    void onCancelled(int what, Callback.CancelledException cex);

    void onFinished(int what);
}
