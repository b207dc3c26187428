/*
 * Formats and parses dates through SimpleDateFormat, using either a named pattern from
 * DateFormatType or a raw pattern string. Every call creates a new SimpleDateFormat, so no
 * formatter instance is shared between calls or threads. format, formatDate, parse and parseDate
 * with a type are alternate names that delegate to format2 or to the SimpleDateFormat overload of
 * parseDate.
 */
package com.renteto.parents.jerryschool.utils;

import cn.aft.tools.Assert;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {

    public static String format2(Date date, DateFormatType formatType) {
        SimpleDateFormat format = formatType.createFormat();
        return format.format(date);
    }

    public static Date parseDate(String date, DateFormatType formatType) {
        return parseDate(date, formatType.createFormat());
    }

    /**
     * A failed parse, including null input, is printed and returns the current time instead of
     * throwing. For example, parsing "abc" with yyyy_MM_dd yields now.
     */
    public static Date parseDate(String date, SimpleDateFormat simpleDateFormat) {
        try {
            return simpleDateFormat.parse(date);
        } catch (Exception e) {
            e.printStackTrace();
            return new Date();
        }
    }

    public static String format(Date date, DateFormatType formatType) {
        return format2(date, formatType);
    }

    public static String formatDate(Date date, DateFormatType formatType) {
        return format2(date, formatType);
    }

    public static Date parse(String date, DateFormatType formatType) {
        return parseDate(date, formatType);
    }

    public static Date parse2(String date, String pattern) {
        // The SimpleDateFormat is built before parseDate's try block, so an invalid pattern throws
        // IllegalArgumentException to the caller.
        return parseDate(date, new SimpleDateFormat(pattern));
    }

    public static String format3(Date date, String pattern) {
        // An invalid pattern throws IllegalArgumentException here, and nothing catches it.
        return new SimpleDateFormat(pattern).format(date);
    }

    public static int currentYear() {
        // Uses the device's default time zone and locale.
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * The format types under the names the x screens use.
     */
    public static final class DateFormatPattern {
        public static final DateFormatType yyyy_MM_dd__HH___mm___ss = DateFormatType.yyyy_MM_dd__HH___mm___ss;
        public static final DateFormatType yyyy_MM_dd__HH___mm = DateFormatType.yyyy_MM_dd__HH___mm;
        public static final DateFormatType yyyy_MM_dd = DateFormatType.yyyy_MM_dd;
    }

    public static final class Pattern {
        public static final DateFormatType yyyyMMddHHmmss = DateFormatType.yyyyMMddHHmmss;
    }

    public enum DateFormatType {
        yyyy_MM_dd__HH___mm___ss("yyyy-MM-dd HH:mm:ss"),
        yyyy_MM_dd__HH___mm("yyyy-MM-dd HH:mm"),
        yyyy_MM_dd("yyyy-MM-dd"),
        /**
         * Gives a two-digit month, so March formats as "03".
         */
        MM("MM"),
        yyyyMMddHHmmss("yyyyMMddHHmmss");

        private String pattern;

        DateFormatType(String pattern) {
            Assert.notNull(pattern);
            this.pattern = pattern;
        }

        public SimpleDateFormat createFormat() {
            return new SimpleDateFormat(pattern);
        }
    }
}
