/*
 * A dialog on the given activity that confirms a quit-class refund. Callers fill it through the
 * chained setters, each of which returns the dialog, and then show it. The setters write straight
 * into the three text views found at construction. The confirm listener is optional.
 */
package com.renteto.parents.jerryschool.ui.mine.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.renteto.parents.jerryschool.R;

/**
 * Asks before a quit-class refund: the course, how many lessons are given back and the amount.
 * OK runs the confirm listener and closes; cancel only closes.
 */
public class RetreatLessonTipDialog extends Dialog {

    private final TextView courseName;
    private final TextView refundAmount;
    private final TextView count;
    /**
     * Null until setConfirmListener is called; OK still dismisses without it.
     */
    private View.OnClickListener confirmListener;

    public RetreatLessonTipDialog(Activity activity) {
        super(activity);
        // The content view must be set before the findViewById calls below, or they find nothing.
        setContentView(R.layout.dialog_retreat_lesson_tip);
        courseName = (TextView) findViewById(R.id.retreatCourseName);
        refundAmount = (TextView) findViewById(R.id.retreatRefundAmount);
        count = (TextView) findViewById(R.id.retreatCount);
        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, then hands the OK view to the listener.
                dismiss();
                if (confirmListener != null) {
                    confirmListener.onClick(v);
                }
            }
        });
    }

    public RetreatLessonTipDialog setCourseName(String name) {
        courseName.setText(name);
        return this;
    }

    public RetreatLessonTipDialog setRefundAmount(String amount) {
        // The amount is formatted through the mall_cost string, which OrderDetailsActivity also
        // uses for its amounts.
        refundAmount.setText(getContext().getString(R.string.mall_cost, amount));
        return this;
    }

    public RetreatLessonTipDialog setCount(int lessons) {
        // lessons is passed as an int format argument of text_retreat_lesson_count.
        count.setText(getContext().getString(R.string.text_retreat_lesson_count, lessons));
        return this;
    }

    public RetreatLessonTipDialog setConfirmListener(View.OnClickListener listener) {
        this.confirmListener = listener;
        return this;
    }
}
