package analytics.phone

import app.uploadstate.AnalyticsEvent

/**
 * Analytics event recording the country code of the obtained phone number.
 */
class PhoneObtainedEvent(val countryCode: String) : AnalyticsEvent(name = "phoneObtained")
