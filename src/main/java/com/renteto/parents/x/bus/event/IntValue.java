package com.renteto.parents.x.bus.event;

/**
 * A bus event carrying one number; the search screen hides its history when it reaches 0.
 */
public class IntValue {
    public int value;

    public IntValue() {
    }

    public IntValue(int value) {
        this.value = value;
    }
}
