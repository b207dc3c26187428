package com.renteto.parents.api.event;

/**
 * Posted on the Rx bus when the server says the session was taken by a login on another device.
 */
public class ForceLogoutEvent {
}
