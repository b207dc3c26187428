package com.renteto.parents.x.bus.event;

/**
 * A bus event naming a screen (by its page name) that should close.
 */
public class HostConfig {
    public String host;

    public HostConfig(String host) {
        this.host = host;
    }
}
