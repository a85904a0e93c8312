package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.internal.operators.completable.CompletableEmpty
import io.reactivex.functions.Function

import io.reactivex.internal.operators.single.SingleFlatMapCompletable

interface EntitySynchronizer<SyncResult> {

    fun syncFunction(): Single<out SyncResult>

    fun saveFunction(result: SyncResult): Completable

    val isSynced: Boolean

    // Already synced entities complete right away; otherwise the fetched result is saved.
    @Suppress("UNCHECKED_CAST")
    fun sync(): Completable =
        when {
            isSynced -> CompletableEmpty.INSTANCE
            else -> SingleFlatMapCompletable(
                syncFunction() as Single<SyncResult>,
                Function { result: SyncResult -> saveFunction(result) }
            )
        }
}
