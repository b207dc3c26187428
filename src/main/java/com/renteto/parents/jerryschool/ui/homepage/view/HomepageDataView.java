/*
 * View contract for a home screen fed from several sources: the nearest campus, a list of featured
 * goods, a refresh indicator toggle, and a showHomeContent call that carries no data.
 */
package com.renteto.parents.jerryschool.ui.homepage.view;

import com.renteto.parents.api.response.FeaturedGoodsResponse;
import com.renteto.parents.api.response.NearestCampusResponse;
import com.renteto.parents.jerryschool.ui.base.upgrade.CommentSuccessView;

import java.util.List;

public interface HomepageDataView extends CommentSuccessView {
    void showNearestCampus(NearestCampusResponse.Result campus);

    void setRefreshing(boolean refresh);

    void showFeaturedGoods(List<FeaturedGoodsResponse.Result.FeaturedGood> list);

    void showHomeContent();
}
