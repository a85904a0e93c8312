package com.telrofen.welcome_sdk.ui.camera.videostreaming

import android.app.Application
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Asks the server to start and stop recording the interview's OpenTok stream while a camera
 * screen is open; the outcome is only logged.
 */
class VideoStreamingManager(
    private val application: Application,
    private val repository: IncodeWelcomeRepository,
) {
    private val disposables = CompositeDisposable()

    fun startStreamRecording(qrContent: String?, requestedAction: String?) {
        disposables.add(
            repository.startOpenTokStreamRecording(repository.interviewSessionId, qrContent, requestedAction)
                .subscribeOn(Schedulers.io())
                .subscribe({ StreamStartResultLogger(it) }, { StreamRecordingErrorHandler(it) })
        )
    }

    fun stopStreamRecording(onStopped: () -> Unit) {
        disposables.add(
            repository.stopOpenTokStreamRecording(repository.interviewSessionId, onStopped)
                .subscribeOn(Schedulers.io())
                .subscribe({ StopOpenTokStreamRecordingCallback(it) }, { VideoStreamingManagerStopOpenTokStreamRecording3()(it) })
        )
    }

    fun dispose() {
        disposables.clear()
    }

    companion object {
        @JvmStatic
        fun forwardEvent(function: Function1<Any?, Any?>, value: Any?) {
            function.invoke(value)
        }

        @JvmStatic
        fun forwardResult(function: Function1<Any?, Any?>, value: Any?) {
            function.invoke(value)
        }

        @JvmStatic
        fun forwardStatus(function: Function1<Any?, Any?>, value: Any?) {
            function.invoke(value)
        }

        @JvmStatic
        fun forwardError(function: Function1<Any?, Any?>, value: Any?) {
            function.invoke(value)
        }

        @JvmStatic
        fun forwardState(function: Function1<Any?, Any?>, value: Any?) {
            function.invoke(value)
        }

        @JvmStatic
        fun forwardMessage(function: Function1<Any?, Any?>, value: Any?) {
            function.invoke(value)
        }

        @JvmStatic
        fun forwardSignal(function: Function1<Any?, Any?>, value: Any?) {
            function.invoke(value)
        }

        @JvmStatic
        fun forwardUpdate(function: Function1<Any?, Any?>, value: Any?) {
            function.invoke(value)
        }

        @JvmStatic
        fun forwardValue(function: Function1<Any?, Any?>, value: Any?) {
            function.invoke(value)
        }
    }
}
