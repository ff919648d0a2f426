package com.belvodex.home;

import static com.belvodex.TestSupport.click;
import static com.belvodex.TestSupport.next;
import static com.belvodex.TestSupport.text;
import static com.belvodex.TestSupport.texts;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.ListView;

import com.belvodex.R;
import com.belvodex.TestSupport;
import com.belvodex.activity.main.MainActivity;
import com.belvodex.activity.me.MeFragment;
import com.belvodex.utils.mutils.SPUtils;

import java.util.stream.Stream;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Server rows made for one test, the app's screens as a user reaches them, and what they show. */
final class HomeFixture {
    private HomeFixture() {
    }

    /** A new plain user (fields as user 2's, fresh id and phone, then kv); returns its user_id. */
    static String user(String... kv) {
        return TestSupport.newUser("2", Stream.concat(Stream.of("tuijian", ""), Stream.of(kv)).toArray(String[]::new));
    }

    static String mobile(String userId) {
        return TestSupport.field("users", "user_id", userId, "mobile");
    }

    static void login(String userId) {
        SPUtils.share().put("firstin", true);
        TestSupport.loginAs(userId);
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
        return text(list.getAdapter().getView(position, null, list), id);
    }

    static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null ? "" : texts(d.getWindow().getDecorView());
    }
}
