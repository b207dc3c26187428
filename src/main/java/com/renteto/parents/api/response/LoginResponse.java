/*
 * Reply to login, holding the token data and the logged-in Parent under result.
 */
package com.renteto.parents.api.response;

import com.renteto.parents.api.dao.Parent;
import com.renteto.parents.api.dao.Token;

public class LoginResponse extends BaseResponse {
    public Result result;

    public static class Result {
        public Token token_infos;
        public Parent parent;
    }

}
