/*
 * Four-constant enum kept intact through code shrinking by @Keep.
 */
package com.telrofen.welcome_sdk;

import androidx.annotation.Keep;

@Keep
public enum SdkMode {
    STANDARD,
    CAPTURE_ONLY,
    SUBMIT_ONLY,
    DELAYED
}
