/*
 * Event that carries a single integer index, which is 0 unless set.
 */
package com.renteto.parents.jerryschool.event;

public class IndexEvent {
    public int index = 0;

    public IndexEvent(int index) {
        this.index = index;
    }
}
