/*
 * Builds IncodeSelfieFaceDetector objects for an injection graph in the same way as the ID
 * detector factory. create stores a Provider of RecogManager, get calls getDetector, and
 * getDetector fetches a RecogManager and passes it to newInstance. Nothing is cached, so each get
 * constructs a new detector, and the static counters are shared across all instances.
 */
package com.telrofen.welcome_sdk.commons.face_detection.impl;

import com.telrofen.welcome_sdk.commons.RecogManager;

import javax.inject.Provider;

public final class IncodeSelfieFaceDetector_Factory implements Provider {
  // Opaque branch counters.
  private static int branchSeed = 1;
  private static int branchState;
  private final Provider recogManagerProvider;

  public IncodeSelfieFaceDetector_Factory(Provider recogManagerProvider) {
    this.recogManagerProvider = recogManagerProvider;
  }

  @Override
  public final Object get() {
    branchState = (branchSeed + 125) % 128;
    IncodeSelfieFaceDetector detector = getDetector();
    int next = branchSeed + 1;
    branchState = next % 128;
    if (next % 2 != 0) {
      throw null;
    }
    return detector;
  }

  public final IncodeSelfieFaceDetector getDetector() {
    branchSeed = (branchState + 53) % 128;
    // The raw Provider is cast here, so it must yield a RecogManager; any other object fails with
    // ClassCastException before a detector is built.
    IncodeSelfieFaceDetector detector = newInstance((RecogManager) recogManagerProvider.get());
    int next = branchState + 51;
    branchSeed = next % 128;
    if (next % 2 == 0) {
      throw null;
    }
    return detector;
  }

  public static IncodeSelfieFaceDetector_Factory create(
      Provider recogManagerProvider) {
    IncodeSelfieFaceDetector_Factory factory = new IncodeSelfieFaceDetector_Factory(recogManagerProvider);
    branchSeed = (branchState + 11) % 128;
    return factory;
  }

  public static IncodeSelfieFaceDetector newInstance(RecogManager recogManager) {
    IncodeSelfieFaceDetector detector = new IncodeSelfieFaceDetector(recogManager);
    branchState = (branchSeed + 57) % 128;
    return detector;
  }
}
