/*
 * Outcome that carries either a ParentInfoResult notice or a message alone; the message path
 * leaves notice null, so getNotice returns null there.
 */
package com.renteto.parents.jerryschool.event;

import com.renteto.parents.jerryschool.api.result.ParentInfoResult;

public class NoticeOutcome extends BaseOutcome {
    private ParentInfoResult notice;

    public NoticeOutcome(Usefulness usefulness, ParentInfoResult notice) {
        super(usefulness);
        this.notice = notice;
    }

    public NoticeOutcome(Usefulness usefulness, String message) {
        super(usefulness, message);
    }

    public ParentInfoResult getNotice() {
        return notice;
    }
}
