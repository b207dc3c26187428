/*
 * Reply naming the campus nearest the user, with its id, name, address and nearest value as
 * strings.
 */
package com.renteto.parents.api.response;

/**
 * 最近的校区查询
 */
public class NearestCampusResponse extends BaseResponse {

    public Result result;

    public static class Result {

        public String id;
        public String name;
        public String address;
        public String nearest;
    }
}
