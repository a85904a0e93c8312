package status

import app.dynamicinput.AnalyticsEventType

/**
 * The state of a step that has started.
 */
internal class StartedEventType : AnalyticsEventType(0.toShort())
