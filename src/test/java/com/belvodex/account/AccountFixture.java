package com.belvodex.account;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvodex.TestSupport;
import com.belvodex.customeviews.LoadingDialog;
import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import server.Api;
import server.State;

/** Fresh server users, SMS codes as the server issued them, and what dialogs and toasts show. */
final class AccountFixture {
    private AccountFixture() {
    }

    static String freshPhone() {
        return "137" + String.format("%08d", (System.nanoTime() / 1000) % 100000000L);
    }

    /** A new user row (password 123456, no pay password, not verified) with the given fields; its phone. */
    static String newUser(String... kv) {
        String phone = freshPhone();
        synchronized (State.get()) {
            JsonObject u = State.get().find("users", "user_id", "2").deepCopy();
            u.addProperty("user_id", State.get().nextId("users", "user_id"));
            u.addProperty("mobile", phone);
            u.addProperty("nickname", phone);
            for (String f : new String[]{"pay_password", "real_name", "idcode", "head_pic", "tuijian"}) {
                u.addProperty(f, "");
            }
            for (int i = 0; i + 1 < kv.length; i += 2) {
                u.addProperty(kv[i], kv[i + 1]);
            }
            State.get().table("users").add(u);
        }
        return phone;
    }

    /** Writes the login session of that user. */
    static void login(String phone) {
        TestSupport.loginAs(field(phone, "user_id"), phone);
    }

    static String field(String phone, String key) {
        synchronized (State.get()) {
            JsonObject u = State.get().find("users", "mobile", phone);
            return u == null ? null : Api.s(u, key);
        }
    }

    /** The SMS code the server sent to the phone (waits for it). */
    static String smsCode(final String phone) {
        TestSupport.await(() -> code(phone) != null);
        return code(phone);
    }

    private static String code(String phone) {
        synchronized (State.get()) {
            JsonObject r = State.get().find("sms_codes", "phone", phone);
            return r == null ? null : Api.s(r, "code");
        }
    }

    /** Waits until no loading dialog is up (the screen's requests have answered). */
    static void idle() {
        TestSupport.await(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return !(d instanceof LoadingDialog && d.isShowing());
        });
    }

    /** All texts of the last shown dialog of that type, joined by "|" ("" when none). */
    static String dialogText(Class<? extends Dialog> type) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (type.isInstance(shown.get(i))) {
                return texts(shown.get(i).getWindow().getDecorView());
            }
        }
        return "";
    }

    static void awaitDialog(Class<? extends Dialog> type, final String text) {
        TestSupport.await(() -> dialogText(type).contains(text));
    }

    static String texts(View v) {
        if (v instanceof TextView) {
            return v.getVisibility() == View.VISIBLE ? ((TextView) v).getText() + "|" : "";
        }
        StringBuilder sb = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return sb.toString();
    }
}
