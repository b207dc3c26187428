/*
 * Paged merchant list view: showPage receives one page together with its page index and page size,
 * and getPageToken returns an object whose type the contract leaves open.
 */
package com.renteto.parents.jerryschool.ui.homepage.view;

import com.renteto.parents.jerryschool.api.result.MerchantListData;
import com.renteto.parents.jerryschool.ui.base.AccountSafetyView;

import java.util.ArrayList;

public interface PagedListView extends AccountSafetyView {
    void showPage(ArrayList<MerchantListData> list, int page, int pageSize);

    Object getPageToken();

}
