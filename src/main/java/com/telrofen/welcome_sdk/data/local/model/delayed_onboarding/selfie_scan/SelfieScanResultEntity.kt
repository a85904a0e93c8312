package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.selfie_scan

/**
 * The server's answer to an offline selfie upload.
 */
class SelfieScanResultEntity(
    val id: Long,
    val timestamp: Long,
    val isSynced: Boolean,
    private val error: String?,
    val data: String?,
) {
    companion object {
        // The member is chosen by first + second; 0 reads the error of the entity in args[0].
        @JvmStatic
        fun dispatch(args: Array<Any?>, first: Int, second: Int, hash: Int): Any? =
            (args[0] as SelfieScanResultEntity).error
    }
}
