package com.renteto.parents.jerryschool.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UnicodeUnescaper {
    /**
     * Replaces each backslash-u escape with exactly four hex digits by its character; all other
     * text, including malformed escapes, is copied unchanged.
     */
    public static String unescape(String input) {
        Pattern p = Pattern.compile("\\\\u([0-9a-fA-F]{4})");
        Matcher m = p.matcher(input);
        StringBuffer out = new StringBuffer();
        int head = 0;
        while (m.find(head)) {
            int found = m.start();
            if (found > head) {
                out.append(input.substring(head, found));
            }
            int unicode = Integer.valueOf(m.group(1), 0x10);
            // The char itself is appended as is, so consecutive surrogate escapes combine into one
            // character. Escape 4e2d gives 中.
            out.append((char) unicode);
            head = m.end();
        }
        int end = input.length();
        if (end > head) {
            out.append(input.substring(head, end));
        }
        return out.toString();
    }
}
