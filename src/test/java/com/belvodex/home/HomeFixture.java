package com.belvodex.home;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.belvodex.R;
import com.belvodex.TestSupport;
import com.belvodex.activity.main.MainActivity;
import com.belvodex.activity.me.MeFragment;
import com.belvodex.utils.mutils.SPUtils;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import server.Api;
import server.State;

/** Server rows made for one test, the app's screens as a user reaches them, and what they show. */
final class HomeFixture {
    private HomeFixture() {
    }

    /** A row added to a server table; returns it. */
    static JsonObject add(String table, String... kv) {
        JsonObject row = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            row.addProperty(kv[i], kv[i + 1]);
        }
        synchronized (State.get()) {
            State.get().table(table).add(row);
        }
        return row;
    }

    /** A new plain user (fields as user 2's, fresh id and phone, then kv); returns its user_id. */
    static String user(String... kv) {
        synchronized (State.get()) {
            JsonObject u = State.get().find("users", "user_id", "2").deepCopy();
            String id = State.get().nextId("users", "user_id");
            u.addProperty("user_id", id);
            u.addProperty("mobile", "136" + String.format("%08d", Long.parseLong(id)));
            u.addProperty("tuijian", "");
            for (int i = 0; i + 1 < kv.length; i += 2) {
                u.addProperty(kv[i], kv[i + 1]);
            }
            State.get().table("users").add(u);
            return id;
        }
    }

    static String mobile(String userId) {
        synchronized (State.get()) {
            return Api.s(State.get().find("users", "user_id", userId), "mobile");
        }
    }

    static void login(String userId) {
        SPUtils.share().put("firstin", true);
        TestSupport.loginAs(userId, mobile(userId));
    }

    static MainActivity main() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.settle(300);
        return main;
    }

    /** The Me tab's control (MeNewFragment) that opens a screen: taps it and starts that screen. */
    static <T extends Activity> T fromMe(int button, Class<T> cls) {
        MainActivity main = main();
        click(main, R.id.rbtn_me);
        click(main, button);
        return next(main, cls);
    }

    /** The old Me tab (MeFragment), which no tab hosts now, in a plain activity. */
    static FragmentActivity oldMe() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MeFragment()).commitNow();
        TestSupport.settle(500);
        return host;
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        TestSupport.settle(300);
    }

    static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Drags the screen's refresh layout up by 300 px (load more). */
    static void pullUp(Activity a) {
        View layout = a.findViewById(R.id.refresh);
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 400}, {MotionEvent.ACTION_MOVE, 300}, {MotionEvent.ACTION_MOVE, 100},
                {MotionEvent.ACTION_UP, 100}}) {
            layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, e[0], 50, e[1], 0));
        }
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static ListView awaitRows(Activity a, final int count) {
        final ListView list = (ListView) a.findViewById(R.id.list_content);
        TestSupport.await(() -> list.getAdapter().getCount() == count);
        return list;
    }

    /** The list_content of the n-th fragment of that class in the activity. */
    static ListView listIn(FragmentActivity a, Class<?> cls, int n) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f) && n-- == 0) {
                return (ListView) f.getView().findViewById(R.id.list_content);
            }
        }
        return null;
    }

    /** A text view's text in the row the adapter makes for that position. */
    static String row(ListView list, int position, int id) {
        View v = list.getAdapter().getView(position, null, list);
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null ? "" : texts(d.getWindow().getDecorView());
    }

    private static String texts(View v) {
        StringBuilder sb = new StringBuilder(v instanceof TextView ? ((TextView) v).getText() + "|" : "");
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            sb.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }
}
