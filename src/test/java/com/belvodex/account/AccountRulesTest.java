/*
 * Exercises the account rules and their error paths: direct HttpRequest calls, the local flags
 * that HttpUtils stores from server answers, and each screen's local checks followed by the
 * server's rejection. Local checks surface as toasts found by awaitToast; server rejections
 * surface as ZQShowView dialogs. The call() helper turns a callback request into a blocking
 * answer. Tests that change the shared app_versions table restore it in finally blocks, because
 * the server's rows outlive each test.
 */
package com.belvodex.account;

import static com.belvodex.TestSupport.awaitToast;
import static com.belvodex.TestSupport.tap;
import static com.belvodex.TestSupport.type;
import static com.belvodex.account.AccountFixture.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvodex.R;
import com.belvodex.TestSupport;
import com.belvodex.activity.login.ForgotPWdActivity;
import com.belvodex.activity.me.ChangeloginPwdActivity;
import com.belvodex.activity.me.ForgetPayPwdActivity;
import com.belvodex.activity.me.MeInfoActivity;
import com.belvodex.activity.me.SetPayPwdActivity;
import com.belvodex.activity.me.SettingActivity;
import com.belvodex.activity.register.RegisterActivity;
import com.belvodex.appupdata.UpdataDialog;
import com.belvodex.appupdata.UpdataService;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResult;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.http.HttpUtils;
import com.belvodex.utils.mutils.SPUtils;
import com.google.gson.JsonObject;
import com.smile.zqdialog.ZQShowView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import server.State;

/** The rules and error paths the account jobs rest on, each job's checked mistake with its message. */
@RunWith(RobolectricTestRunner.class)
public class AccountRulesTest {

    @Before
    public void setUp() {
        // Starts the server before each test; State persists between tests, so tests use fresh
        // phones and restore any table they change.
        TestSupport.startServer();
    }

    /** HttpRequest itself: register with the issued code, log in with that password and not another. */
    @Test
    public void httpRequestRegisterThenLogin() {
        String phone = freshPhone();
        // The SMS token from getSmsToken must accompany the phone-code request on the next line.
        String token = call(cb -> new HttpRequest().getSmsToken(0, cb)).optString("token");
        call(cb -> new HttpRequest().getPhoneCode(phone, token, 0, cb));
        String code = smsCode(phone);
        // Picks a code that cannot match the issued one: if the server sent 0000 the wrong code is
        // 0001, otherwise it is 0000.
        assertEquals("短信验证码错误", call(cb -> new HttpRequest().register(phone, code.equals("0000") ? "0001" : "0000",
                "", "pw1234", "pw1234", 0, cb)).optString("msg"));
        // The third argument is a referrer phone; the check on the next line shows the server
        // stores "1" in tuijian for 13800138001.
        assertEquals(1, call(cb -> new HttpRequest().register(phone, code, "13800138001", "pw1234", "pw1234", 0, cb)).optInt("status"));
        assertEquals("1", field(phone, "tuijian"));
        // Registering the same phone again, even with the correct code, is refused.
        assertEquals("该手机号已注册", call(cb -> new HttpRequest().register(phone, code, "", "pw1234", "pw1234", 0, cb)).optString("msg"));

        JSONObject ok = call(cb -> new HttpRequest().login(phone, "pw1234", 0, cb));
        assertEquals(field(phone, "user_id"), ok.optJSONObject("result").optString("user_id"));
        assertEquals(phone, ok.optJSONObject("result").optString("nickname"));
        // A wrong password gives status 2. The toast checked next comes from
        // HttpResultImpl.handleFail, which call() still invokes through super.
        assertEquals(2, call(cb -> new HttpRequest().login(phone, "123456", 0, cb)).optInt("status"));
        awaitToast("密码错误");
    }

    /** refreshIndentify / isSetPayPwd / isIdentityVerify store what the server answers; flow A follows them. */
    @Test
    public void flagsFollowServerAndGateFlowA() {
        String phone = newUser("viptype", "1", "sjtype", "3");
        login(phone);
        // Both flags are preset true, so the wait below proves the server's answers overwrote
        // them.
        SPUtils.share().put("isSetPayPwd", true);
        SPUtils.share().put("isIdentityVerify", true);
        HttpUtils.refreshIndentify();
        HttpUtils.isSetPayPwd();
        HttpUtils.isIdentityVerify();
        // The row has viptype 1 and sjtype 3; the refresh must make isVip and isSJSH true while
        // the two stored flags turn false.
        TestSupport.await(() -> !SPUtils.getIsSetPwd() && !SPUtils.getIsIdentityVerify() && HttpUtils.isVip() && HttpUtils.isSJSH());
        // Reads is_smrz with default true, so a key that was never written also fails the check.
        assertFalse(HttpUtils.isSj() || HttpUtils.isDLS() || SPUtils.share().getBoolean("is_smrz", true));
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        // With no pay password, verifyCondition stops at that gate first: it opens
        // SetPayPwdActivity and shows the matching toast.
        HttpUtils.verifyCondition(a, a.getWindow().getDecorView(), null);
        assertEquals(SetPayPwdActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        awaitToast("请先设置支付密码");

        synchronized (State.get()) {
            State.get().find("users", "mobile", phone).addProperty("pay_password", "135790");
        }
        // Refreshes only the pay-password flag after setting it on the server, leaving identity
        // unverified so the next gate is reached.
        HttpUtils.isSetPayPwd();
        TestSupport.await(SPUtils::getIsSetPwd);
        // Now the pay password passes, so the same call falls through to the identity gate and
        // opens MeInfoActivity.
        HttpUtils.verifyCondition(a, a.getWindow().getDecorView(), null);
        assertEquals(MeInfoActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        awaitToast("请先进行实名认证");
    }

    /** Job 2: the agreement gate, the local checks, a bad captcha token (captcha image shown), a taken phone. */
    @Test
    public void registerMistakes() {
        Activity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // The register button stays unclickable until the agreement is accepted.
        assertFalse(a.findViewById(R.id.btn_rigister).isClickable());
        tap(a, R.id.btn_accepet);
        assertTrue(a.findViewById(R.id.btn_rigister).isClickable());
        TestSupport.await(() -> ((TextView) a.findViewById(R.id.et_code)).length() == 4);
        // A 10-digit number fails the local phone check before any request is sent.
        type(a, R.id.et_phone, "1380013800");
        tap(a, R.id.btn_get_auth_code);
        awaitToast("请输入正确的手机号码");

        type(a, R.id.et_phone, freshPhone());
        type(a, R.id.et_code, "x");
        tap(a, R.id.btn_get_auth_code);
        awaitToast("图形验证码错误");
        TestSupport.await(() -> ((ImageView) a.findViewById(R.id.iv_get_auth_code)).getDrawable() != null);

        // Each row is SMS code, password, repeat, expected toast; each row breaks one rule, in the
        // order the screen checks them: a 2-digit code, a 5-character password, then a mismatched
        // repeat.
        String[][] cases = {{"12", "123456", "123456", "请检查短信验证码"}, {"1234", "12345", "12345", "密码长度不能小于6位"},
                {"1234", "123456", "123457", "两次输入的密码不一致"}};
        for (String[] c : cases) {
            submitRegister(a, c[0], c[1], c[2]);
            awaitToast(c[3]);
        }
        // This phone is already registered; with a 4-digit code that was never issued, the toast
        // still reports the taken phone.
        type(a, R.id.et_phone, "13800138002");
        submitRegister(a, "1234", "123456", "123456");
        awaitToast("该手机号已注册");
    }

    /**
     * Leaves the agreement and captcha fields alone, so it depends on the earlier tap of
     * btn_accepet and the filled captcha field.
     */
    private static void submitRegister(Activity a, String code, String pwd, String again) {
        type(a, R.id.et_auth_code, code);
        type(a, R.id.et_password, pwd);
        type(a, R.id.et_password_again, again);
        tap(a, R.id.btn_rigister);
    }

    /** Job 4: local checks, then a wrong SMS code leaves the password as it was. */
    @Test
    public void forgotLoginPasswordMistakes() {
        String phone = newUser();
        Activity a = Robolectric.buildActivity(ForgotPWdActivity.class).setup().get();
        // Each row fixes one more field than the one before it; the 4-digit phone, then the short
        // code, the empty password and the mismatched repeat each stop the submit locally.
        String[][] cases = {{"1234", "12", "", "", "请输入正确的手机号码"}, {phone, "12", "", "", "请检查短信验证码"},
                {phone, "1234", "", "", "请输入密码"}, {phone, "1234", "111111", "111112", "两次输入的密码不一致"}};
        for (String[] c : cases) {
            type(a, R.id.et_phone, c[0]);
            type(a, R.id.et_auth_code, c[1]);
            type(a, R.id.et_password, c[2]);
            type(a, R.id.et_password_again, c[3]);
            tap(a, R.id.btn_ok);
            awaitToast(c[4]);
        }
        // With the repeat fixed all local checks pass, but no code was ever requested for this
        // phone, so the server rejects 1234 in a dialog.
        type(a, R.id.et_password_again, "111111");
        tap(a, R.id.btn_ok);
        awaitDialog(ZQShowView.class, "短信验证码错误");
        // The failed reset leaves the default password in place.
        assertEquals("123456", field(phone, "password"));
    }

    /** Job 5: an empty old password is caught locally, a wrong one by the server. */
    @Test
    public void changeLoginPasswordMistakes() {
        String phone = newUser();
        login(phone);
        Activity a = Robolectric.buildActivity(ChangeloginPwdActivity.class).setup().get();
        type(a, R.id.et_pwd_new, "abcdef");
        type(a, R.id.et_pwd_new_again, "abcdef");
        tap(a, R.id.btn_submit);
        awaitToast("请输入旧密码");
        // 654321 differs from the default 123456, so the server rejects it.
        type(a, R.id.et_pwd_old, "654321");
        tap(a, R.id.btn_submit);
        awaitDialog(ZQShowView.class, "原密码错误");
        assertEquals("123456", field(phone, "password"));
    }

    /** Jobs 6 and 7: pay-password length and repeat checks; the reset needs the phone and the right code. */
    @Test
    public void payPasswordMistakes() {
        String phone = newUser();
        login(phone);
        Activity set = Robolectric.buildActivity(SetPayPwdActivity.class).setup().get();
        Activity forget = Robolectric.buildActivity(ForgetPayPwdActivity.class).setup().get();
        String[][] cases = {{"1234", "12345", "12345", "密码长度不能小于6位"}, {"1234", "123456", "123457", "两次输入的密码不一致"}};
        // Both screens share the same length and repeat rules, so each case runs against each
        // screen.
        for (Activity a : new Activity[]{set, forget}) {
            for (String[] c : cases) {
                type(a, R.id.et_auth_code, c[0]);
                type(a, R.id.et_pwd, c[1]);
                type(a, R.id.et_pwd_again, c[2]);
                tap(a, R.id.btn_submit);
                awaitToast(c[3]);
            }
        }
        type(forget, R.id.et_auth_code, "12");
        tap(forget, R.id.btn_submit);
        awaitToast("请检查短信验证码");
        type(forget, R.id.et_auth_code, "1234");
        // et_pwd still holds 123456 from the last case; setting the repeat to match leaves the SMS
        // code as the only fault.
        type(forget, R.id.et_pwd_again, "123456");
        tap(forget, R.id.btn_submit);
        awaitDialog(ZQShowView.class, "短信验证码错误");
        // The user was created with an empty pay password, and the rejected reset left it empty.
        assertEquals("", field(phone, "pay_password"));

        // Without a stored phone the reset screen has nothing to send a code to and must refuse
        // the request.
        SPUtils.share().put("phone", "");
        Activity noPhone = Robolectric.buildActivity(ForgetPayPwdActivity.class).setup().get();
        tap(noPhone, R.id.btn_get_auth_code);
        awaitToast("手机号获取失败");
    }

    /** Job 8: both fields are required; a verified user sees the record, not the form. */
    @Test
    public void realNameMistakesAndVerifiedUser() {
        login(newUser());
        Activity a = Robolectric.buildActivity(MeInfoActivity.class).setup().get();
        // Waits for the profile load to answer before tapping submit.
        idle();
        tap(a, R.id.btn_submit);
        awaitToast("请输入真实姓名");
        type(a, R.id.et_real_name, "王小明");
        tap(a, R.id.btn_submit);
        awaitToast("请输入身份证号");

        // A user marked smrz 1 with a stored name and ID number, which the screen must show
        // read-only.
        login(newUser("smrz", "1", "real_name", "李娜", "idcode", "440304199202022222"));
        Activity v = Robolectric.buildActivity(MeInfoActivity.class).setup().get();
        TestSupport.await(() -> "已实名认证".contentEquals(((TextView) v.findViewById(R.id.tv_smrz)).getText()));
        assertEquals("李娜", ((TextView) v.findViewById(R.id.et_real_name)).getText().toString());
        assertFalse(v.findViewById(R.id.et_idcode).isEnabled());
    }

    /** Job 80: a forced update has no close button and Back does not dismiss it. */
    @Test
    public void forcedUpdateCannotBeDismissed() {
        // version_code 3 with force 1 should be picked as the newest release; the finally block
        // removes the row so later tests see the table as it was.
        JsonObject forced = new JsonObject();
        forced.addProperty("version_code", "3");
        forced.addProperty("version_name", "2.0.0");
        forced.addProperty("force", "1");
        synchronized (State.get()) {
            State.get().table("app_versions").add(forced);
        }
        try {
            UpdataDialog d = AccountJobsTest.runUpdateCheck();
            assertTrue(texts(d.getWindow().getDecorView()).contains("2.0.0"));
            assertFalse(texts(d.getWindow().getDecorView()).contains("以后再说"));
            // A forced update must survive Back, so the dialog is still showing afterwards.
            d.onBackPressed();
            assertTrue(d.isShowing());
        } finally {
            synchronized (State.get()) {
                State.get().table("app_versions").remove(forced);
            }
        }
    }

    /** Job 80: with no release on the server (no version_code) the check ends without a dialog. */
    @Test
    public void updateCheckWithoutAReleaseShowsNothing() {
        List<JsonObject> releases;
        synchronized (State.get()) {
            // Copies the rows before clearing the table so finally can put every release back.
            releases = new ArrayList<>(State.get().table("app_versions"));
            State.get().table("app_versions").clear();
        }
        try {
            tap(Robolectric.buildActivity(SettingActivity.class).setup().get(), R.id.btn_check_update);
            Intent check = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            UpdataService svc = Robolectric.buildService(UpdataService.class, check).create().startCommand(0, 1).get();
            // With no release the service stops itself instead of starting UpdataDialogActivity.
            TestSupport.await(() -> shadowOf(svc).isStoppedBySelf());
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        } finally {
            synchronized (State.get()) {
                State.get().table("app_versions").addAll(releases);
            }
        }
    }

    /** Sends a request and returns the server's answer, whatever its status. */
    private static JSONObject call(Consumer<HttpResult> request) {
        // The callback may run on another thread, so the answer is passed through an
        // AtomicReference and polled.
        AtomicReference<JSONObject> out = new AtomicReference<>();
        request.accept(new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject response) {
                out.set(response);
            }

            @Override
            public void handleFail(JSONObject response) {
                // Calls super first so the usual failure handling, such as the toast that
                // httpRequestRegisterThenLogin waits for, still happens before the answer is
                // stored.
                super.handleFail(response);
                out.set(response);
            }
        });
        // Blocks until either handler has stored a response; a success and a failure both end the
        // wait.
        TestSupport.await(() -> out.get() != null);
        return out.get();
    }
}
