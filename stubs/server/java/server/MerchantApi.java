// Stand-in backend, merchant area: region pickers, the merchant application (shop_applies rows; the
// user's sjtype goes to "3" until the headquarters approves), the merchant centre, the shop profile and
// photos, declarations (报单: bd_orders rows of type "bd"; a balance payment lowers users.money by the
// fee, is approved at once and records the merchant's pending points (rewards, utype 2) and a fee
// refund plan (sj_fee)), sales and income lists over bd_orders, and the fee refunds (sj_fee_detail).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MerchantApi extends Api {
    private static final int PAGE = 10;
    private static final String SHOP_IMG = "http://www.app-server.example/";
    /** Application photos, in the order of the form; all but the last are required. */
    private static final String[] PHOTOS = {"frsfzzm", "frsfzfm", "htz1", "htz2", "htz3", "dpmt", "dn1", "dn2",
            "dn3", "dn4", "licence", "power_of_attorney"};

    @Override
    protected void routes() {
        on("Pub/ssx_sh", r -> ok("data", regions("level", "1")));
        on("Pub/ssx_s", r -> ok("data", regions("parent_id", r.p("id"))));
        on("Pub/ssx_x", r -> ok("data", regions("parent_id", r.p("id"))));
        on("Pub/ssx_z", r -> ok("data", regions("parent_id", r.p("id"))));
        on("JftxUser3/get_shop_info", this::application);
        on("User1/upload_shop", r -> ok("msg", "上传成功", "result", photo(r, r.p("case"))));
        on("JftxUser3/up_shops", this::apply);
        on("JftxUser3/to_s_index", this::centre);
        on("User1/up_up_shops", this::shopInfo);
        on("User1/upload_shops", r -> {
            JsonArray images = myShop(r).getAsJsonArray("images");
            images.add(photo(r, "images"));
            return ok("msg", "上传成功", "id", String.valueOf(images.size()), "result", SHOP_IMG + images.get(images.size() - 1).getAsString());
        });
        on("User1/upload_shops_update", r -> {
            JsonArray images = myShop(r).getAsJsonArray("images");
            int n = r.i("id", 0);
            if (n < 1 || n > images.size()) {
                throw err("图片不存在");
            }
            images.set(n - 1, new com.google.gson.JsonPrimitive(photo(r, "images")));
            return ok("msg", "上传成功", "result", SHOP_IMG + images.get(n - 1).getAsString());
        });
        on("JftxUser3/up_s_shops", this::saveShop);
        on("Pub/get_member_info", r -> {
            JsonObject u = st.find("users", "mobile", r.p("mobile"));
            if (u == null || r.p("mobile").isEmpty()) {
                throw err("该用户不存在");
            }
            return ok("data", pick(u, "user_id", "real_name", "mobile"));
        });
        on("Pay/pay_config", r -> ok("data", st.table("pay_config")));
        on("Pay/sjbd", this::declare);
        on("Pay/sjbd_success", r -> {
            JsonObject o = st.find("bd_orders", "out_trade_no", r.p("out_trade_no"));
            if (o == null || !s(o, "seller_id").equals(s(r.me(), "user_id")) || num(o, "fee") != d(r, "total_amount")) {
                throw err("订单不存在");
            }
            if (!s(o, "paid").equals("1")) {
                approve(o);
            }
            return ok("msg", "支付成功");
        });
        on("Pub/get_seller_bd_list", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : sales(r.me(), "bd")) {
                if (out.size() < PAGE && s(o, "order_status").equals(r.p("order_status"))
                        && (!r.has("order_id") || num(o, "order_id") < d(r, "order_id"))) {
                    out.add(row(o));
                }
            }
            return ok("data", out);
        });
        on("JftxUser3/sj_sub_list", r -> {
            List<JsonObject> paid = new ArrayList<>();
            for (JsonObject o : sales(r.me(), null)) {
                if (s(o, "paid").equals("1")) {
                    paid.add(row(o));
                }
            }
            return ok("page", r.i("page", 1), "result", page(paid, r));
        });
        on("JftxUser3/shou_yi", this::income);
        on("Member/get_sj_fee_total", r -> ok("data", feeTotals(plans(r.me(), null))));
        on("Member/get_sj_fee", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject p : plans(r.me(), null)) {
                if (out.size() < PAGE && (!r.has("id") || num(p, "id") < d(r, "id"))) {
                    JsonObject o = feeTotals(Collections.singletonList(p));
                    o.addProperty("id", s(p, "id"));
                    out.add(o);
                }
            }
            return ok("data", out);
        });
        on("Member/get_sj_fee_detail_total", r -> ok("data", feeTotals(plans(r.me(), r.p("fh_id")))));
        on("Member/get_sj_fee_detail", r -> {
            plans(r.me(), r.p("fh_id"));
            JsonArray out = new JsonArray();
            for (JsonObject d : newestFirst(st.where("sj_fee_detail", "fh_id", r.p("fh_id")), "id")) {
                if (out.size() < PAGE && (!r.has("id") || num(d, "id") < d(r, "id"))) {
                    out.add(pick(d, "id", "day_count", "czye_amount", "voucher_amount", "add_time"));
                }
            }
            return ok("data", out);
        });
    }

    private JsonArray regions(String key, String value) {
        JsonArray out = new JsonArray();
        for (JsonObject row : st.where("regions", key, value)) {
            out.add(pick(row, "id", "name"));
        }
        return out;
    }

    private String region(String id) {
        JsonObject row = st.find("regions", "id", id);
        return row == null ? "" : s(row, "name");
    }

    /** The user's latest application; quiet status 2 (an empty form) when there is none. */
    private Object application(Req r) {
        List<JsonObject> rows = st.where("shop_applies", "user_id", s(r.me(), "user_id"));
        if (rows.isEmpty()) {
            JsonObject none = ok("msg", "", "info", "");
            none.addProperty("status", 2);
            return none;
        }
        JsonObject a = rows.get(rows.size() - 1);
        JsonObject data = pick(a, PHOTOS);
        data.addProperty("shop_name", s(a, "shop_name"));
        data.addProperty("shen_remark", s(a, "shen_remark"));
        for (String level : new String[]{"province", "city", "district", "town"}) {
            data.addProperty(level + "1", s(a, level));
            data.addProperty(level, region(s(a, level)));
        }
        return ok("data", data);
    }

    private String photo(Req r, String part) {
        byte[] file = r.files.get(part);
        if (file == null || file.length == 0) {
            throw err("请选择图片");
        }
        return keep("Uploads/shop", file);
    }

    private Object apply(Req r) {
        JsonObject u = r.me();
        if (r.p("shop_name").trim().isEmpty()) {
            throw err("店铺名不能为空");
        }
        if (region(r.p("province")).isEmpty() || region(r.p("city")).isEmpty()) {
            throw err("请选择省市");
        }
        JsonObject a = new JsonObject();
        a.addProperty("id", st.nextId("shop_applies", "id"));
        a.addProperty("user_id", s(u, "user_id"));
        for (String k : new String[]{"shop_name", "province", "city", "district", "town"}) {
            a.addProperty(k, r.p(k));
        }
        for (int n = 0; n < PHOTOS.length; n++) {
            if (n < PHOTOS.length - 1 && r.p(PHOTOS[n]).isEmpty()) {
                throw err("请按要求上传图片");
            }
            a.addProperty(PHOTOS[n], r.p(PHOTOS[n]));
        }
        a.addProperty("status", "0");
        a.addProperty("shen_remark", "");
        a.addProperty("add_time", now());
        st.table("shop_applies").add(a);
        u.addProperty("sjtype", "3");
        u.addProperty("user_type2", "1");
        return ok("msg", "提交成功，请等待总部审核");
    }

    private JsonObject myShop(Req r) {
        JsonObject u = r.me();
        JsonObject shop = s(u, "sjtype").equals("1") ? st.find("shops", "user_id", s(u, "user_id")) : null;
        if (shop == null) {
            throw err("请等待总部审核");
        }
        return shop;
    }

    /** The shop's income less the merchant's withdrawals of it (JftxUser3/tx rows of type 4). */
    double available(JsonObject u) {
        double income = 0;
        for (JsonObject o : sales(u, null)) {
            income += incomeOf(o);
        }
        return income - WalletApi.withdrawn(u, "4");
    }

    /** Points pending (rewards) and returned (rebates) of the merchant role, and the shop's income. */
    private Object centre(Req r) {
        JsonObject shop = myShop(r);
        JsonObject u = r.me();
        return ok("shop_name", s(shop, "shop_name"), "head_pic", s(u, "head_pic"), "jfzye", money(available(u)),
                "dfjf", money(points("rewards", u)), "yfjf", money(points("rebates", u)));
    }

    private double points(String table, JsonObject u) {
        double sum = 0;
        for (JsonObject row : st.where(table, "user_id", s(u, "user_id"))) {
            sum += s(row, "utype").equals("2") ? num(row, "money") : 0;
        }
        return sum;
    }

    private Object shopInfo(Req r) {
        JsonObject shop = myShop(r);
        JsonArray industries = new JsonArray();
        for (JsonObject i : st.table("industries")) {
            JsonObject o = new JsonObject();
            o.addProperty("id", s(i, "id"));
            o.addProperty("mobile_name", s(i, "name"));
            industries.add(o);
        }
        JsonArray images = new JsonArray();
        JsonArray stored = shop.getAsJsonArray("images");
        for (int n = 0; n < stored.size(); n++) {
            JsonObject o = new JsonObject();
            o.addProperty("id", String.valueOf(n + 1));
            o.addProperty("image_url", SHOP_IMG + stored.get(n).getAsString());
            images.add(o);
        }
        return ok("result", pick(shop, "shop_name", "people", "phone", "address", "business", "industry", "city"),
                "industry", industries, "images", images);
    }

    private Object saveShop(Req r) {
        JsonObject shop = myShop(r);
        for (String k : new String[]{"shop_name", "phone", "people", "address", "business"}) {
            if (r.p(k).trim().isEmpty()) {
                throw err("请填写完整的店铺信息");
            }
        }
        if (st.find("industries", "id", r.p("industry")) == null) {
            throw err("请选择行业类别");
        }
        String[] lngLat = r.p("j_w_du").split(",");
        if (lngLat.length != 2) {
            throw err("店铺经纬度位置不能为空");
        }
        for (String k : new String[]{"shop_name", "phone", "people", "address", "business", "industry", "j_w_du"}) {
            shop.addProperty(k, r.p(k));
        }
        shop.addProperty("lng", lngLat[0].trim());
        shop.addProperty("lat", lngLat[1].trim());
        return ok("msg", "提交成功");
    }

    /** A declaration: the customer by phone, the fee = money x the ratio's bd_bl. */
    private Object declare(Req r) {
        JsonObject u = r.me();
        JsonObject shop = myShop(r);
        JsonObject buyer = st.find("users", "mobile", r.p("phone"));
        if (buyer == null || r.p("phone").isEmpty()) {
            throw err("该用户不存在");
        }
        double amount = d(r, "money");
        if (amount <= 0) {
            throw err("请输入金额");
        }
        JsonObject ratio = st.find("bdbl", "bd_id", r.p("bd_id"));
        if (ratio == null) {
            throw err("请选择报单比例");
        }
        String code = r.p("pay_code");
        double fee = Math.round(amount * num(ratio, "bd_bl") * 100) / 100.0;
        boolean balance = !code.equals("1") && !code.equals("9");
        if (balance && num(u, "money") < fee) {
            throw err("余额不足");
        }
        JsonObject o = new JsonObject();
        o.addProperty("order_id", st.nextId("bd_orders", "order_id"));
        o.addProperty("out_trade_no", "BD" + System.nanoTime());
        o.addProperty("user_id", s(buyer, "user_id"));
        o.addProperty("buyer_name", s(buyer, "real_name").isEmpty() ? s(buyer, "nickname") : s(buyer, "real_name"));
        o.addProperty("shop_id", s(shop, "id"));
        o.addProperty("seller_id", s(u, "user_id"));
        o.addProperty("shop_name", s(shop, "shop_name"));
        o.addProperty("total_amount", money(amount));
        o.addProperty("bd_id", s(ratio, "bd_id"));
        o.addProperty("bd_bl", s(ratio, "bd_bl"));
        o.addProperty("fee", money(fee));
        o.addProperty("goods_name", r.p("goods_name"));
        o.addProperty("goods_num", r.p("goods_num"));
        o.addProperty("pay_code", code);
        o.addProperty("type", "bd");
        o.addProperty("paid", "0");
        o.addProperty("order_status", code.equals("9") ? "2" : "1");
        o.addProperty("add_time", now());
        st.table("bd_orders").add(o);
        if (code.equals("1")) {
            return ok("result", "out_trade_no=" + s(o, "out_trade_no") + "&total_amount=" + money(fee) + "&subject=商家报单");
        }
        if (balance) {
            u.addProperty("money", money(num(u, "money") - fee));
            approve(o);
        }
        return ok("msg", code.equals("9") ? "提交成功，待审核" : "报单成功，已扣除报单费用" + money(fee) + "元");
    }

    /** A paid declaration: approved, the sale as pending points and the fee as a refund plan. */
    private void approve(JsonObject o) {
        o.addProperty("paid", "1");
        o.addProperty("order_status", "4");
        JsonObject p = new JsonObject();
        p.addProperty("id", st.nextId("rewards", "id"));
        p.addProperty("user_id", s(o, "seller_id"));
        p.addProperty("utype", "2");
        p.addProperty("money", s(o, "total_amount"));
        p.addProperty("remark", "商家报单：" + s(o, "goods_name"));
        p.addProperty("time", now());
        st.table("rewards").add(p);
        JsonObject plan = new JsonObject();
        plan.addProperty("id", st.nextId("sj_fee", "id"));
        plan.addProperty("user_id", s(o, "seller_id"));
        plan.addProperty("order_id", s(o, "order_id"));
        plan.addProperty("fh_amount", s(o, "fee"));
        plan.addProperty("add_time", now());
        st.table("sj_fee").add(plan);
    }

    /** Rows sold by the user's shop (of one type when given), newest first. */
    private List<JsonObject> sales(JsonObject u, String type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : st.where("bd_orders", "seller_id", s(u, "user_id"))) {
            if (type == null || s(o, "type").equals(type)) {
                out.add(o);
            }
        }
        return newestFirst(out, "order_id");
    }

    /** The merchant's view of a sale: the customer's name in the middle column. */
    private static JsonObject row(JsonObject o) {
        JsonObject v = pick(o, "order_id", "add_time", "buyer_name", "total_amount");
        v.addProperty("shop_name", "");
        return v;
    }

    /** What a paid customer payment brings the shop: its amount less the fee; declarations bring none. */
    private static double incomeOf(JsonObject o) {
        return s(o, "paid").equals("1") && !s(o, "type").equals("bd") ? num(o, "total_amount") - num(o, "fee") : 0;
    }

    /** Shop income by day: {"<yyyy-MM-dd>": [{money, jifen, time, remark}]}, a page of rows at a time. */
    private Object income(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : sales(r.me(), null)) {
            if (incomeOf(o) > 0) {
                rows.add(o);
            }
        }
        if (rows.isEmpty()) {
            throw err("暂无收益记录");
        }
        Map<String, JsonArray> days = new LinkedHashMap<>();
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        for (JsonElement e : page(rows, r)) {
            JsonObject o = e.getAsJsonObject();
            String key = day.format(new Date((long) num(o, "add_time") * 1000));
            if (!days.containsKey(key)) {
                days.put(key, new JsonArray());
            }
            JsonObject d = new JsonObject();
            d.addProperty("money", money(incomeOf(o)));
            d.addProperty("jifen", s(o, "fee"));
            d.addProperty("time", s(o, "add_time"));
            d.addProperty("remark", (s(o, "type").equals("scan") ? "扫码买单：" : "到店买单：") + s(o, "buyer_name"));
            d.addProperty("date", key);
            days.get(key).add(d);
        }
        JsonObject result = new JsonObject();
        for (Map.Entry<String, JsonArray> e : days.entrySet()) {
            result.add(e.getKey(), e.getValue());
        }
        return ok("page", r.i("page", 1), "result", result);
    }

    /** The user's fee refund plans, or the one named (refused when it is not the user's). */
    private List<JsonObject> plans(JsonObject u, String id) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : st.where("sj_fee", "user_id", s(u, "user_id"))) {
            if (id == null || s(p, "id").equals(id)) {
                out.add(p);
            }
        }
        if (id != null && out.isEmpty()) {
            throw fail("返还记录不存在");
        }
        return newestFirst(out, "id");
    }

    /** Fee total, refunded so far (the daily refund rows) and still due, with the refunded share in %. */
    private JsonObject feeTotals(List<JsonObject> plans) {
        double all = 0;
        double paid = 0;
        for (JsonObject p : plans) {
            all += num(p, "fh_amount");
            for (JsonObject d : st.where("sj_fee_detail", "fh_id", s(p, "id"))) {
                paid += num(d, "czye_amount") + num(d, "voucher_amount");
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("fh_amount", money(all));
        o.addProperty("yf_amount", money(paid));
        o.addProperty("df_amount", money(all - paid));
        o.addProperty("fh_progress", all == 0 ? 0 : Math.round(paid / all * 1000) / 10.0);
        return o;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> rows, final String key) {
        List<JsonObject> out = new ArrayList<>(rows);
        Collections.sort(out, (a, b) -> Double.compare(num(b, key), num(a, key)));
        return out;
    }

    private static JsonArray page(List<JsonObject> rows, Req r) {
        JsonArray out = new JsonArray();
        int from = (Math.max(r.i("page", 1), 1) - 1) * PAGE;
        for (int n = from; n < rows.size() && n < from + PAGE; n++) {
            out.add(rows.get(n));
        }
        return out;
    }

    private static double d(Req r, String key) {
        try {
            return Double.parseDouble(r.p(key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
