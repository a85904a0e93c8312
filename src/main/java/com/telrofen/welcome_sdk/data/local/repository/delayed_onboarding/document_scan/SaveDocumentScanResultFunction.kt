/*
 * Builds a Completable that looks up the scan whose id was fixed at construction and, if one is
 * found, runs a DocumentScanEntityUpdater on it through a DocumentScanFunction wrapper. The lookup
 * and the updater both use the same repository.
 */
package com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.document_scan

import io.reactivex.internal.operators.maybe.MaybeFlatMapCompletable
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.document_scan.DocumentScanEntity
/**
 * Loads the stored document scan with the given id
 * and saves it again with its result marked as sent
 */
internal class SaveDocumentScanResultFunction(
  private val repository: DocumentScanModuleRepository,
  private val documentScanId: Long,
) : (
  Long,
) -> Completable {
  override fun invoke(sessionToken: Long): Completable =
    loadEntity(
      sessionToken = sessionToken,
    )

  @Suppress("UNCHECKED_CAST")
  private fun loadEntity(sessionToken: Long): Completable {
    // MaybeFlatMapCompletable maps the Maybe's single value to a Completable. If no row matches
    // and the Maybe completes empty, the result completes without running the mapper, and a lookup
    // error passes through.
    return MaybeFlatMapCompletable(
      repository.getDatabase().documentScanDao().getDocumentScanById(documentScanId),
      DocumentScanFunction(
        DocumentScanEntityUpdater(
          repository = repository,
        ),
        0,
      ) as Function<DocumentScanEntity, CompletableSource>,
    )
  }
}
