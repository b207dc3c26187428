/*
 * Callbacks for a parent's audition list, built on UpgradeView: pages arrive with a load-more
 * flag, and a single entry can be updated.
 */
package com.renteto.parents.x.ui.mine.view;

import com.renteto.parents.api.response.ParentAuditionsResponse;
import com.renteto.parents.x.ui.base.upgrade.UpgradeView;

import java.util.List;

//家长试听课列表
public interface ParentAuditionsView extends UpgradeView {

    void showAuditions(List<ParentAuditionsResponse.Result.Audition> auditions, boolean isLoadMore);

    /**
     * Delivers one changed audition, for refreshing its entry without reloading the page.
     */
    void updateAudition(ParentAuditionsResponse.Result.Audition audition);
}
