/*
 * Reply whose only own field is the boolean result sent back.
 */
package com.renteto.parents.api.response;

public class AddShopCarStateResponse extends BaseResponse {
    public boolean result;

}
