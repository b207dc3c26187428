/*
 * Binds the refund-detail screen's views to ApplyRefundDetailActivity and routes taps on the
 * cancel, call-service and resubmit views to onViewClick. Going by their names, the fields fall
 * into order and refund details, three stages named Apply, Verify and Arrive, and the bottom
 * layouts. unbind nulls each field bound here, in the same order as bind.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renteto.parents.x.R;

/**
 * Binds 22 fields, and routes clicks from 3 views to onViewClick. Every id is looked up as
 * required, so each must exist in the layout.
 */
public class ApplyRefundDetailActivity$$ViewBinder<T extends ApplyRefundDetailActivity> implements ButterKnife.ViewBinder<T> {
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // If any lookup throws, the fields bound before it stay set and the later ones stay null.
        // A partly bound activity is therefore possible when the layout lacks a view, with
        // reSubmit the last field to be set.
        View view;
        // cancelApply is both a field and a click source. The single lookup's description names
        // both, so a missing-id error covers either use.
        view = finder.findRequiredView(source, R.id.cancelApply, "field 'cancelApply' and method 'onViewClick'");
        target.cancelApply = finder.castView(view, R.id.cancelApply, "field 'cancelApply'");
        // Each debounced listener forwards the clicked view, so onViewClick must branch on its id
        // to tell cancelApply, callService and reSubmit apart. A second quick tap is dropped until
        // the debounce re-enables, even when it lands on a different one of these three.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
        // The fields from specify through refundReasonLayout hold the request's details. castView
        // fails at bind time if a view in the layout is not of the field's declared type.
        view = finder.findRequiredView(source, R.id.specify, "field 'specify'");
        target.specify = finder.castView(view, R.id.specify, "field 'specify'");
        view = finder.findRequiredView(source, R.id.refundMethod, "field 'refundMethod'");
        target.refundMethod = finder.castView(view, R.id.refundMethod, "field 'refundMethod'");
        view = finder.findRequiredView(source, R.id.orderNumber, "field 'orderNumber'");
        target.orderNumber = finder.castView(view, R.id.orderNumber, "field 'orderNumber'");
        view = finder.findRequiredView(source, R.id.refundMoney, "field 'refundMoney'");
        target.refundMoney = finder.castView(view, R.id.refundMoney, "field 'refundMoney'");
        view = finder.findRequiredView(source, R.id.courseNameLayout, "field 'courseNameLayout'");
        target.courseNameLayout = finder.castView(view, R.id.courseNameLayout, "field 'courseNameLayout'");
        view = finder.findRequiredView(source, R.id.refundReasonLayout, "field 'refundReasonLayout'");
        target.refundReasonLayout = finder.castView(view, R.id.refundReasonLayout, "field 'refundReasonLayout'");
        // Apply binds a line view, an instruction and a date. Verify binds the same three and adds
        // an image after its date. Arrive has no line view, only an instruction, a date and an
        // image.
        view = finder.findRequiredView(source, R.id.ivApplyLine, "field 'ivApplyLine'");
        target.ivApplyLine = finder.castView(view, R.id.ivApplyLine, "field 'ivApplyLine'");
        view = finder.findRequiredView(source, R.id.tvApplyInstruction, "field 'tvApplyInstruction'");
        target.tvApplyInstruction = finder.castView(view, R.id.tvApplyInstruction, "field 'tvApplyInstruction'");
        view = finder.findRequiredView(source, R.id.tvApplyDate, "field 'tvApplyDate'");
        target.tvApplyDate = finder.castView(view, R.id.tvApplyDate, "field 'tvApplyDate'");
        view = finder.findRequiredView(source, R.id.ivVerifyLine, "field 'ivVerifyLine'");
        target.ivVerifyLine = finder.castView(view, R.id.ivVerifyLine, "field 'ivVerifyLine'");
        view = finder.findRequiredView(source, R.id.tvVerifyInstruction, "field 'tvVerifyInstruction'");
        target.tvVerifyInstruction = finder.castView(view, R.id.tvVerifyInstruction, "field 'tvVerifyInstruction'");
        view = finder.findRequiredView(source, R.id.tvVerifyDate, "field 'tvVerifyDate'");
        target.tvVerifyDate = finder.castView(view, R.id.tvVerifyDate, "field 'tvVerifyDate'");
        view = finder.findRequiredView(source, R.id.ivVerifyDate, "field 'ivVerifyDate'");
        target.ivVerifyDate = finder.castView(view, R.id.ivVerifyDate, "field 'ivVerifyDate'");
        view = finder.findRequiredView(source, R.id.tvArriveInstruction, "field 'tvArriveInstruction'");
        target.tvArriveInstruction = finder.castView(view, R.id.tvArriveInstruction, "field 'tvArriveInstruction'");
        view = finder.findRequiredView(source, R.id.tvArriveDate, "field 'tvArriveDate'");
        target.tvArriveDate = finder.castView(view, R.id.tvArriveDate, "field 'tvArriveDate'");
        view = finder.findRequiredView(source, R.id.ivArriveDate, "field 'ivArriveDate'");
        target.ivArriveDate = finder.castView(view, R.id.ivArriveDate, "field 'ivArriveDate'");
        // bottomLayout, bottomLinearLayout and lastLayout are plain fields with no listener, bound
        // between the click sources callService and reSubmit.
        view = finder.findRequiredView(source, R.id.bottomLayout, "field 'bottomLayout'");
        target.bottomLayout = finder.castView(view, R.id.bottomLayout, "field 'bottomLayout'");
        // Like cancelApply, callService is looked up once for both its field and its listener.
        view = finder.findRequiredView(source, R.id.callService, "field 'callService' and method 'onViewClick'");
        target.callService = finder.castView(view, R.id.callService, "field 'callService'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.bottomLinearLayout, "field 'bottomLinearLayout'");
        target.bottomLinearLayout = finder.castView(view, R.id.bottomLinearLayout, "field 'bottomLinearLayout'");
        view = finder.findRequiredView(source, R.id.lastLayout, "field 'lastLayout'");
        target.lastLayout = finder.castView(view, R.id.lastLayout, "field 'lastLayout'");
        // reSubmit is the final lookup, and its listener is the last of the three attached.
        view = finder.findRequiredView(source, R.id.reSubmit, "field 'reSubmit' and method 'onViewClick'");
        target.reSubmit = finder.castView(view, R.id.reSubmit, "field 'reSubmit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
    }

    /**
     * Only the field references are cleared. The three click listeners set in bind stay attached
     * to their views.
     */
    public void unbind(T target) {
        target.cancelApply = null;
        target.specify = null;
        target.refundMethod = null;
        target.orderNumber = null;
        target.refundMoney = null;
        target.courseNameLayout = null;
        target.refundReasonLayout = null;
        target.ivApplyLine = null;
        target.tvApplyInstruction = null;
        target.tvApplyDate = null;
        target.ivVerifyLine = null;
        target.tvVerifyInstruction = null;
        target.tvVerifyDate = null;
        target.ivVerifyDate = null;
        target.tvArriveInstruction = null;
        target.tvArriveDate = null;
        target.ivArriveDate = null;
        target.bottomLayout = null;
        target.callService = null;
        target.bottomLinearLayout = null;
        target.lastLayout = null;
        target.reSubmit = null;
    }
}
