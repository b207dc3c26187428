/*
 * Reply whose result is the Parent record itself, with no wrapper object around it.
 */
package com.renteto.parents.api.response;

import com.renteto.parents.api.dao.Parent;

public class ParentDetailResponse extends BaseResponse {

    public Parent result;

}
