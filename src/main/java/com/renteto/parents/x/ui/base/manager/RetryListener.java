/*
 * Callback run when the retry view inside a state layout is clicked.
 */
package com.renteto.parents.x.ui.base.manager;

public interface RetryListener {
    void onRetry();
}
