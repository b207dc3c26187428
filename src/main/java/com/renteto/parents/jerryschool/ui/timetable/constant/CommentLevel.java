/*
 * Fixed set of comment rating levels, each pairing a display label with a string code; both are
 * set only by the constructor and read through the two getters.
 */
package com.renteto.parents.jerryschool.ui.timetable.constant;

public enum CommentLevel {
    kink("好评", "1"),
    average("中评", "2"),
    violent("差评", "3"),
    all("全部", "");
    private String label;
    private String value;

    CommentLevel(String label, String value) {
        this.label = label;
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }
}
