/*
 * Outcome that carries either an OrgLocationDis subject or a message alone; subject is public and
 * stays null on the message path.
 */
package com.renteto.parents.jerryschool.event;

import com.renteto.parents.jerryschool.api.result.OrgLocationBean.OrgLocationDis;

public class SubjectOutcome extends BaseOutcome {
    public OrgLocationDis subject;

    public SubjectOutcome(Usefulness usefulness, String message) {
        super(usefulness, message);
    }

    public SubjectOutcome(Usefulness usefulness, OrgLocationDis item) {
        super(usefulness);
        this.subject = item;
    }

    public OrgLocationDis getSubject() {
        return subject;
    }
}
