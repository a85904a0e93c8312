/*
 * Enumerates two actions for a verification error, RETRY and CLOSE.
 */
package com.bravirex.sdk_components.common.models.clean

enum class VerificationErrorAction {
    RETRY,
    CLOSE;
}
