/*
 * Callbacks through which AlipayHander reports a payment's success or failure.
 */
package com.belvodex.alipay;

public interface OnAlipayListener {
    void OnSuccess(PayResult payResult);

    void OnFailed();
}
