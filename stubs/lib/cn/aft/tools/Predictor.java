/*
 * Stand-in for cn.aft.tools.Predictor of the AFT library (congtaowang/AFT, not published in any
 * registry): null, empty and mobile phone number checks.
 */
package cn.aft.tools;

import java.util.Collection;
import java.util.regex.Pattern;

public final class Predictor {

    private static final Pattern MOBILE_PHONE_NUMBER = Pattern.compile("^1[3-9]\\d{9}$");

    private Predictor() {
    }

    public static boolean isNull(Object object) {
        return object == null;
    }

    public static boolean isNotNull(Object object) {
        return object != null;
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence text) {
        return !isEmpty(text);
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }

    private static boolean isMobilePhoneNumber(String number) {
        return !isEmpty(number) && MOBILE_PHONE_NUMBER.matcher(number).matches();
    }

    public static boolean isNotMobilePhoneNumber(String number) {
        return !isMobilePhoneNumber(number);
    }
}
