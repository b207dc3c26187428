package com.renteto.parents.jerryschool.utils;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

public class NumberFormatter {
    /**
     * Keyed by pattern, so each pattern builds one DecimalFormat that every caller reuses.
     */
    private static final Map<String, DecimalFormat> formatCache = new HashMap<>();

    private static final DecimalFormat defaultFormat = new DecimalFormat("0.00");

    /**
     * With two_decimal_places, 3.14159 gives "3.14" and 2 gives "2.00".
     */
    public static String format3(double num, DecimalFormatType formatType) {
        return formatType.getFormat().format(num);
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
            if (!formatCache.containsKey(getPattern())) {
                formatCache.put(getPattern(), new DecimalFormat(pattern));
            }
            return formatCache.get(getPattern());
        }
    }
}
