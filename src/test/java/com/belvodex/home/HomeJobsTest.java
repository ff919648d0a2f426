/*
 * Robolectric tests that walk through home and Me screens the way a user would, against the test
 * server that TestSupport starts before each test. Each test seeds its own users and rows with the
 * HomeFixture and TestSupport helpers and logs one user in. It then opens a screen, either by
 * tapping through MainActivity's Me tab or by hosting the old Me fragment. It waits for the
 * asynchronous loads to fill the views, and checks what the rows, dialogs, toasts and started
 * intents show. Where a test reads the server's tables directly, it does so while holding the lock
 * on the State object.
 */
package com.belvodex.home;

import static com.belvodex.TestSupport.add;
import static com.belvodex.TestSupport.awaitRows;
import static com.belvodex.TestSupport.click;
import static com.belvodex.TestSupport.next;
import static com.belvodex.TestSupport.text;
import static com.belvodex.home.HomeFixture.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.belvodex.R;
import com.belvodex.TestSupport;
import com.belvodex.activity.home.ShowTextActivity;
import com.belvodex.activity.main.MainActivity;
import com.belvodex.activity.me.CollectActivity;
import com.belvodex.activity.me.EWMActivity;
import com.belvodex.activity.me.FanKuiActivity;
import com.belvodex.activity.me.FansActivity;
import com.belvodex.activity.me.FansInfoActivity;
import com.belvodex.activity.me.FansListFragment;
import com.belvodex.activity.me.HelpCenterActivity;
import com.belvodex.activity.me.MessageActivity;
import com.belvodex.activity.me.MessageInfoActivity;
import com.belvodex.activity.me.MyShopActivity;
import com.belvodex.activity.me.StoreCollectFragment;
import com.belvodex.activity.near.shopinfo.StoreInfoActivity;
import com.belvodex.activity.store.goodsinfo.ProductActivity;
import com.belvodex.customeviews.ScrollTextView;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.utils.mutils.SPUtils;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import server.State;

@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    /**
     * The two large orders put this city first in the paid-sum ranking whatever the seed data
     * holds.
     */
    @Test
    public void dashboardShowsCountsBannerTickerAndCitiesRankedByPaidSums() {
        // The clock-derived suffix gives each run a city of its own, so the first ranking row can
        // only belong to this test's shop.
        String city = "测试市" + System.nanoTime() % 10000;
        String buyer = user();
        // A '9'-prefixed id taken from the clock gives this run a shop row of its own, separate
        // from the seed shops.
        String shop = add("shops", "id", "9" + System.nanoTime() % 100000, "shop_name", "排行测试店", "city", city).get("id").getAsString();
        // The expected sum of 1000000.00 is 600000.00 + 400000.00, so this row, added without a
        // paid value, is counted, while the 5.00 row with paid 0 below is left out.
        add("bd_orders", "user_id", buyer, "shop_id", shop, "total_amount", "600000.00");
        add("bd_orders", "user_id", buyer, "shop_id", shop, "total_amount", "400000.00", "paid", "1");
        add("bd_orders", "user_id", buyer, "shop_id", shop, "total_amount", "5.00", "paid", "0");
        login("1");
        MainActivity main = main();
        // The counts arrive asynchronously, so the test waits until the shop count text is no
        // longer empty before comparing.
        TestSupport.await(() -> !text(main, R.id.tv_sj_money).isEmpty());
        // The shop and member counts must equal the current sizes of the server's shops and users
        // tables, which include rows other tests have added.
        synchronized (State.get()) {
            assertEquals(String.valueOf(State.get().table("shops").size()), text(main, R.id.tv_sj_money));
            assertEquals(String.valueOf(State.get().table("users").size()), text(main, R.id.tv_hiyuan_money));
        }
        ListView ranking = (ListView) main.findViewById(R.id.list_paihang);
        assertEquals("1.", row(ranking, 0, R.id.tv_num));
        assertEquals(city, row(ranking, 0, R.id.tv_province));
        assertEquals("1000000.00", row(ranking, 0, R.id.tv_money));
        // The banner's first child is a ViewPager, and its adapter holds two pages.
        assertEquals(2, ((ViewPager) ((android.view.ViewGroup) main.findViewById(R.id.banner)).getChildAt(0)).getAdapter().getCount());
        ScrollTextView ticker = (ScrollTextView) main.findViewById(R.id.tv_kuaibao);
        assertEquals("春节期间物流安排", ((TextView) ticker.getCurrentView()).getText().toString());
        // Tapping the ticker opens the article behind the shown item, passed under the extra key
        // arrtical_id.
        ticker.performClick();
        assertEquals("2", Shadows.shadowOf(main).getNextStartedActivity().getStringExtra("arrtical_id"));
    }

    @Test
    public void messagesListNoticesAndOpenOneWithItsPicture() {
        login("1");
        MessageActivity list = fromMe(R.id.btn_xiaoxi, MessageActivity.class);
        ListView rows = awaitRows(list, 3);
        assertEquals("附近商家买单指南", row(rows, 2, R.id.tv_message_title));
        // Position and id are both 2, which is the third notice.
        rows.performItemClick(null, 2, 2);
        MessageInfoActivity info = next(list, MessageInfoActivity.class);
        // The detail screen loads its body asynchronously, so the test waits for the content text
        // before it checks the title and the formatted date.
        TestSupport.await(() -> text(info, R.id.tv_content).contains("我要买单"));
        assertEquals("附近商家买单指南", text(info, R.id.tv_title));
        assertEquals("2024年01月01日", text(info, R.id.tv_date));
    }

    @Test
    public void feedbackIsStoredAndConfirmed() {
        String me = user();
        login(me);
        // A fresh user is used so that the single feedback row looked up below belongs to this
        // test alone.
        FanKuiActivity fk = fromMe(R.id.btn_fankui, FanKuiActivity.class);
        ((EditText) fk.findViewById(R.id.et_phone)).setText("13912345678");
        ((EditText) fk.findViewById(R.id.et_content)).setText("希望增加夜间配送");
        click(fk, R.id.btn_submit);
        // The success dialog appears only after the server answers, and the stored row must then
        // carry the typed content in its note column.
        TestSupport.await(() -> dialogText().contains("提交成功"));
        synchronized (State.get()) {
            assertEquals("希望增加夜间配送", server.Api.s(State.get().find("feedback", "user_id", me), "note"));
        }
    }

    @Test
    public void fansByLevelAndOneFansDetailWithWhatHePaid() {
        // The five users form a tuijian chain me ← a ← b ← c ← (one more). Only b is marked as a
        // VIP.
        String me = user();
        String a = user("tuijian", me);
        String b = user("tuijian", a, "user_type1", "1");
        String c = user("tuijian", b);
        user("tuijian", c);
        // b's spend should read 120.00, which is the 100.00 order with status 2 plus the 20.00
        // bd_order; the 50.00 order with status 1 is not counted.
        add("orders", "user_id", b, "status", "2", "order_amount", "100.00");
        add("orders", "user_id", b, "status", "1", "order_amount", "50.00");
        add("bd_orders", "user_id", b, "shop_id", "1", "total_amount", "20.00");
        login(me);
        FansActivity fans = fromMe(R.id.btn_tuandui, FansActivity.class);
        // Four users sit below me in the chain, yet the count reads 3, so the user under c is not
        // counted as my fan.
        TestSupport.await(() -> text(fans, R.id.tv_fans_num).equals("我的粉丝：3（人）"));
        assertEquals("手机：" + mobile(a), row(awaitRows(fans, 1), 0, R.id.tv_phone));
        click(fans, R.id.rbtn_2);
        // The second FansListFragment in the activity is the level-2 list, and it holds only b.
        ListView level2 = listIn(fans, FansListFragment.class, 1);
        TestSupport.await(() -> level2.getAdapter().getCount() == 1);
        level2.performItemClick(null, 0, 0);
        FansInfoActivity info = next(fans, FansInfoActivity.class);
        TestSupport.await(() -> text(info, R.id.tv_phone).equals(mobile(b)));
        assertEquals("二级粉丝", text(info, R.id.tv_fensi_type));
        assertEquals("120.00", text(info, R.id.tv_xfje));
        assertEquals("VIP会员", text(info, R.id.tv_vip));
        // After a recreate, exactly one FansListFragment may be visible. This checks that restored
        // level fragments do not show on top of each other.
        FansActivity turned = Robolectric.buildActivity(FansActivity.class).setup().recreate().get();
        TestSupport.settle(300);
        assertEquals(1, turned.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof FansListFragment && !f.isHidden()).count());
    }

    @Test
    public void recommendedMerchantsPageByTheLastShownId() {
        String me = user();
        // Each shop's owner is a user whose tuijian is me, which makes these shops my recommended
        // merchants.
        String owner = user("tuijian", me, "real_name", "王五");
        for (int i = 0; i < 11; i++) {
            // Ids start at 8000 + owner × 20, and i stays below 20, so the eleven ids are distinct
            // and don't collide with another owner's block.
            add("shops", "id", String.valueOf(8000 + Long.parseLong(owner) * 20 + i), "user_id", owner, "shop_name", "荐店" + i);
        }
        login(me);
        MyShopActivity shops = fromMe(R.id.btn_wodeshangjia, MyShopActivity.class);
        // The first page shows 10 of the 11 shops. Scrolling to the last row and pulling up loads
        // a page after it, and that page must bring the count to 11.
        ListView list = awaitRows(shops, 10);
        assertEquals("姓名：王五", row(list, 0, R.id.tv_name));
        assertEquals("手机：" + mobile(owner), row(list, 9, R.id.tv_phone));
        list.setSelection(9);
        TestSupport.settle(200);
        TestSupport.pullUp(shops);
        awaitRows(shops, 11);
    }

    @Test
    public void favouritesShowGoodsAndShopsAndOpenThem() {
        String me = user();
        login(me);
        final JSONObject[] done = {null};
        // The goods favourite is stored through the app's own request, and the test waits for its
        // response. The shop favourite is then inserted straight into the collect table.
        new HttpRequest().collectProduct("3", new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject response) {
                done[0] = response;
            }
        });
        TestSupport.await(() -> done[0] != null);
        add("collect", "user_id", me, "type", "shop", "id", "4");
        CollectActivity collect = fromMe(R.id.btn_wodeshoucang, CollectActivity.class);
        RecyclerView goods = (RecyclerView) collect.findViewById(R.id.list_content);
        TestSupport.await(() -> goods.getAdapter().getItemCount() == 1);
        // RecyclerView rows only exist once they are laid out, so the test creates and binds a
        // holder for position 0 by hand to read its text and click it.
        RecyclerView.ViewHolder tile = goods.getAdapter().createViewHolder(goods, 0);
        goods.getAdapter().bindViewHolder(tile, 0);
        assertEquals("纯棉圆领短袖T恤", ((TextView) tile.itemView.findViewById(R.id.tv_product_name)).getText().toString());
        tile.itemView.performClick();
        assertEquals(ProductActivity.class.getName(), Shadows.shadowOf(collect).getNextStartedActivity().getComponent().getClassName());
        ((ViewPager) collect.findViewById(R.id.viewPager)).setCurrentItem(1);
        ListView stores = listIn(collect, StoreCollectFragment.class, 0);
        TestSupport.await(() -> stores.getAdapter().getCount() == 1);
        assertEquals("天河丽人美甲工作室", row(stores, 0, R.id.tv_store_name));
        stores.performItemClick(null, 0, 0);
        Intent shop = Shadows.shadowOf(collect).getNextStartedActivity();
        assertEquals(StoreInfoActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("4", shop.getStringExtra("shop_id"));
    }

    @Test
    public void vipSeesReferralQrCodeAndSharesIt() {
        // viptype and user_type1 are set on the server row, and viptype is also set in local
        // preferences. The QR screen then opens instead of the VIP prompt that HomeRulesTest
        // checks for.
        String me = user("viptype", "1", "user_type1", "1");
        login(me);
        SPUtils.share().put("viptype", true);
        EWMActivity ewm = fromMe(R.id.btn_erweima, EWMActivity.class);
        TestSupport.await(() -> ((ImageView) ewm.findViewById(R.id.iv_erweima)).getDrawable() != null);
        // The stored QR url must end with this user's mobile under /tuijian/.
        assertTrue(SPUtils.share().getString("qcode_url").endsWith("/tuijian/" + mobile(me)));
        click(ewm, R.id.btn_share);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void oldMeTabSharesTheRegistrationLink() {
        String me = user();
        login(me);
        FragmentActivity host = oldMe();
        click(host, R.id.btn_wodefenxiang);
        TestSupport.await(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
        boolean logged = false;
        // The share is logged under the UMShare tag. OR-ing across all entries passes if any entry
        // holds this user's link followed by ", title=".
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("UMShare")) {
            logged |= item.msg.contains("/tuijian/" + mobile(me) + ", title=");
        }
        assertTrue(logged);
    }

    @Test
    public void helpCentreListsArticlesAndShowsOne() {
        login("1");
        FragmentActivity host = oldMe();
        click(host, R.id.btn_yonghubangzhu);
        HelpCenterActivity help = next(host, HelpCenterActivity.class);
        // Tapping position 1 opens the second article. The test waits until the start is recorded,
        // because the list may fetch the article before it opens it.
        ListView list = awaitRows(help, 3);
        list.performItemClick(null, 1, 1);
        TestSupport.await(() -> Shadows.shadowOf(help).peekNextStartedActivity() != null);
        ShowTextActivity article = next(help, ShowTextActivity.class);
        // The article screen shows the title, a blank line, and then the body.
        assertTrue(text(article, R.id.tv_content).startsWith("如何设置支付密码\n\n进入“我的”"));
    }
}
