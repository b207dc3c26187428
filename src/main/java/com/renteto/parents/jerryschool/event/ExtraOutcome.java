/*
 * Outcome that carries an ExtraResult2 detail and an untyped extra; getExtra and getToken both
 * return that same extra field.
 */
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
     * Leaves usefulness, message, detail and extra all null.
     */
    protected ExtraOutcome() {
        super(null);
    }

    public ExtraOutcome(Usefulness usefulness, ExtraResult2 detail, Object extra) {
        super(usefulness);
        this.detail = detail;
        this.extra = extra;
    }

    /**
     * On the message path detail stays null while extra is still kept, so getExtra and getToken
     * work on both paths.
     */
    public ExtraOutcome(Usefulness usefulness, String message, Object extra) {
        super(usefulness, message);
        this.extra = extra;
    }

    public Object getToken() {
        return extra;
    }
}
