/*
 * Edge rules of the store, checked under Robolectric against the local server. They cover an empty
 * search, a reply after the store view is gone, incomplete specs, goods without images or price, a
 * recreated product page, cart checks and carts reloading on return. They also cover the confirm
 * screen's limits on balance, points, delivery and address, voucher payment and the pay screen's
 * failure paths. The tests build on StoreFixture and StoreJobsTest.confirmCup. payScreen carries
 * that cup order on to the pay screen, and StoreJobsTest reuses it and lastOrder. A test that
 * changes shared goods rows restores them in finally; other changes touch only the test's own
 * user.
 */
package com.belvodex.store;

import static com.belvodex.TestSupport.awaitToast;
import static com.belvodex.TestSupport.field;
import static com.belvodex.TestSupport.next;
import static com.belvodex.TestSupport.payPassword;
import static com.belvodex.TestSupport.text;
import static com.belvodex.store.StoreFixture.cartRow;
import static com.belvodex.store.StoreFixture.dialogText;
import static com.belvodex.store.StoreFixture.product;
import static com.belvodex.store.StoreFixture.row;
import static com.belvodex.store.StoreFixture.shopper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.belvodex.R;
import com.belvodex.TestSupport;
import com.belvodex.activity.me.PayActivity;
import com.belvodex.activity.me.SetPayPwdActivity;
import com.belvodex.activity.store.ConfirmOrderActivity;
import com.belvodex.activity.store.ShopCarActivity;
import com.belvodex.activity.store.StoreFragment;
import com.belvodex.activity.store.YhShopCarActivity;
import com.belvodex.activity.store.goodsinfo.ProductActivity;
import com.belvodex.db.DbConfig;
import com.belvodex.db.dao.WymdDao;
import com.belvodex.entity.Goods;
import com.belvodex.http.HttpUtils;
import com.belvodex.utils.mutils.SPUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.Api;
import server.State;

@RunWith(RobolectricTestRunner.class)
public class StoreRulesTest {

    /**
     * Same start as StoreJobsTest: each test begins as user 1 against a running server.
     */
    @Before
    public void setUp() throws Exception {
        TestSupport.debounceOn();
        TestSupport.startServer();
        TestSupport.loginAs("1", "13800138001");
    }

    static String lastOrder(String user) {
        synchronized (State.get()) {
            // The user's orders come in table order, and the last is taken as the newest. With no
            // orders, get(-1) throws.
            List<JsonObject> rows = State.get().where("orders", "user_id", user);
            return Api.s(rows.get(rows.size() - 1), "order_id");
        }
    }

    /** The pay screen for the cup order (29.00 due), after the start-up calls MainActivity makes. */
    static PayActivity payScreen(boolean payPasswordSet) throws Exception {
        // Sends the three start-up requests directly.
        HttpUtils.isSetPayPwd();
        HttpUtils.isIdentityVerify();
        HttpUtils.loadWords();
        // Waits until identity is verified, the pay-password flag equals payPasswordSet, and a
        // payment row with payCode 3 is in the local database. That way the pay screen reads
        // settled values.
        TestSupport.await(() -> SPUtils.getIsIdentityVerify() && SPUtils.getIsSetPwd() == payPasswordSet && DbConfig.shareDbManager().selector(WymdDao.class)
                .where("payCode", "=", 3).findFirst() != null);
        ConfirmOrderActivity c = StoreJobsTest.confirmCup();
        ((EditText) c.findViewById(R.id.et_yu_e)).setText("20");
        // 20 from the balance, so 29.00 is due, as in job23.
        c.findViewById(R.id.btn_confirm_yu_e).performClick();
        TestSupport.settle(100);
        c.findViewById(R.id.btn_submit).performClick();
        TestSupport.await(() -> c.isFinishing());
        PayActivity pay = next(c, PayActivity.class);
        // Returns only once the pay list shows its three methods.
        TestSupport.await(() -> ((ListView) pay.findViewById(R.id.lv_pay_list)).getAdapter().getCount() == 3);
        return pay;
    }

    @Test
    public void emptySearchBoxDoesNothing() {
        StoreFragment store = StoreFixture.storeTab();
        store.getView().findViewById(R.id.btn_search).performClick();
        // With the search box left empty, no activity is started.
        assertNull(shadowOf(store.getActivity()).getNextStartedActivity());
    }

    @Test
    public void guessYouLikeAnsweringAfterTheStoreViewIsGoneDoesNotCrash() {
        StoreFragment store = StoreFixture.storeTab();
        ((SmartRefreshLayout) store.getView().findViewById(R.id.refresh)).autoRefresh();
        // One task lets the refresh send its request. The fragment is then removed before the
        // reply arrives, and the long settle lets the reply come in with no view. The test passes
        // if nothing throws.
        shadowOf(Looper.getMainLooper()).runOneTask();
        store.getFragmentManager().beginTransaction().remove(store).commitNow();
        TestSupport.settle(1500);
        assertNull(store.getView());
    }

    @Test
    public void buyingOrAddingWithoutAFullSpecAsksForIt() throws Exception {
        String me = shopper("0.00", "123456");
        ProductActivity p = product("3", 0);
        // Goods 3 keeps add-to-cart INVISIBLE, so buy-now is the only way in.
        assertEquals(View.INVISIBLE, p.findViewById(R.id.btn_add_shop_car).getVisibility());
        // Only a colour is picked, no size. Dismissing the dialog lets the check below show that
        // buy-now reopened it.
        StoreFixture.chooseSpec(p, 1, "白色");
        ShadowDialog.getLatestDialog().dismiss();
        p.findViewById(R.id.btn_buy_now).performClick();
        awaitToast("请选择商品规格");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ProductActivity apple = product("1", 0);
        // Reset so the second wait can't be met by the first toast.
        ShadowToast.reset();
        apple.findViewById(R.id.btn_add_shop_car).performClick();
        awaitToast("请选择商品规格");
        TestSupport.settle(300);
        // After the settle, the user still has no cart row.
        assertNull(field("cart", "user_id", me, "id"));
    }

    @Test
    public void goodsWithoutImagesOrPriceShareAndAddNothing() throws Exception {
        String me = shopper("0.00", "123456");
        JsonObject seed;
        synchronized (State.get()) {
            JsonObject g = State.get().find("goods", "goods_id", "8");
            // seed keeps a deep copy of goods 8, so finally can restore its images and shop_price
            // for later tests.
            seed = g.deepCopy();
            g.add("images", new JsonArray());
            g.addProperty("shop_price", "");
        }
        try {
            ProductActivity p = product("8", 0);
            p.findViewById(R.id.btn_share).performClick();
            // Sharing still reports success for goods with no images and no price.
            awaitToast("分享成功");
            p.findViewById(R.id.btn_add_shop_car).performClick();
            // Adding to cart gives the try-later toast and creates no row.
            awaitToast("请稍后再试");
            assertNull(field("cart", "user_id", me, "id"));
        } finally {
            synchronized (State.get()) {
                State.get().find("goods", "goods_id", "8").add("images", seed.get("images"));
                State.get().find("goods", "goods_id", "8").add("shop_price", seed.get("shop_price"));
            }
        }
    }

    @Test
    public void aRecreatedProductPageShowsOneTab() throws Exception {
        // Opened without dataType. After switching to the info tab and recreating, exactly one
        // fragment in fy_content may be visible.
        ActivityController<ProductActivity> c = Robolectric.buildActivity(ProductActivity.class, new Intent()
                .putExtra(ProductActivity.GOODS, new Goods(new JSONObject().put("goods_id", "1")))).setup();
        c.get().findViewById(R.id.btn_info).performClick();
        TestSupport.settle(100);
        c.recreate();
        int shown = 0;
        for (Fragment f : c.get().getSupportFragmentManager().getFragments()) {
            shown += f.getId() == R.id.fy_content && !f.isHidden() ? 1 : 0;
        }
        assertEquals(1, shown);
    }

    @Test
    public void cartChecksAndServerRules() throws Exception {
        String me = shopper("0.00", "123456");
        ShopCarActivity empty = Robolectric.buildActivity(ShopCarActivity.class).setup().get();
        TestSupport.settle(500);
        // With no rows, checkout on the regular cart gives the empty-cart toast.
        empty.findViewById(R.id.btn_jiesuan).performClick();
        awaitToast("购物车为空");
        // Goods 2 and 8, one of each, both regular.
        cartRow(me, "2", "", 1, "2");
        cartRow(me, "8", "", 1, "2");
        ShopCarActivity cart = Robolectric.buildActivity(ShopCarActivity.class).setup().get();
        ListView list = (ListView) cart.findViewById(R.id.list_content);
        // Choose-all shows selected because both rows were seeded ticked.
        TestSupport.await(() -> list.getAdapter().getCount() == 2 && cart.findViewById(R.id.ibtn_choose_all).isSelected());
        // Minus at quantity 1 leaves goods_num at 1 on the server.
        row(list, 0).findViewById(R.id.btn_desc).performClick();
        TestSupport.settle(500);
        assertEquals("1", field("cart", "goods_id", "2", "goods_num"));
        // Unticking all gives a total of 0.0 and stores selected 0 on the server, so checkout then
        // asks the user to choose goods.
        cart.findViewById(R.id.ibtn_choose_all).performClick();
        TestSupport.await(() -> text(cart, R.id.tv_prive_all).equals("总计: 0.0元"));
        assertEquals("0", field("cart", "user_id", me, "selected"));
        cart.findViewById(R.id.btn_jiesuan).performClick();
        awaitToast("请选择商品");
        // Deleting row 1 gives the success toast and shrinks the list to one row.
        row(list, 1).findViewById(R.id.ibtn_delete).performClick();
        awaitToast("删除成功");
        TestSupport.await(() -> list.getAdapter().getCount() == 1);
        // Both seeded rows are cart 2, so the voucher cart is empty and its checkout gives the
        // empty-cart toast.
        YhShopCarActivity vouchers = Robolectric.buildActivity(YhShopCarActivity.class).setup().get();
        TestSupport.settle(500);
        vouchers.findViewById(R.id.btn_jiesuan).performClick();
        awaitToast("购物车为空");
    }

    @Test
    public void aCartReloadedOnReturnDropsItsShownRows() throws Exception {
        String me = shopper("0.00", "123456");
        // One regular row and one voucher row, so each cart shows exactly one row.
        cartRow(me, "5", "", 1, "2");
        cartRow(me, "6", "", 1, "1");
        for (Class<? extends Activity> cls : Arrays.asList(ShopCarActivity.class, YhShopCarActivity.class)) {
            ActivityController<? extends Activity> c = Robolectric.buildActivity(cls).setup();
            ListView list = (ListView) c.get().findViewById(R.id.list_content);
            TestSupport.await(() -> list.getChildCount() == 1);
            // Pausing and resuming drops the shown rows for a reload. A forced measure and layout
            // right after shows zero children, and the wait then sees the row come back.
            c.pause().resume();
            list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
            assertEquals(0, list.getChildCount());
            TestSupport.await(() -> list.getChildCount() == 1);
        }
    }

    @Test
    public void confirmChecksAddressBalancePointsAndPickUp() throws Exception {
        // Money 10.00 is less than the 20 asked for, so using the balance fails.
        String me = shopper("10.00", "123456");
        // Solid vouchers are set to 5.00.
        StoreFixture.wallet(me, "solid_voucher", "5.00");
        ConfirmOrderActivity c = StoreJobsTest.confirmCup();
        ((EditText) c.findViewById(R.id.et_yu_e)).setText("20");
        c.findViewById(R.id.btn_confirm_yu_e).performClick();
        TestSupport.settle(100);
        awaitToast("使用余额失败");
        ((EditText) c.findViewById(R.id.et_jifen)).setText("5");
        c.findViewById(R.id.btn_confirm_jifen).performClick();
        // Using 5 points fails as well.
        awaitToast("使用积分失败");
        c.findViewById(R.id.ll_psfs).performClick();
        View ok = StoreFixture.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        ((ListView) ((android.view.ViewGroup) ok.getParent().getParent()).getChildAt(1)).performItemClick(null, 1, 0);
        ok.performClick();
        TestSupport.settle(200);
        // Pick-up drops the freight and the amount due reads 49.0.
        assertEquals("自提 免运费|实付款：￥49.0", text(c, R.id.tv_psfs_msg) + "|" + text(c, R.id.tv_amount));
        c.findViewById(R.id.btn_submit).performClick();
        TestSupport.await(() -> c.isFinishing());
        shadowOf(c).getNextStartedActivity();
        String order = lastOrder(me);
        // The order stores pick-up, shipping_price 0.00 and order_amount 49.00.
        assertEquals("自提|0.00|49.00", field("orders", "order_id", order, "shipping_method") + "|"
                + field("orders", "order_id", order, "shipping_price") + "|" + field("orders", "order_id", order, "order_amount"));

        synchronized (State.get()) {
            // With the user's addresses removed, a new confirm screen refuses to submit and asks
            // for an address.
            State.get().table("addresses").removeAll(State.get().where("addresses", "user_id", me));
        }
        ConfirmOrderActivity none = StoreJobsTest.confirmCup();
        none.findViewById(R.id.btn_submit).performClick();
        awaitToast("请选择收货地址~");
    }

    @Test
    public void vouchersEqualToCapAndFreightAreUsedInFull() throws Exception {
        String me = shopper("0.00", "123456");
        // 10.00 of solid vouchers matches the cup's 10 freight exactly.
        StoreFixture.wallet(me, "solid_voucher", "10.00");
        ConfirmOrderActivity c = StoreJobsTest.confirmCup();
        assertEquals("实付款：￥49.0|您的消费券抵扣10.0元", text(c, R.id.tv_amount) + "|" + text(c, R.id.tv_shq_dk));
        c.findViewById(R.id.btn_submit).performClick();
        TestSupport.await(() -> c.isFinishing());
        // All of them are used: order_amount 49.00 and the wallet left at 0.00.
        assertEquals("49.00|0.00", field("orders", "order_id", lastOrder(me), "order_amount") + "|"
                + field("wallets", "user_id", me, "solid_voucher"));
    }

    /** Buy-now of the 兑换券 tea (128.00, free freight) from the 兑换券 list. */
    private static ConfirmOrderActivity buyTea() throws Exception {
        // dataType 1 opens the tea as voucher goods, paid from the coupon balance.
        ProductActivity p = product("6", 1);
        p.findViewById(R.id.btn_buy_now).performClick();
        TestSupport.await(() -> shadowOf(p).peekNextStartedActivity() != null);
        return next(p, ConfirmOrderActivity.class);
    }

    @Test
    public void voucherGoodsArePaidFromTheVoucherBalance() throws Exception {
        String me = shopper("0.00", "123456");
        ConfirmOrderActivity c = buyTea();
        assertEquals("您的兑换券500.0元", text(c, R.id.tv_kyye));
        c.findViewById(R.id.btn_submit).performClick();
        TestSupport.await(() -> c.isFinishing());
        // The order is paid at submit, so the next screen gets page 2 instead of the pay screen.
        assertEquals(2, shadowOf(c).getNextStartedActivity().getIntExtra("page", 0));
        // 500.00 − 128.00 = 372.00, and the order is at status 2 straight away.
        assertEquals("372.00", field("wallets", "user_id", me, "coupon"));
        assertEquals("2", field("orders", "order_id", lastOrder(me), "status"));
        // 100.00 of coupon is below the tea's 128.00, so the next submit gives the
        // insufficient-balance toast.
        StoreFixture.wallet(me, "coupon", "100.00");
        ConfirmOrderActivity again = buyTea();
        again.findViewById(R.id.btn_submit).performClick();
        awaitToast("兑换券余额不足");
    }

    @Test
    public void payWithTheWrongPasswordOrTooLittleBalanceFails() throws Exception {
        String me = shopper("1000.00", "123456");
        PayActivity pay = payScreen(true);
        String order = lastOrder(me);
        ListView methods = (ListView) pay.findViewById(R.id.lv_pay_list);
        // Balance payment with a wrong password gives the wrong-password toast.
        methods.performItemClick(row(methods, 1), 1, 0);
        payPassword("000000");
        awaitToast("支付密码错误");
        synchronized (State.get()) {
            // Money is cut to 5.00, below the 29.00 due.
            State.get().find("users", "user_id", me).addProperty("money", "5.00");
        }
        methods.performItemClick(row(methods, 1), 1, 0);
        payPassword("123456");
        TestSupport.await(() -> dialogText().contains("支付失败"));
        // The right password then ends in the failure dialog. The order stays at status 1 and
        // money stays 5.00.
        assertEquals("1|5.00", field("orders", "order_id", order, "status") + "|" + field("users", "user_id", me, "money"));
    }

    @Test
    public void alipayAnswersNotPaid() throws Exception {
        String me = shopper("1000.00", "123456");
        PayActivity pay = payScreen(true);
        ListView methods = (ListView) pay.findViewById(R.id.lv_pay_list);
        // Row 0 is the Alipay entry, per the labels job24 checks. Its answer brings the failure
        // dialog and leaves the order at status 1.
        methods.performItemClick(row(methods, 0), 0, 0);
        TestSupport.await(() -> dialogText().contains("支付失败"));
        assertEquals("1", field("orders", "order_id", lastOrder(me), "status"));
    }

    @Test
    public void cashierPaymentOpensTheCashierAndReportsNoFailure() throws Exception {
        shopper("1000.00", "123456");
        PayActivity pay = payScreen(true);
        ListView methods = (ListView) pay.findViewById(R.id.lv_pay_list);
        // Row 2 starts an activity whose data string holds the cashier path. The dialog reports
        // payment in progress, not failure.
        methods.performItemClick(row(methods, 2), 2, 0);
        TestSupport.await(() -> shadowOf(pay).peekNextStartedActivity() != null);
        TestSupport.settle(300);
        assertTrue(shadowOf(pay).getNextStartedActivity().getDataString().contains("Payments/cashier"));
        assertTrue(dialogText().contains("支付进行中"));
    }

    @Test
    public void payNeedsAPayPasswordAndAVerifiedName() throws Exception {
        // An empty pay password makes payScreen wait for the flag to be false.
        shopper("1000.00", "");
        PayActivity pay = payScreen(false);
        ListView methods = (ListView) pay.findViewById(R.id.lv_pay_list);
        methods.performItemClick(row(methods, 1), 1, 0);
        awaitToast("请先设置支付密码");
        // Tapping balance then asks for a pay password and opens SetPayPwdActivity.
        assertEquals(SetPayPwdActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
        // The flags are flipped in SPUtils directly: the password now counts as set but identity
        // as not verified, so the next tap asks for real-name verification.
        SPUtils.share().put("isSetPayPwd", true);
        SPUtils.share().put("isIdentityVerify", false);
        methods.performItemClick(row(methods, 1), 1, 0);
        awaitToast("请先进行实名认证");
    }
}
