/*
 * Holds one int count, read through getCount; its Java default is zero.
 */
package com.renteto.parents.jerryschool.event;

public class CountHolder {

    private int count;

    public int getCount() {
        return count;
    }

}
