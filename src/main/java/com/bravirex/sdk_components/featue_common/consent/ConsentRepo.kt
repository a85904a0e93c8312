/*
 * Sends one consent choice to the user-consent API and reduces the outcome to a Boolean.
 */
package com.bravirex.sdk_components.featue_common.consent

import com.bravirex.sdk_components.common.api.UserConsentApi

import io.ktor.client.request.setBody

import payloads.ConsentPayload
import payloads.ConsentRequestBody

import result.ApiSuccess

class ConsentRepo internal constructor(
    private val consentApi: UserConsentApi,
) {
    // True when the API reports success.
    suspend fun userConsent(theme: String, consentKey: String, value: String): Boolean {
        // The key and value go into the request body, wrapped in a ConsentPayload inside a
        // ConsentRequestBody, while theme goes to the call itself.
        val result = consentApi.userConsent(theme) {
            setBody(
                ConsentRequestBody(
                    ConsentPayload(
                        consentKey,
                        value
                    )
                )
            )
        }
        // Any other result gives false, and exceptions thrown by the call are not caught here.
        return result is ApiSuccess
    }

}
