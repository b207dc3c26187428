/*
 * Binds the help screen's six views into HelpActivity's fields and attaches a debounced click
 * listener to each of them, all forwarding to onClick(View). Every lookup uses findRequiredView,
 * so if the layout lacks any of the six ids, bind throws with the quoted description. unbind nulls
 * the six fields but leaves the listeners on the views.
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

public class HelpActivity$$ViewBinder<T extends HelpActivity> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    // The text inputs and the counter get click listeners too, because the activity's @OnClick
    // lists all six ids. onClick acts on only three of them.
    view = finder.findRequiredView(source, R.id.et_help, "field 'etHelp' and method 'onClick'");
    target.etHelp = finder.castView(view, R.id.et_help, "field 'etHelp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The counter is a TextView, yet it is still wired to the shared onClick.
    view = finder.findRequiredView(source, R.id.tv_text_number, "field 'tvTextNumber' and method 'onClick'");
    target.tvTextNumber = finder.castView(view, R.id.tv_text_number, "field 'tvTextNumber'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.et_phone_qq, "field 'etPhoneQq' and method 'onClick'");
    target.etPhoneQq = finder.castView(view, R.id.et_phone_qq, "field 'etPhoneQq'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The submit button's taps reach onClick, which runs the input checks.
    view = finder.findRequiredView(source, R.id.bt_submit_help, "field 'btSubmitHelp' and method 'onClick'");
    target.btSubmitHelp = finder.castView(view, R.id.bt_submit_help, "field 'btSubmitHelp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_question, "field 'tvQuestion' and method 'onClick'");
    target.tvQuestion = finder.castView(view, R.id.tv_question, "field 'tvQuestion'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Taps on the service number reach onClick, which starts a phone call intent.
    view = finder.findRequiredView(source, R.id.tv_service_number, "field 'tvServiceNumber' and method 'onClick'");
    target.tvServiceNumber = finder.castView(view, R.id.tv_service_number, "field 'tvServiceNumber'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Must mirror the fields set in bind: any new binding needs a matching null here.
   */
  @Override public void unbind(T target) {
    target.etHelp = null;
    target.tvTextNumber = null;
    target.etPhoneQq = null;
    target.btSubmitHelp = null;
    target.tvQuestion = null;
    target.tvServiceNumber = null;
  }
}
