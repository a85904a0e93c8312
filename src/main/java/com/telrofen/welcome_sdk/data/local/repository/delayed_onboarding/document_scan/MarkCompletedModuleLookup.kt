/*
 * Maps a configuration id to a Maybe of the module id recorded for it in the flow-modules table,
 * tied to the document-scan module type. invoke forwards to lookup, which returns the DAO's Maybe
 * without subscribing to it. The phase counters live in the companion and are shared across
 * instances.
 */
package com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.document_scan

import io.reactivex.Maybe

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.ModuleTypeTables
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class MarkCompletedModuleLookup(
    private val database: DelayedOnboardingDatabase
) : Lambda<Maybe<Long>>(1), Function1<Long, Maybe<Long>> {

    override fun invoke(configId: Long): Maybe<Long> {
        val i = phaseB + 113
        phaseC = i % 128
        if (i % 2 != 0) {
            lookup(configId)
            throw NullPointerException()
        }
        return lookup(configId)
    }

    private fun lookup(configId: Long): Maybe<Long> {
        phaseB = (phaseC + 77) % 128
        // The id is paired with the table name taken from ModuleTypeTables.DOCUMENT_SCAN, so every
        // lookup made here names the document-scan module type.
        val moduleIdByConfigId: Maybe<Long> = database.flowModulesDao()
            .getModuleIdByConfigId(configId, ModuleTypeTables.DOCUMENT_SCAN.tableName)
        val i = phaseB + 67
        phaseC = i % 128
        if (i % 2 != 0) {
            throw NullPointerException()
        }
        return moduleIdByConfigId
    }

    companion object {
        private var phaseB: Int = 1
        private var phaseC: Int = 0
    }
}
