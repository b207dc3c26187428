/*
 * Outcome that carries either a CouponResult score or a message alone; the message constructor
 * leaves score null, so getScore then returns null.
 */
package com.renteto.parents.jerryschool.event;

import com.renteto.parents.jerryschool.api.result.CouponResult;

public class ScoreOutcome extends BaseOutcome {
    private CouponResult score;

    public ScoreOutcome(Usefulness usefulness, CouponResult score) {
        super(usefulness);
        this.score = score;
    }

    public ScoreOutcome(Usefulness usefulness, String message) {
        super(usefulness, message);
    }

    public CouponResult getScore() {
        return score;
    }
}
