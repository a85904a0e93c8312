package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.process_id

/**
 * The server's answer to an offline ID processing step.
 */
class ProcessIdResultEntity(
    val id: Long,
    val createdAt: Long,
    val metadata: Map<String, String>?,
    private val extendedMetadata: Map<String, String>?,
    val status: String?,
    val spoofThreshold: String?,
) {
    companion object {
        // The member is chosen by first + second; 0 reads the extended metadata of args[0].
        @JvmStatic
        fun dispatch(args: Array<Any?>, first: Int, second: Int, hash: Int): Any? =
            (args[0] as ProcessIdResultEntity).extendedMetadata
    }
}
