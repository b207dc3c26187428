/*
 * Activity for school search that creates a SearchSchoolPresenter and hides the toolbar once its
 * views are ready. The view and upgrade callbacks it implements do nothing, and its layout id is
 * 0.
 */
package com.renteto.parents.app.business.students.ui;

import com.renteto.parents.api.response.ChildSchoolsResponse;
import com.renteto.parents.common.framework.MvpPresenter;
import com.renteto.parents.x.ui.base.upgrade.BaseMvpStatusActivity;

import java.util.List;

public class SearchSchoolActivity extends BaseMvpStatusActivity implements SearchSchoolView {

    @Override
    protected MvpPresenter createPresenter() {
        // Delegates to newPresenter, a protected method that subclasses can override to supply
        // another presenter.
        return newPresenter();
    }

    @Override
    public void showSchools(List<ChildSchoolsResponse.Result.School> schools) {

    }

    @Override
    public void onSchoolUpdated() {

    }

    @Override
    protected void onViewReady() {
        // Runs once the base activity reports its views ready, and turns the toolbar off for this
        // screen.
        setToolbarVisible(false);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {

    }

    protected SearchSchoolPresenter newPresenter() {
        return new SearchSchoolPresenter();
    }

    @Override
    public void showUpdateDialog() {

    }

    @Override
    public void hideUpdateDialog() {

    }

    @Override
    public void showDownloadProgress() {

    }

    @Override
    public void installPackage() {

    }

}
