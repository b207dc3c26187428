/*
 * Mutable static paging values shared process-wide; startPage begins at zero.
 */
package com.renteto.parents.jerryschool.ui.mine.source;

public class PageState {
    public static int startPage=0;
    public static int pageNumber;
}
