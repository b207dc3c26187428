package com.renteto.parents.api.response;

import java.util.List;

/**
 * Returns two lists: districts (Region), each with a count and a campus id, and nearby entries
 * (Distance), each pairing an id and name with a campus.
 */
public class SearchRegionResponse extends BaseResponse {

    public Result result;

    public static class Result {
        /**
         * district_id : 885
         * district_name : 丰台区
         * count : 2
         * campus_id :
         */

        public List<Region> region;

        public List<Distance> nearby;

        public static class Region {
            public String district_id;
            public String district_name;
            /**
             * The count is kept as a string, such as "2" in the sample, so parse it before
             * comparing.
             */
            public String count;
            public String campus_id;
        }

        public static class Distance {
            public String id;
            public String name;
            public String campus_id;
            public String campus_name;
        }
    }
}
