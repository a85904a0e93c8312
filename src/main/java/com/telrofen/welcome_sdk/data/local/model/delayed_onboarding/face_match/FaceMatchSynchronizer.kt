/*
 * Syncs one stored face-match entity with the server and saves what comes back. syncFunction
 * builds a deferred chain: processFace is called with the entity's matchType, and a success is
 * wrapped by FaceMatchWrapFunction. On failure, FaceMatchErrorFunction turns a bad request into a
 * wrapped result carrying that error, so only other errors fail the Single. saveFunction hands the
 * wrapped result, success or error, to the module repository under the entity's id; both steps run
 * only when subscribed.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.face_match

import io.reactivex.functions.Function
import io.reactivex.internal.operators.completable.CompletableDefer
import io.reactivex.internal.operators.single.SingleDefer
import io.reactivex.internal.operators.single.SingleMap
import io.reactivex.Completable
import io.reactivex.Single
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.EntitySynchronizer
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.face_match.FaceMatchModuleRepository
import com.telrofen.welcome_sdk.data.remote.beans.ResponseProcessFace
import com.telrofen.welcome_sdk.data.remote.beans.WrappedResponseProcessFace

import io.reactivex.internal.operators.single.SingleResumeNext
import java.util.concurrent.Callable

class FaceMatchSynchronizer(
    welcomeRepo: IncodeWelcomeRepository,
    entityRepo: FaceMatchModuleRepository,
    entity: com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.face_match.FaceMatchEntity
) : EntitySynchronizer<WrappedResponseProcessFace> {

    private val welcomeRepository = welcomeRepo
    private val moduleRepository = entityRepo
    private val entity = entity

    /**
     * Read once at construction, so a later change to the entity's isSynced is not seen here.
     */
    override val isSynced: Boolean = entity.isSynced

    // Deferred so the face request is only sent on subscription.
    override fun syncFunction(): Single<out WrappedResponseProcessFace> {
        return SingleDefer(Callable {
            val response = build(entity = entity, welcomeRepository = welcomeRepository)
            val wrapped = SingleMap(response, Function { FaceMatchWrapFunction(it) })
            // SingleResumeNext catches errors from both the request and the wrap step; for a bad
            // request the chain emits WrappedResponseProcessFace(error = e) instead of failing.
            SingleResumeNext(wrapped, Function { FaceMatchErrorFunction(it) })
        })
    }

    override fun saveFunction(response: WrappedResponseProcessFace): Completable {
        // Deferred so each subscription calls saveFaceMatchResults afresh, and nothing is written
        // when the Completable is only built.
        return CompletableDefer(Callable { saveFace(response) })
    }

    companion object {

        private fun build(
            entity: com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.face_match.FaceMatchEntity,
            welcomeRepository: IncodeWelcomeRepository
        ): Single<ResponseProcessFace> {
            return welcomeRepository.processFace(entity.matchType, false)
        }
    }

    private fun saveFace(response: WrappedResponseProcessFace): Completable {
        // The entity id ties the saved results to the entity this synchronizer was built for.
        return moduleRepository.saveFaceMatchResults(response, entity.id)
    }
}
