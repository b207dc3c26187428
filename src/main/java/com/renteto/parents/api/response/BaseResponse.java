package com.renteto.parents.api.response;

/**
 * Envelope of every REST reply: {"status":true|false,"code":"...","code_msg":"...","result":...}.
 * Each subclass declares its own result.
 */
public class BaseResponse {
    public boolean status;
    public String code;
    public String code_msg;
}
