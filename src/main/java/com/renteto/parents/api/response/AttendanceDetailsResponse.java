package com.renteto.parents.api.response;

import java.util.List;

public class AttendanceDetailsResponse extends BaseResponse {
    public Result result;

    public static class Result {
        public List<Attendance> data;

        /**
         * One lesson of the course and whether the child was there.
         */
        public static class Attendance {
            public String lesson_date;
            public String lesson_time;
            public String teacher_name;
            public String status;
            public String status_name;
        }
    }
}
