/*
 * Runs one Alipay payment away from the UI thread: run passes the stored order string to
 * AlipayAPI.pay, then sends the result string to the handler as a message tagged SDK_PAY_FLAG.
 */
package com.belvodex.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

public class AliPayThread extends Thread {
    String payInfo;
    Handler handler;
    Activity activity;

    public static final int SDK_PAY_FLAG = 1;

    public AliPayThread(Activity activity, String payInfo, Handler handler) {
        this.payInfo = payInfo;
        this.handler = handler;
        this.activity = activity;
    }

    @Override
    public void run() {
        // PayTask.pay blocks until the payment ends, which is why it runs on this thread.
        String result = AlipayAPI.pay(activity, payInfo);

        Message msg = new Message();
        msg.what = SDK_PAY_FLAG;
        msg.obj = result;
        // The message is handled on the handler's own looper, for example by AlipayHander.
        handler.sendMessage(msg);
    }
}
