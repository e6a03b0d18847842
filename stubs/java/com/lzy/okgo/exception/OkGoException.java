// Stand-in for the OkGo library (com.lzy.okgo): the error a callback converter throws, with a status code.
package com.lzy.okgo.exception;

public class OkGoException extends Exception {

    private final int statusCode;

    public OkGoException(int statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }

    public static OkGoException INSTANCE(int statusCode, String message) {
        return new OkGoException(statusCode, message);
    }

    public int getStatusCode() {
        return statusCode;
    }
}
