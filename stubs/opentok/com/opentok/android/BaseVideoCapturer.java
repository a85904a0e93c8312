// Stand-in for the video-conference client library's BaseVideoCapturer (the library is not served):
// only the members this project calls.
package com.opentok.android;

public abstract class BaseVideoCapturer {
    public PublisherKit publisherKit;

    public void setPublisherKit(PublisherKit publisherKit) {
        this.publisherKit = publisherKit;
    }
}
