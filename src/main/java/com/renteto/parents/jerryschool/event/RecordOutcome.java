/*
 * Outcome that carries a RecordResult record and an untyped detail; both constructors store
 * detail, while only the first sets record.
 */
package com.renteto.parents.jerryschool.event;

import com.renteto.parents.jerryschool.api.result.RecordResult;

public class RecordOutcome extends BaseOutcome {
    private RecordResult record;
    private Object detail;

    public RecordOutcome(Usefulness usefulness, RecordResult record, Object detail) {
        super(usefulness);
        this.record = record;
        this.detail = detail;
    }

    /**
     * After this constructor getRecord returns null.
     */
    public RecordOutcome(Usefulness usefulness, String message, Object detail) {
        super(usefulness, message);
        this.detail = detail;
    }

    public RecordResult getRecord() {
        return record;
    }
}
