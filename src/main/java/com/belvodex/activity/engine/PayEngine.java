/*
 * Runs the payment steps of an order screen against the server: fetching the payment methods,
 * creating an order, and paying it. Each public method shows a LoadingDialog, starts one
 * HttpRequest call, and answers the caller through its interface (IGetPayList, ICreateOrder or
 * IPay) from an anonymous HttpResultImpl, which also closes the dialog. The expected order is
 * getPayList to obtain WymdDao entries, then oncreateOrder to obtain an order id, then startPay
 * with the chosen WymdDao and the OrderData. startPay picks one of three private routes by the
 * entry's pay code. The class keeps no state of its own between calls.
 */
package com.belvodex.activity.engine;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.belvodex.activity.interfaces.ICreateOrder;
import com.belvodex.activity.interfaces.IGetPayList;
import com.belvodex.activity.interfaces.IPay;
import com.belvodex.alipay.AliPayThread;
import com.belvodex.alipay.AlipayHander;
import com.belvodex.alipay.OnAlipayListener;
import com.belvodex.alipay.PayResult;
import com.belvodex.customeviews.LoadingDialog;
import com.belvodex.db.dao.WymdDao;
import com.belvodex.entity.OrderData;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.http.HttpUtils;
import com.belvodex.http.OnVerifyPayPwd;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PayEngine {
    /**
     * Each element of the server's "result" array becomes one WymdDao holding pay_name and
     * payment_id, and payment_id is the pay code that startPay later switches on.
     */
    public static void getPayList(final Activity mContext, final IGetPayList iGetPayList){
        final LoadingDialog loadingDialog = new LoadingDialog(mContext, "获取支付列表中");
        loadingDialog.show();
        new HttpRequest().getPayments(1, new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject resultObj) {
                try {
                    JSONArray resultArr = resultObj.getJSONArray("result");
                    List<WymdDao> wymdDaos = new ArrayList<>();
                    // Order is kept: an array of three entries yields a list of three in the same
                    // order, and an empty array yields an empty list passed to sucess.
                    for (int i = 0; i < resultArr.length(); i++) {
                        JSONObject payInfo = (JSONObject) resultArr.get(i);
                        WymdDao wymdDao = new WymdDao();
                        wymdDao.setPayName(payInfo.getString("pay_name"));
                        wymdDao.setPayCode(payInfo.getString("payment_id"));
                        wymdDaos.add(wymdDao);
                    }
                    iGetPayList.sucess(wymdDaos);
                } catch (JSONException e) {
                    e.printStackTrace();
                    iGetPayList.error("服务器忙");
                }
                loadingDialog.dismiss();
            }

            @Override
            public void onError(int what, Throwable err, boolean isOnCallback) {
                super.onError(what, err, isOnCallback);
                loadingDialog.dismiss();
                iGetPayList.error("服务器忙");
            }
        });
    }

    /**
     * The order fields are passed through unchanged to createOrder. A status of 1 sends order_id
     * to sucess, and any other status sends the server's info text to error.
     */
    public static void oncreateOrder (final Activity mContext, String commitType, String money, String shopId, String goodsName, String goodsNum, String phone, final ICreateOrder iCreateOrder){
        final LoadingDialog loadingDialog = new LoadingDialog(mContext, "创建订单中");
        loadingDialog.show();
        new HttpRequest().createOrder(commitType, money, shopId, goodsName, goodsNum, phone, 1, new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject resultObj) {
                try {
                    if(resultObj.getInt("status") == 1){
                        iCreateOrder.sucess(resultObj.getString("order_id"));
                    } else {
                        iCreateOrder.error(resultObj.getString("info"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    iCreateOrder.error("服务器忙");
                }finally {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onError(int what, Throwable err, boolean isOnCallback) {
                super.onError(what, err, isOnCallback);
                loadingDialog.dismiss();
                iCreateOrder.error("服务器忙");
            }

            @Override
            public void onFinished(int i) {
                super.onFinished(i);
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * Routes by pay code: "1" takes the Alipay route with isFromCart. "3" first has
     * HttpUtils.verifyCondition check the pay password over rootView, and only its success
     * callback pays from the app balance. Any other code, unknown ones included, goes to
     * polymerization. rootView is used only for code "3".
     */
    public static void startPay(final boolean isFromCart, final Activity mContext, View rootView, final WymdDao payInfo, final OrderData orderData, final IPay iPay){
        // getPayCode must not return null, since calling equals on null throws
        // NullPointerException.
        if(payInfo.getPayCode().equals("1")){
            alipay(isFromCart, mContext, payInfo, orderData, iPay);
        } else if (payInfo.getPayCode().equals("3")) {
            HttpUtils.verifyCondition(mContext, rootView, new OnVerifyPayPwd() {
                @Override
                public void verifyPayPwdSuccess() {
                    payByAppMoney(mContext, payInfo, orderData, iPay);
                }
            });
        } else {
            polymerization(mContext, payInfo, orderData, iPay);
        }
    }

    /**
     * Balance payment always sends false for isFromCart to businessPay, whatever the caller passed
     * to startPay, and hands the server's whole response to paySucess as text.
     */
    private static void payByAppMoney (final Activity mContext, WymdDao payInfo, final OrderData orderData, final IPay iPay){
        final LoadingDialog loadingDialog = new LoadingDialog(mContext, "支付中...");
        loadingDialog.show();
        new HttpRequest(mContext).businessPay(false, orderData.getOrder_id(), payInfo.getPayCode(), new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject resultObj) {
                loadingDialog.dismiss();
                iPay.paySucess(resultObj.toString(), "支付完成");
            }

            @Override
            public void handleFail(JSONObject errObj) {
                loadingDialog.dismiss();
                iPay.payError("支付失败");
            }
        });
    }

    /**
     * Makes two network steps. businessPay returns in "result" the order string that AliPayThread
     * hands to the Alipay SDK on its own thread. When AlipayHander reports success,
     * storePaySuccess sends the trade's total_amount and out_trade_no from the SDK response back
     * to the server. The loading dialog stays up across both steps and is closed only by the
     * storePaySuccess callbacks or OnFailed.
     */
    private static void alipay (final boolean isFromCart, final Activity mContext, WymdDao payInfo, OrderData orderData, final IPay iPay){
        final HttpRequest httpRequest = new HttpRequest(mContext);
        final LoadingDialog loadingDialog = new LoadingDialog(mContext, "支付中...");
        loadingDialog.show();
        httpRequest.businessPay(isFromCart, orderData.getOrder_id(), payInfo.getPayCode(), new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject resultObj) {
                new AliPayThread(mContext, resultObj.optString("result"), new AlipayHander(new OnAlipayListener() {
                    @Override
                    public void OnSuccess(PayResult result) {
                        // Success reaches the caller only after the server accepts this report; an
                        // SDK success whose report fails or errors still ends in payError.
                        httpRequest.storePaySuccess(result.getResultData().getAlipay_trade_app_pay_response().getTotal_amount(),
                                result.getResultData().getAlipay_trade_app_pay_response().getOut_trade_no(),
                                new HttpResultImpl() {
                                    @Override
                                    public void handleSuccess(JSONObject resultObj) {
                                        loadingDialog.dismiss();
                                        iPay.paySucess(resultObj.toString(), "支付完成");
                                    }

                                    @Override
                                    public void handleFail(JSONObject errObj) {
                                        loadingDialog.dismiss();
                                        iPay.payError("支付失败");
                                    }

                                    @Override
                                    public void onError(int what, Throwable err, boolean isOnCallback) {
                                        super.onError(what, err, isOnCallback);
                                        loadingDialog.dismiss();
                                        iPay.payError("支付失败");
                                    }
                                });
                    }

                    @Override
                    public void OnFailed() {
                        loadingDialog.dismiss();
                        iPay.payError("支付失败");
                    }
                })).start();
            }
        });
    }

    /**
     * Handles every pay code other than "1" and "3". The server returns a "url" that is opened
     * with an ACTION_VIEW intent by whichever app handles it. paySucess here means the payment has
     * been started, not finished, and its status text differs from the completion text used by the
     * other routes.
     */
    private static void polymerization(final Activity mContext, WymdDao payInfo, OrderData orderData, final IPay iPay){
        final HttpRequest httpRequest = new HttpRequest(mContext);
        final LoadingDialog loadingDialog = new LoadingDialog(mContext, "支付中...");
        loadingDialog.show();
        httpRequest.polymerization(orderData.getOrder_id(), payInfo.getPayCode(), new HttpResultImpl() {
            // Set only when handleSuccess reaches its end. onFinished reports payError whenever it
            // is still false, for example when "url" is missing and getString throws.
            private boolean started = false;

            @Override
            public void handleSuccess(JSONObject resultObj) {
                try {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(resultObj.getString("url"));
                    intent.setData(content_url);
                    mContext.startActivity(intent);
                    loadingDialog.dismiss();
                    iPay.paySucess(resultObj.getString("url"), "支付进行中");
                    started = true;
                } catch (JSONException e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinished(int i) {
                super.onFinished(i);
                if (!started) {
                    iPay.payError("支付失败");
                }
                loadingDialog.dismiss();
            }

            @Override
            public void onError(int what, Throwable err, boolean isOnCallback) {
                super.onError(what, err, isOnCallback);
                iPay.payError("支付失败");
                loadingDialog.dismiss();
            }
        });
    }
}
