/*
 * Builds its six boxes in code rather than from a layout. setBits writes a dot into the first
 * bits.size() boxes and blanks the rest. getBitCount reads that number back by counting non-empty
 * boxes, so the box texts are the panel's only record of how many digits are shown.
 */
package com.renteto.parents.jerryschool.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * Six boxes showing how many digits of a six-digit password have been entered (a dot per digit,
 * never the digit). A touch on the panel is reported to the delegate, which reopens the keypad.
 */
public class SixPasswordPanel extends LinearLayout {
    private static final int SIZE = 6;
    private final TextView[] boxes = new TextView[SIZE];
    private PanelTouchListener panelTouchListener;

    public SixPasswordPanel(Context context) {
        this(context, null);
    }

    public SixPasswordPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < SIZE; i++) {
            boxes[i] = new TextView(context);
            boxes[i].setGravity(Gravity.CENTER);
            boxes[i].setTextSize(20);
            // Width 0 with weight 1 gives the six boxes equal shares of the row's width.
            addView(boxes[i], new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }

    public void setBits(List<String> bits) {
        for (int i = 0; i < SIZE; i++) {
            // Only the list's length is used: two entries dot the first two boxes and blank four,
            // null or empty blanks all six, and more than six dots all six.
            boxes[i].setText(bits != null && i < bits.size() ? "●" : "");
        }
    }

    public int getBitCount() {
        int count = 0;
        for (TextView box : boxes) {
            // Any box with text counts; as setBits writes only a dot or nothing, the result is the
            // number of entries it was given, capped at six.
            if (box.length() > 0) {
                count++;
            }
        }
        return count;
    }

    public void setPanelTouchedDelegate(PanelTouchListener listener) {
        panelTouchListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && panelTouchListener != null) {
            panelTouchListener.onPanelTouched();
        }
        // Every event is consumed, ACTION_DOWN included, so the panel receives the rest of the
        // gesture and sees the ACTION_UP that calls the delegate.
        return true;
    }

    public interface PanelTouchListener {
        void onPanelTouched();
    }
}
