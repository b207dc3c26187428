/*
 * Callback that receives the index of the selected item.
 */
package com.renteto.parents.x.ui.callback;

public interface IndexListener {
    void onSelected(int index);
}
