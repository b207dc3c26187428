/*
 * Paged view that receives a list of goods and, in a separate call, the total number of goods as
 * an int.
 */
package com.renteto.parents.jerryschool.ui.homepage.view;

import com.renteto.parents.api.response.GoodsResponse;
import com.renteto.parents.jerryschool.ui.base.upgrade.PagedBaseView;

import java.util.List;

public interface GoodsGridView extends PagedBaseView{
    void showGoods(List<GoodsResponse.Result.Goods> list);
    void showGoodsCount(int total);
}
