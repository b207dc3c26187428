/*
 * Stand-in for com.bigkoo.pickerview.listener.OnDismissListener of Android-PickerView 2.x (Bigkoo,
 * jcenter only, not served here): told when a picker closes, after a selection or a cancel.
 */
package com.bigkoo.pickerview.listener;

public interface OnDismissListener {

    void onDismiss(Object o);
}
