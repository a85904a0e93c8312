package com.hbisoft.hbrecorder;

import android.content.Context;
import android.content.Intent;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;

import java.io.File;

/**
 * Stand-in for the screen recorder library (com.github.HBiSoft:HBRecorder, only on JitPack, not served
 * here): only the members the screen recording manager calls. It records the screen granted by the
 * media projection result into outputPath/fileName.mp4 with MediaRecorder.
 */
public class HBRecorder {

    private final Context context;
    private final HBRecorderListener listener;
    private boolean audioEnabled = true;
    private String videoEncoder;
    private int width = 640;
    private int height = 480;
    private int frameRate = 30;
    private int bitrate = 1000000;
    private String outputPath;
    private String fileName;
    private MediaProjection projection;
    private MediaRecorder recorder;
    private VirtualDisplay display;
    private boolean busy;

    public HBRecorder(Context context, HBRecorderListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void enableCustomSettings() {
    }

    public void isAudioEnabled(boolean enabled) {
        audioEnabled = enabled;
    }

    public void setVideoEncoder(String encoder) {
        videoEncoder = encoder;
    }

    public void setScreenDimensions(int height, int width) {
        this.height = height;
        this.width = width;
    }

    public void setVideoFrameRate(int frameRate) {
        this.frameRate = frameRate;
    }

    public void setVideoBitrate(int bitrate) {
        this.bitrate = bitrate;
    }

    public void setOutputPath(String outputPath) {
        this.outputPath = outputPath;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public boolean isBusyRecording() {
        return busy;
    }

    public void startScreenRecording(Intent data, int resultCode) {
        try {
            MediaProjectionManager manager = (MediaProjectionManager) context.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
            projection = manager.getMediaProjection(resultCode, data);
            recorder = new MediaRecorder();
            if (audioEnabled) recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setOutputFile(new File(outputPath, fileName + ".mp4").getAbsolutePath());
            recorder.setVideoSize(width, height);
            recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            if (audioEnabled) recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setVideoEncodingBitRate(bitrate);
            recorder.setVideoFrameRate(frameRate);
            recorder.prepare();
            display = projection.createVirtualDisplay("HBRecorder", width, height,
                    context.getResources().getDisplayMetrics().densityDpi,
                    DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, recorder.getSurface(), null, null);
            recorder.start();
            busy = true;
            listener.HBRecorderOnStart();
        } catch (Exception e) {
            release();
            listener.HBRecorderOnError(0, String.valueOf(e.getMessage()));
        }
    }

    public void stopScreenRecording() {
        if (!busy) return;
        try {
            recorder.stop();
            release();
            listener.HBRecorderOnComplete();
        } catch (Exception e) {
            release();
            listener.HBRecorderOnError(0, String.valueOf(e.getMessage()));
        }
    }

    private void release() {
        busy = false;
        if (display != null) display.release();
        if (recorder != null) recorder.release();
        if (projection != null) projection.stop();
        display = null;
        recorder = null;
        projection = null;
    }
}
