/*
 * Runs the video selfie upload as three RxJava stages: join the recorded clips, request an upload
 * URL from the repository, then upload the file to that URL. Each stage runs on the io scheduler,
 * delivers on the Android main thread, writes its stage into step when it starts, and passes its
 * output (file, then URL) to the next stage through presenter fields. step only moves forward, so
 * calling uploadVideo again resumes at the stage that last started. Failures are logged, reported
 * as events and shown on the view, and all subscriptions share one CompositeDisposable that
 * onDestroy clears.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_upload

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import android.graphics.Color
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CharCursor
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.MethodLookup
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.commons.exceptions.NoConnectivityException
import com.telrofen.welcome_sdk.commons.utils.EventUtils
import com.telrofen.welcome_sdk.data.Event
import com.telrofen.welcome_sdk.data.EventValues
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGenerateVideoSelfieUrl
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.results.VideoSelfieResult
import com.telrofen.welcome_sdk.ui.camera.video_selfie.AudioVideoUtils
import java.io.File
import java.lang.reflect.Method

/**
 * Keeps the repository and view for one upload screen; every view call comes from a main-thread
 * callback.
 */
class VideoUploadPresenter(
    private val incodeWelcomeRepository: IncodeWelcomeRepository,
    private val view: VideoUploadContract.View
) : VideoUploadContract.Presenter {

    /**
     * Number of failed URL requests after which the view is told to move on without success. The
     * check uses ==, so only the third counted failure triggers it.
     */
    private val RETRY_COUNT = 3
    /**
     * Counts only non-connectivity failures of generateVideoSelfieUrl and is never reset, so once
     * it passes RETRY_COUNT, later failures no longer call startNextStep.
     */
    private var retryCounter: Int = 0
    /**
     * Set by concatVideos on success and read by both later stages; it stays null until then.
     */
    private var videoFile: File? = null
    /**
     * Set from response.url and passed to the repository unchanged, so a null URL is not caught
     * here.
     */
    private var generatedVideoUrl: String? = null
    private val disposables = CompositeDisposable()
    /**
     * Stage to run on the next uploadVideo call. Each stage sets it when it starts, so the stage
     * that failed is the one retried.
     */
    private var step: VideoUploadStep = VideoUploadStep.ConcatVideos
    /**
     * Read only when metadata events are sent, where its negation is passed as the audio flag.
     */
    var isAudioDisabled = false

    companion object {

        // Bodies of the upload's callbacks, reached through VideoUploadRouter.

        @JvmStatic
        fun invokeSafely(function: Function1<Any?, Any?>, value: Any?) {
            // Each of the three helpers calls function with value and discards the result; any
            // exception from function propagates.
            function.invoke(value)
        }

        @JvmStatic
        fun invokeWithCheck(function: Function1<Any?, Any?>, value: Any?) {
            function.invoke(value)
        }

        @JvmStatic
        fun invokeQuietly(function: Function1<Any?, Any?>, value: Any?) {
            function.invoke(value)
        }

        // Character table used to decode encoded strings
        private var charTable: CharArray? = charArrayOf()

        // Byte source used to decode reflective method names
        private var methodNameBytes: ByteArray? = byteArrayOf()

        // Reflective failures surface their underlying cause
        private inline fun <T> unwrapping(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                // Rethrows the cause when there is one, so an exception thrown inside a method
                // called through Method.invoke surfaces directly; a throwable with no cause is
                // rethrown as it is.
                throw e.cause ?: e
            }

        /**
         * Builds a string into out[0] from charTable, reading offset, length, shift and rotation
         * from params[0..3]. The steps run in a fixed order: remap the table, slice it, transform
         * each character, rotate, reverse, shift.
         */
        private fun decryptString(encoded: String?, reverse: Boolean, params: IntArray, out: Array<Any?>) {
            val bytes = encoded?.toByteArray(Charsets.ISO_8859_1)
            val cursor = CharCursor()
            val offset = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]

            var table = charTable
            // When a table exists, each char is replaced by the Char returned from a reflectively
            // loaded static method. The Method is cached in MethodLookup.cache under a fixed key,
            // so the lookup happens only once.
            if (table != null) {
                val mapped = CharArray(table.size)
                for (i in table.indices) {
                    mapped[i] = unwrapping {
                        var method = MethodLookup.cache[551259601]
                        if (method == null) {
                            method = (MethodLookup.loadClass(
                                KeyEvent.normalizeMetaState(0).toChar(),
                                TextUtils.indexOf("", '0', 0, 0) + 73,
                                (KeyEvent.getMaxKeyCode() shr 16) + 121
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                            MethodLookup.cache[551259601] = method
                        }
                        (method as Method).invoke(null, table[i].code) as Char
                    }
                }
                table = mapped
            }

            var chars = CharArray(length)
            // Copies length chars starting at offset; if the slice does not fit in the table,
            // arraycopy throws.
            System.arraycopy(table, offset, chars, 0, length)

            // For each position, the byte value chooses one of two reflective two-int methods
            // (byte equal to 1 or not). Both methods receive the current char and the previously
            // decoded char, so each output depends on the one before it.
            if (bytes != null) {
                val decoded = CharArray(length)
                cursor.position = 0
                var previous = '\u0000'
                while (cursor.position < length) {
                    val index = cursor.position
                    if (bytes[index].toInt() == 1) {
                        decoded[index] = unwrapping {
                            var method = MethodLookup.cache[-630908367]
                            if (method == null) {
                                method = (MethodLookup.loadClass(
                                    ExpandableListView.getPackedPositionType(0L).toChar(),
                                    ExpandableListView.getPackedPositionType(0L) + 75,
                                    267 - View.resolveSizeAndState(0, 0, 0)
                                ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                MethodLookup.cache[-630908367] = method
                            }
                            (method as Method).invoke(null, chars[index].code, previous.code) as Char
                        }
                    } else {
                        decoded[index] = unwrapping {
                            var method = MethodLookup.cache[-1193249630]
                            if (method == null) {
                                val lookupClass = MethodLookup.loadClass(
                                    (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                                    Color.green(0) + 90,
                                    View.MeasureSpec.getMode(0) + 1608
                                ) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                decodeMethodName(0, 0, 0, name)
                                method = lookupClass.getMethod(
                                    name[0] as String,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                MethodLookup.cache[-1193249630] = method
                            }
                            (method as Method).invoke(null, chars[index].code, previous.code) as Char
                        }
                    }
                    // previous feeds the next position. The reflective call that follows gets the
                    // cursor twice and is the only thing in this loop that changes
                    // cursor.position, so the loop relies on it to advance.
                    previous = decoded[cursor.position]
                    unwrapping {
                        var method = MethodLookup.cache[61910177]
                        if (method == null) {
                            val lookupClass = MethodLookup.loadClass(
                                (7808 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toChar(),
                                84 - TextUtils.getOffsetAfter("", 0),
                                (android.os.Process.myTid() shr 22) + 1086
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeMethodName(1, 0, 0, name)
                            method = lookupClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            MethodLookup.cache[61910177] = method
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    }
                }
                chars = decoded
            }

            // Moves the first rotation chars to the end. For example, length 5 and rotation 2 give
            // split 3, so "abcde" becomes "cdeab".
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }

            // Reverses the order, so "cdeab" becomes "baedc".
            if (reverse) {
                val reversed = CharArray(length)
                cursor.position = 0
                while (cursor.position < length) {
                    reversed[cursor.position] = chars[length - cursor.position - 1]
                    cursor.position++
                }
                chars = reversed
            }

            // Subtracts shift from each char code; a shift of 1 turns 'b' into 'a'.
            if (shift > 0) {
                cursor.position = 0
                while (cursor.position < length) {
                    chars[cursor.position] = chars[cursor.position] - shift
                    cursor.position++
                }
            }

            out[0] = String(chars)
        }

        /**
         * Builds a name into out[0] as ISO-8859-1 bytes. The first byte is seed+67, and each later
         * byte subtracts the next methodNameBytes entry from a running value, starting at
         * offset*3+4. The result has 1 - 3*count bytes, so count 0 gives a single byte.
         */
        private fun decodeMethodName(seed: Int, offset: Int, count: Int, out: Array<Any?>) {
            var value = seed + 67
            val source = methodNameBytes
            val lengthParam = count * 3
            var position = offset * 3 + 4
            val result = ByteArray(1 - lengthParam)
            val last = 0 - lengthParam
            if (source == null) {
                value += -position
                position++
            }
            var index = 0
            while (true) {
                result[index] = value.toByte()
                // Stops after writing index -3*count, which is the last slot of result.
                if (index == last) {
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                value -= source!![position]
                position++
                index++
            }
        }
    }

    /**
     * First stage; on success it stores the file and goes straight into the URL stage.
     */
    private fun concatVideos() {
        val concatVideoDisposable = AudioVideoUtils.concatVideos(incodeWelcomeRepository)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({

                    videoFile = it
                    generateVideoSelfieUrl()

                }) { error ->
                    sendVideoUploadErrorEvent(error)
                    // A failed join ends the flow at once: the view moves on with false and shows
                    // the error with showError(false).
                    view.startNextStep(false)
                    view.showError(false)
                }

        disposables.add(concatVideoDisposable)
    }

    private fun generateVideoSelfieUrl() {
        step = VideoUploadStep.GenerateSelfieUrl
        // doOnNext runs on the io thread before delivery, so metadata events are sent with the
        // file and the response before the main-thread subscriber runs.
        val disposable = incodeWelcomeRepository.generateVideoSelfieUrl()
                .doOnNext { response: ResponseGenerateVideoSelfieUrl ->
                    EventUtils.sendVideoUploadMetadataEvents(
                            incodeWelcomeRepository, Pair(videoFile, response), !isAudioDisabled

                    )
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response: ResponseGenerateVideoSelfieUrl ->

                    generatedVideoUrl = response.url
                    // Because the upload is started here, it runs only after a URL has arrived.
                    uploadVideoToUrl()
                }) { error: Throwable ->
                    when (error) {
                        is NoConnectivityException -> {
                            // Connectivity errors neither count toward retries nor send an error
                            // event. step is unchanged, so uploadVideo retries this stage.
                            showNoNetworkMessage()
                        }
                        else -> {
                            sendVideoUploadErrorEvent(error)
                            retryCounter++
                            if (retryCounter == RETRY_COUNT) {
                                // On the third counted failure the view is told to move on with
                                // false, and showError still runs afterwards.
                                view.startNextStep(false)
                            }
                            view.showError()
                        }
                    }
                }

        disposables.add(disposable)
    }

    private fun uploadVideoToUrl() {
        step = VideoUploadStep.UploadToUrl
        // The single-result upload is turned into an Observable so that doOnNext can send the
        // uploaded event on success before the main-thread callback runs.
        val disposable = incodeWelcomeRepository.uploadVideo(generatedVideoUrl, videoFile).toObservable()
                .doOnNext {
                    EventUtils.sendEvent(
                            incodeWelcomeRepository,
                            Event.VIDEO_SELFIE_VIDEO_UPLOADED,
                            Modules.VIDEO_ONBOARDING,
                            incodeWelcomeRepository.currentScreenName
                    )
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // This is the only path that passes true to startNextStep.
                    view.startNextStep(true)
                }) { error: Throwable ->
                    when (error) {
                        is NoConnectivityException -> {
                            showNoNetworkMessage()
                        }
                        else -> {
                            // Upload failures send an event and show the error without touching
                            // retryCounter, so the upload can be retried any number of times.
                            sendVideoUploadErrorEvent(error)
                            view.showError()
                        }
                    }
                }

        disposables.add(disposable)
    }

    private fun sendVideoUploadErrorEvent(error: Throwable) {
        Timber.e(error)
        // The event carries the current screen name and the full stack trace as text.
        val eventData = hashMapOf<String, Any>(
                Pair(
                        EventValues.SCREEN_NAME.value,
                        incodeWelcomeRepository.currentScreenName.name
                ),
                Pair(EventValues.ERROR_MESSAGE.value, error.stackTraceToString())
        )
        EventUtils.sendEvent(
                incodeWelcomeRepository,
                Event.VIDEO_SELFIE_VIDEO_UPLOAD_ERROR,
                Modules.VIDEO_ONBOARDING,
                eventData
        )
    }

    private fun showNoNetworkMessage() {
        view.showNetworkError()
    }

    /**
     * Disposes the subscriptions of every stage. A CompositeDisposable disposes anything added
     * after this, so a later uploadVideo call is dropped at once.
     */
    override fun onDestroy() {
        disposables.dispose()
    }

    /**
     * Sends the screen-closed event before publishing the result on videoSelfieBus, so the close
     * event goes out first.
     */
    override fun publishResult(videoSelfieResult: VideoSelfieResult) {
        EventUtils.sendScreenClosed(
                incodeWelcomeRepository,
                ScreenName.VIDEO_SELFIE_VIDEO_UPLOAD,
                Modules.VIDEO_ONBOARDING
        )
        IncodeWelcome.getInstance().videoSelfieBus.onNext(videoSelfieResult)
    }

    override fun uploadVideo() {
        val message = arrayOfNulls<Any>(1)
        decryptString("", false, intArrayOf(), message)
        // Builds a log prefix at run time and appends the step name, so the log shows which stage
        // is about to run.
        Timber.d((message[0] as String) + step.name)

        when (step) {
            VideoUploadStep.ConcatVideos -> concatVideos()
            VideoUploadStep.GenerateSelfieUrl -> generateVideoSelfieUrl()
            VideoUploadStep.UploadToUrl -> uploadVideoToUrl()
            else -> {}
        }
    }
}
