package com.renteto.parents.api.response;

/**
 * Envelope of every REST reply: {"status":true|false,"code":"...","code_msg":"...",
 * "code_user_msg":"...","result":...}; code_user_msg is the text meant for the user. Each subclass
 * declares its own result.
 */
public class BaseResponse {
    public boolean status;
    public String code;
    public String code_msg;
    public String code_user_msg;
}
