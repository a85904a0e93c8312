/*
 * Builds IncodeIdFaceDetector objects on demand for an injection graph. create wraps a Provider of
 * RecogManager, and get hands off to getDetector, which pulls a RecogManager from that provider at
 * call time and passes it to newInstance for construction. No detector is cached, so every
 * successful get yields a new object. The static counters are shared by all factory instances and
 * rewritten by each method.
 */
package com.telrofen.welcome_sdk.commons.face_detection.impl;

import com.telrofen.welcome_sdk.commons.RecogManager;

import javax.inject.Provider;

public final class IncodeIdFaceDetector_Factory implements Provider {
  // Opaque branch counters.
  private static int branchState;
  private static int branchSeed = 1;
  /**
   * Queried once per getDetector call, so whether detectors share a RecogManager depends on how
   * this provider is scoped.
   */
  private final Provider recogManagerProvider;

  public IncodeIdFaceDetector_Factory(Provider recogManagerProvider) {
    this.recogManagerProvider = recogManagerProvider;
  }

  @Override
  public final Object get() {
    int next = branchSeed + 73;
    branchState = next % 128;
    int parity = next % 2;
    IncodeIdFaceDetector detector = getDetector();
    if (parity != 0) {
      int trap = 55 / 0;
    }
    int after = branchState + 85;
    branchSeed = after % 128;
    if (after % 2 == 0) {
      throw null;
    }
    return detector;
  }

  public final IncodeIdFaceDetector getDetector() {
    branchState = (branchSeed + 77) % 128;
    IncodeIdFaceDetector detector = newInstance((RecogManager) recogManagerProvider.get());
    int next = branchSeed + 17;
    branchState = next % 128;
    if (next % 2 != 0) {
      int trap = 82 / 0;
    }
    return detector;
  }

  public static IncodeIdFaceDetector_Factory create(Provider recogManagerProvider) {
    IncodeIdFaceDetector_Factory factory = new IncodeIdFaceDetector_Factory(recogManagerProvider);
    branchSeed = (branchState + 47) % 128;
    return factory;
  }

  public static IncodeIdFaceDetector newInstance(RecogManager recogManager) {
    IncodeIdFaceDetector detector = new IncodeIdFaceDetector(recogManager);
    branchState = (branchSeed + 115) % 128;
    return detector;
  }
}
