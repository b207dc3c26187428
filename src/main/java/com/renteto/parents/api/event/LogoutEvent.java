package com.renteto.parents.api.event;

/**
 * Posted on the Rx bus with ForceLogoutEvent, for the screens that listen under this name.
 */
public class LogoutEvent {
}
