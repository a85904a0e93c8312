package state

import com.bravirex.sdk_components.common.models.clean.MediaVerificationError

/**
 * Sign-in or loading failed with the given error.
 */
data class PrefetchError(val error: MediaVerificationError) : PrefetchResult
