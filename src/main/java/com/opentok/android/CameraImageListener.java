/*
 * Takes each frame from the ImageReader and drops images that lack a plane buffer. While the
 * capturer is in CAPTURE state, it passes the three YUV planes with their strides, size, rotation
 * and mirror flag to provideBufferFramePlanar. Every acquired image is closed on both paths so the
 * reader's buffers return to it. An IllegalStateException from the reader is rethrown as a
 * Camera2Exception.
 */
package com.opentok.android;

import android.media.Image;
import android.media.ImageReader;

import java.nio.ByteBuffer;

/**
 * ImageReader listener that allows capturer to access image frame
 */
public final class CameraImageListener implements ImageReader.OnImageAvailableListener {
    public final Camera2VideoCapturer capturer;

    public CameraImageListener(Camera2VideoCapturer capturer) {
        this.capturer = capturer;
    }

    @Override
    public final void onImageAvailable(ImageReader reader) {
        // do not retrieve frame if unexpected image
        try {
            Image image = reader.acquireNextImage();
            if (image == null
                    || (image.getPlanes().length > 0 && image.getPlanes()[0].getBuffer() == null)
                    || (image.getPlanes().length > 1 && image.getPlanes()[1].getBuffer() == null)
                    || (image.getPlanes().length > 2 && image.getPlanes()[2].getBuffer() == null)) {
                if (image != null) {
                    image.close();
                }
                return;
            }
            // Frames that arrive in any other state, such as before the session is configured, are
            // discarded but still closed below.
            if (Camera2VideoCapturer.CameraState.CAPTURE == capturer.state) {
                ByteBuffer yPlane = image.getPlanes()[0].getBuffer();
                ByteBuffer uPlane = image.getPlanes()[1].getBuffer();
                ByteBuffer vPlane = image.getPlanes()[2].getBuffer();
                int pixelStrideY = image.getPlanes()[0].getPixelStride();
                int rowStrideY = image.getPlanes()[0].getRowStride();
                int pixelStrideU = image.getPlanes()[1].getPixelStride();
                int rowStrideU = image.getPlanes()[1].getRowStride();
                int pixelStrideV = image.getPlanes()[2].getPixelStride();
                int rowStrideV = image.getPlanes()[2].getRowStride();

                int imageWidth = image.getWidth();
                int imageHeight = image.getHeight();

                // combine the current orientation with the camera's rotation info;
                // mirrored cameras add the correction, others subtract it
                int rotation = 0;
                // Without rotationInfo the frame is sent unrotated and unmirrored.
                if (capturer.rotationInfo != null) {
                    rotation = capturer.orientation.second;
                    final int correction = capturer.rotationInfo.degrees;
                    final boolean isFront = capturer.rotationInfo.mirrored;
                    if (isFront) {
                        // Example: a mirrored camera with orientation 90 and correction 270 gives
                        // (90 + 270 + 360) % 360 = 0.
                        rotation = (rotation + correction + 360) % 360;
                    } else {
                        // Example: a non-mirrored camera with orientation 90 and correction 270
                        // gives |90 - 270| % 360 = 180.
                        rotation = Math.abs(rotation - correction) % 360;
                    }
                }
                boolean mirror = capturer.rotationInfo != null
                        && capturer.rotationInfo.mirrored;

                capturer.provideBufferFramePlanar(
                        yPlane, uPlane, vPlane,
                        pixelStrideY, rowStrideY,
                        pixelStrideU, rowStrideU,
                        pixelStrideV, rowStrideV,
                        imageWidth, imageHeight,
                        rotation, mirror);
            }
            // The reader holds only a fixed number of images, so leaving one open would make later
            // acquireNextImage calls fail.
            image.close();
        } catch (IllegalStateException e) {
            throw new Camera2VideoCapturer.Camera2Exception(e.getMessage());
        }
    }
}
