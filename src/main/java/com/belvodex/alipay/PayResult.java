/*
 * Parses the raw payment result string into its resultStatus and result values. It then turns
 * result's JSON into ResultData, whose nested TradeResponse exposes total_amount and out_trade_no.
 */
package com.belvodex.alipay;

import com.google.gson.Gson;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 支付宝 PayTask.pay 的返回串：resultStatus={9000};memo={...};result={...json...}
 */
public class PayResult {

    /**
     * A value runs to the first closing brace that is followed by ;key={ or by the end of input,
     * so braces inside the JSON survive; for example, result={{"a":1}} yields {"a":1}.
     */
    private static final Pattern PARAM = Pattern.compile("(\\w+)=\\{(.*?)\\}(?=;\\w+=\\{|$)", Pattern.DOTALL);

    private String resultStatus;
    private String result;

    public PayResult(String rawResult) {
        if (rawResult == null) {
            return;
        }
        Matcher m = PARAM.matcher(rawResult);
        // Keys other than these two are skipped, a repeated key keeps its last value, and null
        // input leaves both fields null.
        while (m.find()) {
            if (m.group(1).equals("resultStatus")) {
                resultStatus = m.group(2);
            } else if (m.group(1).equals("result")) {
                result = m.group(2);
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    /**
     * result 中的 json，为空时返回 null
     */
    public ResultData getResultData() {
        // Parses again on each call; malformed JSON makes Gson throw.
        return result == null ? null : new Gson().fromJson(result, ResultData.class);
    }

    public static class ResultData {
        private TradeResponse alipay_trade_app_pay_response;

        public TradeResponse getAlipay_trade_app_pay_response() {
            return alipay_trade_app_pay_response;
        }
    }

    public static class TradeResponse {
        private String total_amount;
        private String out_trade_no;

        public String getTotal_amount() {
            return total_amount;
        }

        public String getOut_trade_no() {
            return out_trade_no;
        }
    }
}
