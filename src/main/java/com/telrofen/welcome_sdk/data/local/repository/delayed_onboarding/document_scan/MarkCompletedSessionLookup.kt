/*
 * Fetches a document-scan entity by id as a Maybe, for use as a one-argument function in a
 * reactive chain. The entity type it emits is the one MarkCompletedUpdate consumes, so a lookup
 * can feed straight into an update. invoke gets its result from lookup, which asks the DAO for the
 * query and returns that Maybe without subscribing.
 */
package com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.document_scan

import io.reactivex.Maybe
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.document_scan.DocumentScanEntity

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class MarkCompletedSessionLookup(
    private val database: DelayedOnboardingDatabase
) : Lambda<Maybe<DocumentScanEntity>>(1), Function1<Long, Maybe<DocumentScanEntity>> {

    override fun invoke(id: Long): Maybe<DocumentScanEntity> {
        val i = phaseB + 51
        phaseC = i % 128
        val r = lookup(id)
        if (i % 2 != 0) {
            val trap = 23 / 0
        }
        val next = phaseB + 93
        phaseC = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return r
    }

    /**
     * Both branches make the same DAO call with the same id. The companion counters advance here
     * and are shared by every instance of this class.
     */
    private fun lookup(id: Long): Maybe<DocumentScanEntity> {
        val i = phaseB + 39
        phaseC = i % 128
        val documentScanById: Maybe<DocumentScanEntity>
        if (i % 2 != 0) {
            documentScanById = database.documentScanDao().getDocumentScanById(id)
            val trap = 54 / 0
        } else {
            documentScanById = database.documentScanDao().getDocumentScanById(id)
        }
        return documentScanById
    }

    companion object {
        private var phaseB: Int = 1
        private var phaseC: Int = 0
    }
}
