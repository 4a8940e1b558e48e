/*
 * Format checks for phone numbers and identity card numbers, written as stateless string
 * functions.
 */
package com.chen.concise.utils;

/**
 * 输入校验：手机号与身份证号
 */
public class InputUtils {
    private static final int[] CARD_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CARD_CHECKS = "10X98765432";

    /**
     * 大陆手机号：1开头，第二位3-9，共11位数字
     */
    public static boolean validatePhone(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    /**
     * 15位身份证号全为数字；18位的前17位为数字，第18位为校验码
     */
    public static boolean validateCard(String card) {
        if (card == null) {
            return false;
        }
        if (card.matches("\\d{15}")) {
            return true;
        }
        if (!card.matches("\\d{17}[\\dXx]")) {
            return false;
        }
        int sum = 0;
        // Builds a weighted sum of the first 17 digits, multiplying each digit by the weight at
        // the same index in CARD_WEIGHTS.
        for (int i = 0; i < 17; i++) {
            sum += (card.charAt(i) - '0') * CARD_WEIGHTS[i];
        }
        // The value sum % 11 indexes CARD_CHECKS; for example, a sum of 24 gives 2 and requires X.
        // A lowercase x also passes, because the last character is upper-cased before the
        // comparison.
        return Character.toUpperCase(card.charAt(17)) == CARD_CHECKS.charAt(sum % 11);
    }
}
