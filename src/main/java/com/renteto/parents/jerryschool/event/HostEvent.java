/*
 * Bus event carrying a host name; construction rejects null.
 */
package com.renteto.parents.jerryschool.event;

import android.support.annotation.NonNull;

public class HostEvent {

    @NonNull
    public String host;

    public HostEvent(@NonNull String host) {
        // @NonNull is not enforced at runtime, so this check does it.
        if (host == null)
            throw new NullPointerException("host name can't be null");
        this.host = host;
    }

}
