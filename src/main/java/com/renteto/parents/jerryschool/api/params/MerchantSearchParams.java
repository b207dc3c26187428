/*
 * Assembles the nested parameter map for a merchant search. Under "conditions" it holds an
 * optional "goods" map of category ids and a "merchant" map of filters; under "page_infos" it
 * holds the paging values. Empty string arguments are skipped, while the city id and the
 * coordinates fall back to values saved in preferences. Because "lat" and "lng" are always put,
 * the merchant map, and with it "conditions", is always present in the result.
 */
package com.renteto.parents.jerryschool.api.params;

import android.text.TextUtils;

import cn.aft.tools.Predictor;

import com.renteto.parents.x.ParentApplication;
import com.renteto.parents.jerryschool.utils.AppConstants;
import com.renteto.parents.jerryschool.utils.PreferenceUtils;

import java.util.LinkedHashMap;

public class MerchantSearchParams {

    public static LinkedHashMap<Object,Object> buildMerchantParams(String name , String merchantId ,String kilometre , String pcdId,
                                                                                                   String categoryPath,
                                                                                                   String sort,
                                                                                                   double mylat, double mylng, int currPage,int pageSize,boolean isdistrict ){
        LinkedHashMap<Object,Object> query = new LinkedHashMap<>();
        LinkedHashMap<Object,Object> _conditions1 = new LinkedHashMap<>();
        LinkedHashMap<Object,Object> _conditions2 = new LinkedHashMap<>();
        if(!TextUtils.isEmpty(categoryPath)){
            // The path is split on '-'. String.split drops trailing empty parts, so "12-" yields
            // one part, while "12-34" gives one_category_id 12 and two_category_id 34.
            String[] pathArr = categoryPath.split("-");
            //判断分类是三层
            if(pathArr.length==1){
                if(!TextUtils.isEmpty(pathArr[0])) _conditions2.put("one_category_id",pathArr[0]);
            }else if(pathArr.length==2){
                if(!TextUtils.isEmpty(pathArr[0]))
                    _conditions2.put("one_category_id",pathArr[0]);
                if(!TextUtils.isEmpty(pathArr[1]))
                    _conditions2.put("two_category_id",pathArr[1]);
            }else if(pathArr.length==3){
                if(!TextUtils.isEmpty(pathArr[0]))
                    _conditions2.put("one_category_id",pathArr[0]);
                if(!TextUtils.isEmpty(pathArr[1]))
                    _conditions2.put("two_category_id",pathArr[1]);
                if(!TextUtils.isEmpty(pathArr[2]))
                    _conditions2.put("three_category_id",pathArr[2]);
            }
        }
        LinkedHashMap<Object,Object> _conditions3 = new LinkedHashMap<>();

        if(!TextUtils.isEmpty(name)) {
            // The name is wrapped in its own map keyed by the integer 0, so it is sent as {"name":
            // {0: name}} rather than as a plain string.
            LinkedHashMap<Object,Object> _conditions4 = new LinkedHashMap<>();
            _conditions4.put(0,name);
            _conditions3.put("name",_conditions4);
        }

        if(!TextUtils.isEmpty(merchantId))_conditions3.put("merchant_id",merchantId);
        if(!TextUtils.isEmpty(kilometre))_conditions3.put("kilometre",kilometre);


        // Unless isdistrict is true, pcd_id is always sent: the argument when it is non-empty,
        // otherwise the saved search city id, with "35" as the preference default. With isdistrict
        // true, no city filter is added at all.
        if (!isdistrict) {
            if(!TextUtils.isEmpty(pcdId))_conditions3.put("pcd_id",pcdId);
            else  _conditions3.put("pcd_id", PreferenceUtils.getPreferenceString(ParentApplication.getContext(), AppConstants.currentSearchCityIdKey,"35"));
        }



        if(!TextUtils.isEmpty(sort))_conditions3.put("sort",sort);


        // A non-zero latitude is sent as a double. Exactly 0 sends the saved "LAT" preference
        // string instead, defaulting to an empty string, so the type of the value differs between
        // the two cases; longitude below follows the same rule.
        if(mylat!=0&&!TextUtils.isEmpty(mylat+""))_conditions3.put("lat", mylat);
        else _conditions3.put("lat", PreferenceUtils.getPreferenceString(ParentApplication.getContext(), "LAT",""));

        if(mylng!=0&&!TextUtils.isEmpty(mylng+""))_conditions3.put("lng", mylng);
        else _conditions3.put("lng", PreferenceUtils.getPreferenceString(ParentApplication.getContext(), "LNG",""));



        if(_conditions2 != null && _conditions2.size()  > 0) _conditions1.put("goods",_conditions2);
        if(_conditions3 != null && _conditions3.size()  > 0) _conditions1.put("merchant",_conditions3);

        // Paging values are passed through with no bounds check, and the map is attached under
        // "page_infos" only when it is non-empty.
        LinkedHashMap<Object,Object> _page_infos = new LinkedHashMap<>();
        if(Predictor.isNotNull(currPage))_page_infos.put("curr_page",currPage);
        if(Predictor.isNotNull(pageSize))_page_infos.put("page_size",pageSize);
        if(_conditions1 != null && _conditions1.size() > 0)query.put("conditions",_conditions1);
        if(_page_infos != null && _page_infos.size() > 0)query.put("page_infos",_page_infos);

        return query;
    }
}
