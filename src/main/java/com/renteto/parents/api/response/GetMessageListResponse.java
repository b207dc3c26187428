/*
 * Reply with the parent's notices: an int total and a list of PushCourse entries, whose fields all
 * arrive as strings.
 */
package com.renteto.parents.api.response;

import java.util.List;

public class GetMessageListResponse extends BaseResponse {
    public Result result;

    public static class Result {
        public int total;
        public List<PushCourse> data;

        /**
         * A notice: push_type 1 timetable, 2 attendance, 3 comment, 4 refund, 6 homework.
         */
        public static class PushCourse {
            public String id;
            public String push_title;
            public String push_content;
            /**
             * Held as text, so the type numbers listed above are compared as strings such as "1".
             */
            public String push_type;
            public String push_type_status;
            public String is_read;
            public String created;
            public String studnet_photo;
            public String student_id;
            public String goods_id;
            public String goods_name;
            public String service_number;
        }
    }
}
