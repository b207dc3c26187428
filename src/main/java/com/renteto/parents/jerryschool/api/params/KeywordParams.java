/*
 * Builds request parameters from a search pattern and a city id. Each key is added only when its
 * argument is non-empty, so two empty arguments give an empty map.
 */
package com.renteto.parents.jerryschool.api.params;

import android.text.TextUtils;

import java.util.LinkedHashMap;

public class KeywordParams {

   public static LinkedHashMap<Object, Object> buildKeywordParams(String mName, String pcdId) {
        LinkedHashMap<Object,Object> data = new LinkedHashMap<>();
        if (!TextUtils.isEmpty(mName)) {
            data.put("pattern", mName);
        }
        if (!TextUtils.isEmpty(pcdId)) {
            data.put("city_id", pcdId );
        }

        return data;
    }

}
