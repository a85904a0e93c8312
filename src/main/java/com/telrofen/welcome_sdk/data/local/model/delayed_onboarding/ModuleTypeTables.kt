package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding

/**
 * The module tables a flow module row can point at, by the name stored in the module type table.
 */
enum class ModuleTypeTables(val tableName: String) {
    ID_SCAN("id_scan"),
    PROCESS_ID("process_id"),
    DOCUMENT_SCAN("document_scan"),
    SELFIE_SCAN("selfie_scan"),
    FACE_MATCH("face_match"),
}
