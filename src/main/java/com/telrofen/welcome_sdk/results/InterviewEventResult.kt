package com.telrofen.welcome_sdk.results

/** An interview event handed to the host. */
data class InterviewEventResult(
    val eventName: String,
    val moduleName: String? = null,
    val screenName: String? = null,
    val payload: Map<String, Any?>? = null,
    val eventTimeStamp: Long? = null
)
