/*
 * Builds a timetable query with parent, student and date filters in conditions. The caller cannot
 * choose paging, since build sets it to fixed values.
 */
package com.renteto.parents.api.params;

import com.renteto.parents.api.ApiInitializer;

import java.util.HashMap;
import java.util.Map;

public class TimeTableParams extends BaseParams {
    public Map<String, String> conditions;
    public Map<String, String> page_infos;

    public static class Builder implements BaseBuilder<TimeTableParams> {
        private final TimeTableParams params;

        public Builder() {
            params = new TimeTableParams();
            params.conditions = new HashMap<>();
            params.page_infos = new HashMap<>();
        }

        /**
         * Sets curr_page "1" and page_size "65535" on every call, and there is no pageInfo method
         * to change them; the other two finishing methods leave page_infos empty.
         */
        public TimeTableParams build() {
            params.page_infos.put("curr_page", "" + 1);
            params.page_infos.put("page_size", "65535");
            return params;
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

        public TimeTableParams builderWithDefaultMerchantId() {
            params.conditions.put("merchant_id", ApiInitializer.getAppId());
            return params;
        }

        /**
         * Writes the id both into conditions and into the inherited merchant_id field, and adds no
         * paging.
         */
        @Override
        public TimeTableParams buildWithMerchantId(String merchantId) {
            params.conditions.put("merchant_id", merchantId);
            params.merchant_id = merchantId;
            return params;
        }

    }
}
