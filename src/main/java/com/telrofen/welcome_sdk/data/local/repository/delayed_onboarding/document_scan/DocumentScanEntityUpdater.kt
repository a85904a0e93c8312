/*
 * Marks a document scan as sent: it copies the entity with resultSent set to true and passes the
 * copy to the DAO's update, returning that Completable.
 */
package com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.document_scan

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.document_scan.DocumentScanEntity
import io.reactivex.Completable
internal class DocumentScanEntityUpdater(
  private val repository: DocumentScanModuleRepository,
) :
  (
  DocumentScanEntity,
) -> Completable {
  /**
   * The caller's entity stays unchanged; only the copy is written.
   */
  override fun invoke(scan: DocumentScanEntity): Completable =
    updateEntity(
      entity =
      scan.copy(
        resultSent = true,
      ),
    )

  private fun updateEntity(entity: DocumentScanEntity) =
    repository.getDatabase().documentScanDao().update(entity)
}
