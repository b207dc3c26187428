package com.renteto.parents.api.dao;

/**
 * A course category: a node of the server's category tree (pid "0" at the top level) and a row
 * of table CATEGORY.
 */
public class Category {
    public String id;
    public String name;
    public String pid;

    public Category() {
    }

    public Category(String id, String name, String pid) {
        this.id = id;
        this.name = name;
        this.pid = pid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
