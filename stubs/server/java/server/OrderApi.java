// Stand-in backend, order area: a user's orders by status, detail, cancel, confirm receipt, return,
// review (rows of "goods_reviews", listed by ShopApi), the tracking page, delivery addresses and the
// region picker. Order rows (table "orders", written by ShopApi's checkout): order_id, order_sn, user_id,
// status 1..7, return_status, order_amount, total_amount, shipping_price, recharge_balance and
// voucher_amount (deducted at commit), consignee, mobile, address, pay_name, shipping_method, add_time,
// goods [{goods_id, goods_name, goods_num, goods_price, original_img (relative), goods_img, spec_name}].
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Serves the signed-in user's order pages from the shared in-memory tables: the order list by
 * status, order detail, status changes, reviews, a tracking page, delivery addresses and the
 * region picker. Each order action finds the order among the caller's own rows, and step() also
 * requires a set status. Cancel works only from status 1 and moves the order to 7, returning
 * recharge_balance to money and voucher_amount to the wallet's solid_voucher. Confirm works only
 * from 3 (to 4), evaluate only from 4 (to 5, adding one goods_reviews row per goods line), and
 * return only from 2 or 3 (to 6). saveAddress checks that province, city and district form a
 * parent chain in "regions" before it writes anything.
 */
public class OrderApi extends Api {
    private static final String[] TRACK = {"", "待付款", "待发货", "运输中", "已签收", "已签收", "售后中", "已关闭"};

    @Override
    protected void routes() {
        on("Pub/order", this::list);
        on("Pub/order_detail", this::detail);
        on("Pub/remove_order", this::cancel);
        on("Pub/confirm_order", r -> {
            step(r, 3, "只有待收货的订单可以确认收货").addProperty("status", 4);
            return ok();
        });
        on("Pub/return_order_sub", this::returnOrder);
        on("Pub/evaluate", this::evaluate);
        on("index.php/Mobile/User/express/order_id", this::express);
        on("User1/address", this::addresses);
        on("User1/address_add", r -> saveAddress(r, new JsonObject()));
        on("User1/address_edit", r -> ok("result", address(r)));
        on("User1/address_update", r -> saveAddress(r, address(r)));
        on("User1/address_del", r -> {
            st.table("addresses").remove(address(r));
            return ok("msg", "删除成功");
        });
        on("Pub/get_region", this::regions);
    }

    /** The user's order named by order_id. */
    private JsonObject order(Req r) {
        for (JsonObject o : st.where("orders", "user_id", s(r.me(), "user_id"))) {
            if (s(o, "order_id").equals(r.p("order_id"))) {
                return o;
            }
        }
        throw err("订单不存在");
    }

    /** The user's order, which must be in the given status. */
    private JsonObject step(Req r, int status, String refusal) {
        JsonObject o = order(r);
        if ((int) num(o, "status") != status) {
            throw err(refusal);
        }
        return o;
    }

    private Object list(Req r) {
        int type = r.i("type", 0);
        JsonArray out = new JsonArray();
        for (JsonObject o : st.where("orders", "user_id", s(r.me(), "user_id"))) {
            if (type == 0 || (int) num(o, "status") == type) {
                JsonObject row = pick(o, "order_id", "order_sn", "order_amount");
                row.addProperty("status", (int) num(o, "status"));
                row.addProperty("return_status", (int) num(o, "return_status"));
                JsonArray goods = new JsonArray();
                for (JsonElement g : lines(o)) {
                    goods.add(pick(g.getAsJsonObject(), "goods_id", "goods_name", "goods_num", "goods_price", "original_img"));
                }
                row.add("goods", goods);
                out.add(row);
            }
        }
        return ok("result", out);
    }

    private static JsonArray lines(JsonObject o) {
        return o.has("goods") ? o.getAsJsonArray("goods") : new JsonArray();
    }

    private Object detail(Req r) {
        JsonObject o = order(r);
        JsonObject d = pick(o, "consignee", "mobile", "address", "order_sn", "pay_name", "shipping_method");
        JsonArray goods = new JsonArray();
        for (JsonElement e : lines(o)) {
            goods.add(pick(e.getAsJsonObject(), "goods_name", "goods_num", "goods_price", "goods_img", "spec_name"));
        }
        d.add("order_goods", goods);
        d.addProperty("add_time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date((long) num(o, "add_time") * 1000)));
        d.addProperty("total_amount", money(o.has("total_amount") ? num(o, "total_amount") : num(o, "order_amount")));
        d.addProperty("shipping_price", money(num(o, "shipping_price")));
        return ok("data", d);
    }

    /** An unpaid order is closed; the balance and 消费券 it used go back to the user. */
    private Object cancel(Req r) {
        JsonObject o = step(r, 1, "只有待付款的订单可以取消");
        JsonObject u = r.me();
        u.addProperty("money", money(num(u, "money") + num(o, "recharge_balance")));
        JsonObject w = st.find("wallets", "user_id", s(u, "user_id"));
        if (w != null) {
            w.addProperty("solid_voucher", money(num(w, "solid_voucher") + num(o, "voucher_amount")));
        }
        o.addProperty("recharge_balance", "0.00");
        o.addProperty("voucher_amount", "0.00");
        o.addProperty("status", 7);
        return ok("msg", "取消订单成功");
    }

    private Object returnOrder(Req r) {
        JsonObject o = order(r);
        int status = (int) num(o, "status");
        if (status != 2 && status != 3) {
            throw err("该订单不能申请退货");
        }
        if (r.p("reason").trim().isEmpty()) {
            throw err("请输入原因");
        }
        o.addProperty("status", 6);
        o.addProperty("return_status", 0);
        o.addProperty("return_reason", r.p("reason"));
        return ok("msg", "提交成功");
    }

    /** The order is done and each of its goods gets a review row (shown by the goods' review list). */
    private Object evaluate(Req r) {
        JsonObject o = step(r, 4, "只有待评价的订单可以评价");
        JsonObject u = r.me();
        for (JsonElement e : lines(o)) {
            JsonObject v = new JsonObject();
            v.addProperty("goods_id", s(e.getAsJsonObject(), "goods_id"));
            v.addProperty("order_id", s(o, "order_id"));
            v.addProperty("user_id", s(u, "user_id"));
            v.addProperty("username", s(u, "nickname"));
            v.addProperty("head_pic", s(u, "head_pic"));
            v.addProperty("content", r.p("content"));
            for (String k : new String[]{"img1", "img2", "img3", "goods_rank", "service_rank", "deliver_rank"}) {
                v.addProperty(k, r.p(k));
            }
            v.addProperty("add_time", now());
            st.table("goods_reviews").add(v);
        }
        o.addProperty("status", 5);
        return ok("msg", "评价成功");
    }

    /** The tracking page: the order's state and where it goes (order id is the path's last part). */
    private Object express(Req r) {
        JsonObject o = st.find("orders", "order_id", r.path.substring(r.path.lastIndexOf('/') + 1));
        String body;
        if (o == null) {
            body = "<p>未查到物流信息</p>";
        } else {
            body = "<p>订单编号：" + s(o, "order_sn") + "</p><p>物流状态：" + TRACK[(int) num(o, "status")]
                    + "</p><p>收货地址：" + s(o, "consignee") + " " + s(o, "address") + "</p>";
        }
        return "<html><head><meta charset=\"utf-8\"><title>物流信息</title></head><body>" + body + "</body></html>";
    }

    private Object addresses(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject a : st.where("addresses", "user_id", s(r.me(), "user_id"))) {
            out.add(a);
        }
        return ok("result", out);
    }

    private JsonObject address(Req r) {
        JsonObject a = st.find("addresses", "address_id", r.p("address_id"));
        if (a == null) {
            throw err("地址不存在");
        }
        return a;
    }

    /** Stores the form into the row (new when unsaved); region ids become names; one default per user. */
    private Object saveAddress(Req r, JsonObject a) {
        String user = s(r.me(), "user_id");
        if (r.p("consignee").trim().isEmpty() || r.p("mobile").trim().isEmpty()) {
            throw err("请填写收货人和手机号");
        }
        String[] keys = {"province", "city", "district"};
        String[] names = new String[3];
        for (int n = 0; n < 3; n++) {
            JsonObject region = st.find("regions", "id", r.p(keys[n]));
            if (region == null || !s(region, "parent_id").equals(n == 0 ? "0" : r.p(keys[n - 1]))) {
                throw err("所在地区有误");
            }
            names[n] = s(region, "name");
        }
        boolean added = !a.has("address_id");
        if (added) {
            a.addProperty("address_id", st.nextId("addresses", "address_id"));
            a.addProperty("user_id", user);
        }
        if (r.p("is_default").equals("1")) {
            for (JsonObject other : st.where("addresses", "user_id", user)) {
                other.addProperty("is_default", "0");
            }
        }
        for (int n = 0; n < 3; n++) {
            a.addProperty(keys[n], names[n]);
            a.addProperty(keys[n] + "_id", r.p(keys[n]));
        }
        for (String k : new String[]{"consignee", "mobile", "address", "label"}) {
            a.addProperty(k, r.p(k));
        }
        a.addProperty("is_default", r.p("is_default").equals("1") ? "1" : "0");
        if (added) {
            st.table("addresses").add(a);
        }
        return ok("msg", added ? "添加成功" : "修改成功");
    }

    private Object regions(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject g : st.where("regions", "parent_id", r.has("parent_id") ? r.p("parent_id") : "0")) {
            out.add(pick(g, "id", "name"));
        }
        return ok("data", out);
    }
}
