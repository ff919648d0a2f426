package com.belvodex.dailishang;

import static com.belvodex.TestSupport.add;
import static com.belvodex.TestSupport.click;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.belvodex.R;
import com.belvodex.TestSupport;
import com.belvodex.activity.main.MainActivity;

import org.robolectric.Robolectric;

import server.Api;
import server.State;

/** A fresh agent per test with a region, shops and sales of its own, and the waits the agent screens need. */
final class AgentFixture {
    static final long DAY = 86400;

    private AgentFixture() {
    }

    /** A user shaped like seed user 1 (pay password 123456, balance 1000.00 = 奖励 400 + 充值 600, one card). */
    static String user(String dlstype) {
        String id = TestSupport.newUser("1", "dlstype", dlstype, "money", "1000.00");
        synchronized (State.get()) {
            State.get().find("users", "user_id", id).addProperty("nickname", "用户" + id);
            add("money_log", "user_id", id, "type", "jl", "money", "+400.00", "time", 1704240000);
            add("money_log", "user_id", id, "type", "cz", "money", "+600.00", "time", 1704240000);
            add("bank_cards", "id", State.get().nextId("bank_cards", "id"), "user_id", id, "cart_no", "6222020200000000121",
                    "bank_name", "中国工商银行", "cart_no2", "0121");
            return id;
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
        TestSupport.loginVerified(agent);
        return new String[]{agent, region, merchant};
    }

    static MainActivity meTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.settle(300);
        click(main, R.id.rbtn_me);
        return main;
    }

    static String text(Activity a, int id) {
        return texts(a.findViewById(id));
    }

    static void awaitText(final Activity a, final int id, final String text) {
        TestSupport.await(() -> text.equals(text(a, id)));
    }

    /** Scrolls the screen's list to its last row and drags its refresh layout up (load more). */
    static void pullUp(Activity a) {
        ListView list = a.findViewById(R.id.list_content);
        list.setSelection(list.getCount() - 1);
        TestSupport.settle(200);
        TestSupport.pullUp(a);
    }

    static String row(ListView list, int position) {
        return texts(list.getAdapter().getView(position, null, list));
    }

    static String texts(View v) {
        StringBuilder sb = new StringBuilder(v instanceof TextView ? ((TextView) v).getText() : "");
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            sb.append(i > 0 || sb.length() > 0 ? "|" : "").append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }
}
