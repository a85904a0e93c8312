/*
 * Supplies SSLPinningErrorInterceptor objects as a javax.inject Provider: get calls
 * createInterceptor, which calls newInstance to construct one. create returns one shared factory
 * held by InstanceHolder. The private static counters stateA and stateB change modulo 128 on each
 * call, and parity decides whether a method returns or throws.
 */
package com.telrofen.welcome_sdk.commons.httpinterceptors;

import javax.inject.Provider;


public final class SSLPinningErrorInterceptor_Factory implements Provider {

    private static int stateA;
    private static int stateB = 1;

    @Override
    public final Object get() {
        // First call from stateB = 1: stateA is 68, and createInterceptor sets stateB to 73.
        // newInstance computes 162 (even) and sets stateA to 34, createInterceptor computes 41
        // (odd), and here 41 + 113 = 154 is even, so the instance is returned.
        stateA = (stateB + 67) % 128;
        SSLPinningErrorInterceptor instance = createInterceptor();
        int nextState = stateB + 113;
        stateA = nextState % 128;
        if (nextState % 2 == 0) {
            return instance;
        }
        throw null;
    }

    public final SSLPinningErrorInterceptor createInterceptor() {
        stateB = (stateA + 5) % 128;
        SSLPinningErrorInterceptor instance = newInstance();
        int nextState = stateA + 7;
        stateB = nextState % 128;
        if (nextState % 2 == 0) {
            throw null;
        }
        return instance;
    }

    public static SSLPinningErrorInterceptor_Factory create() {
        // create changes only stateA, and get recomputes stateA from stateB before using it, so
        // calling create does not change what get does next.
        stateA = (stateB + 57) % 128;
        SSLPinningErrorInterceptor_Factory instance = InstanceHolder.INSTANCE;
        int nextState = stateB + 111;
        stateA = nextState % 128;
        return instance;
    }

    public static SSLPinningErrorInterceptor newInstance() {
        SSLPinningErrorInterceptor interceptor = new SSLPinningErrorInterceptor();
        int nextState = stateB + 89;
        stateA = nextState % 128;
        if (nextState % 2 != 0) {
            throw null;
        }
        return interceptor;
    }

    public static final class InstanceHolder {
        private static int holderStateA;
        static final SSLPinningErrorInterceptor_Factory INSTANCE;
        private static int holderStateB = 1;

        static {
            // The JVM initializes this holder once, on its first use by create, so every create
            // call returns the same factory.
            INSTANCE = new SSLPinningErrorInterceptor_Factory();
            holderStateB = (holderStateA + 21) % 128;
        }

        private InstanceHolder() {}
    }
}
