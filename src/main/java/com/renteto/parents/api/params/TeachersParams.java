/*
 * Builds a teacher search request from a conditions map holding only strings and a page_infos map,
 * both created by the builder. build always writes ApiInitializer.getAppId() into conditions under
 * merchant_id. buildWithMerchantId instead sets the inherited merchant_id field and leaves
 * conditions as they are.
 */
package com.renteto.parents.api.params;

import com.renteto.parents.api.ApiInitializer;

import java.util.HashMap;
import java.util.Map;

public class TeachersParams extends BaseParams {
    public Map<String, String> conditions;
    public Map<String, String> page_infos;

    public static class Builder implements BaseBuilder<TeachersParams>{
        private final TeachersParams params;

        public Builder() {
            params = new TeachersParams();
            params.conditions = new HashMap<>();
            params.page_infos = new HashMap<>();
        }

        public Builder name(String name) {
            params.conditions.put("name", name);
            return this;
        }

        public Builder districtId(String districtId) {
            params.conditions.put("district_id", districtId);
            return this;
        }

        public Builder categoryId(String categoryId) {
            params.conditions.put("category_id", categoryId);
            return this;
        }

        public Builder sex(String sex) {
            params.conditions.put("sex", sex);
            return this;
        }

        public Builder seniority(String seniority) {
            params.conditions.put("seniority", seniority);
            return this;
        }

        public Builder campusId(String campusId) {
            params.conditions.put("campus_id", campusId);
            return this;
        }

        public Builder cityId(String cityId) {
            params.conditions.put("city_id", cityId);
            return this;
        }

        /**
         * pageInfo(1, 10) stores curr_page "1" and page_size "10", and a second call replaces
         * both.
         */
        public Builder pageInfo(int currPage, int pageSize) {
            params.page_infos.put("curr_page", "" + currPage);
            params.page_infos.put("page_size", "" + pageSize);
            return this;
        }


        /**
         * Runs when the request is finished, so it replaces any merchant_id already in conditions;
         * calling build twice writes the same value again on the same object.
         */
        public TeachersParams build() {
            params.conditions.put("merchant_id", ApiInitializer.getAppId());
            return params;
        }

        @Override
        public TeachersParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }

    }
}
