// Stand-in for the video-conference client library's SubscriberKit (the library is not served):
// only the members this project calls.
package com.opentok.android;

public class SubscriberKit {
    /** The renderer that shows the subscribed video. */
    public b_2 renderer;

    public SubscriberKit(b_2 renderer) {
        this.renderer = renderer;
    }
}
