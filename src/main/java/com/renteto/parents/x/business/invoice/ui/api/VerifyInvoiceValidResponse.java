/*
 * Models the verify response, whose result carries only a message string.
 */
package com.renteto.parents.x.business.invoice.ui.api;

import com.renteto.parents.api.response.BaseResponse;

/**
 * 验证审核发票响应
 */

public class VerifyInvoiceValidResponse extends BaseResponse {

    public ResultBean result;

    public static class ResultBean {

        public String msg;
    }
}
