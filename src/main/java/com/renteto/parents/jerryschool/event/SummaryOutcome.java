/*
 * Outcome that carries either a NamedContentResult summary or a message alone; the message
 * constructor leaves summary null, so getSummary then returns null.
 */
package com.renteto.parents.jerryschool.event;

import com.renteto.parents.jerryschool.api.result.NamedContentResult;

public class SummaryOutcome extends BaseOutcome {
    private NamedContentResult summary;

    public SummaryOutcome(Usefulness usefulness, NamedContentResult summary) {
        super(usefulness);
        this.summary = summary;
    }

    public SummaryOutcome(Usefulness usefulness, String message) {
        super(usefulness, message);
    }

    public NamedContentResult getSummary() {
        return summary;
    }
}
