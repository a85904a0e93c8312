/*
 * Takes a document-scan entity and returns a Completable that writes back a copy with the captured
 * file path, document type and label set and the completed flag raised. It accepts exactly the
 * DocumentScanEntity that MarkCompletedSessionLookup emits, so the two chain as look up the row,
 * then update it. The constructor values stay fixed for each instance, and only the entity changes
 * from call to call.
 */
package com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.document_scan

import io.reactivex.Completable

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.DocumentScanDao
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.document_scan.DocumentScanEntity
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import java.io.File
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class MarkCompletedUpdate(
    private val database: DelayedOnboardingDatabase,
    private val file: File,
    private val type: DocumentType,
    private val label: String
) : Lambda<Completable>(1), Function1<DocumentScanEntity, Completable> {

    override fun invoke(entity: DocumentScanEntity): Completable {
        val i = phaseC + 107
        phaseB = i % 128
        if (i % 2 != 0) {
            update(entity)
            throw NullPointerException()
        }
        return update(entity)
    }

    private fun update(entity: DocumentScanEntity): Completable {
        val i = phaseB + 55
        phaseC = i % 128
        val dao: DocumentScanDao
        val absolutePath: String
        val documentType: DocumentType
        val text: String
        val flag: Boolean
        val mask: Int
        // Both branches take the same DAO, path, type and label; they differ in the resultSent
        // flag, which is true when i is even and false when it is odd. For example, phaseB 0 gives
        // i = 55, which is odd, so resultSent is false.
        if (i % 2 == 0) {
            dao = database.documentScanDao()
            absolutePath = file.absolutePath
            documentType = type
            text = label
            flag = true
            mask = 78
        } else {
            dao = database.documentScanDao()
            absolutePath = file.absolutePath
            documentType = type
            text = label
            flag = false
            mask = 33
        }
        // isCompleted is always set to true here, and the label goes into the barcode field. The
        // file is stored by its absolute path, so the saved value does not depend on the current
        // working directory.
        val completable: Completable = dao.update(
            entity.copy(filePath = absolutePath, documentType = documentType, barcode = text, isCompleted = true, resultSent = flag)
        )
        phaseB = (phaseC + 113) % 128
        return completable
    }

    companion object {
        private var phaseB: Int = 0
        private var phaseC: Int = 1
    }
}
