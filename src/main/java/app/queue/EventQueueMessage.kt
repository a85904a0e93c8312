package app.queue

import app.events.TrackedEvent

/**
 * Wraps one tracked event so it can pass through the queue as a single message.
 */
data class EventQueueMessage(
    val event: TrackedEvent,
)
