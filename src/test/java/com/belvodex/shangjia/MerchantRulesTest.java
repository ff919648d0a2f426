/*
 * Robolectric tests of the merchant screens' refusals and edge cases against the server started
 * before each test. They cover field checks and their order, role gates, region picks dropped by a
 * new parent pick, missing pay data or network, and a wrong pay password. Most checks go through
 * submitShows, which taps a button and waits for one toast. Because the expected toasts are
 * awaited one after another, the order of the assertions also pins the order in which each screen
 * checks its fields. The helpers come from MerchantFixture and MerchantJobsTest; declaration
 * prepares a BaodanActivity for merchant 303.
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
import static com.belvodex.TestSupport.type;
import static com.belvodex.shangjia.MerchantFixture.choose;
import static com.belvodex.shangjia.MerchantFixture.login;
import static com.belvodex.shangjia.MerchantFixture.rows;
import static com.belvodex.shangjia.MerchantJobsTest.loadPayWords;
import static com.belvodex.shangjia.MerchantJobsTest.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.baidu.mapapi.map.MapFragment;
import com.belvodex.R;
import com.belvodex.TestSupport;
import com.belvodex.activity.MaxQuotaListActivity;
import com.belvodex.activity.home.ScanCodeActivity;
import com.belvodex.activity.main.MainActivity;
import com.belvodex.activity.shangjia.ApplyForBusinessActivity;
import com.belvodex.activity.shangjia.BaodanActivity;
import com.belvodex.activity.shangjia.BusinessCenterActivity;
import com.belvodex.activity.shangjia.ChooseAddressByMapActivity;
import com.belvodex.activity.shangjia.DPSYActivity;
import com.belvodex.activity.shangjia.SJSHXXActivity;
import com.belvodex.activity.shangjia.SQTXActivity;
import com.belvodex.db.DbConfig;
import com.belvodex.db.dao.SjbdDao;
import com.belvodex.utils.mutils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MerchantRulesTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    /**
     * Taps the button and waits until that exact toast text has been shown.
     */
    private static void submitShows(Activity a, int button, String toast) {
        tap(a, button);
        awaitToast(toast);
    }

    /** A declaration form for merchant 303 with the customer's phone looked up and the pay method chosen. */
    private static BaodanActivity declaration(String phone, String money, String payWay) {
        // Pay words are loaded before the form is built. The phone lookup is awaited for any text,
        // so the not-found message also ends the wait.
        login("303", "13800138303", true, false);
        loadPayWords();
        BaodanActivity b = Robolectric.buildActivity(BaodanActivity.class).setup().get();
        type(b, R.id.et_phone, phone);
        b.findViewById(R.id.et_phone).requestFocus();
        b.findViewById(R.id.et_money).requestFocus();
        TestSupport.await(() -> !text(b, R.id.tv_yhxm).isEmpty());
        // The amount is typed as given; an empty amount leaves the field empty for the checks in
        // declarationIsCheckedBeforeAnythingIsSent.
        type(b, R.id.et_money, money);
        type(b, R.id.et_goods_name, "烤鸭套餐");
        type(b, R.id.et_goods_num, "1");
        tap(b, R.id.btn_sel_pay_way);
        choose(payWay);
        return b;
    }

    @Test
    public void applicationIsCheckedInFormOrder() {
        MerchantFixture.newVip();
        ApplyForBusinessActivity a = Robolectric.buildActivity(ApplyForBusinessActivity.class).setup().get();
        TestSupport.settle(300);
        // Checks fire in form order: agreement, shop name, province, then photos. City and address
        // are filled before the last submit, so that submit reaches the photo check.
        submitShows(a, R.id.btn_submit, "请同意用户注册协议");
        tap(a, R.id.btn_accepet);
        submitShows(a, R.id.btn_submit, "店铺名不能为空");
        type(a, R.id.et_shop_name, "东门老街小吃店");
        submitShows(a, R.id.btn_submit, "请选择省份");
        tap(a, R.id.btn_sel_province);
        pick("广东省");
        tap(a, R.id.btn_sel_city);
        pick("深圳市");
        type(a, R.id.et_shop_address, "东门步行街1号");
        submitShows(a, R.id.btn_submit, "请按要求上传图片");
    }

    @Test
    public void aNewProvinceOrCityDropsTheRegionsPickedBelowIt() {
        MerchantFixture.newVip();
        ApplyForBusinessActivity a = Robolectric.buildActivity(ApplyForBusinessActivity.class).setup().get();
        tap(a, R.id.btn_accepet);
        type(a, R.id.et_shop_name, "东门老街小吃店");
        // After 福田区 is picked, picking the city again drops the county. A tap on the town button
        // then opens no dialog within 500 ms, as the unchanged dialog count shows.
        MerchantJobsTest.pickFutian(a);
        tap(a, R.id.btn_sel_city);
        pick("深圳市");
        int dialogs = ShadowDialog.getShownDialogs().size();
        tap(a, R.id.btn_sel_town);
        TestSupport.settle(500);
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        // Picking the province again drops the city too, so submit now stops at 请选择市.
        tap(a, R.id.btn_sel_province);
        pick("广东省");
        submitShows(a, R.id.btn_submit, "请选择市");
    }

    @Test
    public void rejectedApplicationComesBackWithItsReason() {
        // User 301 has neither flag, and the form opens filled from the rejected application, with
        // its rejection reason, shop name and county.
        login("301", "13800138301", false, false);
        ApplyForBusinessActivity a = Robolectric.buildActivity(ApplyForBusinessActivity.class).setup().get();
        awaitText(a, R.id.tv_bhyy, "驳回原因:营业执照照片不清晰");
        assertEquals("南山粤海水果铺", text(a, R.id.et_shop_name));
        assertEquals("南山区", text(a, R.id.btn_sel_county));
    }

    @Test
    public void merchantUnderReviewWaitsForHeadquarters() {
        // underReview true: the centre's figures and the declaration button are refused with a
        // toast and a dialog instead of opening anything.
        login("302", "13800138302", false, true);
        BusinessCenterActivity c = Robolectric.buildActivity(BusinessCenterActivity.class).setup().get();
        TestSupport.settle(1000);
        submitShows(c, R.id.ly_wfjf, "请等待总部审核");
        tap(c, R.id.btn_baodan);
        awaitDialog("商家信息审核中！");
    }

    @Test
    public void shopInformationNeedsEveryFieldTheIndustryAndAMapPoint() {
        login("303", "13800138303", true, false);
        SJSHXXActivity s = Robolectric.buildActivity(SJSHXXActivity.class).setup().get();
        // The loaded shop name is kept so it can be restored after the empty-name check.
        TestSupport.await(() -> !text(s, R.id.et_shop_name).isEmpty());
        String name = text(s, R.id.et_shop_name);
        type(s, R.id.et_shop_name, "");
        submitShows(s, R.id.btn_submit, "店铺名不能为空！");
        type(s, R.id.et_shop_name, name);
        // Even with the industry text shown on the loaded form (job46 reads 美食 there), submit asks
        // for an industry until one is picked from the dialog.
        submitShows(s, R.id.btn_submit, "请选择行业类别！");
        tap(s, R.id.btn_sel_hangye);
        pick("美食");
        submitShows(s, R.id.btn_submit, "店铺经纬度位置不能为空！");

        // The map picker is built directly with the city extra the shop screen would send. Saving
        // before any point is set toasts 请选择坐标, and saving after a point is set but without an
        // address toasts 请输入地址.
        Intent intent = new Intent(s, ChooseAddressByMapActivity.class).putExtra("city", "北京市");
        ChooseAddressByMapActivity m = Robolectric.buildActivity(ChooseAddressByMapActivity.class, intent).setup().get();
        submitShows(m, R.id.btn_save, "请选择坐标");
        long t = SystemClock.uptimeMillis();
        ((MapFragment) m.getFragmentManager().findFragmentById(R.id.fragment)).getMapView()
                .dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, 0, 0));
        submitShows(m, R.id.btn_save, "请输入地址");
    }

    @Test
    public void declarationIsCheckedBeforeAnythingIsSent() {
        // The unknown number 13900000000 gets the not-found message in tv_yhxm.
        BaodanActivity b = declaration("13900000000", "", "线下大额支付");
        assertEquals("该用户不存在，请重新输入！", text(b, R.id.tv_yhxm));
        type(b, R.id.et_phone, "");
        submitShows(b, R.id.btn_submit, "请输入手机号");
        type(b, R.id.et_phone, "13800138001");
        submitShows(b, R.id.btn_submit, "请输入金额");
        type(b, R.id.et_money, "100");
        type(b, R.id.et_goods_name, "");
        submitShows(b, R.id.btn_submit, "请输入商品名称");
        type(b, R.id.et_goods_name, "烤鸭套餐");
        type(b, R.id.et_goods_num, "");
        submitShows(b, R.id.btn_submit, "请输入商品数量");
        type(b, R.id.et_goods_num, "1");
        // With every field filled, 100 is refused for 线下大额支付 by a dialog giving the allowed range.
        // Confirming it clears the amount field.
        tap(b, R.id.btn_submit);
        click(awaitDialog("商家报单选择的当前支付范围在10000.0-1000000.0之间，请重新输入金额"), "确定");
        TestSupport.await(() -> text(b, R.id.et_money).isEmpty());
    }

    @Test
    public void payMethodsListWithoutStoredOnes() throws Exception {
        login("303", "13800138303", true, false);
        // With the stored pay methods dropped, the pay-way picker still offers 线下大额支付, and picking
        // it sets the button text.
        DbConfig.shareDbManager().dropTable(SjbdDao.class);
        BaodanActivity b = Robolectric.buildActivity(BaodanActivity.class).setup().get();
        tap(b, R.id.btn_sel_pay_way);
        choose("线下大额支付");
        assertEquals("线下大额支付", text(b, R.id.btn_sel_pay_way));
    }

    @Test
    public void declarationWithoutTheRatioSaysSo() {
        login("303", "13800138303", true, false);
        // The network is off only while the form is built, so its load of the declaration ratio
        // fails. With the network back, submit still reports that no ratio was obtained.
        TestSupport.network(false);
        BaodanActivity b = Robolectric.buildActivity(BaodanActivity.class).setup().get();
        TestSupport.network(true);
        type(b, R.id.et_phone, "13800138001");
        type(b, R.id.et_money, "20000");
        type(b, R.id.et_goods_name, "烤鸭套餐");
        type(b, R.id.et_goods_num, "1");
        tap(b, R.id.btn_sel_pay_way);
        choose("线下大额支付");
        submitShows(b, R.id.btn_submit, "未获取到报单比例");
    }

    @Test
    public void offlineDeclarationWaitsForReviewInTheRecords() {
        double before = Double.parseDouble(field("users", "user_id", "303", "money"));
        // 20000 falls inside the offline range. Submitting opens the declaration records, with
        // 张伟's row first, and leaves merchant 303's balance unchanged.
        BaodanActivity b = declaration("13800138001", "20000", "线下大额支付");
        tap(b, R.id.btn_submit);
        awaitToast("提交成功，待审核！");
        MaxQuotaListActivity list = next(b, MaxQuotaListActivity.class);
        ListView rows = list.findViewById(R.id.list_content);
        TestSupport.await(() -> rows(rows).startsWith("20000.00|张伟|"));
        assertEquals(before, Double.parseDouble(field("users", "user_id", "303", "money")), 0.001);
    }

    @Test
    public void wrongPayPasswordDeclaresNothing() {
        double before = Double.parseDouble(field("users", "user_id", "303", "money"));
        BaodanActivity b = declaration("13800138001", "100", "余额支付");
        tap(b, R.id.btn_submit);
        // A wrong pay password gets a toast, and the balance stays where it was.
        payPassword("000000");
        awaitToast("支付密码错误");
        assertEquals(before, Double.parseDouble(field("users", "user_id", "303", "money")), 0.001);
    }

    @Test
    public void collectionCodeIsForApprovedMerchantsWithAnAmountWhenSet() {
        SPUtils.share().put("firstin", true);
        // Three roles tried in turn. User 2 with no flags is asked to submit merchant details, and
        // 302 under review is told to wait. Only merchant 1 reaches the code screen, where
        // confirming an empty amount is refused.
        login("2", "13800138002", false, false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.settle(500);
        tap(main, R.id.btn_shoukuan);
        awaitDialog("请提交商家审核信息！");

        login("302", "13800138302", false, true);
        MainActivity review = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.settle(500);
        tap(review, R.id.btn_shoukuan);
        awaitDialog("请等待审核通过！");

        login("1", "13800138001", true, false);
        ScanCodeActivity scan = Robolectric.buildActivity(ScanCodeActivity.class).setup().get();
        tap(scan, R.id.btn_set_money);
        MerchantFixture.popup().findViewById(R.id.btn_ok).performClick();
        awaitToast("文本信息不能为空！");
    }

    @Test
    public void shopIncomeRefreshWithoutNetworkEmptiesTheList() {
        login("1", "13800138001", true, false);
        // The controller is kept so the screen can be paused and resumed. Resuming with the
        // network off refreshes the list, and it ends up with 0 rows.
        ActivityController<DPSYActivity> screen = Robolectric.buildActivity(DPSYActivity.class).setup();
        ExpandableListView list = screen.get().findViewById(R.id.list_content);
        TestSupport.await(() -> list.getCount() > 0);
        TestSupport.network(false);
        screen.pause().resume();
        TestSupport.settle(100);
        assertEquals(0, list.getCount());
    }

    @Test
    public void withdrawalAmountThatIsNoNumberIsAskedForAgain() {
        login("1", "13800138001", true, false);
        SQTXActivity form = Robolectric.buildActivity(SQTXActivity.class).setup().get();
        // "." is not a number, so the amount is asked for again instead of being sent.
        type(form, R.id.et_tx_jin_e, ".");
        submitShows(form, R.id.btn_submit, "请输入提现金额");
    }

    @Test
    public void shopWithoutIncomeSaysSo() {
        login("303", "13800138303", true, false);
        // Merchant 303 has no income records. The screen toasts 暂无收益记录 and stays open rather than
        // finishing.
        DPSYActivity income = Robolectric.buildActivity(DPSYActivity.class).setup().get();
        awaitToast("暂无收益记录");
        assertTrue(!income.isFinishing());
    }
}
