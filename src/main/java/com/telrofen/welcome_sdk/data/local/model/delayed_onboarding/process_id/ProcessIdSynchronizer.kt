/*
 * Syncs one stored process-id entity with the backend. syncFunction lazily requests processId and
 * turns bad-request or unrecoverable failures into an ERROR result. saveFunction stores a given
 * result under the entity's processId.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.process_id

import com.telrofen.welcome_sdk.commons.extensions.isBadRequestError
import com.telrofen.welcome_sdk.commons.utils.ErrorUtils
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.EntitySynchronizer
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.process_id.ProcessIdModuleRepository
import com.telrofen.welcome_sdk.results.IdProcessResult
import com.telrofen.welcome_sdk.results.ResultCode
import io.reactivex.Completable
import io.reactivex.Single

internal class ProcessIdSynchronizer(
    private val welcomeRepo: IncodeWelcomeRepository,
    private val entityRepo: ProcessIdModuleRepository,
    private val entity: ProcessIdEntity,
) : EntitySynchronizer<IdProcessResult> {

    /**
     * Set once at construction, so it holds the entity's flag as it was when this synchronizer was
     * built.
     */
    override val isSynced: Boolean = entity.isSynced
    /**
     * Deferred so no request starts until subscription, and each new subscription makes a fresh
     * call.
     */
    override fun syncFunction(): Single<out IdProcessResult> = Single.defer {
        welcomeRepo.processId(
            false
        ).map {
            // Only the pair's first element is kept; firstOrError then takes the first emission,
            // or errors if none arrives.
            it.first as IdProcessResult
        }.firstOrError().onErrorResumeNext { error: Throwable ->
            // Bad requests and unrecoverable errors end the sync with an error result instead of failing it
            if (error.isBadRequestError() || ErrorUtils.isUnrecoverable(ErrorUtils.getErrorCode(error)))
                // Carries a null second value. Any other error still passes through as an error.
                Single.just(IdProcessResult(ResultCode.ERROR, null))
            else
                Single.error<IdProcessResult>(error)
        }
    }

    override fun saveFunction(syncResult: IdProcessResult): Completable = Completable.defer {
        // Deferred so saveEntity is called only when the Completable is subscribed.
        entityRepo.saveEntity(result = syncResult, processId = entity.processId)
    }
}
