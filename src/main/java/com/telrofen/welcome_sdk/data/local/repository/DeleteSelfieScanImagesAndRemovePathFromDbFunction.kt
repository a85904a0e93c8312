/*
 * Wraps deletion of a selfie scan's image file and the clearing of its stored path into one lazy
 * RxJava chain. On subscription, the callable deletes the file at imagePath. Its result then flows
 * into the selfie scan DAO update with imagePath set to null. A failure in the deletion skips the
 * update entirely.
 */
package com.telrofen.welcome_sdk.data.local.repository

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function
import io.reactivex.internal.operators.single.SingleFlatMapCompletable
import io.reactivex.internal.operators.single.SingleFromCallable
import java.util.concurrent.Callable
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.selfie_scan.SelfieScanEntity

/**
 * Deletes the stored selfie image and then saves the entity with its image path removed.
 */
internal class DeleteSelfieScanImagesAndRemovePathFromDbFunction(
    private val repository: DelayedOnboardingRepository
) : (SelfieScanEntity) -> CompletableSource {

    override operator fun invoke(selfieScanEntity: SelfieScanEntity): CompletableSource {
        val source = SingleFromCallable(Callable { clearSelfiePathOf(selfieScanEntity) })
        // The copy keeps every other field, so only the image path changes in the stored row.
        val removePathFromDb: (SelfieScanEntity) -> Completable = { entity ->
            DelayedOnboardingRepository.delayedOnboardingGetDao(repository).selfieScanDao()
                .update(entity.copy(imagePath = null))
        }
        return SingleFlatMapCompletable(source, Function { value ->
            removePathFromDb(value as SelfieScanEntity)
        })
    }

    private fun clearSelfiePathOf(selfieScanEntity: SelfieScanEntity): SelfieScanEntity {
        // The path is passed as stored, including when it is null.
        DelayedOnboardingRepository.deleteImage(selfieScanEntity.imagePath)

        return selfieScanEntity
    }

}
