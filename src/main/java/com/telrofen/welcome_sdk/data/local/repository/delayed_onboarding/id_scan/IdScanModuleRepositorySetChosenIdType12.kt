/*
 * Third hop of setChosenIdType: loads the ID-scan row whose id is the module id found in the
 * previous step.
 */
package com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.id_scan

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.id_scan.IdScanEntity
import io.reactivex.MaybeSource

internal class IdScanModuleRepositorySetChosenIdType12(private val database: DelayedOnboardingDatabase) : Function1<Long, MaybeSource<IdScanEntity>> {
    override fun invoke(idScanId: Long): MaybeSource<IdScanEntity> {
        return database.idScanDao()
                .getIdScanById(idScanId)
    }
}
