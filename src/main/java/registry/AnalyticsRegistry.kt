package registry

import app.prefetch.PrefetchDataHolder
import preferences.SharedPreferenceManager

/**
 * What the analytics events are stamped with: the session id kept in the preferences and the
 * verification held by the prefetch holder.
 */
internal class AnalyticsRegistry(
    val preferenceManager: SharedPreferenceManager,
    val prefetchDataHolder: PrefetchDataHolder,
)
