/*
 * Outcome with only usefulness and message; the protected no-argument constructor leaves both
 * null.
 */
package com.renteto.parents.jerryschool.event;

public class ResetOutcome extends BaseOutcome {
    protected ResetOutcome() {
        super(null);
    }

    public ResetOutcome(Usefulness usefulness, String message) {
        super(usefulness, message);
    }
}
