package com.telrofen.welcome_sdk.data.remote.beans

import com.telrofen.welcome_sdk.data.TemplateModel

/**
 * response bean. the state a face authentication starts from.
 */
class ResponseInitFaceAuth(
    val exited: String,
    val onboarding: Boolean,
    val faceId: String,
    val authModel: TemplateModel,
    val creativeBurst: String
)
