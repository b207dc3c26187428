/*
 * Finds the web view with id questionsPage in the given source, stores it on the activity's field
 * of that name, and nulls the field on unbind. A missing view makes the bind fail.
 */
package com.renteto.parents.jerryschool.ui.mine.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.renteto.parents.jerryschool.R;

public class QuestionActivity$$ViewBinder<T extends QuestionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.questionsPage, "field 'questionsPage'");
    target.questionsPage = finder.castView(view, R.id.questionsPage, "field 'questionsPage'");
  }

  @Override
  public void unbind(T target) {
    target.questionsPage = null;
  }
}
