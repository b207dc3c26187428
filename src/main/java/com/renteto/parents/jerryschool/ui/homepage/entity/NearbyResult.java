/*
 * Immutable result of a place lookup: a name plus latitude and longitude as doubles, all set once
 * in the constructor.
 */
package com.renteto.parents.jerryschool.ui.homepage.entity;

/**
 * A place found for a keyword: its name and coordinates (bd09ll).
 */
public class NearbyResult {
    private final String name;
    /**
     * Coordinates are doubles here, unlike the string coordinates in the API result classes, so no
     * parsing is needed before use.
     */
    private final double latitude;
    private final double longitude;

    public NearbyResult(String name, double latitude, double longitude) {
        this.name = name;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getName() {
        return name;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
