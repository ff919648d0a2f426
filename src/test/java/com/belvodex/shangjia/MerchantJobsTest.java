/*
 * Robolectric tests that drive the merchant screens end to end against the server that
 * TestSupport.startServer brings up before each test. Each test logs in a seeded user through
 * MerchantFixture.login, opens a screen either directly or through the Me tab and the merchant
 * centre, then polls with TestSupport.await or awaitText until the screen's asynchronous loads
 * land before asserting. Many tests check both sides: a figure on screen and the matching row read
 * from the server's tables through TestSupport.field. The static helpers centre, fromMeTab, pick,
 * pickFutian and loadPayWords are reused by MerchantRulesTest.
 */
package com.belvodex.shangjia;

import static com.belvodex.TestSupport.awaitDialog;
import static com.belvodex.TestSupport.awaitText;
import static com.belvodex.TestSupport.awaitToast;
import static com.belvodex.TestSupport.click;
import static com.belvodex.TestSupport.field;
import static com.belvodex.TestSupport.next;
import static com.belvodex.TestSupport.payPassword;
import static com.belvodex.TestSupport.tap;
import static com.belvodex.TestSupport.text;
import static com.belvodex.TestSupport.texts;
import static com.belvodex.shangjia.MerchantFixture.choose;
import static com.belvodex.shangjia.MerchantFixture.login;
import static com.belvodex.shangjia.MerchantFixture.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.baidu.mapapi.map.MapFragment;
import com.belvodex.R;
import com.belvodex.TestSupport;
import com.belvodex.activity.MaxQuotaListActivity;
import com.belvodex.activity.home.SJSXFMRFHActivity;
import com.belvodex.activity.home.SJSXFMRFHDetialActivity;
import com.belvodex.activity.home.ScanCodeActivity;
import com.belvodex.activity.main.MainActivity;
import com.belvodex.activity.shangjia.ApplyForBusinessActivity;
import com.belvodex.activity.shangjia.BaodanActivity;
import com.belvodex.activity.shangjia.BusinessCenterActivity;
import com.belvodex.activity.shangjia.ChooseAddressByMapActivity;
import com.belvodex.activity.shangjia.DPSYActivity;
import com.belvodex.activity.shangjia.SJSHXXActivity;
import com.belvodex.activity.shangjia.SJWFJFActivity;
import com.belvodex.activity.shangjia.SJXFMXActivity;
import com.belvodex.activity.shangjia.SJYFJFActivity;
import com.belvodex.activity.shangjia.SQTXActivity;
import com.belvodex.db.DbConfig;
import com.belvodex.db.dao.SjbdDao;
import com.belvodex.entity.DealData;
import com.belvodex.http.HttpUtils;
import com.belvodex.utils.mutils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MerchantJobsTest {

    /**
     * Every test talks to the server, so it is started before each one rather than inside the
     * tests.
     */
    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    /**
     * Opens the merchant centre directly and returns only once tv_dpmc has text. That field is
     * where the shop name appears (job45 awaits 福田老街茶餐厅 there), so the centre's data has loaded
     * before a test taps through to a sub-screen.
     */
    static BusinessCenterActivity centre() {
        BusinessCenterActivity c = Robolectric.buildActivity(BusinessCenterActivity.class).setup().get();
        TestSupport.await(() -> !text(c, R.id.tv_dpmc).isEmpty());
        return c;
    }

    /** The Me tab's 商家中心 as the signed-in user; MainActivity refreshes the role flags from the server. */
    static <T extends Activity> T fromMeTab(Class<T> expected) {
        SPUtils.share().put("firstin", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Gives MainActivity time to refresh the role flags from the server before the taps,
        // because those flags decide which screen 商家中心 opens.
        TestSupport.settle(500);
        tap(main, R.id.rbtn_me);
        tap(main, R.id.btn_sj_center);
        // next checks that the activity main started is of the expected class. For a VIP who never
        // applied this is ApplyForBusinessActivity (job44), and for approved merchant 1 it is
        // BusinessCenterActivity (job45).
        return next(main, expected);
    }

    /** Picks the first row of the region/industry picker showing that row. */
    static void pick(String first) {
        // awaitDialog(first) waits until a dialog shows that text, which means the picker has its
        // rows. Pressing 确定 without touching a row then takes the first one.
        click(awaitDialog(first), "确定");
        TestSupport.settle(100);
    }

    /** Picks 广东省, 深圳市, 福田区 in the application's region buttons. */
    static void pickFutian(Activity a) {
        tap(a, R.id.btn_sel_province);
        pick("广东省");
        tap(a, R.id.btn_sel_city);
        pick("深圳市");
        tap(a, R.id.btn_sel_county);
        pick("福田区");
    }

    /** A photo slot: the bottom sheet's 相册 answers with the photo stand-in's picture, then the upload. */
    static void photo(Activity a, int id) {
        // The toast count is read before the click so that the await below waits for a toast shown
        // after this tap. An earlier upload's toast cannot satisfy it.
        int toasts = ShadowToast.shownToastCount();
        a.findViewById(id).performClick();
        choose("相册");
        TestSupport.await(() -> ShadowToast.shownToastCount() > toasts);
    }

    /**
     * Starts HttpUtils.loadWords and polls the local database until it holds at least two SjbdDao
     * rows. The declaration tests call this before building BaodanActivity.
     */
    static void loadPayWords() {
        HttpUtils.loadWords();
        TestSupport.await(() -> {
            List<SjbdDao> rows = DbConfig.shareDbManager().findAll(SjbdDao.class);
            return rows != null && rows.size() >= 2;
        });
    }

    @Test
    public void job44_applyWithPhotosAndRegions() {
        // A fresh VIP with no application, so the Me tab's 商家中心 leads to the application form.
        String id = MerchantFixture.newVip();
        ApplyForBusinessActivity a = fromMeTab(ApplyForBusinessActivity.class);
        TestSupport.settle(300);
        ((EditText) a.findViewById(R.id.et_shop_name)).setText("东门老街小吃店");
        pickFutian(a);
        assertEquals("福田区", text(a, R.id.btn_sel_county));
        ((EditText) a.findViewById(R.id.et_shop_address)).setText("东门步行街1号");
        // The next slot is tapped while the first one's upload is still under way.
        int toasts = ShadowToast.shownToastCount();
        // The first slot's 相册 choice is made, and the main looper is idled so that choice runs.
        // The second slot is then tapped before the first upload's toast appears, and the await
        // waits for that toast.
        a.findViewById(R.id.ibtn_id_card_1).performClick();
        click(awaitDialog("相册"), "相册");
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(R.id.ibtn_id_card_2).performClick();
        TestSupport.await(() -> ShadowToast.shownToastCount() > toasts);
        // ibtn_id_card_2 is tapped again here through photo(), which chooses 相册 and waits for a
        // new toast. Each slot in the loop therefore ends with a finished upload before the next
        // one starts.
        for (int slot : new int[]{R.id.ibtn_id_card_2, R.id.ibtn_yyzz, R.id.ibtn_yyzz_2,
                R.id.ibtn_yyzz_3, R.id.ibtn_men_tou, R.id.ibtn_dptp, R.id.ibtn_dptp_2, R.id.ibtn_dptp_3,
                R.id.ibtn_dptp_4, R.id.ibtn_licence}) {
            photo(a, slot);
        }
        // The agreement box must be ticked first. Without it, submit only toasts 请同意用户注册协议 (see
        // MerchantRulesTest).
        tap(a, R.id.btn_accepet);
        tap(a, R.id.btn_submit);
        // The form is checked for finishing only after 确定 is pressed on the success dialog.
        click(awaitDialog("提交成功，请等待总部审核"), "确定");
        assertTrue(a.isFinishing());
        // The server side of a submitted application: the user's sjtype becomes "3" and the
        // shop_applies row stores the district code for the 福田区 pick and a licence path under
        // Uploads/shop/. Locally, user_type2 becomes "1".
        assertEquals("3", field("users", "user_id", id, "sjtype"));
        assertEquals("440304", field("shop_applies", "user_id", id, "district"));
        assertTrue(field("shop_applies", "user_id", id, "licence").startsWith("Uploads/shop/"));
        assertEquals("1", SPUtils.share().getString("user_type2"));
    }

    @Test
    public void job45_centreShowsTotalsAndThePointFiguresOpenTheirLists() {
        // merchant true and underReview false, so 商家中心 opens the centre rather than the
        // application form.
        login("1", "13800138001", true, false);
        BusinessCenterActivity c = fromMeTab(BusinessCenterActivity.class);
        awaitText(c, R.id.tv_dpmc, "福田老街茶餐厅");
        // The centre's two point totals come from the server; 700.00 reappears on the list it
        // opens.
        assertEquals("700.00", text(c, R.id.tv_wfjf));
        assertEquals("20.50", text(c, R.id.tv_yfjf));
        tap(c, R.id.tv_wfjf);
        SJWFJFActivity pending = next(c, SJWFJFActivity.class);
        // The pending screen's title must not carry the returned-points wording.
        assertFalse(texts(pending.findViewById(R.id.titleView)).contains("已返积分"));
        awaitText(pending, R.id.tv_yfjf, "700.00");
        // Waits for the pending list's two rows before reading them. rows renders every adapter
        // row, so this wait keeps the check below from seeing an empty list.
        TestSupport.await(() -> ((ListView) pending.findViewById(R.id.list_content)).getAdapter().getCount() == 2);
        assertTrue(rows(pending.findViewById(R.id.list_content)).contains("商家报单：港式早茶套餐"));
    }

    @Test
    public void job46_editShopAndPickItsPointOnTheMap() {
        login("303", "13800138303", true, false);
        SJSHXXActivity s = Robolectric.buildActivity(SJSHXXActivity.class).setup().get();
        awaitText(s, R.id.et_shop_name, "朝阳门外烤鸭店");
        // The loaded shop already shows its industry; the test still picks 美食 again from the
        // dialog.
        assertEquals("美食", text(s, R.id.btn_sel_hangye));
        tap(s, R.id.btn_sel_hangye);
        pick("美食");
        ((EditText) s.findViewById(R.id.et_desc)).setText("果木烤鸭，营业时间 10:00-23:00");
        tap(s, R.id.et_shop_address);
        // Tapping the address field starts the map picker for a result. The request carries the
        // shop's city as the "city" extra.
        ShadowActivity.IntentForResult req = shadowOf(s).getNextStartedActivityForResult();
        assertEquals("北京市", req.intent.getStringExtra("city"));
        // Robolectric records started activities without launching them, so the picker is built by
        // hand from the recorded intent.
        ChooseAddressByMapActivity m = Robolectric.buildActivity(ChooseAddressByMapActivity.class, req.intent).setup().get();
        // An ACTION_UP at (0,0) on the map view sets a point. tv_lt then shows it in parentheses,
        // and here it starts with "(114.0".
        long t = SystemClock.uptimeMillis();
        ((MapFragment) m.getFragmentManager().findFragmentById(R.id.fragment)).getMapView()
                .dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, 0, 0));
        String point = text(m, R.id.tv_lt);
        assertTrue(point.startsWith("(114.0"));
        ((EditText) m.findViewById(R.id.et_address)).setText("北京市朝阳区朝阳门外大街10号");
        tap(m, R.id.btn_save);
        assertTrue(m.isFinishing());
        // Hands the picker's result code and intent back to the shop screen, which fills
        // et_shop_address from them.
        shadowOf(s).receiveResult(req.intent, shadowOf(m).getResultCode(), shadowOf(m).getResultIntent());
        assertEquals("北京市朝阳区朝阳门外大街10号", text(s, R.id.et_shop_address));

        // The upload list starts with two items. Measuring and laying it out at 800x200 makes the
        // RecyclerView create view holders; findViewHolderForAdapterPosition returns null for
        // items that are not laid out.
        RecyclerView photos = s.findViewById(R.id.list_upload);
        assertEquals(2, photos.getAdapter().getItemCount());
        photos.measure(0, 0);
        photos.layout(0, 0, 800, 200);
        // Tapping item 1 opens the photo bottom sheet. After the upload toast, the list grows from
        // 2 to 3 items.
        photos.findViewHolderForAdapterPosition(1).itemView.performClick();
        choose("相册");
        awaitToast("上传成功！");
        assertEquals(3, photos.getAdapter().getItemCount());

        tap(s, R.id.btn_submit);
        awaitDialog("提交成功");
        // The stored j_w_du is the shown point without its brackets. substring(1, length-1) drops
        // the first and last character, so "(x,y)" becomes "x,y".
        assertEquals(point.substring(1, point.length() - 1), field("shops", "id", "303", "j_w_du"));
        assertEquals("北京市朝阳区朝阳门外大街10号", field("shops", "id", "303", "address"));
        assertEquals("果木烤鸭，营业时间 10:00-23:00", field("shops", "id", "303", "business"));
    }

    @Test
    public void job47_declareASaleAndPayTheFeeFromTheBalance() {
        login("303", "13800138303", true, false);
        loadPayWords();
        double before = Double.parseDouble(field("users", "user_id", "303", "money"));
        BaodanActivity b = Robolectric.buildActivity(BaodanActivity.class).setup().get();
        EditText phone = b.findViewById(R.id.et_phone);
        EditText money = b.findViewById(R.id.et_money);
        phone.setText("13800138001");
        // Focus leaves the phone field before the customer's name is awaited in tv_yhxm. The
        // declaration helper in MerchantRulesTest follows the same order.
        phone.requestFocus();
        money.requestFocus();
        awaitText(b, R.id.tv_yhxm, "用户姓名：张伟");
        // The amount is typed again on every poll, so a fresh text change reaches the screen until
        // the fee reads 10.00. That is the fee for 100 and the amount the balance must drop by
        // below.
        TestSupport.await(() -> {
            money.setText("100");
            return "10.00".equals(text(b, R.id.tv_bdfeiyong));
        });
        ((EditText) b.findViewById(R.id.et_goods_name)).setText("烤鸭套餐");
        ((EditText) b.findViewById(R.id.et_goods_num)).setText("2");
        tap(b, R.id.btn_sel_pay_way);
        choose("余额支付");
        tap(b, R.id.btn_submit);
        // Enters the pay password into the popup that submitting with 余额支付 opens.
        payPassword("123456");
        awaitDialog("报单成功，已扣除报单费用10.00元");
        // The balance must fall by exactly the fee, within 0.001: before minus 10.
        assertEquals(before - 10, Double.parseDouble(field("users", "user_id", "303", "money")), 0.001);
    }

    @Test
    public void job48_declarationRecordsByReviewState() {
        login("1", "13800138001", true, false);
        BusinessCenterActivity c = centre();
        tap(c, R.id.btn_fhq);
        // btn_fhq opens MaxQuotaListActivity titled 商家报单明细. Its first tab shows one row, where '|'
        // separates a row's texts as rows/texts render them.
        MaxQuotaListActivity list = next(c, MaxQuotaListActivity.class);
        ListView rows = list.findViewById(R.id.list_content);
        TestSupport.await(() -> rows.getAdapter().getCount() == 1);
        assertTrue(texts(list.getWindow().getDecorView()).contains("商家报单明细"));
        assertTrue(rows(rows).contains("20000.00|李娜"));
        TabLayout tabs = list.findViewById(R.id.tl);
        // Selecting tab index 2 reloads the list. The await waits for both the count and the new
        // content, because the count alone is also 1 on the first tab.
        tabs.getTabAt(2).select();
        TestSupport.await(() -> rows.getAdapter().getCount() == 1 && rows(rows).contains("300.00"));
    }

    @Test
    public void job49_salesDetails() {
        login("1", "13800138001", true, false);
        BusinessCenterActivity c = centre();
        tap(c, R.id.btn_xfmx);
        SJXFMXActivity sales = next(c, SJXFMXActivity.class);
        ListView rows = sales.findViewById(R.id.list_content);
        // At least four sales rows; 李娜's 200.00 row must be among them.
        TestSupport.await(() -> rows.getAdapter().getCount() >= 4);
        assertTrue(texts(sales.getWindow().getDecorView()).contains("消费明细"));
        assertTrue(rows(rows).contains("200.00|李娜"));
    }

    @Test
    public void job50_pointsReturned() {
        login("1", "13800138001", true, false);
        BusinessCenterActivity c = centre();
        // The returned-points screen shows the same 20.50 as the centre, with two 积分返还 rows.
        tap(c, R.id.ly_yfjf);
        SJYFJFActivity returned = next(c, SJYFJFActivity.class);
        assertEquals("20.50", text(returned, R.id.tv_yfjf));
        ListView rows = returned.findViewById(R.id.list_content);
        TestSupport.await(() -> rows.getAdapter().getCount() == 2);
        assertTrue(rows(rows).contains("积分返还"));
    }

    @Test
    public void job51_dailyFeeRefunds() {
        login("1", "13800138001", true, false);
        BusinessCenterActivity c = centre();
        tap(c, R.id.btn_sjsxfmrfh);
        SJSXFMRFHActivity refunds = next(c, SJSXFMRFHActivity.class);
        // The refund total splits into two parts: 5.10 allocated plus 64.90 unallocated makes the
        // 70.00 shown.
        awaitText(refunds, R.id.tv_amount, "70.00");
        assertEquals("已分配：5.10", text(refunds, R.id.tv_yfp));
        assertEquals("未分配：64.90", text(refunds, R.id.tv_wfp));
        ListView rows = refunds.findViewById(R.id.list_content);
        TestSupport.await(() -> rows.getAdapter().getCount() == 2);
        // Clicks the second refund row (position 1). Its detail shows 50.00, a progress of 9 and
        // three day rows, the first of them for 第3天.
        rows.performItemClick(null, 1, 1);
        SJSXFMRFHDetialActivity detail = next(refunds, SJSXFMRFHDetialActivity.class);
        awaitText(detail, R.id.tv_amount, "50.00");
        assertEquals(9, ((ProgressBar) detail.findViewById(R.id.pro_jd)).getProgress());
        ListView days = detail.findViewById(R.id.list_content);
        TestSupport.await(() -> days.getAdapter().getCount() == 3);
        assertTrue(rows(days).startsWith("第3天|2024-12-06|返到充值余额金额：1.00|返到兑换券余额金额：0.50|"));
    }

    @Test
    public void job52_collectionQrCodeWithAnAmount() {
        login("1", "13800138001", true, false);
        // Set before MainActivity is built, as in fromMeTab.
        SPUtils.share().put("firstin", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.settle(300);
        tap(main, R.id.btn_shoukuan);
        ScanCodeActivity scan = next(main, ScanCodeActivity.class);
        ImageView code = scan.findViewById(R.id.iv_link_code);
        // The code image counts as ready once it is a BitmapDrawable. Its Bitmap is kept to
        // compare with after the amount is set.
        TestSupport.await(() -> code.getDrawable() instanceof BitmapDrawable);
        Bitmap first = ((BitmapDrawable) code.getDrawable()).getBitmap();
        tap(scan, R.id.btn_set_money);
        ((EditText) MerchantFixture.popup().findViewById(R.id.et_money)).setText("88");
        MerchantFixture.popup().findViewById(R.id.btn_ok).performClick();
        // The comparison is by reference: it passes once the image holds a different Bitmap object
        // after 88 is confirmed.
        TestSupport.await(() -> ((BitmapDrawable) code.getDrawable()).getBitmap() != first);
        assertTrue(((BitmapDrawable) code.getDrawable()).getBitmap() != first);
    }

    @Test
    public void job53_shopIncomeByDayAndWithdraw() {
        login("1", "13800138001", true, false);
        BusinessCenterActivity c = centre();
        tap(c, R.id.tv_dpsy);
        DPSYActivity income = next(c, DPSYActivity.class);
        // Day groups of the income list; each child is a DealData. The loop builds
        // "money/jifen/remark|" per child, giving for example "79.20/8.80/到店买单：李娜|".
        ExpandableListAdapter days = ((ExpandableListView) income.findViewById(R.id.list_content)).getExpandableListAdapter();
        TestSupport.await(() -> days.getGroupCount() >= 2);
        String all = "";
        for (int g = 0; g < days.getGroupCount(); g++) {
            for (int n = 0; n < days.getChildrenCount(g); n++) {
                DealData d = (DealData) days.getChild(g, n);
                all += d.getMoney() + "/" + d.getJifen() + "/" + d.getRemark() + "|";
            }
        }
        assertTrue(all.contains("79.20/8.80/到店买单：李娜|"));
        ExpandableListView list = income.findViewById(R.id.list_content);
        // Group 1 is expanded and the list scrolled to its last row before pulling up to load
        // more. After the load, group 1 must still be expanded.
        list.expandGroup(1);
        list.setSelection(list.getCount() - 1);
        TestSupport.settle(100);
        TestSupport.pullUp(income);
        ViewGroup layout = income.findViewById(R.id.refresh);
        // The refresh layout's last child is taken as the load-more spinner. It must be visible
        // right after the pull and gone once loading ends.
        View spinner = layout.getChildAt(layout.getChildCount() - 1);
        assertEquals(View.VISIBLE, spinner.getVisibility());
        TestSupport.await(() -> spinner.getVisibility() == View.GONE);
        assertTrue(list.isGroupExpanded(1));
        tap(income, R.id.btn_sqtx);
        SQTXActivity form = next(income, SQTXActivity.class);
        // rbtn4 becomes visible only after the withdrawal form has loaded; it is the 店铺收益 source.
        TestSupport.await(() -> form.findViewById(R.id.rbtn4).getVisibility() == View.VISIBLE);
        click(form, R.id.rbtn4);
        assertEquals("店铺收益", text(form, R.id.rbtn4));
        double shop = Double.parseDouble(text(form, R.id.tv_ktxed));
        // The withdrawable amount for shop income equals the centre's tv_dpsy figure.
        assertEquals(Double.parseDouble(text(c, R.id.tv_dpsy)), shop, 0.001);
        String money = field("users", "user_id", "1", "money");
        TestSupport.withdraw(form, "100");
        awaitDialog("提现成功");
        // A newly built centre must show shop income reduced by 100, in two decimals; for example
        // 500.0 becomes "400.00". The unchanged users.money shows the withdrawal did not touch the
        // balance.
        awaitText(centre(), R.id.tv_dpsy, String.format("%.2f", shop - 100));
        assertEquals(money, field("users", "user_id", "1", "money"));
    }
}
