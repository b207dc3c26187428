/*
 * Outcome with no data; its protected constructor leaves usefulness and message null.
 */
package com.renteto.parents.jerryschool.event;

public class EmptyOutcome extends BaseOutcome {
    protected EmptyOutcome() {
        super(null);
    }
}
