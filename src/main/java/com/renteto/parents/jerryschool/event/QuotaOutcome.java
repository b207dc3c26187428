/*
 * Outcome that carries a PageResult quota with an int limit; getQuota and getResponse return the
 * same field.
 */
package com.renteto.parents.jerryschool.event;

import com.renteto.parents.jerryschool.api.result.PageResult;

public class QuotaOutcome extends BaseOutcome {
    private PageResult quota;
    private int limit;

    public QuotaOutcome(Usefulness usefulness, PageResult quota, int limit) {
        super(usefulness);
        this.quota = quota;
        this.limit = limit;
    }

    /**
     * On the message path quota stays null, while limit is still stored.
     */
    public QuotaOutcome(Usefulness usefulness, String message, int limit) {
        super(usefulness, message);
        this.limit = limit;
    }

    public PageResult getQuota() {
        return quota;
    }

    public PageResult getResponse() {
        return quota;
    }
}
