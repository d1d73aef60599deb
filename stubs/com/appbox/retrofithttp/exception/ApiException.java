// Stand-in for appbox's com.appbox.retrofithttp.exception.ApiException: the error handed to SimpleCallBack.onError.
package com.appbox.retrofithttp.exception;

/**
 * A failed request: no connection, or an HTTP status other than 200. The code is the HTTP status,
 * or -1 when no answer came.
 */
public class ApiException extends Exception {
    private final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
