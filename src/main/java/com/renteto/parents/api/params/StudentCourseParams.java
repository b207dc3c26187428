package com.renteto.parents.api.params;

import com.renteto.parents.api.ApiInitializer;
import java.util.HashMap;
import java.util.Map;

/**
 * Gathers a parent, a student, a course status filter and paging for a student-course request; the
 * Builder fills one instance and finishes only through a merchant id, either passed in or taken
 * from ApiInitializer.getAppId().
 */
public class StudentCourseParams extends BaseParams {

    private String parent_id;
    private String student_id;
    private String course_status;
    private Map<String, String> page_infos;

    public static class Builder implements BaseBuilder<StudentCourseParams> {
        private final StudentCourseParams params;

        public Builder() {
            params = new StudentCourseParams();
            // The map exists from the start so pageInfo can put into it; without a pageInfo call
            // it goes out empty.
            params.page_infos = new HashMap<>();
        }

        public Builder parentId(String parentId) {
            params.parent_id = parentId;
            return this;
        }

        public Builder studentId(String studentId) {
            params.student_id = studentId;
            return this;
        }

        public Builder courseStatus(String courseStatus) {
            params.course_status = courseStatus;
            return this;
        }

        /**
         * The numbers become text values, e.g. pageInfo(2, 20) gives curr_page "2" and page_size
         * "20"; a second call overwrites both keys.
         */
        public Builder pageInfo(int currPage, int pageSize) {
            params.page_infos.put("curr_page", "" + currPage);
            params.page_infos.put("page_size", "" + pageSize);
            return this;
        }

        public StudentCourseParams builderWithDefaultMerchantId() {
            return buildWithMerchantId(ApiInitializer.getAppId());
        }

        @Override
        public StudentCourseParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
