package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.face_match

import io.reactivex.Single
import io.reactivex.SingleSource
import com.telrofen.welcome_sdk.commons.extensions.isBadRequestError
import com.telrofen.welcome_sdk.data.remote.beans.WrappedResponseProcessFace

// A bad request becomes a wrapped result carrying the error; other errors are passed on.
internal object FaceMatchErrorFunction : Function1<Throwable, SingleSource<WrappedResponseProcessFace>> {
    /**
     * A wrapped bad request lets the caller save the failure as a result, so the stream completes
     * normally instead of erroring.
     */
    override fun invoke(e: Throwable): SingleSource<WrappedResponseProcessFace> {
        return if (e.isBadRequestError()) {
            Single.just(
                WrappedResponseProcessFace(error = e)
            )
        } else {
            // Any other error still fails the stream, leaving the entity unsaved.
            Single.error(e)
        }
    }
}
