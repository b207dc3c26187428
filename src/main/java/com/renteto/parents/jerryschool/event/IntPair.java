/*
 * Holds two int values read through getFirst and getSecond; both default to zero.
 */
package com.renteto.parents.jerryschool.event;

public class IntPair {
    private int first;
    private int second;

    public int getFirst() {
        return first;
    }

    public int getSecond() {
        return second;
    }
}
