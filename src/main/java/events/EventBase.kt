package events

import com.bravirex.sdk_components.analytics.AnalyticsEvent

/**
 * The analytics event base, as the merged event classes name it.
 */
internal typealias EventBase = AnalyticsEvent<Any?>
