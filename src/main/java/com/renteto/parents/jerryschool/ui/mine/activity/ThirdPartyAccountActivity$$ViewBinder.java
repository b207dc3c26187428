/*
 * Wires ThirdPartyAccountActivity's four views from the inflated layout into its fields and routes
 * clicks on the two action views to its onClick(View). bind must run after the layout exists,
 * since each findRequiredView call fails with the quoted description when an id is absent. unbind
 * only nulls the fields again and leaves the click listeners on the views.
 */
package com.renteto.parents.jerryschool.ui.mine.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renteto.parents.jerryschool.R;

public class ThirdPartyAccountActivity$$ViewBinder<T extends ThirdPartyAccountActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.weChatBindStatus, "field 'weChatBindStatus'");
    target.weChatBindStatus = finder.castView(view, R.id.weChatBindStatus, "field 'weChatBindStatus'");
    // The description names both the field and the method because this one lookup serves the
    // weChatAction field and the click listener attached just below.
    view = finder.findRequiredView(source, R.id.weChatAction, "field 'weChatAction' and method 'onClick'");
    target.weChatAction = finder.castView(view, R.id.weChatAction, "field 'weChatAction'");
    // DebouncingOnClickListener collapses rapid repeat taps, so a quick double tap does not send
    // two bind or unbind requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.qqBindStatus, "field 'qqBindStatus'");
    target.qqBindStatus = finder.castView(view, R.id.qqBindStatus, "field 'qqBindStatus'");
    view = finder.findRequiredView(source, R.id.qqAction, "field 'qqAction' and method 'onClick'");
    target.qqAction = finder.castView(view, R.id.qqAction, "field 'qqAction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override public void unbind(T target) {
    target.weChatBindStatus = null;
    target.weChatAction = null;
    target.qqBindStatus = null;
    target.qqAction = null;
  }
}
