// Stand-in for the video-conference client library's Session (the library is not served):
// only the members this project calls.
package com.opentok.android;

public class Session {
    /** Base of the session's native callback holders; the kind tells which one. */
    public abstract static class a_2 {
        public final int kind;

        public a_2(int kind) {
            this.kind = kind;
        }
    }
}
