package com.data.qingdd.Model;

/**
 * The generic answer of the actions that only report success: error 0 and a message.
 */
public class Gbean {

    private int error;
    private String message;

    public int getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }
}
