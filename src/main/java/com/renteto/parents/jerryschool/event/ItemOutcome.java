/*
 * Outcome that exposes a ListingResult item; its protected constructor leaves usefulness, message
 * and item null.
 */
package com.renteto.parents.jerryschool.event;

import com.renteto.parents.jerryschool.api.result.ListingResult;

public class ItemOutcome extends BaseOutcome {
    private ListingResult item;

    public ListingResult getItem() {
        return item;
    }

    protected ItemOutcome() {
        super(null);
    }
}
