package com.renteto.parents.jerryschool.event;

public class FallbackOutcome extends BaseOutcome {
    protected FallbackOutcome() {
        super(null);
    }
}
