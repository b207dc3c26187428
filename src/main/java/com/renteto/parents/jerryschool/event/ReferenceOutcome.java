/*
 * Outcome that carries either a RecordListResult reference or a message alone; the field is
 * public, and the message constructor leaves it null.
 */
package com.renteto.parents.jerryschool.event;

import com.renteto.parents.jerryschool.api.result.RecordListResult;

public class ReferenceOutcome extends BaseOutcome {
    public RecordListResult reference;

    public ReferenceOutcome(Usefulness usefulness, String message) {
        super(usefulness, message);
    }

    public ReferenceOutcome(Usefulness usefulness, RecordListResult item) {
        super(usefulness);
        this.reference = item;
    }

    public RecordListResult getReference() {
        return reference;
    }
}
