/*
 * Models the last invoice's contents: student, email, type, title and the merchant and parent ids,
 * all as strings.
 */
package com.renteto.parents.x.business.invoice.ui.api;

import com.renteto.parents.api.response.BaseResponse;

/**
 * 上一次开票内容
 */

public class LastInvoicedInformationResponse extends BaseResponse {

    public Result result;

    public static class Result {

        public String student_id;
        public String student_name;
        public String email;
        public String type;
        public String invoice_title;
        public String merchant_id;
        public String parent_id;

    }
}
