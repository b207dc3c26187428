package com.renteto.parents.x.bus.event;

/**
 * A bus event naming a screen (by its page name) that should close.
 */
public class ClosePageEvent {
    public String pageName;

    public ClosePageEvent(String pageName) {
        this.pageName = pageName;
    }
}
