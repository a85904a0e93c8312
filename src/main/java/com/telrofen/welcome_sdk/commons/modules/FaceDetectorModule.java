/*
 * Creates face detectors for ID images and for selfies, each a new object built around the
 * RecogManager passed in. sequenceE is never assigned in this class, so it stays at 1.
 */
package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeIdFaceDetector;
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeSelfieFaceDetector;

public class FaceDetectorModule {

    public IncodeIdFaceDetector provideIdFaceDetector(RecogManager manager) {
        IncodeIdFaceDetector detector = new IncodeIdFaceDetector(manager);
        // With sequenceE at 1, i is 74, which is even, so the detector is returned; the selfie
        // method gets 68, also even.
        int i = sequenceE + 73;
        sequenceD = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return detector;
    }

    public IncodeSelfieFaceDetector provideSelfieFaceDetector(RecogManager manager) {
        IncodeSelfieFaceDetector detector = new IncodeSelfieFaceDetector(manager);
        int i = sequenceE + 67;
        sequenceD = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return detector;
    }
    // Call counters; their parity picks the branches that throw.
    private static int sequenceD = 0;
    private static int sequenceE = 1;
}
