package com.belvodex.dailishang;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.belvodex.R;
import com.belvodex.TestSupport;
import com.belvodex.activity.main.MainActivity;
import com.belvodex.activity.me.BankcardsActivity;
import com.belvodex.utils.mutils.SPUtils;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.Api;
import server.State;

/** A fresh agent per test with a region, shops and sales of its own, and the waits the agent screens need. */
final class AgentFixture {
    static final long DAY = 86400;

    private AgentFixture() {
    }

    /** A user shaped like seed user 1 (pay password 123456, balance 1000.00 = 奖励 400 + 充值 600, one card). */
    static String user(String dlstype) {
        synchronized (State.get()) {
            State st = State.get();
            JsonObject u = st.find("users", "user_id", "1").deepCopy();
            String id = st.nextId("users", "user_id");
            u.addProperty("user_id", id);
            u.addProperty("mobile", "1350000" + (1000 + Integer.parseInt(id)));
            u.addProperty("nickname", "用户" + id);
            u.addProperty("dlstype", dlstype);
            u.addProperty("money", "1000.00");
            st.table("users").add(u);
            add("money_log", "user_id", id, "type", "jl", "money", "+400.00", "time", 1704240000);
            add("money_log", "user_id", id, "type", "cz", "money", "+600.00", "time", 1704240000);
            add("bank_cards", "id", st.nextId("bank_cards", "id"), "user_id", id, "cart_no", "6222020200000000121",
                    "bank_name", "中国工商银行", "cart_no2", "0121");
            return id;
        }
    }

    static JsonObject add(String table, Object... kv) {
        JsonObject row = Api.ok(kv);
        row.remove("status");
        synchronized (State.get()) {
            State.get().table(table).add(row);
        }
        return row;
    }

    static String field(String table, String key, String value, String name) {
        synchronized (State.get()) {
            JsonObject row = State.get().find(table, key, value);
            return row == null ? null : Api.s(row, name);
        }
    }

    /** A region (share 10%) of the agent, named as a city of its own; its name. */
    static String region(String agent) {
        String name = "代理测试市" + agent;
        synchronized (State.get()) {
            add("agent_regions", "dlqyid", State.get().nextId("agent_regions", "dlqyid"), "user_id", agent, "dlqy", name, "bl", "0.1");
        }
        return name;
    }

    static String shop(String city, String owner, String name) {
        synchronized (State.get()) {
            String id = State.get().nextId("shops", "id");
            add("shops", "id", id, "user_id", owner, "shop_name", name, "phone", "0755-6600" + id, "city", city);
            return id;
        }
    }

    static void sale(String shop, String amount, long time, String paid) {
        synchronized (State.get()) {
            add("bd_orders", "order_id", State.get().nextId("bd_orders", "order_id"), "user_id", "2", "buyer_name", "李娜",
                    "shop_id", shop, "total_amount", amount, "type", "shop", "paid", paid, "add_time", time);
        }
    }

    /**
     * A logged-in agent whose region holds shop 1 (owned by a merchant; paid sales of 1000.00 today and 2000.00
     * 400 days ago, an unpaid one of 500.00) and shop 2 (no owner, no sales); a paid sale in another city.
     * At 10%: today 100.00, month 100.00, all 300.00. Returns {agent, region, merchant}.
     */
    static String[] scene() {
        String agent = user("1");
        String region = region(agent);
        String merchant = user("0");
        String shop = shop(region, merchant, "代理测试一店");
        shop(region, "", "代理测试二店");
        sale(shop, "1000.00", Api.now(), "1");
        sale(shop, "2000.00", Api.now() - 400 * DAY, "1");
        sale(shop, "500.00", Api.now(), "0");
        sale(shop("别的城市" + agent, "", "区外店"), "700.00", Api.now(), "1");
        login(agent);
        return new String[]{agent, region, merchant};
    }

    static void login(String id) {
        SPUtils.share().put("firstin", true);
        TestSupport.loginAs(id, field("users", "user_id", id, "mobile"));
        SPUtils.share().put("isSetPayPwd", true);
        SPUtils.share().put("isIdentityVerify", true);
        SPUtils.share().put("is_smrz", true);
    }

    static MainActivity meTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.settle(300);
        click(main, R.id.rbtn_me);
        return main;
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        TestSupport.settle(300);
    }

    static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    static <T extends Activity> T start(Class<T> cls) {
        return Robolectric.buildActivity(cls, new Intent()).setup().get();
    }

    static String text(Activity a, int id) {
        return texts(a.findViewById(id));
    }

    static void awaitText(final Activity a, final int id, final String text) {
        TestSupport.await(() -> text.equals(text(a, id)));
    }

    static ListView awaitRows(Activity a, final int count) {
        final ListView list = a.findViewById(R.id.list_content);
        TestSupport.await(() -> list.getAdapter().getCount() == count);
        return list;
    }

    static String row(ListView list, int position) {
        return texts(list.getAdapter().getView(position, null, list));
    }

    static void awaitToast(final String text) {
        TestSupport.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static String texts(View v) {
        StringBuilder sb = new StringBuilder(v instanceof TextView ? ((TextView) v).getText() : "");
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            sb.append(i > 0 || sb.length() > 0 ? "|" : "").append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    /** In the withdrawal form: picks the user's card in the chooser it opens, types the amount, pays with 123456. */
    static void withdraw(Activity form, String amount) {
        form.findViewById(R.id.btn_sel_bank_card).performClick();
        Intent pick = shadowOf(form).getNextStartedActivity();
        BankcardsActivity cards = Robolectric.buildActivity(BankcardsActivity.class, pick).setup().get();
        awaitRows(cards, 1).performItemClick(null, 0, 0);
        shadowOf(form).receiveResult(pick, shadowOf(cards).getResultCode(), shadowOf(cards).getResultIntent());
        ((EditText) form.findViewById(R.id.et_tx_jin_e)).setText(amount);
        form.findViewById(R.id.btn_submit).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) popup.findViewById(R.id.et_money)).setText("123456");
        popup.findViewById(R.id.btn_ok).performClick();
    }
}
