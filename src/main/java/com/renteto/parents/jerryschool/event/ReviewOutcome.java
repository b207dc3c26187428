/*
 * Outcome that carries either a SingleValueResult review or a message alone; the message
 * constructor leaves review null, so getReview then returns null.
 */
package com.renteto.parents.jerryschool.event;

import com.renteto.parents.jerryschool.api.result.SingleValueResult;

public class ReviewOutcome extends BaseOutcome {
    private SingleValueResult review;

    public ReviewOutcome(Usefulness usefulness, SingleValueResult review) {
        super(usefulness);
        this.review = review;
    }

    public ReviewOutcome(Usefulness usefulness, String message) {
        super(usefulness, message);
    }

    public SingleValueResult getReview() {
        return review;
    }
}
