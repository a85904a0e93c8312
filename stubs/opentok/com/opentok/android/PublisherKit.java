// Stand-in for the video-conference client library's PublisherKit (the library is not served):
// only the members this project calls. Field names follow the project's callers.
package com.opentok.android;

import android.content.Context;

public class PublisherKit {
    /** The publisher's listener. */
    public U_2 b;
    /** The renderer that shows the published video. */
    public b_2 c;
    /** The capturer that feeds the published video. */
    public BaseVideoCapturer d;
    public final Context context;
    public final boolean publishAudio;

    public PublisherKit(Context context, boolean publishAudio, BaseVideoCapturer capturer, b_2 renderer) {
        this.context = context;
        this.publishAudio = publishAudio;
        this.d = capturer;
        this.c = renderer;
    }
}
