/*
 * Error value with an OpentokError.ErrorCode mapped from an int code and a description text; a
 * null description becomes "(null description)".
 */
package com.opentok.android;

public class P_2 {
    public Exception c;
    public String b;
    public OpentokError.ErrorCode a;

    public P_2(int code, String description) {
        if (description == null) {
            description = "(null description)";
        }
        this.b = description;
        this.a = OpentokError.ErrorCode.a(code);
    }

    /**
     * Leaves the code, the description and the exception all null.
     */
    public P_2() {
    }
}
