/*
 * Models the invoice records list response; data holds one InvoiceRecord per invoice, with amount,
 * dates, id, email flag, status and type all kept as strings.
 */
package com.renteto.parents.x.business.invoice.ui.api;

import com.renteto.parents.api.response.BaseResponse;

import java.util.List;

/**
 * 开票记录列表
 */
public class InvoiceRecordsResponse extends BaseResponse {

    public Result result;

    public static class Result {

        public List<InvoiceRecord> data;

        public static class InvoiceRecord {

            public String amount;
            public String invoice_date;
            public String invoice_id;
            public String is_send_email;//是否已发送邮件

            /**
             * 状态
             */
            public String status;

            public String type;

            public String created;
        }
    }
}
