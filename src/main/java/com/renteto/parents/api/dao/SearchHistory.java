/*
 * Holds one saved search as plain fields, each with a getter and setter that store and return the
 * value as given. The string fields stay null until set, while type, loginFlag and createdTime
 * start at 0.
 */
package com.renteto.parents.api.dao;

/**
 * One search the user made, kept in table SEARCH_HISTORY.
 */
public class SearchHistory {
    String id;
    String condition;
    String owner;
    int type;
    int loginFlag;
    long createdTime;

    public SearchHistory() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getLoginFlag() {
        return loginFlag;
    }

    public void setLoginFlag(int loginFlag) {
        this.loginFlag = loginFlag;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }
}
