// Stand-in for the video-conference client library's VideoUtils (the library is not served): only
// the members this project calls.
package com.opentok.android;

public final class VideoUtils {
    private VideoUtils() {
    }

    /** A frame size in pixels. */
    public static class Size {
        public int width;
        public int height;
    }
}
