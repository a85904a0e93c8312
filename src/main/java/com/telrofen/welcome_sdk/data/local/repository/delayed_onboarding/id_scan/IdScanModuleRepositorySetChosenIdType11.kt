/*
 * Second hop of setChosenIdType: looks up the id of the module registered under the ID-scan table
 * name for a flow config id.
 */
package com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.id_scan

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.ModuleTypeTables
import io.reactivex.MaybeSource

internal class IdScanModuleRepositorySetChosenIdType11(private val database: DelayedOnboardingDatabase) : Function1<Long, MaybeSource<Long>> {
    override fun invoke(flowConfigId: Long): MaybeSource<Long> {
        return database.flowModulesDao()
                .getModuleIdByConfigId(flowConfigId, ModuleTypeTables.ID_SCAN.tableName)
    }
}
