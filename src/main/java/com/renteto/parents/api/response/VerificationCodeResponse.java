/*
 * Holds the result of a verification-code request: one code string in Result, separate from the
 * status object shown in the sample.
 */
package com.renteto.parents.api.response;

public class VerificationCodeResponse extends BaseResponse {


    /**
     * status : {"code":"10000","message":"接口请求成功"}
     * result : {"code":"视频卖萌.m4v"}
     */

    public Result result;

    public static class Result {
        /**
         * code : 视频卖萌.m4v
         */

        public String code;
    }
}
