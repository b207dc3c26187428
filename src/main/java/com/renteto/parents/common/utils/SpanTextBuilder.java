/*
 * Strips delimiter characters from a text and colours what stood between them: build copies every
 * other character into a StringBuilder and records where each mark begins and ends in that
 * stripped text. It then colours the whole text with textColor and each recorded range with
 * markColor. The setters only store settings and return the builder, so they may come in any order
 * before build.
 */
package com.renteto.parents.common.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a text whose marked parts, written between two delimiter characters, take the mark
 * colour; the rest takes the text colour. The delimiters themselves are dropped: "已报{3}" with
 * "{}" shows "已报3" with "3" marked.
 */
public class SpanTextBuilder {
    private final CharSequence source;
    private char open = '{';
    private char close = '}';
    /**
     * Both colours stay 0 unless set, and 0 as a colour int is fully transparent.
     */
    private int markColor;
    private int textColor;

    private SpanTextBuilder(CharSequence source) {
        this.source = source;
    }

    public static SpanTextBuilder from(CharSequence source) {
        return new SpanTextBuilder(source);
    }

    public SpanTextBuilder delimiters(String delimiters) {
        open = delimiters.charAt(0);
        close = delimiters.charAt(1);
        return this;
    }

    public SpanTextBuilder markColor(int color) {
        markColor = color;
        return this;
    }

    public SpanTextBuilder textColor(int color) {
        textColor = color;
        return this;
    }

    public CharSequence build() {
        StringBuilder text = new StringBuilder();
        List<int[]> marks = new ArrayList<>();
        int markStart = -1;
        for (int i = 0; i < source.length(); i++) {
            char c = source.charAt(i);
            // A second open inside an open mark, or a close with no mark open, falls through to
            // the else branch and is kept as text. A mark still open at the end is dropped.
            // Example: "a{b{c}" gives "ab{c" with "b{c" marked.
            if (c == open && markStart < 0) {
                markStart = text.length();
            } else if (c == close && markStart >= 0) {
                marks.add(new int[]{markStart, text.length()});
                markStart = -1;
            } else {
                text.append(c);
            }
        }
        SpannableString result = new SpannableString(text);
        result.setSpan(new ForegroundColorSpan(textColor), 0, text.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        for (int[] mark : marks) {
            result.setSpan(new ForegroundColorSpan(markColor), mark[0], mark[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return result;
    }
}
