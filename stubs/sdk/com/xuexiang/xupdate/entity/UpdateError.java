/*
 * Stand-in for XUpdate's UpdateError (com.xuexiang.xupdate.entity.UpdateError), which no registry
 * serves: an update failure with its code. Only the member the app calls.
 */
package com.xuexiang.xupdate.entity;

public class UpdateError {
    private final int code;

    public UpdateError(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
