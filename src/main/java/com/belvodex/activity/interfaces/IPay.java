/*
 * Payment result callback: the order number and pay method, or an error message.
 */
package com.belvodex.activity.interfaces;

/**
 * Des:支付回调接口
 */
public interface IPay {
     void paySucess(String orderNum,String payMethod);
     void payError(String err_msg);
}
