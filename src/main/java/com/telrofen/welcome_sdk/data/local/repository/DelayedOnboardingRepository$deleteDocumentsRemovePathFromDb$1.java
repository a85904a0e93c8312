package com.telrofen.welcome_sdk.data.local.repository;

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.document_scan.DocumentScanEntity;

import kotlin.jvm.functions.Function1;

// Bodies of the DelayedOnboardingFunction and DelayedOnboardingDeleteCallable holders for deleteDocumentsRemovePathFromDb.
final class DelayedOnboardingRepository$deleteDocumentsRemovePathFromDb$1 {
    private DelayedOnboardingRepository$deleteDocumentsRemovePathFromDb$1() {
    }

    static Object invokeSingleOf(Function1 function, Object value) {
        return function.invoke(value);
    }

    // Deletes the entity's stored files and passes the entity on.
    static DocumentScanEntity clearDocumentPathOf(DocumentScanEntity entity, DelayedOnboardingRepository repository) {
        DelayedOnboardingRepository.deleteImage(entity.getFirstImage());
        DelayedOnboardingRepository.deleteImage(entity.getSecondImage());
        DelayedOnboardingRepository.deleteImage(entity.getThirdImage());
        DelayedOnboardingRepository.deleteImage(entity.getFourthImage());
        return entity;
    }
}
