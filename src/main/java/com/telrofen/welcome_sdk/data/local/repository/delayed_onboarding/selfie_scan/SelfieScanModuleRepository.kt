package com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.selfie_scan

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.ModuleTypeTables
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.selfie_scan.SelfieScanEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.selfie_scan.SelfieScanResultEntity
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddFace
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Maybe
import io.reactivex.MaybeSource
import io.reactivex.SingleSource

class SelfieScanModuleRepository(
        private val db: DelayedOnboardingDatabase
) {

    fun getSelfieScan(id: Long): Maybe<SelfieScanEntity> = db.selfieScanDao().getSelfieScanById(id)

    /**
     * The selfie scan that the flow of the given onboarding holds.
     */
    fun getModuleType(id: Long): Maybe<SelfieScanEntity> = db.flowConfigDao().getFlowConfigId(id)
            .flatMapMaybe { flowConfigId ->
                db.flowModulesDao().getModuleIdByConfigId(flowConfigId, ModuleTypeTables.SELFIE_SCAN.tableName)
            }
            .flatMap { moduleId -> getSelfieScan(moduleId) }

    /**
     * Stores the captured image and its scores on the onboarding's selfie scan and marks it completed.
     */
    fun completeSelfieScan(id: Long, imagePath: String, scores: Map<String, Float>): Completable =
            getModuleType(id).flatMapCompletable { entity ->
                db.selfieScanDao().update(entity.copy(imagePath = imagePath, metrics = scores, isCompleted = true))
            }

    /**
     * Stores the server's answer to the selfie upload and marks the selfie scan as synced.
     */
    fun uploadFace(response: ResponseAddFace, id: Long): Completable =
            db.selfieScanResultDao().insertSelfieScanResult(
                    SelfieScanResultEntity(0L, System.currentTimeMillis(), true,
                            if (response.code != 0) response.code.toString() else null, response.toString())
            ).flatMapCompletable {
                getSelfieScan(id).flatMapCompletable { entity ->
                    db.selfieScanDao().update(entity.copy(isSynced = true))
                }
            }

    companion object {
        // Bodies of the SelfieScanFunction holders: each applies the wrapped function to the value.
        @JvmStatic
        fun invokeMaybe(function: Function1<Any?, Any?>, value: Any?): MaybeSource<*> = function(value) as MaybeSource<*>

        @JvmStatic
        fun invokeSingle(function: Function1<Any?, Any?>, value: Any?): SingleSource<*> = function(value) as SingleSource<*>

        @JvmStatic
        fun invokeK(function: Function1<Any?, Any?>, value: Any?): CompletableSource = function(value) as CompletableSource

        @JvmStatic
        fun invokeKSingle(function: Function1<Any?, Any?>, value: Any?): Any? = function(value)

        @JvmStatic
        fun invokeBuild(function: Function1<Any?, Any?>, value: Any?): Any? = function(value)
    }
}
