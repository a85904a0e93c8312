/*
 * Builds the navigation destination for the attempts-exhausted screen, pairing the
 * toAttemptExhausted view id with a Bundle of arguments.
 */
package com.bravirex.sdk_components.featue_common.ui.common;

import android.os.Bundle;

import app.resources.ViewIds;

import navigation.DynamicInputFragment2;

public final class AttemptsExhaustedCompanion {
    public static DynamicInputFragment2 createDestination(AttemptsExhaustedFragment.Error error) {
        int toAttemptExhausted = ViewIds.toAttemptExhausted;
        Bundle bundle = new Bundle();
        // The enum constant's name is stored, so the reading side must map it back by name; a null
        // error fails here.
        bundle.putString("ARG_VERIFICATION_TYPE", error.name());
        return new DynamicInputFragment2(toAttemptExhausted, bundle);
    }
}
