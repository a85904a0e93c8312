package com.bravirex.sdk_components.featue_common.analyticsMapper

import com.bravirex.sdk_components.common.models.clean.Document
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.encodeToJsonElement
import model.verification.VerificationInput

private val analyticsJson = Json(builderAction = AnalyticsMapperToAnalyticsJsonElementJsonBuilder1)

/**
 * The step as analytics events name it: the input it fills.
 */
internal fun VerificationInput.toAnalyticsJsonElement(): JsonElement =
    analyticsJson.encodeToJsonElement(mapOf("inputId" to getInputId()))

/**
 * The document as analytics events name it: its id.
 */
internal fun Document.toAnalyticsName(): String = id
