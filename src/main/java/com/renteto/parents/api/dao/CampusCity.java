package com.renteto.parents.api.dao;

/**
 * A city that has campuses, as the server lists them, cached in table CAMPUS_CITY.
 */
public class CampusCity {
    String id;
    String name;

    public CampusCity() {
    }

    public CampusCity(String id, String name) {
        this.id = id;
        this.name = name;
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
}
