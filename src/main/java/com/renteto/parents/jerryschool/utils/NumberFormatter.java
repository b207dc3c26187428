/*
 * Parses numeric text into float, int or long values and formats numbers with a two-decimal
 * pattern. Every parser goes through parseDouble, which turns null or non-numeric text into 0, and
 * then casts the result. DecimalFormat instances are cached by pattern in a shared map that is
 * filled on first use.
 */
package com.renteto.parents.jerryschool.utils;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

public class NumberFormatter {
    /**
     * A plain HashMap shared by every DecimalFormatType.getFormat call.
     */
    private static final Map<String, DecimalFormat> formatCache = new HashMap<>();

    private static final DecimalFormat defaultFormat = new DecimalFormat("0.00");

    public static String format3(double num, DecimalFormatType formatType) {
        return formatType.getFormat().format(num);
    }

    /**
     * Amounts and scores arrive from the server as text; text that is not a number counts as 0.
     */
    public static float parse(String value) {
        // The cast to float keeps only about seven significant digits, so "123456789" comes back
        // as 123456792.
        return (float) parseDouble(value);
    }

    private static double parseDouble(String value) {
        if (value == null) {
            return 0;
        }
        try {
            // Surrounding whitespace is trimmed, so " 12.5 " parses as 12.5. Both "12,5" and ""
            // fall into the catch and give 0.
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static float parseMoney(String value) {
        return parse(value);
    }

    public static float toFloat(String value) {
        return parse(value);
    }

    public static int toInt(String value) {
        // The cast truncates toward zero, so "3.9" gives 3 and "-3.9" gives -3. Values beyond int
        // range clamp to Integer.MAX_VALUE or Integer.MIN_VALUE.
        return (int) parseDouble(value);
    }

    public static int parseInt(String value) {
        return toInt(value);
    }

    public static long toLong(String value) {
        // Same truncation and clamping as toInt, but to long range.
        return (long) parseDouble(value);
    }

    public static long parseLong(String value) {
        return toLong(value);
    }

    /**
     * A comment score as the stars a rating bar shows.
     */
    public static float getScore(String value) {
        return toFloat(value);
    }

    public static float toStarScore(String value) {
        return toFloat(value);
    }

    /**
     * With BIT_2, "3.14159" gives "3.14" and "2" gives "2.00".
     */
    public static String format(String value, BitType bitType) {
        return format(parseDouble(value), bitType);
    }

    public static String format(double value, BitType bitType) {
        return bitType.formatType.getFormat().format(value);
    }

    public static String formatDecimal(String value, BitType bitType) {
        return format(value, bitType);
    }

    /**
     * Digits after the decimal point.
     */
    public enum BitType {
        /**
         * Each BitType carries the DecimalFormatType used to print it.
         */
        BIT_2(DecimalFormatType.two_decimal_places);

        private final DecimalFormatType formatType;

        BitType(DecimalFormatType formatType) {
            this.formatType = formatType;
        }
    }

    /**
     * Precision and DecimalScale both expose BIT_2 under another name.
     */
    public static final class Precision {
        public static final BitType BIT_2 = BitType.BIT_2;
    }

    public static final class DecimalScale {
        public static final BitType BIT_2 = BitType.BIT_2;
    }

    public enum DecimalFormatType {
        two_decimal_places("0.00");

        private String pattern;

        DecimalFormatType(String pattern) {
            this.pattern = pattern;
        }

        public String getPattern() {
            return pattern;
        }

        DecimalFormat getFormat() {
            // The first call for a pattern creates its DecimalFormat, and every later call returns
            // that same instance.
            if (!formatCache.containsKey(getPattern())) {
                formatCache.put(getPattern(), new DecimalFormat(pattern));
            }
            return formatCache.get(getPattern());
        }
    }
}
