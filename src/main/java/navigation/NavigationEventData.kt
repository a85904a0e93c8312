package navigation

import kotlinx.serialization.Serializable

/**
 * A screen that was opened, or opened again, and the navigation state's label.
 */
@Serializable
internal class NavigationEventData(val screenName: String, val state: String)
