/*
 * Outcome that carries either an ExtraResult booking or only a message; the message constructor
 * leaves booking null.
 */
package com.renteto.parents.jerryschool.event;

import com.renteto.parents.jerryschool.api.result.ExtraResult;

public class BookingOutcome extends BaseOutcome {
    private ExtraResult booking;

    public BookingOutcome(Usefulness usefulness, ExtraResult booking) {
        super(usefulness);
        this.booking = booking;
    }

    public BookingOutcome(Usefulness usefulness, String message) {
        super(usefulness, message);
    }
}
