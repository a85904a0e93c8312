/*
 * Counts down to the epoch time from, passing the remaining time as mm:ss to tick about once a
 * second, then calls finished unless the coroutine was cancelled.
 */
package com.bravirex.sdk_components.feature.email.email_validation

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

suspend fun trackCoolDown(from: Long, tick: (String) -> Unit, finished: () -> Unit) {
    var millisRemaining = from - System.currentTimeMillis()
    if (millisRemaining > 0) {
        val formatter = SimpleDateFormat("mm:ss", Locale.getDefault()).apply {
            // Formatting the remaining duration as a UTC date keeps the local offset out, so 75000
            // ms shows as 01:15.
            timeZone = TimeZone.getTimeZone("UTC")
        }
        val date = Date()
        do {
            date.time = millisRemaining
            val remaining = formatter.format(date)
            tick(remaining)
            delay(1000)
            millisRemaining = from - System.currentTimeMillis()
        } while (millisRemaining > 0 && coroutineContext.isActive)
    }
    // If from is already past, finished runs with no tick.
    if (coroutineContext.isActive) {
        finished()
    }
}
