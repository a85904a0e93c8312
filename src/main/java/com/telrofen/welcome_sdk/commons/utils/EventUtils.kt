package com.telrofen.welcome_sdk.commons.utils

import android.app.Activity
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.analytics.data.InterviewEvent
import com.telrofen.welcome_sdk.data.Event
import com.telrofen.welcome_sdk.data.EventValues
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.ui.BaseActivity
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.io.File

/**
 * Sends the SDK's interview events: each one goes to the host app's listeners and to the server,
 * with the module, the screen and the event's data.
 */
object EventUtils {

    @JvmStatic
    fun sendEvent(repository: IncodeWelcomeRepository, event: Event, module: Modules?) {
        sendEvent(repository, event, module, HashMap())
    }

    @JvmStatic
    fun sendEvent(repository: IncodeWelcomeRepository, event: Event, module: Modules?, screenName: ScreenName?) {
        val data = HashMap<String, Any>()
        if (screenName != null) data[EventValues.SCREEN_NAME.value] = screenName.name
        sendEvent(repository, event, module, data)
    }

    @JvmStatic
    fun sendEvent(repository: IncodeWelcomeRepository, event: Event, module: Modules?, data: HashMap<String, Any>) {
        repository.onEvent(event, data)
        supportSendEvent(repository, event.value, module, data)
    }

    /** Sends an event given by its name, with [data] as its payload. */
    @JvmStatic
    fun supportSendEvent(repository: IncodeWelcomeRepository, eventName: String, module: Modules?, data: Map<String, Any?>) {
        val interviewEvent = InterviewEvent(
            eventName = eventName,
            moduleName = module?.moduleName,
            screenName = data[EventValues.SCREEN_NAME.value] as? String ?: repository.currentScreenName?.name,
            payload = data
        )
        repository.onInterviewEvent(interviewEvent)
        repository.sendEvent(interviewEvent)
            .subscribeOn(Schedulers.io())
            .subscribe({ }, { Timber.e(it) })
    }

    @JvmStatic
    fun sendScreenOpened(repository: IncodeWelcomeRepository, screenName: ScreenName, module: Modules?) {
        sendEvent(repository, Event.SCREEN_OPENED, module, screenName)
    }

    @JvmStatic
    fun sendScreenClosed(repository: IncodeWelcomeRepository, screenName: ScreenName, module: Modules?) {
        sendEvent(repository, Event.SCREEN_CLOSED, module, screenName)
    }

    /** The user went on from the activity's screen. */
    @JvmStatic
    fun sendContinueEvent(repository: IncodeWelcomeRepository, activity: Activity) {
        val screen = activity as BaseActivity
        sendEvent(repository, Event.CONTINUE, screen.module, screen.screenName)
    }

    @JvmStatic
    @JvmOverloads
    fun sendTutorialShownEvent(repository: IncodeWelcomeRepository, activity: Activity, idCategory: Any? = null) {
        val screen = activity as BaseActivity
        val data = HashMap<String, Any>()
        data[EventValues.SCREEN_NAME.value] = screen.screenName.name
        if (idCategory != null) data[EventValues.ID_CATEGORY.value] = idCategory.toString()
        sendEvent(repository, Event.TUTORIAL_SHOWN, screen.module, data)
    }

    @JvmStatic
    fun sendExitPromptEvent(repository: IncodeWelcomeRepository, screenName: String, module: Modules?) {
        sendEvent(repository, Event.EXIT_PROMPT, module, hashMapOf<String, Any>(EventValues.SCREEN_NAME.value to screenName))
    }

    /** The user answered the exit prompt with [answer]. */
    @JvmStatic
    fun sendExitConfirmedEvent(repository: IncodeWelcomeRepository, screenName: String, module: Modules?, answer: String) {
        sendEvent(
            repository, Event.EXIT_CONFIRMED, module,
            hashMapOf<String, Any>(EventValues.SCREEN_NAME.value to screenName, EventValues.ANSWER.value to answer)
        )
    }

    @JvmStatic
    fun sendFrameLogsEvent(repository: IncodeWelcomeRepository, module: Modules?, logs: Any) {
        sendEvent(repository, Event.FRAME_LOGS, module, hashMapOf(EventValues.LOGS.value to logs))
    }

    @JvmStatic
    fun sendSwitchToManualCaptureEvent(repository: IncodeWelcomeRepository, event: Event, module: Modules?, spoofResults: Any?) {
        val data = HashMap<String, Any>()
        if (spoofResults != null) data[EventValues.SPOOF_RESULTS.value] = spoofResults
        sendEvent(repository, event, module, data)
    }

    /** Sends the processing states a video selfie went through, in their order. */
    @JvmStatic
    fun sendVideoSelfieProcessingEvent(repository: IncodeWelcomeRepository, event: Event, module: Modules?, states: List<String>) {
        sendEvent(repository, event, module, hashMapOf<String, Any>(EventValues.STATES.value to ArrayList(states)))
    }

    /** Before the upload: the size of the joined video and whether it was recorded with sound. */
    @JvmStatic
    fun sendVideoUploadMetadataEvents(repository: IncodeWelcomeRepository, video: Pair<File?, Any?>, audioEnabled: Boolean) {
        val data = hashMapOf<String, Any>(
            EventValues.FILE_SIZE.value to (video.first?.length() ?: 0L),
            EventValues.AUDIO_ENABLED.value to audioEnabled
        )
        sendEvent(repository, Event.VIDEO_SELFIE_VIDEO_METADATA, Modules.VIDEO_ONBOARDING, data)
    }

    /** The event name of a face processing state the user is told about; null for the others. */
    @JvmStatic
    fun faceProcessingStateToEvent(state: FaceProcessingUtils.FaceProcessingState): String? = when (state) {
        FaceProcessingUtils.FaceProcessingState.EMPTY,
        FaceProcessingUtils.FaceProcessingState.NOT_READY,
        FaceProcessingUtils.FaceProcessingState.GET_READY,
        FaceProcessingUtils.FaceProcessingState.FACE_PROCESSING_STARTED,
        FaceProcessingUtils.FaceProcessingState.FACE_DETECTED,
        FaceProcessingUtils.FaceProcessingState.COMPLETED -> null
        else -> state.name
    }

    // Bodies of the callbacks the dispatchers forward to: each hands the value to its function.

    @JvmStatic
    fun onApiResponseSuccessful(consumer: Function1<Any?, *>, value: Any?) {
        consumer.invoke(value)
    }

    @JvmStatic
    fun handleEventResult(consumer: Function1<Any?, *>, value: Any?) {
        consumer.invoke(value)
    }

    @JvmStatic
    fun handleEventResponse(consumer: Function1<Any?, *>, value: Any?) {
        consumer.invoke(value)
    }

    @JvmStatic
    fun handleBatchResult(consumer: Function1<Any?, *>, value: Any?) {
        consumer.invoke(value)
    }

    @JvmStatic
    fun handleBatchResponse(consumer: Function1<Any?, *>, value: Any?) {
        consumer.invoke(value)
    }

    @JvmStatic
    fun handleEncodedEvents(consumer: Function1<Any?, *>, value: Any?) {
        consumer.invoke(value)
    }

    @JvmStatic
    fun mapEventResponse(mapper: Function1<Any?, *>, value: Any?): Any? = mapper.invoke(value)

    @JvmStatic
    fun mapEventResult(mapper: Function1<Any?, *>, value: Any?): Any? = mapper.invoke(value)
}
