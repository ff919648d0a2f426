// Stand-in backend, agent area: an agent (dlstype "1") holds regions (agent_regions: dlqyid, user_id, dlqy =
// a city or district name, bl = his share); the shops of a region are the shops in that city/district. His
// earnings are bl x each paid sale (bd_orders: pay-at-shop, scan and declarations) of those shops; what he
// can withdraw (kyye) is his earnings less his withdrawals of them (JftxUser3/tx rows of type 3).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AgentApi extends Api {
    private static final int PAGE = 10;

    @Override
    protected void routes() {
        on("JftxUser3/to_d_index", this::centre);
        on("JftxUser3/d_shou", this::income);
        on("JftxUser3/dlqy", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject region : regions(r.me())) {
                JsonObject o = pick(region, "dlqyid", "dlqy");
                o.addProperty("money", money(sum(earnings(region, null), "")));
                out.add(o);
            }
            return ok("result", out);
        });
        on("JftxUser3/qixia_shop", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("qu", names(regions(r.me())));
            o.addProperty("nickname", s(r.me(), "nickname"));
            return ok("result", o);
        });
        on("JftxUser3/qu_qixia_shops", r -> {
            JsonObject region = region(r, r.p("dlqyid"));
            JsonArray out = page(merchants(region, null), r);
            if (out.size() == 0) {
                Fail f = err(r.i("page", 1) > 1 ? "没有更多商家了" : "该区域暂无商家");
                f.reply.addProperty("page", String.valueOf(Math.max(r.i("page", 1) - 1, 1)));
                throw f;
            }
            return ok("page", r.i("page", 1), "result", out);
        });
        on("JftxUser3/qixia_search", r -> {
            JsonObject region = region(r, r.p("dlqy_id"));
            if (r.p("name").trim().isEmpty()) {
                throw err("请输入手机号或关键词");
            }
            return ok("result", merchants(region, r.p("name").trim()));
        });
        on("JftxUser3/qisjmx", this::merchant);
        on("JftxUser3/qxsjlb", r -> {
            JsonObject shop = shop(r.p("user_id"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject e : earnings(regionOf(shop), shop)) {
                JsonObject o = pick(e, "money", "time");
                o.addProperty("remark", s(e, "detail"));
                rows.add(o);
            }
            return ok("page", r.i("page", 1), "result", page(rows, r));
        });
        on("JftxUser3/day_shou", r -> rebates(r, today()));
        on("JftxUser3/bysy", r -> rebates(r, today().substring(0, 7)));
    }

    /** The agent's regions; refused when the user is no agent. */
    private List<JsonObject> regions(JsonObject u) {
        if (!s(u, "dlstype").equals("1")) {
            throw err("您还不是代理商");
        }
        return st.where("agent_regions", "user_id", s(u, "user_id"));
    }

    private JsonObject region(Req r, String id) {
        for (JsonObject region : regions(r.me())) {
            if (s(region, "dlqyid").equals(id)) {
                return region;
            }
        }
        throw err("代理区域不存在");
    }

    private static String names(List<JsonObject> regions) {
        StringBuilder sb = new StringBuilder();
        for (JsonObject region : regions) {
            sb.append(sb.length() > 0 ? "、" : "").append(s(region, "dlqy"));
        }
        return sb.toString();
    }

    private static boolean covers(JsonObject region, JsonObject shop) {
        return s(shop, "city").equals(s(region, "dlqy")) || s(shop, "district").equals(s(region, "dlqy"));
    }

    /** The first agent region the shop lies in, or null. */
    private JsonObject regionOf(JsonObject shop) {
        for (JsonObject region : st.table("agent_regions")) {
            if (covers(region, shop)) {
                return region;
            }
        }
        return null;
    }

    private JsonObject shop(String userId) {
        JsonObject shop = userId.isEmpty() ? null : st.find("shops", "user_id", userId);
        if (shop == null) {
            throw err("商家不存在");
        }
        return shop;
    }

    /** The region's share of each paid sale of its shops (or of one shop), newest first. */
    private List<JsonObject> earnings(JsonObject region, JsonObject only) {
        List<JsonObject> out = new ArrayList<>();
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        for (JsonObject shop : st.table("shops")) {
            if (region == null || !covers(region, shop) || only != null && shop != only) {
                continue;
            }
            for (JsonObject o : st.where("bd_orders", "shop_id", s(shop, "id"))) {
                if (s(o, "paid").equals("1")) {
                    String share = money(num(o, "total_amount") * num(region, "bl"));
                    String kind = s(o, "type").equals("bd") ? "商家报单" : s(o, "type").equals("scan") ? "扫码买单" : "到店买单";
                    JsonObject e = new JsonObject();
                    e.addProperty("money", share);
                    e.addProperty("jifen", share);
                    e.addProperty("time", s(o, "add_time"));
                    e.addProperty("date", day.format(new Date((long) num(o, "add_time") * 1000)));
                    e.addProperty("remark", s(shop, "shop_name"));
                    e.addProperty("detail", kind + "：" + s(o, "buyer_name") + " " + s(o, "total_amount"));
                    out.add(e);
                }
            }
        }
        Collections.sort(out, (a, b) -> Double.compare(num(b, "time"), num(a, "time")));
        return out;
    }

    private List<JsonObject> earnings(JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject region : regions(u)) {
            out.addAll(earnings(region, null));
        }
        Collections.sort(out, (a, b) -> Double.compare(num(b, "time"), num(a, "time")));
        return out;
    }

    /** Sum of the rows whose date starts with the prefix ("" = all). */
    private static double sum(List<JsonObject> rows, String prefix) {
        double sum = 0;
        for (JsonObject e : rows) {
            sum += s(e, "date").startsWith(prefix) ? num(e, "money") : 0;
        }
        return sum;
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /** The agent's earnings less his withdrawals of them. */
    double available(JsonObject u) {
        return sum(earnings(u), "") - WalletApi.withdrawn(u, "3");
    }

    private Object centre(Req r) {
        JsonObject u = r.me();
        List<JsonObject> rows = earnings(u);
        return ok("kyye", money(available(u)), "today", money(sum(rows, today())),
                "month", money(sum(rows, today().substring(0, 7))), "dai", names(regions(u)) + "代理中心",
                "head_pic", s(u, "head_pic"));
    }

    /** Earnings by day: {"<yyyy-MM-dd>": [{money, jifen, time, remark, date}]}, a page of rows at a time. */
    private Object income(Req r) {
        JsonArray rows = page(earnings(r.me()), r);
        if (rows.size() == 0) {
            throw err("暂无收益记录");
        }
        Map<String, JsonArray> days = new LinkedHashMap<>();
        for (int n = 0; n < rows.size(); n++) {
            JsonObject e = rows.get(n).getAsJsonObject();
            if (!days.containsKey(s(e, "date"))) {
                days.put(s(e, "date"), new JsonArray());
            }
            days.get(s(e, "date")).add(pick(e, "money", "jifen", "time", "remark", "date"));
        }
        JsonObject result = new JsonObject();
        for (Map.Entry<String, JsonArray> e : days.entrySet()) {
            result.add(e.getKey(), e.getValue());
        }
        return ok("page", r.i("page", 1), "result", result);
    }

    /** The region's shops (those whose name, phone or owner's mobile holds the key, when given). */
    private List<JsonObject> merchants(JsonObject region, String key) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject shop : st.table("shops")) {
            JsonObject owner = st.find("users", "user_id", s(shop, "user_id"));
            String mobile = owner == null ? "" : s(owner, "mobile");
            if (covers(region, shop) && (key == null || s(shop, "shop_name").contains(key)
                    || s(shop, "phone").contains(key) || mobile.contains(key))) {
                JsonObject o = pick(shop, "user_id", "shop_name", "phone");
                o.addProperty("head_pic", owner == null ? "" : s(owner, "head_pic"));
                o.addProperty("sjdpsy", money(sum(earnings(region, shop), "")));
                out.add(o);
            }
        }
        return out;
    }

    /** One merchant's earnings for the agent: this month, today, count, total, opening date. */
    private Object merchant(Req r) {
        JsonObject shop = shop(r.p("user_id"));
        List<JsonObject> rows = earnings(regionOf(shop), shop);
        return ok("bysy", money(sum(rows, today().substring(0, 7))), "jrsy", money(sum(rows, today())),
                "count", String.valueOf(rows.size()), "result", money(sum(rows, "")),
                "kdrq", s(st.find("users", "user_id", r.p("user_id")), "reg_time"));
    }

    /** The agent's earnings of the day or month (date prefix): the rows and their total. */
    private Object rebates(Req r, String prefix) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject e : earnings(r.me())) {
            if (s(e, "date").startsWith(prefix)) {
                rows.add(pick(e, "money", "jifen", "time", "remark", "date"));
            }
        }
        return ok("jifen", money(sum(rows, "")), "page", r.i("page", 1), "result", page(rows, r));
    }

    private static JsonArray page(List<JsonObject> rows, Req r) {
        JsonArray out = new JsonArray();
        int from = (Math.max(r.i("page", 1), 1) - 1) * PAGE;
        for (int n = from; n < rows.size() && n < from + PAGE; n++) {
            out.add(rows.get(n));
        }
        return out;
    }
}
