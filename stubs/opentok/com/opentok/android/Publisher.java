// Stand-in for the video-conference client library's Publisher settings (the library is not
// served): only the members this project calls. The project's own publisher class is T.
package com.opentok.android;

public final class Publisher {
    private Publisher() {
    }

    public enum CameraCaptureResolution {
        LOW, MEDIUM, HIGH, HIGH_1080P
    }

    public enum CameraCaptureFrameRate {
        FPS_30, FPS_15, FPS_7, FPS_1
    }
}
