/*
 * Outcome with only usefulness and message; the protected no-argument constructor leaves both
 * null.
 */
package com.renteto.parents.jerryschool.event;

public class FallbackOutcome extends BaseOutcome {
    protected FallbackOutcome() {
        super(null);
    }

    public FallbackOutcome(Usefulness usefulness, String message) {
        super(usefulness, message);
    }
}
