/*
 * Builds a timetable query filtered by parent, student and opening date, keeping those filters in
 * conditions and paging in page_infos. Both maps are created by the builder. The two merchant-id
 * finishers both write into conditions rather than the inherited field.
 */
package com.renteto.parents.api.params;

import com.renteto.parents.api.ApiInitializer;

import java.util.HashMap;
import java.util.Map;

/**
 * 维护开课日期的课表
 */
public class TimeTableOpenDateParams extends BaseParams {
    public Map<String, String> conditions;
    public Map<String, String> page_infos;

    public static class Builder implements BaseBuilder<TimeTableOpenDateParams> {
        private final TimeTableOpenDateParams params;

        public Builder() {
            params = new TimeTableOpenDateParams();
            params.conditions = new HashMap<>();
            params.page_infos = new HashMap<>();
        }

        public Builder parentId(String parentId) {
            params.conditions.put("parent_id", parentId);
            return this;
        }

        public Builder studentId(String studentId) {
            params.conditions.put("student_id", studentId);
            return this;
        }

        public Builder openDate(String openDate) {
            params.conditions.put("open_date", openDate);
            return this;
        }

        /**
         * Adds no merchant id and no paging of its own; page_infos stays empty unless pageInfo was
         * called.
         */
        public TimeTableOpenDateParams build() {
            return params;
        }

        public Builder pageInfo(int currPage, int pageSize) {
            params.page_infos.put("curr_page", "" + currPage);
            params.page_infos.put("page_size", "" + pageSize);
            return this;
        }

        /**
         * Writes the app id from ApiInitializer into conditions, replacing a value from
         * buildWithMerchantId if both are called on this builder.
         */
        public TimeTableOpenDateParams builderWithDefaultMerchantId() {
            params.conditions.put("merchant_id", ApiInitializer.getAppId());
            return params;
        }

        /**
         * Puts the id into conditions and leaves the inherited merchant_id field unset.
         */
        @Override
        public TimeTableOpenDateParams buildWithMerchantId(String merchantId) {
            params.conditions.put("merchant_id", merchantId);
            return params;
        }

    }
}
