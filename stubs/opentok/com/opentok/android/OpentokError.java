// Stand-in for the video-conference client library's error codes (the library is not served):
// only the members this project calls. The project's own error class is P_2.
package com.opentok.android;

public final class OpentokError {
    private OpentokError() {
    }

    public enum ErrorCode {
        UnknownError(-1);

        public final int code;

        ErrorCode(int code) {
            this.code = code;
        }

        /** The code with the given number, or UnknownError. */
        public static ErrorCode a(int code) {
            for (ErrorCode errorCode : values()) {
                if (errorCode.code == code) {
                    return errorCode;
                }
            }
            return UnknownError;
        }
    }
}
