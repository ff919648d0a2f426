/*
 * checkBankCard accepts 13 to 19 digits that pass the Luhn check digit. getname is independent of
 * it: it walks BINS in order and returns the bank of the first prefix the number starts with.
 */
package com.belvodex.utils;

/**
 * 银行卡号校验（Luhn）及按卡号前缀(BIN)查开户行
 */
public class GetBank {

    /**
     * Each row holds a six-digit prefix and the bank name returned for it; if two prefixes could
     * both match, the earlier row wins.
     */
    private static final String[][] BINS = {
            {"622202", "中国工商银行"}, {"622208", "中国工商银行"}, {"621226", "中国工商银行"},
            {"622848", "中国农业银行"}, {"622845", "中国农业银行"}, {"622846", "中国农业银行"},
            {"621700", "中国建设银行"}, {"622700", "中国建设银行"}, {"436742", "中国建设银行"},
            {"601382", "中国银行"}, {"621661", "中国银行"},
            {"622588", "招商银行"}, {"621483", "招商银行"},
            {"622260", "交通银行"}, {"622262", "交通银行"},
            {"621799", "中国邮政储蓄银行"}, {"622188", "中国邮政储蓄银行"},
    };

    /**
     * 13-19 位数字且通过 Luhn 校验
     */
    public static boolean checkBankCard(String cardNo) {
        if (cardNo == null || !cardNo.matches("\\d{13,19}")) {
            return false;
        }
        int sum = 0;
        // n counts positions from the rightmost digit, so every second digit from the right is
        // doubled. For 1234567812345670 the doubled digits add to 28 and the others to 32; 60 % 10
        // == 0, so the number passes.
        for (int i = cardNo.length() - 1, n = 0; i >= 0; i--, n++) {
            int d = cardNo.charAt(i) - '0';
            if (n % 2 == 1) {
                d *= 2;
                // Subtracting 9 gives the digit sum of the doubled value, e.g. 7 * 2 = 14 becomes
                // 5.
                if (d > 9) d -= 9;
            }
            sum += d;
        }
        return sum % 10 == 0;
    }

    /**
     * 开户行名称，未知卡号返回空串
     */
    public static String getname(String cardNo) {
        // The number is not validated first, so any string with a listed prefix gets a name, and a
        // null cardNo throws NullPointerException at startsWith.
        for (String[] bin : BINS) {
            if (cardNo.startsWith(bin[0])) {
                return bin[1];
            }
        }
        return "";
    }
}
