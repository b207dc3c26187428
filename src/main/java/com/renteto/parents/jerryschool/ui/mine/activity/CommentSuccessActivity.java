/*
 * Shows a fixed layout for a finished comment and loads nothing itself. Its presenter is an
 * anonymous UpgradePresenter subclass typed to CommentSuccessView that adds no behaviour.
 */
package com.renteto.parents.jerryschool.ui.mine.activity;

import com.renteto.parents.common.framework.BasePresenter2;
import com.renteto.parents.jerryschool.R;
import com.renteto.parents.x.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.jerryschool.ui.base.upgrade.CommentSuccessView;
import com.renteto.parents.jerryschool.ui.base.upgrade.UpgradePresenter;

public class CommentSuccessActivity extends BaseMvpActivity implements CommentSuccessView {

    @Override
    protected BasePresenter2 createPresenter() {
        return providePresenter();
    }

    protected UpgradePresenter<CommentSuccessView> providePresenter() {
        // Empty anonymous subclass, so the presenter has only what UpgradePresenter itself
        // defines.
        return new UpgradePresenter<CommentSuccessView>() {
        };
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment_lesson_success;
    }

    /**
     * Empty on purpose: this screen adds no data to its layout.
     */
    @Override
    protected void initData() {

    }
}
