package com.renteto.parents.x.widget.dialog;

/**
 * The look of a SheetDialog: its background colour and how much it dims the screen behind it.
 */
public interface DialogStyle {

    int getBackgroundColor();

    float getDimAmount();
}
