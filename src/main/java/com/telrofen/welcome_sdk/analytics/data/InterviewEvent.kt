/*
 * Internal analytics event; if no timestamp is passed, it takes the current time at construction.
 */
package com.telrofen.welcome_sdk.analytics.data

internal data class InterviewEvent(
    val eventName: String,
    val moduleName: String? = null,
    val screenName: String? = null,
    val payload: Map<String, Any?>? = null,
    val eventTimeStamp: Long? = System.currentTimeMillis(),
)
