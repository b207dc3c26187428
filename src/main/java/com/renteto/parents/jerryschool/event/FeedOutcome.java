/*
 * Outcome that carries either a PagedResult feed or just a message; on the message path feed stays
 * null, so getFeed returns null.
 */
package com.renteto.parents.jerryschool.event;

import com.renteto.parents.jerryschool.api.result.PagedResult;

public class FeedOutcome extends BaseOutcome {
    private PagedResult feed;

    public FeedOutcome(Usefulness usefulness, PagedResult feed) {
        super(usefulness);
        this.feed = feed;
    }

    public FeedOutcome(Usefulness usefulness, String message) {
        super(usefulness, message);
    }

    public PagedResult getFeed() {
        return feed;
    }
}
