/*
 * Supplies AuthenticationInterceptor objects, which take no dependencies. create hands out one
 * shared factory held by InstanceHolder, while get goes through getInterceptor to newInstance and
 * constructs a new interceptor on each call.
 */
package com.telrofen.welcome_sdk.commons.httpinterceptors;

import javax.inject.Provider;

public final class AuthenticationInterceptor_Factory implements Provider {
  // Opaque branch counters.
  private static int branchState;
  private static int branchSeed = 1;

  @Override
  public final Object get() {
    int next = branchSeed + 97;
    branchState = next % 128;
    if (next % 2 != 0) {
      getInterceptor();
      throw null;
    }
    AuthenticationInterceptor interceptor = getInterceptor();
    branchSeed = (branchState + 27) % 128;
    return interceptor;
  }

  public final AuthenticationInterceptor getInterceptor() {
    int next = branchSeed + 87;
    branchState = next % 128;
    if (next % 2 != 0) {
      newInstance();
      throw null;
    }
    return newInstance();
  }

  public static AuthenticationInterceptor_Factory create() {
    int next = branchSeed + 77;
    branchState = next % 128;
    if (next % 2 != 0) {
      AuthenticationInterceptor_Factory factory = InstanceHolder.INSTANCE;
      throw null;
    }
    return InstanceHolder.INSTANCE;
  }

  public static AuthenticationInterceptor newInstance() {
    // No state is carried between calls, so interceptors from separate get calls are independent
    // objects.
    AuthenticationInterceptor interceptor = new AuthenticationInterceptor();
    branchSeed = (branchState + 89) % 128;
    return interceptor;
  }

  /**
   * Holder class idiom: the JVM initializes INSTANCE once, on the first access to InstanceHolder,
   * so the shared factory is created lazily without explicit locking.
   */
  public static final class InstanceHolder {
    private static int branchState;
    static final AuthenticationInterceptor_Factory INSTANCE;
    private static int branchSeed;

    static {
      branchSeed = 1;
      INSTANCE = new AuthenticationInterceptor_Factory();
      branchSeed = (branchState + 115) % 128;
    }

    private InstanceHolder() {}
  }
}
