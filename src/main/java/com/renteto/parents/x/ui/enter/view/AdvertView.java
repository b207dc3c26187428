/*
 * View contract for a screen that holds one splash advert entry, which can be stored and read
 * back.
 */
package com.renteto.parents.x.ui.enter.view;

import com.renteto.parents.api.response.AdvertResponse;
import com.renteto.parents.x.ui.base.upgrade.BaseView;

public interface AdvertView extends BaseView {
    void setAdvert(AdvertResponse.ResultBean.DataBean advertResponse);
    AdvertResponse.ResultBean.DataBean getAdvert();
}
