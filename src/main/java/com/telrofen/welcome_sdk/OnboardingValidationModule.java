/*
 * Nineteen constants kept from shrinking by @Keep; their lower-camel names and declaration order
 * set what name() and ordinal() return.
 */
package com.telrofen.welcome_sdk;

import androidx.annotation.Keep;

@Keep
public enum OnboardingValidationModule {
    id,
    secondId,
    liveness,
    faceRecognition,
    faceRecognitionSecondId,
    addressFieldPoAValidation,
    dateFieldPoAValidation,
    governmentValidation,
    governmentFaceValidation,
    governmentOcrValidation,
    videoSelfie,
    faceMask,
    incodeWatchlist,
    videoSelfieLiveness,
    videoSelfieOcr,
    videoSelfieIdType,
    videoSelfieSpeech,
    videoSelfieBackIdType,
    videoSelfieBackIdOcr
}
