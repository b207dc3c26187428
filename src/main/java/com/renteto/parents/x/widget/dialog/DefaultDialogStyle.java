/*
 * An opaque white background, dimming the screen behind to half.
 */
package com.renteto.parents.x.widget.dialog;

public class DefaultDialogStyle implements DialogStyle {

    @Override
    public int getBackgroundColor() {
        return 0xFFFFFFFF;
    }

    @Override
    public float getDimAmount() {
        return 0.5f;
    }
}
