/*
 * Outcome that carries BalanceRecordsLoadedResult records and an untyped extra; getRecords and
 * getResult return the same records field, and getExtra returns extra.
 */
package com.renteto.parents.jerryschool.event;

import com.renteto.parents.jerryschool.api.result.BalanceRecordsLoadedResult;

public class RecordsOutcome extends BaseOutcome {
    private BalanceRecordsLoadedResult records;
    private Object extra;

    public RecordsOutcome(Usefulness usefulness, BalanceRecordsLoadedResult records, Object extra) {
        super(usefulness);
        this.records = records;
        this.extra = extra;
    }

    /**
     * On the message path records stays null while extra is kept, so getExtra works on both paths.
     */
    public RecordsOutcome(Usefulness usefulness, String message, Object extra) {
        super(usefulness, message);
        this.extra = extra;
    }

    public BalanceRecordsLoadedResult getRecords() {
        return records;
    }

    public BalanceRecordsLoadedResult getResult() {
        return records;
    }

    public Object getExtra() {
        return extra;
    }
}
