// Stand-in for the video-conference client library's BaseVideoCapturer (the library is not served):
// only the members this project calls. Without the library there is no encoder, so frames handed
// in go nowhere.
package com.opentok.android;

public abstract class BaseVideoCapturer {
    public PublisherKit publisherKit;

    /** Size and rate of the frames a capturer provides. */
    public static class CaptureSettings {
        public int width;
        public int height;
    }

    public void setPublisherKit(PublisherKit publisherKit) {
        this.publisherKit = publisherKit;
    }

    public void init() {
    }

    public int startCapture() {
        return 0;
    }

    public int stopCapture() {
        return 0;
    }

    public void destroy() {
    }

    public boolean isCaptureStarted() {
        return false;
    }

    public CaptureSettings getCaptureSettings() {
        return new CaptureSettings();
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void provideByteArrayFrame(byte[] data, int format, int width, int height, int rotation, boolean mirrorX) {
    }
}
