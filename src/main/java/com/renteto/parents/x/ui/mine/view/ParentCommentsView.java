/*
 * Callbacks for a parent's comment list, built on UpgradeView: pages arrive with a clearFirst
 * flag, and there are error and no-more states.
 */
package com.renteto.parents.x.ui.mine.view;

import com.renteto.parents.api.response.ParentCommentsResponse;
import com.renteto.parents.x.ui.base.upgrade.UpgradeView;

import java.util.List;

//家长点评列表
public interface ParentCommentsView extends UpgradeView {

    /**
     * Loads the first page again.
     */
    void reloadData();

    void showComments(List<ParentCommentsResponse.Result.ParentComment> comments, boolean clearFirst);

    void showError();

    void showNoMoreComments();

    /**
     * These defaults route the inherited UpgradeView callbacks to showEmpty, showError and
     * showNoMoreComments, so an implementer does not need to override them.
     */
    @Override
    default void showUpdateDialog() {
        showEmpty();
    }

    @Override
    default void showDownloadProgress() {
        showError();
    }

    @Override
    default void installPackage() {
        showNoMoreComments();
    }
}
