/*
 * Last step of setChosenIdType: writes the chosen IdType into the row's type column and leaves
 * every other field as loaded.
 */
package com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.id_scan

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.id_scan.IdScanEntity
import com.telrofen.welcome_sdk.modules.IdScan
import io.reactivex.CompletableSource

internal class IdScanModuleRepositorySetChosenIdType13(private val database: DelayedOnboardingDatabase, private val idType: IdScan.IdType) : Function1<IdScanEntity, CompletableSource> {
    override fun invoke(idScanEntity: IdScanEntity): CompletableSource {
        // Stores the enum constant's name, so renaming a constant changes the value saved for new
        // choices.
        return database.idScanDao().update(idScanEntity.copy(type = idType.name))
    }
}
