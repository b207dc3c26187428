/*
 * Built only through Builder: the private constructor reads each builder field once and stacks the
 * header, a ListView and the footer in a vertical LinearLayout. Builder setters only store values,
 * and create() makes a new dialog on each call. When expanded, the list takes the height left over
 * and the window fills the screen; otherwise both wrap their content.
 */
package com.renteto.parents.x.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

/**
 * A sheet of choices: an optional header, the adapter's rows and an optional footer, placed at the
 * given gravity of the screen. A tap on a row goes to the SheetItemListener.
 */
public class SheetDialog extends Dialog {

    private SheetDialog(final Builder builder) {
        super(builder.context);
        // Must come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout content = new LinearLayout(builder.context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(builder.style.getBackgroundColor());
        // 0 means no header; inflating with content as parent gives it matching params, while not
        // attaching lets addView keep the order.
        if (builder.headerLayout != 0) {
            content.addView(LayoutInflater.from(builder.context).inflate(builder.headerLayout, content, false));
        }
        ListView listView = new ListView(builder.context);
        listView.setAdapter(builder.adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (builder.listener != null) {
                    // The item is the adapter's item at that position, and the dialog is passed so
                    // the listener can dismiss it.
                    builder.listener.onItemClick(SheetDialog.this, parent.getItemAtPosition(position), view, position);
                }
            }
        });
        // Expanded: height 0 with weight 1, so the list fills the space between header and footer;
        // otherwise it wraps with no weight.
        content.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                builder.expanded ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT, builder.expanded ? 1 : 0));
        if (builder.footer != null) {
            content.addView(builder.footer);
        }
        setContentView(content);
        setCancelable(builder.cancelable);
        Window window = getWindow();
        // A transparent window background so only the content's colour shows.
        window.setBackgroundDrawable(new ColorDrawable(0));
        // Stays 0 unless setGravity was called.
        window.setGravity(builder.gravity);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                builder.expanded ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Takes effect together with FLAG_DIM_BEHIND, added above.
        window.setDimAmount(builder.style.getDimAmount());
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        /**
         * Used when setStyle is never called.
         */
        private DialogStyle style = new DefaultDialogStyle();
        private View footer;
        private int headerLayout;
        private boolean expanded;
        private int gravity;
        private BaseAdapter adapter;
        private SheetItemListener listener;
        /**
         * The sheet can be cancelled unless this is turned off.
         */
        private boolean cancelable = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setStyle(DialogStyle style) {
            this.style = style;
            return this;
        }

        public Builder setFooter(View footer) {
            this.footer = footer;
            return this;
        }

        public Builder setHeader(int layoutRes) {
            this.headerLayout = layoutRes;
            return this;
        }

        public Builder setExpanded(boolean expanded) {
            this.expanded = expanded;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setAdapter(BaseAdapter adapter) {
            this.adapter = adapter;
            return this;
        }

        public Builder setOnItemClickListener(SheetItemListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public SheetDialog create() {
            // Each call builds a new dialog from the builder's current values.
            return new SheetDialog(this);
        }
    }
}
