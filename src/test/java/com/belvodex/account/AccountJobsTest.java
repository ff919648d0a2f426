/*
 * Drives each account job end to end in Robolectric: it builds the real activity, types into its
 * fields, taps its buttons, and waits on the server state in State, on toasts and on dialogs.
 * AccountFixture supplies fresh users, login sessions, the SMS codes the server issued, and the
 * visible text of dialogs. Most tests finish by reading the server row back through field() to
 * prove the change was stored, not just shown. runUpdateCheck is static so AccountRulesTest can
 * run the same Settings-to-dialog path.
 */
package com.belvodex.account;

import static com.belvodex.TestSupport.awaitToast;
import static com.belvodex.TestSupport.click;
import static com.belvodex.TestSupport.tap;
import static com.belvodex.TestSupport.type;
import static com.belvodex.account.AccountFixture.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.belvodex.R;
import com.belvodex.TestSupport;
import com.belvodex.activity.login.ForgotPWdActivity;
import com.belvodex.activity.main.MainActivity;
import com.belvodex.activity.me.ChangeloginPwdActivity;
import com.belvodex.activity.me.ForgetPayPwdActivity;
import com.belvodex.activity.me.HelpCenterActivity;
import com.belvodex.activity.me.MeInfoActivity;
import com.belvodex.activity.me.SetPayPwdActivity;
import com.belvodex.activity.me.SettingActivity;
import com.belvodex.activity.register.RegisterActivity;
import com.belvodex.appupdata.UpdataDialog;
import com.belvodex.appupdata.UpdataDialogActivity;
import com.belvodex.appupdata.UpdataService;
import com.belvodex.http.HttpUtils;
import com.belvodex.utils.mutils.SPUtils;
import com.google.gson.JsonObject;
import com.smile.zqdialog.ZQShowView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.State;

/** One test per account job: the real screen, typed input, the stand-in server, what the user sees. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    @Before
    public void setUp() {
        // Runs before every test, so each one talks to a running server; user rows are not reset,
        // which is why every test makes its own fresh phone.
        TestSupport.startServer();
    }

    /** Job 2: register with the code the server sent to the phone. */
    @Test
    public void registerWithSmsCode() {
        Activity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // The SMS-code request checks this captcha field, as registerMistakes shows by typing "x"
        // into it. Waiting for four characters keeps the tap below from running before the field
        // is filled.
        TestSupport.await(() -> ((TextView) a.findViewById(R.id.et_code)).length() == 4);
        String phone = freshPhone();
        type(a, R.id.et_phone, phone);
        // The tap makes the server issue a code into its sms_codes table; smsCode then polls until
        // that row exists.
        tap(a, R.id.btn_get_auth_code);
        type(a, R.id.et_auth_code, smsCode(phone));
        type(a, R.id.et_password, "654321");
        type(a, R.id.et_password_again, "654321");
        // The register button is not clickable until the agreement box is ticked (see
        // registerMistakes), so this tap must come before the next one.
        tap(a, R.id.btn_accepet);
        tap(a, R.id.btn_rigister);
        awaitToast("注册成功");
        assertTrue(a.isFinishing());
        // The server row holds the password exactly as typed, so a plain string compare is enough.
        assertEquals("654321", field(phone, "password"));
    }

    /** Job 4: reset the forgotten login password by SMS. */
    @Test
    public void resetForgottenLoginPassword() {
        // newUser rows start with password 123456; this one is reset to 777888 below.
        String phone = newUser();
        Activity a = Robolectric.buildActivity(ForgotPWdActivity.class).setup().get();
        TestSupport.await(() -> ((TextView) a.findViewById(R.id.et_code)).length() == 4);
        type(a, R.id.et_phone, phone);
        tap(a, R.id.btn_get_auth_code);
        type(a, R.id.et_auth_code, smsCode(phone));
        type(a, R.id.et_password, "777888");
        type(a, R.id.et_password_again, "777888");
        tap(a, R.id.btn_ok);
        // This screen reports success in a ZQShowView dialog rather than a toast, so awaitDialog
        // reads the dialog's visible text.
        awaitDialog(ZQShowView.class, "找回密码成功");
        assertEquals("777888", field(phone, "password"));
    }

    /** Job 5: Settings opens the change-login-password screen; the new password replaces the old. */
    @Test
    public void changeLoginPasswordFromSettings() {
        String phone = newUser();
        login(phone);
        Activity s = Robolectric.buildActivity(SettingActivity.class).setup().get();
        tap(s, R.id.btn_change_login_pwd);
        // Pops the intent Settings started. Building the next screen from that same intent gives
        // it whatever extras Settings passed.
        Intent next = shadowOf(s).getNextStartedActivity();
        assertEquals(ChangeloginPwdActivity.class.getName(), next.getComponent().getClassName());
        Activity a = Robolectric.buildActivity(ChangeloginPwdActivity.class, next).setup().get();
        // 123456 is the default password of rows made by newUser; any other value is rejected by
        // the server, as changeLoginPasswordMistakes shows.
        type(a, R.id.et_pwd_old, "123456");
        type(a, R.id.et_pwd_new, "abcdef");
        type(a, R.id.et_pwd_new_again, "abcdef");
        tap(a, R.id.btn_submit);
        awaitDialog(ZQShowView.class, "修改成功");
        assertEquals("abcdef", field(phone, "password"));
    }

    /** Job 6: set a pay password; the server keeps it and the local flag turns true. */
    @Test
    public void setPayPassword() {
        String phone = newUser();
        login(phone);
        Activity a = Robolectric.buildActivity(SetPayPwdActivity.class).setup().get();
        type(a, R.id.et_pwd, "112233");
        type(a, R.id.et_pwd_again, "112233");
        tap(a, R.id.btn_submit);
        awaitDialog(ZQShowView.class, "支付密码设置成功！");
        assertEquals("112233", field(phone, "pay_password"));
        // Besides the server row, the screen must also set the local pay-password flag that
        // HttpUtils.verifyCondition later reads.
        assertTrue(SPUtils.getIsSetPwd());
    }

    /** Job 7: "忘记支付密码" on the pay-password screen resets it with the SMS code. */
    @Test
    public void resetForgottenPayPassword() {
        // Starts with a pay password already set, so the reset replaces an existing value rather
        // than filling an empty one.
        String phone = newUser("pay_password", "000000");
        login(phone);
        Activity set = Robolectric.buildActivity(SetPayPwdActivity.class).setup().get();
        tap(set, R.id.forget_pay_pwd_tv);
        Activity a = Robolectric.buildActivity(ForgetPayPwdActivity.class, shadowOf(set).getNextStartedActivity()).setup().get();
        // The phone shown comes from the login session written by login(phone), not from typing.
        assertEquals("需要验证手机号：" + phone, ((TextView) a.findViewById(R.id.tv_phone)).getText().toString());
        // Lets the screen's startup requests answer first, so the code request is not tapped while
        // the loading dialog is still up.
        idle();
        tap(a, R.id.btn_get_auth_code);
        type(a, R.id.et_auth_code, smsCode(phone));
        type(a, R.id.et_pwd, "998877");
        type(a, R.id.et_pwd_again, "998877");
        tap(a, R.id.btn_submit);
        awaitDialog(ZQShowView.class, "支付密码重置成功！");
        assertEquals("998877", field(phone, "pay_password"));
        assertTrue(SPUtils.getIsSetPwd());
    }

    /** Job 8: real-name verification turns both identity flags on; a new avatar is stored and kept. */
    @Test
    public void profileAvatarAndRealName() {
        String phone = newUser("nickname", "小王");
        login(phone);
        MeInfoActivity a = Robolectric.buildActivity(MeInfoActivity.class).setup().get();
        TextView smrz = (TextView) a.findViewById(R.id.tv_smrz);
        // A new user is unverified, so the form is shown first; waiting here also means the
        // profile request has answered.
        TestSupport.await(() -> "未实名认证".contentEquals(smrz.getText()));
        // The nickname given to newUser is copied into local preferences by the profile load.
        assertEquals("小王", SPUtils.share().getString("nickname"));
        type(a, R.id.et_real_name, "王小明");
        type(a, R.id.et_idcode, "440304199001011234");
        tap(a, R.id.btn_submit);
        // Verification must flip the label and both local flags, the SPUtils identity flag and the
        // is_smrz boolean; the wait covers all three because they may update at different moments.
        TestSupport.await(() -> "已实名认证".contentEquals(smrz.getText())
                && SPUtils.getIsIdentityVerify() && SPUtils.share().getBoolean("is_smrz", false));
        assertEquals(View.GONE, a.findViewById(R.id.btn_submit).getVisibility());
        assertEquals("王小明", field(phone, "real_name"));

        tap(a, R.id.civ_photo);
        // Tapping the avatar opens a chooser dialog; the assertion requires that it offers the
        // entry labelled 相册.
        assertTrue(click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "相册"));
        // The upload answer stores the server path locally; the prefix shows it came back from the
        // server rather than from a local file path.
        TestSupport.await(() -> SPUtils.share().getString("head_pic").startsWith("Uploads/head/"));
        assertEquals(SPUtils.share().getString("head_pic"), field(phone, "head_pic"));
    }

    /** Job 9 (and the entries of 8 and 79): the Me tab shows the server's balance and order badges and stores the roles anew. */
    @Test
    public void meTabSummary() {
        String phone = newUser("money", "88.50");
        // Holds the State monitor while adding rows, the same lock every fixture helper takes;
        // field() inside re-enters it, which Java allows.
        synchronized (State.get()) {
            // Three orders with status 1, 1 and 3; the badges below expect 2 for status 1, none
            // for status 2 and 1 for status 3.
            for (String status : new String[]{"1", "1", "3"}) {
                JsonObject o = new JsonObject();
                o.addProperty("order_id", State.get().nextId("orders", "order_id"));
                o.addProperty("user_id", field(phone, "user_id"));
                o.addProperty("status", status);
                State.get().table("orders").add(o);
            }
        }
        login(phone);
        // Preset local flags: firstin is set, and viptype is set true so that the wait below
        // proves the start-up refresh overwrote it with the server's value.
        SPUtils.share().put("firstin", true);
        SPUtils.share().put("viptype", true);
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.await(() -> !HttpUtils.isVip());
        // Roles are granted on the server only after start-up, so they can reach the app only
        // through the refresh that opening the Me tab performs.
        synchronized (State.get()) {
            State.get().find("users", "mobile", phone).addProperty("viptype", "1");
            State.get().find("users", "mobile", phone).addProperty("dlstype", "1");
        }
        tap(m, R.id.rbtn_me);
        TestSupport.await(() -> "88.50".contentEquals(((TextView) m.findViewById(R.id.btn_zg)).getText())
                && HttpUtils.isVip() && HttpUtils.isDLS());
        assertEquals("2", ((TextView) m.findViewById(R.id.tv_num_order1)).getText().toString());
        // With no status-2 orders the badge is hidden rather than showing 0.
        assertEquals(View.GONE, m.findViewById(R.id.tv_num_order2).getVisibility());
        assertEquals("1", ((TextView) m.findViewById(R.id.tv_num_order3)).getText().toString());
        assertFalse(HttpUtils.isSj());
        tap(m, R.id.rl_me_info);
        assertEquals(MeInfoActivity.class.getName(), shadowOf(m).getNextStartedActivity().getComponent().getClassName());
        tap(m, R.id.btn_setting);
        assertEquals(SettingActivity.class.getName(), shadowOf(m).getNextStartedActivity().getComponent().getClassName());
    }

    /** Job 79: each settings entry shows below the title bar and opens its screen. */
    @Test
    public void settingsEntries() {
        // No login here; the test checks only that each entry is on screen and which activity it
        // starts.
        Activity s = Robolectric.buildActivity(SettingActivity.class).setup().get();
        int[] ids = {R.id.btn_set_pay_pwd, R.id.btn_forget_pay_pwd, R.id.btn_yonghubangzhu};
        // Parallel to ids: entry i must open screens[i], so both arrays must keep the same length
        // and order.
        Class<?>[] screens = {SetPayPwdActivity.class, ForgetPayPwdActivity.class, HelpCenterActivity.class};
        for (int i = 0; i < ids.length; i++) {
            assertTrue(TestSupport.onScreen(s.findViewById(ids[i])));
            tap(s, ids[i]);
            assertEquals(screens[i].getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /** Job 80: the update check asks the server; its newer version shows in UpdataDialog. */
    @Test
    public void checkForUpdate() {
        UpdataDialog d = runUpdateCheck();
        String shown = texts(d.getWindow().getDecorView());
        // Passing the joined text as the message prints everything the dialog showed when the
        // check fails.
        assertTrue(shown, shown.contains("发现新版本 1.1.0") && shown.contains("8.6M") && shown.contains("以后再说"));
    }

    /** Settings → 检查更新 → UpdataService answers → UpdataDialogActivity shows the dialog. */
    static UpdataDialog runUpdateCheck() {
        // Builds its own Settings screen, so callers need only the server's app_versions rows to
        // be set up.
        Activity s = Robolectric.buildActivity(SettingActivity.class).setup().get();
        tap(s, R.id.btn_check_update);
        // The check starts UpdataService; Robolectric records the intent but does not run the
        // service, so it is built and started by hand below.
        Intent svc = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(UpdataService.class.getName(), svc.getComponent().getClassName());
        Robolectric.buildService(UpdataService.class, svc).create().startCommand(0, 1);
        // peek leaves the intent queued so the get on the next line can take it; the wait covers
        // the service answering asynchronously.
        TestSupport.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent dialog = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // UpdataDialogActivity shows the dialog during setup, so the latest shown dialog is the
        // one to return.
        Robolectric.buildActivity(UpdataDialogActivity.class, dialog).setup();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof UpdataDialog && d.isShowing());
        return (UpdataDialog) d;
    }
}
