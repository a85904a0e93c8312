/*
 * Serializable OS details whose public constructor takes only a version and always sets the name
 * to "android".
 */
package app.analytics2

import kotlinx.serialization.Serializable

@Serializable
public class OSAnalyticsData private constructor(
    public val name: String,
    public val version: String
) {
    public constructor(version: String) : this("android", version)

    public companion object {}
}
