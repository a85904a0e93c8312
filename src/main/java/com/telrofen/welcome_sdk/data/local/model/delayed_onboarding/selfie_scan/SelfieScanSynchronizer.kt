/*
 * Uploads one stored selfie scan to the backend and passes the response on for saving.
 * syncFunction reads the image at the entity's path, encodes it to Base64 and sends it with the
 * entity's metrics and capture type through the welcome repository. saveFunction then passes that
 * response and the entity id to the module repository. A missing file, a bad request or a face
 * processing error comes back as a ResponseAddFace that holds the error, so only other errors fail
 * the Single.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.selfie_scan

import com.telrofen.welcome_sdk.commons.exceptions.MissingFileException
import com.telrofen.welcome_sdk.commons.extensions.isBadRequestError
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils
import com.telrofen.welcome_sdk.commons.utils.ErrorUtils
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.EntitySynchronizer
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.selfie_scan.SelfieScanModuleRepository
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddFace

import io.reactivex.Completable
import io.reactivex.Single

import java.io.File

internal class SelfieScanSynchronizer(
    private val welcomeRepo: IncodeWelcomeRepository,
    private val entityRepo: SelfieScanModuleRepository,
    private val entity: SelfieScanEntity
) : EntitySynchronizer<ResponseAddFace> {

    /**
     * The entity's flag is copied once, when the synchronizer is built.
     */
    override val isSynced = entity.isSynced

    override fun syncFunction(): Single<ResponseAddFace> =
        Single.defer<ResponseAddFace> {
            if (entity.imagePath.isNullOrEmpty() || !File(entity.imagePath).exists()) {
                Single.just(ResponseAddFace(MissingFileException()))
            } else {
                Single
                    .fromCallable {
                        BitmapUtils.getBase64FromBitmap(BitmapUtils.getBitmapFromFile(File(entity.imagePath)))
                    }
                    .onErrorResumeNext { throwable: Throwable -> Single.error<String>(MissingFileException(throwable)) }
                    .flatMap {
                        // firstOrError takes only the first emission of addFace, and an empty
                        // stream ends in an error.
                        welcomeRepo.addFace(
                            it,
                            entity.metrics,
                            entity.captureType
                        ).firstOrError()
                    }
                    // Known failures are reported as a result instead of failing the sync
                    .onErrorResumeNext { throwable: Throwable ->
                        if (
                            throwable.isBadRequestError() ||
                            ErrorUtils.isFaceProcessingError(ErrorUtils.getErrorCode(throwable)) ||
                            throwable is MissingFileException
                        ) {
                            Single.just(ResponseAddFace(throwable))
                        } else {
                            Single.error<ResponseAddFace>(throwable)
                        }
                    }
            }
        }

    override fun saveFunction(data: ResponseAddFace): Completable =
        Completable.defer { entityRepo.uploadFace(data, entity.id) }

}
