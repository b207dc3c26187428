package com.renteto.parents.x.bus.event;

/**
 * A bus event carrying one text value; posted after a lesson comment is saved.
 */
public class StringValue {
    public String value;

    public StringValue() {
    }

    public StringValue(String value) {
        this.value = value;
    }
}
