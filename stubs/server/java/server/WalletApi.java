// Stand-in backend, wallet area: balances (users.money is the available balance kyye; the named balances
// are sums of the money_log statement rows by account), recharge, withdrawals, bank cards, pending
// rewards and rebates (sums of rewards/rebates rows), dividend rights, pay-at-shop records and VIP.
// Alipay never pays here: the *_success calls credit only a pending order they are named with.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class WalletApi extends Api {
    /** money_log accounts in the order of Index/zhyeny's list: 充值, 奖励, 商家消费, 市场消费, 抵扣, 活动. */
    private static final String[] ACCOUNTS = {"cz", "jl", "sjxf", "scxf", "dk", "hd"};
    /**
     * Withdrawal types of JftxUser3/yetx: key -> account, name, introduction. 3 (an agent's earnings) and 4
     * (a merchant's shop income) have no account: they are not in users.money and only their role has them.
     */
    private static final String[][] TX_TYPES = {
            {"1", "jl", "奖励余额", "奖励余额可提现，单笔不低于100元，1-3个工作日到账"},
            {"2", "cz", "充值余额", "充值余额可提现，单笔不低于100元，1-3个工作日到账"},
            {"3", "", "代理商收益", "代理商收益可提现，单笔不低于100元，1-3个工作日到账"},
            {"4", "", "店铺收益", "店铺收益可提现，单笔不低于100元，1-3个工作日到账"}};
    private static final int PAGE = 10;

    @Override
    protected void routes() {
        on("JftxUser3/app_index", r -> {
            JsonObject u = r.me();
            return ok("result", obj("kyye", money(num(u, "money")), "dfye", money(sum("rewards", u, "1", null)),
                    "yfye", money(sum("rebates", u, "1", null))));
        });
        on("JftxUser3/zyene", r -> {
            JsonObject u = r.me();
            return ok("kyye", money(num(u, "money")), "czye", money(sum("money_log", u, null, "cz")),
                    "yfye", money(sum("rebates", u, "1", null)));
        });
        on("Index/zhyeny", r -> {
            JsonObject u = r.me();
            List<String> list = new ArrayList<>();
            for (String a : ACCOUNTS) {
                list.add(money(sum("money_log", u, null, a)));
            }
            return ok("kyye", money(num(u, "money")), "list", list);
        });
        on("JftxUser3/zhyemx", r -> ok("page", r.i("page", 1), "result",
                page(rows("money_log", r.me(), null), r, "money", "remark", "time")));
        on("User1/txmx", r -> ok("page", r.i("page", 1), "result",
                page(rows("withdrawals", r.me(), null), r, "tx_money", "remark", "time")));
        on("JftxUser3/yetx", this::withdrawTypes);
        on("JftxUser3/tx", this::withdraw);
        on("JftxUser3/bank", r -> ok("result", rows("bank_cards", r.me(), null)));
        on("JftxUser3/add_bank", this::addCard);
        on("Pay/pay", r -> {
            JsonObject u = r.me();
            if (d(r, "chongzmoney") <= 0) {
                throw err("请输入充值金额");
            }
            return ok("result", alipayOrder(u, "cz", d(r, "chongzmoney"), "账户充值"));
        });
        on("Pay/pay_success", r -> {
            JsonObject u = r.me();
            JsonObject order = paid(r, u, "cz");
            credit(u, "cz", num(order, "total_amount"), "账户充值");
            return ok("msg", "充值成功");
        });
        on("JftxUser3/dfjf", r -> points("rewards", r, "dfye"));
        on("JftxUser3/yfjfpage", r -> points("rebates", r, "yfye"));
        on("JftxUser3/jfzye", this::convertRebate);
        on("JftxUser3/fhq", r -> {
            double[] t = new double[2];
            for (JsonObject f : rows("fhq", r.me(), null)) {
                t[0] += num(f, "fhqz");
                t[1] += used(f);
            }
            return ok("fhqz", money(t[0]), "kyfhqz", money(t[0] - t[1]), "yffhqz", money(t[1]));
        });
        on("JftxUser3/fhq_list", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject f : rows("fhq", r.me(), null)) {
                out.add(fhq(f));
            }
            return ok("result", out);
        });
        on("JftxUser3/fhq_info", r -> {
            JsonObject f = null;
            for (JsonObject row : rows("fhq", r.me(), null)) {
                f = s(row, "fhq_id").equals(r.p("id")) ? row : f;
            }
            if (f == null) {
                throw err("综合券不存在");
            }
            return ok("result", fhq(f), "fhq_list", rows("fhq_log", r.me(), "fhq_id=" + r.p("id")));
        });
        on("JftxUser3/xfz_sub_list", r -> ok("page", r.i("page", 1), "result",
                page(rows("bd_orders", r.me(), "!paid=0"), r, "order_id", "add_time", "shop_name", "buyer_name", "total_amount")));
        on("Pub/get_buyer_bd_list", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : rows("bd_orders", r.me(), "order_status=" + r.p("order_status"))) {
                if (out.size() < PAGE && !s(o, "paid").equals("0") && (!r.has("order_id") || num(o, "order_id") < d(r, "order_id"))) {
                    out.add(pick(o, "order_id", "add_time", "shop_name", "buyer_name", "total_amount"));
                }
            }
            return ok("data", out);
        });
        on("Pub/app_index", r -> ok("result", s(st.settings, "vip_price")));
        on("Pay/up_member", this::buyVip);
        on("Pay/up_success", r -> {
            JsonObject u = r.me();
            paid(r, u, "vip");
            u.addProperty("viptype", "1");
            u.addProperty("user_type1", "1");
            return ok("msg", "开通成功");
        });
    }

    /** The user's withdrawal types: the two balances, then an agent's earnings and a merchant's shop income. */
    private static List<String[]> types(JsonObject u) {
        List<String[]> out = new ArrayList<>(Arrays.asList(TX_TYPES).subList(0, 2));
        if (s(u, "dlstype").equals("1")) {
            out.add(TX_TYPES[2]);
        }
        if (s(u, "sjtype").equals("1")) {
            out.add(TX_TYPES[3]);
        }
        return out;
    }

    /** What a type can withdraw: its statement account's sum, or the agent's or the shop's available earnings. */
    private double balance(JsonObject u, String[] t) {
        return t[0].equals("3") ? new AgentApi().available(u) : t[0].equals("4") ? new MerchantApi().available(u)
                : sum("money_log", u, null, t[1]);
    }

    /** The withdrawals of one type the user made. */
    static double withdrawn(JsonObject u, String type) {
        double sum = 0;
        for (JsonObject w : State.get().where("withdrawals", "user_id", s(u, "user_id"))) {
            sum += s(w, "type").equals(type) ? num(w, "tx_money") : 0;
        }
        return sum;
    }

    private Object withdrawTypes(Req r) {
        JsonObject u = r.me();
        JsonObject list = new JsonObject();
        double all = 0;
        double earnings = 0;
        for (String[] t : types(u)) {
            double m = balance(u, t);
            if (t[1].isEmpty()) {
                earnings += m;
            } else {
                all += m;
            }
            JsonArray a = new JsonArray();
            a.add(t[2]);
            a.add(t[3]);
            a.add(money(m));
            list.add(t[0], a);
        }
        return ok("txed", money(Math.min(all, num(u, "money")) + earnings), "type", TX_TYPES[0][0], "list", list);
    }

    private Object withdraw(Req r) {
        JsonObject u = r.me();
        String[] type = null;
        for (String[] t : types(u)) {
            type = t[0].equals(r.p("type")) ? t : type;
        }
        JsonObject card = st.find("bank_cards", "id", r.p("bank_id"));
        double amount = d(r, "tx_money");
        if (type == null) {
            throw err("请选择提现种类");
        }
        if (card == null || !s(card, "user_id").equals(s(u, "user_id"))) {
            throw err("请选择银行卡");
        }
        if (amount < 100) {
            throw err("提现金额不能小于100");
        }
        if (amount > balance(u, type) || !type[1].isEmpty() && amount > num(u, "money")) {
            throw err("提现金额超余额");
        }
        String remark = "提现到" + s(card, "bank_name") + "（尾号" + s(card, "cart_no2") + "）";
        JsonObject row = obj("id", st.nextId("withdrawals", "id"), "user_id", s(u, "user_id"), "utype", r.p("utype"),
                "bank_id", s(card, "id"), "type", type[0], "tx_money", money(amount), "remark", remark,
                "status", "0", "time", now());
        st.table("withdrawals").add(row);
        if (!type[1].isEmpty()) {
            credit(u, type[1], -amount, type[2] + "提现");
        }
        return ok("msg", "提现申请已提交");
    }

    private Object addCard(Req r) {
        JsonObject u = r.me();
        String no = r.p("cart_no");
        if (!s(u, "smrz").equals("1")) {
            throw err("请先实名认证");
        }
        if (r.p("name").isEmpty()) {
            throw err("请输入持卡人姓名");
        }
        if (!no.matches("\\d{13,19}")) {
            throw err("银行卡格式不正确");
        }
        List<JsonObject> mine = rows("bank_cards", u, null);
        for (JsonObject c : mine) {
            if (s(c, "cart_no").equals(no)) {
                throw err("该银行卡已绑定");
            }
        }
        st.table("bank_cards").add(obj("id", st.nextId("bank_cards", "id"), "user_id", s(u, "user_id"),
                "name", r.p("name"), "phone", r.p("phone"), "cart_no", no, "bank_name", r.p("bank_name"),
                "add_time", now(), "is_default", mine.isEmpty() ? "1" : "0", "utype", "1",
                "cart_no1", "**** **** ****", "cart_no2", no.substring(no.length() - 4)));
        return ok("msg", "添加成功");
    }

    /** Pending rewards (rewards) or paid rebates (rebates) of one role: the rows and their sum. */
    private Object points(String table, Req r, String totalKey) {
        JsonObject u = r.me();
        String utype = r.p("utype").isEmpty() ? "1" : r.p("utype");
        List<JsonObject> all = rows(table, u, "utype=" + utype);
        JsonArray out = page(all, r, "money", "remark", "time");
        for (int n = 0; n < out.size(); n++) {
            out.get(n).getAsJsonObject().add("jifen", out.get(n).getAsJsonObject().get("money"));
        }
        String total = money(sum(table, u, utype, null));
        return ok(totalKey, total, "yfjf", total, "page", r.i("page", 1), "result", out);
    }

    /** Rebate to member balance at 88%: the rebate row goes down by dzjf, the balance up by dzjf*0.88. */
    private Object convertRebate(Req r) {
        JsonObject u = r.me();
        int in = r.i("dzjf", 0);
        if (in < 100) {
            throw err("转换数额不能小于100");
        }
        if (in > sum("rebates", u, "1", null)) {
            throw err("返利余额不足");
        }
        st.table("rebates").add(obj("id", st.nextId("rebates", "id"), "user_id", s(u, "user_id"), "utype", "1",
                "money", money(-in), "remark", "转为会员余额", "time", now()));
        credit(u, "jl", (int) (in * 0.88), "返利转入");
        return ok("msg", "转换成功");
    }

    private Object buyVip(Req r) {
        JsonObject u = r.me();
        double price = num(st.settings, "vip_price");
        if (s(u, "viptype").equals("1")) {
            throw err("您已是VIP会员");
        }
        if (r.p("utype").equals("1")) {
            return ok("result", alipayOrder(u, "vip", price, "开通VIP会员"));
        }
        if (price > num(u, "money")) {
            throw err("余额不足");
        }
        credit(u, "cz", -price, "开通VIP会员");
        u.addProperty("viptype", "1");
        u.addProperty("user_type1", "1");
        return ok("msg", "开通成功");
    }

    /** A pending Alipay payment; the order string carries its out_trade_no. */
    private String alipayOrder(JsonObject u, String kind, double amount, String subject) {
        String no = kind.toUpperCase() + st.nextId("alipay_orders", "id");
        st.table("alipay_orders").add(obj("id", no.substring(kind.length()), "out_trade_no", no, "user_id",
                s(u, "user_id"), "kind", kind, "total_amount", money(amount), "paid", "0"));
        // Alipay's alipay.trade.app.pay order string is signed and puts out_trade_no, total_amount
        // and subject inside biz_content. This one has no signature and sets those fields as
        // top-level parameters, so it cannot start a real Alipay payment.
        return "app_id=stand-in&method=alipay.trade.app.pay&out_trade_no=" + no + "&total_amount=" + money(amount)
                + "&subject=" + subject;
    }

    /** Marks the user's unpaid order of that kind named by out_trade_no as paid. */
    private JsonObject paid(Req r, JsonObject u, String kind) {
        JsonObject o = st.find("alipay_orders", "out_trade_no", r.p("out_trade_no"));
        if (o == null || !s(o, "user_id").equals(s(u, "user_id")) || !s(o, "kind").equals(kind)
                || !s(o, "paid").equals("0") || num(o, "total_amount") != d(r, "total_amount")) {
            throw err("订单不存在");
        }
        o.addProperty("paid", "1");
        return o;
    }

    /** Moves money: users.money and a statement row of the account. */
    static void credit(JsonObject u, String account, double amount, String remark) {
        State st = State.get();
        u.addProperty("money", money(num(u, "money") + amount));
        st.table("money_log").add(obj("id", st.nextId("money_log", "id"), "user_id", s(u, "user_id"), "type", account,
                "money", (amount > 0 ? "+" : "") + money(amount), "remark", remark, "time", now()));
    }

    private JsonObject fhq(JsonObject f) {
        double used = used(f);
        return obj("id", s(f, "id"), "iuser_idd", s(f, "user_id"), "fhq_id", s(f, "fhq_id"), "fhqz",
                money(num(f, "fhqz")), "kyfhqz", money(num(f, "fhqz") - used), "yffhqz", money(used));
    }

    private double used(JsonObject f) {
        double sum = 0;
        for (JsonObject row : st.where("fhq_log", "fhq_id", s(f, "fhq_id"))) {
            sum += num(row, "yfjf");
        }
        return sum;
    }

    /** The user's rows of a table, newest first; filter "key=value" keeps the matching ones, "!key=value" the others. */
    private List<JsonObject> rows(String table, JsonObject u, String filter) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : st.where(table, "user_id", s(u, "user_id"))) {
            if (filter == null || filter.startsWith("!") != s(row, filter.substring(filter.startsWith("!") ? 1 : 0,
                    filter.indexOf('='))).equals(filter.substring(filter.indexOf('=') + 1))) {
                out.add(row);
            }
        }
        Collections.reverse(out);
        return out;
    }

    private double sum(String table, JsonObject u, String utype, String account) {
        double sum = 0;
        for (JsonObject row : rows(table, u, utype != null ? "utype=" + utype : account != null ? "type=" + account : null)) {
            sum += num(row, "money");
        }
        return sum;
    }

    private static JsonArray page(List<JsonObject> rows, Req r, String... keys) {
        JsonArray out = new JsonArray();
        int from = (Math.max(r.i("page", 1), 1) - 1) * PAGE;
        for (int n = from; n < Math.min(from + PAGE, rows.size()); n++) {
            out.add(pick(rows.get(n), keys));
        }
        return out;
    }

    private static double d(Req r, String name) {
        try {
            return Double.parseDouble(r.p(name));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = ok(kv);
        o.remove("status");
        return o;
    }
}
