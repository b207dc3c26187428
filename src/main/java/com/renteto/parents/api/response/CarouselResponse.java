/*
 * Reply carrying a page of carousel entries, each an id and a path, plus paging totals kept as
 * strings.
 */
package com.renteto.parents.api.response;

import java.util.List;

public class CarouselResponse extends BaseResponse {
    public Result result;

    public static class Result {
        public List<Carousel> data;
        public String total_page;
        public String total;

        public static class Carousel {
            public String id;
            public String path;
        }
    }
}
