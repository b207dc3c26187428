/*
 * Reply with a page of a course's campus media. It gives int totals, separate image and video
 * counts, and items of the Media type from CampusDetailResponse.
 */
package com.renteto.parents.api.response;

import java.util.List;

/**
 * 课程的校区图片，视频接口
 */
public class GoodsImgVideoResponse extends BaseResponse {

    public Result result;

    public static class Result {

        public int total;
        public int total_page;
        public int img_count;
        public int video_count;
        public List<CampusDetailResponse.Result.Media> data;
    }
}
