package com.renteto.parents.x.ui.mine.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

/**
 * Binds 1 field. Every id is looked up as required, so each must exist in the layout.
 */
public class QuestionActivity$$ViewBinder<T extends QuestionActivity> implements ButterKnife.ViewBinder<T> {
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.questionsPage, "field 'questionsPage'");
        target.questionsPage = finder.castView(view, R.id.questionsPage, "field 'questionsPage'");
    }

    public void unbind(T target) {
        target.questionsPage = null;
    }
}
