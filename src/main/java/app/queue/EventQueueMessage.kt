/*
 * Holds one analytics BaseEvent so it can move through the queue as a single message.
 */
package app.queue

import com.amplitude.core.events.BaseEvent

data class EventQueueMessage(
    val event: BaseEvent,
)
