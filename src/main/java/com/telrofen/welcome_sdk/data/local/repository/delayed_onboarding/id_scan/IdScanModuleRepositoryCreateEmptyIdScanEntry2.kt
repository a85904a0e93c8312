/*
 * Builds the flow-modules row that links a newly inserted ID-scan to its flow config from the
 * zipped Triple and writes it through the repository.
 */
package com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.id_scan

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowModulesEntity
import io.reactivex.CompletableSource
import kotlin.Triple

internal class IdScanModuleRepositoryCreateEmptyIdScanEntry2(private val repository: IdScanModuleRepository, private val createdAt: Int) : Function1<Triple<Long, String, Long>, CompletableSource> {
    override fun invoke(idScanEntry: Triple<Long, String, Long>): CompletableSource {
        // Reads the Triple by position, so this must match the order in
        // IdScanModuleRepositoryCreateEmptyIdScanEntry1; the createdAt value passed to the
        // repository becomes moduleIndex.
        return repository.setFlowModules(
                FlowModulesEntity(
                        id = 0,
                        flowConfigId = idScanEntry.third,
                        moduleTypeName = idScanEntry.second,
                        moduleId = idScanEntry.first,
                        moduleIndex = createdAt
                )
        )
    }
}
