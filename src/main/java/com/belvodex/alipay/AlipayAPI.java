/*
 * Thin wrappers around the Alipay SDK's PayTask, which take an order string and return the raw
 * result string; they block, so callers such as AliPayThread run them off the UI thread.
 */
package com.belvodex.alipay;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;

public class AlipayAPI {

    //    支付宝签名
    public static String pay(Activity activity, String info, String sign, String signType) {
        // For example info "a=1", sign "xyz" and signType "sign_type=\"RSA\"" give
        // a=1&sign="xyz"&sign_type="RSA"; signType must carry its own key.
        String orderInfo = info + "&sign=" + "\"" + sign + "\"" + "&" + signType;
        // 构造PayTask 对象
        PayTask alipay = new PayTask(activity);
        // 调用支付接口，获取支付结果
        String result = alipay.pay(orderInfo, true);
        return result;
    }

    /**
     * data must already be a complete, signed order string.
     */
    public static String pay(Activity activity, String data) {
        PayTask alipay = new PayTask(activity);
        // 调用支付接口，获取支付结果
        return alipay.pay(data, true);
    }
}
