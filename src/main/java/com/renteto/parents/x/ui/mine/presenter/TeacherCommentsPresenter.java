package com.renteto.parents.x.ui.mine.presenter;

import com.renteto.parents.api.ParentApi2;
import com.renteto.parents.api.params.TeacherCommentsParams;
import com.renteto.parents.api.response.TeacherCommentsResponse;
import com.renteto.parents.jerryschool.UserSession;
import com.renteto.parents.x.api.c.ErrorHandlingCallback;
import com.renteto.parents.x.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.ui.mine.view.TeacherCommentsView;

/**
 * The comments teachers gave the parent's children, 10 a page. A page shorter than 10 ends the list.
 */
public class TeacherCommentsPresenter extends BasePresenter<TeacherCommentsView> {
    private final int pageSize = 10;
    private int nextPage = 1;
    private int lastPageCount = 0;

    /**
     * Shows the loading page, then the first page.
     */
    public void refresh() {
        getView().showLoading();
        loadPage(1);
    }

    /**
     * The first page again (pull to refresh, or the empty page's retry).
     */
    public void reload() {
        loadPage(1);
    }

    public void loadMore() {
        if (lastPageCount < pageSize) {
            getView().hideUpdateDialog();
            getView().installPackage();
        } else {
            loadPage(nextPage);
        }
    }

    private void loadPage(final int page) {
        addSubscription(ParentApi2.request(new TeacherCommentsParams.Builder()
                .parentId(UserSession.getParentId())
                .pageInfo(page, pageSize)
                .buildWithDefaultMerchantId())
                .subscribe(new ErrorHandlingCallback<TeacherCommentsResponse>() {
                    @Override
                    public void onSuccess(TeacherCommentsResponse response) {
                        getView().hideLoading();
                        lastPageCount = response.result.data == null ? 0 : response.result.data.size();
                        if (page == 1 && lastPageCount == 0) {
                            getView().showUpdateDialog();
                        } else {
                            getView().showComments(response.result.data, page == 1);
                            nextPage = page + 1;
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        getView().hideLoading();
                        super.onFailure(msg);
                        if (page == 1) {
                            getView().showDownloadProgress();
                        }
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        getView().hideUpdateDialog();
                    }
                }));
    }
}
