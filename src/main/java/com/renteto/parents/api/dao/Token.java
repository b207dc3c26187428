package com.renteto.parents.api.dao;

/**
 * The login token (LoginResponse.result.token_infos), kept as the one row of table TOKEN.
 */
public class Token {
    Long id;
    String token;
    String expire_time;

    public Token() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getExpireTime() {
        return expire_time;
    }

    public void setExpireTime(String expireTime) {
        this.expire_time = expireTime;
    }
}
