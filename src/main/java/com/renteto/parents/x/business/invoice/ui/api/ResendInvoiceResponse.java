/*
 * Models the resend response, whose Result declares no fields of its own.
 */
package com.renteto.parents.x.business.invoice.ui.api;

import com.renteto.parents.api.response.BaseResponse;

/**
 * 重新发送开票通知响应
 */

public class ResendInvoiceResponse extends BaseResponse {

    public Result result;

    public static class Result {
    }
}
