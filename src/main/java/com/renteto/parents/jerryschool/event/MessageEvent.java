/*
 * Event that carries one text message in a public field.
 */
package com.renteto.parents.jerryschool.event;

public class MessageEvent {
    public String message;

    public MessageEvent(String message) {
        this.message = message;
    }
}
