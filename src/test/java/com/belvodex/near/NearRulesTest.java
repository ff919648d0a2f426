/*
 * Robolectric tests of the near tab and the screens it opens: the shop pay form, shop reviews,
 * review photos, scan payment, the gallery scanner, and the map and web screens given empty input.
 * Each test starts from NearFixture.start(), builds the activity it needs from an intent extra,
 * drives views through the NearFixture and TestSupport helpers, and checks toasts, dialogs, view
 * text or rows stored on the test server. Some tests act inside synchronized (State.get()) blocks,
 * so a server reply arrives only after a later user action has already happened.
 */
package com.belvodex.near;

import static com.belvodex.TestSupport.awaitDialog;
import static com.belvodex.TestSupport.awaitText;
import static com.belvodex.TestSupport.awaitToast;
import static com.belvodex.TestSupport.field;
import static com.belvodex.TestSupport.text;
import static com.belvodex.near.NearFixture.answer;
import static com.belvodex.near.NearFixture.click;
import static com.belvodex.near.NearFixture.tap;
import static com.belvodex.near.NearFixture.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.belvodex.R;
import com.belvodex.TestSupport;
import com.belvodex.activity.WebviewActivity;
import com.belvodex.activity.home.FuKuanActivity;
import com.belvodex.activity.home.QRGetActivity;
import com.belvodex.activity.main.MainActivity;
import com.belvodex.activity.near.BDMapShowLocalActivity;
import com.belvodex.activity.near.NearPayActivity;
import com.belvodex.activity.near.PingJiaShopActivity;
import com.belvodex.activity.near.SelCityActivity;
import com.belvodex.activity.near.shopinfo.PingjiaShopFragment;
import com.belvodex.activity.near.shopinfo.StoreInfoActivity;
import com.belvodex.db.dao.WymdDao;
import com.belvodex.http.HttpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import server.State;

@RunWith(RobolectricTestRunner.class)
public class NearRulesTest {

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each one starts from the fixture's state.
        NearFixture.start();
    }

    @Test
    public void nearTabIgnoresAnEmptySearchAndACancelledCityPick() {
        MainActivity main = NearJobsTest.launch();
        View near = NearJobsTest.nearTab(main);
        // With no search text entered, tapping search must start no activity.
        tap(near, R.id.btn_search);
        assertNull(shadowOf(main).getNextStartedActivity());
        tap(near, R.id.btn_dingwei);
        // The picker is built from the very intent main started for a result, so it sees the
        // extras main sent.
        SelCityActivity sel = Robolectric.buildActivity(SelCityActivity.class,
                shadowOf(main).peekNextStartedActivityForResult().intent).setup().get();
        // Backing out cancels the pick, and answer then passes that outcome to main; the button
        // must keep showing 深圳市.
        sel.onBackPressed();
        answer(main, sel);
        // Lets posted work run before the label is read.
        TestSupport.settle(100);
        assertEquals("深圳市", text(near, R.id.btn_dingwei));
    }

    static NearPayActivity payForm(String shopId) {
        // setup() runs create, start and resume, so the returned form is on screen and its first
        // requests have been sent.
        return Robolectric.buildActivity(NearPayActivity.class,
                new Intent().putExtra(NearPayActivity.BUSINESS_ID, shopId)).setup().get();
    }

    /** Answers the pay-method picker as ActivityPaySelect does. */
    static void method(NearPayActivity pay, String code, String name) {
        // Opens the picker, takes the intent it was started with, and returns a WymdDao under
        // "model" with 10011 as the result code.
        tap(pay.getWindow().getDecorView(), R.id.btn_sel_pay_way);
        shadowOf(pay).receiveResult(shadowOf(pay).getNextStartedActivityForResult().intent, 10011,
                new Intent().putExtra("model", new WymdDao(code, name)));
    }

    @Test
    public void payFormAsksForAmountThenRatioThenMethod() {
        NearFixture.user("1000.00");
        NearPayActivity pay;
        // The submit below happens before the ratios load, so the ratio check is the one that
        // answers.
        synchronized (State.get()) {
            // the server waits: the ratios are not loaded yet
            pay = payForm("1");
            type(pay.getWindow().getDecorView(), R.id.pay_num, "100");
            pay.findViewById(R.id.btn_submit).performClick();
        }
        awaitToast("请选择报单比例");
        View root = pay.getWindow().getDecorView();
        // Taps submit again until the ratios have arrived and the form moves on to asking for a
        // method.
        TestSupport.await(() -> {
            tap(root, R.id.btn_submit);
            return "请选择支付方式".equals(ShadowToast.getTextOfLatestToast());
        });
        // A zero, an empty field and a lone dot must each be caught by the amount check, even
        // though a ratio is now chosen.
        for (String amount : new String[]{"0", "", "."}) {
            type(root, R.id.pay_num, amount);
            tap(root, R.id.btn_submit);
            awaitToast("请输入买单金额");
        }
    }

    @Test
    public void shopPaymentNeedsThePayPasswordAndTheMoneyAndAlipayNeverPays() {
        String me = NearFixture.user("50.00");
        NearPayActivity pay = payForm("2");
        View root = pay.getWindow().getDecorView();
        // Gives the shop and ratio requests time to come back before the form is filled.
        TestSupport.settle(500);
        type(root, R.id.pay_num, "100");
        method(pay, "3", "消费券+充值金额");
        // The wrong password is tried first, so the password check must come before the balance
        // check.
        tap(root, R.id.btn_submit);
        TestSupport.payPassword("654321");
        awaitToast("支付密码错误");
        tap(root, R.id.btn_submit);
        // With the right password, 100 against a balance of 50.00 fails on money, and no bd_orders
        // row is written.
        TestSupport.payPassword("123456");
        awaitToast("余额不足");
        assertNull(field("bd_orders", "user_id", me, "order_id"));

        method(pay, "1", "支付宝");
        tap(root, R.id.btn_submit);
        // Waits until the Alipay order row exists and submit is enabled again; the row stays
        // unpaid ("0") and the balance stays 50.00.
        TestSupport.await(() -> field("bd_orders", "user_id", me, "paid") != null && root.findViewById(R.id.btn_submit).isEnabled());
        assertEquals("0", field("bd_orders", "user_id", me, "paid"));
        assertEquals("50.00", field("users", "user_id", me, "money"));
    }

    @Test
    public void aRefusedAlipayOrderLeavesSubmitUsable() {
        NearFixture.user("1000.00");
        NearPayActivity pay = payForm("404"); // a shop the server no longer has
        View root = pay.getWindow().getDecorView();
        TestSupport.settle(500);
        type(root, R.id.pay_num, "100");
        method(pay, "1", "支付宝");
        tap(root, R.id.btn_submit);
        // After the shop is refused, submit must be usable again rather than left disabled.
        awaitToast("商家不存在");
        assertTrue(root.findViewById(R.id.btn_submit).isEnabled());
    }

    @Test
    public void reviewsShowOnlyTheLastPickedTab() {
        NearFixture.user("1000.00");
        StoreInfoActivity shop = Robolectric.buildActivity(StoreInfoActivity.class,
                new Intent().putExtra(StoreInfoActivity.SHOP_ID, "1")).setup().get();
        View reviews;
        synchronized (State.get()) {
            // the 全部 page is still on its way when 差评 is picked
            ((ViewPager) shop.findViewById(R.id.viewPager)).setCurrentItem(2);
            TestSupport.settle(100);
            reviews = NearJobsTest.page(shop, PingjiaShopFragment.class);
            // 差评 is picked while the 全部 reply is still held back, so that reply arrives after the
            // pick.
            tap(reviews, R.id.rbtn4);
        }
        // The count in the label and the single list row show that the late 全部 reply did not
        // replace the 差评 rows.
        awaitText(reviews, R.id.rbtn4, "差评(1)");
        TestSupport.settle(500);
        assertEquals(1, ((ListView) reviews.findViewById(R.id.list_content)).getAdapter().getCount());
    }

    @Test
    public void reviewTakesAtMostThreePhotos() {
        String me = NearFixture.user("1000.00");
        PingJiaShopActivity review = Robolectric.buildActivity(PingJiaShopActivity.class,
                new Intent().putExtra(PingJiaShopActivity.SHOP_ID, "3")).setup().get();
        View root = review.getWindow().getDecorView();
        RecyclerView photos = review.findViewById(R.id.list_upload);
        // Each album pick must grow the photo list by exactly one before the next tap.
        for (int n = 1; n <= 3; n++) {
            final int count = n;
            tap(root, R.id.ibtn_upload);
            click(awaitDialog("相册"), "相册");
            TestSupport.await(() -> photos.getAdapter() != null && photos.getAdapter().getItemCount() == count);
        }
        // A fourth tap must be refused by the three-photo limit.
        tap(root, R.id.ibtn_upload);
        awaitToast("最多上传3张图片");
        tap(root, R.id.btn_submit);
        awaitDialog("评价成功");
        // The saved review has a third image path, so all three photos reached the server.
        assertFalse(field("shop_reviews", "user_id", me, "img3").isEmpty());
    }

    @Test
    public void scanPaymentChecksAmountLimitAndMethod() {
        NearFixture.user("1000.00");
        HttpUtils.loadWords();
        FuKuanActivity fixed = Robolectric.buildActivity(FuKuanActivity.class,
                new Intent().putExtra("info", "{\"shop_id\":\"1\",\"money\":\"88\"}")).setup().get();
        assertFalse(fixed.findViewById(R.id.et_money).isEnabled());
        assertEquals("88", text(fixed.getWindow().getDecorView(), R.id.et_money));

        FuKuanActivity pay = Robolectric.buildActivity(FuKuanActivity.class,
                new Intent().putExtra("info", "{\"shop_id\":\"1\",\"money\":\"0\"}")).setup().get();
        View root = pay.getWindow().getDecorView();
        tap(root, R.id.btn_submit);
        awaitToast("请输入金额！");
        // 200000.01 is just over the 200000 limit; confirming the dialog clears the field.
        type(root, R.id.et_money, "200000.01");
        tap(root, R.id.btn_submit);
        click(awaitDialog("消费者买单不能超过20万元人民币，请重新输入金额"), "确定");
        assertEquals("", text(root, R.id.et_money));
        type(root, R.id.et_money, "20");
        tap(root, R.id.btn_submit);
        awaitToast("请选择支付类型");
        // A lone dot with a type chosen is still treated as no amount.
        type(root, R.id.et_money, ".");
        click(awaitDialog("微信支付"), "微信支付");
        tap(root, R.id.btn_submit);
        awaitToast("请输入金额！");
    }

    @Test
    public void scanPaymentWithoutTheRateShowsNoFeeAndDoesNotPay() {
        String me = NearFixture.user("1000.00");
        HttpUtils.loadWords();
        // The network is off only while the screen is built, so only its startup requests fail.
        TestSupport.network(false);
        FuKuanActivity pay = Robolectric.buildActivity(FuKuanActivity.class,
                new Intent().putExtra("info", "{\"shop_id\":\"1\",\"money\":\"0\"}")).setup().get();
        TestSupport.network(true);
        View root = pay.getWindow().getDecorView();
        type(root, R.id.et_money, "50");
        tap(root, R.id.btn_sel_pay_way);
        click(awaitDialog("支付宝"), "支付宝");
        // Without a rate, no fee is shown for 50, and submit stops at the ratio toast without
        // creating an order.
        assertEquals("", text(root, R.id.tv_xffeiyong));
        tap(root, R.id.btn_submit);
        awaitToast("未获取到报单比例");
        assertNull(field("bd_orders", "user_id", me, "order_id"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void scannerShowsANonJsonCodeAsTextAndRejectsAPictureWithoutCode() throws Exception {
        // A code that is not JSON is shown as text in a dialog, and the scanner stays open.
        QRGetActivity scan = NearJobsTest.scanFromGallery("http://www.example.com/hello");
        awaitDialog("http://www.example.com/hello");
        assertFalse(scan.isFinishing());
        // A picture without a code gives the parse-failure toast.
        NearJobsTest.scanFromGallery(null);
        awaitToast("二维码解析失败");
        // Puts a gallery with no rows under the "media" authority, so the picked content URI
        // resolves to no file path.
        Robolectric.setupContentProvider(EmptyGallery.class, "media");
        click(scan.findViewById(R.id.titleView), "相册");
        shadowOf(scan).receiveResult(shadowOf(scan).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/1")));
        awaitToast("图片路径为空");
    }

    /** A gallery that finds no row for the picked picture. */
    public static class EmptyGallery extends NearJobsTest.Gallery {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            return new MatrixCursor(projection);
        }
    }

    @Test
    public void mapAndLinkScreensTolerateAnEmptyLocationAndLink() {
        // An empty location must leave the label empty rather than crash the screen.
        BDMapShowLocalActivity map = Robolectric.buildActivity(BDMapShowLocalActivity.class,
                new Intent().putExtra("location", "")).setup().get();
        assertEquals("", text(map.getWindow().getDecorView(), R.id.tv_lt));
        WebviewActivity web = Robolectric.buildActivity(WebviewActivity.class,
                new Intent().putExtra(WebviewActivity.URL, "")).setup().get();
        // An empty URL must not close the web screen.
        assertFalse(web.isFinishing());
    }
}
