/*
 * Shows a fixed help page in a WebView, loaded when the view is set up. The presenter is an empty
 * subclass, because the base activity needs one.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.webkit.WebView;

import butterknife.Bind;

import com.renteto.parents.common.framework.BasePresenter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.ui.base.upgrade.BaseMvpPresenter;
import com.renteto.parents.x.ui.base.upgrade.BaseView;

public class QuestionActivity extends BaseMvpActivity implements BaseView {

    @Bind(R.id.questionsPage)
    WebView questionsPage;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    protected BaseMvpPresenter<BaseView> newPresenter() {
        return new BaseMvpPresenter<BaseView>() {
        };
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_question;
    }

    @Override
    protected void initView() {
        // The address is fixed, so this screen always opens the same page.
        questionsPage.loadUrl("http://m.parents-portal.example/Guides/commonProblem/name:alex");
    }

}
