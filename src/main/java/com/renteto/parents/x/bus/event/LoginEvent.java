package com.renteto.parents.x.bus.event;

/**
 * A bus event with no fields: a parent has just logged in.
 */
public class LoginEvent {
}
