/*
 * Writes a scan status into either the front or the back status column of an ID-scan row, chosen
 * by the validation phase. The same write also sets the type, isLastCall and back flag. The DAO
 * update is returned for the chain in completeOrUpdateIdScan to subscribe to.
 */
package com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.id_scan

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.id_scan.IdScanEntity
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.ValidationPhase
import io.reactivex.CompletableSource

internal class IdScanModuleRepositoryCompleteOrUpdateIdScan3(private val validationPhase: ValidationPhase, private val repository: IdScanModuleRepository, private val scanStatus: String?, private val idScanType: String, private val isLastCall: Boolean) : Function1<IdScanEntity, CompletableSource> {
    override fun invoke(idScanEntity: IdScanEntity): CompletableSource {
        // SCAN_PASSPORT counts as both sides: its status goes to frontScanStatus, because
        // isFrontSide is tested first, and back is set to true. SCAN_ID_BACK and any other phase
        // write backScanStatus; only SCAN_ID_BACK and SCAN_PASSPORT set back to true.
        val isFrontSide = validationPhase == ValidationPhase.SCAN_ID_FRONT || validationPhase == ValidationPhase.SCAN_PASSPORT
        val isBackSide = validationPhase == ValidationPhase.SCAN_PASSPORT || validationPhase == ValidationPhase.SCAN_ID_BACK

        // copy keeps all other columns, such as hasResult, exactly as they were loaded.
        return repository.db.idScanDao().update(
                idScanEntity.copy(
                        frontScanStatus = if (isFrontSide) scanStatus else idScanEntity.frontScanStatus,
                        backScanStatus = if (isFrontSide) idScanEntity.backScanStatus else scanStatus,
                        type = idScanType,
                        isLastCall = isLastCall,
                        back = isBackSide
                )
        )
    }
}
