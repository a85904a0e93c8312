// Stand-in for the video-conference client library's camera capturer (the library is not served):
// only the members this project calls. It keeps the requested settings and captures nothing.
package com.opentok.android;

import android.content.Context;

public class Camera2VideoCapturer extends BaseVideoCapturer {
    public final Context context;
    public final Publisher.CameraCaptureResolution resolution;
    public final Publisher.CameraCaptureFrameRate frameRate;

    public Camera2VideoCapturer(Context context, Publisher.CameraCaptureResolution resolution,
            Publisher.CameraCaptureFrameRate frameRate) {
        this.context = context;
        this.resolution = resolution;
        this.frameRate = frameRate;
    }
}
