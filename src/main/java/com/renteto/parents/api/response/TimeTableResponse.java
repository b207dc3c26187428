package com.renteto.parents.api.response;

import java.io.Serializable;
import java.util.List;

public class TimeTableResponse extends BaseResponse {

    public List<TimeTableCourse> result;

    /**
     * There is no serialVersionUID, so changing the fields changes the computed one and previously
     * serialized forms stop loading.
     */
    public static class TimeTableCourse implements Serializable {
        /**
         * student_id : 99880
         * name :
         * avatar : /img/default/123456789_avatar.jpg
         * goods_id : 99940
         * goods_name : 课程名
         * campus_name : 校区名称
         * address : 北京市海淀区清华大学内
         * open_date : 2017-04-01
         * start_time : 08:00
         * end_time : 09:00
         */
        public String  student_id ;
        public String  name;
        public String  avatar;
        public String  goods_id;
        public String  goods_name;
        public String  campus_name;
        public String  address;
        /**
         * The date and the start and end times are separate Strings. Join them before comparing
         * moments.
         */
        public String  open_date ;
        public String  start_time;
        public String  end_time;
    }

    /**
     * The x screens name TimeTableCourse as ResultBean.TimeTableCourse; the member class is
     * inherited, so both names are one class.
     */
    public static class ResultBean extends TimeTableResponse {
    }
}
