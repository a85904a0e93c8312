package events

import app.dynamicinput.AnalyticsEventType

/**
 * The state of the e-signature step: started, unless named otherwise (e.g. "failed").
 */
internal class ESignatureEvent(name: String = "started") : AnalyticsEventType(name)
