/*
 * Turns a triple of two longs and a string into a Completable that stores a new flow-modules row
 * through the repository's database, for use as a one-argument function in a reactive chain. The
 * constructor fixes the phase index written into every row, invoke hands the work to map, and the
 * companion counters are shared by all instances.
 */
package com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.document_scan

import io.reactivex.Completable

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowModulesEntity
import kotlin.Triple
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class CreateEmptyEntryMapper(
    private val phaseIndex: Int,
    private val repository: DocumentScanModuleRepository
) : Lambda<Completable>(1), Function1<Triple<Long, String, Long>, Completable> {

    override fun invoke(triple: Triple<Long, String, Long>): Completable {
        phaseC = (phaseB + 57) % 128
        val result = map(triple)
        val i = phaseB + 49
        phaseC = i % 128
        if (i % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }

    private fun map(triple: Triple<Long, String, Long>): Completable {
        val third = triple.third
        val second = triple.second
        val first = triple.first
        // The triple's fields go into the entity in reverse order (third, second, first) after a
        // leading 0L, followed by phaseIndex. The Completable is returned without being subscribed
        // here.
        val result: Completable = repository.getDatabase().flowModulesDao().setFlowModules(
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
