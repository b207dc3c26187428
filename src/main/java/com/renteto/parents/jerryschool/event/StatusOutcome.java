/*
 * Outcome that carries either a DetailResult status, read through getResponse, or a message alone,
 * in which case getResponse returns null.
 */
package com.renteto.parents.jerryschool.event;

import com.renteto.parents.jerryschool.api.result.DetailResult;

public class StatusOutcome extends BaseOutcome {
    private DetailResult status;

    public StatusOutcome(Usefulness usefulness, DetailResult status) {
        super(usefulness);
        this.status = status;
    }

    public StatusOutcome(Usefulness usefulness, String message) {
        super(usefulness, message);
    }

    public DetailResult getResponse() {
        return status;
    }
}
