/*
 * Walks through the agent screens on top of AgentFixture.scene(), whose region takes 10% of its
 * shops' paid sales. Shop 1's 1000.00 sale today and 2000.00 sale 400 days ago give 100.00 today,
 * 100.00 this month and 300.00 in all. The unpaid 500.00 sale and the 700.00 sale in another city
 * add nothing. Each test opens a screen directly or through the agent centre, then waits on its
 * texts and rows, because the screens fill from requests that finish later.
 */
package com.belvodex.dailishang;

import static com.belvodex.TestSupport.awaitRows;
import static com.belvodex.TestSupport.click;
import static com.belvodex.TestSupport.field;
import static com.belvodex.TestSupport.next;
import static com.belvodex.TestSupport.start;
import static com.belvodex.TestSupport.withdraw;
import static com.belvodex.dailishang.AgentFixture.awaitText;
import static com.belvodex.dailishang.AgentFixture.meTab;
import static com.belvodex.dailishang.AgentFixture.row;
import static com.belvodex.dailishang.AgentFixture.sale;
import static com.belvodex.dailishang.AgentFixture.scene;
import static com.belvodex.dailishang.AgentFixture.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.belvodex.R;
import com.belvodex.TestSupport;
import com.belvodex.activity.dailishang.DLQYActivity;
import com.belvodex.activity.dailishang.DLSChenterActivity;
import com.belvodex.activity.dailishang.DLSSYActivity;
import com.belvodex.activity.dailishang.DLSYFJFActivity;
import com.belvodex.activity.dailishang.DPSYXQActivity;
import com.belvodex.activity.dailishang.GLZXActivity;
import com.belvodex.activity.dailishang.MonthRebateActivity;
import com.belvodex.activity.dailishang.QXSJActivity;
import com.belvodex.activity.dailishang.TodayRebateActivity;
import com.belvodex.activity.main.MainActivity;
import com.belvodex.activity.me.MeFragment;
import com.belvodex.http.HttpUtils;
import com.belvodex.activity.shangjia.SQTXActivity;
import com.belvodex.utils.DateUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class AgentJobsTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    @Test
    public void job54_agentCentreFromTheMeTab() {
        String region = scene()[1];
        MainActivity main = meTab();
        // The centre button's outcome depends on whether the user is an agent, so the test waits
        // for HttpUtils.isDLS() before clicking. A non-agent gets a dialog instead of the centre.
        TestSupport.await(() -> HttpUtils.isDLS());
        click(main, R.id.btn_dls_center);
        DLSChenterActivity centre = next(main, DLSChenterActivity.class);
        // Total earnings and returned points both come to 300.00, and today's and this month's
        // earnings to 100.00 each, matching the 10% share of the scene's paid sales.
        awaitText(centre, R.id.tv_dls_sy, "300.00");
        assertEquals("300.00", text(centre, R.id.tv_yfjf));
        assertEquals("100.00", text(centre, R.id.tv_jrsy));
        assertEquals("100.00", text(centre, R.id.tv_benyue_sy));
        assertTrue(text(centre, R.id.titleView).contains(region + "代理中心"));
    }

    @Test
    public void returnedCommissionListsTheAgentsReturnedPoints() {
        String agent = scene()[0];
        // Two rebates are added for the agent: utype 3 for 35.00 and utype 2 for 20.00. The screen
        // is expected to show only the utype 3 one, both as its single row and as the 35.00 total.
        TestSupport.add("rebates", "id", "9101", "user_id", agent, "utype", "3", "money", "35.00", "remark", "代理返佣", "time", 1733990400);
        TestSupport.add("rebates", "id", "9102", "user_id", agent, "utype", "2", "money", "20.00", "remark", "商家返积分", "time", 1733990400);
        DLSChenterActivity centre = start(DLSChenterActivity.class);
        click(centre, R.id.rl_yfjf);
        DLSYFJFActivity returned = next(centre, DLSYFJFActivity.class);
        awaitText(returned, R.id.tv_yfjf, "35.00");
        assertTrue(row(awaitRows(returned, 1), 0).startsWith("代理返佣"));
    }

    @Test
    public void job55_earningsByDayAndWithdrawalLowersThem() {
        String agent = scene()[0];
        DLSChenterActivity centre = start(DLSChenterActivity.class);
        click(centre, R.id.rl_dls_sy);
        // The earnings screen is built from the intent the centre started. Its ActivityController
        // is kept so the test can later pause and resume the screen to make it reload.
        Intent open = shadowOf(centre).getNextStartedActivity();
        ActivityController<DLSSYActivity> c = Robolectric.buildActivity(DLSSYActivity.class, open).setup();
        DLSSYActivity earnings = c.get();
        awaitText(earnings, R.id.dpsy_money_tv, "300.00");
        assertEquals("代理商收益", text(earnings, R.id.tv_title));
        ExpandableListView days = earnings.findViewById(R.id.list_content);
        // The two day groups are today's sale and the one from 400 days ago.
        TestSupport.await(() -> days.getExpandableListAdapter().getGroupCount() == 2);
        click(earnings, R.id.btn_sqtx);
        SQTXActivity form = next(earnings, SQTXActivity.class);
        // Before a source is chosen the form shows 400.0, matching the reward share of the
        // fixture's 1000.00 balance. Choosing rbtn3 switches to agent earnings, which show 300.0.
        awaitText(form, R.id.tv_ktxed, "400.0");
        click(form, R.id.rbtn3);
        assertEquals("代理商收益|300.0", text(form, R.id.rbtn3) + "|" + text(form, R.id.tv_ktxed));
        // The 100 withdrawal is first confirmed in the withdrawals table. A pause and resume then
        // brings the earnings down to 200.00, while the user's money stays 1000.00, so withdrawing
        // earnings leaves the balance alone.
        withdraw(form, "100");
        TestSupport.await(() -> "100.00".equals(field("withdrawals", "user_id", agent, "tx_money")));
        c.pause().resume();
        awaitText(earnings, R.id.dpsy_money_tv, "200.00");
        assertEquals("1000.00", field("users", "user_id", agent, "money"));
    }

    @Test
    public void job56_regionsTheirMerchantsAndSearch() {
        String[] s = scene();
        DLSChenterActivity centre = start(DLSChenterActivity.class);
        click(centre, R.id.btn_qxsj);
        DLQYActivity regions = next(centre, DLQYActivity.class);
        ListView list = awaitRows(regions, 1);
        // The region row shows its name and 300.00. Clicking it lists the region's two shops: shop
        // 1 with its full 300.00 share and the ownerless shop 2 with 0.00.
        assertEquals(s[1] + "|300.00", row(list, 0));
        list.performItemClick(null, 0, 0);
        QXSJActivity shops = next(regions, QXSJActivity.class);
        ListView rows = awaitRows(shops, 2);
        assertEquals(s[1], text(shops, R.id.tv_quyu));
        assertEquals("用户" + s[0], text(shops, R.id.tv_nickname));
        assertTrue(row(rows, 0).endsWith("代理测试一店|" + field("shops", "user_id", s[2], "phone") + "|300.00"));
        assertTrue(row(rows, 1).contains("|代理测试二店|") && row(rows, 1).endsWith("|0.00"));
        ((EditText) shops.findViewById(R.id.et_search)).setText(field("users", "user_id", s[2], "mobile"));
        // Searching by the merchant's mobile number narrows the same ListView to one row, so rows
        // is read again after the wait.
        click(shops, R.id.btn_search);
        awaitRows(shops, 1);
        assertTrue(row(rows, 0).contains("代理测试一店"));
    }

    @Test
    public void job57_oneMerchantsEarningsForTheAgent() {
        String[] s = scene();
        // The detail screen is opened with the merchant's user_id. Its count and rows cover only
        // the two paid sales, and today's 1000.00 shows as 100.00 in the first row.
        Intent open = new Intent().putExtra("user_id", s[2]);
        DPSYXQActivity detail = Robolectric.buildActivity(DPSYXQActivity.class, open).setup().get();
        awaitText(detail, R.id.tv_sy_all, "300.00");
        assertEquals("100.00", text(detail, R.id.tv_jrsy));
        assertEquals("100.00", text(detail, R.id.tv_benyue_sy));
        assertEquals("次数: 2", text(detail, R.id.tv_cj_num));
        // The expected opening date is built from the merchant's reg_time through
        // DateUtils.stampToStr, so it follows whatever format that call gives.
        assertEquals("开店日期: " + DateUtils.stampToStr(field("users", "user_id", s[2], "reg_time")), text(detail, R.id.tv_date));
        ListView rows = awaitRows(detail, 2);
        assertTrue(row(rows, 0).endsWith("|100.00"));
        assertTrue(row(rows, 1).startsWith("到店买单：李娜 2000.00|"));
    }

    @Test
    public void job58_todaysRebate() {
        scene();
        DLSChenterActivity centre = start(DLSChenterActivity.class);
        click(centre, R.id.btn_jrfl);
        TodayRebateActivity today = next(centre, TodayRebateActivity.class);
        awaitText(today, R.id.jrsy_money_tv, "100.00");
        // Today's list has one row: shop 1's 1000.00 sale at 10%.
        assertTrue(row(awaitRows(today, 1), 0).startsWith("代理测试一店|金额：100.00|"));
    }

    @Test
    public void job59_thisMonthsRebate() {
        String[] s = scene();
        // first is midnight on the first day of this month. Seconds and milliseconds are left as
        // they are, which still falls within that day's first minute.
        Calendar first = Calendar.getInstance();
        first.set(Calendar.DAY_OF_MONTH, 1);
        first.set(Calendar.HOUR_OF_DAY, 0);
        first.set(Calendar.MINUTE, 0);
        // A paid 500.00 sale at that moment adds 50.00 to the month, giving 100.00 + 50.00 =
        // 150.00 across two rows. The scene's 400-day-old sale stays outside the month.
        sale(field("shops", "user_id", s[2], "id"), "500.00", first.getTimeInMillis() / 1000, "1");
        DLSChenterActivity centre = start(DLSChenterActivity.class);
        click(centre, R.id.btn_bdsj);
        MonthRebateActivity month = next(centre, MonthRebateActivity.class);
        awaitText(month, R.id.jrsy_money_tv, "150.00");
        awaitRows(month, 2);
    }

    @Test
    public void job60_saveTheManagementCentreQrImage() {
        // No scene is built here. MeFragment is hosted alone in a plain FragmentActivity, and its
        // centre button is expected to open GLZXActivity.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MeFragment()).commitNow();
        click(host, R.id.btn_dls_center);
        GLZXActivity glzx = next(host, GLZXActivity.class);
        glzx.findViewById(R.id.btn_save).performClick();
        String toast = ShadowToast.getTextOfLatestToast();
        // The saved path is cut out of the success toast by dropping the toast's fixed prefix and
        // suffix.
        String path = toast.substring("图片已保存到".length(), toast.length() - "路径下".length());
        assertTrue(path.endsWith("ewm.png") && new File(path).length() > 0);
        // The save is also expected to send a media-scanner broadcast for the file.
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        // Replacing the image file with a directory of the same name makes the second save fail
        // with the failure toast. The directory is removed afterwards.
        File blocked = new File(path);
        assertTrue(blocked.delete() && blocked.mkdir());
        glzx.findViewById(R.id.btn_save).performClick();
        assertEquals("图片保存失败", ShadowToast.getTextOfLatestToast());
        blocked.delete();
    }
}
