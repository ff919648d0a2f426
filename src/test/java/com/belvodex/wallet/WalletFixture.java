package com.belvodex.wallet;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.belvodex.R;
import com.belvodex.TestSupport;
import com.belvodex.utils.mutils.SPUtils;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.Api;
import server.State;

/** A fresh wallet user per test and the waits the wallet screens need. */
final class WalletFixture {
    private WalletFixture() {
    }

    /** A logged-in user shaped like seed user 1 (verified, pay password 123456) but not VIP, with
     *  balance 1000.00 = 充值 600 + 奖励 400 and one bank card; its id. */
    static String user() {
        String id;
        synchronized (State.get()) {
            State st = State.get();
            JsonObject u = st.find("users", "user_id", "1").deepCopy();
            id = st.nextId("users", "user_id");
            u.addProperty("user_id", id);
            u.addProperty("mobile", "1370000" + (1000 + Integer.parseInt(id)));
            u.addProperty("viptype", "0");
            u.addProperty("money", "1000.00");
            st.table("users").add(u);
            add("money_log", id, "type", "cz", "money", "+600.00", "remark", "账户充值", "time", 1704153600);
            add("money_log", id, "type", "jl", "money", "+400.00", "remark", "推荐奖励", "time", 1704240000);
            add("bank_cards", id, "id", st.nextId("bank_cards", "id"), "cart_no", "6222020200000000121",
                    "bank_name", "中国工商银行", "cart_no1", "**** **** ****", "cart_no2", "0121");
        }
        TestSupport.loginAs(id, "1370000" + (1000 + Integer.parseInt(id)));
        // the flags HttpUtils.isSetPayPwd/isIdentityVerify/refreshIndentify store after login
        SPUtils.share().put("isSetPayPwd", true);
        SPUtils.share().put("isIdentityVerify", true);
        SPUtils.share().put("is_smrz", true);
        return id;
    }

    static void add(String table, String userId, Object... kv) {
        synchronized (State.get()) {
            JsonObject row = Api.ok(kv);
            row.remove("status");
            row.addProperty("user_id", userId);
            State.get().table(table).add(row);
        }
    }

    static String field(String table, String key, String value, String name) {
        synchronized (State.get()) {
            return Api.s(State.get().find(table, key, value), name);
        }
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void awaitText(final Activity a, final int id, final String text) {
        TestSupport.await(() -> text.equals(text(a, id)));
    }

    static ListView awaitRows(Activity a, final int count) {
        final ListView list = a.findViewById(R.id.list_content);
        TestSupport.await(() -> list.getAdapter().getCount() == count);
        return list;
    }

    static void awaitToast(final String text) {
        TestSupport.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Waits for a shown dialog holding the text; returns its root view. */
    static View awaitDialog(final String text) {
        final View[] found = new View[1];
        TestSupport.await(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && texts(d.getWindow().getDecorView()).contains(text)) {
                    found[0] = d.getWindow().getDecorView();
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    static String texts(View v) {
        StringBuilder sb = new StringBuilder(v instanceof TextView ? ((TextView) v).getText() + "|" : "");
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            sb.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    static boolean click(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v.performClick();
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (click(((ViewGroup) v).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** Types into the pay-password popup of HttpUtils.showPayPwdWindow and confirms. */
    static void payPassword(String password) {
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) popup.findViewById(R.id.et_money)).setText(password);
        popup.findViewById(R.id.btn_ok).performClick();
    }
}
