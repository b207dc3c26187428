/*
 * Inflates a content text and a toggle from a layout, then clips the content to three lines or
 * lets it run full length, with the shared expanded flag choosing which. setText resets to
 * collapsed and lets the new text lay out at full length. A posted task then counts its lines,
 * shows the toggle only past three lines and applies the state. Each toggle tap flips the flag and
 * updateState sets the max lines and the toggle label to match.
 */
package com.renteto.parents.jerryschool.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renteto.parents.jerryschool.R;

/**
 * A text shown in a few lines with a toggle to expand it to full length and collapse it again; the
 * toggle shows only when the text is longer than that.
 */
public class ExpandableTextView extends LinearLayout {
    private static final int COLLAPSED_LINES = 3;

    private final TextView contentView;
    private final TextView toggleView;
    private boolean expanded;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.widget_expandable_text, this, true);
        contentView = (TextView) findViewById(R.id.expandableContent);
        toggleView = (TextView) findViewById(R.id.expandableToggle);
        toggleView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                expanded = !expanded;
                updateState();
            }
        });
    }

    public void setText(CharSequence text) {
        expanded = false;
        // The limit is lifted before the text is set so the posted line count covers all lines of
        // the new text, not the three left from an earlier collapse.
        contentView.setMaxLines(Integer.MAX_VALUE);
        contentView.setText(text);
        // Posted because the line count is known only after the text has been laid out.
        contentView.post(new Runnable() {
            @Override
            public void run() {
                // For example, a five-line text shows the toggle and is cut to three lines; a
                // three-line text hides it, and the three-line limit then changes nothing.
                toggleView.setVisibility(contentView.getLineCount() > COLLAPSED_LINES ? VISIBLE : GONE);
                updateState();
            }
        });
    }

    public CharSequence getText() {
        return contentView.getText();
    }

    private void updateState() {
        contentView.setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
        toggleView.setText(expanded ? R.string.base_collapse : R.string.base_expand);
    }
}
