/*
 * Reply whose only own field is a string result.
 */
package com.renteto.parents.api.response;

public class EditParentResponse extends BaseResponse {
    public String result;
}
