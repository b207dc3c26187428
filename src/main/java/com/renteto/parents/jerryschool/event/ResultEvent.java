/*
 * Event whose fields cannot be reassigned, pairing an integer result code with a message.
 */
package com.renteto.parents.jerryschool.event;

public class ResultEvent {

    public final int code;

    public final String message;

    public ResultEvent(int code, String message) {
        this.code = code;
        this.message = message;
    }

}
