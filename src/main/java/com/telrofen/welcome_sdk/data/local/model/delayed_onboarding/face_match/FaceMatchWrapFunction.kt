/*
 * Wraps a successful processFace response so it has the same WrappedResponseProcessFace type as
 * the bad-request result from FaceMatchErrorFunction, letting both travel through one Single.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.face_match

import com.telrofen.welcome_sdk.data.remote.beans.ResponseProcessFace
import com.telrofen.welcome_sdk.data.remote.beans.WrappedResponseProcessFace

internal object FaceMatchWrapFunction : Function1<ResponseProcessFace, WrappedResponseProcessFace> {
    override fun invoke(response: ResponseProcessFace): WrappedResponseProcessFace {
        return WrappedResponseProcessFace(response)
    }
}
