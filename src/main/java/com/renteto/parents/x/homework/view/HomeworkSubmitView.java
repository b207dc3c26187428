package com.renteto.parents.x.homework.view;

import com.renteto.parents.api.response.ChildWorkDetailsResponse;
import com.renteto.parents.x.ui.base.upgrade.BaseView;

/**
 * What HomeworkSubmitPresenter tells the answer screen: the loaded homework and the upload result.
 */
public interface HomeworkSubmitView extends BaseView {

    void showDetails(ChildWorkDetailsResponse.ResultBean.WorkDetail workDetail);

    void onSubmitSuccess();
}
