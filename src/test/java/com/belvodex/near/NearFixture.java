package com.belvodex.near;

import static com.belvodex.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.belvodex.TestSupport;

import server.State;

/** A fresh paying user, and finding, typing and waiting on the near screens. */
final class NearFixture {
    private NearFixture() {
    }

    /** Starts the server; re-arms ButterKnife's click debounce, which a failed test can leave off. */
    static void start() throws Exception {
        TestSupport.startServer();
        TestSupport.debounceOn();
    }

    /** A logged-in copy of seed user 1 (verified, pay password 123456) with the given balance; its id. */
    static String user(String money) {
        String id = TestSupport.newUser("1", "money", money);
        TestSupport.loginVerified(id);
        return id;
    }

    static int count(String table, String key, String value) {
        synchronized (State.get()) {
            return State.get().where(table, key, value).size();
        }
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

    static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /** Clicks the first view showing exactly this text, then lets the main looper run. */
    static void click(View v, String text) {
        TestSupport.click(v, text);
        TestSupport.settle(50);
    }
}
