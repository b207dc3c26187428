/*
 * Adds no fields and carries only what BaseResponse declares.
 */
package com.renteto.parents.api.response;

public class StudentDetailResponse extends BaseResponse {
}
