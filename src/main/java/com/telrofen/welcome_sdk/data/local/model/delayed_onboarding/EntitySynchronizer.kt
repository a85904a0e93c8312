package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding

import reactive.CallableCompletable
import reactive.SessionObservable

import completable.EmptyCompletable

import com.telrofen.welcome_sdk.commons.ui.events.ConsumerWrapper

import io.reactivex.internal.operators.single.SingleFlatMapCompletable

interface EntitySynchronizer<SyncResult> {

    fun syncFunction(): SessionObservable<out SyncResult>

    fun saveFunction(result: SyncResult): CallableCompletable

    fun isSynced(): Boolean

    // Already synced entities complete right away; otherwise the fetched result is saved.
    fun sync(): CallableCompletable =
        when {
            isSynced() -> EmptyCompletable.INSTANCE
            else -> SingleFlatMapCompletable(
                syncFunction(),
                ConsumerWrapper({ result: SyncResult -> saveFunction(result) }, 1)
            )
        }
}
