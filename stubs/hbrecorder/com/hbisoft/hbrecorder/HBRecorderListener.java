package com.hbisoft.hbrecorder;

/**
 * Stand-in for the screen recorder library's listener (com.github.HBiSoft:HBRecorder, only on JitPack,
 * not served here): the callbacks the recorder makes.
 */
public interface HBRecorderListener {
    void HBRecorderOnStart();

    void HBRecorderOnComplete();

    void HBRecorderOnError(int errorCode, String reason);
}
