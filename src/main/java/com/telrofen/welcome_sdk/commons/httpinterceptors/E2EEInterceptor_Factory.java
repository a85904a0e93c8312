/*
 * Supplies E2EEInterceptor objects as a javax.inject Provider: get calls createInterceptor, which
 * calls newInstance to construct one. create returns one shared factory held by InstanceHolder.
 * The private static counters stateA and stateB are updated modulo 128 on each call, and their
 * parity selects the branch taken.
 */
package com.telrofen.welcome_sdk.commons.httpinterceptors;

import javax.inject.Provider;


public final class E2EEInterceptor_Factory implements Provider {

    private static int stateA;
    private static int stateB = 1;

    @Override
    public final Object get() {
        stateA = (stateB + 5) % 128;
        E2EEInterceptor instance = createInterceptor();
        int nextState = stateB + 25;
        stateA = nextState % 128;
        if (nextState % 2 != 0) {
            int dummy = 46 / 0;
        }
        return instance;
    }

    public final E2EEInterceptor createInterceptor() {
        // With stateB at 1, nextState is 102, which is even, so the branch without the division
        // runs.
        int nextState = stateB + 101;
        stateA = nextState % 128;
        E2EEInterceptor instance;
        if (nextState % 2 != 0) {
            instance = newInstance();
            int dummy = 42 / 0;
        } else {
            instance = newInstance();
        }
        return instance;
    }

    public static E2EEInterceptor_Factory create() {
        // Traced from the start values: stateB becomes (0 + 47) % 128 = 47 and nextState is 130,
        // which is even, so the factory is returned.
        stateB = (stateA + 47) % 128;
        E2EEInterceptor_Factory instance = InstanceHolder.INSTANCE;
        int nextState = stateB + 83;
        stateA = nextState % 128;
        if (nextState % 2 != 0) {
            throw null;
        }
        return instance;
    }

    public static E2EEInterceptor newInstance() {
        E2EEInterceptor interceptor = new E2EEInterceptor();
        stateA = (stateB + 15) % 128;
        return interceptor;
    }

    /**
     * The JVM initializes this holder once, on its first use by create, so every create call
     * returns the same factory.
     */
    public static final class InstanceHolder {
        private static int holderStateA;
        static final E2EEInterceptor_Factory INSTANCE;
        private static int holderStateB = 1;

        static {
            INSTANCE = new E2EEInterceptor_Factory();
            holderStateB = (holderStateA + 79) % 128;
        }

        private InstanceHolder() {}
    }
}
