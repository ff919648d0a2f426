// Stand-in backend, account area: captcha/SMS (codes printed to the log in place of the SMS gateway),
// register, login, passwords, pay password, real name, avatar, the personal-centre summary and the
// update check (the newest release in seed-account.json's app_versions).
package server;

import com.google.gson.JsonObject;

import java.util.Random;

public class AccountApi extends Api {
    private final Random random = new Random();

    @Override
    protected void routes() {
        on("User1/get_sms_token", r -> ok("token", token()));
        on("JftxUser3/vertify", r -> Png.text(token()));
        on("User1/send_sms_code", this::sendCode);
        on("JftxUser3/reg", this::register);
        on("JftxUser3/login", this::login);
        on("JftxUser3/f_password", this::forgetPassword);
        on("JftxUser3/password_upd", this::changePassword);
        on("JftxUser3/pay_password", this::setPayPassword);
        on("JftxUser3/find_password", this::findPayPassword);
        on("JftxUser3/yz_pwd", this::verifyPayPassword);
        on("JftxUser3/pdzfmm", r -> ok("result", s(r.me(), "pay_password").isEmpty() ? 0 : 1));
        on("JftxUser3/pdsmrz", r -> ok("result", s(r.me(), "smrz").equals("1") ? 1 : 0));
        on("Personal/grzx_index", this::summary);
        on("JftxUser3/user_details", r -> ok("result", pick(r.me(), "user_id", "mobile", "nickname", "head_pic",
                "real_name", "idcode", "smrz")));
        on("JftxUser3/user_details_upd", this::realName);
        on("JftxUser3/upload_head", this::uploadHead);
        on("User3/up_app", this::latestVersion);
    }

    /** A 4-digit captcha; every one issued stays valid until an SMS is sent with it. */
    private String token() {
        String t = String.format("%04d", random.nextInt(10000));
        JsonObject row = new JsonObject();
        row.addProperty("token", t);
        st.table("sms_tokens").add(row);
        return t;
    }

    private Object sendCode(Req r) {
        JsonObject token = st.find("sms_tokens", "token", r.p("token"));
        if (token == null || r.p("token").isEmpty()) {
            throw err("图形验证码错误");
        }
        if (r.p("phone").isEmpty()) {
            throw err("请输入手机号");
        }
        st.table("sms_tokens").remove(token);
        st.table("sms_codes").removeAll(st.where("sms_codes", "phone", r.p("phone")));
        String code = String.format("%04d", random.nextInt(10000));
        JsonObject row = new JsonObject();
        row.addProperty("phone", r.p("phone"));
        row.addProperty("code", code);
        st.table("sms_codes").add(row);
        StubServer.log("SMS to " + r.p("phone") + ": 验证码 " + code);
        return ok("data", "发送成功", "msg", "发送成功");
    }

    /** Checks the last code sent to the phone and uses it up. */
    private void checkCode(Req r) {
        JsonObject row = st.find("sms_codes", "phone", r.p("phone"));
        if (row == null || !s(row, "code").equals(r.p("code"))) {
            throw err("短信验证码错误");
        }
        st.table("sms_codes").remove(row);
    }

    private Object register(Req r) {
        String phone = r.p("phone");
        if (phone.isEmpty()) {
            throw err("请输入手机号");
        }
        if (st.find("users", "mobile", phone) != null) {
            throw err("该手机号已注册");
        }
        if (!r.p("password1").equals(r.p("password2"))) {
            throw err("两次输入的密码不一致");
        }
        JsonObject referrer = null;
        if (!r.p("tuijian").isEmpty()) {
            referrer = st.find("users", "user_id", r.p("tuijian"));
            if (referrer == null) {
                referrer = st.find("users", "mobile", r.p("tuijian"));
            }
            if (referrer == null) {
                throw err("推荐人不存在");
            }
        }
        checkCode(r);
        JsonObject u = new JsonObject();
        u.addProperty("user_id", st.nextId("users", "user_id"));
        u.addProperty("mobile", phone);
        u.addProperty("password", r.p("password1"));
        u.addProperty("pay_password", "");
        u.addProperty("nickname", phone);
        u.addProperty("head_pic", "");
        u.addProperty("real_name", "");
        u.addProperty("idcode", "");
        u.addProperty("tuijian", referrer == null ? "" : s(referrer, "user_id"));
        u.addProperty("reg_time", now());
        for (String flag : new String[]{"user_type1", "user_type2", "user_type3", "viptype", "sjtype", "dlstype", "smrz"}) {
            u.addProperty(flag, "0");
        }
        u.addProperty("money", "0.00");
        st.table("users").add(u);
        return ok("msg", "注册成功");
    }

    private Object login(Req r) {
        JsonObject u = st.find("users", "mobile", r.p("phone"));
        if (u == null) {
            throw err("该手机号未注册");
        }
        if (!s(u, "password").equals(r.p("password"))) {
            throw err("密码错误");
        }
        return ok("msg", "登录成功", "result", pick(u, "user_id", "nickname", "head_pic", "mobile",
                "user_type1", "user_type2", "user_type3"));
    }

    private Object forgetPassword(Req r) {
        JsonObject u = st.find("users", "mobile", r.p("phone"));
        if (u == null) {
            throw err("该手机号未注册");
        }
        if (!r.p("password1").equals(r.p("password2"))) {
            throw err("两次输入的密码不一致");
        }
        checkCode(r);
        u.addProperty("password", r.p("password1"));
        return ok("msg", "密码已重置");
    }

    private Object changePassword(Req r) {
        JsonObject u = r.me();
        if (!s(u, "password").equals(r.p("password"))) {
            throw err("原密码错误");
        }
        if (!r.p("password_new1").equals(r.p("password_new2"))) {
            throw err("两次输入的新密码不一致");
        }
        u.addProperty("password", r.p("password_new1"));
        return ok("msg", "修改成功");
    }

    private Object setPayPassword(Req r) {
        JsonObject u = r.me();
        if (!r.p("pay_password1").equals(r.p("pay_password2"))) {
            throw err("两次输入的密码不一致");
        }
        u.addProperty("pay_password", r.p("pay_password1"));
        return ok("msg", "设置成功");
    }

    private Object findPayPassword(Req r) {
        JsonObject u = st.find("users", "mobile", r.p("phone"));
        if (u == null) {
            throw err("该手机号未注册");
        }
        if (!r.p("pay_password1").equals(r.p("pay_password2"))) {
            throw err("两次输入的密码不一致");
        }
        checkCode(r);
        u.addProperty("pay_password", r.p("pay_password1"));
        return ok("msg", "支付密码已重置");
    }

    private Object verifyPayPassword(Req r) {
        JsonObject u = r.me();
        if (s(u, "pay_password").isEmpty()) {
            throw err("请先设置支付密码");
        }
        if (!s(u, "pay_password").equals(r.p("pay_password"))) {
            throw err("支付密码错误");
        }
        return ok("msg", "验证成功");
    }

    /** Balance, roles and the order counts of the four badges (orders rows: user_id, status 1..4). */
    private Object summary(Req r) {
        JsonObject u = r.me();
        int[] counts = new int[5];
        for (JsonObject order : st.where("orders", "user_id", s(u, "user_id"))) {
            int status = (int) num(order, "status");
            if (status >= 1 && status <= 4) {
                counts[status]++;
            }
        }
        return ok("money", money(num(u, "money")), "viptype", s(u, "viptype"), "sjtype", s(u, "sjtype"),
                "dlstype", s(u, "dlstype"), "smrz", s(u, "smrz"), "dfk", String.valueOf(counts[1]),
                "dfh", String.valueOf(counts[2]), "dsh", String.valueOf(counts[3]), "ywc", String.valueOf(counts[4]));
    }

    private Object realName(Req r) {
        JsonObject u = r.me();
        if (r.p("real_name").isEmpty() || r.p("idcode").isEmpty()) {
            throw err("请填写真实姓名和身份证号");
        }
        u.addProperty("real_name", r.p("real_name"));
        u.addProperty("idcode", r.p("idcode"));
        u.addProperty("smrz", "1");
        return ok("msg", "认证成功");
    }

    private Object uploadHead(Req r) {
        JsonObject u = r.me();
        byte[] file = r.files.get("attach");
        if (file == null || file.length == 0) {
            throw err("请选择头像");
        }
        u.addProperty("head_pic", keep("Uploads/head", file));
        return ok("msg", "上传成功", "result", s(u, "head_pic"));
    }

    /** The release with the highest version_code, fields at top level as UpdataService reads them. */
    private Object latestVersion(Req r) {
        JsonObject newest = null;
        for (JsonObject v : st.table("app_versions")) {
            if (newest == null || num(v, "version_code") > num(newest, "version_code")) {
                newest = v;
            }
        }
        if (newest == null) {
            throw err("暂无版本信息");
        }
        JsonObject out = ok();
        for (String k : newest.keySet()) {
            out.add(k, newest.get(k));
        }
        return out;
    }
}
