/*
 * Reply whose result wraps a list of CampusCity entries under the key data.
 */
package com.renteto.parents.api.response;

import com.renteto.parents.api.dao.CampusCity;

import java.util.List;

public class CampusCityResponse extends BaseResponse {

    public Result result;

    public static class Result {

        public List<CampusCity> data;

    }
}
