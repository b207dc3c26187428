/*
 * Callback with no arguments, signalling that one action happened.
 */
package com.renteto.parents.x.ui.callback;

public interface ActionListener {
    void onAction();
}
