package com.telrofen.welcome_sdk.results

import com.telrofen.welcome_sdk.modules.IdScan

/**
 * Outcome of one side of an ID scan; notifications is the scan status, 0 when the scan is
 * usable. resultCode is the screen result (-2 when the user went back).
 */
data class IdScanResult @JvmOverloads constructor(
    val resultCode: Int = 0,
    val notifications: Int = 0,
    val type: IdScan.IdType? = null,
    val idImagePath: String? = null,
    val chosenIdType: IdScan.IdType? = type,
    val error: Throwable? = null,
    /** Set when the flow lets the user skip capturing the back of the ID. */
    val skipBackIdCapture: Boolean = false
)
