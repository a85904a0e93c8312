/*
 * Builds a lazy RxJava chain for an ID scan entity that deletes its front image file and then its
 * back image file before saving the entity through the ID scan DAO with both paths cleared.
 * Subscribing starts the deletions on the callable. If either deletion throws, the error ends the
 * chain, and no update is written.
 */
package com.telrofen.welcome_sdk.data.local.repository

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function
import io.reactivex.internal.operators.single.SingleFlatMapCompletable
import io.reactivex.internal.operators.single.SingleFromCallable
import java.util.concurrent.Callable
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.id_scan.IdScanEntity

/**
 * Deletes both stored ID images and then saves the entity with both image paths removed.
 */
internal class DeleteIdScanImagesAndRemovePathFromDbFunction(
    private val repository: DelayedOnboardingRepository
) : (IdScanEntity) -> CompletableSource {

    override operator fun invoke(idScanEntity: IdScanEntity): CompletableSource {
        val source = SingleFromCallable(Callable { clearIdScanPathOf(idScanEntity) })
        val removePathFromDb: (IdScanEntity) -> Completable = { entity ->
            DelayedOnboardingRepository.delayedOnboardingGetDao(repository).idScanDao()
                .update(entity.copy(frontImagePath = null, backImagePath = null))
        }
        // The unchecked cast matches the IdScanEntity that clearIdScanPathOf returns.
        return SingleFlatMapCompletable(source, Function { value ->
            removePathFromDb(value as IdScanEntity)
        })
    }

    private fun clearIdScanPathOf(idScanEntity: IdScanEntity): IdScanEntity {
        // The front image is deleted first, so an exception here means the back image is never
        // attempted.
        DelayedOnboardingRepository.deleteImage(idScanEntity.frontImagePath)
        DelayedOnboardingRepository.deleteImage(idScanEntity.backImagePath)

        return idScanEntity
    }

}
