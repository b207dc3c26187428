/*
 * Reply with no fields of its own beyond those inherited from BaseResponse.
 */
package com.renteto.parents.api.response;

public class AddParentCommentResponse extends BaseResponse {
}
