/*
 * Function object that returns each document name unchanged, used as the joinToString transform.
 */
package com.bravirex.sdk_components.analytics.events.verification

internal class VerificationRequiredDocumentIdentity : (String) -> String {
    override fun invoke(document: String) = document
}
