/*
 * Builds analytics events of four kinds, one per constructor. Each constructor passes EventBase a
 * serializer for its matching data class and a source tag, then stores a kind key plus two untyped
 * payload fields. Later, createData switches on that key and casts the payloads back to the types
 * that constructor took, so the key and the stored values must stay in step. Any key other than
 * the three named ones falls through to the process-event data.
 */
package app.analytics

import com.bravirex.sdk_components.analytics.events.navigation.NavigationState
import util.SerializerLookup
import dynamicinput.DynamicInputEventData
import app.document.dynamicinput.DynamicInputUpdateRequest as DynamicInputRequest
import events.EventBase
import navigation.NavigationEventData
import com.bravirex.sdk_components.analytics.events.uploadState.UploadState as ParcelReader
import processing.ProcessEvent
import processing.ProcessEventData
import util.AppUtils

internal class AnalyticsEventFactory : EventBase {

    /**
     * Holds the state or upload object; its runtime type depends on which constructor ran.
     */
    val logCommand: Any
    /**
     * Holds the screen name, dynamic input request or biometry type string, as chosen by the
     * constructor.
     */
    val input: Any
    val name: String

    override fun createData(): Any {
        // Each branch's casts hold only for values set by the matching constructor; any other
        // pairing throws ClassCastException.
        return when (this.name) {
            "navigation" -> {
                val name = this.logCommand as NavigationState
                NavigationEventData(
                    screenName = this.input as String,
                    state = name.label
                )
            }

            "DynamicInput" -> {
                DynamicInputEventData(
                    uploadProps = (this.logCommand as ParcelReader).json(),
                    logTag = this.input as DynamicInputRequest
                )
            }

            "biometryUpload" -> {
                BiometryVerificationAnalyticsEventData(
                    uploadState = (this.logCommand as ParcelReader).json(),
                    biometryType = this.input as String
                )
            }

            else -> {
                // Reached by the ProcessEvent constructor, whose key "processEvent" matches no
                // branch; the data gets a fixed "stopped" id and the message string stored as
                // input.
                ProcessEventData(
                    processId = AppUtils.jsonOf("stopped"),
                    source = this.input as String
                )
            }
        }
    }

    constructor(currentScreen: String, state: NavigationState) : super(
        eventSerializer = SerializerLookup.serializerFor(NavigationEventData::class),
        source = "navigation"
    ) {
        this.name = "navigation"
        this.input = currentScreen
        this.logCommand = state
    }

    /**
     * Here the string comes first and the upload state second, the reverse of the DynamicInput
     * constructor's order.
     */
    constructor(entries: String, sessionLock: ParcelReader) : super(
        eventSerializer = SerializerLookup.serializerFor(BiometryVerificationAnalyticsEventData::class),
        source = "biometryUpload"
    ) {
        this.name = "biometryUpload"
        this.logCommand = sessionLock
        this.input = entries
    }

    constructor(event: ProcessEvent) : super(
        eventSerializer = SerializerLookup.serializerFor(ProcessEventData::class),
        source = "processEvent"
    ) {
        this.name = "processEvent"
        this.logCommand = event
        this.input = "SerializationException caught on Socket.JoinRoomCompleted"
    }

    /**
     * Upload state first, request second; createData serializes the state to JSON and passes the
     * request through unchanged.
     */
    constructor(logTag: ParcelReader, uploadProps: DynamicInputRequest) : super(
        eventSerializer = SerializerLookup.serializerFor(DynamicInputEventData::class),
        source = "DynamicInput"
    ) {
        this.name = "DynamicInput"
        this.logCommand = logTag
        this.input = uploadProps
    }
}
