/*
 * Single callback with no arguments, so it carries nothing beyond the fact that it was called.
 */
package com.belvodex.http;

/**
 * 支付密码验证通过的回调
 */
public interface OnVerifyPayPwd {

    void verifyPayPwdSuccess();
}
