/*
 * Callback for order creation: sucess gets the order serial, error a message.
 */
package com.belvodex.activity.interfaces;

/**
 * Des:创建支付订单回调
 */
public interface ICreateOrder {
    void sucess(String sn);
    void error(String msg);
}
