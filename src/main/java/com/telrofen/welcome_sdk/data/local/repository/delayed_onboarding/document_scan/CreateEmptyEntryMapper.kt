package com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.document_scan

import reactive.CallableCompletable
import reactive.SelfieScanResult2
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowModulesEntity
import kotlin.Triple
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class CreateEmptyEntryMapper(
    private val phaseIndex: Int,
    private val repository: DocumentScanModuleRepository
) : Lambda<SelfieScanResult2>(1), Function1<Triple<Long, String, Long>, SelfieScanResult2> {

    override fun invoke(triple: Triple<Long, String, Long>): SelfieScanResult2 {
        phaseC = (phaseB + 57) % 128
        val result = map(triple)
        val i = phaseB + 49
        phaseC = i % 128
        if (i % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }

    private fun map(triple: Triple<Long, String, Long>): SelfieScanResult2 {
        val third = triple.third
        val second = triple.second
        val first = triple.first
        val result: CallableCompletable = repository.insertFlowModule(
            FlowModulesEntity(0L, third, second, first, phaseIndex)
        )
        phaseB = (phaseC + 111) % 128
        return result
    }

    companion object {
        private var phaseB: Int = 0
        private var phaseC: Int = 1
    }
}
