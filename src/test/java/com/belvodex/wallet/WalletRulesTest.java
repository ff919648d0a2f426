/*
 * Checks the refusal paths of the same wallet screens: each test seeds the fixture user, feeds bad
 * input in a set order, expects a given toast or dialog, and then confirms the stored balance or
 * VIP type is unchanged. The expect helper does the type, tap and wait-for-toast step, and
 * pickCard from WalletJobsTest picks the fixture card. Some branches depend on local flags in
 * SPUtils, which the tests switch off and on to reach the real-name checks.
 */
package com.belvodex.wallet;

import static com.belvodex.TestSupport.awaitDialog;
import static com.belvodex.TestSupport.awaitText;
import static com.belvodex.TestSupport.awaitToast;
import static com.belvodex.TestSupport.click;
import static com.belvodex.TestSupport.field;
import static com.belvodex.TestSupport.payPassword;
import static com.belvodex.TestSupport.start;
import static com.belvodex.wallet.WalletFixture.add;
import static com.belvodex.wallet.WalletFixture.user;
import static com.belvodex.wallet.WalletJobsTest.pickCard;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.belvodex.R;
import com.belvodex.TestSupport;
import com.belvodex.activity.home.ApplyRefundActivity;
import com.belvodex.activity.home.LJFXActivity;
import com.belvodex.activity.home.XFCZActivity;
import com.belvodex.activity.me.AddBankCardActivity;
import com.belvodex.activity.me.BankcardsActivity;
import com.belvodex.activity.me.OpenVipActivity;
import com.belvodex.activity.shangjia.SQTXActivity;
import com.belvodex.utils.mutils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.State;

@RunWith(RobolectricTestRunner.class)
public class WalletRulesTest {

    @Before
    public void setUp() {
        // Each test builds its own user after this, so a balance changed by one test never leaks
        // into another.
        TestSupport.startServer();
    }

    /** Types the amount into the field, taps the button and waits for the toast. */
    private static void expect(Activity a, int field, String amount, int button, String toast) {
        ((EditText) a.findViewById(field)).setText(amount);
        a.findViewById(button).performClick();
        awaitToast(toast);
    }

    @Test
    public void rechargeNeedsAnAmount() {
        user();
        XFCZActivity form = start(XFCZActivity.class);
        form.findViewById(R.id.btn_submit).performClick();
        awaitDialog("清输入充值金额");
        // Clears the dialogs seen so far, so the next wait cannot be satisfied by the first
        // dialog.
        ShadowDialog.reset();
        ((EditText) form.findViewById(R.id.et_money)).setText("0");
        form.findViewById(R.id.btn_submit).performClick();
        awaitDialog("清输入充值金额");
    }

    @Test
    public void withdrawChecksAmountCardAndPassword() {
        String id = user();
        SQTXActivity form = start(SQTXActivity.class);
        awaitText(form, R.id.tv_ktxed, "400.0");
        // The checks come in this order: empty, more than the 400 reward balance, no card, and
        // only once a card is chosen the 100 minimum; 150 with no card therefore gets the card
        // message.
        expect(form, R.id.et_tx_jin_e, "", R.id.btn_submit, "请输入提现金额");
        expect(form, R.id.et_tx_jin_e, "500", R.id.btn_submit, "提现金额超余额");
        expect(form, R.id.et_tx_jin_e, "150", R.id.btn_submit, "请选择银行卡");
        form.findViewById(R.id.btn_sel_bank_card).performClick();
        pickCard(form);
        expect(form, R.id.et_tx_jin_e, "50", R.id.btn_submit, "提现金额不能小于100");
        ((EditText) form.findViewById(R.id.et_tx_jin_e)).setText("150");
        form.findViewById(R.id.btn_submit).performClick();
        // A wrong pay password is refused after the popup and the balance stays at 1000.00.
        payPassword("654321");
        awaitToast("支付密码错误");
        assertEquals("1000.00", field("users", "user_id", id, "money"));
    }

    @Test
    public void balanceFormChecksAndServerLimitsTheType() {
        String id = user();
        ApplyRefundActivity form = start(ApplyRefundActivity.class);
        awaitText(form, R.id.tv_most, "可提现额度1000.00元");
        expect(form, R.id.et_money, "", R.id.btn_submit, "请填写金额");
        // 500 is within the 1000.00 the form offers, so the form itself lets it through apart from
        // the missing card.
        expect(form, R.id.et_money, "500", R.id.btn_submit, "请选择银行卡");
        form.findViewById(R.id.btn_sel_bank).performClick();
        pickCard(form);
        form.findViewById(R.id.btn_submit).performClick();
        payPassword("123456");
        // The server still refuses 500 after the right password, and the balance is unchanged.
        awaitToast("提现金额超余额");
        assertEquals("1000.00", field("users", "user_id", id, "money"));
    }

    @Test
    public void bankCardNeedsRealNameHolderValidNumberAndNoDuplicate() {
        user();
        // With real-name status off, the add button shows a prompt whose confirm opens
        // MeInfoActivity instead of the add form.
        SPUtils.share().put("is_smrz", false);
        BankcardsActivity cards = start(BankcardsActivity.class);
        ((android.view.ViewGroup) cards.findViewById(R.id.titleView)).getChildAt(3).performClick();
        click(awaitDialog("请先实名认证!"), "确定");
        assertEquals("MeInfoActivity", shadowOf(cards).getNextStartedActivity().getComponent().getShortClassName()
                .replaceAll(".*\\.", ""));
        // The add form is then started directly to test its own checks.
        AddBankCardActivity add = start(AddBankCardActivity.class);
        expect(add, R.id.et_bank_num, "6225880123456783", R.id.btn_submit, "请输入持卡人姓名");
        ((EditText) add.findViewById(R.id.et_name)).setText("王芳");
        // This number differs only in its last digit from the one accepted in WalletJobsTest, and
        // is refused as badly formed.
        expect(add, R.id.et_bank_num, "6225880123456784", R.id.btn_submit, "银行卡格式不正确");
        ((EditText) add.findViewById(R.id.et_bank_num)).setText("6222020200000000121");
        add.findViewById(R.id.btn_submit).performClick();
        awaitDialog("该银行卡已绑定");
    }

    @Test
    public void rebateConversionNeedsAtLeast100AndEnoughRebate() {
        String id = user();
        add("rebates", id, "utype", "1", "money", "150.00", "remark", "消费返利", "time", 1704931200);
        LJFXActivity rebates = start(LJFXActivity.class);
        awaitText(rebates, R.id.tv_amount, "150.00");
        expect(rebates, R.id.et_calculate_before, "", R.id.btn_calculate, "请输入数额");
        // With 150 of rebate, 50 is refused for being under the minimum and 200 for being more
        // than the rebate; "." counts as no amount.
        expect(rebates, R.id.et_calculate_before, "50", R.id.btn_calculate, "余额不足");
        expect(rebates, R.id.et_calculate_before, "200", R.id.btn_calculate, "返利余额不足");
        expect(rebates, R.id.et_calculate_before, ".", R.id.btn_calculate, "请输入数额");
        assertEquals("1000.00", field("users", "user_id", id, "money"));
    }

    @Test
    public void vipNeedsRealNameAndIsNotPaidByAlipayOrAShortBalance() {
        String id = user();
        SPUtils.share().put("isIdentityVerify", false);
        OpenVipActivity vip = start(OpenVipActivity.class);
        vip.findViewById(R.id.btn_buy_now).performClick();
        awaitDialog("请先进行实名认证");
        SPUtils.share().put("isIdentityVerify", true);
        vip.findViewById(R.id.btn_sel_pay_way).performClick();
        click(awaitDialog("支付宝"), "支付宝");
        vip.findViewById(R.id.btn_buy_now).performClick();
        awaitToast("支付取消");
        assertEquals("0", field("users", "user_id", id, "viptype"));
        // Locks on the shared state as WalletFixture does and lowers the balance to 300.00, below
        // the 399.00 price.
        synchronized (State.get()) {
            State.get().find("users", "user_id", id).addProperty("money", "300.00");
        }
        vip.findViewById(R.id.btn_sel_pay_way).performClick();
        click(awaitDialog("余额"), "余额");
        vip.findViewById(R.id.btn_buy_now).performClick();
        payPassword("123456");
        // A short balance is refused only after the password, and viptype stays 0.
        awaitToast("余额不足");
        assertEquals("0", field("users", "user_id", id, "viptype"));
    }
}
