/*
 * Converts bytes to lowercase two-digit hex, and to or from Base64 without line breaks; for
 * example, byte -1 becomes "ff".
 */
package com.telrofen.welcome_sdk.commons.extensions

internal fun ByteArray.toHexString() = joinToString(separator = "") { eachByte -> eachByte.toUByte().toString(16).padStart(2, '0') }

internal fun ByteArray.encodeBase64(): String = android.util.Base64.encodeToString(this, android.util.Base64.NO_WRAP)

internal fun String.decodeBase64(): ByteArray = android.util.Base64.decode(this, android.util.Base64.NO_WRAP)
