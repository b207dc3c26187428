package com.renteto.parents.api.response;

/**
 * The answer to withdrawing a quit-class application: the service number withdrawn.
 */
public class CancelRefundResponse extends BaseResponse {
    public String result;
}
