// Stand-in backend, shop area: catalogue, specs, reviews, goods favourites, carts, checkout payloads,
// mall orders (table "orders"), pay-method lists and paying (balance, Alipay "not paid", H5 cashier).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class ShopApi extends Api {
    static final String IMG = "http://www.shop.example/";

    @Override
    protected void routes() {
        on("Index/g_index_lbt", this::banner);
        on("Goods/get_index_goods_list", r -> ok("data", list(byType(r.p("goods_type")), 1, r.i("limit", 9), true)));
        on("Index/page", r -> ok("data", list(bySales(st.table("goods")), r.i("page", 1), 6, true)));
        on("index/g_index_zptm", r -> ok("result", list(bySales(st.where("goods", "is_coupon", "0")), r.i("page", 1), 10, true)));
        on("Goods/get_goods_list", this::themed);
        on("User1/search_goods", this::search);
        on("Index/goods_type", r -> ok("result", st.table("categories")));
        on("User1/search_cate", r -> ok("result", list(st.where("goods", "cat_id", r.p("id")), r.i("page", 1), 10, false)));
        on("Pub/goodsinfo", this::goodsInfo);
        on("Pub/spec", r -> {
            JsonObject g = goods(r.p("goods_id"));
            return ok("filter_spec", g.get("filter_spec"), "spec_goods_price", g.get("spec_goods_price"));
        });
        on("User1/kefu", r -> ok("result", s(st.settings, "kefu")));
        on("Pub/evaluate_list", this::reviews);
        on("User1/sc_goods", this::favourite);
        on("User2/qxspsc", r -> {
            st.table("goods_favorites").removeIf(f -> s(f, "user_id").equals(s(r.me(), "user_id")) && s(f, "goods_id").equals(r.p("goods_id")));
            return ok("msg", "取消收藏成功");
        });
        on("User1/favorites_goods", this::favourites);
        on("User2/cart_list", this::cartList);
        on("Pub/add_car", this::addCart);
        on("Pub/cart_inc_num", r -> changeNum(r, 1));
        on("Pub/cart_dec_num", r -> changeNum(r, -1));
        on("Pub/cart_checked", this::cartChecked);
        on("User2/cart_del", r -> {
            st.table("cart").remove(cartRow(r, r.p("cart_id")));
            return ok("msg", "删除成功");
        });
        on("Pub/cart_submit", this::cartSubmit);
        on("Pub/goods_submit", this::goodsSubmit);
        on("Pub/now_pay", this::nowPay);
        on("Pub/get_fare", r -> ok("fee_amount", fare(lines(r, r.p("is_cart").equals("1")))));
        on("Pub/commit_cart_order", r -> commit(r, false));
        on("Pub/commit_order", r -> commit(r, true));
        on("Pub/commit_coupon_order", r -> commitVoucher(r, "coupon", "兑换券", 1, !r.p("is_free_post").equals("1")));
        on("Pub/commit_dfye_order", r -> commitVoucher(r, "zhq", "综合券", 2, false));
        on("Pub/zffs_wzzs", this::payWords);
        on("Pay/payments", r -> ok("result", st.table("payments")));
        on("Pay/order_commit", this::payOrder);
        on("Pay/shop_alipay", this::alipay);
        on("Pay/now_sj_pay", this::payOrderByBalance);
        on("Pay/now_sj_pay_success", this::alipayPaid);
        on("Payments/commit_order_pay", this::cashierUrl);
        on("Payments/cashier", r -> "<html><body><p>订单 " + r.p("order_id") + " 待支付</p><p>第三方支付在此环境不可用，订单未支付。</p></body></html>");
    }

    private JsonObject goods(String id) {
        JsonObject g = st.find("goods", "goods_id", id);
        if (g == null) {
            throw err("商品不存在");
        }
        return g;
    }

    /** A goods row as the lists read it: image absolute (abs) or as the stored path (rel). */
    private JsonObject brief(JsonObject g, boolean abs) {
        JsonObject o = pick(g, "goods_id", "goods_name", "shop_price", "market_price", "sales_sum", "store_count", "is_coupon");
        o.addProperty("original_img", (abs ? IMG : "") + s(g, "original_img"));
        return o;
    }

    private JsonArray list(List<JsonObject> rows, int page, int size, boolean abs) {
        JsonArray out = new JsonArray();
        for (int n = (page - 1) * size; n >= 0 && n < rows.size() && n < page * size; n++) {
            out.add(brief(rows.get(n), abs));
        }
        return out;
    }

    private List<JsonObject> byType(String type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : st.table("goods")) {
            for (JsonElement t : g.getAsJsonArray("goods_type")) {
                if (t.getAsString().equals(type)) {
                    out.add(g);
                }
            }
        }
        return out;
    }

    private List<JsonObject> bySales(List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>(rows);
        out.sort(Comparator.comparingDouble((JsonObject g) -> -num(g, "sales_sum")));
        return out;
    }

    private Object banner(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject b : st.where("banners", "pos", "store")) {
            JsonObject o = pick(b, "goods_id");
            o.addProperty("ad_code", IMG + s(b, "ad_code"));
            out.add(o);
        }
        return ok("result", out);
    }

    /** goods_type 0..2: the voucher class (is_coupon); 3: best sellers; 4: goods marked 4 (精品推荐). */
    private Object themed(Req r) {
        String type = r.p("goods_type");
        List<JsonObject> rows = type.equals("3") ? bySales(st.table("goods"))
                : type.equals("4") ? byType("4") : st.where("goods", "is_coupon", type);
        return ok("data", list(rows, r.i("page", 1), 10, true));
    }

    private Object search(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject g : st.table("goods")) {
            if (s(g, "goods_name").contains(r.p("goods_name"))) {
                rows.add(g);
            }
        }
        return ok("result", list(rows, r.i("page", 1), 10, false));
    }

    private Object goodsInfo(Req r) {
        JsonObject g = goods(r.p("goods_id"));
        JsonArray imgs = new JsonArray();
        for (JsonElement e : g.getAsJsonArray("images")) {
            JsonObject o = new JsonObject();
            o.addProperty("image_url", IMG + e.getAsString());
            imgs.add(o);
        }
        JsonObject u = r.user();
        boolean sc = u != null && favourite(s(u, "user_id"), s(g, "goods_id")) != null;
        return ok("result", pick(g, "goods_id", "goods_name", "store_count", "shop_price", "market_price"),
                "goods_img", imgs, "sc", sc ? 1 : 0, "shop_id", s(g, "shop_id"), "is_coupon", (int) num(g, "is_coupon"),
                "coupon_max_amount", s(g, "coupon_max_amount"), "hdfh", s(g, "coupon_max_amount"));
    }

    /** lblx 0 all, 1 good (goods_rank 4-5), 2 middle (3), 3 bad (1-2); 10 a page. */
    private Object reviews(Req r) {
        int[] count = new int[4];
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject v : st.where("goods_reviews", "goods_id", r.p("goods_id"))) {
            double rank = num(v, "goods_rank");
            int kind = rank >= 4 ? 1 : rank >= 3 ? 2 : 3;
            count[0]++;
            count[kind]++;
            if (r.i("lblx", 0) == 0 || r.i("lblx", 0) == kind) {
                rows.add(v);
            }
        }
        int page = r.i("page", 1);
        JsonArray out = new JsonArray();
        for (int n = (page - 1) * 10; n < rows.size() && n < page * 10; n++) {
            out.add(pick(rows.get(n), "username", "head_pic", "add_time", "content", "img1", "img2", "img3"));
        }
        return ok("count1", count[0], "count2", count[1], "count3", count[2], "count4", count[3], "page", page, "result", out);
    }

    private JsonObject favourite(String userId, String goodsId) {
        for (JsonObject f : st.where("goods_favorites", "user_id", userId)) {
            if (s(f, "goods_id").equals(goodsId)) {
                return f;
            }
        }
        return null;
    }

    private Object favourite(Req r) {
        String uid = s(r.me(), "user_id");
        goods(r.p("goods_id"));
        if (favourite(uid, r.p("goods_id")) == null) {
            JsonObject f = new JsonObject();
            f.addProperty("user_id", uid);
            f.addProperty("goods_id", r.p("goods_id"));
            st.table("goods_favorites").add(f);
        }
        return ok("msg", "收藏成功");
    }

    private Object favourites(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject f : st.where("goods_favorites", "user_id", s(r.me(), "user_id"))) {
            JsonObject g = st.find("goods", "goods_id", s(f, "goods_id"));
            if (g != null) {
                out.add(brief(g, false));
            }
        }
        return ok("result", out);
    }

    // ---- cart: rows {id, user_id, goods_id, spec_key, goods_num, selected, cart}; cart "2" regular, "1" voucher goods

    private JsonObject cartRow(Req r, String id) {
        JsonObject c = st.find("cart", "id", id);
        if (c == null || !s(c, "user_id").equals(s(r.me(), "user_id"))) {
            throw err("购物车中没有该商品");
        }
        return c;
    }

    /** Unit price of the goods with the chosen spec (the server's own figures). */
    private double price(JsonObject g, String specKey) {
        JsonObject prices = g.getAsJsonObject("spec_goods_price");
        if (!specKey.isEmpty() && prices.has(specKey)) {
            return num(prices.getAsJsonObject(specKey), "price");
        }
        return num(g, "shop_price");
    }

    private String specName(JsonObject g, String specKey) {
        StringBuilder name = new StringBuilder();
        for (String id : specKey.split("_")) {
            for (java.util.Map.Entry<String, JsonElement> group : g.getAsJsonObject("filter_spec").entrySet()) {
                for (JsonElement item : group.getValue().getAsJsonArray()) {
                    if (s(item.getAsJsonObject(), "item_id").equals(id)) {
                        name.append(name.length() == 0 ? "" : " ").append(group.getKey()).append(":").append(s(item.getAsJsonObject(), "item"));
                    }
                }
            }
        }
        return name.toString();
    }

    /** A goods line as the cart and the checkout read it (ShopCarData). */
    private JsonObject line(String goodsId, String specKey, int n) {
        JsonObject g = goods(goodsId);
        JsonObject o = pick(g, "goods_id", "goods_name", "market_price", "coupon_max_amount", "is_coupon");
        o.addProperty("goods_price", money(price(g, specKey)));
        o.addProperty("goods_num", String.valueOf(n));
        o.addProperty("img", IMG + s(g, "original_img"));
        o.addProperty("original_img", IMG + s(g, "original_img"));
        o.addProperty("spec_key", specKey);
        o.addProperty("spec_key_name", specName(g, specKey));
        o.addProperty("total_amount", money(price(g, specKey) * n));
        return o;
    }

    private JsonObject line(JsonObject c) {
        JsonObject o = line(s(c, "goods_id"), s(c, "spec_key"), (int) num(c, "goods_num"));
        o.addProperty("id", s(c, "id"));
        o.addProperty("selected", (int) num(c, "selected"));
        return o;
    }

    private Object cartList(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject c : st.where("cart", "user_id", s(r.me(), "user_id"))) {
            if (s(c, "cart").equals(r.p("is_coupon"))) {
                out.add(line(c));
            }
        }
        return ok("result", out);
    }

    private Object addCart(Req r) {
        String uid = s(r.me(), "user_id");
        JsonObject g = goods(r.p("goods_id"));
        int n = Math.max(1, r.i("goods_num", 1));
        for (JsonObject c : st.where("cart", "user_id", uid)) {
            if (s(c, "goods_id").equals(s(g, "goods_id")) && s(c, "spec_key").equals(r.p("spec_key"))) {
                c.addProperty("goods_num", String.valueOf((int) num(c, "goods_num") + n));
                return ok("msg", "加入购物车成功");
            }
        }
        JsonObject c = new JsonObject();
        c.addProperty("id", st.nextId("cart", "id"));
        c.addProperty("user_id", uid);
        c.addProperty("goods_id", s(g, "goods_id"));
        c.addProperty("spec_key", r.p("spec_key"));
        c.addProperty("goods_num", String.valueOf(n));
        c.addProperty("selected", "1");
        c.addProperty("cart", s(g, "is_coupon").equals("0") ? "2" : "1");
        st.table("cart").add(c);
        return ok("msg", "加入购物车成功");
    }

    private Object changeNum(Req r, int by) {
        JsonObject c = cartRow(r, r.p("id"));
        c.addProperty("goods_num", String.valueOf(Math.max(1, (int) num(c, "goods_num") + by)));
        return ok();
    }

    /** One row (id, is_select) or, with is_all, the regular cart: all selected -> none, else all. */
    private Object cartChecked(Req r) {
        if (!r.has("is_all")) {
            cartRow(r, r.p("id")).addProperty("selected", r.p("is_select").equals("1") ? "1" : "0");
            return ok();
        }
        List<JsonObject> rows = new ArrayList<>();
        boolean all = true;
        for (JsonObject c : st.where("cart", "user_id", s(r.me(), "user_id"))) {
            if (s(c, "cart").equals("2")) {
                rows.add(c);
                all &= s(c, "selected").equals("1");
            }
        }
        for (JsonObject c : rows) {
            c.addProperty("selected", all ? "0" : "1");
        }
        return ok();
    }

    // ---- checkout

    private JsonObject wallet(String uid) {
        JsonObject w = st.find("wallets", "user_id", uid);
        if (w == null) {
            w = new JsonObject();
            w.addProperty("user_id", uid);
            st.table("wallets").add(w);
        }
        return w;
    }

    private JsonObject address(String uid, String id) {
        for (JsonObject a : st.where("addresses", "user_id", uid)) {
            if (id == null ? s(a, "is_default").equals("1") : s(a, "address_id").equals(id)) {
                return pick(a, "address_id", "consignee", "mobile", "province", "city", "district", "address", "is_default");
            }
        }
        return null;
    }

    /**
     * The goods lines of a checkout: buy-now (id/goods_id, num, spec_key) or the cart rows of the last
     * cart_submit (its "cart" list of row id, quantity, ...; without it the selected regular-cart rows).
     */
    private List<JsonObject> lines(Req r, boolean fromCart) {
        List<JsonObject> out = new ArrayList<>();
        String uid = s(r.me(), "user_id");
        if (!fromCart) {
            if (!r.p("id").isEmpty() || !r.p("goods_id").isEmpty()) {
                out.add(line(r.has("id") ? r.p("id") : r.p("goods_id"), r.p("spec_key"), Math.max(1, r.i("num", 1))));
            }
            return out;
        }
        for (JsonObject c : st.where("cart", "user_id", uid)) {
            if (s(c, "checkout").equals("1")) {
                out.add(line(c));
            }
        }
        return out;
    }

    private static double total(List<JsonObject> lines) {
        double sum = 0;
        for (JsonObject l : lines) {
            sum += num(l, "total_amount");
        }
        return sum;
    }

    /** Freight in whole yuan: free from free_post_over upwards, else the flat freight. */
    private int fare(List<JsonObject> lines) {
        double sum = total(lines);
        return sum == 0 || sum >= num(st.settings, "free_post_over") ? 0 : (int) num(st.settings, "freight");
    }

    /** Voucher (消费券) cap of the lines: coupon_max_amount per piece, regular goods only. */
    private static int voucherCap(List<JsonObject> lines) {
        double cap = 0;
        for (JsonObject l : lines) {
            if (s(l, "is_coupon").equals("0")) {
                cap += num(l, "coupon_max_amount") * num(l, "goods_num");
            }
        }
        return (int) cap;
    }

    private JsonObject payloadWithGoods(JsonObject u, List<JsonObject> lines, JsonElement goods, boolean zhq) {
        JsonObject w = wallet(s(u, "user_id"));
        JsonObject o = ok("goods", goods, "total_amount", money(total(lines)), "recharge_balance", money(num(u, "money")),
                "solid_voucher_amount", money(num(w, zhq ? "zhq" : "solid_voucher")), "solid_voucher_max_amount", voucherCap(lines));
        JsonObject a = address(s(u, "user_id"), null);
        if (a != null) {
            o.add("address", a);
        }
        return o;
    }

    /** Marks the listed cart rows (cart = [id, num, id, num, ...]) as this checkout, with their quantities. */
    private Object cartSubmit(Req r) {
        String uid = s(r.me(), "user_id");
        List<String> ids = new ArrayList<>();
        if (r.has("cart")) {
            JsonArray cart = com.google.gson.JsonParser.parseString(r.p("cart")).getAsJsonArray();
            for (int n = 0; n + 1 < cart.size(); n += 2) {
                cartRow(r, cart.get(n).getAsString()).addProperty("goods_num", cart.get(n + 1).getAsString());
                ids.add(cart.get(n).getAsString());
            }
        }
        for (JsonObject c : st.where("cart", "user_id", uid)) {
            boolean in = r.has("cart") ? ids.contains(s(c, "id")) : s(c, "cart").equals("2") && s(c, "selected").equals("1");
            c.addProperty("checkout", in ? "1" : "0");
        }
        List<JsonObject> lines = lines(r, true);
        if (lines.isEmpty()) {
            throw err("请选择商品");
        }
        JsonArray goods = new JsonArray();
        lines.forEach(goods::add);
        JsonObject o = payloadWithGoods(r.me(), lines, goods, false);
        if (r.p("is_coupon").equals("1")) {
            // The voucher cart checks out as a 兑换券 order: the balance it shows is the 兑换券 one.
            o.addProperty("recharge_balance", money(num(wallet(uid), "coupon")));
        }
        return o;
    }

    private Object goodsSubmit(Req r) {
        List<JsonObject> lines = lines(r, false);
        return payloadWithGoods(r.me(), lines, lines.get(0), s(lines.get(0), "is_coupon").equals("2"));
    }

    /** 兑换券 goods bought now: the payload without goods, kyye = the 兑换券 balance. */
    private Object nowPay(Req r) {
        JsonObject u = r.me();
        List<JsonObject> lines = lines(r, false);
        JsonObject bl = new JsonObject();
        bl.addProperty("bd_id", "1");
        bl.addProperty("bd_bl", "1");
        JsonArray bls = new JsonArray();
        bls.add(bl);
        JsonArray result = new JsonArray();
        result.add(lines.get(0));
        JsonObject o = ok("result", result, "kyye", money(num(wallet(s(u, "user_id")), "coupon")),
                "money", money(total(lines)), "bl", bls);
        JsonObject a = address(s(u, "user_id"), null);
        if (a != null) {
            o.add("address", a);
        }
        return o;
    }

    /**
     * Order row (table "orders", read by OrderApi): order_id, order_sn, user_id, status (1 待付款 .. 4),
     * return_status, order_amount (still to pay), goods_price, shipping_price, total_amount (goods +
     * freight), recharge_balance and voucher_amount (deducted at commit), coupon_amount (paid from
     * 兑换券/综合券), is_coupon (0 money, 1 兑换券, 2 综合券), shipping_method, pay_name, consignee,
     * mobile, address (full text), user_note, add_time (unix s), goods [{goods_id, goods_name,
     * goods_num, goods_price, original_img (relative), goods_img (absolute), spec_key, spec_name}].
     */
    private JsonObject newOrder(JsonObject u, Req r, List<JsonObject> lines, int freight, int kind) {
        JsonObject a = address(s(u, "user_id"), r.p("address_id"));
        if (a == null) {
            throw err("请选择收货地址~");
        }
        JsonObject o = new JsonObject();
        String id = st.nextId("orders", "order_id");
        o.addProperty("order_id", id);
        o.addProperty("order_sn", String.format("%tY%<tm%<td%06d", new java.util.Date(), Long.parseLong(id)));
        o.addProperty("user_id", s(u, "user_id"));
        o.addProperty("return_status", 0);
        o.addProperty("goods_price", money(total(lines)));
        o.addProperty("shipping_price", money(freight));
        o.addProperty("total_amount", money(total(lines) + freight));
        o.addProperty("is_coupon", kind);
        o.addProperty("shipping_method", r.p("is_free_post").equals("1") ? "自提" : "快递");
        o.addProperty("pay_name", "");
        o.addProperty("consignee", s(a, "consignee"));
        o.addProperty("mobile", s(a, "mobile"));
        o.addProperty("address", s(a, "province") + s(a, "city") + s(a, "district") + s(a, "address"));
        o.addProperty("user_note", r.p("user_note"));
        o.addProperty("add_time", now());
        JsonArray goods = new JsonArray();
        for (JsonObject l : lines) {
            JsonObject g = pick(l, "goods_id", "goods_name", "goods_num", "goods_price", "spec_key");
            g.addProperty("spec_name", s(l, "spec_key_name"));
            g.addProperty("goods_img", s(l, "img"));
            g.addProperty("original_img", s(l, "img").substring(IMG.length()));
            goods.add(g);
        }
        o.add("goods", goods);
        st.table("orders").add(o);
        return o;
    }

    /**
     * Money orders: goods + freight (none for 自提) - the 消费券 deduction the confirm screen shows
     * (cap + freight, or the whole 消费券 balance when that is smaller) - the balance typed in.
     */
    private Object commit(Req r, boolean now) {
        JsonObject u = r.me();
        List<JsonObject> lines = lines(r, !now);
        if (lines.isEmpty()) {
            throw err("请选择商品");
        }
        double goodsSum = total(lines);
        double useBalance = d(r, "recharge_balance");
        if (useBalance < 0 || useBalance > goodsSum || useBalance > num(u, "money")) {
            throw err("使用余额失败");
        }
        int freight = r.p("is_free_post").equals("1") ? 0 : fare(lines);
        JsonObject w = wallet(s(u, "user_id"));
        double vouchers = num(w, "solid_voucher");
        double cap = voucherCap(lines) + freight;
        double voucher = cap > vouchers ? vouchers : cap;
        JsonObject o = newOrder(u, r, lines, freight, 0);
        double due = Math.max(0, goodsSum + freight - voucher - useBalance);
        spend(u, useBalance, "商城订单抵扣");
        w.addProperty("solid_voucher", money(vouchers - voucher));
        o.addProperty("recharge_balance", money(useBalance));
        o.addProperty("voucher_amount", money(voucher));
        o.addProperty("coupon_amount", "0.00");
        o.addProperty("order_amount", money(due));
        o.addProperty("status", due > 0 ? 1 : 2);
        if (!now) {
            checkedOut(u);
        }
        return ok("is_pay", due > 0 ? 0 : 1, "order_id", s(o, "order_id"), "payable_amount", money(due), "msg", "提交成功");
    }

    /** Removes the cart rows of the last cart_submit, once ordered. */
    private void checkedOut(JsonObject u) {
        st.table("cart").removeIf(c -> s(c, "user_id").equals(s(u, "user_id")) && s(c, "checkout").equals("1"));
    }

    /**
     * 兑换券 / 综合券 goods bought now (id) or, without id, the voucher cart's checkout, paid in full from
     * that balance: the order starts at 2 (待发货).
     */
    private Object commitVoucher(Req r, String balance, String name, int kind, boolean withFreight) {
        JsonObject u = r.me();
        boolean fromCart = !r.has("id");
        List<JsonObject> lines = lines(r, fromCart);
        if (lines.isEmpty()) {
            throw err("请选择商品");
        }
        int freight = withFreight ? fare(lines) : 0;
        double due = total(lines) + freight;
        JsonObject w = wallet(s(u, "user_id"));
        if (due > num(w, balance)) {
            throw err(name + "余额不足");
        }
        JsonObject o = newOrder(u, r, lines, freight, kind);
        w.addProperty(balance, money(num(w, balance) - due));
        o.addProperty("recharge_balance", "0.00");
        o.addProperty("voucher_amount", "0.00");
        o.addProperty("coupon_amount", money(due));
        o.addProperty("order_amount", "0.00");
        o.addProperty("pay_name", name);
        o.addProperty("status", 2);
        if (fromCart) {
            checkedOut(u);
        }
        return ok("msg", "提交成功", "order_id", s(o, "order_id"));
    }

    // ---- paying

    private Object payWords(Req r) {
        JsonObject out = new JsonObject();
        for (String kind : new String[]{"wymd", "sjbd", "scmd"}) {
            JsonArray rows = new JsonArray();
            for (JsonObject w : st.where("pay_words", "kind", kind)) {
                rows.add(pick(w, "paycode", "payname"));
            }
            out.add(kind, rows);
        }
        return ok("result", out);
    }

    /** A third-party payment to make (recharge, pay-at-shop, declaration): table "pay_orders". */
    private Object payOrder(Req r) {
        JsonObject u = r.me();
        if (d(r, "money") <= 0) {
            throw err("请输入正确的金额");
        }
        JsonObject p = new JsonObject();
        p.addProperty("order_id", "P" + st.nextId("pay_orders", "n"));
        p.addProperty("n", s(p, "order_id").substring(1));
        p.addProperty("user_id", s(u, "user_id"));
        for (String k : new String[]{"commit_type", "money", "shop_id", "goods_name", "goods_num", "phone"}) {
            p.addProperty(k, r.p(k));
        }
        p.addProperty("paid", "0");
        p.addProperty("add_time", now());
        st.table("pay_orders").add(p);
        return ok("order_id", s(p, "order_id"));
    }

    /** A numeric field of the request, 0 when absent or not a number. */
    private static double d(Req r, String key) {
        JsonObject o = new JsonObject();
        o.addProperty(key, r.p(key));
        return num(o, key);
    }

    private JsonObject unpaid(Req r) {
        JsonObject o = st.find("orders", "order_id", r.p("order_id"));
        if (o == null || !s(o, "user_id").equals(s(r.me(), "user_id"))) {
            throw err("订单不存在");
        }
        if (num(o, "status") != 1) {
            throw err("订单已支付");
        }
        return o;
    }

    /** The Alipay order string: the pending trade carries out_trade_no and the amount. */
    private Object alipay(Req r) {
        JsonObject o = unpaid(r);
        JsonObject t = new JsonObject();
        t.addProperty("out_trade_no", "A" + s(o, "order_id") + "T" + System.nanoTime());
        t.addProperty("order_id", s(o, "order_id"));
        t.addProperty("total_amount", s(o, "order_amount"));
        st.table("alipay_trades").add(t);
        // Unlike a real Alipay app order string, which also carries the gateway method, charset,
        // timestamp, version and a sign with its sign_type, this one has only app_id and a
        // biz_content of out_trade_no, total_amount and subject; the order stays at status 1 until
        // Pay/now_sj_pay_success is called with that out_trade_no and amount.
        return ok("result", "app_id=stand-in&biz_content={\"out_trade_no\":\"" + s(t, "out_trade_no")
                + "\",\"total_amount\":\"" + s(t, "total_amount") + "\",\"subject\":\"商城订单\"}");
    }

    /**
     * pay_code 3: the order's amount from users.money (the pay password was checked by yz_pwd). A recharge
     * (pay_orders, commit_type 1) is paid the same way, then credited to the 充值 account as Pay/pay_success does.
     */
    private Object payOrderByBalance(Req r) {
        if (r.p("pay_code").equals("1")) {
            return alipay(r);
        }
        JsonObject u = r.me();
        JsonObject p = st.find("pay_orders", "order_id", r.p("order_id"));
        boolean recharge = p != null && s(p, "user_id").equals(s(u, "user_id")) && s(p, "commit_type").equals("1")
                && s(p, "paid").equals("0");
        JsonObject o = recharge ? p : unpaid(r);
        double due = num(o, recharge ? "money" : "order_amount");
        if (due > num(u, "money")) {
            throw err("余额不足");
        }
        spend(u, due, recharge ? "账户充值" : "商城订单支付");
        if (recharge) {
            p.addProperty("paid", "1");
            WalletApi.credit(u, "cz", due, "账户充值");
            return ok("msg", "支付成功");
        }
        o.addProperty("recharge_balance", money(num(o, "recharge_balance") + due));
        o.addProperty("order_amount", "0.00");
        o.addProperty("pay_name", "余额支付");
        o.addProperty("status", 2);
        return ok("msg", "支付成功");
    }

    /** Alipay's success callback: pays the order of the user's pending trade with that number and amount. */
    private Object alipayPaid(Req r) {
        JsonObject t = st.find("alipay_trades", "out_trade_no", r.p("out_trade_no"));
        JsonObject o = t == null ? null : st.find("orders", "order_id", s(t, "order_id"));
        if (o == null || !s(o, "user_id").equals(s(r.me(), "user_id")) || num(o, "status") != 1
                || num(t, "total_amount") != d(r, "total_amount")) {
            throw err("订单不存在");
        }
        o.addProperty("order_amount", "0.00");
        o.addProperty("pay_name", "支付宝");
        o.addProperty("status", 2);
        return ok("msg", "支付成功");
    }

    /** Takes the amount from users.money, with a statement row (money_log, account scxf) as the wallet reads. */
    private void spend(JsonObject u, double amount, String remark) {
        if (amount <= 0) {
            return;
        }
        u.addProperty("money", money(num(u, "money") - amount));
        JsonObject row = new JsonObject();
        row.addProperty("id", st.nextId("money_log", "id"));
        row.addProperty("user_id", s(u, "user_id"));
        row.addProperty("type", "scxf");
        row.addProperty("money", money(-amount));
        row.addProperty("remark", remark);
        row.addProperty("time", now());
        st.table("money_log").add(row);
    }

    private Object cashierUrl(Req r) {
        JsonObject o = st.find("orders", "order_id", r.p("order_id"));
        if (o == null) {
            o = st.find("pay_orders", "order_id", r.p("order_id"));
        }
        if (o == null || st.find("payments", "payment_id", r.p("payment_id")) == null) {
            throw err("订单不存在");
        }
        return ok("url", "http://www.mall.example/index.php/Api/Payments/cashier?order_id=" + r.p("order_id")
                + "&payment_id=" + r.p("payment_id"));
    }
}
