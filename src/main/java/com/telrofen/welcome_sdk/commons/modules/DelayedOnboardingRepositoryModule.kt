/*
 * Builds the delayed-onboarding repositories, each from a DelayedOnboardingDatabase passed in by
 * the caller. The methods are independent: none calls another and the class keeps no state. Each
 * call therefore constructs a new repository instance, and any sharing depends on how
 * ApplicationScope is handled by whatever invokes these methods.
 */
package com.telrofen.welcome_sdk.commons.modules

import android.app.Application

import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope
import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase
import com.telrofen.welcome_sdk.data.local.repository.DelayedOnboardingRepository
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.document_scan.DocumentScanModuleRepository
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.face_match.FaceMatchModuleRepository
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.id_scan.IdScanModuleRepository
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.process_id.ProcessIdModuleRepository
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.selfie_scan.SelfieScanModuleRepository

/**
 * Holds no fields; the database the repositories share comes only from the arguments callers pass
 * in.
 */
class DelayedOnboardingRepositoryModule {

    @ApplicationScope
    fun providesDelayedOnboardingRepository(
        db: DelayedOnboardingDatabase,
        application: Application
    ): DelayedOnboardingRepository {
        // The only provider that also needs the Application, which it passes along with the
        // database.
        return DelayedOnboardingRepository(db, application)
    }

    @ApplicationScope
    fun providesDocumentScanModuleRepository(
        db: DelayedOnboardingDatabase
    ): DocumentScanModuleRepository {
        return DocumentScanModuleRepository(db)
    }

    @ApplicationScope
    fun providesIdScanModuleRepository(
        db: DelayedOnboardingDatabase
    ): IdScanModuleRepository {
        return IdScanModuleRepository(db)
    }

    @ApplicationScope
    fun providesProcessIdModuleRepository(
        db: DelayedOnboardingDatabase
    ): ProcessIdModuleRepository {
        return ProcessIdModuleRepository(db)
    }

    @ApplicationScope
    fun providesSelfieScanModuleRepository(
        db: DelayedOnboardingDatabase
    ): SelfieScanModuleRepository {
        return SelfieScanModuleRepository(db)
    }

    fun providesFaceMatchModuleRepository(
        db: DelayedOnboardingDatabase
    ): FaceMatchModuleRepository {
        return FaceMatchModuleRepository(db)
    }
}
