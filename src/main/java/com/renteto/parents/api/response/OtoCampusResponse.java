/*
 * Reply with a type and the campuses offering a one-to-one course; Campus is Serializable so it
 * can travel in an Intent or Bundle.
 */
package com.renteto.parents.api.response;

import java.util.List;

public class OtoCampusResponse extends BaseResponse {
    public ResultBean result;

    public static class ResultBean {
        public String type;
        public List<Campus> data;

        public static class Campus implements java.io.Serializable {
            public String campus_id;
            public String name;
            public String address;
        }
    }
}
