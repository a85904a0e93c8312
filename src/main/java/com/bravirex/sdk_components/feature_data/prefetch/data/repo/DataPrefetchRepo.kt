/*
 * Turns a client id into prefetched verification data in two network stages.
 * createAuthTokenIfNeeded requests an auth token and, on success, hands the token response to
 * createVerificationIfNeeded. That second stage either reuses the ids already in the config or
 * asks the API to create a verification. Both stages map API failures to PrefetchError through
 * mapToEnumError, and a successful path returns PrefetchSuccess carrying PrefetchedData. The
 * shared Json instance is used only to derive token details from the auth token response.
 */
package com.bravirex.sdk_components.feature_data.prefetch.data.repo

import result.ApiFailure
import result.ApiSuccess
import com.bravirex.sdk_components.common.models.clean.MediaVerificationError
import com.bravirex.sdk_components.common.models.clean.MetadataProxy
import com.bravirex.sdk_components.common.models.clean.prefetch.Config
import com.bravirex.sdk_components.common.models.clean.prefetch.ConsentData
import com.bravirex.sdk_components.common.models.clean.prefetch.PrefetchedData
import com.bravirex.sdk_components.common.models.clean.prefetch.TokenData
import com.bravirex.sdk_components.feature_data.prefetch.data.remote.InitializationApi
import verification.response.NewAuthorizationTokenResponse
import errors.mapToEnumError
import kotlinx.serialization.json.Json
import state.PrefetchError
import state.PrefetchResult
import state.PrefetchSuccess
import app.metamap.registry.MetamapRegistry
import style.StyleFactory

internal class DataPrefetchRepo(
    @PublishedApi internal val initializationApi: InitializationApi,
    @PublishedApi internal val json: Json,
) {
    /**
     * Without a clientId nothing is requested and the result is a failure with
     * MediaVerificationError.OTHER.
     */
    suspend fun createAuthTokenIfNeeded(
        clientId: String?,
        flowId: String?,
        metadataProxy: MetadataProxy?,
        config: Config?,
        configurationId: String?,
        encryptionConfigurationId: String?,
    ): PrefetchResult {
        return clientId?.let {
            // On success the arguments are passed on under new names: clientId as
            // deviceFingerprint, flowId as shareToken, configurationId as verificationOptions and
            // encryptionConfigurationId as verificationContext.
            when (
                val result =
                    initializationApi.createAuthToken(
                        clientId = it,
                        flowId = flowId,
                    )
            ) {
                is ApiSuccess -> createVerificationIfNeeded(
                    verificationTokenInput = result.value,
                    deviceFingerprint = it,
                    shareToken = flowId,
                    metadataProxy = metadataProxy,
                    config = config,
                    verificationOptions = configurationId,
                    verificationContext = encryptionConfigurationId,
                )

                is ApiFailure -> PrefetchError(error = result.error.mapToEnumError())
            }
        } ?: PrefetchError(MediaVerificationError.OTHER)
    }

    /**
     * The network call is skipped only when both the config's verificationId and identityId are
     * non-null. For example, a config with verificationId set but identityId null still goes to
     * createVerification, which is then sent a null identity id.
     */
    private suspend fun createVerificationIfNeeded(
        verificationTokenInput: NewAuthorizationTokenResponse,
        deviceFingerprint: String,
        shareToken: String?,
        metadataProxy: MetadataProxy?,
        config: Config?,
        verificationOptions: String?,
        verificationContext: String?,
    ): PrefetchResult {
        // The same access token is sent to createVerification and stored in PrefetchedData.
        val token = verificationTokenInput.accessToken
        val configIdentityId = config?.identityId
        val configVerificationId = config?.verificationId
        // The config already points to an existing verification, so no new one is created
        if (configVerificationId != null && configIdentityId != null) {
            val idToken = StyleFactory.toIdTokenResponse(verificationTokenInput, json)
            val tokenData = TokenData(idToken.businessName, idToken.merchantId, idToken.tags ?: emptyList())
            // Consents are empty here because no verification response exists to read them from,
            // and stepInfo is null for the same reason.
            val prefetchedData = PrefetchedData(
                deviceFingerprint,
                shareToken,
                token,
                configVerificationId,
                configIdentityId,
                config,
                emptyList(),
                tokenData,
            )
            return PrefetchSuccess(prefetchedData = prefetchedData, stepInfo = null)
        }
        return when (
            val result = initializationApi.createVerification(
                token,
                shareToken,
                configIdentityId,
                metadataProxy,
                verificationOptions,
                verificationContext,
            )
        ) {
            is ApiSuccess -> {
                val verification = result.value
                val idToken = StyleFactory.toIdTokenResponse(verificationTokenInput, json)

                // Takes the first input whose id is "additional-consents"; a missing input, data
                // or list yields an empty list. Each entry becomes a ConsentData with false as its
                // third argument. A null country or stepId throws NullPointerException, which
                // leaves this function as an exception rather than a PrefetchError.
                val consentDataList = (
                    verification.inputs
                        ?.firstOrNull { it.id == "additional-consents" }
                        ?.createVerificationInputDataResponse
                        ?.consent
                        ?: emptyList()
                    ).map { req ->
                        ConsentData(
                            req.country!!,
                            req.documents ?: emptyList(),
                            false,
                            req.stepId!!,
                        )
                    }

                val tokenData = TokenData(idToken.businessName, idToken.merchantId, idToken.tags ?: emptyList())
                // A response without id or identityId throws here instead of returning
                // PrefetchError.
                val verificationId = verification.id!!
                val identityId = verification.identityId!!
                val prefetchedData = PrefetchedData(
                    deviceFingerprint,
                    shareToken,
                    token,
                    verificationId,
                    identityId,
                    config,
                    consentDataList,
                    tokenData,
                )
                // The listener is called only when a new verification was created, after both ids
                // are known, and never in the reuse branch above. When no listener is set, nothing
                // happens.
                MetamapRegistry.verificationCreatedListener?.invoke(identityId, verificationId)

                // The text of the first "voice-video" input becomes stepInfo; without that input
                // or its text, stepInfo is null.
                val voiceInput = verification.inputs?.firstOrNull { it.id == "voice-video" }
                val voiceVideoText = voiceInput?.createVerificationInputDataResponse?.text
                PrefetchSuccess(
                    prefetchedData = prefetchedData,
                    stepInfo = voiceVideoText,
                )
            }

            is ApiFailure -> PrefetchError(error = result.error.mapToEnumError())
        }
    }

}
