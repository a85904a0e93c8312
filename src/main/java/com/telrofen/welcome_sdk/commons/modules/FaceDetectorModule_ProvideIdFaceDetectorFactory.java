/*
 * Supplies an ID face detector. get calls createInstance, which takes a RecogManager from its
 * provider and passes it, together with the module, to the static provideIdFaceDetector. There the
 * module builds the detector and the result is null-checked. The counters are static and shared by
 * all instances.
 */
package com.telrofen.welcome_sdk.commons.modules;

import javax.inject.Provider;

import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeIdFaceDetector;

import dagger.internal.Preconditions;

public final class FaceDetectorModule_ProvideIdFaceDetectorFactory implements Provider {
    @Override
    public final Object get() {
        // sequenceD starts at 0, and the trace below brings it back to 0, so every call repeats
        // the same numbers.
        sequenceC = (sequenceD + 69) % 128;
        IncodeIdFaceDetector detector = createInstance();
        // i is 53, which is odd, so the detector is returned.
        int i = sequenceD + 53;
        sequenceC = i % 128;
        if (i % 2 == 0) {
            int i1 = 38 / 0;
        }
        return detector;
    }

    public final IncodeIdFaceDetector createInstance() {
        sequenceC = (sequenceD + 101) % 128;
        IncodeIdFaceDetector detector = provideIdFaceDetector(this.module, (RecogManager) this.recogManagerProvider.get());
        // After provideIdFaceDetector, sequenceC is 15, so sequenceD becomes 128 % 128, which is
        // 0.
        sequenceD = (sequenceC + 113) % 128;
        return detector;
    }

    private final FaceDetectorModule module;
    private final Provider recogManagerProvider;

    public FaceDetectorModule_ProvideIdFaceDetectorFactory(FaceDetectorModule module, Provider recogManagerProvider) {
        this.module = module;
        this.recogManagerProvider = recogManagerProvider;
    }

    public static FaceDetectorModule_ProvideIdFaceDetectorFactory create(FaceDetectorModule module, Provider provider) {
        FaceDetectorModule_ProvideIdFaceDetectorFactory factory = new FaceDetectorModule_ProvideIdFaceDetectorFactory(module, provider);
        sequenceC = (sequenceD + 97) % 128;
        return factory;
    }

    public static IncodeIdFaceDetector provideIdFaceDetector(FaceDetectorModule module, RecogManager manager) {
        sequenceC = (sequenceD + 9) % 128;
        IncodeIdFaceDetector detector = module.provideIdFaceDetector(manager);
        Preconditions.checkNotNullFromProvides(detector);
        // With sequenceD at 0, i is 15, which is odd, so nothing is thrown.
        int i = sequenceD + 15;
        sequenceC = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return detector;
    }
    // Call counters; their parity picks the branches that throw.
    private static int sequenceD = 0;
    private static int sequenceC = 1;
}
