package com.renteto.parents.jerryschool.ui.mine.widget.adapter;

import java.io.Serializable;

/**
 * One relation between the parent and a child: its label and its code (0 to 6).
 */
public class RelationItem implements Serializable {
    private String name;
    private int code;

    public RelationItem(String name, int code) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public int getCode() {
        return code;
    }

    public int getId() {
        return code;
    }

    public int getValue() {
        return code;
    }
}
