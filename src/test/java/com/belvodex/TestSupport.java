package com.belvodex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.belvodex.activity.me.BankcardsActivity;
import com.belvodex.utils.mutils.SPUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import butterknife.internal.DebouncingOnClickListener;

import server.Api;
import server.State;
import server.StubServer;

/** Shared by the tests: the stand-in server and its users, waiting for its answers, finding and tapping views. */
public final class TestSupport {

    private TestSupport() {
    }

    /** Starts the stand-in server (once per sandbox) and points the JVM proxy at it. */
    public static void startServer() {
        StubServer.start();
    }

    /** Idles the main looper until the condition holds (requests answer on xUtils' threads). */
    public static void await(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 15000;
        try {
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        fail("condition not met in time");
    }

    /** Idles the main looper for a while, for answers that change nothing a test can poll. */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Writes the session keys the login screen writes, for a seed user (13800138001 is user 1). */
    public static void loginAs(String userId, String phone) {
        SPUtils.share().put("isLogin", true);
        SPUtils.share().put("user_id", userId);
        SPUtils.share().put("phone", phone);
        SPUtils.share().put("nickname", "");
        SPUtils.share().put("head_pic", "");
    }

    /** Re-arms ButterKnife's click debounce, which a test ending right after a bound click leaves off. */
    public static void debounceOn() throws Exception {
        java.lang.reflect.Field f = DebouncingOnClickListener.class.getDeclaredField("enabled");
        f.setAccessible(true);
        f.setBoolean(null, true);
    }

    /** A copy of a seed user with a fresh id and phone and the given fields; its id. */
    public static String newUser(String seed, String... kv) {
        synchronized (State.get()) {
            JsonObject u = State.get().find("users", "user_id", seed).deepCopy();
            String id = State.get().nextId("users", "user_id");
            u.addProperty("user_id", id);
            u.addProperty("mobile", "1390000" + (1000 + Integer.parseInt(id)));
            for (int i = 0; i + 1 < kv.length; i += 2) {
                u.addProperty(kv[i], kv[i + 1]);
            }
            State.get().table("users").add(u);
            return id;
        }
    }

    /** Writes the session keys for a user of the stand-in server. */
    public static void loginAs(String userId) {
        loginAs(userId, field("users", "user_id", userId, "mobile"));
    }

    /** Logs that user in with the flags a verified user with a pay password has after login. */
    public static void loginVerified(String id) {
        loginAs(id);
        SPUtils.share().put("firstin", true);
        SPUtils.share().put("isSetPayPwd", true);
        SPUtils.share().put("isIdentityVerify", true);
        SPUtils.share().put("is_smrz", true);
    }

    /** A row added to a server table; returns it. */
    public static JsonObject add(String table, Object... kv) {
        JsonObject row = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            row.add((String) kv[i], new Gson().toJsonTree(kv[i + 1]));
        }
        synchronized (State.get()) {
            State.get().table(table).add(row);
        }
        return row;
    }

    /** A field of the first server row where key is value (null when none). */
    public static String field(String table, String key, String value, String name) {
        synchronized (State.get()) {
            JsonObject row = State.get().find(table, key, value);
            return row == null ? null : Api.s(row, name);
        }
    }

    /** The activity the screen started, checked and set up. */
    public static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The screen as an empty intent starts it. */
    public static <T extends Activity> T start(Class<T> cls) {
        return Robolectric.buildActivity(cls, new Intent()).setup().get();
    }

    /** Clicks, then idles the main looper (ButterKnife takes one click per looper turn). */
    public static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks, then lets the screen's requests answer for a while. */
    public static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        settle(300);
    }

    /** Clicks the first view under v showing exactly this text (one that takes the click). */
    public static boolean click(View v, String text) {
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

    /** Whether the view shows, at least in part, inside the window (not pushed out or squeezed to nothing). */
    public static boolean onScreen(View v) {
        return v.isShown() && v.getGlobalVisibleRect(new android.graphics.Rect());
    }

    /** The text of a text view under root. */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** Types into a field of the screen. */
    public static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Waits until a text view under root shows the text. */
    public static void awaitText(final View root, final int id, final String text) {
        await(() -> text.equals(text(root, id)));
    }

    public static void awaitText(Activity a, int id, String text) {
        awaitText(a.getWindow().getDecorView(), id, text);
    }

    /** Waits until the list shows count rows. */
    public static ListView awaitRows(final ListView list, final int count) {
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() == count);
        return list;
    }

    /** Waits until the screen's list_content shows count rows. */
    public static ListView awaitRows(Activity a, int count) {
        return awaitRows((ListView) a.findViewById(R.id.list_content), count);
    }

    /** Waits until the latest toast reads the text. */
    public static void awaitToast(final String text) {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Waits for a shown dialog holding the text; returns its root view. */
    public static View awaitDialog(final String text) {
        final View[] found = new View[1];
        await(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && texts(d.getWindow().getDecorView()).contains(text)) {
                    found[0] = d.getWindow().getDecorView();
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The texts of all text views under v, each followed by "|". */
    public static String texts(View v) {
        StringBuilder sb = new StringBuilder(v instanceof TextView ? ((TextView) v).getText() + "|" : "");
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            sb.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    /** Drags the screen's refresh layout up by 300 px (load more). */
    public static void pullUp(Activity a) {
        View layout = a.findViewById(R.id.refresh);
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 400}, {MotionEvent.ACTION_MOVE, 300}, {MotionEvent.ACTION_MOVE, 100},
                {MotionEvent.ACTION_UP, 100}}) {
            layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, e[0], 50, e[1], 0));
        }
    }

    /** Switches the device's network off, or back on (wifi). */
    public static void network(boolean on) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(on ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /** In the withdrawal form: picks the user's card in the chooser it opens, types the amount, pays with 123456. */
    public static void withdraw(Activity form, String amount) {
        form.findViewById(R.id.btn_sel_bank_card).performClick();
        Intent pick = shadowOf(form).getNextStartedActivity();
        BankcardsActivity cards = Robolectric.buildActivity(BankcardsActivity.class, pick).setup().get();
        awaitRows(cards, 1).performItemClick(null, 0, 0);
        shadowOf(form).receiveResult(pick, shadowOf(cards).getResultCode(), shadowOf(cards).getResultIntent());
        ((EditText) form.findViewById(R.id.et_tx_jin_e)).setText(amount);
        form.findViewById(R.id.btn_submit).performClick();
        TestSupport.payPassword("123456");
    }

    /** Types into the pay-password popup of HttpUtils.showPayPwdWindow and confirms. */
    public static void payPassword(String password) {
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) popup.findViewById(R.id.et_money)).setText(password);
        popup.findViewById(R.id.btn_ok).performClick();
    }
}
