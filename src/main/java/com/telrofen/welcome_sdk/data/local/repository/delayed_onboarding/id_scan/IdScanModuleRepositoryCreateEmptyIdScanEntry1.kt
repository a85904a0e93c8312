/*
 * Packs the three values zipped in createEmptyIdScanEntry into a Triple, in the order scan id,
 * module type name, flow config id.
 */
package com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.id_scan

import kotlin.Triple

internal object IdScanModuleRepositoryCreateEmptyIdScanEntry1 : Function3<Long, String, Long, Triple<Long, String, Long>> {
    override fun invoke(idScanId: Long, moduleType: String, flowConfigId: Long): Triple<Long, String, Long> {
        return Triple(idScanId, moduleType, flowConfigId)
    }
}
