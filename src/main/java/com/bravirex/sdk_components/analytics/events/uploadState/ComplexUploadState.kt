/*
 * Models upload states as a sealed hierarchy, where each state carries an optional key and a data
 * value typed to that state. Failed and completed states carry data objects and the in-progress
 * state carries an Int. Idle and recording states carry no data. Every instance also builds its
 * own lenient Json configuration that ignores unknown keys.
 */
package com.bravirex.sdk_components.analytics.events.uploadState

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

internal sealed class ComplexUploadState<T> {

    abstract val key: String?
    abstract val data: T?

    val jsonBuilder = Json {
        isLenient = true
        ignoreUnknownKeys = true
    }

    @Serializable
    data class FAILED(
        override val key: String?,
        override val data: FailedData
    ) : ComplexUploadState<FailedData>()

    @Serializable
    data class COMPLETED(
        override val key: String?,
        override val data: MediaObtainedData
    ) : ComplexUploadState<MediaObtainedData>()

    @Serializable
    data class IN_PROGRESS(
        override val key: String?,
        override val data: Int
    ) : ComplexUploadState<Int>()


    @Serializable
    data class IDLE(
        override val key: String?,
    ) : ComplexUploadState<Nothing>() {
        /**
         * Here data is declared in the body rather than the constructor, so it is always null and
         * cannot be passed in; the same holds for RECORDING.
         */
        override val data: Nothing? = null
    }

    @Serializable
    data class RECORDING(
        override val key: String?,
    ) : ComplexUploadState<Nothing>() {
        override val data: Nothing? = null
    }
}
