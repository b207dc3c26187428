/*
 * Bus event that carries one audition entry from the parent auditions response, in a public field.
 */
package com.renteto.parents.jerryschool.event;

import com.renteto.parents.api.response.ParentAuditionsResponse;

public class AuditionEvent {

    public ParentAuditionsResponse.Result.Audition audition;

    public AuditionEvent(ParentAuditionsResponse.Result.Audition audition) {
        this.audition = audition;
    }

}
