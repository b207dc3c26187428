/*
 * Outcome that carries either a CourseListResult profile or a message alone; the message
 * constructor leaves profile null, so getProfile then returns null.
 */
package com.renteto.parents.jerryschool.event;

import com.renteto.parents.jerryschool.api.result.CourseListResult;

public class ProfileOutcome extends BaseOutcome {
    private CourseListResult profile;

    public ProfileOutcome(Usefulness usefulness, CourseListResult profile) {
        super(usefulness);
        this.profile = profile;
    }

    public ProfileOutcome(Usefulness usefulness, String message) {
        super(usefulness, message);
    }

    public CourseListResult getProfile() {
        return profile;
    }
}
