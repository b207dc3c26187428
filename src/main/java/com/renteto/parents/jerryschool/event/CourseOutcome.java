/*
 * Outcome that carries a SingleValueResult2 course plus an untyped extra value; both constructors
 * store extra, but only the first sets course.
 */
package com.renteto.parents.jerryschool.event;

import com.renteto.parents.jerryschool.api.result.SingleValueResult2;

public class CourseOutcome extends BaseOutcome {
    private SingleValueResult2 course;
    private Object extra;

    public CourseOutcome(Usefulness usefulness, SingleValueResult2 course, Object extra) {
        super(usefulness);
        this.course = course;
        this.extra = extra;
    }

    /**
     * On the message path course stays null, so getCourse returns null here.
     */
    public CourseOutcome(Usefulness usefulness, String message, Object extra) {
        super(usefulness, message);
        this.extra = extra;
    }

    public SingleValueResult2 getCourse() {
        return course;
    }
}
