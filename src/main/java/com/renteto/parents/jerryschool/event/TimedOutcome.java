/*
 * Outcome that carries a SuccessResult entry with a long timestamp; both constructors store the
 * timestamp, while the message form leaves entry null.
 */
package com.renteto.parents.jerryschool.event;

import com.renteto.parents.jerryschool.api.result.SuccessResult;

public class TimedOutcome extends BaseOutcome {
    private SuccessResult entry;
    private long timestamp;

    public TimedOutcome(Usefulness usefulness, SuccessResult entry, long timestamp) {
        super(usefulness);
        this.entry = entry;
        this.timestamp = timestamp;
    }

    public TimedOutcome(Usefulness usefulness, String message, long timestamp) {
        super(usefulness, message);
        this.timestamp = timestamp;
    }
}
