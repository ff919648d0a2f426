/*
 * Robolectric tests of the Near tab user journeys: locating a city and listing its shops, picking
 * another city, searching by name and by industry, the shop page, paying with a ratio from the
 * balance, reviewing, and paying after scanning a shop code from a gallery picture. Each test
 * starts from NearFixture.start and a logged-in user with a given balance. Screens that a test
 * opens for a result are built from the intent the caller recorded. The picker's result is then
 * handed back with NearFixture.answer, and the test checks the caller's views. The money checks
 * read the server's users and bd_orders rows after payment.
 */
package com.belvodex.near;

import static com.belvodex.TestSupport.awaitDialog;
import static com.belvodex.TestSupport.awaitRows;
import static com.belvodex.TestSupport.awaitText;
import static com.belvodex.TestSupport.field;
import static com.belvodex.TestSupport.next;
import static com.belvodex.TestSupport.text;
import static com.belvodex.TestSupport.texts;
import static com.belvodex.near.NearFixture.answer;
import static com.belvodex.near.NearFixture.click;
import static com.belvodex.near.NearFixture.tap;
import static com.belvodex.near.NearFixture.tapRow;
import static com.belvodex.near.NearFixture.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RatingBar;

import com.belvodex.R;
import com.belvodex.TestSupport;
import com.belvodex.activity.WebviewActivity;
import com.belvodex.activity.home.FuKuanActivity;
import com.belvodex.activity.home.QRGetActivity;
import com.belvodex.activity.main.MainActivity;
import com.belvodex.activity.me.ActivityPaySelect;
import com.belvodex.activity.near.BDBLListActivity;
import com.belvodex.activity.near.BDMapShowLocalActivity;
import com.belvodex.activity.near.NearFragment;
import com.belvodex.activity.near.NearPayActivity;
import com.belvodex.activity.near.PaySuccessActivity;
import com.belvodex.activity.near.PingJiaShopActivity;
import com.belvodex.activity.near.SelCityActivity;
import com.belvodex.activity.near.StoreListActivity;
import com.belvodex.activity.near.StoreListByNameActivity;
import com.belvodex.activity.near.shopinfo.PingjiaShopFragment;
import com.belvodex.activity.near.shopinfo.ShopIntroduceFragment;
import com.belvodex.activity.near.shopinfo.StoreAboutGoodsFragment;
import com.belvodex.activity.near.shopinfo.StoreInfoActivity;
import com.belvodex.http.HttpUtils;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class NearJobsTest {

    @Before
    public void setUp() throws Exception {
        NearFixture.start();
    }

    /** The Near tab of the app, reached from the launcher after the location fix. */
    static View nearTab(MainActivity main) {
        // NearFragment's view exists only once the tab has been tapped and the fragment attached,
        // so the fragments are searched after the tap settles.
        TestSupport.settle(300);
        tap(main.getWindow().getDecorView(), R.id.rbtn_near);
        TestSupport.settle(100);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof NearFragment) return f.getView();
        }
        throw new AssertionError("no Near tab");
    }

    static MainActivity launch() {
        // The user is logged in before the activity is built, so MainActivity starts in the
        // logged-in state.
        NearFixture.user("1000.00");
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Exactly 1080 wide and at most 1920 high, then laid out at the measured height. This makes
     * the list and grid create their child rows, which texts and tapRow read.
     */
    static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, 1080, v.getMeasuredHeight());
    }

    /**
     * Returns the view of the first fragment of that class on the shop page, or fails the test.
     */
    static View page(StoreInfoActivity a, Class<?> cls) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no page " + cls);
    }

    @Test
    public void job61NearTabShowsTheLocatedCityNearestShopFirst() {
        // The shop is given an empty business text so the recycled-row check below has a row with
        // nothing to show.
        TestSupport.add("shops", "id", "9" + System.nanoTime() % 100000, "shop_name", "无介绍小店", "city", "深圳市", "business", "");
        MainActivity main = launch();
        View near = nearTab(main);
        assertEquals("深圳市", text(near, R.id.btn_dingwei));
        ListView list = near.findViewById(R.id.list_near_store);
        // The list must show every shop in the located city, as counted in the server's table.
        TestSupport.await(() -> list.getAdapter().getCount() == NearFixture.count("shops", "city", "深圳市"));
        int n = 0;
        while (!"莲花山足道养生馆".equals(text(list.getAdapter().getView(n, null, list), R.id.tv_store_name))) n++;
        View row = list.getAdapter().getView(n, null, list);
        assertEquals("621m", text(row, R.id.near_distance_tv));
        int blank = 0;
        while (!"无介绍小店".equals(text(list.getAdapter().getView(blank, null, list), R.id.tv_store_name))) blank++;
        // a recycled row keeps no text of the shop it showed before
        assertEquals("", text(list.getAdapter().getView(blank, row, list), R.id.near_comment_tv));
        // The row's click passes the shop's id, 2, to the shop page.
        list.performItemClick(null, n, 0);
        assertEquals("2", shadowOf(main).getNextStartedActivity().getStringExtra("shop_id"));

        // The banner's first child holds the pages. Tapping the first page opens the web view with
        // that ad's address.
        ViewGroup pages = (ViewGroup) ((ViewGroup) near.findViewById(R.id.banner)).getChildAt(0);
        TestSupport.await(() -> pages.getChildCount() > 0);
        pages.getChildAt(0).performClick();
        WebviewActivity web = next(main, WebviewActivity.class);
        assertEquals("http://www.shop.example/index.php/Mobile/Index/ad/3", web.getIntent().getStringExtra(WebviewActivity.URL));
    }

    @Test
    public void job62PickedCityRelabelsAndReloadsTheNearTab() {
        MainActivity main = launch();
        View near = nearTab(main);
        tap(near, R.id.btn_dingwei);
        // peek leaves the recorded request in place, so answer() below can still take it. get here
        // would consume it.
        SelCityActivity sel = Robolectric.buildActivity(SelCityActivity.class,
                shadowOf(main).peekNextStartedActivityForResult().intent).setup().get();
        View cities = sel.findViewById(R.id.list_city);
        // The grid is re-laid out on each poll, because rows exist only after the cities arrive
        // and the view is laid out again.
        TestSupport.await(() -> {
            layout(cities);
            return texts(cities).contains("广州市");
        });
        // Picking a row finishes the city screen, and answer() hands its result to MainActivity.
        // The label then changes, and the list reloads with that city's shops.
        tapRow((ViewGroup) cities, "广州市");
        assertTrue(sel.isFinishing());
        answer(main, sel);
        awaitText(near, R.id.btn_dingwei, "广州市");
        ListView list = near.findViewById(R.id.list_near_store);
        awaitRows(list, NearFixture.count("shops", "city", "广州市"));
        assertTrue(texts(list.getAdapter().getView(0, null, list)).contains("广州市"));
    }

    @Test
    public void job63And64SearchByNameAndByIndustryListShops() {
        MainActivity main = launch();
        View near = nearTab(main);
        type(near, R.id.et_search, "足道");
        tap(near, R.id.btn_search);
        StoreListByNameActivity byName = next(main, StoreListByNameActivity.class);
        // Searching 足道 yields exactly the one matching shop, and its row opens shop 2.
        ListView rows = awaitRows((ListView) byName.findViewById(R.id.list_content), 1);
        assertTrue(texts(byName.findViewById(R.id.titleView)).contains("搜索结果"));
        assertEquals("莲花山足道养生馆", text(rows.getAdapter().getView(0, null, rows), R.id.tv_store_name));
        rows.performItemClick(null, 0, 0);
        assertEquals("2", shadowOf(byName).getNextStartedActivity().getStringExtra("shop_id"));

        View grid = near.findViewById(R.id.recy_gride_view);
        // Each poll re-lays out the industry grid so its cells exist once the industries load.
        TestSupport.await(() -> {
            layout(grid);
            return texts(grid).contains("美食");
        });
        assertTrue(texts(grid).contains("酒店") && texts(grid).contains("休闲娱乐") && texts(grid).contains("丽人"));
        tapRow((ViewGroup) grid, "美食");
        StoreListActivity byIndustry = next(main, StoreListActivity.class);
        // The 美食 list must hold every shop whose industry is 1.
        rows = awaitRows((ListView) byIndustry.findViewById(R.id.list_content), NearFixture.count("shops", "industry", "1"));
        assertTrue(texts(byIndustry.findViewById(R.id.titleView)).contains("美食"));
        assertTrue(texts(rows.getAdapter().getView(1, null, rows)).contains("越秀潮汕牛肉火锅"));
    }

    @Test
    public void job65ShopPageShowsGoodsProfileReviewsAndOpensDialerMapAndPay() {
        NearFixture.user("1000.00");
        StoreInfoActivity shop = Robolectric.buildActivity(StoreInfoActivity.class,
                new Intent().putExtra("shop_id", "1")).setup().get();
        // Each tab of the shop page is its own fragment, found by class. Goods, profile and
        // reviews load independently.
        ListView goods = page(shop, StoreAboutGoodsFragment.class).findViewById(R.id.list_content);
        TestSupport.await(() -> goods.getAdapter().getCount() > 0);
        assertTrue(texts(goods.getAdapter().getView(0, null, goods)).contains("烟台红富士苹果"));
        View about = page(shop, ShopIntroduceFragment.class);
        String phone = field("shops", "id", "1", "phone");
        awaitText(about, R.id.tv_phone, "电话：" + phone);
        assertEquals("地址：" + field("shops", "id", "1", "address"), text(about, R.id.tv_address));
        // The call control starts a dial intent with the shop's phone. The address control opens
        // the map, which shows the stored j_w_du in parentheses.
        tap(about, R.id.ly_call_phone);
        Intent dial = shadowOf(shop).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + phone, dial.getDataString());
        tap(about, R.id.address_layout);
        assertEquals("(" + field("shops", "id", "1", "j_w_du") + ")",
                text(next(shop, BDMapShowLocalActivity.class).getWindow().getDecorView(), R.id.tv_lt));
        tap(about, R.id.btn_pay);
        assertEquals("1", next(shop, NearPayActivity.class).getIntent().getStringExtra(NearPayActivity.BUSINESS_ID));

        ((ViewPager) shop.findViewById(R.id.viewPager)).setCurrentItem(2);
        TestSupport.settle(100);
        View reviews = page(shop, PingjiaShopFragment.class);
        // 全部(2) equals 好评(1) + 中评(0) + 差评(1), and the list shows both reviews.
        awaitText(reviews, R.id.rbtn1, "全部(2)");
        assertEquals("好评(1)|中评(0)|差评(1)", text(reviews, R.id.rbtn2) + "|" + text(reviews, R.id.rbtn3) + "|" + text(reviews, R.id.rbtn4));
        awaitRows((ListView) reviews.findViewById(R.id.list_content), 2);
    }

    @Test
    public void job66PayAShopWithThePickedRatioFromTheBalance() {
        String me = NearFixture.user("1000.00");
        NearPayActivity pay = Robolectric.buildActivity(NearPayActivity.class,
                new Intent().putExtra(NearPayActivity.BUSINESS_ID, "1")).setup().get();
        TestSupport.settle(500);
        type(pay.getWindow().getDecorView(), R.id.pay_num, "100");
        tap(pay.getWindow().getDecorView(), R.id.btn_sel_bdbl);
        // Built from the peeked request so that answer() can consume it afterwards.
        BDBLListActivity ratios = Robolectric.buildActivity(BDBLListActivity.class,
                shadowOf(pay).peekNextStartedActivityForResult().intent).setup().get();
        ListView list = awaitRows((ListView) ratios.findViewById(R.id.list_content), 3);
        assertEquals("20% （可得返利积分10%）", texts(list.getAdapter().getView(1, null, list)).replace("|", ""));
        list.performItemClick(null, 1, 0);
        answer(pay, ratios);
        // The amount follows from the pick: 100 at the 20% ratio gives 20.00.
        assertEquals("20.00", text(pay.getWindow().getDecorView(), R.id.tv_bd_fu));

        tap(pay.getWindow().getDecorView(), R.id.btn_sel_pay_way);
        ActivityPaySelect ways = Robolectric.buildActivity(ActivityPaySelect.class,
                shadowOf(pay).peekNextStartedActivityForResult().intent).setup().get();
        ListView wayList = ways.findViewById(R.id.lv_pay_list);
        TestSupport.await(() -> wayList.getAdapter().getCount() > 2);
        // Position 1 is the voucher-plus-balance way, and the button shows its name after
        // answer().
        wayList.performItemClick(null, 1, 0);
        answer(pay, ways);
        assertEquals("消费券+充值金额", text(pay.getWindow().getDecorView(), R.id.btn_sel_pay_way));

        // Submitting asks for the pay password. Confirming the success dialog opens the success
        // page for shop 1.
        tap(pay.getWindow().getDecorView(), R.id.btn_submit);
        TestSupport.payPassword("123456");
        click(awaitDialog("付款成功"), "确定");
        assertEquals("1", next(pay, PaySuccessActivity.class).getIntent().getStringExtra(PaySuccessActivity.SHOP_ID));
        // Traced: 1000.00 − 100 = 900.00. The order stores bd_id 2 for the ratio picked at list
        // position 1.
        assertEquals("900.00", field("users", "user_id", me, "money"));
        assertEquals("2", field("bd_orders", "user_id", me, "bd_id"));
    }

    @Test
    public void job67ReviewAShopAfterPaying() {
        String me = NearFixture.user("1000.00");
        // The success page for shop 4 leads to the review form, which stores the typed ratings and
        // content under this user.
        PaySuccessActivity done = Robolectric.buildActivity(PaySuccessActivity.class,
                new Intent().putExtra(PaySuccessActivity.SHOP_ID, "4")).setup().get();
        tap(done.getWindow().getDecorView(), R.id.btn_pingjia);
        PingJiaShopActivity review = next(done, PingJiaShopActivity.class);
        ((RatingBar) review.findViewById(R.id.ratingbar_msxf)).setRating(5);
        ((RatingBar) review.findViewById(R.id.ratingbar_fwtd)).setRating(4);
        type(review.getWindow().getDecorView(), R.id.et_pj_content, "美甲做得很精致");
        tap(review.getWindow().getDecorView(), R.id.btn_submit);
        click(awaitDialog("评价成功"), "确定");
        // Confirming the dialog closes the review form. The stored row carries shop 4 and the 5
        // from the first rating bar as msxf.
        assertTrue(review.isFinishing());
        assertEquals("美甲做得很精致", field("shop_reviews", "user_id", me, "content"));
        assertEquals("4", field("shop_reviews", "user_id", me, "shop_id"));
        assertEquals("5", field("shop_reviews", "user_id", me, "msxf"));
    }

    /** The gallery's media provider: one picture at the path given. */
    public static class Gallery extends ContentProvider {
        /**
         * Shared between the test and the provider instance that Robolectric creates, so it must
         * be set before the scanner queries.
         */
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The cursor's columns are the requested projection, and the one-value row fits only a
            // one-column projection. MatrixCursor.addRow throws if the counts differ.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{path});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Picks a gallery picture holding the code text in the scanner; null text = a picture without a code. */
    static QRGetActivity scanFromGallery(String code) throws Exception {
        // The picture is written as a real PNG file, so the scanner decodes the pixels read from
        // disk.
        File file = File.createTempFile("qrcode", ".png");
        // A null code gives a blank 200×200 bitmap. Otherwise the text is encoded as a 300-pixel
        // QR code.
        Bitmap bitmap = code == null ? Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)
                : QRCodeEncoder.syncEncodeQRCode(code, 300);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Gallery.path = file.getPath();
        Robolectric.setupContentProvider(Gallery.class, "media");
        QRGetActivity scan = Robolectric.buildActivity(QRGetActivity.class).setup().get();
        // The gallery action sits in the title bar. Its pick request is answered with RESULT_OK
        // and the picture's URI, as a gallery would answer it.
        click(scan.findViewById(R.id.titleView), "相册");
        Intent pick = shadowOf(scan).getNextStartedActivityForResult().intent;
        shadowOf(scan).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/1")));
        return scan;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void job68ScanAShopCodeFromAPictureAndPayFromTheBalance() throws Exception {
        String me = NearFixture.user("1000.00");
        HttpUtils.loadWords();
        // The code names shop 1 with a money of 0. The scanner must finish and open the pay screen
        // for that shop.
        QRGetActivity scan = scanFromGallery("{\"shop_id\":\"1\",\"money\":\"0\"}");
        TestSupport.await(() -> scan.isFinishing());
        FuKuanActivity pay = next(scan, FuKuanActivity.class);
        View root = pay.getWindow().getDecorView();
        // The merchant name comes from the shop row whose user_id is 1.
        awaitText(root, R.id.tv_sjmc, "商家名称：" + field("shops", "user_id", "1", "shop_name"));
        type(root, R.id.et_money, "50");
        // The typed amount is given time to settle before the pay way is picked. The balance way
        // then shows a fee of 10.00 and the full 1000.00 balance.
        TestSupport.settle(500);
        tap(pay.getWindow().getDecorView(), R.id.btn_sel_pay_way);
        click(awaitDialog("余额支付"), "余额支付");
        assertEquals("10.00", text(root, R.id.tv_xffeiyong));
        assertEquals("您的可使用充值余额总值为：1000.00", text(root, R.id.tv_xfqyhq));
        tap(pay.getWindow().getDecorView(), R.id.btn_submit);
        TestSupport.payPassword("123456");
        awaitDialog("付款成功");
        // Traced: 1000.00 − 50 = 950.00. The order records seller 1.
        assertEquals("950.00", field("users", "user_id", me, "money"));
        assertEquals("1", field("bd_orders", "user_id", me, "seller_id"));
    }
}
