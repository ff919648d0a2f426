package com.belvodex.shangjia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.belvodex.TestSupport;
import com.belvodex.utils.mutils.SPUtils;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.Api;
import server.State;

/** Logged-in merchants, dialogs and the waits the merchant screens need. */
final class MerchantFixture {
    private MerchantFixture() {
    }

    /** Logs in a seed user with the role flags refreshIndentify/isSetPayPwd/isIdentityVerify store. */
    static void login(String userId, String phone, boolean merchant, boolean underReview) {
        TestSupport.loginAs(userId, phone);
        SPUtils.share().put("viptype", true);
        SPUtils.share().put("sjtype", merchant);
        SPUtils.share().put("sjtype_2", underReview);
        SPUtils.share().put("isSetPayPwd", true);
        SPUtils.share().put("isIdentityVerify", true);
    }

    /** A new VIP user who has never applied (shaped like seed user 301), logged in; its id. */
    static String newVip() {
        String id;
        synchronized (State.get()) {
            State st = State.get();
            JsonObject u = st.find("users", "user_id", "301").deepCopy();
            id = st.nextId("users", "user_id");
            u.addProperty("user_id", id);
            u.addProperty("mobile", "1360000" + (1000 + Integer.parseInt(id)));
            st.table("users").add(u);
        }
        login(id, "1360000" + (1000 + Integer.parseInt(id)), false, false);
        return id;
    }

    static String field(String table, String key, String value, String name) {
        synchronized (State.get()) {
            return Api.s(State.get().find(table, key, value), name);
        }
    }

    static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** A click, then the main looper idles: ButterKnife's debouncing drops a second click in the same pass. */
    static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void awaitText(final Activity a, final int id, final String text) {
        TestSupport.await(() -> text.equals(text(a, id)));
    }

    static void awaitToast(final String text) {
        TestSupport.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Waits for a shown dialog holding the text (in any of its views); returns its root view. */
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

    /** Taps the option of the latest bottom sheet or picker with that text (or "确定"). */
    static void choose(String text) {
        click(awaitDialog(text), text);
        TestSupport.settle(100);
    }

    static String texts(View v) {
        StringBuilder sb = new StringBuilder(v instanceof TextView ? ((TextView) v).getText() + "|" : "");
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            sb.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    /** The texts of a list's rows as its adapter draws them. */
    static String rows(ListView list) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            sb.append(texts(list.getAdapter().getView(i, null, list)));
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

    /** The content of the latest popup window (pay password, QR amount). */
    static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }
}
