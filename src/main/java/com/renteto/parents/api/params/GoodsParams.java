/*
 * Builds a goods search request as two maps: conditions holds filter values under fixed key names,
 * and page_infos holds the page number and size as strings. Each builder call puts one or two
 * entries, so calling the same method again overwrites the earlier value for that key. The three
 * finishing methods differ in where a merchant id lands: buildWithDefaultMerchantId writes the app
 * id into conditions, buildWithMerchantId writes the inherited top-level merchant_id, and build
 * adds none.
 */
package com.renteto.parents.api.params;

import com.renteto.parents.api.ApiInitializer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsParams extends BaseParams {

    /**
     * Typed with Object values because class_time holds a list, while every other filter holds a
     * string.
     */
    public Map<String, Object> conditions;
    public Map<String, String> page_infos;

    public static class Builder implements BaseBuilder<GoodsParams> {
        private final GoodsParams params;

        /**
         * Both maps are created here, so setters never meet a null map; a filter that is never set
         * is simply absent from conditions.
         */
        public Builder() {
            params = new GoodsParams();
            params.conditions = new HashMap<>();
            params.page_infos = new HashMap<>();
        }

        /**
         * Goes into conditions, not into the inherited merchant_id field that buildWithMerchantId
         * sets.
         */
        public Builder merchantId(String merchantId) {
            params.conditions.put("merchant_id", merchantId);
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
         * Coordinates are passed through as strings and always stored together under lng and lat.
         */
        public Builder lngLat(String lng, String lat) {
            params.conditions.put("lng", lng);
            params.conditions.put("lat", lat);
            return this;
        }

        public Builder goodsName(String goodsName) {
            params.conditions.put("goods_name", goodsName);
            return this;
        }

        public Builder nearby(String nearby) {
            params.conditions.put("nearby", nearby);
            return this;
        }

        public Builder districtId(String districtId) {
            params.conditions.put("district_id", districtId);
            return this;
        }

        public Builder start_date(String startDate) {
            params.conditions.put("start_date", startDate);
            return this;
        }

        public Builder category(String category) {
            params.conditions.put("category", category);
            return this;
        }

        public Builder sort(String sort) {
            params.conditions.put("sort", sort);
            return this;
        }

        public Builder setAudition(String audition) {
            params.conditions.put("is_audition", audition);
            return this;
        }

        public Builder setTransfer(String isTransfer) {
            params.conditions.put("is_transfer", isTransfer);
            return this;
        }

        public Builder retreatRule(String retreatRule) {
            params.conditions.put("retreat_rule", retreatRule);
            return this;
        }

        public Builder setOpenClass(String openClass) {
            params.conditions.put("is_open_class", openClass);
            return this;
        }

        public Builder continuousSignUp(String continuousSignUp) {
            params.conditions.put("continuous_sign_up", continuousSignUp);
            return this;
        }

        public Builder packages(String packages) {
            params.conditions.put("packages", packages);
            return this;
        }
        public Builder classWeek(String classWeek) {
            params.conditions.put("class_week", classWeek);
            return this;
        }
        /**
         * Stores the list reference itself, the only condition that is not a string.
         */
        public Builder classTime(List<String> classTimes) {
            params.conditions.put("class_time",classTimes);
            return this;
        }
        public Builder priceRegion(String priceRegion) {
            params.conditions.put("price_region",priceRegion);
            return this;
        }
        public Builder teacherId(String teacherId) {
            params.conditions.put("teacher_id",teacherId);
            return this;
        }
        public Builder discountPlanId(String discountPlanId) {
            params.conditions.put("discount_plan_id",discountPlanId);
            return this;
        }
        public Builder privileges(String privileges) {
            params.conditions.put("privileges",privileges);
            return this;
        }
        /**
         * Numbers become strings by concatenation, so pageInfo(2, 20) stores curr_page "2" and
         * page_size "20"; without this call page_infos stays empty.
         */
        public Builder pageInfo(int currPage, int pageSize) {
            params.page_infos.put("curr_page", "" + currPage);
            params.page_infos.put("page_size", "" + pageSize);
            return this;
        }

        /**
         * Overwrites any value set earlier through merchantId with ApiInitializer.getAppId().
         */
        public GoodsParams buildWithDefaultMerchantId() {
            params.conditions.put("merchant_id", ApiInitializer.getAppId());
            return params;
        }

        public GoodsParams build() {
            return params;
        }

        /**
         * Leaves conditions untouched, so the merchant_id here and the one in conditions can
         * differ.
         */
        @Override
        public GoodsParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }

    }
}
