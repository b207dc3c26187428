/*
 * Outcome that carries a CountResult schedule and an untyped data value; both public constructors
 * keep data, and only the first sets schedule.
 */
package com.renteto.parents.jerryschool.event;

import com.renteto.parents.jerryschool.api.result.CountResult;

public class ScheduleOutcome extends BaseOutcome {
    private CountResult schedule;
    private Object data;

    public CountResult getSchedule() {
        return schedule;
    }

    public Object getData() {
        return data;
    }

    /**
     * Leaves every field null.
     */
    protected ScheduleOutcome() {
        super(null);
    }

    public ScheduleOutcome(Usefulness usefulness, CountResult schedule, Object data) {
        super(usefulness);
        this.schedule = schedule;
        this.data = data;
    }

    /**
     * On the message path schedule stays null.
     */
    public ScheduleOutcome(Usefulness usefulness, String message, Object data) {
        super(usefulness, message);
        this.data = data;
    }
}
