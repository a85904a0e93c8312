package com.telrofen.welcome_sdk.data.remote.errors;

public class ScanTotalFailure extends Throwable{
    // -1 until a code has been set
    private int code = -1;

    /**
     * Any int is stored unchecked; setting -1 looks unset again.
     */
    public final void setCode(int code) {
        this.code = code;
    }

    public final int getCode() {
        return this.code;
    }
}
