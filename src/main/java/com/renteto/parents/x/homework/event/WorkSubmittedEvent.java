package com.renteto.parents.x.homework.event;

/**
 * A homework of the given list type was answered.
 */
public class WorkSubmittedEvent {
    public final String workType;

    public WorkSubmittedEvent(String workType) {
        this.workType = workType;
    }
}
