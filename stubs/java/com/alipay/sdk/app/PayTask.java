// Stand-in for the Alipay SDK's PayTask. There is no Alipay here: every payment answers "not paid"
// (resultStatus 4000, which the app treats as failed).
package com.alipay.sdk.app;

import android.app.Activity;
import android.util.Log;

public class PayTask {
    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo, boolean isShowPayLoading) {
        Log.i("PayTask", "not paid: " + orderInfo);
        return "resultStatus={4000};memo={支付宝不可用，未支付};result={}";
    }
}
