/*
 * Shows the chosen text in an inflated layout, and opens a ListPopupWindow of the stored items
 * when tapped anywhere on the view. Picking an entry closes the popup, puts that entry's text in
 * the view and calls the listener with its position and text. setItemsText changes only the shown
 * text and does not notify the listener.
 */
package com.renteto.parents.x.widget;

import android.content.Context;
import android.support.v7.widget.ListPopupWindow;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renteto.parents.x.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A drop-down selector: shows the chosen text; a tap opens the list of items and a choice is shown
 * and passed to the OnSpinnerItemListener.
 */
public class XCDropDownListView extends LinearLayout {
    private final TextView textView;
    /**
     * Holds copies of the entries passed to setItemsData. Later changes to the caller's list are
     * not seen here.
     */
    private final List<String> items = new ArrayList<>();
    /**
     * May be null, in which case a choice only updates the shown text.
     */
    private OnSpinnerItemListener listener;

    public XCDropDownListView(Context context) {
        this(context, null);
    }

    public XCDropDownListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.widget_dropdown_list, this, true);
        textView = (TextView) findViewById(R.id.dropDownText);
        // The click listener is on the whole layout, so a tap anywhere on it opens the list.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showList();
            }
        });
    }

    public void setItemsData(List<String> data) {
        items.clear();
        // A null list throws NullPointerException from addAll after the old items have already
        // been cleared.
        items.addAll(data);
    }

    /**
     * Only changes what is shown. Neither the items nor the listener are affected.
     */
    public void setItemsText(String text) {
        textView.setText(text);
    }

    public void setSpinnerItemListener(OnSpinnerItemListener listener) {
        this.listener = listener;
    }

    private void showList() {
        // A new popup is built on each tap, so it always lists the items as they are at that
        // moment.
        final ListPopupWindow popup = new ListPopupWindow(getContext());
        // The adapter reads the items list directly. Each entry is shown in the
        // widget_dropdown_item layout.
        popup.setAdapter(new ArrayAdapter<>(getContext(), R.layout.widget_dropdown_item, items));
        // The view itself is the anchor, so the list opens against it.
        popup.setAnchorView(this);
        // Modal, so the popup takes touch and key input until it is dismissed.
        popup.setModal(true);
        popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popup.dismiss();
                // position indexes items directly, because the adapter shows the entries in list
                // order.
                textView.setText(items.get(position));
                if (listener != null) {
                    listener.onItemSelected(position, items.get(position));
                }
            }
        });
        popup.show();
    }

    public interface OnSpinnerItemListener {
        /**
         * onItemSelected forwards to onSpinnerItemSelected by default, which does nothing. An
         * implementation can override either one.
         */
        default void onItemSelected(int position, String item) {
            onSpinnerItemSelected(position, item);
        }

        default void onSpinnerItemSelected(int position, String item) {
        }
    }
}
