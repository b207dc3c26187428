/*
 * Groups string helpers: emptiness and format checks for phone numbers, isValidQq numbers and
 * passwords using regular expressions, masking part of a string with asterisks, and a Luhn
 * check-digit test. runOnMainThread posts a Runnable to the application handler.
 */
package com.renteto.parents.jerryschool.utils;

import cn.aft.tools.Predictor;

import com.renteto.parents.x.ParentApplication;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringValidator {

    public static void runOnMainThread(Runnable runnable) {
        // The Runnable is always posted, never run inline, even when the caller is already on the
        // handler's thread.
        ParentApplication.getHandler().post(runnable);
    }

    public static boolean isEmpty(String string) {
        // The literal text "null" also counts as empty, as does the empty string.
        return string == null || "".equals(string) || "null".equals(string);
    }

    public static boolean isValidPhone(String phoneNum) {
        // Matches exactly eleven digits: a three-digit prefix (13x, 18x, the listed 15x, 145, 147
        // or 170/176/177/178) followed by eight more digits.
        String regex = "^(((1[3,8][0-9])|(15[0,1,2,3,5,6,7,8,9])|(14[5,7])|(17[0,6,7,8]))\\d{8})$";
        return matches2(regex, phoneNum);
    }

    public static boolean isValidQq(String qq) {
        // Five to fifteen digits with no leading zero. matches requires the whole string to fit,
        // so "012345" and "1234a" both fail.
        String regex = "[1-9][0-9]{4,14}";
        return matches2(regex, qq);
    }

    private static boolean matches2(String regex, String s) {
        Pattern p = Pattern.compile(regex);
        // A null string throws NullPointerException from matcher.
        Matcher m = p.matcher(s);
        return m.matches();
    }

    public static boolean isValidPassword(String pwd) {
        // Eight to sixteen letters or digits. The lookaheads reject strings made only of digits or
        // only of letters, so "abc12345" passes and "12345678" fails. A null password throws on
        // toLowerCase.
        String regex = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,16}$";
        return matches2(regex, pwd.toLowerCase(Locale.getDefault()));
    }

    /***
     * * ******************<br/>
     * 获取*类型字符串，类似138****0876<br/>
     * ****************** <br/>
     *
     * @param str    原始字符串<br/>
     * @param first  起始索引<br/>
     * @param second 结束索引<br/>
     * @return 替换后的字符串<br/>
     */
    public static String maskString(String str, int first, int second) {
        // Positions are effectively 1-based, and stars replace characters first through second-1.
        // For "13812340876" with first 3 and second 7, the result is "13" + "****" + "40876".
        // Empty input returns "", and first greater than second returns the string unchanged.
        if (Predictor.isEmpty(str)) {
            return "";
        } else if (first <= second) {
            if (first < 0) {
                first = 0;
            }
            if (second >= str.length()) {
                second = str.length() - 1;
            }
            StringBuilder sb = new StringBuilder();
            sb.append(str.substring(0, first - 1));
            for (int i = 0; i < second - first; i++) {
                sb.append("*");
            }
            sb.append(str.substring(second - 1, str.length()));
            return sb.toString();
        } else {
            return str;
        }
    }

    //Luhn 校验位验证
    public static boolean isValidLuhn(String value) {
        // The last character is the check digit, and everything before it is the payload. Any
        // non-digit in the payload gives 'N', which makes the result false. For example, "18" is
        // valid, since payload "1" doubles to 2 and 10 - 2 gives 8.
        return computeLuhnCheckDigit(value.substring(0, value.length() - 1)) != 'N' &&
                value.charAt(value.length() - 1) == computeLuhnCheckDigit(value.substring(0, value.length() - 1));
    }

    static char computeLuhnCheckDigit(String number) {
        // 'N' marks a payload that is null, blank or contains any non-digit.
        if (number == null || number.trim().length() == 0 || !number.matches("\\d+")) {
            return 'N';
        }
        int sum = 0;
        char[] chars = number.trim().toCharArray();
        // j counts from the rightmost payload digit, so doubling starts with the digit next to the
        // check digit and then applies to every second digit.
        for (int i = chars.length - 1, j = 0; i >= 0; i--, j++) {
            int n = chars[i] - '0';
            if (j % 2 == 0) {
                n *= 2;
                // Adds the digits of the doubled value, so 7 doubles to 14 and becomes 1 + 4 = 5.
                n = n / 10 + n % 10;
            }
            sum += n;
        }
        // For "7992739871" the sum is 67, so the check digit is 10 - 7 = '3'. A sum ending in 0
        // gives '0' rather than the ten that 10 - 0 would produce.
        return sum % 10 == 0 ? '0' : (char) ((10 - sum % 10) + '0');
    }
}
