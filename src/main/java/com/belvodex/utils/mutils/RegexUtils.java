/*
 * Precompiled mobile-number pattern with a check that accepts null input.
 */
package com.belvodex.utils.mutils;

import java.util.regex.Pattern;

public class RegexUtils {

    /**
     * Eleven digits: a leading 1, a second digit from 3 to 9, then nine more; a number starting
     * with 12 fails.
     */
    private static final Pattern MOBILE_EXACT = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * 大陆 11 位手机号
     */
    public static boolean isMobileExact(CharSequence input) {
        // A null input returns false instead of reaching the matcher.
        return input != null && MOBILE_EXACT.matcher(input).matches();
    }
}
