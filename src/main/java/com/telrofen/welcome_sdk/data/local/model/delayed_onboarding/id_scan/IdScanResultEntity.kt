package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.id_scan

/**
 * The server's answer to one side of an offline ID scan; id is assigned by the database on insert.
 */
data class IdScanResultEntity(
    val idScanId: Long,
    val scanStep: String?,
    val isClassified: Boolean,
    val isReadable: Boolean,
    val documentType: String?,
    val issuingCountry: String?,
    val issueYear: Int,
    val issueName: String?,
    val status: String?,
    val errorType: String?,
    val failReason: String?,
    val id: Long = 0,
)
