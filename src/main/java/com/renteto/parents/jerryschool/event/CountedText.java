/*
 * Pairs a text with an int count; building it from text alone leaves count at zero.
 */
package com.renteto.parents.jerryschool.event;

public class CountedText {
    private int count;
    private String text;

    public CountedText(String text) {
        this.text = text;
    }

    public CountedText(int count, String text) {
        this.count = count;
        this.text = text;
    }

    public int getCount() {
        return count;
    }

    public String getText() {
        return text;
    }
}
