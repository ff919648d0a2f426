// Stand-in backend, nearby area: shops by city (with distance), name and industry, a shop's page (banner,
// profile, goods, reviews), cities, declaration ratios, paying a shop (balance lowers users.money with a
// money_log row; each payment is a bd_orders row) and the merchant behind a scanned QR code.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class NearApi extends Api {
    private static final int PAGE = 10;
    private static final String IMG = "http://www.mall.example/";

    @Override
    protected void routes() {
        on("near/near_index", this::nearIndex);
        on("near/near_more", this::nearMore);
        on("User2/search_shop", r -> ok("result", page(r, shopsWhere("shop_name", r.p("shop_name")))));
        on("JftxUser3/search_shop1", r -> ok("result", page(r, shopsWhere("industry", r.p("industry_id")))));
        on("User2/shopinfo_lbt", this::shopBanner);
        on("JftxUser3/shopinfo", r -> ok("shop", pick(shop(r.p("shop_id")), "phone", "address", "business",
                "j_w_du")));
        on("Shop/shop_goods", this::shopGoods);
        on("User2/sjpjlb", this::reviews);
        on("Pub/shop_evaluate", this::review);
        on("Pub/shi", r -> ok("result", st.table("cities")));
        on("Pay/bdbl", r -> ok("result", st.table("bdbl")));
        on("Pay/wymd", this::pay);
        on("Pay/wymd_success", this::paid);
        on("Pub/get_member_shopinfo", this::merchant);
        on("Pay/get_member_ye", this::balances);
    }

    private JsonObject shop(String id) {
        JsonObject shop = st.find("shops", "id", id);
        if (shop == null) {
            throw err("商家不存在");
        }
        return shop;
    }

    /** A shop as StoreData, the picture as an absolute URL. */
    private static JsonObject row(JsonObject shop) {
        JsonObject o = pick(shop, "id", "shop_name", "address", "business");
        o.addProperty("ju", "");
        o.addProperty("men_img", IMG + s(shop, "men_img"));
        return o;
    }

    /** Shops whose field holds the value (shop_name: contains, others: equals). */
    private List<JsonObject> shopsWhere(String key, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject shop : st.table("shops")) {
            if (key.equals("shop_name") ? s(shop, key).contains(value) : s(shop, key).equals(value)) {
                out.add(row(shop));
            }
        }
        return out;
    }

    private static JsonArray page(Req r, List<JsonObject> rows) {
        JsonArray out = new JsonArray();
        int from = (Math.max(r.i("page", 1), 1) - 1) * PAGE;
        for (int n = from; n < rows.size() && n < from + PAGE; n++) {
            out.add(rows.get(n));
        }
        return out;
    }

    private Object nearIndex(Req r) {
        JsonArray ads = new JsonArray();
        for (JsonObject b : st.where("banners", "pos", "near")) {
            ads.add(pick(b, "ad_code", "ad_link"));
        }
        JsonArray hot1 = new JsonArray(), hot2 = new JsonArray();
        for (JsonObject shop : st.where("shops", "city", r.p("city"))) {
            JsonArray to = s(shop, "hot").equals("1") ? hot1 : s(shop, "hot").equals("2") ? hot2 : null;
            if (to != null && to.size() < 3) {
                to.add(row(shop));
            }
        }
        return ok("ad", ads, "industry", st.table("industries"), "user1", hot1, "user2", hot2);
    }

    /** The city's shops, nearest to (lat, log) first, with the distance in ju. */
    private Object nearMore(Req r) {
        final double lat = num(r.params, "lat"), lng = num(r.params, "log");
        List<JsonObject> shops = new ArrayList<>(st.where("shops", "city", r.p("city")));
        Collections.sort(shops, Comparator.comparingDouble(s -> metres(lat, lng, s)));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject shop : shops) {
            JsonObject o = row(shop);
            double m = metres(lat, lng, shop);
            o.addProperty("ju", m < 1000 ? Math.round(m) + "m" : String.format(Locale.US, "%.1fkm", m / 1000));
            rows.add(o);
        }
        return ok("page", Math.max(r.i("page", 1), 1), "data", page(r, rows));
    }

    private static double num(java.util.Map<String, String> p, String key) {
        try {
            return Double.parseDouble(p.get(key));
        } catch (Exception e) {
            return 0;
        }
    }

    private static double metres(double lat, double lng, JsonObject shop) {
        double la1 = Math.toRadians(lat), la2 = Math.toRadians(num(shop, "lat"));
        double dLa = la2 - la1, dLo = Math.toRadians(num(shop, "lng") - lng);
        double a = Math.pow(Math.sin(dLa / 2), 2) + Math.cos(la1) * Math.cos(la2) * Math.pow(Math.sin(dLo / 2), 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private Object shopBanner(Req r) {
        JsonArray out = new JsonArray();
        for (com.google.gson.JsonElement img : shop(r.p("shop_id")).getAsJsonArray("images")) {
            JsonObject o = new JsonObject();
            o.add("image_url", img);
            out.add(o);
        }
        return ok("result", out);
    }

    private Object shopGoods(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject g : st.where("goods", "shop_id", r.p("shop_id"))) {
            JsonObject o = pick(g, "goods_id", "goods_name", "shop_price", "sales_sum");
            o.addProperty("original_img", IMG + s(g, "original_img"));
            rows.add(o);
        }
        return ok("result", page(r, rows));
    }

    /** Review class from the two ratings (0-5): 1 good (avg >= 4), 2 middle (>= 2), 3 bad. */
    private static int grade(JsonObject review) {
        double avg = (num(review, "msxf") + num(review, "fwtd")) / 2;
        return avg >= 4 ? 1 : avg >= 2 ? 2 : 3;
    }

    private Object reviews(Req r) {
        int lblx = r.i("lblx", 0);
        int[] counts = new int[4];
        List<JsonObject> rows = new ArrayList<>();
        List<JsonObject> all = new ArrayList<>(st.where("shop_reviews", "shop_id", r.p("shop_id")));
        Collections.reverse(all);
        for (JsonObject rv : all) {
            counts[0]++;
            counts[grade(rv)]++;
            if (lblx == 0 || lblx == grade(rv)) {
                JsonObject u = st.find("users", "user_id", s(rv, "user_id"));
                JsonObject o = pick(rv, "content", "add_time", "img1", "img2", "img3");
                o.addProperty("username", u == null ? "" : s(u, "nickname"));
                o.addProperty("head_pic", u == null ? "" : s(u, "head_pic"));
                rows.add(o);
            }
        }
        return ok("count1", counts[0], "count2", counts[1], "count3", counts[2], "count4", counts[3],
                "page", Math.max(r.i("page", 1), 1), "result", page(r, rows));
    }

    private Object review(Req r) {
        JsonObject u = r.me();
        shop(r.p("shop_id"));
        JsonObject rv = new JsonObject();
        rv.addProperty("id", st.nextId("shop_reviews", "id"));
        rv.addProperty("shop_id", r.p("shop_id"));
        rv.addProperty("user_id", s(u, "user_id"));
        rv.addProperty("content", r.p("count"));
        for (String k : new String[]{"img1", "img2", "img3"}) {
            rv.addProperty(k, r.p(k));
        }
        rv.addProperty("msxf", r.i("msxf", 0));
        rv.addProperty("fwtd", r.i("fwtd", 0));
        rv.addProperty("add_time", now());
        st.table("shop_reviews").add(rv);
        return ok("msg", "评价成功");
    }

    /** czye: users.money, the balance that paying a shop (Pay/wymd) takes from; 消费券 as the shop keeps it. */
    private Object balances(Req r) {
        JsonObject w = st.find("wallets", "user_id", s(r.me(), "user_id"));
        return ok("czye", money(num(r.me(), "money")), "solid_voucher_amount", money(w == null ? 0 : num(w, "solid_voucher")));
    }

    private Object merchant(Req r) {
        JsonObject shop = st.find("shops", "user_id", r.p("user_id"));
        if (r.p("user_id").isEmpty() || shop == null) {
            throw err("商家不存在");
        }
        return ok("data", pick(shop, "shop_name"));
    }

    /**
     * Pay a shop (type=1: the shop of the scanned merchant user id). Codes 3/6 pay from the balance at
     * once; code 1 (Alipay) records an unpaid row (no order_status, so no list shows it) and answers an order
     * string holding its out_trade_no; wymd_success marks it paid.
     */
    private Object pay(Req r) {
        JsonObject u = r.me();
        JsonObject shop = r.p("type").equals("1") ? st.find("shops", "user_id", r.p("shop_id")) : st.find("shops", "id", r.p("shop_id"));
        if (shop == null || r.p("shop_id").isEmpty()) {
            throw err("商家不存在");
        }
        double amount;
        try {
            amount = Double.parseDouble(r.p("money"));
        } catch (NumberFormatException e) {
            amount = 0;
        }
        if (amount <= 0) {
            throw err("请输入买单金额");
        }
        JsonObject ratio = st.find("bdbl", "bd_id", r.p("bd_id"));
        if (ratio == null) {
            throw err("请选择报单比例");
        }
        String code = r.p("pay_code");
        boolean balance = code.equals("3") || code.equals("6");
        if (balance && num(u, "money") < amount) {
            throw err("余额不足");
        }
        JsonObject o = new JsonObject();
        o.addProperty("order_id", st.nextId("bd_orders", "order_id"));
        o.addProperty("out_trade_no", "MD" + System.nanoTime());
        o.addProperty("user_id", s(u, "user_id"));
        o.addProperty("buyer_name", s(u, "nickname"));
        o.addProperty("shop_id", s(shop, "id"));
        o.addProperty("seller_id", s(shop, "user_id"));
        o.addProperty("shop_name", s(shop, "shop_name"));
        o.addProperty("total_amount", money(amount));
        o.addProperty("bd_id", s(ratio, "bd_id"));
        o.addProperty("bd_bl", s(ratio, "bd_bl"));
        o.addProperty("fee", money(amount * num(ratio, "bd_bl")));
        o.addProperty("goods_name", r.p("goods_name"));
        o.addProperty("goods_num", r.p("goods_num"));
        o.addProperty("pay_code", code);
        o.addProperty("type", r.p("type").equals("1") ? "scan" : "shop");
        o.addProperty("paid", balance ? "1" : "0");
        o.addProperty("order_status", balance ? "2" : "");
        o.addProperty("add_time", now());
        st.table("bd_orders").add(o);
        if (!balance) {
            // A real Alipay app order string is the signed set of gateway parameters (app_id,
            // method, biz_content, sign, sign_type and others); this one holds only out_trade_no,
            // total_amount and subject, and the bd_orders row stays unpaid until Pay/wymd_success
            // marks it paid.
            return ok("result", "out_trade_no=" + s(o, "out_trade_no") + "&total_amount=" + money(amount)
                    + "&subject=" + s(shop, "shop_name"));
        }
        WalletApi.credit(u, "md", -amount, "买单-" + s(shop, "shop_name"));
        return ok("msg", "付款成功");
    }

    private Object paid(Req r) {
        JsonObject o = st.find("bd_orders", "out_trade_no", r.p("out_trade_no"));
        if (o == null || !s(o, "user_id").equals(r.p("user_id"))) {
            throw err("订单不存在");
        }
        o.addProperty("paid", "1");
        o.addProperty("order_status", "2");
        return ok("msg", "付款成功");
    }
}
