package state

import com.bravirex.sdk_components.common.models.clean.prefetch.PrefetchedData

/**
 * Sign-in succeeded; stepInfo is the text of the voice-video input, null when the flow has none.
 */
data class PrefetchSuccess(val prefetchedData: PrefetchedData, val stepInfo: String?) : PrefetchResult
