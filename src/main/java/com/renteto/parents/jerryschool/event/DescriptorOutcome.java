/*
 * Outcome that carries a merchant list entry as descriptor and an untyped payload; both fields are
 * public, so callers can read or replace them without going through the getters.
 */
package com.renteto.parents.jerryschool.event;

import com.renteto.parents.jerryschool.api.result.SearchListMerchantResult;

public class DescriptorOutcome extends BaseOutcome {
    public SearchListMerchantResult.MerchantList descriptor;
    public Object payload;

    /**
     * In this form descriptor stays null; the message and the data argument, as payload, are kept.
     */
    public DescriptorOutcome(Usefulness usefulness, String message, Object data) {
        super(usefulness, message);
        this.payload = data;
    }

    /**
     * With this form usefulness is stored without a message, so getMessage returns null; payload
     * comes from the extra argument.
     */
    public DescriptorOutcome(Usefulness usefulness, SearchListMerchantResult.MerchantList item,Object extra) {
        super(usefulness);
        this.payload = extra;
        this.descriptor = item;
    }

    public SearchListMerchantResult.MerchantList getDescriptor() {
        return descriptor;
    }

    public Object getPayload() {
        return payload;
    }
}
