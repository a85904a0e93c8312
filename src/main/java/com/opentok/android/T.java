/*
 * A PublisherKit subclass that fills in defaults before calling super. With no capturer and a
 * non-null context, resolveCapturer builds a Camera2VideoCapturer, at MEDIUM resolution and 30 fps
 * unless these are given. e0_2.a builds the renderer whenever a context exists. Once super
 * returns, the publisher registers itself with setPublisherKit on the inherited field d.
 */
package com.opentok.android;

import android.content.Context;

public final class T extends PublisherKit {
    public final Q_2 l = new Q_2(this);

    private static BaseVideoCapturer resolveCapturer(Context context, BaseVideoCapturer capturer, Publisher.CameraCaptureResolution resolution, Publisher.CameraCaptureFrameRate rate) {
        // A given capturer is used as is; a null context without a capturer passes null on.
        if (capturer != null || context == null) {
            return capturer;
        }
        if (resolution == null) {
            resolution = Publisher.CameraCaptureResolution.MEDIUM;
        }
        if (rate == null) {
            rate = Publisher.CameraCaptureFrameRate.FPS_30;
        }
        // Reading the field runs d0_2's static initializer.
        int defaultValue = d0_2.a;
        return new Camera2VideoCapturer(context, resolution, rate);
    }

    public T(Context context, boolean flag, BaseVideoCapturer capturer, Publisher.CameraCaptureResolution resolution, Publisher.CameraCaptureFrameRate rate) {
        super(context, flag, resolveCapturer(context, capturer, resolution, rate), context != null ? e0_2.a(context) : null);
        d.setPublisherKit(this);
    }
}
