/*
 * Runs each email step through networkManager.processVerification, passing the email verification
 * type, a ProcessResultMapper and the matching API call as a lambda. submitEmail turns the outcome
 * into a StepVerificationResult. verifyEmail and skip return whatever processVerification returns.
 * The class keeps no state of its own beyond the three injected dependencies.
 */
package com.bravirex.sdk_components.feature_data.email.data.repo

import app.mapping.ProcessResultMapper
import com.bravirex.sdk_components.common.api.SkipApi
import com.bravirex.sdk_components.common.managers.network.NetworkManager
import com.bravirex.sdk_components.common.models.clean.verification.VerificationType
import com.bravirex.sdk_components.feature_data.email.data.remote.EmailProcessApi
import model.verification.StepVerificationResult

internal class DefaultEmailVerificationRepository(
    private val networkManager: NetworkManager,
    private val emailProcessApi: EmailProcessApi,
    private val skipApi: SkipApi,
) {
    suspend fun submitEmail(
        verificationId: String,
        email: String,
    ): StepVerificationResult =
        networkManager.processVerification(
            verificationType = VERIFICATION_TYPE,
            resultMapper = ProcessResultMapper(2),
        ) {
            emailProcessApi.submitEmail(verificationId, email)
        }.let {
            // Pairs the address the caller submitted with the error from the processed result.
            // Nothing else from that result is kept.
            StepVerificationResult(email, it.error)
        }

    /**
     * The return type comes from processVerification. Unlike submitEmail, this call also sets
     * allowTokenUpdateWorkaround to true.
     */
    suspend fun verifyEmail(
        verificationId: String,
        email: String,
        code: String,
    ) = networkManager.processVerification(
        verificationType = VERIFICATION_TYPE,
        resultMapper = ProcessResultMapper(2),
        allowTokenUpdateWorkaround = true,
    ) {
        emailProcessApi.verifyEmail(verificationId, email, code)
    }

    /**
     * Arguments are passed by position, so null and true land on whichever parameters come third
     * and fourth in processVerification.
     */
    suspend fun skip(verificationId: String) = networkManager.processVerification(
        VERIFICATION_TYPE,
        ProcessResultMapper(2),
        null,
        true,
    ) {
        skipApi.skip(verificationId, INPUT_TYPE)
    }

    private companion object {
        /**
         * Sent to skipApi to name which input is being skipped.
         */
        const val INPUT_TYPE = "email-address-with-confirmation-code"
        val VERIFICATION_TYPE = VerificationType.EMAIL_VERIFICATION
    }
}
