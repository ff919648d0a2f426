package com.belvodex.wallet;

import com.belvodex.TestSupport;

import server.State;

/** A fresh wallet user per test and rows of its own. */
final class WalletFixture {
    private WalletFixture() {
    }

    /** A logged-in user shaped like seed user 1 (verified, pay password 123456) but not VIP, with
     *  balance 1000.00 = 充值 600 + 奖励 400 and one bank card; its id. */
    static String user() {
        String id = TestSupport.newUser("1", "viptype", "0", "money", "1000.00");
        synchronized (State.get()) {
            add("money_log", id, "type", "cz", "money", "+600.00", "remark", "账户充值", "time", 1704153600);
            add("money_log", id, "type", "jl", "money", "+400.00", "remark", "推荐奖励", "time", 1704240000);
            add("bank_cards", id, "id", State.get().nextId("bank_cards", "id"), "cart_no", "6222020200000000121",
                    "bank_name", "中国工商银行", "cart_no1", "**** **** ****", "cart_no2", "0121");
        }
        TestSupport.loginVerified(id);
        return id;
    }

    static void add(String table, String userId, Object... kv) {
        synchronized (State.get()) {
            TestSupport.add(table, kv).addProperty("user_id", userId);
        }
    }
}
