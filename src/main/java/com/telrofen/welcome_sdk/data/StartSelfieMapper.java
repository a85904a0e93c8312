/*
 * Serves two unrelated callers through one Function class. The repository-based constructor routes
 * a ResponseOnboardingStart to dispatchStringFlags, and the activity-based one routes the item to
 * SelfieActivity.mapFaceLoginResult.
 */
package com.telrofen.welcome_sdk.data;

import io.reactivex.functions.Function;

import com.telrofen.welcome_sdk.data.remote.beans.ResponseOnboardingStart;
import com.telrofen.welcome_sdk.results.FaceLoginResult;
import com.telrofen.welcome_sdk.ui.camera.selfie.SelfieActivity;

public final class StartSelfieMapper implements Function {
    // Set by the chosen constructor; decides how target and payload are cast in apply().
    public final int kind;
    public final Object payload;
    public final boolean firstFlag;
    public final boolean secondFlag;
    /**
     * Holds either an IncodeWelcomeRepository (kind 0) or a SelfieActivity (kind 1), and payload
     * is correspondingly a String or a FaceLoginResult.
     */
    public final Object target;

    public StartSelfieMapper(IncodeWelcomeRepository repository, String text, boolean firstFlag, boolean secondFlag) {
        this.kind = 0;
        this.target = repository;
        this.payload = text;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
    }

    /**
     * Parameter order differs from the other constructor: the result comes last here and is stored
     * in payload.
     */
    public StartSelfieMapper(SelfieActivity activity, boolean firstFlag, boolean secondFlag, FaceLoginResult result) {
        this.kind = 1;
        this.target = activity;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.payload = result;
    }

    @Override
    public final Object apply(Object item) {
        switch (this.kind) {
            case 0:
                return IncodeWelcomeRepository.dispatchStringFlags((IncodeWelcomeRepository) this.target, (String) this.payload, this.firstFlag, this.secondFlag, (ResponseOnboardingStart) item);
            default:
                // The item goes through uncast, so this branch puts no type demand on it here, and
                // both flags keep their constructor order.
                return SelfieActivity.mapFaceLoginResult((SelfieActivity) this.target, this.firstFlag, this.secondFlag, (FaceLoginResult) this.payload, item);
        }
    }
}
