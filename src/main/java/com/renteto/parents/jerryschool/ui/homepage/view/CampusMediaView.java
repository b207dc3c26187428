/*
 * View contract for a campus media list with loading, empty and error callbacks. Each batch passed
 * to showMedia comes with a clear flag set by the caller.
 */
package com.renteto.parents.jerryschool.ui.homepage.view;

import com.renteto.parents.api.response.CampusDetailResponse;
import com.renteto.parents.jerryschool.ui.base.upgrade.CommentSuccessView;

import java.util.List;

public interface CampusMediaView extends CommentSuccessView{
    void showMedia(List<CampusDetailResponse.Result.Media> list,boolean clear);
    void showMediaLoading();
    void hideMediaLoading();
    void showMediaEmpty();
    void showMediaError();
}
