/*
 * Reply whose result is a single status string from the server.
 */
package com.renteto.parents.api.response;

public class CheckPayStatusResponse extends BaseResponse {
    public String result;
}
