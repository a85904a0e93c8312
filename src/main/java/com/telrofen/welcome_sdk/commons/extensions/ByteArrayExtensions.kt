package com.telrofen.welcome_sdk.commons.extensions

internal fun ByteArray.toHexString() = joinToString(separator = "") { eachByte -> eachByte.toUByte().toString(16).padStart(2, '0') }
