package com.telrofen.welcome_sdk.data.local.repository;

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.id_scan.IdScanEntity;

import kotlin.jvm.functions.Function1;

// Bodies of the DelayedOnboardingFunction and DelayedOnboardingDeleteCallable holders for deleteIdScanImagesAndRemovePathFromDb.
final class DelayedOnboardingRepository$deleteIdScanImagesAndRemovePathFromDb$1 {
    private DelayedOnboardingRepository$deleteIdScanImagesAndRemovePathFromDb$1() {
    }

    static Object invokeSingleOf(Function1 function, Object value) {
        return function.invoke(value);
    }

    // Deletes the entity's stored files and passes the entity on.
    static IdScanEntity clearIdScanPathOf(IdScanEntity entity, DelayedOnboardingRepository repository) {
        DelayedOnboardingRepository.deleteImage(entity.getImagePath());
        DelayedOnboardingRepository.deleteImage(entity.getCroppedImagePath());
        DelayedOnboardingRepository.deleteImage(entity.getMaskPhotoPath());
        DelayedOnboardingRepository.deleteImage(entity.getSpoofPhotoPath());
        DelayedOnboardingRepository.deleteImage(entity.getLogsPath());
        return entity;
    }
}
