/*
 * Declares, under the application scope annotation, read-only access to the delayed-onboarding
 * repository and to five repositories for single onboarding steps: document scan, face match,
 * process ID, ID scan and selfie scan.
 */
package com.telrofen.welcome_sdk.commons.components

import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope
import com.telrofen.welcome_sdk.data.local.repository.DelayedOnboardingRepository
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.document_scan.DocumentScanModuleRepository
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.face_match.FaceMatchModuleRepository
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.id_scan.IdScanModuleRepository
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.process_id.ProcessIdModuleRepository
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.selfie_scan.SelfieScanModuleRepository

@ApplicationScope
interface DelayedOnboardingRepositoryComponent {
    /**
     * Each property only declares a getter, so whatever implements this interface decides how the
     * instances are created and whether they are shared.
     */
    val delayedOnboardingRepository: DelayedOnboardingRepository
    val documentScanModuleRepository: DocumentScanModuleRepository
    val faceMatchModuleRepository: FaceMatchModuleRepository
    val processIdModuleRepository: ProcessIdModuleRepository
    val idScanModuleRepository: IdScanModuleRepository
    val selfieScanModuleRepository: SelfieScanModuleRepository
}
