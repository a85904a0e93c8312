package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.id_scan

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.EntitySynchronizer
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.id_scan.IdScanModuleRepository
import com.telrofen.welcome_sdk.data.remote.beans.ResponseIdScan
import com.telrofen.welcome_sdk.data.remote.beans.UploadIdScanRequest
import com.telrofen.welcome_sdk.modules.IdScan
import io.reactivex.Completable
import io.reactivex.Single
import java.io.File
import java.util.concurrent.Callable

internal class IdScanSynchronizer(
    private val welcomeRepo: IncodeWelcomeRepository,
    private val entityRepo: IdScanModuleRepository,
    private val entity: IdScanEntity
) : EntitySynchronizer<ResponseIdScan> {

    override val isSynced = entity.isSynced

    /**
     * Uploads the stored image of the side this scan captured; deferred so the upload runs on
     * subscription.
     */
    @Suppress("UNCHECKED_CAST")
    override fun syncFunction(): Single<ResponseIdScan> = Single.defer(IdScanCallable(this, 2) as Callable<Single<ResponseIdScan>>)

    override fun saveFunction(result: ResponseIdScan): Completable =
        Completable.defer {
            entityRepo.saveIdScanResponse(result, entity.id, if (entity.back) IdScan.ScanStep.BACK else IdScan.ScanStep.FRONT)
        }

    private fun uploadRequest(): UploadIdScanRequest =
        UploadIdScanRequest(entity.type?.let { IdScan.IdType.valueOf(it) }, File(entity.imagePath ?: ""), 1, entity.captureType, null, null)

    companion object {
        @JvmStatic
        fun runFrontIdSync(synchronizer: IdScanSynchronizer): Single<ResponseIdScan> =
            synchronizer.welcomeRepo.sendFrontIdScan(synchronizer.uploadRequest()).firstOrError()

        @JvmStatic
        fun syncBackId(synchronizer: IdScanSynchronizer): Single<ResponseIdScan> =
            synchronizer.welcomeRepo.sendBackIdScan(synchronizer.uploadRequest()).firstOrError()

        @JvmStatic
        fun syncByCategory(synchronizer: IdScanSynchronizer): Single<ResponseIdScan> =
            if (synchronizer.entity.back) syncBackId(synchronizer) else runFrontIdSync(synchronizer)

        // Bodies of the IdScanFunction holders: each applies the wrapped function to the value.
        @JvmStatic
        fun applyPairFunction(function: Function1<Any?, Any?>, value: Any?): Any? = function(value)

        @JvmStatic
        fun applyPairFunctionChecked(function: Function1<Any?, Any?>, value: Any?): Any? = function(value)

        @JvmStatic
        fun invokeFunctionPair(function: Function1<Any?, Any?>, value: Any?): Any? = function(value)

        @JvmStatic
        fun invokeSyncFunction(function: Function1<Any?, Any?>, value: Any?): Any? = function(value)
    }
}
