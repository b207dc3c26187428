/*
 * Holds one page of enrolled courses: total_page as an int, total as a string, and for each course
 * its progress, campus, teacher, student and order ids plus the next scheduled lesson. Every count
 * here except total_page arrives as a string.
 */
package com.renteto.parents.api.response;

import java.util.List;

public class StudentCourseResponse extends BaseResponse {

    public Result result;

    public static class Result {
        public int total_page;
        public String total;
        public List<CourseDetail> data;

        public static class CourseDetail {

            /**
             * finish_lesson and lesson_total are both strings, so computing progress means parsing
             * both.
             */
            public String finish_lesson;
            public String lesson_total;
            public String campus_name;
            public String address;
            public String teacher_name;
            public String avatar;
            public String student_name;
            public String student_id;
            public String parent_id;
            public String order_id;
            public String sub_order_id;
            public String goods_id;
            public String merchant_id;
            public String platform_id;
            /**
             * A nested object giving the next lesson's open_date, class_time range and week, in
             * the formats shown in its sample.
             */
            public NextCourse next_lesson;
            public String is_enforce;
            public String is_allow_comment;
            public String course_name;

            public static class NextCourse {
                /**
                 * open_date : 2017-04-15
                 * class_time : 17:00-20:00
                 * week : 周六
                 */

                public String open_date;
                public String class_time;
                public String week;
            }
        }
    }
}
