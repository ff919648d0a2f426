// Stand-in backend, home area: dashboard figures, notices and help articles, feedback, the referral tree
// (fans, recommended merchants), favourite shops (table "collect": user_id, type "shop", id) and the
// referral link.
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

public class HomeApi extends Api {
    private static final String[] LEVELS = {"", "一级粉丝", "二级粉丝", "三级粉丝"};

    @Override
    protected void routes() {
        on("Shouye/sy_index", this::dashboard);
        on("User1/xiao_xi", r -> ok("result", notices()));
        on("User1/xiao_info", r -> ok("result", article("articles", r.p("article_id"))));
        on("JftxUser3/bang", r -> ok("result", list(st.table("help"), "article_id", "title", "add_time")));
        on("JftxUser3/bang_info", r -> ok("result", article("help", r.p("article_id"))));
        on("Personal/grzx_lyfk", this::feedback);
        on("JftxUser3/user_fans", r -> ok("count", fans(r.me(), 1).size() + fans(r.me(), 2).size() + fans(r.me(), 3).size()));
        on("JftxUser3/user_fans_fens", r -> ok("result", list(fans(r.me(), r.i("fen", 1)), "user_id", "mobile",
                "reg_time", "user_type1", "head_pic")));
        on("JftxUser3/user_fans_info", this::fanInfo);
        on("Member/get_sale_recommend_shop", this::recommendedShops);
        on("User1/favorites_sj", this::shopFavourites);
        on("JftxUser3/qrcode", r -> ok("result", "http://www.shop.example/index.php/Mobile/User/reg/tuijian/" + s(r.me(), "mobile")));
    }

    /** Counts of shops and users, the home banners, the notices and the cities ranked by what was paid at their shops. */
    private Object dashboard(Req r) {
        Map<String, Double> byCity = new LinkedHashMap<>();
        for (JsonObject pay : st.table("bd_orders")) {
            JsonObject shop = st.find("shops", "id", s(pay, "shop_id"));
            if (shop != null && !s(pay, "paid").equals("0")) {
                Double sum = byCity.get(s(shop, "city"));
                byCity.put(s(shop, "city"), (sum == null ? 0 : sum) + num(pay, "total_amount"));
            }
        }
        List<Map.Entry<String, Double>> ranked = new ArrayList<>(byCity.entrySet());
        Collections.sort(ranked, (a, b) -> Double.compare(b.getValue(), a.getValue()));
        JsonArray paiming = new JsonArray();
        for (Map.Entry<String, Double> e : ranked) {
            JsonObject row = new JsonObject();
            row.addProperty("city", e.getKey());
            row.addProperty("money", money(e.getValue()));
            paiming.add(row);
        }
        return ok("shopnum", String.valueOf(st.table("shops").size()), "usernum", String.valueOf(st.table("users").size()),
                "baner", list(st.where("banners", "pos", "home"), "ad_code"), "article", notices(), "paiming", paiming);
    }

    private JsonArray notices() {
        List<JsonObject> rows = st.where("articles", "cat", "notice");
        Collections.sort(rows, (a, b) -> Double.compare(num(b, "add_time"), num(a, "add_time")));
        return list(rows, "article_id", "title", "add_time", "description");
    }

    private JsonObject article(String table, String id) {
        JsonObject row = st.find(table, "article_id", id);
        if (row == null) {
            throw err("文章不存在");
        }
        return pick(row, "article_id", "title", "add_time", "content");
    }

    private Object feedback(Req r) {
        JsonObject u = r.me();
        JsonObject row = new JsonObject();
        row.addProperty("user_id", s(u, "user_id"));
        row.addProperty("phone", r.p("phone"));
        row.addProperty("note", r.p("note"));
        row.addProperty("add_time", now());
        st.table("feedback").add(row);
        return ok("msg", "提交成功");
    }

    /** Users referred by me (level 1), by them (level 2), and by those (level 3). */
    private List<JsonObject> fans(JsonObject me, int level) {
        List<JsonObject> found = Collections.singletonList(me);
        for (int n = 0; n < level; n++) {
            List<JsonObject> next = new ArrayList<>();
            for (JsonObject u : found) {
                next.addAll(st.where("users", "tuijian", s(u, "user_id")));
            }
            found = next;
        }
        return found;
    }

    /** One fan of the given level, with what that fan has paid: mall orders (status 2..5) and at shops (bd_orders). */
    private Object fanInfo(Req r) {
        int level = r.i("type", 0);
        JsonObject fan = null;
        for (JsonObject u : level >= 1 && level <= 3 ? fans(r.me(), level) : new ArrayList<JsonObject>()) {
            if (s(u, "user_id").equals(r.p("uid"))) {
                fan = u;
            }
        }
        if (fan == null) {
            throw err("该用户不是您的粉丝");
        }
        double spent = 0;
        for (JsonObject order : st.where("orders", "user_id", s(fan, "user_id"))) {
            int status = (int) num(order, "status");
            spent += status >= 2 && status <= 5 ? num(order, "order_amount") : 0;
        }
        for (JsonObject pay : st.where("bd_orders", "user_id", s(fan, "user_id"))) {
            spent += s(pay, "paid").equals("0") ? 0 : num(pay, "total_amount");
        }
        JsonObject info = pick(fan, "mobile", "reg_time", "head_pic", "user_type1");
        info.addProperty("xfje", money(spent));
        info.addProperty("type", LEVELS[level]);
        return ok("result", info);
    }

    /** Shops whose owners I referred, ten at a time after the shop id given as the cursor. */
    private Object recommendedShops(Req r) {
        JsonObject me = r.me();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject shop : st.table("shops")) {
            JsonObject owner = st.find("users", "user_id", s(shop, "user_id"));
            if (owner != null && s(owner, "tuijian").equals(s(me, "user_id")) && num(shop, "id") > r.i("id", 0)) {
                JsonObject row = pick(owner, "real_name", "mobile", "user_type1", "head_pic");
                row.addProperty("id", s(shop, "id"));
                row.addProperty("reg_time", new SimpleDateFormat("yyyy-MM-dd").format(new Date((long) num(owner, "reg_time") * 1000)));
                rows.add(row);
            }
        }
        Collections.sort(rows, (a, b) -> Double.compare(num(a, "id"), num(b, "id")));
        return ok("data", rows.subList(0, Math.min(10, rows.size())));
    }

    /** The shops among my favourites (collect rows of type "shop"); goods favourites are ShopApi's. */
    private Object shopFavourites(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : st.where("collect", "user_id", s(r.me(), "user_id"))) {
            JsonObject shop = st.find("shops", "id", s(c, "id"));
            if (s(c, "type").equals("shop") && shop != null) {
                rows.add(shop);
            }
        }
        return ok("result", list(rows, "id", "shop_name", "address", "men_img"));
    }

    private static JsonArray list(List<JsonObject> rows, String... keys) {
        JsonArray out = new JsonArray();
        for (JsonObject row : rows) {
            out.add(pick(row, keys));
        }
        return out;
    }
}
