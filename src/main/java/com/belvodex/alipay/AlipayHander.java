/*
 * Receives AliPayThread's result message, parses it with PayResult and reports to an optional
 * listener. Status "9000" calls OnSuccess with the parsed result; "8000" calls OnFailed without a
 * toast; any other status shows a "payment cancelled" toast and then calls OnFailed. Messages with
 * any other what value are ignored. With the no-argument constructor the listener stays null, so
 * only the toast ever appears.
 */
package com.belvodex.alipay;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.belvodex.utils.mutils.ToastUtils;

public class AlipayHander extends Handler {
    /**
     * Null means outcomes are not reported, and every callback below checks for it.
     */
    private OnAlipayListener onAlipayListener = null;

    public AlipayHander() {
    }

    public AlipayHander(OnAlipayListener onAlipayListener) {
        this.onAlipayListener = onAlipayListener;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case AliPayThread.SDK_PAY_FLAG:
                // msg.obj must be the result String that AliPayThread sends.
                PayResult payResult = new PayResult((String) msg.obj);
                /**
                 * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                 */
                String resultInfo = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultInfo, "9000")) {
                    if (onAlipayListener != null) {
                        onAlipayListener.OnSuccess(payResult);
                    }
                } else if(TextUtils.equals(resultInfo, "8000")){
                    // “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                    if (onAlipayListener != null) {
                        // A pending result is reported to the listener as a failure.
                        onAlipayListener.OnFailed();
                    }
                }else {
                    // 判断resultStatus 为非9000则代表可能支付失败
                    ToastUtils.showShortSafe("支付取消");
                    if (onAlipayListener != null) {
                        onAlipayListener.OnFailed();
                    }
                }
                break;
            default:
                break;
        }
    }
}
