/*
 * End-to-end store journeys, run under Robolectric against the local test server. They cover the
 * home page, categories, search, themed lists, product details, reviews, favourites, sharing, both
 * carts, buy-now, order confirmation and paying from the balance. Each test starts from setUp as
 * user 1, and a test that needs money or vouchers calls shopper for its own user. Screens are
 * reached by tapping through them and fetched with next. Assertions read the displayed text and
 * the server tables through field. confirmCup is also the basis of StoreRulesTest's confirm and
 * pay cases.
 */
package com.belvodex.store;

import static com.belvodex.TestSupport.field;
import static com.belvodex.TestSupport.next;
import static com.belvodex.TestSupport.text;
import static com.belvodex.store.StoreFixture.cartRow;
import static com.belvodex.store.StoreFixture.chooseSpec;
import static com.belvodex.store.StoreFixture.dialogText;
import static com.belvodex.store.StoreFixture.product;
import static com.belvodex.store.StoreFixture.row;
import static com.belvodex.store.StoreFixture.shopper;
import static com.belvodex.store.StoreFixture.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.belvodex.R;
import com.belvodex.TestSupport;
import com.belvodex.activity.me.PayActivity;
import com.belvodex.activity.me.order.OrderActivity;
import com.belvodex.activity.store.ConfirmOrderActivity;
import com.belvodex.activity.store.GoodsListActivity;
import com.belvodex.activity.store.RQSPActivity;
import com.belvodex.activity.store.SPFLActivity;
import com.belvodex.activity.store.ShopCarActivity;
import com.belvodex.activity.store.StoreFragment;
import com.belvodex.activity.store.YhShopCarActivity;
import com.belvodex.activity.store.ZPRMActivity;
import com.belvodex.activity.store.goodsinfo.ProductActivity;
import com.belvodex.entity.Goods;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import server.Api;
import server.State;

@RunWith(RobolectricTestRunner.class)
public class StoreJobsTest {

    /**
     * Each test begins logged in as user 1 with the server running; shopper later switches the
     * login when a test needs its own wallet.
     */
    @Before
    public void setUp() throws Exception {
        TestSupport.debounceOn();
        TestSupport.startServer();
        TestSupport.loginAs("1", "13800138001");
    }

    @Test
    public void job11_mallHomeShowsBannerCarouselsAndGuessYouLike() {
        shopper("100.00", "123456");
        StoreFragment store = StoreFixture.storeTab();
        View v = store.getView();
        // The banner keeps its pages in a ViewPager, its first child, and the wait below needs two
        // banner pages.
        ViewPager banner = (ViewPager) ((ViewGroup) v.findViewById(R.id.banner)).getChildAt(0);
        TestSupport.await(() -> banner.getAdapter() != null && banner.getAdapter().getCount() == 2);
        // texts joins with |, so the goods name and its price must be adjacent visible texts.
        TestSupport.await(() -> texts(v).contains("五常稻花香大米 10kg|￥89.00"));
        ((SmartRefreshLayout) v.findViewById(R.id.refresh)).autoRefresh();
        // After autoRefresh reloads the page, the guess-you-like list is expected to fill to six
        // items.
        RecyclerView love = (RecyclerView) v.findViewById(R.id.list_love);
        TestSupport.await(() -> love.getAdapter().getItemCount() == 6);
        // The new-goods pager holds one page.
        assertEquals(1, ((ViewPager) v.findViewById(R.id.vp_xp_sp)).getAdapter().getCount());
        // Tapping the first banner page starts the product page with goods id 1 in its GOODS
        // extra.
        banner.getChildAt(0).performClick();
        Intent intent = shadowOf(store.getActivity()).getNextStartedActivity();
        assertEquals("1", ((Goods) intent.getSerializableExtra(ProductActivity.GOODS)).getGoods_id());
    }

    @Test
    public void job12_goodsByCategory() {
        StoreFragment store = StoreFixture.storeTab();
        // The category button opens SPFLActivity, which first lists five categories and two goods.
        store.getView().findViewById(R.id.btn_spfl).performClick();
        SPFLActivity spfl = next(store.getActivity(), SPFLActivity.class);
        ListView types = (ListView) spfl.findViewById(R.id.list_type);
        ListView goods = (ListView) spfl.findViewById(R.id.list_content);
        TestSupport.await(() -> types.getAdapter().getCount() == 5 && goods.getAdapter().getCount() == 2);
        // Selecting category position 3 reloads the goods list, and the wait checks that its first
        // row is the wireless Bluetooth earphones.
        types.performItemClick(null, 3, 0);
        TestSupport.await(() -> goods.getAdapter().getCount() == 2 && texts(row(goods, 0)).contains("无线蓝牙耳机"));
        // Row 1 is passed as the clicked view, and the started product intent must carry goods 7.
        goods.performItemClick(row(goods, 1), 1, 0);
        assertEquals("7", ((Goods) shadowOf(spfl).getNextStartedActivity().getSerializableExtra(ProductActivity.GOODS)).getGoods_id());
    }

    @Test
    public void job13_searchGoodsByName() {
        StoreFragment store = StoreFixture.storeTab();
        ((EditText) store.getView().findViewById(R.id.et_search)).setText("茶");
        // The box holds a single character for tea. The search opens GoodsListActivity with one
        // match, the pu-erh tea cake at 128.00.
        store.getView().findViewById(R.id.btn_search).performClick();
        GoodsListActivity list = next(store.getActivity(), GoodsListActivity.class);
        ListView rows = (ListView) list.findViewById(R.id.list_content);
        TestSupport.await(() -> rows.getAdapter().getCount() == 1);
        assertTrue(texts(row(rows, 0)).contains("云南普洱茶饼 357g|￥128.00"));
        // The list screen's heading is looked for in the whole window's text.
        assertTrue(texts(list.getWindow().getDecorView()).contains("商品列表"));
        rows.performItemClick(row(rows, 0), 0, 0);
        assertEquals(ProductActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void job14_themedLists() {
        StoreFragment store = StoreFixture.storeTab();
        // The popular-goods button opens the voucher-goods list with two rows.
        store.getView().findViewById(R.id.btn_rqsp).performClick();
        RQSPActivity rqsp = next(store.getActivity(), RQSPActivity.class);
        ListView rows = (ListView) rqsp.findViewById(R.id.list_content);
        TestSupport.await(() -> rows.getAdapter().getCount() == 2);
        assertTrue(texts(rqsp.getWindow().getDecorView()).contains("兑换券商品"));
        rows.performItemClick(row(rows, 0), 0, 0);
        // Goods from this list open the product page with dataType 1, the mode buyTea in
        // StoreRulesTest also uses.
        assertEquals(1, shadowOf(rqsp).getNextStartedActivity().getIntExtra("dataType", -1));
        store.getView().findViewById(R.id.btn_zprm).performClick();
        // The hot list shows four rows, and the first is the stainless-steel cup.
        ZPRMActivity zprm = next(store.getActivity(), ZPRMActivity.class);
        ListView hot = (ListView) zprm.findViewById(R.id.list_content);
        TestSupport.await(() -> hot.getAdapter().getCount() == 4);
        assertTrue(texts(row(hot, 0)).contains("不锈钢保温杯 500ml"));
    }

    @Test
    public void job15_productDetailsAndSpec() throws Exception {
        // dataType 0 opens goods 1 as regular goods.
        ProductActivity p = product("1", 0);
        assertEquals("烟台红富士苹果", text(p, R.id.tv_pru_title));
        // Price, old price and stock are joined with | so one assertion covers all three.
        assertEquals("¥39.90|原价: ¥59.00|库存: 200", text(p, R.id.tv_price) + "|" + text(p, R.id.tv_price_old) + "|" + text(p, R.id.tv_store_count));
        assertEquals(View.VISIBLE, p.findViewById(R.id.btn_add_shop_car).getVisibility());
        // Two of the 10-jin pack: one plus tap, then the tag. The dialog total 150.0 means 75.0
        // each.
        chooseSpec(p, 2, "10斤装");
        // The selected-spec text starts with a space before the tag.
        assertEquals(" 10斤装", text(p, R.id.tv_has_sel));
        assertTrue(dialogText().contains("￥150.0|"));
        // One more plus tap in the dialog, which is still open: 3 × 75.0 = 225.0.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_add_1).performClick();
        assertTrue(dialogText().contains("￥225.0|"));
    }

    @Test
    public void job16_reviewsByRating() throws Exception {
        // count holds all, good, medium and bad review counts. They are taken from the seeded
        // reviews, so the expected labels follow the data.
        int[] count = new int[4];
        synchronized (State.get()) {
            for (com.google.gson.JsonObject r : State.get().where("goods_reviews", "goods_id", "1")) {
                double rank = Api.num(r, "goods_rank");
                count[0]++;
                // Rank 4 or more counts as good, 3 up to below 4 as medium, and below 3 as bad. So
                // 4.5 goes to index 1, 3.0 to index 2 and 2.0 to index 3, and each review also
                // adds to index 0.
                count[rank >= 4 ? 1 : rank >= 3 ? 2 : 3]++;
            }
        }
        ProductActivity p = product("1", 0);
        p.findViewById(R.id.btn_pingjia).performClick();
        // The all-tab label shows the total once the reviews reply has arrived.
        TestSupport.await(() -> text(p, R.id.rbtn1).equals("全部(" + count[0] + ")"));
        assertEquals("好评(" + count[1] + ")|中评(" + count[2] + ")|差评(" + count[3] + ")",
                text(p, R.id.rbtn2) + "|" + text(p, R.id.rbtn3) + "|" + text(p, R.id.rbtn4));
        p.findViewById(R.id.rbtn2).performClick();
        // Called again between the two back-to-back tab taps, as before other quick repeat taps in
        // these tests.
        TestSupport.debounceOn();
        p.findViewById(R.id.rbtn4).performClick();
        ListView list = (ListView) p.findViewById(R.id.list_content);
        // Waits for at least the bad count, then settles and checks it exactly, so rows left from
        // the good tab's request would show as a larger count.
        TestSupport.await(() -> list.getAdapter().getCount() >= count[3]);
        TestSupport.settle(300);
        assertEquals(count[3], list.getAdapter().getCount());
        assertTrue(texts(row(list, 0)).contains("有几个坏果。"));
    }

    @Test
    public void job17_favouriteAndUnfavourite() throws Exception {
        // A fresh user with no money is enough; favourites only need a logged-in user.
        String me = shopper("0.00", "123456");
        ProductActivity p = product("2", 0);
        View collect = p.findViewById(R.id.btn_collect);
        collect.performClick();
        TestSupport.await(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(collect.isSelected());
        // field reads the user's favourite row on the server: goods 2.
        assertEquals("2", field("goods_favorites", "user_id", me, "goods_id"));
        // A second page for the same goods shows the button selected, so that state comes from the
        // server and not from the first page.
        assertTrue(product("2", 0).findViewById(R.id.btn_collect).isSelected());
        // This tap goes to the first page's button again and removes the favourite; the null below
        // means no row is left.
        collect.performClick();
        TestSupport.await(() -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(collect.isSelected());
        assertEquals(null, field("goods_favorites", "user_id", me, "goods_id"));
    }

    @Test
    public void job18_shareLinksTheProductPage() throws Exception {
        ProductActivity p = product("1", 0);
        p.findViewById(R.id.btn_share).performClick();
        TestSupport.await(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
        // The share is logged under the UMShare tag. The first entry must hold the goods-info link
        // for id 1 and the start of the title.
        String shared = ShadowLog.getLogsForTag("UMShare").get(0).msg;
        assertTrue(shared, shared.contains("url=http://www.shop.example//index.php/Mobile/Goods/goodsInfo/id/1, title=【正品低价】仅售"));
    }

    @Test
    public void job19_addToCart() throws Exception {
        String me = shopper("0.00", "123456");
        ProductActivity p = product("1", 0);
        // Three of the 5-jin pack takes two plus taps.
        chooseSpec(p, 3, "5斤装");
        p.findViewById(R.id.btn_add_shop_car).performClick();
        TestSupport.await(() -> "加入购物车成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("3", field("cart", "user_id", me, "goods_num"));
        // The stored spec_key for the 5-jin tag is 11; buy-now of the 10-jin tag below sends 12.
        assertEquals("11", field("cart", "user_id", me, "spec_key"));
    }

    @Test
    public void job20_regularCartEditSelectCheckOut() throws Exception {
        String me = shopper("0.00", "123456");
        // Goods 1 in spec 11 once and goods 5 twice, both regular: 39.9 + 2 × 49.0 = 137.9.
        cartRow(me, "1", "11", 1, "2");
        cartRow(me, "5", "", 2, "2");
        ShopCarActivity cart = Robolectric.buildActivity(ShopCarActivity.class).setup().get();
        ListView list = (ListView) cart.findViewById(R.id.list_content);
        TestSupport.await(() -> list.getAdapter().getCount() == 2 && text(cart, R.id.tv_prive_all).equals("总计: 137.9元"));
        // Plus on row 0 makes two apple packs: 137.9 + 39.9 = 177.8.
        row(list, 0).findViewById(R.id.btn_addnum).performClick();
        TestSupport.await(() -> text(cart, R.id.tv_prive_all).equals("总计: 177.8元"));
        // Unticking row 1 drops the two cups: 177.8 − 98.0 = 79.8.
        row(list, 1).findViewById(R.id.ibtn_choose).performClick();
        TestSupport.await(() -> text(cart, R.id.tv_prive_all).equals("总计: 79.8元"));
        cart.findViewById(R.id.btn_jiesuan).performClick();
        // The confirm screen starts after a reply, so the test waits for the intent before next
        // builds it. Only the ticked row reaches that screen.
        TestSupport.await(() -> shadowOf(cart).peekNextStartedActivity() != null);
        ConfirmOrderActivity confirm = next(cart, ConfirmOrderActivity.class);
        assertEquals(1, ((ListView) confirm.findViewById(R.id.list_content)).getAdapter().getCount());
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("￥79.8|"));
    }

    @Test
    public void job21_voucherCartEditSelectCheckOut() throws Exception {
        String me = shopper("0.00", "123456");
        // Two voucher rows (cart 1) and one regular row (cart 2); the voucher cart lists only the
        // first two.
        cartRow(me, "3", "31_33", 1, "1");
        cartRow(me, "6", "", 1, "1");
        cartRow(me, "5", "", 1, "2");
        YhShopCarActivity cart = Robolectric.buildActivity(YhShopCarActivity.class).setup().get();
        ListView list = (ListView) cart.findViewById(R.id.list_content);
        TestSupport.await(() -> list.getAdapter().getCount() == 2);
        // Two taps on choose-all, with debounceOn between them, end with both rows ticked. That
        // gives 59.0 for goods 3 in spec 31_33 plus 128.0 for the tea, 187.0.
        cart.findViewById(R.id.ibtn_choose_all).performClick();
        TestSupport.debounceOn();
        cart.findViewById(R.id.ibtn_choose_all).performClick();
        assertEquals("总计: 187.0元", text(cart, R.id.tv_prive_all));
        TestSupport.debounceOn();
        // Unticking row 1, the tea, and adding one to row 0 leaves 2 × 59.0 = 118.0.
        row(list, 1).findViewById(R.id.ibtn_choose).performClick();
        View first = row(list, 0);
        first.findViewById(R.id.btn_addnum).performClick();
        assertEquals("总计: 118.0元", text(cart, R.id.tv_prive_all));
        cart.findViewById(R.id.btn_jiesuan).performClick();
        TestSupport.await(() -> shadowOf(cart).peekNextStartedActivity() != null);
        // The goods_list extra is JSON with one goods entry whose goods_num is 2 and total_amount
        // is 118.00.
        JSONObject payload = new JSONObject(shadowOf(cart).peekNextStartedActivity().getStringExtra("goods_list"));
        assertEquals(1, payload.getJSONArray("goods").length());
        assertEquals("118.00", payload.getString("total_amount"));
        assertEquals("2", payload.getJSONArray("goods").getJSONObject(0).getString("goods_num"));
        ConfirmOrderActivity confirm = next(cart, ConfirmOrderActivity.class);
        assertEquals("您的兑换券500.0元|您的可用兑换券余额为：", text(confirm, R.id.tv_kyye) + "|" + text(confirm, R.id.tv_shop_type));
        // A voucher order is paid at submit. The screen finishes and opens a page with extra 2
        // instead of the pay screen.
        confirm.findViewById(R.id.btn_submit).performClick();
        TestSupport.await(() -> confirm.isFinishing());
        assertEquals(2, shadowOf(confirm).getNextStartedActivity().getIntExtra("page", 0));
        String order = StoreRulesTest.lastOrder(me);
        assertEquals("1|118.00", field("orders", "order_id", order, "is_coupon") + "|" + field("orders", "order_id", order, "coupon_amount"));
        // The coupon balance drops 500.00 − 118.00 = 382.00 while money stays 0.00.
        assertEquals("382.00", field("wallets", "user_id", me, "coupon"));
        assertEquals("0.00", field("users", "user_id", me, "money"));
        // The user's cart row found here is goods 6, the unticked tea, and not the bought goods 3.
        assertEquals("6", field("cart", "user_id", me, "goods_id"));
    }

    @Test
    public void job22_buyNow() throws Exception {
        shopper("0.00", "123456");
        ProductActivity p = product("1", 0);
        chooseSpec(p, 2, "10斤装");
        // The intent carries isLjgm true, spec_key 12 and, under goods in goods_list, total_amount
        // 150.00 = 2 × 75.00.
        p.findViewById(R.id.btn_buy_now).performClick();
        TestSupport.await(() -> shadowOf(p).peekNextStartedActivity() != null);
        Intent intent = shadowOf(p).getNextStartedActivity();
        assertTrue(intent.getBooleanExtra("isLjgm", false));
        assertEquals("12", intent.getStringExtra("spec_key"));
        assertEquals("150.00", new JSONObject(intent.getStringExtra("goods_list")).getJSONObject("goods").getString("total_amount"));
        ProductActivity t = product("3", 0);
        // Goods 3 needs both a colour and a size tag.
        chooseSpec(t, 1, "黑色", "L");
        t.findViewById(R.id.btn_buy_now).performClick();
        TestSupport.await(() -> shadowOf(t).peekNextStartedActivity() != null);
        intent = shadowOf(t).getNextStartedActivity();
        // Its intent carries dataType 1 although the page was opened with 0, and it carries both
        // spec names joined.
        assertEquals(1, intent.getIntExtra("dataType", 0));
        assertEquals("颜色:黑色 尺码:L", intent.getStringExtra("spec_key_name"));
    }

    /** Buy-now of the cup (49.00, freight 10, 10 of the 30 vouchers), 20 from the balance: 29.00 to pay. */
    static ConfirmOrderActivity confirmCup() throws Exception {
        // Goods 5 has no spec to choose, so buy-now goes straight on.
        ProductActivity p = product("5", 0);
        p.findViewById(R.id.btn_buy_now).performClick();
        TestSupport.await(() -> shadowOf(p).peekNextStartedActivity() != null);
        ConfirmOrderActivity c = next(p, ConfirmOrderActivity.class);
        // The delivery line showing express with freight 10 means the confirm screen has loaded.
        // Callers change balance, points or delivery only after this.
        TestSupport.await(() -> text(c, R.id.tv_psfs_msg).equals("快递 运费:10元"));
        return c;
    }

    @Test
    public void job23_confirmOrderWithBalanceAndVouchers() throws Exception {
        String me = shopper("1000.00", "123456");
        ConfirmOrderActivity c = confirmCup();
        // The amount due of 49.0 is 49.00 + 10 freight − 10 of the 30.00 solid vouchers.
        assertEquals("实付款：￥49.0|您的消费券抵扣10.0元", text(c, R.id.tv_amount) + "|" + text(c, R.id.tv_shq_dk));
        assertTrue(texts(c.getWindow().getDecorView()).contains("王芳|13700001111|"));
        ((EditText) c.findViewById(R.id.et_yu_e)).setText("20");
        // Taking 20 from the balance: 49.0 − 20 = 29.0.
        c.findViewById(R.id.btn_confirm_yu_e).performClick();
        TestSupport.settle(100);
        assertEquals("实付款：￥29.0", text(c, R.id.tv_amount));
        c.findViewById(R.id.btn_submit).performClick();
        // Submit finishes the confirm screen and opens PayActivity with 29.00 outstanding.
        TestSupport.await(() -> c.isFinishing());
        PayActivity pay = next(c, PayActivity.class);
        assertEquals("29.00", text(pay, R.id.tv_non_payment));
        // The balance is charged at submit, 1000.00 → 980.00, and the solid vouchers go 30.00 →
        // 20.00.
        assertEquals("980.00", field("users", "user_id", me, "money"));
        assertEquals("20.00", field("wallets", "user_id", me, "solid_voucher"));
    }

    @Test
    public void job24_payWithBalanceAndPayPassword() throws Exception {
        String me = shopper("1000.00", "123456");
        // The cup order with 20 from the balance, so 980.00 is left and 29.00 is due.
        PayActivity pay = StoreRulesTest.payScreen(true);
        assertEquals("支付宝|余额支付", text(pay, R.id.btn_pay_way_1) + "|" + text(pay, R.id.btn_pay_way_3));
        ListView methods = (ListView) pay.findViewById(R.id.lv_pay_list);
        // The radio group and submit button are off screen; payment goes through the list of
        // methods.
        assertFalse(TestSupport.onScreen(pay.findViewById(R.id.radioGroup)) || TestSupport.onScreen(pay.findViewById(R.id.btn_submit)));
        assertEquals("支付宝|余额支付|微信支付|", texts(row(methods, 0)) + texts(row(methods, 1)) + texts(row(methods, 2)));
        // Row 1 is balance payment, which asks for the pay password that payPassword enters.
        methods.performItemClick(row(methods, 1), 1, 0);
        TestSupport.payPassword("123456");
        TestSupport.await(() -> dialogText().contains("支付完成"));
        String order = StoreRulesTest.lastOrder(me);
        assertEquals("2", field("orders", "order_id", order, "status"));
        // 1000.00 − 20.00 at submit − 29.00 now = 951.00, and the order status becomes 2.
        assertEquals("951.00", field("users", "user_id", me, "money"));
        // Tapping the dialog's OK button opens the order list.
        StoreFixture.find(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        assertEquals(OrderActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
    }
}
