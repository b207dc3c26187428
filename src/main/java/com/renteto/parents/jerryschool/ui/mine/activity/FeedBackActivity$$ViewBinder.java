/*
 * Binds the feedback screen's views into FeedBackActivity's package-private fields and sends
 * clicks to its onClick(View). bind looks up each id with findRequiredView, which throws using the
 * quoted description if the layout lacks that view, then casts it to the field's type. unbind
 * nulls the same fields again. The submit button, the questions link and the phone number share
 * one onClick, which tells them apart by view id.
 */
package com.renteto.parents.jerryschool.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.renteto.parents.jerryschool.R;

public class FeedBackActivity$$ViewBinder<T extends FeedBackActivity> implements ViewBinder<T> {
  /**
   * target is final so the anonymous listeners can capture it. Each listener is a
   * DebouncingOnClickListener, which drops rapid repeat taps before forwarding to doClick.
   */
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.feedbackContent, "field 'feedbackContent'");
    target.feedbackContent = finder.castView(view, R.id.feedbackContent, "field 'feedbackContent'");
    view = finder.findRequiredView(source, R.id.contentCounter, "field 'contentCounter'");
    target.contentCounter = finder.castView(view, R.id.contentCounter, "field 'contentCounter'");
    view = finder.findRequiredView(source, R.id.feedbackSource, "field 'feedbackSource'");
    target.feedbackSource = finder.castView(view, R.id.feedbackSource, "field 'feedbackSource'");
    // The description names both the field and the method, so a missing view's error points at
    // both bindings.
    view = finder.findRequiredView(source, R.id.feedback, "field 'feedback' and method 'onClick'");
    target.feedback = finder.castView(view, R.id.feedback, "field 'feedback'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // workTime is bound as a field only and gets no listener.
    view = finder.findRequiredView(source, R.id.workTime, "field 'workTime'");
    target.workTime = finder.castView(view, R.id.workTime, "field 'workTime'");
    view = finder.findRequiredView(source, R.id.questions, "field 'questions' and method 'onClick'");
    target.questions = finder.castView(view, R.id.questions, "field 'questions'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.phone, "field 'phone' and method 'onClick'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears exactly the seven fields that bind assigned. The click listeners set on the views are
   * not removed here.
   */
  @Override public void unbind(T target) {
    target.feedbackContent = null;
    target.contentCounter = null;
    target.feedbackSource = null;
    target.feedback = null;
    target.workTime = null;
    target.questions = null;
    target.phone = null;
  }
}
