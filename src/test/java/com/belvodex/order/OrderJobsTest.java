/*
 * Robolectric tests of user 1's order screens: the status tabs, order detail, cancel, delivery
 * tracking, confirm receipt, return, goods review, and the server rules behind each step. Tests
 * add orders by copying seed order 3 with a new id and status, open OrderActivity on a tab, find
 * the order's row by order_sn, press its buttons, and check toasts, dialogs, the next activity and
 * the server row. host and list hold the screen opened last by row(), and position() reads that
 * list, so row() must run first. order, field and dialogShowing are also used by AddressJobsTest.
 */
package com.belvodex.order;

import static com.belvodex.TestSupport.awaitToast;
import static com.belvodex.TestSupport.click;
import static com.belvodex.TestSupport.next;
import static com.belvodex.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.belvodex.R;
import com.belvodex.TestSupport;
import com.belvodex.activity.me.order.OrderActivity;
import com.belvodex.activity.me.order.OrderDetailActivity;
import com.belvodex.activity.me.order.PingJiaGoodsActivity;
import com.belvodex.activity.me.order.TuiHuanActivity;
import com.belvodex.activity.me.order.WuLiuActivity;
import com.belvodex.entity.OrderData;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultImpl;
import com.google.gson.JsonObject;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.Api;
import server.State;

@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {
    /**
     * Set by row(); later steps read the list and started activities from this screen.
     */
    private OrderActivity host;
    private ListView list;

    @Before
    public void setUp() {
        TestSupport.startServer();
        TestSupport.loginAs("1", "13800138001");
    }

    /** A new order of user 1 shaped like seed order 3 (two goods lines, ￥167.00, no freight). */
    static JsonObject order(int status) {
        synchronized (State.get()) {
            JsonObject o = State.get().find("orders", "order_id", "3").deepCopy();
            String id = State.get().nextId("orders", "order_id");
            o.addProperty("order_id", id);
            o.addProperty("order_sn", "T" + id);
            o.addProperty("status", status);
            o.addProperty("return_status", 0);
            State.get().table("orders").add(o);
            return o;
        }
    }

    /**
     * Reads under the lock because server threads may be writing the same row.
     */
    static String field(JsonObject row, String key) {
        synchronized (State.get()) {
            return Api.s(row, key);
        }
    }

    /** Opens the order screen on a tab as the Me tab does and returns the row of the order. */
    private View row(int page, JsonObject o) {
        // The "page" extra picks both the tab and the pager index whose fragment list is read.
        host = Robolectric.buildActivity(OrderActivity.class, new Intent().putExtra("page", page)).setup().get();
        ViewPager pager = host.findViewById(R.id.viewPager);
        list = ((FragmentPagerAdapter) pager.getAdapter()).getItem(page).getView().findViewById(R.id.list_content);
        final String sn = field(o, "order_sn");
        // Waits for the list to load the order before building its row view.
        TestSupport.await(() -> position(sn) >= 0);
        return list.getAdapter().getView(position(sn), null, list);
    }

    private int position(String sn) {
        // Linear scan by order_sn; -1 when absent, which the tests use to tell that a row has left
        // the list.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (sn.equals(((OrderData) list.getAdapter().getItem(i)).getOrder_sn())) {
                return i;
            }
        }
        return -1;
    }

    static View dialogShowing(String label) {
        // Waits until the latest dialog is showing and has a text view whose text equals the label
        // exactly, then returns its view tree.
        TestSupport.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && has(ShadowDialog.getLatestDialog().getWindow().getDecorView(), label));
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    private static boolean has(View root, String label) {
        // A Button is a TextView too, so button labels also match.
        if (root instanceof TextView) {
            return label.equals(((TextView) root).getText().toString());
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            if (has(((ViewGroup) root).getChildAt(i), label)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void job25_ordersByStatus() {
        JsonObject o = order(3);
        View row = row(3, o);
        assertEquals("订单编号：" + field(o, "order_sn"), text(row, R.id.tv_sn));
        assertEquals("待收货", text(row, R.id.tv_tr));
        // Seed order 3's total is shown as the paid amount.
        assertEquals("已支付：￥167.00", text(row, R.id.tv_sfk));
        assertEquals("查看物流", text(row, R.id.btn_b_btn3));
        assertEquals(2, ((ListView) row.findViewById(R.id.list_goods)).getAdapter().getCount());
        // Every row on tab 3 must have status 3.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            assertEquals(3, ((OrderData) list.getAdapter().getItem(i)).getStatus());
        }
    }

    @Test
    public void rowsFollowStatusAndReturnStatus() {
        JsonObject unpaid = order(1);
        // A status 6 order with return_status 1 shows as an after-sale in progress with its bottom
        // bar hidden.
        JsonObject returning = order(6);
        synchronized (State.get()) {
            returning.addProperty("return_status", 1);
        }
        View row = row(0, unpaid);
        assertEquals("待支付：￥167.00", text(row, R.id.tv_sfk));
        assertEquals("取消订单", text(row, R.id.btn_b_btn1));
        // No wait here: the returning order is read from the list already loaded for the unpaid
        // one.
        View after = list.getAdapter().getView(position(field(returning, "order_sn")), null, list);
        assertEquals("售后[处理中]", text(after, R.id.tv_tr));
        assertEquals(View.GONE, after.findViewById(R.id.rl_bottom).getVisibility());
    }

    @Test
    public void job26_orderDetail() {
        JsonObject o = order(2);
        synchronized (State.get()) {
            // 35.60 total with 5.00 shipping gives 30.60 for the goods, as checked below.
            o.addProperty("total_amount", "35.60");
            o.addProperty("shipping_price", "5.00");
        }
        View row = row(2, o);
        list.performItemClick(row, position(field(o, "order_sn")), 0);
        final OrderDetailActivity detail = next(host, OrderDetailActivity.class);
        TestSupport.await(() -> text(detail.getWindow().getDecorView(), R.id.tv_order_no).equals(field(o, "order_sn")));
        View v = detail.getWindow().getDecorView();
        assertEquals("待发货", text(v, R.id.tv_order_stata));
        assertEquals("张伟", text(v, R.id.tv_name));
        assertEquals("余额支付", text(v, R.id.tv_pay_type));
        assertEquals("￥35.60", text(v, R.id.tv_total_price));
        assertEquals("￥30.60", text(v, R.id.tv_produce_total_price));
        assertEquals(2, ((ListView) v.findViewById(R.id.list_content)).getAdapter().getCount());
    }

    @Test
    public void job27_cancelUnpaidOrderRefundsBalance() {
        JsonObject o = order(1);
        JsonObject user;
        double before;
        synchronized (State.get()) {
            // A 5.00 recharge balance on the order must go back to the user's money when it is
            // cancelled.
            o.addProperty("recharge_balance", "5.00");
            user = State.get().find("users", "user_id", "1");
            before = Api.num(user, "money");
        }
        row(1, o).findViewById(R.id.btn_b_btn1).performClick();
        awaitToast("取消订单成功");
        // Waits until the row leaves the list and the list has reloaded with other orders.
        TestSupport.await(() -> position(field(o, "order_sn")) < 0 && list.getAdapter().getCount() > 0);
        // Status 7 is what the server writes for a cancelled order.
        assertEquals("7", field(o, "status"));
        assertEquals(before + 5, Double.parseDouble(field(user, "money")), 0.001);
    }

    @Test
    public void job28_trackDelivery() throws Exception {
        JsonObject o = order(3);
        row(3, o).findViewById(R.id.btn_b_btn3).performClick();
        WuLiuActivity wuliu = next(host, WuLiuActivity.class);
        String url = shadowOf((WebView) wuliu.findViewById(R.id.webView)).getLastLoadedUrl();
        // The tracking page URL ends with the order id, and the page it serves names the order and
        // shows 运输中.
        assertEquals("http://www.shop.example//index.php/Mobile/User/express/order_id/" + field(o, "order_id"), url);
        try (InputStream in = new URL(url).openStream()) {
            String page = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            assertTrue(page, page.contains(field(o, "order_sn")) && page.contains("运输中"));
        }
    }

    @Test
    public void job29_confirmReceipt() {
        JsonObject o = order(3);
        row(3, o).findViewById(R.id.btn_b_btn4).performClick();
        // Confirming receipt moves the order from 3 to 4.
        awaitToast("确认收货成功,评价后开启分红,请尽快评价!");
        assertEquals("4", field(o, "status"));
    }

    @Test
    public void job30_returnNeedsReason() {
        JsonObject o = order(2);
        row(2, o).findViewById(R.id.btn_b_btn4).performClick();
        TuiHuanActivity th = next(host, TuiHuanActivity.class);
        assertEquals("订单编号：" + field(o, "order_sn"), text(th.getWindow().getDecorView(), R.id.tv_sn));
        // Submitting with no reason is refused before anything is sent.
        th.findViewById(R.id.btn_submit).performClick();
        awaitToast("请输入原因");
        ((EditText) th.findViewById(R.id.et_reason)).setText("尺码不合适");
        th.findViewById(R.id.btn_submit).performClick();
        click(dialogShowing("提交成功"), "确定");
        assertTrue(th.isFinishing());
        // A return sets status 6 and stores the typed reason.
        assertEquals("6", field(o, "status"));
        assertEquals("尺码不合适", field(o, "return_reason"));
    }

    @Test
    public void job31_reviewWithPhoto() {
        JsonObject o = order(4);
        row(4, o).findViewById(R.id.btn_b_btn4).performClick();
        final PingJiaGoodsActivity pj = next(host, PingJiaGoodsActivity.class);
        final RecyclerView photos = pj.findViewById(R.id.list_upload);
        pj.findViewById(R.id.ibtn_upload).performClick();
        click(dialogShowing("相册"), "相册");
        // The album pick must add one photo before the text is entered and the form submitted.
        TestSupport.await(() -> photos.getAdapter().getItemCount() == 1);
        ((EditText) pj.findViewById(R.id.et_pj_content)).setText("音质很好");
        pj.findViewById(R.id.btn_submit).performClick();
        click(dialogShowing("评价成功"), "确定");
        assertTrue(pj.isFinishing());
        assertEquals("5", field(o, "status"));
        synchronized (State.get()) {
            JsonObject review = State.get().where("goods_reviews", "order_id", Api.s(o, "order_id")).get(0);
            assertEquals("音质很好", Api.s(review, "content"));
            // The review is found by order id; its first image is saved as a .png path.
            assertTrue(Api.s(review, "img1").endsWith(".png"));
        }
    }

    @Test
    public void reviewTakesAtMostThreePhotos() {
        final PingJiaGoodsActivity pj = Robolectric.buildActivity(PingJiaGoodsActivity.class).setup().get();
        final RecyclerView photos = pj.findViewById(R.id.list_upload);
        for (int n = 1; n <= 3; n++) {
            final int count = n;
            pj.findViewById(R.id.ibtn_upload).performClick();
            // Same three-photo limit as the album path, here via 拍照.
            click(dialogShowing("拍照"), "拍照");
            TestSupport.await(() -> photos.getAdapter().getItemCount() == count);
        }
        pj.findViewById(R.id.ibtn_upload).performClick();
        awaitToast("最多上传3张图片");
    }

    @Test
    public void lifeCycleStepsNeedTheRightStatus() {
        final String[] msg = new String[3];
        // Each order has the wrong status for its step: cancel on 3, confirm on 2, review on 3.
        String[] ids = {field(order(3), "order_id"), field(order(2), "order_id"), field(order(3), "order_id")};
        new HttpRequest().cancelOrder(ids[0], failTo(msg, 0));
        new HttpRequest().confirmShouHuo(ids[1], failTo(msg, 1));
        new HttpRequest().evaluate(ids[2], new java.util.ArrayList<>(), 5, 5, 5, "", failTo(msg, 2));
        // The requests answer on other threads, so this waits until all three callbacks have
        // filled their slot.
        TestSupport.await(() -> msg[0] != null && msg[1] != null && msg[2] != null);
        assertEquals("只有待付款的订单可以取消", msg[0]);
        assertEquals("只有待收货的订单可以确认收货", msg[1]);
        assertEquals("只有待评价的订单可以评价", msg[2]);
    }

    private static HttpResultImpl failTo(final String[] msg, final int n) {
        // Stores the server's msg on failure and "ok" on success, so an accepted step shows up as
        // a mismatch in the checks.
        return new HttpResultImpl() {
            @Override
            public void handleSuccess(org.json.JSONObject response) {
                msg[n] = "ok";
            }

            @Override
            public void handleFail(org.json.JSONObject response) {
                msg[n] = response.optString("msg");
            }
        };
    }
}
