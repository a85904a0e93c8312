/*
 * Supplies FaceMatchModuleRepository instances and fetches the database from the provider each
 * time. get() runs get_transformed(), which runs newInstance(). Each step rewrites the shared
 * static seed and ancestor and checks their parity before handing back the repository.
 */
package com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.face_match;

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;

import javax.inject.Provider;
/**
 * Creates instances of FaceMatchModuleRepository
 * associated with the provided database
 */

public final class FaceMatchModuleRepository_Factory implements Provider {

    // seed stays odd and ancestor even, so the throwing branches below never run
    private static int seed = 1;
    private static int ancestor;
    private final Provider dbProvider;

    public FaceMatchModuleRepository_Factory(Provider dbProvider) {

        this.dbProvider = dbProvider;
    }

    @Override
    public final Object get() {
        // With ancestor even, seed becomes odd, for example (0 + 109) % 128 = 109.
        seed = (ancestor + 109) % 128;
        FaceMatchModuleRepository faceMatchModuleRepository = get_transformed();
        // Continuing the example, seed is 65 here, so step is 138, which is even, and ancestor
        // becomes 10.
        int step = seed + 73;
        ancestor = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return faceMatchModuleRepository;
    }

    public final FaceMatchModuleRepository get_transformed() {
        // An odd seed makes step even: 109 + 13 = 122, so parity is 0 and the division by zero
        // below is skipped.
        int step = seed + 13;
        ancestor = step % 128;
        int parity = step % 2;
        FaceMatchModuleRepository faceMatchModuleRepository = newInstance((DelayedOnboardingDatabase) dbProvider.get());
        if (parity != 0) {
            int trap = 87 / 0;
        }
        // newInstance has just reset seed to ancestor + 71. With ancestor 122 that is 193 % 128 =
        // 65, so next is 66, which is even.
        int next = seed + 1;
        ancestor = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return faceMatchModuleRepository;
    }


    public static FaceMatchModuleRepository_Factory create(Provider dbProvider) {
        FaceMatchModuleRepository_Factory faceMatchModuleRepository_Factory = new FaceMatchModuleRepository_Factory(dbProvider);
        // An odd seed makes ancestor even, for example (1 + 21) % 128 = 22.
        ancestor = (seed + 21) % 128;
        return faceMatchModuleRepository_Factory;
    }

    public static FaceMatchModuleRepository newInstance(DelayedOnboardingDatabase db) {
        FaceMatchModuleRepository faceMatchModuleRepository = new FaceMatchModuleRepository(db);
        seed = (ancestor + 71) % 128;
        return faceMatchModuleRepository;
    }
}
