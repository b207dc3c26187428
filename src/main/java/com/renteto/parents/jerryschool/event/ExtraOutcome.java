package com.renteto.parents.jerryschool.event;

import com.renteto.parents.jerryschool.api.result.ExtraResult2;

public class ExtraOutcome extends BaseOutcome {
    private Object extra;
    private ExtraResult2 detail;

    public Object getExtra() {
        return extra;
    }

    public ExtraResult2 getDetail() {
        return detail;
    }

    /**
     * Protected constructor with null usefulness. This class never assigns extra or detail.
     */
    protected ExtraOutcome() {
        super(null);
    }
}
