package com.bravirex.sdk_components.analytics

import org.json.JSONObject

/**
 * Sends analytics events over the verification's socket. Events tracked before a session exists
 * are dropped.
 */
internal object Analytics {
    private const val TRACK_EVENT = "trackEvent"

    fun track(event: AnalyticsEvent<*>) {
        val socketManager = runCatching { SocketManagerProvider() }.getOrNull() ?: return
        socketManager.track(JSONObject(event.toJson(socketManager.json).toString()), TRACK_EVENT)
    }
}
