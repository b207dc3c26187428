/*
 * Mutable holder for latitude, longitude and city.
 */
package com.renteto.parents.jerryschool.widget.entity;

public class LocationEntity {

    private double latitude;//维度坐标信息

    private double longitude;//经度坐标信息

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /**
     * Read only by toString.
     */
    private String city;//城市信息

    public void setCity(String city) {
        this.city=city;
    }

    @Override
    public String toString() {
        // An unset city prints as city='null', and unset coordinates print as 0.0.
        return "LocationEntity{" +
                "lat=" + latitude +
                ", lon=" + longitude +
                ", city='" + city + '\'' +
                '}';
    }

}
