@file:JvmName("IdScanResultKt")

package com.telrofen.welcome_sdk.results

/** A scan is usable when it raised no notification. */
fun IdScanResult.isScanStatusOk(): Boolean = notifications == 0
