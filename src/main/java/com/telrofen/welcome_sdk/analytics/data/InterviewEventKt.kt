/*
 * Copies every field of an internal interview event one-to-one into the public
 * InterviewEventResult, with no conversion.
 */
@file:JvmName("InterviewEventKt")

package com.telrofen.welcome_sdk.analytics.data

import com.telrofen.welcome_sdk.results.InterviewEventResult

internal fun InterviewEvent.toInterviewEventResult(): InterviewEventResult {
    return InterviewEventResult(
        eventName = eventName,
        moduleName = moduleName,
        screenName = screenName,
        payload = payload,
        eventTimeStamp = eventTimeStamp
    )
}
