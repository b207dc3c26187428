/*
 * Outcome that carries an ActionResult lesson and an int count; both constructors set count, but
 * only the first sets lesson.
 */
package com.renteto.parents.jerryschool.event;

import com.renteto.parents.jerryschool.api.result.ActionResult;

public class LessonOutcome extends BaseOutcome {
    private ActionResult lesson;
    private int count;

    public LessonOutcome(Usefulness usefulness, ActionResult lesson, int count) {
        super(usefulness);
        this.lesson = lesson;
        this.count = count;
    }

    /**
     * The lesson stays null in this form.
     */
    public LessonOutcome(Usefulness usefulness, String message, int count) {
        super(usefulness, message);
        this.count = count;
    }

    /**
     * The override returns the base usefulness value unchanged.
     */
    @Override
    public Usefulness getUsefulness() {
        return super.getUsefulness();
    }
}
