/*
 * Serializable pair of SDK type and version strings.
 */
package app.analytics2

import kotlinx.serialization.Serializable

@Serializable
public class SdkAnalyticsData(
    val type: String,
    val version: String
) {
    public companion object {}
}
