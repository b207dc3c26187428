/*
 * Outcome that carries a SimpleResult header and a title, or a message alone; the message
 * constructor leaves both header and title null.
 */
package com.renteto.parents.jerryschool.event;

import com.renteto.parents.jerryschool.api.result.SimpleResult;

public class HeaderOutcome extends BaseOutcome {
    private SimpleResult header;
    private String title;

    public HeaderOutcome(Usefulness usefulness, SimpleResult header, String title) {
        super(usefulness);
        this.header = header;
        this.title = title;
    }

    public HeaderOutcome(Usefulness usefulness, String message) {
        super(usefulness, message);
    }
}
