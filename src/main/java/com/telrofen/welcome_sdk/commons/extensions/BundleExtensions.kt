/*
 * Reads a Bundle flag, giving true when the bundle or key is missing.
 */
package com.telrofen.welcome_sdk.commons.extensions

import android.os.Bundle

internal fun Bundle?.getBooleanOrDefaultTrue(key: String): Boolean = this?.getBoolean(key, true) ?: true
