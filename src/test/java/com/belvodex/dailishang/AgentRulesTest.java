/*
 * Checks the agent screens' edge cases: a non-agent stopped at the centre button, search input
 * rules, paging by ten rows per load, and an agent with no data. merchants opens a region's shop
 * list the way the region list would. It passes a DLQYData built from the region name and the
 * dlqyid read from server State. Scenes come from AgentFixture, and the server is started before
 * each test.
 */
package com.belvodex.dailishang;

import static com.belvodex.TestSupport.awaitRows;
import static com.belvodex.TestSupport.awaitToast;
import static com.belvodex.TestSupport.click;
import static com.belvodex.TestSupport.field;
import static com.belvodex.TestSupport.loginVerified;
import static com.belvodex.TestSupport.start;
import static com.belvodex.dailishang.AgentFixture.awaitText;
import static com.belvodex.dailishang.AgentFixture.meTab;
import static com.belvodex.dailishang.AgentFixture.pullUp;
import static com.belvodex.dailishang.AgentFixture.region;
import static com.belvodex.dailishang.AgentFixture.row;
import static com.belvodex.dailishang.AgentFixture.sale;
import static com.belvodex.dailishang.AgentFixture.scene;
import static com.belvodex.dailishang.AgentFixture.text;
import static com.belvodex.dailishang.AgentFixture.texts;
import static com.belvodex.dailishang.AgentFixture.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.belvodex.R;
import com.belvodex.TestSupport;
import com.belvodex.activity.dailishang.DLSChenterActivity;
import com.belvodex.activity.dailishang.DLSSYActivity;
import com.belvodex.activity.dailishang.DPSYXQActivity;
import com.belvodex.activity.dailishang.QXSJActivity;
import com.belvodex.activity.main.MainActivity;
import com.belvodex.entity.DLQYData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.Api;
import server.State;

@RunWith(RobolectricTestRunner.class)
public class AgentRulesTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    static QXSJActivity merchants(String region) {
        DLQYData data = new DLQYData();
        data.setDlqy(region);
        // State is read while holding its own lock, just as the fixture does when writing to it.
        synchronized (State.get()) {
            data.setDlqyid(Api.s(State.get().find("agent_regions", "dlqy", region), "dlqyid"));
        }
        return Robolectric.buildActivity(QXSJActivity.class, new Intent().putExtra("dlqy", data)).setup().get();
    }

    @Test
    public void nonAgentGetsTheCallHeadquartersDialog() {
        loginVerified(user("0"));
        MainActivity main = meTab();
        click(main, R.id.btn_dls_center);
        // The dialog's text is gathered from its decor view. No activity may have been started by
        // the click.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("请致电总部洽谈申请"));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void emptySearchIsRefusedAndKeepsTheList() {
        String[] s = scene();
        QXSJActivity shops = merchants(s[1]);
        awaitRows(shops, 2);
        ((EditText) shops.findViewById(R.id.et_search)).setText("");
        // An empty query is refused with a toast, and the two rows loaded before it remain.
        click(shops, R.id.btn_search);
        awaitToast("请输入手机号或关键词");
        assertEquals(2, ((ListView) shops.findViewById(R.id.list_content)).getCount());
    }

    @Test
    public void searchByNameKeywordFindsOnlyMatchingShops() {
        String[] s = scene();
        QXSJActivity shops = merchants(s[1]);
        awaitRows(shops, 2);
        ((EditText) shops.findViewById(R.id.et_search)).setText("二店");
        // The name keyword matches only the ownerless second shop.
        click(shops, R.id.btn_search);
        assertTrue(row(awaitRows(shops, 1), 0).contains("代理测试二店"));
    }

    @Test
    public void loadMoreShowsTheNextPageOfMerchantsEachTime() {
        String region = scene()[1];
        // 19 more shops make 21 in the region, so pages of 10 show 10, then 20, then the last 21.
        for (int i = 0; i < 19; i++) {
            AgentFixture.shop(region, "", "代理加店" + i);
        }
        QXSJActivity shops = merchants(region);
        awaitRows(shops, 10);
        pullUp(shops);
        awaitRows(shops, 20);
        pullUp(shops);
        awaitRows(shops, 21);
    }

    @Test
    public void loadMoreShowsTheNextPageOfAMerchantsDealsEachTime() {
        String merchant = scene()[2];
        // Twenty more paid sales plus the scene's two paid ones make 22. The unpaid 500.00 sale is
        // not listed, so the pages show 10, 20 and 22 rows.
        for (int i = 0; i < 20; i++) {
            sale(field("shops", "user_id", merchant, "id"), "10.00", Api.now(), "1");
        }
        DPSYXQActivity detail = Robolectric.buildActivity(DPSYXQActivity.class, new Intent().putExtra("user_id", merchant)).setup().get();
        awaitRows(detail, 10);
        pullUp(detail);
        awaitRows(detail, 20);
        pullUp(detail);
        awaitRows(detail, 22);
    }

    @Test
    public void agentWithoutShopsOrSalesSeesZerosAndMessages() {
        // This agent has a region but no shops or sales. The centre must show 0.00 totals, and the
        // earnings and merchants screens must each show their empty-data toast.
        String agent = user("1");
        String region = region(agent);
        loginVerified(agent);
        DLSChenterActivity centre = start(DLSChenterActivity.class);
        awaitText(centre, R.id.tv_dls_sy, "0.00");
        assertEquals("0.00", text(centre, R.id.tv_jrsy));
        start(DLSSYActivity.class);
        awaitToast("暂无收益记录");
        merchants(region);
        awaitToast("该区域暂无商家");
    }
}
