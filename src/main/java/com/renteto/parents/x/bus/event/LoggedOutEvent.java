package com.renteto.parents.x.bus.event;

/**
 * A bus event with no fields: the parent was logged out.
 */
public class LoggedOutEvent {
}
