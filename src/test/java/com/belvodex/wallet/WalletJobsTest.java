/*
 * Drives the wallet screens end to end under Robolectric against the server started in setUp, one
 * test per job: balances, statements, recharge, withdrawal, bank cards, rewards, rebates, dividend
 * rights, spending records and buying VIP. Each test makes a fresh user through WalletFixture
 * (1000.00 made of 600 recharge plus 400 reward, one card, pay password 123456), seeds any extra
 * rows, starts a screen and drives its widgets. It then checks both what the screen shows and the
 * stored row fields. A screen that opens a chooser is handled by building the started activity
 * from its captured intent and feeding that activity's result back, as pickCard does.
 */
package com.belvodex.wallet;

import static com.belvodex.TestSupport.awaitDialog;
import static com.belvodex.TestSupport.awaitRows;
import static com.belvodex.TestSupport.awaitText;
import static com.belvodex.TestSupport.awaitToast;
import static com.belvodex.TestSupport.click;
import static com.belvodex.TestSupport.field;
import static com.belvodex.TestSupport.payPassword;
import static com.belvodex.TestSupport.start;
import static com.belvodex.TestSupport.text;
import static com.belvodex.TestSupport.texts;
import static com.belvodex.wallet.WalletFixture.add;
import static com.belvodex.wallet.WalletFixture.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.widget.EditText;
import android.widget.ListView;

import com.belvodex.R;
import com.belvodex.TestSupport;
import com.belvodex.activity.MaxQuotaListActivity;
import com.belvodex.activity.home.ApplyRefundActivity;
import com.belvodex.activity.home.BalanceActivity;
import com.belvodex.activity.home.BalanceInfoActivity;
import com.belvodex.activity.home.BalanceTTHActivity;
import com.belvodex.activity.home.LJFXActivity;
import com.belvodex.activity.home.LJJLActivity;
import com.belvodex.activity.home.TXInfoActivity;
import com.belvodex.activity.home.XFCZActivity;
import com.belvodex.activity.me.ActivityPaySelect;
import com.belvodex.activity.me.AddBankCardActivity;
import com.belvodex.activity.me.BankcardsActivity;
import com.belvodex.activity.me.FHQActivity;
import com.belvodex.activity.me.FHQXQActivity;
import com.belvodex.activity.me.OpenVipActivity;
import com.belvodex.activity.me.XFMXActivity;
import com.belvodex.activity.shangjia.SQTXActivity;
import com.belvodex.http.HttpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {

    @Before
    public void setUp() {
        // Runs before every test; each test then creates its own user, so no test relies on rows
        // left by another.
        TestSupport.startServer();
    }

    /** Picks the user's first card in the chooser the form opened and hands it back to the form. */
    static void pickCard(Activity form) {
        // Takes the intent the form just fired, so the call must come right after the tap that
        // opens the chooser.
        Intent pick = shadowOf(form).getNextStartedActivity();
        // The form must open the card list in chooser mode, or picking a row would not return a
        // result.
        assertTrue(pick.hasExtra("BeChooser"));
        BankcardsActivity cards = Robolectric.buildActivity(BankcardsActivity.class, pick).setup().get();
        ListView list = awaitRows(cards, 1);
        // A click on row 0 with no view is enough for the chooser to record the fixture card as
        // its result.
        list.performItemClick(null, 0, 0);
        // Delivers the chooser's result code and intent back to the form as if the chooser had
        // finished.
        shadowOf(form).receiveResult(pick, shadowOf(cards).getResultCode(), shadowOf(cards).getResultIntent());
    }

    @Test
    public void job33_balances() {
        user();
        BalanceTTHActivity tth = start(BalanceTTHActivity.class);
        // 1000.00 total splits into 600 recharge, 400 reward and 0 of the third kind, matching the
        // two fixture money_log rows.
        awaitText(tth, R.id.tv_amount, "1000.00");
        assertEquals("600.00", text(tth, R.id.tv_czye));
        assertEquals("400.00", text(tth, R.id.tv_jlye));
        assertEquals("0.00", text(tth, R.id.tv_hdye));
        BalanceActivity balance = start(BalanceActivity.class);
        awaitText(balance, R.id.tv_cz, "600.00");
        assertEquals("1000.00", text(balance, R.id.tv_amount));
    }

    @Test
    public void job34_statementNewestFirst() {
        user();
        ListView list = awaitRows(start(BalanceInfoActivity.class), 2);
        // The reward row (time 1704240000) is later than the recharge row (1704153600), so it must
        // come first in the list.
        assertTrue(texts(list.getAdapter().getView(0, null, list)).startsWith("+400.00|推荐奖励|"));
    }

    @Test
    public void job35_rechargeByAlipayIsNotPaid() {
        String id = user();
        XFCZActivity form = start(XFCZActivity.class);
        ((EditText) form.findViewById(R.id.et_money)).setText("50");
        form.findViewById(R.id.btn_submit).performClick();
        // Paying by Alipay ends cancelled here, yet the order row is still written, unpaid, and
        // the balance stays at 1000.00.
        awaitToast("支付取消");
        assertEquals("50.00", field("alipay_orders", "user_id", id, "total_amount"));
        assertEquals("0", field("alipay_orders", "user_id", id, "paid"));
        assertEquals("1000.00", field("users", "user_id", id, "money"));
    }

    @Test
    public void job35_rechargePaidFromTheBalance() {
        String id = user();
        XFCZActivity form = start(XFCZActivity.class);
        ((EditText) form.findViewById(R.id.et_money)).setText("50");
        form.findViewById(R.id.btn_sel_pay_way).performClick();
        Intent pick = shadowOf(form).getNextStartedActivity();
        ActivityPaySelect select = Robolectric.buildActivity(ActivityPaySelect.class, pick).setup().get();
        // The list has three ways to pay; position 1 is the balance, as the button label checked
        // next confirms.
        awaitRows((ListView) select.findViewById(R.id.lv_pay_list), 3).performItemClick(null, 1, 0);
        shadowOf(form).receiveResult(pick, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        assertEquals("余额支付", text(form, R.id.btn_sel_pay_way));
        form.findViewById(R.id.btn_submit).performClick();
        // The pay-password popup must be showing before the password can be typed into it.
        TestSupport.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        payPassword("123456");
        awaitDialog("充值进行中！");
        assertEquals("1000.00", field("users", "user_id", id, "money"));
        // The total stays 1000.00 while the recharge part grows from 600 to 650, so the 50 is
        // moved between the user's balances, not added.
        awaitText(start(BalanceActivity.class), R.id.tv_cz, "650.00");
    }

    @Test
    public void job36_withdrawLowersTheChosenBalance() {
        String id = user();
        SQTXActivity form = start(SQTXActivity.class);
        // The form offers the 400 reward balance, shown with one decimal place.
        awaitText(form, R.id.tv_ktxed, "400.0");
        assertEquals("奖励余额", text(form, R.id.rbtn1));
        form.findViewById(R.id.btn_sel_bank_card).performClick();
        pickCard(form);
        assertEquals("6222020200000000121", text(form, R.id.btn_sel_bank_card));
        ((EditText) form.findViewById(R.id.et_tx_jin_e)).setText("150");
        form.findViewById(R.id.btn_submit).performClick();
        payPassword("123456");
        awaitDialog("提现成功");
        // 150 leaves the reward part: total 1000 - 150 = 850, and a new form then offers 400 - 150
        // = 250.
        assertEquals("850.00", field("users", "user_id", id, "money"));
        awaitText(start(SQTXActivity.class), R.id.tv_ktxed, "250.0");
    }

    @Test
    public void job36_withdrawFromTheBalanceScreenForm() {
        String id = user();
        ApplyRefundActivity form = start(ApplyRefundActivity.class);
        // Unlike SQTXActivity, this form offers the whole 1000.00 balance.
        awaitText(form, R.id.tv_most, "可提现额度1000.00元");
        form.findViewById(R.id.btn_sel_bank).performClick();
        pickCard(form);
        ((EditText) form.findViewById(R.id.et_money)).setText("200");
        form.findViewById(R.id.btn_submit).performClick();
        payPassword("123456");
        awaitDialog("提现成功");
        assertEquals("800.00", field("users", "user_id", id, "money"));
    }

    @Test
    public void job37_withdrawalHistory() {
        String id = user();
        add("withdrawals", id, "tx_money", "300.00", "remark", "提现到中国工商银行（尾号0121）", "time", 1704672000);
        TXInfoActivity history = start(TXInfoActivity.class);
        ListView list = awaitRows(history, 1);
        assertTrue(texts(history.findViewById(R.id.titleView)).contains("提现明细"));
        assertTrue(texts(list.getAdapter().getView(0, null, list)).startsWith("300.00|提现到中国工商银行"));
    }

    @Test
    public void job38_addBankCard() {
        user();
        ActivityController<BankcardsActivity> cards = Robolectric.buildActivity(BankcardsActivity.class).setup();
        awaitRows(cards.get(), 1);
        ((android.view.ViewGroup) cards.get().findViewById(R.id.titleView)).getChildAt(3).performClick();
        Intent next = shadowOf(cards.get()).getNextStartedActivity();
        AddBankCardActivity add = Robolectric.buildActivity(AddBankCardActivity.class, next).setup().get();
        ((EditText) add.findViewById(R.id.et_name)).setText("王芳");
        ((EditText) add.findViewById(R.id.et_bank_num)).setText("6225880123456783");
        // Typing the number alone fills in the bank name; no bank is entered by hand.
        assertEquals("招商银行", text(add, R.id.et_bank_type));
        add.findViewById(R.id.btn_submit).performClick();
        awaitDialog("添加成功！");
        // Pausing and resuming the list screen makes it reload, so the new card shows without
        // restarting it.
        cards.pause().resume();
        ListView list = awaitRows(cards.get(), 2);
        // The new card is listed first, masked, with its last four digits 6783.
        assertTrue(texts(list.getAdapter().getView(0, null, list)).startsWith("招商银行|**** **** ****|6783|"));
    }

    @Test
    public void job39_pendingRewards() {
        String id = user();
        add("rewards", id, "utype", "1", "money", "50.00", "remark", "粉丝消费奖励", "time", 1704758400);
        add("rewards", id, "utype", "1", "money", "-20.00", "remark", "奖励返还", "time", 1704844800);
        LJJLActivity rewards = start(LJJLActivity.class);
        // The shown total is the sum of both rows, 50.00 + (-20.00) = 30.00, with each row listed.
        awaitText(rewards, R.id.tv_ljjl, "30.00");
        awaitRows(rewards, 2);
    }

    @Test
    public void job40_convertRebatesToBalance() {
        String id = user();
        add("rebates", id, "utype", "1", "money", "300.00", "remark", "消费返利", "time", 1704931200);
        LJFXActivity rebates = start(LJFXActivity.class);
        awaitText(rebates, R.id.tv_amount, "300.00");
        ((EditText) rebates.findViewById(R.id.et_calculate_before)).setText("200");
        // Before any tap the screen previews what 200 of rebate becomes: 176.0.
        assertEquals("176.0", text(rebates, R.id.et_calculate_after));
        rebates.findViewById(R.id.btn_calculate).performClick();
        awaitText(rebates, R.id.tv_amount, "100.00");
        ListView list = awaitRows(rebates, 2);
        assertTrue(texts(list.getAdapter().getView(0, null, list)).matches("转为会员余额\\|.*\\|-200\\.00\\|"));
        // The user gains the previewed 176 (1000 + 176 = 1176.00) while the rebate drops by the
        // full 200 (300 - 200 = 100.00), logged as a -200.00 row.
        assertEquals("1176.00", field("users", "user_id", id, "money"));
    }

    @Test
    public void job41_dividendRights() {
        String id = user();
        // The "9" + user id gives the right and its log a shared id that stays apart from other
        // users' rows.
        add("fhq", id, "id", "9" + id, "fhq_id", "9" + id, "fhqz", "1000.00");
        add("fhq_log", id, "fhq_id", "9" + id, "desc", "消费分红", "yfjf", "250.00", "time", 1705104000);
        FHQActivity fhq = start(FHQActivity.class);
        // Paid 250.00 out of a 1000.00 right shows 25%; the detail screen then shows the rest,
        // 1000 - 250 = 750.00.
        awaitText(fhq, R.id.tv_percent, "25%");
        assertEquals("1000.00", text(fhq, R.id.tv_fenhong));
        ListView list = awaitRows(fhq, 1);
        list.performItemClick(null, 0, 0);
        FHQXQActivity detail = Robolectric.buildActivity(FHQXQActivity.class,
                shadowOf(fhq).getNextStartedActivity()).setup().get();
        awaitRows(detail, 1);
        // The detail screen's title carries the right's id opened from the list.
        assertTrue(texts(detail.findViewById(R.id.titleView)).contains("ID-9" + id));
        assertTrue(text(detail, R.id.tv_weizhuan).endsWith("750.00"));
    }

    @Test
    public void job42_consumptionDetails() {
        String id = user();
        add("bd_orders", id, "order_id", "9" + id, "shop_name", "福田老街茶餐厅", "total_amount", "66.00",
                "order_status", "4", "add_time", 1705363200);
        add("bd_orders", id, "order_id", "8" + id, "shop_name", "福田老街茶餐厅", "total_amount", "99.00",
                "order_status", "2", "paid", "0", "add_time", 1705363200);
        // Only the order with status 4 is listed; the unpaid status-2 order is left out.
        ListView list = awaitRows(start(XFMXActivity.class), 1);
        assertTrue(texts(list.getAdapter().getView(0, null, list)).startsWith("66.00|福田老街茶餐厅|"));
    }

    @Test
    public void job43_payAtShopRecordsByTab() {
        String id = user();
        add("bd_orders", id, "order_id", "9" + id, "shop_name", "莲花山足道养生馆", "total_amount", "168.00",
                "order_status", "4", "add_time", 1705363200);
        Activity caller = start(Activity.class);
        // The records screen is opened through its static starter so its intent is built the way
        // the app builds it, then captured from the caller.
        MaxQuotaListActivity.startMaxQuotaListActivity(caller, true);
        MaxQuotaListActivity records = Robolectric.buildActivity(MaxQuotaListActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        assertTrue(texts(records.findViewById(R.id.titleView)).contains("买单记录"));
        TestSupport.settle(500);
        ((TabLayout) records.findViewById(R.id.tl)).getTabAt(1).select();
        ListView list = awaitRows(records, 1);
        assertTrue(texts(list.getAdapter().getView(0, null, list)).startsWith("168.00|莲花山足道养生馆|"));
    }

    @Test
    public void job75_openVipWithBalance() {
        String id = user();
        OpenVipActivity vip = start(OpenVipActivity.class);
        awaitText(vip, R.id.tv_vip_money, "399.00");
        vip.findViewById(R.id.btn_buy_now).performClick();
        payPassword("123456");
        click(awaitDialog("开通成功"), "确定");
        // The VIP price comes off the balance: 1000.00 - 399.00 = 601.00.
        assertEquals("601.00", field("users", "user_id", id, "money"));
        // After paying, the app's own VIP flag must turn true, not just the stored row.
        TestSupport.await(HttpUtils::isVip);
    }
}
