package com.belvodex.near;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.belvodex.R;
import com.belvodex.TestSupport;
import com.belvodex.utils.mutils.SPUtils;
import com.google.gson.JsonObject;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.Api;
import server.State;

/** A fresh paying user, and finding, typing and waiting on the near screens. */
final class NearFixture {
    private NearFixture() {
    }

    /** Starts the server; re-arms ButterKnife's click debounce, which a failed test can leave off. */
    static void start() throws Exception {
        TestSupport.startServer();
        java.lang.reflect.Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    /** A logged-in copy of seed user 1 (verified, pay password 123456) with the given balance; its id. */
    static String user(String money) {
        String id;
        synchronized (State.get()) {
            JsonObject u = State.get().find("users", "user_id", "1").deepCopy();
            id = State.get().nextId("users", "user_id");
            u.addProperty("user_id", id);
            u.addProperty("mobile", "1390000" + (1000 + Integer.parseInt(id)));
            u.addProperty("money", money);
            State.get().table("users").add(u);
        }
        TestSupport.loginAs(id, "1390000" + (1000 + Integer.parseInt(id)));
        SPUtils.share().put("firstin", true);
        SPUtils.share().put("isSetPayPwd", true);
        SPUtils.share().put("isIdentityVerify", true);
        return id;
    }

    static String field(String table, String key, String value, String name) {
        synchronized (State.get()) {
            JsonObject row = State.get().find(table, key, value);
            return row == null ? null : Api.s(row, name);
        }
    }

    static int count(String table, String key, String value) {
        synchronized (State.get()) {
            return State.get().where(table, key, value).size();
        }
    }

    /** The activity the screen started, checked and set up. */
    static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Hands a picker's result back to the screen that started it for a result. */
    static void answer(Activity from, Activity picker) {
        Intent request = shadowOf(from).getNextStartedActivityForResult().intent;
        assertEquals(picker.getClass().getName(), request.getComponent().getClassName());
        shadowOf(from).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Clicks a control and lets the main looper run (ButterKnife ignores a click until then). */
    static void tap(View root, int id) {
        root.findViewById(id).performClick();
        TestSupport.settle(50);
    }

    /** Clicks the child (a list row) of the laid-out group that shows the text. */
    static void tapRow(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (texts(group.getChildAt(i)).contains(text + "|")) {
                group.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    static void awaitText(final View root, final int id, final String text) {
        TestSupport.await(() -> text.equals(text(root, id)));
    }

    static ListView awaitRows(final ListView list, final int count) {
        TestSupport.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == count);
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

    /** Clicks the first view showing exactly this text. */
    static boolean click(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            v.performClick();
            TestSupport.settle(50);
            return true;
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
        type(popup, R.id.et_money, password);
        popup.findViewById(R.id.btn_ok).performClick();
    }
}
