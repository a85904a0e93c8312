/*
 * Uploads one stored document scan and passes the outcome to the local repository. syncFunction
 * checks the saved file, sends it, and for successful medical or address documents runs one more
 * server call, wrapping every outcome in WrappedResponseDocumentScan. saveFunction then hands that
 * wrapper to entityRepo under the entity's id and document type.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.document_scan

import com.telrofen.welcome_sdk.commons.exceptions.MissingFileException
import com.telrofen.welcome_sdk.commons.extensions.isBadRequestError
import com.telrofen.welcome_sdk.commons.utils.ErrorUtils
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.EntitySynchronizer
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.document_scan.DocumentScanModuleRepository
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess
import com.telrofen.welcome_sdk.data.remote.beans.WrappedResponseDocumentScan
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import io.reactivex.Completable
import io.reactivex.Single
import java.io.File

internal class DocumentScanSynchronizer(
    private val welcomeRepo: IncodeWelcomeRepository,
    private val entityRepo: DocumentScanModuleRepository,
    private val entity: DocumentScanEntity
) :
    EntitySynchronizer<WrappedResponseDocumentScan> {

    /**
     * Read once when the synchronizer is built, so later changes to entity.resultSent are not seen
     * here.
     */
    override val isSynced: Boolean = entity.resultSent

    override fun syncFunction(): Single<out WrappedResponseDocumentScan> {
        // Deferring moves the file check and upload to subscription time, so each subscription
        // checks the file again.
        return Single.defer {
            // A null or empty path, or a file that no longer exists, yields a wrapper holding
            // MissingFileException instead of an error, so the chain still emits a result.
            if (!entity.filePath.isNullOrEmpty() && File(entity.filePath).exists())
                welcomeRepo.sendDocumentScan(
                    entity.documentType,
                    File(entity.filePath),
                    entity.barcode,
                    null,
                    0
                )
                    .singleOrError()
                    .flatMap {
                        // An unsuccessful response is wrapped as it is and skips the follow-up
                        // processing call.
                        if (it.isSuccess.not())
                            Single.just(WrappedResponseDocumentScan(result = Pair(it, null)))
                        else
                            when (entity.documentType) {
                                // The pair's second element carries the follow-up response;
                                // document types without a follow-up leave it null.
                                DocumentType.MEDICAL_DOC -> processMedicalDocument(it)
                                DocumentType.ADDRESS_STATEMENT -> processAddressDocument(it)
                                else ->
                                    Single.just(WrappedResponseDocumentScan(result = Pair(it, null)))
                            }
                    }
                    // Bad-request and retryable errors are kept as a result; any other error fails the chain
                    .onErrorResumeNext { error: Throwable ->
                        if (error.isBadRequestError() || ErrorUtils.isUnrecoverable(ErrorUtils.getErrorCode(error))) Single.just(
                            WrappedResponseDocumentScan(en = error)
                        )
                        else Single.error(error)
                    }
            else Single.just(WrappedResponseDocumentScan(en = MissingFileException()))
        }
    }

    private fun processMedicalDocument(documentScan: ResponseSuccess): Single<WrappedResponseDocumentScan> {
        return welcomeRepo.processMedicalDoc()
            .singleOrError()
            .map { WrappedResponseDocumentScan(result = Pair(documentScan, it)) }
    }

    private fun processAddressDocument(documentScan: ResponseSuccess): Single<WrappedResponseDocumentScan> {
        // The statement-processing response is discarded; only the OCR data fetched with the
        // current token goes into the pair. An error from either call reaches the error handling
        // in syncFunction.
        return welcomeRepo.processAddressStatement()
            .singleOrError()
            .flatMap { welcomeRepo.fetchOCRData(welcomeRepo.getToken()).singleOrError() }
            .map { WrappedResponseDocumentScan(result = Pair(documentScan, it)) }
    }

    override fun saveFunction(result: WrappedResponseDocumentScan): Completable {
        // Deferred so the repository call is made only when the Completable is subscribed.
        return Completable.defer { entityRepo.saveDocumentScanResult(entity.id, entity.documentType, result) }
    }
}
