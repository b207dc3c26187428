/*
 * Shows a web page. Once the views are bound, initViews loads ApiConfig.articleUrl into the
 * WebView. The presenter is an anonymous UpgradePresenter that adds nothing of its own.
 */
package com.renteto.parents.jerryschool.ui.mine.activity;

import android.webkit.WebView;

import butterknife.Bind;

import com.renteto.parents.common.framework.BasePresenter2;
import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.api.ApiConfig;
import com.renteto.parents.x.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.jerryschool.ui.base.upgrade.CommentSuccessView;
import com.renteto.parents.jerryschool.ui.base.upgrade.UpgradePresenter;

public class QuestionActivity extends BaseMvpActivity implements CommentSuccessView {
    @Bind(R.id.questionsPage)
    WebView questionsPage;

    @Override
    protected BasePresenter2 createPresenter() {
        return createQuestionPresenter();
    }

    protected UpgradePresenter<CommentSuccessView> createQuestionPresenter() {
        return new UpgradePresenter<CommentSuccessView>() {
        };
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_question;
    }

    @Override
    protected void initViews() {
        // No WebView settings are changed here, so the page loads with the WebView defaults.
        questionsPage.loadUrl(ApiConfig.articleUrl);
    }
}
