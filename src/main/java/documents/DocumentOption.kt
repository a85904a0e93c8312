package documents

/**
 * A document the flow offers next: its id ("passport", "national-id", "driving-license") and the
 * code of its country, if any.
 */
data class DocumentOption(val id: String, val countryCode: String?)
