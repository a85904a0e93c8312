/*
 * Packages one deletion step as a Callable. The constructor captures an entity, a repository and a
 * selector, and call() passes the entity and repository to a static helper. Each of the three
 * entity kinds has its own helper: document, ID and selfie scan.
 */
package com.telrofen.welcome_sdk.data.local.repository;

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.document_scan.DocumentScanEntity;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.id_scan.IdScanEntity;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.selfie_scan.SelfieScanEntity;

import java.util.concurrent.Callable;

public final class DelayedOnboardingDeleteCallable implements Callable {
    // selects which body call() runs
    public final int switching_field;
    /**
     * Held as Object and cast only inside call(), so an entity whose type does not match the
     * selector fails with ClassCastException when the callable runs, not when it is built.
     */
    public final Object entity;
    public final DelayedOnboardingRepository repository;

    public DelayedOnboardingDeleteCallable(Object entity, DelayedOnboardingRepository delayedOnboardingRepository, int i) {
        this.switching_field = i;
        this.entity = entity;
        this.repository = delayedOnboardingRepository;
    }

    @Override
    public final Object call() {
        // Selector 0 expects a DocumentScanEntity and 1 an IdScanEntity; any other value treats
        // the entity as a SelfieScanEntity.
        switch (this.switching_field) {
            case 0:
                return DelayedOnboardingRepository$deleteDocumentsRemovePathFromDb$1.clearDocumentPathOf((DocumentScanEntity) this.entity, this.repository);
            case 1:
                return DelayedOnboardingRepository$deleteIdScanImagesAndRemovePathFromDb$1.clearIdScanPathOf((IdScanEntity) this.entity, this.repository);
            default:
                return DelayedOnboardingRepository$deleteSelfieScanImagesAndRemovePathFromDb$1.clearSelfiePathOf((SelfieScanEntity) this.entity, this.repository);
        }
    }
}
