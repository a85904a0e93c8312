/*
 * Supplies a selfie face detector using a RecogManager provider and the module. get reaches
 * createInstance, whose two branches both call the static provideSelfieFaceDetector and differ
 * only in the division that follows. That static method null-checks the module's result. The
 * static counters are shared by every instance and carried between calls.
 */
package com.telrofen.welcome_sdk.commons.modules;

import javax.inject.Provider;

import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeSelfieFaceDetector;

import dagger.internal.Preconditions;

public final class FaceDetectorModule_ProvideSelfieFaceDetectorFactory implements Provider {
    @Override
    public final Object get() {
        // After create sets sequenceC to 104, i is 195, which is odd, so the normal path runs with
        // sequenceB at 67.
        int i = sequenceC + 91;
        sequenceB = i % 128;
        if (i % 2 == 0) {
            createInstance();
            throw null;
        }
        IncodeSelfieFaceDetector detector = createInstance();
        // On the next call, sequenceC is 52, so i1 is 59, which is odd again.
        int i1 = sequenceC + 7;
        sequenceB = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        return detector;
    }

    public final IncodeSelfieFaceDetector createInstance() {
        IncodeSelfieFaceDetector detector;
        // With sequenceB at 67, i is 156, which is even, so the else branch runs.
        int i = sequenceB + 89;
        sequenceC = i % 128;
        if (i % 2 != 0) {
            detector = provideSelfieFaceDetector(this.module, (RecogManager) this.recogManagerProvider.get());
            int i1 = 45 / 0;
        } else {
            detector = provideSelfieFaceDetector(this.module, (RecogManager) this.recogManagerProvider.get());
        }
        // This leaves sequenceC at 78, so the check in get sees i1 of 85, which is odd.
        sequenceC = (sequenceB + 11) % 128;
        return detector;
    }

    private final FaceDetectorModule module;
    private final Provider recogManagerProvider;

    public FaceDetectorModule_ProvideSelfieFaceDetectorFactory(FaceDetectorModule module, Provider recogManagerProvider) {
        this.module = module;
        this.recogManagerProvider = recogManagerProvider;
    }

    public static FaceDetectorModule_ProvideSelfieFaceDetectorFactory create(FaceDetectorModule module, Provider provider) {
        FaceDetectorModule_ProvideSelfieFaceDetectorFactory factory = new FaceDetectorModule_ProvideSelfieFaceDetectorFactory(module, provider);
        sequenceC = (sequenceB + 103) % 128;
        return factory;
    }

    public static IncodeSelfieFaceDetector provideSelfieFaceDetector(FaceDetectorModule module, RecogManager manager) {
        sequenceC = (sequenceB + 73) % 128;
        IncodeSelfieFaceDetector detector = module.provideSelfieFaceDetector(manager);
        Preconditions.checkNotNullFromProvides(detector);
        // With sequenceB at 67, i is 172, which is even, so the detector is returned.
        int i = sequenceB + 105;
        sequenceC = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return detector;
    }
    // Call counters; their parity picks the branches that throw.
    private static int sequenceC = 0;
    private static int sequenceB = 1;
}
