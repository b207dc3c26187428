/*
 * Outcome with only usefulness and message; the protected no-argument constructor leaves both
 * null.
 */
package com.renteto.parents.jerryschool.event;

public class DefaultOutcome extends BaseOutcome {
    protected DefaultOutcome() {
        super(null);
    }

    public DefaultOutcome(Usefulness usefulness, String message) {
        super(usefulness, message);
    }
}
