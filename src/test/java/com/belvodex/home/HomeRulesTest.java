/*
 * Robolectric tests for the guards on home and Me screens: input checks, VIP-only controls,
 * fan-detail access, a form used before its data arrives, and screens opened without a login. Each
 * test checks that the guard shows its toast or dialog. Where relevant, it also checks that no
 * screen starts and that no server row is written.
 */
package com.belvodex.home;

import static com.belvodex.TestSupport.awaitToast;
import static com.belvodex.TestSupport.click;
import static com.belvodex.TestSupport.text;
import static com.belvodex.home.HomeFixture.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;

import com.belvodex.R;
import com.belvodex.TestSupport;
import com.belvodex.activity.home.SetMoneyBDBLActivity;
import com.belvodex.activity.main.MainActivity;
import com.belvodex.activity.me.FanKuiActivity;
import com.belvodex.activity.me.FansInfoActivity;
import com.belvodex.activity.me.MyShopActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import server.State;

@RunWith(RobolectricTestRunner.class)
public class HomeRulesTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    @Test
    public void feedbackNeedsPhoneThenContent() {
        String me = user();
        login(me);
        FanKuiActivity fk = Robolectric.buildActivity(FanKuiActivity.class).setup().get();
        // With both fields empty, only the phone prompt appears, so the phone is checked before
        // the content.
        click(fk, R.id.btn_submit);
        assertEquals("请输入联系电话", ShadowToast.getTextOfLatestToast());
        ((EditText) fk.findViewById(R.id.et_phone)).setText("13912345678");
        click(fk, R.id.btn_submit);
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        // Neither rejected submit may store a feedback row.
        synchronized (State.get()) {
            assertNull(State.get().find("feedback", "user_id", me));
        }
    }

    @Test
    public void qrCodeAndOldTabFansAreForVipOnly() {
        login(user());
        MainActivity main = main();
        click(main, R.id.rbtn_me);
        click(main, R.id.btn_erweima);
        // For a non-VIP user the QR control shows the VIP prompt and starts no activity. The old
        // Me tab's fans control behaves the same way below.
        assertTrue(dialogText().contains("请申请VIP会员"));
        assertNull(Shadows.shadowOf(main).getNextStartedActivity());
        FragmentActivity old = oldMe();
        click(old, R.id.btn_wodefensi);
        assertTrue(dialogText().contains("请申请VIP会员"));
        assertNull(Shadows.shadowOf(old).getNextStartedActivity());
    }

    @Test
    public void fanDetailOnlyForMyFanAtThatLevel() {
        String me = user();
        String fan = user("tuijian", me);
        String stranger = user();
        login(me);
        for (String[] ask : new String[][]{{stranger, "1"}, {fan, "2"}}) {
            Intent intent = new Intent().putExtra("uid", ask[0]).putExtra("type", ask[1]);
            FansInfoActivity info = Robolectric.buildActivity(FansInfoActivity.class, intent).setup().get();
            TestSupport.settle(1500);
            assertEquals("", text(info, R.id.tv_phone));
        }
    }

    @Test
    public void ratioPickBeforeTheRatiosArrive() {
        login("1");
        // The server's State lock is held while the form is built and the ratio picker is tapped.
        // The tap therefore meets an empty ratio list, and the toast is checked after the lock is
        // released.
        synchronized (State.get()) {
            // the server waits: the ratios are not loaded yet
            SetMoneyBDBLActivity form = Robolectric.buildActivity(SetMoneyBDBLActivity.class).setup().get();
            form.findViewById(R.id.btn_sel_bl).performClick();
        }
        awaitToast("未获取到报单比例");
    }

    @Test
    public void recommendedMerchantsAskForLogin() {
        // No user is logged in, so the screen must ask for a login.
        Robolectric.buildActivity(MyShopActivity.class).setup();
        TestSupport.await(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void loadMoreOnNoRecommendedMerchantsLetsRefreshRun() {
        login(user());
        MyShopActivity shops = Robolectric.buildActivity(MyShopActivity.class).setup().get();
        TestSupport.settle(500);
        // With no recommended merchants, a pull-up must not leave the layout stuck in loading.
        // autoRefresh returns true only when the layout is idle and can start a refresh.
        TestSupport.pullUp(shops);
        assertTrue(((SmartRefreshLayout) shops.findViewById(R.id.refresh)).autoRefresh());
    }
}
