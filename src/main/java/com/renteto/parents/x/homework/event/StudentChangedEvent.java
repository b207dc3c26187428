package com.renteto.parents.x.homework.event;

/**
 * Another child was picked on the homework screen.
 */
public class StudentChangedEvent {
    public final String studentId;

    public StudentChangedEvent(String studentId) {
        this.studentId = studentId;
    }
}
