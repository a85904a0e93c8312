package queue

import com.bravirex.sdk_components.analytics.AnalyticsEvent

/**
 * The analytics events registered for the verification in progress; the verification screen
 * replaces them when it starts.
 */
internal object EventQueue {
    val events: MutableList<AnalyticsEvent<*>> = mutableListOf()
}
