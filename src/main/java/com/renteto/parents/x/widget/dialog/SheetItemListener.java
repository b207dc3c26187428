/*
 * Receives a sheet row tap with the dialog, the row's item and its position.
 */
package com.renteto.parents.x.widget.dialog;

import android.view.View;

public interface SheetItemListener {

    void onItemClick(SheetDialog dialog, Object item, View view, int position);
}
