/*
 * Holds a Usefulness flag and an optional message that every outcome subclass inherits;
 * getUsefulness and getStatus both return the same usefulness field.
 */
package com.renteto.parents.jerryschool.event;

public class BaseOutcome {
    protected Usefulness usefulness;
    protected String message;

    /**
     * The message stays null in this form, so getMessage returns null.
     */
    public BaseOutcome(Usefulness usefulness) {
        this.usefulness = usefulness;
    }

    public BaseOutcome(Usefulness usefulness, String message) {
        this.usefulness = usefulness;
        this.message = message;
    }

    public Usefulness getUsefulness() {
        return usefulness;
    }

    public Usefulness getStatus() {
        return usefulness;
    }

    public String getMessage() {
        return message;
    }
}
