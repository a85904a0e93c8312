/*
 * Reads the screen name and timestamp out of the data map. A null map leaves both null, and an
 * explicit null timestamp replaces InterviewEvent's default of the current time.
 */
@file:JvmName("ExternalEventKt")

package com.telrofen.welcome_sdk.analytics.data

import com.telrofen.welcome_sdk.data.EventValues

internal fun ExternalEvent.toInterviewEvent() = InterviewEvent(
    eventName = event.value,
    screenName = data?.get(EventValues.SCREEN_NAME.value) as String?,
    eventTimeStamp = data?.get(EventValues.TIMESTAMP.value) as Long?,
    payload = data
)
