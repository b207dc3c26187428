/*
 * Wires the views of the password-setting screen into the package-visible fields of a
 * SettingPwdActivity. bind looks up each view by its layout id and, through the quoted field name,
 * fails with a message naming that field if the view is absent. It then casts the view to the
 * field's declared type. unbind clears the same six fields.
 */
package com.renteto.parents.x.ui.enter.activity;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.SecondsView;
import com.renteto.parents.x.widget.XEditText;

public class SettingPwdActivity$$ViewBinder<T extends SettingPwdActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.verifyCode, "field 'verifyCode'");
    target.verifyCode = finder.castView(view, R.id.verifyCode, "field 'verifyCode'");
    view = finder.findRequiredView(source, R.id.password, "field 'password'");
    target.password = finder.castView(view, R.id.password, "field 'password'");
    view = finder.findRequiredView(source, R.id.portraitDivider, "field 'portraitDivider'");
    // portraitDivider is declared as a plain View, so the found view is stored without a cast.
    target.portraitDivider = view;
    view = finder.findRequiredView(source, R.id.verifyCodeSender, "field 'verifyCodeSender'");
    target.verifyCodeSender = finder.castView(view, R.id.verifyCodeSender, "field 'verifyCodeSender'");
    view = finder.findRequiredView(source, R.id.commit, "field 'commit'");
    target.commit = finder.castView(view, R.id.commit, "field 'commit'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every bound field leaves the activity holding no view references once it is unbound.
    target.phone = null;
    target.verifyCode = null;
    target.password = null;
    target.portraitDivider = null;
    target.verifyCodeSender = null;
    target.commit = null;
  }
}
