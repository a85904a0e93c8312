package com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.document_scan

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.document_scan.DocumentScanEntity
import reactive.SelfieScanResult

/**
 * Marks a stored document scan as sent by saving a copy with resultSent set to true.
 */
internal class DocumentScanEntityUpdater(
  private val repository: DocumentScanModuleRepository,
) :
  (
  DocumentScanEntity,
) -> SelfieScanResult {
  /**
   * copy leaves the caller's entity unchanged; only the copy with resultSent = true is written
   * back through the DAO.
   */
  override fun invoke(scan: DocumentScanEntity): SelfieScanResult =
    updateEntity(
      entity =
      scan.copy(
        resultSent = true,
      ),
    )

  private fun updateEntity(entity: DocumentScanEntity) =
    repository.dao.documentScanDao.update(entity)
}
