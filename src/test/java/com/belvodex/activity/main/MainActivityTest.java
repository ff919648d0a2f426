/*
 * Drives the app's entry flows through Robolectric against the server that TestSupport.startServer
 * brings up before each test. The flows are a first launch through the guide and login into the
 * four-tab main screen, a refused password, logout, and the audit-order list's refresh. The
 * helpers tab, click and login find an attached tab fragment, click a view and let pending work
 * settle, and fill in the login form. What each screen leaves behind is checked through the
 * preferences returned by SPUtils.share(), which carry the firstin, isLogin and user fields from
 * one screen to the next.
 */
package com.belvodex.activity.main;

import static com.belvodex.TestSupport.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.TextView;

import com.belvodex.R;
import com.belvodex.TestSupport;
import com.belvodex.activity.ShOrderActivity;
import com.belvodex.activity.home.HomeNewFragment;
import com.belvodex.activity.login.FitrstInActivity;
import com.belvodex.activity.login.LoginActivity;
import com.belvodex.activity.me.MeNewFragment;
import com.belvodex.activity.near.NearFragment;
import com.belvodex.activity.store.StoreFragment;
import com.belvodex.utils.mutils.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    /**
     * Returns the first fragment in the activity's support fragment manager that is an instance of
     * cls, or null when none is attached. A missing tab therefore fails the calling assertion with
     * a NullPointerException rather than a plain false.
     */
    private static Fragment tab(MainActivity main, Class<?> cls) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return f;
        }
        return null;
    }

    /**
     * Each click is followed by a 300 ms settle, so that screens started or tabs switched by the
     * click are in place before the next assertion.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        TestSupport.settle(300);
    }

    /**
     * Fills in the fixed test phone number and the given password, then clicks login without
     * waiting. Callers wait for the outcome themselves, either the activity finishing or a toast.
     */
    private static LoginActivity login(LoginActivity login, String password) {
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800138001");
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    @Test
    public void newInstallGoesThroughGuideAndLoginToTheFourTabs() {
        // With no firstin flag stored, the first MainActivity is expected to finish at once and
        // hand over to the guide screen.
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(first.isFinishing());
        FitrstInActivity guide = next(first, FitrstInActivity.class);
        click(guide, R.id.btn_ljty);
        assertTrue(SPUtils.share().getBoolean("firstin", false));
        // After the guide, a MainActivity opens and, with no one logged in, passes on to
        // LoginActivity. 123456 is the password this test expects the server to accept.
        LoginActivity login = login(next(next(guide, MainActivity.class), LoginActivity.class), "123456");
        TestSupport.await(() -> login.isFinishing());
        assertEquals("1", SPUtils.share().getString("user_id"));
        assertEquals("13800138001", SPUtils.share().getString("phone"));
        assertEquals("1", SPUtils.share().getString("user_type1"));

        // A successful login opens MainActivity again with the home tab shown first. Each tab
        // button then shows its own fragment and hides the one shown before it.
        MainActivity main = next(login, MainActivity.class);
        TestSupport.settle(300);
        assertTrue(tab(main, HomeNewFragment.class).isVisible());
        click(main, R.id.btn_fujin);
        assertTrue(tab(main, NearFragment.class).isVisible());
        assertTrue(tab(main, HomeNewFragment.class).isHidden());
        // The near tab is expected to fill the location button with this city text.
        assertEquals("深圳市", ((TextView) main.findViewById(R.id.btn_dingwei)).getText().toString());
        click(main, R.id.rbtn_store);
        assertTrue(tab(main, StoreFragment.class).isVisible());
        assertTrue(tab(main, NearFragment.class).isHidden());
        click(main, R.id.rbtn_me);
        assertTrue(tab(main, MeNewFragment.class).isVisible());
        click(main, R.id.rbtn_home);
        assertTrue(tab(main, HomeNewFragment.class).isVisible());
        assertTrue(tab(main, MeNewFragment.class).isHidden());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        LoginActivity login = login(Robolectric.buildActivity(LoginActivity.class).setup().get(), "654321");
        // A wrong password must bring the server's refusal text as a toast, keep the login screen
        // open and leave isLogin false.
        TestSupport.await(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(false, login.isFinishing());
        assertEquals(false, SPUtils.share().getBoolean("isLogin", false));
    }

    @Test
    public void logoutGoesBackToLoginKeepingFirstin() {
        // firstin is stored beforehand so that MainActivity goes straight to the tabs. Logout must
        // then clear isLogin but keep firstin, so the next MainActivity leads to LoginActivity
        // rather than to the guide.
        SPUtils.share().put("firstin", true);
        TestSupport.loginAs("1", "13800138001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.rbtn_me);
        click(main, R.id.btn_logout);
        assertTrue(main.isFinishing());
        next(next(main, MainActivity.class), LoginActivity.class);
        assertTrue(SPUtils.share().getBoolean("firstin", false));
        assertEquals(false, SPUtils.share().getBoolean("isLogin", false));
    }

    /** The audit-order list (ShOrderActivity) ends each refresh, so the next one can start. */
    @Test
    public void auditOrdersRefreshEnds() {
        ShOrderActivity orders = Robolectric.buildActivity(ShOrderActivity.class).setup().get();
        SmartRefreshLayout refresh = orders.findViewById(R.id.refresh);
        // A second autoRefresh returning true after a 100 ms settle shows that the first refresh
        // was ended.
        assertTrue(refresh.autoRefresh());
        TestSupport.settle(100);
        assertTrue(refresh.autoRefresh());
    }
}
