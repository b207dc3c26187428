/*
 * Carries a region row between Android components by implementing Parcelable: writeToParcel
 * flattens the four strings, and the Parcel constructor, reached through CREATOR, reads them back
 * in the same order. It has getters but no setters, so values come only from the four-argument
 * constructor or a parcel.
 */
package com.renteto.parents.api.dao;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One row of the local region table: a province (level 1, parent "0"), a city (level 2) or a
 * district (level 3), with the id of the region it belongs to.
 */
public class City implements Parcelable {
    String id;
    String parentId;
    String level;
    String name;

    public City() {
    }

    public City(String id, String parentId, String level, String name) {
        this.id = id;
        this.parentId = parentId;
        this.level = level;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getParentId() {
        return parentId;
    }

    public String getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order id, parentId, level, name must match the read order in City(Parcel),
        // since a parcel holds no field names.
        dest.writeString(id);
        dest.writeString(parentId);
        dest.writeString(level);
        dest.writeString(name);
    }

    protected City(Parcel in) {
        id = in.readString();
        parentId = in.readString();
        level = in.readString();
        name = in.readString();
    }

    /**
     * Android finds this static CREATOR field by name to rebuild City objects and arrays from a
     * parcel.
     */
    public static final Creator<City> CREATOR = new Creator<City>() {
        @Override
        public City createFromParcel(Parcel source) {
            return new City(source);
        }

        @Override
        public City[] newArray(int size) {
            return new City[size];
        }
    };
}
