/*
 * Holds campus search filters: name, category, city, district, a longitude and latitude pair, a
 * nearby flag, a sort value and paging. The Builder makes the object and its empty paging map in
 * the constructor; chained setters fill any subset of fields, and build or buildWithMerchantId
 * returns that object. Unset filters stay null.
 */
package com.renteto.parents.api.params;

import java.util.HashMap;
import java.util.Map;

public class SearchCampusParams extends BaseParams {

    private String campus_name;
    private String category;
    private String city_id;
    private String district_id;
    private String lng;
    private String lat;
    private String nearby;
    private String sort;
    /**
     * Made when the Builder is constructed, so it is empty rather than null if paging is never
     * set.
     */
    private Map<String, String> page_infos;

    public static class Builder implements BaseBuilder<SearchCampusParams> {
        private final SearchCampusParams params;

        public Builder() {
            params = new SearchCampusParams();
            params.page_infos = new HashMap<>();
        }

        public Builder campusName(String campusName) {
            params.campus_name = campusName;
            return this;
        }

        public Builder category(String category) {
            params.category = category;
            return this;
        }

        public Builder cityId(String cityId) {
            params.city_id = cityId;
            return this;
        }

        /**
         * Despite its name this sets both paging keys; currPage(1, 20) stores curr_page "1" and
         * page_size "20", and a repeat call overwrites them.
         */
        public Builder currPage(int currPage, int pageSize) {
            params.page_infos.put("curr_page", "" + currPage);
            params.page_infos.put("page_size", "" + pageSize);
            return this;
        }

        public Builder districtId(String districtId) {
            params.district_id = districtId;
            return this;
        }

        /**
         * Longitude comes first, then latitude, both kept as strings without range checks.
         */
        public Builder location(String lng, String lat) {
            params.lng = lng;
            params.lat = lat;
            return this;
        }

        /**
         * Nearby and sort are free strings, so the Builder itself enforces no allowed values.
         */
        public Builder nearby(String nearby) {
            params.nearby = nearby;
            return this;
        }

        public Builder sort(String sort) {
            params.sort = sort;
            return this;
        }

        public SearchCampusParams build() {
            return params;
        }

        @Override
        public SearchCampusParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
