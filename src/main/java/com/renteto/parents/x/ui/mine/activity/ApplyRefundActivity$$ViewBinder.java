/*
 * Binds the refund form's views to ApplyRefundActivity: the reason chooser, the reason flow
 * layout, the comment box, the refund amount, the submit button and the refund-lesson view. The
 * chooser and the submit button both feed onViewClick, and unbind reverses bind by nulling every
 * field it set.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renteto.parents.x.widget.flowlayout.FlowLayout;
import com.renteto.parents.x.R;

/**
 * Binds 6 fields, and routes clicks from 2 views to onViewClick. Every id is looked up as
 * required, so each must exist in the layout.
 */
public class ApplyRefundActivity$$ViewBinder<T extends ApplyRefundActivity> implements ButterKnife.ViewBinder<T> {
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // One lookup serves both the field and the click listener, which is why its description
        // names both in any missing-view error.
        view = finder.findRequiredView(source, R.id.rlChooseReason, "field 'rlChooseReason' and method 'onViewClick'");
        target.rlChooseReason = finder.castView(view, R.id.rlChooseReason, "field 'rlChooseReason'");
        // The debounced listener drops a tap that arrives before the previous debounced click's
        // posted re-enable has run, so a quick double tap on submit calls onViewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                // onViewClick receives the clicked view, so it must tell the chooser from the
                // submit button by id.
                target.onViewClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.reasonFlowLayout, "field 'reasonFlowLayout'");
        target.reasonFlowLayout = finder.castView(view, R.id.reasonFlowLayout, "field 'reasonFlowLayout'");
        view = finder.findRequiredView(source, R.id.commentContentBox, "field 'commentContentBox'");
        target.commentContentBox = finder.castView(view, R.id.commentContentBox, "field 'commentContentBox'");
        view = finder.findRequiredView(source, R.id.tvRefundAmount, "field 'tvRefundAmount'");
        target.tvRefundAmount = finder.castView(view, R.id.tvRefundAmount, "field 'tvRefundAmount'");
        view = finder.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClick'");
        target.tvSubmit = finder.castView(view, R.id.tvSubmit, "field 'tvSubmit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.refundLesson, "field 'refundLesson'");
        target.refundLesson = finder.castView(view, R.id.refundLesson, "field 'refundLesson'");
    }

    /**
     * Listeners set in bind are not removed here; only the references the activity holds are
     * cleared.
     */
    public void unbind(T target) {
        target.rlChooseReason = null;
        target.reasonFlowLayout = null;
        target.commentContentBox = null;
        target.tvRefundAmount = null;
        target.tvSubmit = null;
        target.refundLesson = null;
    }
}
