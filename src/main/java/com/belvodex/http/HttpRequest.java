/*
 * Wraps each server endpoint the app calls in one public method. Each method builds an xUtils
 * RequestParams with a fixed address and form fields, then hands it to the private execute, which
 * posts it and reports back through an HttpResult listener tagged with an int request code. The
 * logged-in user id is read from SPUtils once, at construction, and added to most requests as
 * user_id. execute also shows and hides an optional LoadingDialog, refuses to send when there is
 * no network, copies the cookie store into the cookValue header after each successful reply, and
 * turns replies whose status is 0 or -1 into errors with a toast. Because cookValue lives on the
 * instance, a session cookie captured from one reply reaches later calls only when they go through
 * the same HttpRequest object.
 */
package com.belvodex.http;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.belvodex.customeviews.LoadingDialog;
import com.belvodex.entity.OpenShopImageData;
import com.belvodex.utils.mutils.LogUtils;
import com.belvodex.utils.mutils.NetworkUtils;
import com.belvodex.utils.mutils.SPUtils;
import com.belvodex.utils.mutils.ToastUtils;

import java.io.File;
import java.net.HttpCookie;
import java.util.List;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.http.cookie.DbCookieStore;
import org.xutils.x;

/**
 * One instance carries the user id snapshot, the cookie header and the optional loading dialog for
 * every request it sends. Requests that must share a session cookie have to be sent through the
 * same instance, because a new instance starts with no cookie.
 */
public class HttpRequest {
    /**
     * 用户id
     */
    private String userID = null;
    /**
     * Snapshot of the stored login flag, taken in init and read nowhere else. If the user logs in
     * or out while this instance lives, this flag and userID keep their old values.
     */
    private boolean isLogin;
    /**
     * Cookie header value attached by execute to every request from this instance. It stays null
     * until a successful reply has passed through an onSuccess callback below. After that it holds
     * a name=value;domain=...;path=... string rebuilt from the cookie store.
     */
    private String cookValue;
    private String cookName;
    /**
     * Null when the no-argument constructor is used, in which case execute shows no progress UI.
     * Otherwise the dialog is shown before each post and dismissed in that request's onFinished.
     */
    private LoadingDialog loadingDialog = null;

    /**
     * Builds an instance without a loading dialog, so requests sent through it run with no
     * progress UI. The user id is still loaded by init.
     */
    public HttpRequest() {
        init();
    }

    /**
     * Requests sent through this instance show a default LoadingDialog built on this Context. The
     * dialog stays up until each request's onFinished runs.
     */
    public HttpRequest(Context context) {
        loadingDialog = new LoadingDialog(context);
        init();
    }

    /**
     * Like the Context constructor, but passes msg through to the LoadingDialog constructor.
     */
    public HttpRequest(Context context, String msg) {
        loadingDialog = new LoadingDialog(context, msg);
        init();
    }

    /**
     * Takes its Context from the fragment's host activity. getActivity() returns null while the
     * fragment is detached, so build this only while the fragment is attached.
     */
    public HttpRequest(Fragment context) {
        loadingDialog = new LoadingDialog(context.getActivity());
        init();
    }

    /**
     * Reads the login flag and user id from SPUtils once. Every request method below that sends
     * userID uses this snapshot. When the flag is false, userID stays null.
     */
    private void init() {
        isLogin = SPUtils.share().getBoolean("isLogin", false);
        if (isLogin) {
            userID = SPUtils.share().getString("user_id");
        }
    }

    /**
     * Shared send path for every endpoint method. code is passed back unchanged to each HttpResult
     * callback, so one listener serving several requests can tell which one answered. The codes
     * used here are 0, 1, 100 or the caller's oType.
     */
    private void execute(final int code, final RequestParams requestParams, final HttpResult httpResult) {
        // A null request or a null listener is dropped silently. The listener then gets no
        // callback at all, not even onFinished.
        if (requestParams == null) {
            return;
        }
        if (httpResult == null) {
            return;
        }
        // The offline check runs before the dialog is shown. In this branch only onFinished
        // reaches the listener, and there is no dialog to dismiss.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showLongSafe("请检查网络链接！");
            httpResult.onFinished(code);
            return;
        }
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        // Headers are set on each call, so a cookie captured by an earlier reply on this instance
        // is sent again here. Before any reply has arrived, the value passed is null.
        requestParams.addHeader("Cookie", cookValue);
        requestParams.addHeader("Content-Type", "application/json;charset=UTF-8");
        // Tells xUtils not to apply its own cookie handling to this request. The session then
        // rides on the Cookie header set above.
        requestParams.setUseCookie(false);
        Log.w("jftx", requestParams.getUri());
        // Every endpoint goes out as a POST. xUtils hands the reply to onSuccess already parsed as
        // a JSONObject. Otherwise onError or onCancelled runs, and onFinished comes last.
        x.http().post(requestParams, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                Log.w("jftx", "result: " + result.toString());
                // Rebuilds cookValue from the shared DbCookieStore on every success. Each pass
                // overwrites the previous one, so with cookies A then B it ends as B's string. An
                // empty store leaves the old value in place.
                for (HttpCookie httpCookie : DbCookieStore.INSTANCE.getCookies()) {
                    // For a cookie named sid with value 42, domain h and path /, the three parts
                    // below join to sid=42;domain=h;path=/.
                    String name = String.format(httpCookie.getName() + "=%s", httpCookie.getValue());
                    String domian = String.format(";domain=%s", httpCookie.getDomain());
                    String path = String.format(";path=%s", httpCookie.getPath());
                    cookValue = name + domian + path;
                }
                // Logs a fixed message whenever cookValue is non-empty. The cookie itself is never
                // written to the log.
                if (!TextUtils.isEmpty(cookValue)) {
                    LogUtils.a("cook", "cookie updated");
                }
                // Status 0 and status -1 both count as failures. The message (info for 0, msg for
                // -1) is toasted, and the listener gets onError with a blank Throwable and
                // isOnCallback true. Any other status, such as 1, goes to onSuccess with the whole
                // object. A missing status reads as 0 through optInt, so it is treated as a
                // failure and toasts an empty info string.
                if (result.optInt("status") == 0) {
                    ToastUtils.showLong(result.optString("info"));
                    httpResult.onError(code, new Throwable(), true);
                } else if (result.optInt("status") == -1) {
                    ToastUtils.showLong(result.optString("msg"));
                    httpResult.onError(code, new Throwable(), true);
                } else {
                    httpResult.onSuccess(code, result);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Transport and parse failures reported by xUtils are passed straight through with
                // the same request code. Unlike the status branches above, no toast is shown.
                Log.w("jftx", "onError" + ex.toString());
                httpResult.onError(code, ex, isOnCallback);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                // Cancellation is forwarded with the request code so the listener can match it to
                // its request.
                Log.w("jftx", "cancel  " + cex.toString());
                httpResult.onCancelled(code, cex);
            }

            @Override
            public void onFinished() {
                // Runs after whichever outcome callback fired. The listener's onFinished is called
                // before the dialog is dismissed.
                Log.w("jftx", "finished");
                httpResult.onFinished(code);
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    /**
     * 计算运费
     */
    public void getFare(String id,
                        String is_cart,
                        String goods_id,
                        String num,
                        HttpResult httpResult) {
        // Fixed request code 0. The four string arguments go out unchanged beside the stored
        // userID, with id sent as address_id.
        RequestParams requestParams = new RequestParams("http://www.mall.example/index.php/Api//Pub/get_fare");
        requestParams.addParameter("address_id", id);
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("is_cart", is_cart);
        requestParams.addParameter("goods_id", goods_id);
        requestParams.addParameter("num", num);
        execute(0, requestParams, httpResult);
    }

    public void GET_SJ_FEE_DETAIL_TOTAL(String fh_id, HttpResult httpResult) {
        // Request code is fixed at 0 whatever the caller wants. fh_id is the only caller-supplied
        // field.
        RequestParams requestParams = new RequestParams("http://www.mall.example/index.php/Api//Member/get_sj_fee_detail_total");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("fh_id", fh_id);
        execute(0, requestParams, httpResult);
    }

    public void GET_SJ_FEE_TOTAL(HttpResult httpResult) {
        // Sends only the stored userID, which is null if no login was stored when this instance
        // was built.
        RequestParams requestParams = new RequestParams("http://www.mall.example/index.php/Api/Member/get_sj_fee_total");
        requestParams.addParameter("user_id", userID);
        execute(0, requestParams, httpResult);
    }

    public void shopLBT(int oType, HttpResult httpResult) {
        // Carries no form fields. oType is only echoed back to the listener to identify the reply.
        RequestParams requestParams = new RequestParams("http://www.mall.example/index.php/Api/Index/g_index_lbt");
        execute(oType, requestParams, httpResult);
    }

    public void getPayments(int oType, HttpResult httpResult) {
        // No form fields; the caller's oType tags the reply, as in shopLBT.
        RequestParams requestParams = new RequestParams("http://www.mall.example/index.php/Api/Pay/payments");
        execute(oType, requestParams, httpResult);
    }

    public void createOrder(String commit_type, String money, String shop_id, String goods_name, String goods_num, String phone, int oType, HttpResult httpResult) {
        // Money, name, count and phone go out as the caller's strings with no checks here. The
        // reply is tagged with oType.
        RequestParams requestParams = new RequestParams("http://www.mall.example/index.php/Api/Pay/order_commit");
        requestParams.addParameter("commit_type", commit_type);
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("money", money);
        requestParams.addParameter("shop_id", shop_id);
        requestParams.addParameter("goods_name", goods_name);
        requestParams.addParameter("goods_num", goods_num);
        requestParams.addParameter("phone", phone);
        execute(oType, requestParams, httpResult);
    }

    public void QRCODE(HttpResult httpResult) {
        // Posts the same user_id field as qrcode(int, HttpResult) but always tags the reply with
        // code 0.
        RequestParams requestParams = new RequestParams("http://www.mall.example/index.php/Api//JftxUser3/qrcode");
        requestParams.addParameter("user_id", userID);
        execute(0, requestParams, httpResult);
    }


    public void loadJPTJData(int oType, HttpResult httpResult) {
        // No form fields; the reply is tagged with oType.
        RequestParams requestParams = new RequestParams("http://www.mall.example/index.php/Api/Index/g_index_jptj");
        execute(oType, requestParams, httpResult);
    }

    public void GET_INDEX_GOODS_LIST(int type, int oType, HttpResult httpResult) {
        // limit is fixed at 9, so callers cannot page or widen this list. type goes out as
        // goods_type.
        RequestParams requestParams = new RequestParams("http://www.mall.example/index.php/Api/Goods/get_index_goods_list");
        requestParams.addParameter("goods_type", type);
        requestParams.addParameter("limit", 9);
        execute(oType, requestParams, httpResult);
    }

    public void loadXPSSData(int oType, HttpResult httpResult) {
        // No form fields; the reply is tagged with oType.
        RequestParams requestParams = new RequestParams("http://www.mall.example/index.php/Api/Index/g_index_xpss");
        execute(oType, requestParams, httpResult);
    }

    /**
     * direct picks the endpoint. false commits the cart through commit_cart_order with the
     * caller's note. true commits a single item through commit_order with goods_id as id, num and
     * spec_key, and sends an empty user_note. Both branches send jfxy as recharge_balance and tag
     * the reply with code 1.
     */
    public void confirmOrder(boolean isFreePost, boolean direct, String id, String note, float jfxy, int isLimitOrder, String goods_id, String num, String spec_key, HttpResult httpResult) {
        if (!direct) {
            RequestParams requestParams = new RequestParams("http://www.mall.example/index.php/Api//Pub/commit_cart_order");
            requestParams.addParameter("user_id", userID);
            requestParams.addParameter("user_note", note);
            requestParams.addParameter("address_id", id);
            requestParams.addParameter("recharge_balance", jfxy);
            // is_free_post is inverted relative to the flag: isFreePost true sends "0" and false
            // sends "1". The same mapping appears in the direct branch, confirmOrderZHQ and
            // confirmOrderYhq.
            requestParams.addParameter("is_free_post", isFreePost ? "0" : "1");
            execute(1, requestParams, httpResult);
        } else {
            RequestParams requestParams = new RequestParams("http://www.mall.example/index.php/Api//Pub/commit_order");
            requestParams.addParameter("user_id", userID);
            requestParams.addParameter("user_note", "");
            requestParams.addParameter("id", goods_id);
            requestParams.addParameter("num", num);
            requestParams.addParameter("address_id", id);
            requestParams.addParameter("spec_key", spec_key);
            requestParams.addParameter("recharge_balance", jfxy);
            requestParams.addParameter("is_free_post", isFreePost ? "0" : "1");
            execute(1, requestParams, httpResult);
        }
    }

    public void confirmOrderZHQ(boolean isFreePost, boolean direct, String id, String note, float jfxy, int isLimitOrder, String goods_id, String num, String spec_key, HttpResult httpResult) {
        // Single-item commit to commit_dfye_order with code 1. It sends no recharge_balance,
        // always an empty user_note, and the same inverted is_free_post as confirmOrder.
        RequestParams requestParams = new RequestParams("http://www.mall.example/index.php/Api/Pub/commit_dfye_order");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("user_note", "");
        requestParams.addParameter("id", goods_id);
        requestParams.addParameter("num", num);
        requestParams.addParameter("address_id", id);
        requestParams.addParameter("spec_key", spec_key);
        requestParams.addParameter("is_free_post", isFreePost ? "0" : "1");
        execute(1, requestParams, httpResult);
    }

    public void loadRXSPData(int oType, HttpResult httpResult) {
        // No form fields; the reply is tagged with oType.
        RequestParams requestParams = new RequestParams("http://www.mall.example/index.php/Api/Index/g_index_rxsp");
        execute(oType, requestParams, httpResult);
    }

    public void loadCNXHData(int page, int oType, HttpResult httpResult) {
        // Logs the page number before the request is built. page is then sent as an int field.
        LogUtils.i("ss", page + "");
        RequestParams requestParams = new RequestParams("http://www.mall.example/index.php/Api/Index/page");
        requestParams.addParameter("page", page);
        execute(oType, requestParams, httpResult);
    }

    public void loadGoodList(int page, String goods_name, int oType, HttpResult httpResult) {
        // A search by goods_name, paged by page. The caller's oType tags the reply.
        RequestParams requestParams = new RequestParams("http://www.mall.example/index.php/Api/User1/search_goods");
        requestParams.addParameter("goods_name", goods_name);
        requestParams.addParameter("page", page);
        execute(oType, requestParams, httpResult);
    }

    public void spflList(int page, String id, HttpResult httpResult) {
        // Fixed code 0. Pages through results for the given category id.
        RequestParams requestParams = new RequestParams("http://www.mall.example/index.php/Api/User1/search_cate");
        requestParams.addParameter("id", id);
        requestParams.addParameter("page", page);
        execute(0, requestParams, httpResult);
    }

    public void loadZPRMLIst(int page, int oType, HttpResult httpResult) {
        // Paged list with page as its only field; oType tags the reply.
        RequestParams requestParams = new RequestParams("http://www.mall.example/index.php/Api/index/g_index_zptm");
        requestParams.addParameter("page", page);
        execute(oType, requestParams, httpResult);
    }

    public void loadRQSPLIst(int page, int goods_type, int oType, HttpResult httpResult) {
        // page and goods_type are both ints. GET_INDEX_GOODS_LIST sends goods_type to a different
        // path with a fixed limit.
        RequestParams requestParams = new RequestParams("http://www.mall.example/index.php/Api/Goods/get_goods_list");
        requestParams.addParameter("page", page);
        requestParams.addParameter("goods_type", goods_type);
        execute(oType, requestParams, httpResult);
    }

    public void loadCarListData(int isCoupon, HttpResult httpResult) {
        // isCoupon goes out unchanged as is_coupon. The same field is sent by jiesuan, buyNow,
        // addToShopCar and the cart order calls, so callers should pass the value consistently.
        RequestParams requestParams = new RequestParams("http://www.mall.example/index.php/Api/User2/cart_list");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("is_coupon", isCoupon);
        execute(0, requestParams, httpResult);
    }

    public void addShopCardData(String id, HttpResult httpResult) {
        // Raises the count of the cart line named by id. reduceShopCardData sends the same fields
        // to the decrement endpoint.
        RequestParams requestParams = new RequestParams("http://www.mall.example/index.php/Api/Pub/cart_inc_num");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("id", id);
        execute(0, requestParams, httpResult);
    }

    /**
     * When isAll is 1, the whole cart is selected or cleared: only is_all is sent, 2 when
     * isSelectd is true and 1 when it is false. Any other isAll sends the single line id with
     * is_select 1 or 0. For example, isAll 0 with isSelectd true sends id plus is_select 1.
     */
    public void goodsChoosed(String id, boolean isSelectd, boolean is_coupon, int isAll, HttpResult httpResult) {
        RequestParams requestParams = new RequestParams("http://www.mall.example/index.php/Api/Pub/cart_checked");
        requestParams.addParameter("user_id", userID);
        if (isAll == 1) {
            requestParams.addParameter("is_all", isSelectd ? 2 : 1);
        } else {
            requestParams.addParameter("id", id);
            requestParams.addParameter("is_select", isSelectd ? 1 : 0);
        }

        execute(0, requestParams, httpResult);
    }

    public void reduceShopCardData(String id, HttpResult httpResult) {
        // Counterpart of addShopCardData: same user_id and id fields, posted to cart_dec_num.
        RequestParams requestParams = new RequestParams("http://www.mall.example/index.php/Api/Pub/cart_dec_num");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("id", id);
        execute(0, requestParams, httpResult);
    }

    public void jiesuan(int is_coupon, String cartData, HttpResult httpResult) {
        // cartData is posted as a single string field named cart, so any structure must already be
        // serialized by the caller.
        RequestParams requestParams = new RequestParams("http://www.mall.example/index.php/Api//Pub/cart_submit");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("is_coupon", is_coupon);
        requestParams.addParameter("cart", cartData);
        execute(0, requestParams, httpResult);
    }

    public void deleteShopCardData(String cart_id, HttpResult httpResult) {
        // Removes the cart entry named by cart_id, sent as given, with request code 0.
        RequestParams requestParams = new RequestParams("http://www.mall.example/index.php/Api/User2/cart_del");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("cart_id", cart_id);
        execute(0, requestParams, httpResult);
    }

    public void loadGoodsInfo(String goodsId, HttpResult httpResult) {
        // Sends userID alongside goods_id. When no login was stored at construction, that field is
        // null.
        RequestParams requestParams = new RequestParams("http://www.mall.example/index.php/Api//Pub/goodsinfo");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("goods_id", goodsId);
        execute(0, requestParams, httpResult);
    }

    public void getRegion(String parent_id, HttpResult httpResult) {
        RequestParams requestParams = new RequestParams("http://www.mall.example/index.php/Api//Pub/get_region");
        // parent_id is added only when it is neither null nor empty. Otherwise the request goes
        // out with no form fields.
        if (!TextUtils.isEmpty(parent_id)) {
            requestParams.addParameter("parent_id", parent_id);
        }
        execute(0, requestParams, httpResult);
    }

    public void loadKeFu(HttpResult httpResult) {
        // No form fields; fixed code 0.
        RequestParams requestParams = new RequestParams("http://www.mall.example/index.php/Api/User1/kefu");
        execute(0, requestParams, httpResult);
    }

    public void buyNow(int isCoupon, String goodsId, String price, int num, String specKey, HttpResult httpResult) {
        RequestParams requestParams;
        // isCoupon 1 posts to now_pay and includes price. Any other value posts to goods_submit
        // without a price. Both branches send user_id, goods_id, num, is_coupon and spec_key, and
        // both reply with code 0.
        if (isCoupon == 1) {
            requestParams = new RequestParams("http://www.mall.example/index.php/Api//Pub/now_pay");
            requestParams.addParameter("user_id", userID);
            requestParams.addParameter("goods_id", goodsId);
            requestParams.addParameter("price", price);
            requestParams.addParameter("num", num);
            requestParams.addParameter("is_coupon", isCoupon);
            requestParams.addParameter("spec_key", specKey);
        } else {
            requestParams = new RequestParams("http://www.mall.example/index.php/Api//Pub/goods_submit");
            requestParams.addParameter("user_id", userID);
            requestParams.addParameter("goods_id", goodsId);
            requestParams.addParameter("num", num);
            requestParams.addParameter("is_coupon", isCoupon);
            requestParams.addParameter("spec_key", specKey);
        }
        execute(0, requestParams, httpResult);
    }

    public void goodsGG(String goodsId, HttpResult httpResult) {
        // Code 0. Pairs the stored userID with goods_id.
        RequestParams requestParams = new RequestParams("http://www.mall.example/index.php/Api//Pub/spec");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("goods_id", goodsId);
        execute(0, requestParams, httpResult);
    }

    public void addToShopCar(int isCoupon, String goods_id, double goodsPrice, int goods_num, String specKey, HttpResult httpResult) {
        // goodsPrice is a double and goes out as a number, whereas buyNow takes its price as a
        // String.
        RequestParams requestParams = new RequestParams("http://www.mall.example/index.php/Api//Pub/add_car");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("goods_id", goods_id);
        requestParams.addParameter("goods_price", goodsPrice);
        requestParams.addParameter("goods_num", goods_num);
        requestParams.addParameter("is_coupon", isCoupon);
        requestParams.addParameter("spec_key", specKey);
        execute(0, requestParams, httpResult);
    }

    public void cartSjPay(String order_id, int pay_code, HttpResult httpResult) {
        // pay_code is an int here but a String in businessPay. Both send it under the same field
        // name.
        RequestParams requestParams = new RequestParams("http://www.mall.example/index.php/Api//Pay/cart_sj_pay");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("order_id", order_id);
        requestParams.addParameter("pay_code", pay_code);
        execute(0, requestParams, httpResult);
    }

    public void shopInfoGoods(int page, String shop_id, HttpResult httpResult) {
        // shop_id plus page. There is no user_id, so the reply does not depend on login state at
        // this level.
        RequestParams requestParams = new RequestParams("http://www.mall.example/index.php/Api//Shop/shop_goods");
        requestParams.addParameter("shop_id", shop_id);
        requestParams.addParameter("page", page);
        execute(0, requestParams, httpResult);
    }

    public void sjpjlb(int page, String shop_id, int lblx, HttpResult httpResult) {
        // lblx is passed through as an int. sppjlb sends the same field name for goods instead of
        // shops.
        RequestParams requestParams = new RequestParams("http://www.mall.example/index.php/Api//User2/sjpjlb");
        requestParams.addParameter("page", page);
        requestParams.addParameter("shop_id", shop_id);
        requestParams.addParameter("lblx", lblx);
        execute(0, requestParams, httpResult);
    }

    public void sjpj(String shop_id, String count, List<OpenShopImageData> list, int msxf, int fwtd, HttpResult httpResult) {

        RequestParams requestParams = new RequestParams("http://www.mall.example/index.php/Api//Pub/shop_evaluate");
        // Reads user_id fresh from SPUtils instead of the cached userID, so a login stored after
        // this instance was built is picked up here.
        requestParams.addParameter("user_id", SPUtils.share().getString("user_id"));
        requestParams.addParameter("shop_id", shop_id);
        requestParams.addParameter("count", count);
        // Each list entry becomes a numbered field starting at 1, so three images give img1, img2
        // and img3. list must be non-null; an empty list adds no image fields.
        for (int i = 0; i < list.size(); i++) {
            requestParams.addParameter("img" + (i + 1), list.get(i).getImage_url());
        }
        requestParams.addParameter("msxf", msxf);
        requestParams.addParameter("fwtd", fwtd);
        execute(0, requestParams, httpResult);
    }

    public void cartSjPaySuccess(String total_amount, String out_trade_no, HttpResult httpResult) {
        // Reports a completed payment back with the amount and out_trade_no as strings. Request
        // code is 0.
        RequestParams requestParams = new RequestParams("http://www.mall.example/index.php/Api//Pay/cart_sj_pay_success");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("total_amount", total_amount);
        requestParams.addParameter("out_trade_no", out_trade_no);
        execute(0, requestParams, httpResult);
    }

    public void shopNearInfo(String city, int oType, HttpResult httpResult) {
        // Sends only city. nearShopLoadMore adds page and coordinates for the following pages.
        RequestParams requestParams = new RequestParams("http://www.mall.example/index.php/Api//near/near_index");
        requestParams.addParameter("city", city);
        execute(oType, requestParams, httpResult);
    }

    public void xfz_sub_list(int page, HttpResult httpResult) {
        // Fixed code 1, while most paged lists here use 0 or the caller's oType.
        RequestParams requestParams = new RequestParams("http://www.mall.example/index.php/Api/JftxUser3/xfz_sub_list");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("page", page);
        execute(1, requestParams, httpResult);
    }

    public void nearShopLoadMore(int page, String city, String lat, String log, int oType, HttpResult httpResult) {
        // lat and log are strings and go out exactly as the caller formatted them. page is an int.
        RequestParams requestParams = new RequestParams("http://www.mall.example/index.php/Api//near/near_more");
        requestParams.addParameter("page", page);
        requestParams.addParameter("city", city);
        requestParams.addParameter("lat", lat);
        requestParams.addParameter("log", log);
        execute(oType, requestParams, httpResult);
    }

    public void searchShopByName(int page, String name, int oType, HttpResult httpResult) {
        // The name argument goes out as shop_name. searchShopByIndustry pages by industry_id
        // instead.
        RequestParams requestParams = new RequestParams("http://www.mall.example/index.php/Api/User2/search_shop");
        requestParams.addParameter("shop_name", name);
        requestParams.addParameter("page", page);
        execute(oType, requestParams, httpResult);
    }

    public void searchShopByIndustry(int page, String id, int oType, HttpResult httpResult) {
        // id goes out as industry_id. The reply is tagged with oType.
        RequestParams requestParams = new RequestParams("http://www.mall.example//index.php/Api/JftxUser3/search_shop1");
        requestParams.addParameter("industry_id", id);
        requestParams.addParameter("page", page);
        execute(oType, requestParams, httpResult);
    }

    public void shopInfoLbt(String id, int oType, HttpResult httpResult) {
        // id goes out as shop_id. There is no user_id field.
        RequestParams requestParams = new RequestParams("http://www.mall.example/index.php/Api/User2/shopinfo_lbt");
        requestParams.addParameter("shop_id", id);
        execute(oType, requestParams, httpResult);
    }

    public void shopInfo(String shop_id, int oType, HttpResult httpResult) {
        // Sends both the stored userID and shop_id, unlike shopInfoLbt, which sends the shop id
        // alone.
        RequestParams requestParams = new RequestParams("http://www.mall.example/index.php/Api/JftxUser3/shopinfo");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("shop_id", shop_id);
        execute(oType, requestParams, httpResult);
    }

    public void register(String phone, String code, String tuijian, String password, String password_sure, int oType, HttpResult httpResult) {
        // Both password fields are sent as given as password1 and password2. Nothing here checks
        // that they match. tuijian is forwarded even when empty.
        RequestParams requestParams = new RequestParams("http://www.mall.example/index.php/Api/JftxUser3/reg");
        requestParams.addParameter("phone", phone);
        requestParams.addParameter("code", code);
        requestParams.addParameter("tuijian", tuijian);
        requestParams.addParameter("password1", password);
        requestParams.addParameter("password2", password_sure);
        execute(oType, requestParams, httpResult);
    }

    public void login(String name, String pwd, int oType, HttpResult httpResult) {
        // Nothing is written to SPUtils here. Storing the login flag and user_id that init reads
        // is left to whoever handles the reply. The reply's cookie becomes cookValue only on this
        // instance.
        RequestParams requestParams = new RequestParams("http://www.mall.example/index.php/Api/JftxUser3/login");
        requestParams.addParameter("phone", name);
        requestParams.addParameter("password", pwd);
        execute(oType, requestParams, httpResult);
    }

    public void getPhoneCode(String phone, String token, int oType, HttpResult httpResult) {
        RequestParams requestParams = new RequestParams("http://www.mall.example/index.php/Api//User1/send_sms_code");
        // phone must be all digits within long range, or Long.parseLong throws
        // NumberFormatException before any request is sent. For example, "13800000000" becomes a
        // long, while "+86..." throws.
        requestParams.addParameter("phone", Long.parseLong(phone));
        requestParams.addParameter("token", token);
        execute(oType, requestParams, httpResult);
    }

    public void getSmsToken(int oType, HttpResult httpResult) {
        // No form fields; the reply is tagged with oType.
        RequestParams requestParams = new RequestParams("http://www.mall.example/index.php/Api//User1/get_sms_token");
        execute(oType, requestParams, httpResult);
    }

    public void getOrderDetial(int oType, String order_id, HttpResult httpResult) {
        // Sends order_id with the stored userID. The caller-chosen oType comes first in the
        // parameter list.
        RequestParams requestParams = new RequestParams("http://www.mall.example/index.php/Api//Pub/order_detail");
        requestParams.addParameter("order_id", order_id);
        requestParams.addParameter("user_id", userID);
        execute(oType, requestParams, httpResult);
    }

    public void bingImageView(final ImageView imageView, final String url) {
        // Clears both the disk and the memory image caches on every call. Each bind therefore
        // downloads its image again, and every other cached image is dropped too.
        x.image().clearCacheFiles();
        x.image().clearMemCache();
        RequestParams params = new RequestParams(url);
        params.addHeader("Cookie", cookValue);
        params.addHeader("Content-Type", "application/json;charset=UTF-8");
        params.setUseCookie(false);
        // Binds by URL directly. When an image loads, the cookie store is copied into cookValue
        // the same way execute does, so later requests from this instance send that cookie.
        x.image().bind(imageView, url, new Callback.CommonCallback<Drawable>() {
            @Override
            public void onSuccess(Drawable result) {
                for (HttpCookie httpCookie : DbCookieStore.INSTANCE.getCookies()) {
                    String name = String.format(httpCookie.getName() + "=%s", httpCookie.getValue());
                    String domain = String.format(";domain=%s", httpCookie.getDomain());
                    String path = String.format(";path=%s", httpCookie.getPath());
                    cookValue = name + domain + path;
                }
                if (!TextUtils.isEmpty(cookValue)) {
                    LogUtils.a("cook", "cookie updated");
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    public void getCode(int oType, HttpResult httpResult) {
        // No form fields; the reply is tagged with oType.
        RequestParams requestParams = new RequestParams("http://www.mall.example/index.php/Api//JftxUser3/vertify");
        execute(oType, requestParams, httpResult);
    }

    public void appHome(int oType, HttpResult httpResult) {
        // Sends the stored userID only; oType tags the reply.
        RequestParams requestParams = new RequestParams("http://www.mall.example/index.php/Api/JftxUser3/app_index");
        requestParams.addParameter("user_id", userID);
        execute(oType, requestParams, httpResult);
    }

    public void getAccountBalance(HttpResult httpResult) {
        // utype and the request code are both fixed at 1, so callers cannot choose either.
        RequestParams requestParams = new RequestParams("http://www.mall.example/index.php/Api/JftxUser3/zyene");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("utype", 1);
        execute(1, requestParams, httpResult);
    }

    public void forgetPwd(String phone, String code, String pwd, String surePwd, int oType, HttpResult httpResult) {
        // No user_id is sent; the account is identified by phone and code. The two password fields
        // are not compared here.
        RequestParams requestParams = new RequestParams("http://www.mall.example/index.php/Api/JftxUser3/f_password");
        requestParams.addParameter("phone", phone);
        requestParams.addParameter("code", code);
        requestParams.addParameter("password1", pwd);
        requestParams.addParameter("password2", surePwd);
        execute(oType, requestParams, httpResult);
    }

    public void bankCardList(int oType, HttpResult httpResult) {
        // Sends the stored userID only; oType tags the reply.
        RequestParams requestParams = new RequestParams("http://www.mall.example/index.php/Api/JftxUser3/bank");
        requestParams.addParameter("user_id", userID);
        execute(oType, requestParams, httpResult);
    }

    public void addBankCard(String name, String phone, String cart_no, String bank, int oType, HttpResult httpResult) {
        // cart_no carries the card number argument, and bank goes out as bank_name.
        RequestParams requestParams = new RequestParams("http://www.mall.example/index.php/Api/JftxUser3/add_bank");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("name", name);
        requestParams.addParameter("phone", phone);
        requestParams.addParameter("cart_no", cart_no);
        requestParams.addParameter("bank_name", bank);
        execute(oType, requestParams, httpResult);
    }

    public void xiaoxi(int oType, HttpResult httpResult) {
        // No form fields; the reply is tagged with oType.
        RequestParams requestParams = new RequestParams("http://www.mall.example/index.php/Api/User1/xiao_xi");
        execute(oType, requestParams, httpResult);
    }

    public void xiaoXiInfo(String article_id, int oType, HttpResult httpResult) {
        // article_id is the only field, the same field helpCenterInfo uses.
        RequestParams requestParams = new RequestParams("http://www.mall.example/index.php/Api/User1/xiao_info");
        requestParams.addParameter("article_id", article_id);
        execute(oType, requestParams, httpResult);
    }

    /**
     * 帮助中心
     */
    public void helpCenter(int oType, HttpResult httpResult) {
        // No form fields; oType tags the reply.
        RequestParams requestParams = new RequestParams("http://www.mall.example/index.php/Api/JftxUser3/bang");
        execute(oType, requestParams, httpResult);
    }

    /**
     * 帮助中心详情
     */
    public void helpCenterInfo(String id, int oType, HttpResult httpResult) {
        // The id argument goes out as article_id.
        RequestParams requestParams = new RequestParams("http://www.mall.example/index.php/Api/JftxUser3/bang_info");
        requestParams.addParameter("article_id", id);
        execute(oType, requestParams, httpResult);
    }

    public void qrcode(int oType, HttpResult httpResult) {
        // Same field as QRCODE, but the reply code comes from the caller.
        RequestParams requestParams = new RequestParams("http://www.mall.example/index.php/Api/JftxUser3/qrcode");
        requestParams.addParameter("user_id", userID);
        execute(oType, requestParams, httpResult);
    }

    public void meInfo(int oType, HttpResult httpResult) {
        // Like sjpj, reads user_id fresh from SPUtils rather than using the userID snapshot.
        RequestParams requestParams = new RequestParams("http://www.mall.example/index.php/Api/JftxUser3/user_details");
        requestParams.addParameter("user_id", SPUtils.share().getString("user_id"));
        execute(oType, requestParams, httpResult);
    }

    public void upload_head(String headPic_path, int oType, HttpResult httpResult) {
        // A multipart upload. user_id and utype 1 go as parameters, and the file at headPic_path
        // goes as the body part attach with no explicit content type. File does not check that the
        // path exists when constructed.
        RequestParams requestParams = new RequestParams("http://www.mall.example/index.php/Api/JftxUser3/upload_head");
        requestParams.setMultipart(true);
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("utype", 1);
        requestParams.addBodyParameter("attach", new File(headPic_path), null);
        execute(oType, requestParams, httpResult);
    }

    public void meInfoUpdate(String name, String id, int oType, HttpResult httpResult) {
        // name goes out as real_name and id as idcode.
        RequestParams requestParams = new RequestParams("http://www.mall.example/index.php/Api/JftxUser3/user_details_upd");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("real_name", name);
        requestParams.addParameter("idcode", id);
        execute(oType, requestParams, httpResult);
    }

    public void fansNum(int oType, HttpResult httpResult) {
        // Sends the stored userID only; oType tags the reply.
        RequestParams requestParams = new RequestParams("http://www.mall.example/index.php/Api/JftxUser3/user_fans");
        requestParams.addParameter("user_id", userID);
        execute(oType, requestParams, httpResult);
    }

    public void fansList(String fen, int oType, HttpResult httpResult) {
        // fen is passed through as a string beside the stored userID.
        RequestParams requestParams = new RequestParams("http://www.mall.example/index.php/Api/JftxUser3/user_fans_fens");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("fen", fen);
        execute(oType, requestParams, httpResult);
    }

    public void fansInfo(String uid, String type, int oType, HttpResult httpResult) {
        // uid and type are both strings and go out unchanged.
        RequestParams requestParams = new RequestParams("http://www.mall.example/index.php/Api/JftxUser3/user_fans_info");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("uid", uid);
        requestParams.addParameter("type", type);
        execute(oType, requestParams, httpResult);
    }

    public void subform(int oType, HttpResult httpResult) {
        // No form fields; the reply is tagged with oType.
        RequestParams requestParams = new RequestParams("http://www.mall.example/index.php/Api/JftxUser3/subform");
        execute(oType, requestParams, httpResult);
    }

    public void subformPay(String phone, String money, int payCode, String leibie, String sjbd_id, String goods_name, String goods_num, HttpResult httpResult) {
        // leibie goes out as fu and sjbd_id as bd_id. payCode is an int, and the reply code is
        // fixed at 0.
        RequestParams requestParams = new RequestParams("http://www.mall.example/index.php/Api//Pay/sjbd");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("phone", phone);
        requestParams.addParameter("money", money);
        requestParams.addParameter("pay_code", payCode);
        requestParams.addParameter("fu", leibie);
        requestParams.addParameter("bd_id", sjbd_id);
        requestParams.addParameter("goods_name", goods_name);
        requestParams.addParameter("goods_num", goods_num);
        execute(0, requestParams, httpResult);
    }

    public void sjbdSuccess(String total_amount, String orderSn, HttpResult httpResult) {
        // orderSn is sent as out_trade_no, the same field the other payment-success calls use.
        RequestParams requestParams = new RequestParams("http://www.mall.example/index.php/Api/Pay/sjbd_success");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("total_amount", total_amount);
        requestParams.addParameter("out_trade_no", orderSn);
        execute(0, requestParams, httpResult);
    }

    public void yetx(int utype, int oType, HttpResult httpResult) {
        // utype is the caller's int; the reply is tagged with oType.
        RequestParams requestParams = new RequestParams("http://www.mall.example/index.php/Api/JftxUser3/yetx");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("utype", utype);
        execute(oType, requestParams, httpResult);
    }

    public void yetxSubmit(int utype, String bank_id, String tx_money, String type, int oType, HttpResult httpResult) {
        // tx_money and type are strings, while utype is an int. The bank_id names one of the cards
        // listed by bankCardList.
        RequestParams requestParams = new RequestParams("http://www.mall.example/index.php/Api/JftxUser3/tx");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("utype", utype);
        requestParams.addParameter("bank_id", bank_id);
        requestParams.addParameter("tx_money", tx_money);
        requestParams.addParameter("type", type);
        execute(oType, requestParams, httpResult);
    }

    public void txmx(int page, int utype, int oType, HttpResult httpResult) {
        // Paged list: utype and page are ints beside the stored userID.
        RequestParams requestParams = new RequestParams("http://www.mall.example/index.php/Api/User1/txmx");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("utype", utype);
        requestParams.addParameter("page", page);
        execute(oType, requestParams, httpResult);
    }

    public void yemx(int page, HttpResult httpResult) {
        // utype is fixed at 1 and the request code at 1, so only page varies.
        RequestParams requestParams = new RequestParams("http://www.mall.example/index.php/Api/JftxUser3/zhyemx");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("utype", 1);
        requestParams.addParameter("page", page);
        execute(1, requestParams, httpResult);
    }


    public void ljjl(int page, int type, int opType, HttpResult httpResult) {
        // The type argument goes out as utype, and the reply is tagged with opType.
        RequestParams requestParams = new RequestParams("http://www.mall.example/index.php/Api/JftxUser3/dfjf");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("utype", type);
        requestParams.addParameter("page", page);
        execute(opType, requestParams, httpResult);
    }

    public void jfzye(int utype, int dzjf, int zhye, int opType, HttpResult httpResult) {
        // Four ints go out as given: utype, dzjf, zhye and the reply code opType.
        RequestParams requestParams = new RequestParams("http://www.mall.example/index.php/Api/JftxUser3/jfzye");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("utype", utype);
        requestParams.addParameter("dzjf", dzjf);
        requestParams.addParameter("zhye", zhye);
        execute(opType, requestParams, httpResult);
    }

    public void yfjfList(int page, int type, int opType, HttpResult httpResult) {
        // Same field set as ljjl, posted to yfjfpage.
        RequestParams requestParams = new RequestParams("http://www.mall.example/index.php/Api/JftxUser3/yfjfpage");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("utype", type);
        requestParams.addParameter("page", page);
        execute(opType, requestParams, httpResult);
    }

    public void get_sj_fee(String id, HttpResult httpResult) {
        // Code 0; id is sent beside the stored userID.
        RequestParams requestParams = new RequestParams("http://www.mall.example/index.php/Api/Member/get_sj_fee");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("id", id);
        execute(0, requestParams, httpResult);
    }

    public void get_sj_fee_detail(String fh_id, String id, HttpResult httpResult) {
        // fh_id and id are both forwarded as strings. GET_SJ_FEE_DETAIL_TOTAL sends only fh_id.
        RequestParams requestParams = new RequestParams("http://www.mall.example/index.php/Api/Member/get_sj_fee_detail");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("fh_id", fh_id);
        requestParams.addParameter("id", id);
        execute(0, requestParams, httpResult);
    }

    public void upShop(String shopName, String province, String city, String district, String town,
                       String frsfzzm, String frsfzfm, String htz1, String htz2, String htz3,
                       String dpmt, String dn1, String dn2, String dn3, String dn4,
                       String licence, String powerOfAttorney, HttpResult httpResult) {
        // All seventeen string arguments go out under their own field names. powerOfAttorney
        // becomes power_of_attorney. The reply code is fixed at 0.
        RequestParams requestParams = new RequestParams("http://www.mall.example/index.php/Api/JftxUser3/up_shops");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("shop_name", shopName);
        requestParams.addParameter("province", province);
        requestParams.addParameter("city", city);
        requestParams.addParameter("district", district);
        requestParams.addParameter("town", town);
        requestParams.addParameter("frsfzzm", frsfzzm);
        requestParams.addParameter("frsfzfm", frsfzfm);
        requestParams.addParameter("htz1", htz1);
        requestParams.addParameter("htz2", htz2);
        requestParams.addParameter("htz3", htz3);
        requestParams.addParameter("dpmt", dpmt);
        requestParams.addParameter("dn1", dn1);
        requestParams.addParameter("dn2", dn2);
        requestParams.addParameter("dn3", dn3);
        requestParams.addParameter("dn4", dn4);
        requestParams.addParameter("power_of_attorney", powerOfAttorney);
        requestParams.addParameter("licence", licence);
        execute(0, requestParams, httpResult);
    }

    public void sjCenter(int oType, HttpResult httpResult) {
        // Sends the stored userID only; agentCenter posts the same field to to_d_index.
        RequestParams requestParams = new RequestParams("http://www.mall.example/index.php/Api/JftxUser3/to_s_index");
        requestParams.addParameter("user_id", userID);
        execute(oType, requestParams, httpResult);
    }

    public void agentCenter(int oType, HttpResult httpResult) {
        // Sends the stored userID only; oType tags the reply.
        RequestParams requestParams = new RequestParams("http://www.mall.example/index.php/Api/JftxUser3/to_d_index");
        requestParams.addParameter("user_id", userID);
        execute(oType, requestParams, httpResult);
    }

    public void qixia_shop(HttpResult httpResult) {
        // Code 0; the stored userID is the only field.
        RequestParams requestParams = new RequestParams("http://www.mall.example/index.php/Api/JftxUser3/qixia_shop");
        requestParams.addParameter("user_id", userID);
        execute(0, requestParams, httpResult);
    }

    public void qixiaShopList(int page, String city, String id, HttpResult httpResult) {
        // id goes out as dlqyid beside page and city. searchAgentShops sends a similar id as
        // dlqy_id.
        RequestParams requestParams = new RequestParams("http://www.mall.example/index.php/Api/JftxUser3/qu_qixia_shops");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("page", page);
        requestParams.addParameter("city", city);
        requestParams.addParameter("dlqyid", id);
        execute(0, requestParams, httpResult);
    }

    public void fhq(int type, int oType, HttpResult httpResult) {
        // The type argument goes out as utype.
        RequestParams requestParams = new RequestParams("http://www.mall.example/index.php/Api/JftxUser3/fhq");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("utype", type);
        execute(oType, requestParams, httpResult);
    }

    public void fhq_list(int utype, int oType, HttpResult httpResult) {
        // utype is the caller's int; oType tags the reply.
        RequestParams requestParams = new RequestParams("http://www.mall.example/index.php/Api/JftxUser3/fhq_list");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("utype", utype);
        execute(oType, requestParams, httpResult);
    }

    public void fhq_info(int utype, String id, int oType, HttpResult httpResult) {
        // Adds the record id to the utype and userID sent by fhq_list.
        RequestParams requestParams = new RequestParams("http://www.mall.example/index.php/Api/JftxUser3/fhq_info");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("utype", utype);
        requestParams.addParameter("id", id);
        execute(oType, requestParams, httpResult);
    }


    public void agentShou(int page, int oType, HttpResult httpResult) {
        // Paged by page. shopShou sends the same fields to shou_yi.
        RequestParams requestParams = new RequestParams("http://www.mall.example/index.php/Api/JftxUser3/d_shou");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("page", page);
        execute(oType, requestParams, httpResult);
    }

    public void shopShou(int page, int oType, HttpResult httpResult) {
        // Sends the stored userID and page; oType tags the reply.
        RequestParams requestParams = new RequestParams("http://www.mall.example/index.php/Api/JftxUser3/shou_yi");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("page", page);
        execute(oType, requestParams, httpResult);
    }

    public void changeLoginPwd(String oldPwd, String newPwd, String surePwd, int oType, HttpResult httpResult) {
        // oldPwd goes out as password, and newPwd and surePwd as password_new1 and password_new2.
        // Nothing here checks that the last two match.
        RequestParams requestParams = new RequestParams("http://www.mall.example/index.php/Api/JftxUser3/password_upd");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("password", oldPwd);
        requestParams.addParameter("password_new1", newPwd);
        requestParams.addParameter("password_new2", surePwd);
        execute(oType, requestParams, httpResult);
    }

    public void upVipSuccess(String total_amount, String orderSn, HttpResult httpResult) {
        // total_amount and orderSn go out as out_trade_no with code 0, as in the other success
        // reports.
        RequestParams requestParams = new RequestParams("http://www.mall.example//index.php/Api/Pay/up_success");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("total_amount", total_amount);
        requestParams.addParameter("out_trade_no", orderSn);
        execute(0, requestParams, httpResult);
    }

    public void grzxIndex(HttpResult httpResult) {
        // Code 0; the stored userID is the only field.
        RequestParams requestParams = new RequestParams("http://www.mall.example/index.php/Api/Personal/grzx_index");
        requestParams.addParameter("user_id", userID);
        execute(0, requestParams, httpResult);
    }

    public void buyVip(int type, int oType, HttpResult httpResult) {
        // The type argument goes out as utype.
        RequestParams requestParams = new RequestParams("http://www.mall.example//index.php/Api/Pay/up_member");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("utype", type);
        execute(oType, requestParams, httpResult);
    }

    //修改支付密码
    public void setPayPwd(String oldPwd, String newPwd, int oType, HttpResult httpResult) {
        // oldPwd goes out as pay_password1 and newPwd as pay_password2. No separate old-password
        // field is sent.
        RequestParams requestParams = new RequestParams("http://www.mall.example/index.php/Api/JftxUser3/pay_password");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("pay_password1", oldPwd);
        requestParams.addParameter("pay_password2", newPwd);
        execute(oType, requestParams, httpResult);
    }

    public void searchAgentShops(String name, String id, HttpResult httpResult) {
        // id goes out as dlqy_id and name as name. The reply code is fixed at 1.
        RequestParams requestParams = new RequestParams("http://www.mall.example/index.php/Api/JftxUser3/qixia_search");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("dlqy_id", id);
        requestParams.addParameter("name", name);
        execute(1, requestParams, httpResult);
    }


    /**
     * 获取商家统计信息
     */
    public void subformShop(HttpResult httpResult) {
        // Fixed code 1; the stored userID is the only field.
        RequestParams requestParams = new RequestParams("http://www.mall.example/index.php/Api/JftxUser3/subform_total");
        requestParams.addParameter("user_id", userID);
        execute(1, requestParams, httpResult);
    }

    //收藏商品
    public void collectProduct(String goods_id, HttpResult httpResult) {
        // Fixed code 1. collectProductCancel sends the same two fields to qxspsc to undo this.
        RequestParams requestParams = new RequestParams("http://www.mall.example/index.php/Api/User1/sc_goods");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("goods_id", goods_id);
        execute(1, requestParams, httpResult);
    }

    //取消收藏商品
    public void collectProductCancel(String goods_id, HttpResult httpResult) {
        // Mirrors collectProduct with the same user_id and goods_id fields.
        RequestParams requestParams = new RequestParams("http://www.mall.example/index.php/Api/User2/qxspsc");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("goods_id", goods_id);
        execute(1, requestParams, httpResult);
    }

    public void getGoodsType(HttpResult httpResult) {
        // No form fields; fixed code 1.
        RequestParams requestParams = new RequestParams("http://www.mall.example/index.php/Api/Index/goods_type");
        execute(1, requestParams, httpResult);
    }

    public void wantPayShop(String type, String money, String shop_id, String payCode, HttpResult httpResult) {
        // utype is fixed at 1, and payCode is a String here. type is the caller's string, unlike
        // smmd, which fixes type at 1.
        RequestParams requestParams = new RequestParams("http://www.mall.example/index.php/Api/JftxUser3/wymd");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("utype", 1);
        requestParams.addParameter("money", money);
        requestParams.addParameter("shop_id", shop_id);
        requestParams.addParameter("pay_code", payCode);
        requestParams.addParameter("type", type);
        execute(1, requestParams, httpResult);
    }

    public void getTodayRebate(int page, HttpResult httpResult) {
        // Paged by page with the stored userID; code 1.
        RequestParams requestParams = new RequestParams("http://www.mall.example/index.php/Api/JftxUser3/day_shou");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("page", page);
        execute(1, requestParams, httpResult);
    }

    public void getAgentShopList(int page, String id, HttpResult httpResult) {
        // The id argument, not the stored userID, goes out as user_id, so this can page another
        // account's shop list.
        RequestParams requestParams = new RequestParams("http://www.mall.example/index.php/Api/JftxUser3/qxsjlb");
        requestParams.addParameter("user_id", id);
        requestParams.addParameter("page", page);
        execute(1, requestParams, httpResult);
    }

    public void getAgentShopDetail(String id, HttpResult httpResult) {
        // Like getAgentShopList, the user_id field carries the id argument.
        RequestParams requestParams = new RequestParams("http://www.mall.example/index.php/Api/JftxUser3/qisjmx");
        requestParams.addParameter("user_id", id);
        execute(1, requestParams, httpResult);
    }

    public void isSetPayPwd(HttpResult httpResult) {
        // Fixed code 1; the stored userID is the only field.
        RequestParams requestParams = new RequestParams("http://www.mall.example/index.php/Api/JftxUser3/pdzfmm");
        requestParams.addParameter("user_id", userID);
        execute(1, requestParams, httpResult);
    }

    /**
     * 验证支付密码
     */
    public void verifyPayPwd(String oldPayPwd, HttpResult httpResult) {
        // Sends the entered password as pay_password beside the stored userID; code 1.
        RequestParams requestParams = new RequestParams("http://www.mall.example/index.php/Api/JftxUser3/yz_pwd");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("pay_password", oldPayPwd);
        execute(1, requestParams, httpResult);
    }

    /**
     * 找回支付密码
     */
    public void findPayPwd(String phone, String code, String password, String repeatPwd, int oType, HttpResult httpResult) {
        // No user_id is sent; the account is identified by phone and code. The two passwords go
        // out as pay_password1 and pay_password2.
        RequestParams requestParams = new RequestParams("http://www.mall.example/index.php/Api/JftxUser3/find_password");
        requestParams.addParameter("pay_password1", password);
        requestParams.addParameter("pay_password2", repeatPwd);
        requestParams.addParameter("code", code);
        requestParams.addParameter("phone", phone);
        execute(oType, requestParams, httpResult);
    }

    public void isIdentityVerify(HttpResult httpResult) {
        // Fixed code 1; the stored userID is the only field.
        RequestParams requestParams = new RequestParams("http://www.mall.example/index.php/Api/JftxUser3/pdsmrz");
        requestParams.addParameter("user_id", userID);
        execute(1, requestParams, httpResult);
    }

    public void getShopList(String id, HttpResult httpResult) {
        // id is added only when it is neither null nor empty. Otherwise just user_id is sent.
        RequestParams requestParams = new RequestParams("http://www.mall.example/index.php/Api/Member/get_sale_recommend_shop");
        requestParams.addParameter("user_id", userID);
        if (!TextUtils.isEmpty(id)) {
            requestParams.addParameter("id", id);
        }
        execute(1, requestParams, httpResult);
    }

    /**
     * 每月返利
     */
    public void getMonthRebate(int page, HttpResult httpResult) {
        // Paged by page with the stored userID; code 1.
        RequestParams requestParams = new RequestParams("http://www.mall.example/index.php/Api/JftxUser3/bysy");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("page", page);
        execute(1, requestParams, httpResult);
    }

    /**
     * 消费账户充值
     */
    public void xfcz(String amount, String chongztype, HttpResult httpResult) {
        // amount goes out as chongzmoney and chongztype as cztype. The reply code is fixed at 1.
        RequestParams requestParams = new RequestParams("http://www.mall.example/index.php/Api//Pay/pay");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("chongzmoney", amount);
        requestParams.addParameter("cztype", chongztype);
        execute(1, requestParams, httpResult);
    }

    /**
     * 消费账户充值成功
     */
    public void xfczSuccess(String amount, String tradeNo, HttpResult httpResult) {
        // amount goes out as total_amount and tradeNo as out_trade_no.
        RequestParams requestParams = new RequestParams("http://www.mall.example/index.php/Api/Pay/pay_success");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("total_amount", amount);
        requestParams.addParameter("out_trade_no", tradeNo);
        execute(1, requestParams, httpResult);
    }

    public void wymd(String shop, String money, String payCode, String bdNo, String name, String amount, HttpResult httpResult) {
        // utype is fixed at 1. bdNo goes out as bd_id, name as goods_name and amount as goods_num.
        RequestParams requestParams = new RequestParams("http://www.mall.example/index.php/Api/Pay/wymd");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("utype", 1);
        requestParams.addParameter("shop_id", shop);
        requestParams.addParameter("money", money);
        requestParams.addParameter("pay_code", payCode);
        requestParams.addParameter("bd_id", bdNo);
        requestParams.addParameter("goods_name", name);
        requestParams.addParameter("goods_num", amount);
        execute(1, requestParams, httpResult);
    }

    public void smmd(String shop, String money, String payCode, String bdNo, String name, String amount, HttpResult httpResult) {
        // Same endpoint and fields as wymd, plus type fixed at 1.
        RequestParams requestParams = new RequestParams("http://www.mall.example/index.php/Api/Pay/wymd");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("utype", 1);
        requestParams.addParameter("shop_id", shop);
        requestParams.addParameter("money", money);
        requestParams.addParameter("type", 1);
        requestParams.addParameter("pay_code", payCode);
        requestParams.addParameter("bd_id", bdNo);
        requestParams.addParameter("goods_name", name);
        requestParams.addParameter("goods_num", amount);
        execute(1, requestParams, httpResult);
    }

    public void wymdSuccess(String total_amount, String tradeNo, HttpResult httpResult) {
        // tradeNo goes out as out_trade_no; the reply code is fixed at 1.
        RequestParams requestParams = new RequestParams("http://www.mall.example/index.php/Api/Pay/wymd_success");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("total_amount", total_amount);
        requestParams.addParameter("out_trade_no", tradeNo);
        execute(1, requestParams, httpResult);
    }

    /**
     * 获得用户的收货地址
     */
    public void addressList(HttpResult httpResult) {
        // Fixed code 1; the stored userID is the only field.
        RequestParams requestParams = new RequestParams("http://www.mall.example/index.php/Api/User1/address");
        requestParams.addParameter("user_id", userID);
        execute(1, requestParams, httpResult);
    }

    public void addressAdd(String provinceId, String cityId, String districtId, String mobile, String provinceName, String cityName,
                           String districtName, String address, String label, String isDefault, String consignee,
                           HttpResult httpResult) {
        // The province, city and district ids go out under those field names. isDefault is a
        // string sent as is_default. The reply code is 0, while addressList uses 1.
        RequestParams requestParams = new RequestParams("http://www.mall.example/index.php/Api/User1/address_add");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("consignee", consignee);
        requestParams.addParameter("mobile", mobile);
        requestParams.addParameter("province", provinceId);
        requestParams.addParameter("city", cityId);
        requestParams.addParameter("district", districtId);
        requestParams.addParameter("address", address);
        requestParams.addParameter("label", label);
        requestParams.addParameter("is_default", isDefault);

        execute(0, requestParams, httpResult);
    }

    public void addressDel(String address_id, HttpResult httpResult) {
        // Only address_id is sent; there is no user_id.
        RequestParams requestParams = new RequestParams("http://www.mall.example/index.php/Api/User1/address_del");
        requestParams.addParameter("address_id", address_id);
        execute(0, requestParams, httpResult);
    }

    public void addressEditInfo(String address_id, HttpResult httpResult) {
        // Fetches one address by address_id alone, with code 0.
        RequestParams requestParams = new RequestParams("http://www.mall.example/index.php/Api/User1/address_edit");
        requestParams.addParameter("address_id", address_id);
        execute(0, requestParams, httpResult);
    }

    public void addressUpdate(String provinceId, String cityId, String districtId, String addressId, String mobile,
                              String provinceName, String cityName, String districtName, String address, String label, String isDefault,
                              String consignee, HttpResult httpResult) {
        // The same fields as addressAdd plus address_id. The ids again go out as province, city
        // and district.
        RequestParams requestParams = new RequestParams("http://www.mall.example/index.php/Api/User1/address_update");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("address_id", addressId);
        requestParams.addParameter("mobile", mobile);
        requestParams.addParameter("province", provinceId);
        requestParams.addParameter("city", cityId);
        requestParams.addParameter("district", districtId);
        requestParams.addParameter("address", address);
        requestParams.addParameter("label", label);
        requestParams.addParameter("is_default", isDefault);
        requestParams.addParameter("consignee", consignee);
        execute(0, requestParams, httpResult);
    }

    /**
     * An overload posting to the same commit_cart_order endpoint as the boolean confirmOrder, but
     * with a different field set. It sends is_coupon; kyye, zj and sjj as floats; num, price and
     * goods_id; spec_key and spec_key_name. It sends no is_free_post or recharge_balance.
     */
    public void confirmOrder(int isCoupon, String note, String addressId, float kyye, float zj, float sjj, String num, String price,
                             String goodsId, String specKey, String specKeyName, HttpResult httpResult) {
        RequestParams requestParams = new RequestParams("http://www.mall.example/index.php/Api//Pub/commit_cart_order");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("user_note", note);
        requestParams.addParameter("is_coupon", isCoupon);
        requestParams.addParameter("address_id", addressId);

        requestParams.addParameter("kyye", kyye);
        requestParams.addParameter("zj", zj);
        requestParams.addParameter("sjj", sjj);

        requestParams.addParameter("num", num);
        requestParams.addParameter("price", price);

        requestParams.addParameter("goods_id", goodsId);

        requestParams.addParameter("spec_key", specKey);
        requestParams.addParameter("spec_key_name", specKeyName);
        execute(1, requestParams, httpResult);
    }

    public void confirmOrderYhq(boolean isFreePost, String note, String address_id, String num, String id, String specKey, HttpResult httpResult) {
        // Coupon-order commit with code 1. It uses the same inverted is_free_post mapping as
        // confirmOrder.
        RequestParams requestParams = new RequestParams("http://www.mall.example/index.php/Api//Pub/commit_coupon_order");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("id", id);
        requestParams.addParameter("address_id", address_id);
        requestParams.addParameter("num", num);
        requestParams.addParameter("spec_key", specKey);
        requestParams.addParameter("user_note", note);
        requestParams.addParameter("is_free_post", isFreePost ? "0" : "1");
        execute(1, requestParams, httpResult);
    }

    public void businessPay(boolean isOk, String order_id, String pay_code, HttpResult httpResult) {
        RequestParams requestParams;
        // pay_code must be non-null, since equals is called on it. Only pay_code "1" together with
        // isOk true posts to shop_alipay. Every other pair, such as "2" with true or "1" with
        // false, posts to now_sj_pay, and both send the same three fields.
        if (pay_code.equals("1") && isOk) {
            requestParams = new RequestParams("http://www.mall.example/index.php/Api//Pay/shop_alipay");
        } else {
            requestParams = new RequestParams("http://www.mall.example/index.php/Api//Pay/now_sj_pay");
        }
        requestParams.addParameter("pay_code", pay_code);
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("order_id", order_id);
        execute(1, requestParams, httpResult);
    }

    public void polymerization(String order_id, String payment_id, HttpResult httpResult) {
        // Sends order_id and payment_id only, with no user_id.
        RequestParams requestParams = new RequestParams("http://www.mall.example/index.php/Api//Payments/commit_order_pay");
        requestParams.addParameter("order_id", order_id);
        requestParams.addParameter("payment_id", payment_id);
        execute(1, requestParams, httpResult);
    }

    public void storePaySuccess(String total_amount, String out_trade_no, HttpResult httpResult) {
        // Reports the amount and trade number back with code 1.
        RequestParams requestParams = new RequestParams("http://www.mall.example/index.php/Api//Pay/now_sj_pay_success");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("total_amount", total_amount);
        requestParams.addParameter("out_trade_no", out_trade_no);
        execute(1, requestParams, httpResult);
    }

    //我收藏的商品列表
    public void favoriteGoods(HttpResult httpResult) {
        // Code 0; the stored userID is the only field.
        RequestParams params = new RequestParams("http://www.mall.example/index.php/Api/User1/favorites_goods");
        params.addParameter("user_id", userID);
        execute(0, params, httpResult);
    }

    //我收藏的店铺
    public void favorateStore(HttpResult httpResult) {
        // Same shape as favoriteGoods, posted to favorites_sj.
        RequestParams params = new RequestParams("http://www.mall.example/index.php/Api/User1/favorites_sj");
        params.addParameter("user_id", userID);
        execute(0, params, httpResult);
    }


    public void shopUploadImg(String key, String path, HttpResult httpResult) {

        // key serves twice: as the value of case, and as the multipart field name the file is
        // attached under. Callers must pass the field name they want the file stored as.
        RequestParams params = new RequestParams("http://www.mall.example/index.php/Api/User1/upload_shop");
        params.setMultipart(true);
        params.addParameter("case", key);
        params.addBodyParameter(key, new File(path), null);
        execute(0, params, httpResult);
    }

    public void upShops(String shop_name, String tel, String people, String address, String business, String industry, String jwDu, HttpResult httpResult) {
        // Reads user_id fresh from SPUtils. tel goes out as phone and jwDu as j_w_du.
        RequestParams params = new RequestParams("http://www.mall.example/index.php/Api/JftxUser3/up_s_shops");
        params.addParameter("user_id", SPUtils.share().getString("user_id"));
        params.addParameter("shop_name", shop_name);
        params.addParameter("phone", tel);
        params.addParameter("people", people);
        params.addParameter("address", address);
        params.addParameter("business", business);
        params.addParameter("industry", industry);
        params.addParameter("j_w_du", jwDu);
        execute(0, params, httpResult);

    }

    public void uploadShops2(String path, HttpResult httpResult) {
        // A multipart upload: user_id as a body part, and the file at path as images with no
        // explicit content type.
        RequestParams params = new RequestParams("http://www.mall.example/index.php/Api/User1/upload_shops");
        params.setMultipart(true);
        params.addBodyParameter("user_id", userID);
        params.addBodyParameter("images", new File(path), null);
        execute(0, params, httpResult);
    }

    public void uploadShopsUpdate(String path, String id, HttpResult httpResult) {
        // Like uploadShops2, plus an id body part naming the record being replaced.
        RequestParams params = new RequestParams("http://www.mall.example/index.php/Api/User1/upload_shops_update");
        params.setMultipart(true);
        params.addBodyParameter("user_id", userID);
        params.addBodyParameter("id", id);
        params.addBodyParameter("images", new File(path), null);
        execute(0, params, httpResult);
    }

    public void myShopInfo(HttpResult httpResult) {
        // Sends user_id through addBodyParameter with no multipart flag.
        RequestParams params = new RequestParams("http://www.mall.example/index.php/Api/User1/up_up_shops");
        params.addBodyParameter("user_id", userID);
        execute(0, params, httpResult);
    }

    public void getUserInfo(String phone, HttpResult httpResult) {
        // Tags the reply with code 100, the only use of that code here, so a shared listener can
        // tell it apart from the 0 and 1 requests. phone goes out as mobile.
        RequestParams params = new RequestParams("http://www.mall.example/index.php/Api/Pub/get_member_info");
        params.addParameter("mobile", phone);
        execute(100, params, httpResult);
    }

    //会员报单配置
    public void bdbl(HttpResult httpResult) {
        // No form fields; code 0.
        RequestParams params = new RequestParams("http://www.mall.example/index.php/Api/Pay/bdbl");
        execute(0, params, httpResult);
    }

    public void payConfig(HttpResult httpResult) {
        // Code 0; the stored userID is the only field.
        RequestParams params = new RequestParams("http://www.mall.example/index.php/Api//Pay/pay_config");
        params.addParameter("user_id", userID);
        execute(0, params, httpResult);
    }

    public void getShopInfo(String userId, HttpResult httpResult) {
        // The userId argument, not the stored userID, goes out as user_id.
        RequestParams params = new RequestParams("http://www.mall.example/index.php/Api//Pub/get_member_shopinfo");
        params.addParameter("user_id", userId);
        execute(0, params, httpResult);
    }

    public void getYEAndXfj(HttpResult httpResult) {
        // Code 0; the stored userID is the only field.
        RequestParams params = new RequestParams("http://www.mall.example/index.php/Api//Pay/get_member_ye");
        params.addParameter("user_id", userID);
        execute(0, params, httpResult);
    }

    public void syIndex(HttpResult httpResult) {
        // Code 0; sends the stored userID only.
        RequestParams params = new RequestParams("http://www.mall.example/index.php/Api/Shouye/sy_index");
        params.addParameter("user_id", userID);
        execute(0, params, httpResult);
    }

    public void cityOFCountry(HttpResult httpResult) {
        // No form fields; code 0.
        RequestParams params = new RequestParams("http://www.mall.example/index.php/Api/Pub/shi");
        execute(0, params, httpResult);
    }

    public void feedback(String name, String content, HttpResult httpResult) {
        // name goes out as phone and content as note.
        RequestParams params = new RequestParams("http://www.mall.example/index.php/Api//Personal/grzx_lyfk");
        params.addParameter("user_id", userID);
        params.addParameter("phone", name);
        params.addParameter("note", content);
        execute(0, params, httpResult);
    }

    public void orderList(int type, HttpResult httpResult) {
        // type is an int sent as type beside the stored userID.
        RequestParams params = new RequestParams("http://www.mall.example/index.php/Api//Pub/order");
        params.addParameter("user_id", userID);
        params.addParameter("type", type);
        execute(0, params, httpResult);
    }

    public void cancelOrder(String id, HttpResult httpResult) {
        // Sends order_id with the stored userID; code 0.
        RequestParams params = new RequestParams("http://www.mall.example/index.php/Api//Pub/remove_order");
        params.addParameter("order_id", id);
        params.addParameter("user_id", userID);

        execute(0, params, httpResult);
    }


    public void confirmShouHuo(String id, HttpResult httpResult) {
        // Same two fields as cancelOrder, posted to confirm_order.
        RequestParams params = new RequestParams("http://www.mall.example/index.php/Api//Pub/confirm_order");
        params.addParameter("order_id", id);
        params.addParameter("user_id", userID);
        execute(0, params, httpResult);
    }

    public void tuiHuoSubmit(String order_id, String order_content, String order_imgs, HttpResult httpResult) {
        // order_content goes out as reason, and order_imgs as one string field imgs, so several
        // images must be joined by the caller.
        RequestParams params = new RequestParams("http://www.mall.example/index.php/Api//Pub/return_order_sub");
        params.addParameter("order_id", order_id);
        params.addParameter("user_id", userID);
        params.addParameter("reason", order_content);
        params.addParameter("imgs", order_imgs);
        execute(0, params, httpResult);
    }

    public void uploadImgs(String case_imgs, String path, HttpResult httpResult) {
        // Same endpoint as shopUploadImg but with a leading double slash in the path. case_imgs is
        // again both the file's field name and the value of case.
        RequestParams params = new RequestParams("http://www.mall.example/index.php/Api//User1/upload_shop");
        params.setMultipart(true);
        params.addBodyParameter(case_imgs, new File(path), null);
        params.addBodyParameter("case", case_imgs);
        execute(0, params, httpResult);
    }

    /**
     * 评论
     */
    public void evaluate(String order_id, List<OpenShopImageData> imgsStr, int msxf, int fwtd, int spzl, String content, HttpResult httpResult) {
        // user_id and order_id go in as body parameters and the rest as plain parameters. msxf
        // becomes service_rank, fwtd deliver_rank and spzl goods_rank.
        RequestParams params = new RequestParams("http://www.mall.example/index.php/Api//Pub/evaluate");
        params.addBodyParameter("user_id", userID);
        params.addBodyParameter("order_id", order_id);

        // Images are numbered from 1 as in sjpj: two entries give img1 and img2. imgsStr must be
        // non-null.
        for (int i = 0; i < imgsStr.size(); i++) {
            params.addParameter("img" + (i + 1), imgsStr.get(i).getImage_url());
        }
        params.addParameter("service_rank", msxf);
        params.addParameter("deliver_rank", fwtd);
        params.addParameter("goods_rank", spzl);
        params.addParameter("content", content);
        execute(0, params, httpResult);
    }


    /**
     * 获取商品的评论列表
     *
     * @param id :商品的id
     */
    public void sppjlb(int page, String id, int leixing, HttpResult httpResult) {
        // leixing goes out as lblx and id as goods_id, beside page and the stored userID.
        RequestParams params = new RequestParams("http://www.mall.example/index.php/Api//Pub/evaluate_list");
        params.addParameter("user_id", userID);
        params.addParameter("page", page);
        params.addParameter("goods_id", id);
        params.addParameter("lblx", leixing);
        execute(0, params, httpResult);
    }

    public void appIndex(HttpResult httpResult) {
        // No form fields; code 0.
        RequestParams params = new RequestParams("http://www.mall.example/index.php/Api//Pub/app_index");
        execute(0, params, httpResult);
    }

    public void cartBuy(int isCoupon, String address_id, String note, float kyye, float zj, float sjj, HttpResult httpResult) {
        // kyye, zj and sjj are floats sent as numbers, with the same field names as the second
        // confirmOrder overload.
        RequestParams params = new RequestParams("http://www.mall.example/index.php/Api//Pub/cart_buy");
        params.addParameter("user_id", userID);
        params.addParameter("address_id", address_id);
        params.addParameter("user_note", note);
        params.addParameter("kyye", kyye);
        params.addParameter("zj", zj);
        params.addParameter("sjj", sjj);
        params.addParameter("is_coupon", isCoupon);
        execute(0, params, httpResult);
    }

    public void bd_sub_list(boolean isFromShop, String order_id, int type, HttpResult httpResult) {
        RequestParams params;
        // isFromShop true posts to get_buyer_bd_list and false to get_seller_bd_list. Both send
        // user_id and order_status. order_id is added only when it is neither null nor empty.
        if (isFromShop) {
            params = new RequestParams("http://www.mall.example/index.php/Api/Pub/get_buyer_bd_list");
        } else {
            params = new RequestParams("http://www.mall.example/index.php/Api/Pub/get_seller_bd_list");
        }

        params.addParameter("user_id", userID);
        params.addParameter("order_status", type);
        if (!TextUtils.isEmpty(order_id)) {
            params.addParameter("order_id", order_id);
        }
        execute(1, params, httpResult);
    }

    public void sj_sub_list(int page, HttpResult httpResult) {
        // Paged by page; the reply code is fixed at 1.
        RequestParams params = new RequestParams("http://www.mall.example/index.php/Api/JftxUser3/sj_sub_list");
        params.addParameter("user_id", userID);
        params.addParameter("page", page);
        execute(1, params, httpResult);
    }

    public void dlqy(HttpResult httpResult) {
        // Code 0; the stored userID is the only field.
        RequestParams params = new RequestParams("http://www.mall.example/index.php/Api//JftxUser3/dlqy");
        params.addParameter("user_id", userID);
        execute(0, params, httpResult);
    }

    public void sProvince(HttpResult httpResult) {
        // Top of a region chain: sCity, sCounty and sTown each send the id picked at the previous
        // level as id. This call sends no fields.
        RequestParams params = new RequestParams("http://www.mall.example/index.php/Api//Pub/ssx_sh");
        execute(1, params, httpResult);
    }


    public void sCity(String province, HttpResult httpResult) {
        // The chosen province id goes out as id; code 1.
        RequestParams params = new RequestParams("http://www.mall.example/index.php/Api//Pub/ssx_s");
        params.addParameter("id", province);
        execute(1, params, httpResult);
    }

    public void sCounty(String city, HttpResult httpResult) {
        // The chosen city id goes out as id; code 1.
        RequestParams params = new RequestParams("http://www.mall.example/index.php/Api//Pub/ssx_x");
        params.addParameter("id", city);
        execute(1, params, httpResult);
    }

    public void sTown(String county, HttpResult httpResult) {
        // The chosen county id goes out as id; code 1.
        RequestParams params = new RequestParams("http://www.mall.example/index.php/Api//Pub/ssx_z");
        params.addParameter("id", county);
        execute(1, params, httpResult);
    }

    public void zhye(HttpResult httpResult) {
        // Code 1; the stored userID is the only field.
        RequestParams params = new RequestParams("http://www.mall.example/index.php/Api//Index/zhyeny");
        params.addParameter("user_id", userID);
        execute(1, params, httpResult);
    }

    //获取支付方式 微信还是支付宝
    public void words(HttpResult httpResult) {
        // No form fields; code 1.
        RequestParams params = new RequestParams("http://www.mall.example/index.php/Api//Pub/zffs_wzzs");
        execute(1, params, httpResult);
    }

    public void get_shop_info(HttpResult httpResult) {
        // Code 1; sends the stored userID only.
        RequestParams params = new RequestParams("http://www.mall.example/index.php/Api//JftxUser3/get_shop_info");
        params.addParameter("user_id", userID);
        execute(1, params, httpResult);
    }
}
