/*
 * Holds the app-wide ImageDisplayer, which is a UniversalImageDisplayer unless code reassigns the
 * public field.
 */
package com.renteto.parents.jerryschool.utils;

public class ImageDisplayerHolder {
    public static ImageDisplayer displayer = new UniversalImageDisplayer();

    public static ImageDisplayer getDisplayer() {
        return displayer;
    }
}
