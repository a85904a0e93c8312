/*
 * Runs a verification screen's state. On creation it copies prefetched data into the saved state
 * and replaces the queued analytics events with one wrapped event. It then registers crash
 * reporting and connects the socket. Socket events and errors become VerificationStatus values in
 * stateFlow, while the inputs flow drives the IP check result. Lazy properties use !! on
 * prefetchDataHolder, so its inputs and prefetched data must be set before they are first read.
 */
package com.bravirex.sdk_components.featue_common.ui.verification

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bravirex.sdk_components.analytics.AnalyticsEvent
import com.bravirex.sdk_components.analytics.events.DefaultAnalyticsDataMapper
import com.bravirex.sdk_components.analytics.events.wrappedEvent.WrappedEventAnalyticsData
import com.bravirex.sdk_components.common.models.clean.prefetch.Config
import com.bravirex.sdk_components.common.managers.socket.SocketManager
import com.bravirex.sdk_components.crash_reporter.reporter.CrashReporter
import java.util.Locale
import com.bravirex.sdk_components.common.models.clean.input.InputStatus
import com.bravirex.sdk_components.feature.iprestrictions.fragment.Error
import com.bravirex.sdk_components.feature.iprestrictions.fragment.IpCheckData
import com.bravirex.sdk_components.feature.iprestrictions.fragment.IpCheckResult
import com.bravirex.sdk_components.feature.iprestrictions.fragment.Loading
import com.bravirex.sdk_components.feature.iprestrictions.fragment.Success
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import motion.ViewUtils
import app.prefetch.PrefetchDataHolder
import app.prefetch.PrefetchStateSaver
import queue.EventQueue
import app.metamap.registry.MetamapRegistry
import state.VerificationStatus
import registry.AnalyticsRegistry

internal class VerificationVm(
    analyticsRegistry: AnalyticsRegistry,
    val savedStateHandle: SavedStateHandle,
    private val prefetchDataSaveStateHandler: PrefetchStateSaver,
    internal val prefetchDataHolder: PrefetchDataHolder,
    private val socketManager: SocketManager
) : ViewModel() {

    /**
     * First read in init, so MetamapRegistry.session must already be set when the view model is
     * built, or !! throws there.
     */
    private val reporter: CrashReporter by lazy {
        MetamapRegistry.session!!.crashReporter
    }

    /**
     * Seeded with the holder's inputs on first access; the IP check flow below skips this seed and
     * reacts only to later values.
     */
    private val mutableInputsFlow by lazy { MutableStateFlow(prefetchDataHolder.inputs!!) }

    val stateFlow =
        MutableStateFlow<VerificationStatus>(VerificationStatus.INITIAL)

    var isActive = false

    private val initialInputs by lazy { prefetchDataHolder.inputs!! }

    val mutableAnalyticsValidationErrorFlow: MutableSharedFlow<Any> by lazy { MutableSharedFlow() }

    val prefetchedData by lazy { prefetchDataHolder.prefetchedData!! }

    init {
        PrefetchStateSaver.syncToSavedState(prefetchDataHolder, savedStateHandle = savedStateHandle)

        analyticsRegistry.prefetchDataHolder.run {
            // Ids come from analyticsRegistry's own holder, not the constructor's; a missing
            // config falls back to a default Config, and deviceId stays null.
            val events = DefaultAnalyticsDataMapper(
                config = getCurrentConfig() ?: Config(),
                flowId = verificationFlow!!.id,
                verificationId = prefetchedData!!.verificationId,
                sessionId = analyticsRegistry.preferenceManager.getSessionUuid(),
                identityId = prefetchedData!!.identityId,
                merchantId = prefetchedData!!.tokenData.merchantId,
                deviceId = null
            ).run {
                // createData calls the mapper's map each time the event's data is requested, so
                // the data reflects the mapper's fields at that moment.
                listOf(object : AnalyticsEvent<WrappedEventAnalyticsData>(WrappedEventAnalyticsData.serializer(), "wrappedEvent") {
                    override fun createData() = map()
                })
            }
            // replace any previously registered analytics events
            EventQueue.events.clear()
            EventQueue.events.addAll(events)
        }

        reporter.registerUncaughtExceptionHandler()

        socketManager.connect()

        viewModelScope.launch {
            socketManager.connectionStateFlow.collect { }
        }

        viewModelScope.launch {
            // Null events are filtered out before the !!; since stateFlow is a StateFlow, a status
            // equal to the current one is not re-emitted to collectors.
            socketManager.eventFlow
                .filter { it != null }
                .map { it!! }
                .map { VerificationStatus.from(it) }
                .collect { stateFlow.emit(it) }
        }

        viewModelScope.launch {
            // Errors go through the same VerificationStatus.from into stateFlow, so a later event
            // can overwrite an error status and the reverse.
            socketManager.errorFlow.collect {
                stateFlow.emit(VerificationStatus.from(it))
            }
        }
    }

    fun getInputsFlow() = mutableInputsFlow

    /**
     * The IP check, read from the connection-data input each time the inputs change after the
     * collector starts: Loading while it is processed, Error when it failed for another reason than
     * the restriction, otherwise Success telling whether the IP country is allowed.
     */
    val state: Flow<IpCheckResult> by lazy {
        // IN_PROGRESS is checked first, so an in-progress input with an error code still gives
        // Loading. Otherwise no input or no error code gives Success(true),
        // "connectionData.restricted" gives Success(false), and any other code gives Error.
        mutableInputsFlow.drop(1).map { inputs ->
            val input = inputs.find { it.id == "connection-data" }
            val errorCode = input?.error?.code
            when {
                input?.status == InputStatus.IN_PROGRESS -> Loading
                errorCode == null || errorCode == "connectionData.restricted" -> Success(IpCheckData(errorCode == null))
                else -> Error
            }
        }
    }

    /**
     * The screen the user is on, as its analytics name; set by each screen when it is created.
     */
    var currentScreen: String? = null
        private set

    /**
     * The setter is private, so this is the only way screens update currentScreen.
     */
    fun setScreen(screenName: String) {
        currentScreen = screenName
    }

    override fun onCleared() {
        // Undoes the registration from init; the lazy reporter is already resolved by then.
        reporter.unregisterUncaughtExceptionHandler()
        isActive = false
        super.onCleared()
    }
}
