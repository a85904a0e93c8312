package com.telrofen.welcome_sdk.data.local.repository;

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.selfie_scan.SelfieScanEntity;

import kotlin.jvm.functions.Function1;

// Bodies of the DelayedOnboardingFunction and DelayedOnboardingDeleteCallable holders for deleteSelfieScanImagesAndRemovePathFromDb.
final class DelayedOnboardingRepository$deleteSelfieScanImagesAndRemovePathFromDb$1 {
    private DelayedOnboardingRepository$deleteSelfieScanImagesAndRemovePathFromDb$1() {
    }

    static Object invokeSingleOf(Function1 function, Object value) {
        return function.invoke(value);
    }

    // Deletes the entity's stored files and passes the entity on.
    static SelfieScanEntity clearSelfiePathOf(SelfieScanEntity entity, DelayedOnboardingRepository repository) {
        DelayedOnboardingRepository.deleteImage(entity.getImagePath());
        DelayedOnboardingRepository.deleteImage(entity.getCroppedImagePath());
        DelayedOnboardingRepository.deleteImage(entity.getVideoPath());
        return entity;
    }
}
