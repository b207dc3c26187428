/*
 * Outcome that carries either a ScoreResult detail or a message; whichever constructor is not used
 * leaves its field null, so getDetail returns null after the message form.
 */
package com.renteto.parents.jerryschool.event;

import com.renteto.parents.jerryschool.api.result.ScoreResult;

public class DetailOutcome extends BaseOutcome {
    private ScoreResult detail;

    public DetailOutcome(Usefulness usefulness, ScoreResult detail) {
        super(usefulness);
        this.detail = detail;
    }

    public DetailOutcome(Usefulness usefulness, String message) {
        super(usefulness, message);
    }

    public ScoreResult getDetail() {
        return detail;
    }
}
