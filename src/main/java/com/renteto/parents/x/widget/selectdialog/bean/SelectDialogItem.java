package com.renteto.parents.x.widget.selectdialog.bean;

/**
 * One choice of a SelectDialog: an id for the code and a name for the user.
 */
public class SelectDialogItem {
    private final int id;
    private final String name;

    public SelectDialogItem(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
