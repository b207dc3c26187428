/*
 * Callback through which a presenter delivers a list of OrgLocationData items for display,
 * inheriting AccountSafetyView's contract.
 */
package com.renteto.parents.jerryschool.ui.homepage.view;

import com.renteto.parents.jerryschool.api.result.OrgLocationData;
import com.renteto.parents.jerryschool.ui.base.AccountSafetyView;

import java.util.ArrayList;

public interface BannerView extends AccountSafetyView {
    void showBanners(ArrayList<OrgLocationData> list);

}
