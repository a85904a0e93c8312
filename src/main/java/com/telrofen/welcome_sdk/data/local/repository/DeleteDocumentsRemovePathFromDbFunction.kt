/*
 * Turns a document scan entity into a lazy RxJava chain that first deletes its stored image file
 * and then writes the entity back through the document scan DAO with filePath cleared. Nothing
 * runs until the returned source is subscribed to. The database update is only built and run if
 * the file deletion returns without throwing.
 */
package com.telrofen.welcome_sdk.data.local.repository

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function
import io.reactivex.internal.operators.single.SingleFlatMapCompletable
import io.reactivex.internal.operators.single.SingleFromCallable
import java.util.concurrent.Callable
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.document_scan.DocumentScanEntity

/**
 * Deletes the stored document image and then saves the entity with its image path removed.
 */
internal class DeleteDocumentsRemovePathFromDbFunction(
    private val repository: DelayedOnboardingRepository
) : (DocumentScanEntity) -> CompletableSource {

    override operator fun invoke(documentScanEntity: DocumentScanEntity): CompletableSource {
        val source = SingleFromCallable(Callable { clearDocumentPathOf(documentScanEntity) })
        // The DAO is fetched inside this lambda, so the lookup happens only when the flatMap step
        // runs, not when invoke is called.
        val removePathFromDb: (DocumentScanEntity) -> Completable = { entity ->
            DelayedOnboardingRepository.delayedOnboardingGetDao(repository).documentScanDao()
                .update(entity.copy(filePath = null))
        }
        return SingleFlatMapCompletable(source, Function { value ->
            removePathFromDb(value as DocumentScanEntity)
        })
    }

    /**
     * Returns the entity unchanged so the next step can copy it.
     */
    private fun clearDocumentPathOf(documentScanEntity: DocumentScanEntity): DocumentScanEntity {
        DelayedOnboardingRepository.deleteImage(documentScanEntity.filePath)

        return documentScanEntity
    }

}
