/*
 * Builds a popup choice sheet from a layout: the builder's title text, size and color go on the
 * title, and one inflated row is added per item. A tap on a row or on cancel first dismisses the
 * popup, then reports to the listener if one is set. A row reports both the item and its index;
 * cancel reports only its view. show places the sheet on the bottom edge of the parent's window at
 * full width.
 */
package com.renteto.parents.x.widget.selectdialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.selectdialog.bean.SelectDialogItem;

import java.util.List;

/**
 * A choice sheet at the bottom of the screen: a title, one row per item and a cancel button. A
 * chosen item closes it and goes to the listener.
 */
public class SelectDialog extends PopupWindow {
    /**
     * Read when a click happens, so it can be set or replaced after build; while null, taps only
     * dismiss.
     */
    private SelectDialogCallbacks.OnItemClickListener listener;

    private SelectDialog(Builder<?> builder) {
        super(builder.context);
        View content = LayoutInflater.from(builder.context).inflate(R.layout.widget_select_dialog, null);
        TextView titleView = (TextView) content.findViewById(R.id.selectDialogTitle);
        titleView.setText(builder.title);
        // Title and item sizes are taken as sp.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.titleSize);
        titleView.setTextColor(builder.titleColor);
        LinearLayout itemsView = (LinearLayout) content.findViewById(R.id.selectDialogItems);
        // Requires setItems to have been called with a list, as the list is read here with no null
        // check; the rows appear in list order.
        for (int i = 0; i < builder.items.size(); i++) {
            // Copied into finals so each row's listener keeps its own index and item.
            final int position = i;
            final SelectDialogItem item = builder.items.get(i);
            TextView itemView = (TextView) LayoutInflater.from(builder.context)
                    .inflate(R.layout.widget_select_dialog_item, itemsView, false);
            itemView.setText(item.getName());
            itemView.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.itemSize);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismisses before calling the listener; one tap then fires onItemSelected and
                    // onPositionSelected, in that order.
                    dismiss();
                    if (listener != null) {
                        listener.onItemSelected(v, item);
                        listener.onPositionSelected(v, position);
                    }
                }
            });
            itemsView.addView(itemView);
        }
        content.findViewById(R.id.selectDialogCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    // Cancel reports the cancel view through onViewClicked.
                    listener.onViewClicked(v);
                }
            }
        });
        setContentView(content);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable, so the popup takes key events; outside touches dismiss it, and the background
        // drawable set below is fully transparent.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
    }

    public void setOnItemClickListener(SelectDialogCallbacks.OnItemClickListener listener) {
        this.listener = listener;
    }

    public void show(View parent) {
        // BOTTOM with zero offsets puts the sheet on the bottom edge of the window that holds
        // parent.
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    /**
     * The type T lets setItems take a list of any SelectDialogItem subclass. Unset fields keep the
     * defaults: 14 sp title, 16 sp items and the preset title color.
     */
    public static class Builder<T extends SelectDialogItem> {
        private final Context context;
        private List<T> items;
        private String title;
        private int titleColor = 0xFF999999;
        private int titleSize = 14;
        private int itemSize = 16;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder<T> setItems(List<T> items) {
            this.items = items;
            return this;
        }

        public Builder<T> setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder<T> setTitleColor(int color) {
            this.titleColor = color;
            return this;
        }

        public Builder<T> setTitleSize(int sizeSp) {
            this.titleSize = sizeSp;
            return this;
        }

        public Builder<T> setItemSize(int sizeSp) {
            this.itemSize = sizeSp;
            return this;
        }

        public SelectDialog build() {
            return new SelectDialog(this);
        }
    }
}
