package com.renteto.parents.api.response;

/**
 * No payload beyond what BaseResponse declares; code_msg tells the outcome.
 */
public class HomeWorkUploadResponse extends BaseResponse {
}
