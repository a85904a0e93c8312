/*
 * Drives ID processing. processId waits for the front and back recordings to start uploading, then
 * calls repo.processId on the io scheduler. The resulting pair of IdProcessResult and
 * ResponseIdSummary is delivered on the main thread to ProcessIdSuccessHandler, which stores both
 * and lets checkResultsAndContinue choose between publishing and opening
 * ReferredToExecutiveActivity. Failures go to ProcessIdErrorHandler, which either shows a
 * no-network message or logs and publishes ERROR. In test mode the repository is skipped and
 * EMULATOR_DETECTED is published after two seconds. The companion's maskThreshold and
 * spoofThreshold are static and updated by most methods, so all presenters share them.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.PointF
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CharCursor
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.commons.VideoRecordingStatus
import com.telrofen.welcome_sdk.commons.extensions.isNoConnectivityException
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.remote.beans.ResponseIdSummary
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.modules.ScreenRecordModule
import com.telrofen.welcome_sdk.results.IdProcessResult
import com.telrofen.welcome_sdk.results.IdScanResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.results.isScanStatusOk
import com.telrofen.welcome_sdk.ui.BaseModulePresenter
import io.reactivex.disposables.CompositeDisposable
import kotlin.jvm.internal.Lambda
import logging.LoggerHolder
import io.reactivex.Completable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import java.lang.reflect.Method
import java.util.concurrent.TimeUnit

/**
 * Owns the Rx subscriptions of one processing run, and onDestroy releases them.
 */
class ProcessIdPresenter(
    private val repo: IncodeWelcomeRepository,
    private val mView: ProcessIdContract.View,
) : BaseModulePresenter(mView), ProcessIdContract.Presenter {

    /**
     * Written by ProcessIdSuccessHandler before checkResultsAndContinue reads it.
     */
    private var responseIdSummary: ResponseIdSummary? = null
    /**
     * Stays null until a success arrives; currentIdProcessResult substitutes an ERROR result in
     * that case.
     */
    private var idProcessResult: IdProcessResult? = null
    private val disposables = CompositeDisposable()
    /**
     * Defaults to true. When false, a failed check publishes the stored result instead of opening
     * ReferredToExecutiveActivity.
     */
    private var enableIdSummaryScreen = true

    /**
     * andThen subscribes to repo.processId only after awaitVideoUploadStartForModule completes, so
     * processing never starts before both recording uploads have begun.
     */
    override fun processId(isSecondId: Boolean) {
        spoofThreshold = (maskThreshold + 103) % 128
        if (!IncodeWelcome.getInstance().isTestMode) {
            val processing = VideoRecordingStatus.awaitVideoUploadStartForModule(
                listOf(ScreenRecordModule.ID_FRONT, ScreenRecordModule.ID_BACK)
            )
                .andThen(repo.processId(isSecondId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            // Both handlers receive this presenter, so they can write its private fields and call
            // its publishing methods.
            val successHandler = ProcessIdSuccessHandler(this)
            val onSuccess = Consumer<Any?> { successHandler.invoke(it) }
            // Adding the subscription to disposables lets onDestroy cancel the request.
            disposables.add(
                processing.subscribe(onSuccess, Consumer { ProcessIdErrorHandler(this).invoke(it) })
            )
            return
        }
        // Test mode: the emulator interrupt is scheduled on both branches. On an odd sum it is
        // scheduled and then NullPointerException is thrown; from the start value, 1 + 107 = 108
        // takes the quiet branch.
        val next = maskThreshold + 107
        spoofThreshold = next % 128
        if (next % 2 != 0) {
            interruptIfEmulator()
            throw NullPointerException()
        }
        interruptIfEmulator()
    }

    /**
     * Decides whether scanning passed. No front result means true, and a passport needs only a
     * good front status. Otherwise, a summary with onlyFront also checks just the front. Every
     * other case needs a good front status plus either a good back status or skipBackIdCapture.
     */
    private fun checkResultsAndContinue() {
        val idFrontResult: IdScanResult? = repo.idFrontResult
        val idBackResult: IdScanResult? = repo.idBackResult

        val summary = responseIdSummary
        var proceed = true
        if (idFrontResult != null) {
            if (idFrontResult.chosenIdType != IdScan.IdType.PASSPORT) {
                val next = spoofThreshold + 3
                var counter = next % 128
                maskThreshold = counter
                // An even sum throws ArithmeticException before any result is published.
                if (next % 2 == 0) {
                    throw ArithmeticException("/ by zero")
                }
                // A null summary skips the onlyFront shortcut and falls through to the
                // front-and-back check.
                if (summary == null) {
                    counter += 35
                    spoofThreshold = counter % 128
                } else if (summary.onlyFront) {
                    spoofThreshold = (maskThreshold + 87) % 128
                    proceedWithResult(idFrontResult.isScanStatusOk())
                    return
                }
                // Reads idFrontResult from repo again rather than using the local copy; a null
                // result counts as not skipping.
                val skipBack = repo.idFrontResult?.skipBackIdCapture ?: false
                // && binds tighter than ||, so skipBack alone is enough: a missing back result
                // with skipBackIdCapture true still counts as ok.
                val backOk = idBackResult != null && idBackResult.isScanStatusOk() || skipBack
                if (idFrontResult.isScanStatusOk()) {
                    var mask = maskThreshold
                    spoofThreshold = (mask + 3) % 128
                    if (backOk) {
                        mask += 17
                        spoofThreshold = mask % 128
                        if (mask % 2 != 0) {
                            proceed = false
                        }
                    } else {
                        proceed = false
                    }
                } else {
                    proceed = false
                }
            } else {
                // For a passport, the back result is ignored entirely.
                proceed = idFrontResult.isScanStatusOk()
            }
            proceedWithResult(proceed)
            return
        }
        // Having no front result at all is treated as success.
        proceedWithResult(true)
    }

    /**
     * True publishes the stored result at once. False publishes it only when enableIdSummaryScreen
     * is off; otherwise it starts ReferredToExecutiveActivity for a result and publishes nothing
     * here.
     */
    private fun proceedWithResult(result: Boolean) {
        val spoof = spoofThreshold
        val next = spoof + 99
        maskThreshold = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        if (!result) {
            val shifted = spoof + 83
            maskThreshold = shifted % 128
            if (shifted % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
            if (!enableIdSummaryScreen) {
                publishResult()
                return
            }
            // !! throws if the view has no context, and the cast fails unless the context is an
            // Activity.
            val context: Context = mView.context!!
            ReferredToExecutiveActivity.startForResult(context as Activity)
            return
        }
        publishResult()
    }

    /**
     * Publishes EMULATOR_DETECTED two seconds later from the computation thread, not the main
     * thread. The subscription is not added to disposables, so onDestroy does not cancel it.
     * Errors go to LoggerErrorReference, which needs LoggerHolder.logger to be a Timber.Tree.
     */
    @SuppressLint("CheckResult")
    private fun interruptIfEmulator() {
        val timer = Completable.timer(2L, TimeUnit.SECONDS, Schedulers.computation())
        val action = Action { publishResult(IdProcessResult(ResultCode.EMULATOR_DETECTED)) }
        val delayed: Completable = timer.doOnComplete(action)
        val callback = Action { }
        val errorConsumer = LoggerErrorReference(LoggerHolder.logger)
        delayed.subscribe(callback, Consumer { errorConsumer.invoke(it) })
        spoofThreshold = (maskThreshold + 103) % 128
    }

    /**
     * Publishes idProcessResult, or ERROR if no success has stored one. The parity check runs
     * after publishing, so the result is already sent when it throws.
     */
    override fun publishResult() {
        maskThreshold = (spoofThreshold + 73) % 128
        publishResult(currentIdProcessResult())
        val next = maskThreshold + 1
        spoofThreshold = next % 128
        if (next % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
    }

    /**
     * All publishing ends here, on the idProcessBus held by the IncodeWelcome singleton.
     */
    private fun publishResult(result: IdProcessResult) {
        spoofThreshold = (maskThreshold + 109) % 128
        val idProcessBus = IncodeWelcome.getInstance().idProcessBus
        publishResult(idProcessBus, result)
        spoofThreshold = (maskThreshold + 97) % 128
    }

    private fun currentIdProcessResult(): IdProcessResult {
        spoofThreshold = (maskThreshold + 97) % 128
        var result = idProcessResult
        if (result == null) {
            result = IdProcessResult(ResultCode.ERROR)
            maskThreshold = (spoofThreshold + 49) % 128
        }
        return result
    }

    /**
     * The flag is stored on both branches before the parity check, so the new value is kept even
     * when NullPointerException is thrown.
     */
    override fun setEnableIdSummaryScreen(enableIdSummaryScreen: Boolean) {
        val next = spoofThreshold + 27
        maskThreshold = next % 128
        if (next % 2 == 0) {
            this.enableIdSummaryScreen = enableIdSummaryScreen
            throw NullPointerException()
        }
        this.enableIdSummaryScreen = enableIdSummaryScreen
    }

    /**
     * Disposes before the parity check, so subscriptions are released even if it then throws. A
     * disposed CompositeDisposable also disposes anything added later, so a later processId
     * subscription is disposed at once.
     */
    override fun onDestroy() {
        val next = maskThreshold + 61
        spoofThreshold = next % 128
        disposables.dispose()
        if (next % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
    }

    /** Stores the processing result and summary, then decides how to continue. */
    private class ProcessIdSuccessHandler(
        private val presenter: ProcessIdPresenter,
    ) : Lambda<Any?>(1), Function1<Any?, Any?> {

        /**
         * Casts the emission to androidx.core.util.Pair: first must be an IdProcessResult and
         * second a ResponseIdSummary, and either may be null.
         */
        override fun invoke(o: Any?): Any? {
            val next = successState + 75
            successStateMirror = next % 128
            val parity = next % 2
            invoke(o as androidx.core.util.Pair<*, *>)
            if (parity != 0) {
                throw NullPointerException()
            }
            return Unit
        }

        /**
         * Both fields are stored before checkResultsAndContinue runs, because it reads
         * responseIdSummary and publishing reads idProcessResult.
         */
        fun invoke(pair: androidx.core.util.Pair<*, *>) {
            successState = (successStateMirror + 57) % 128
            presenter.idProcessResult = pair.first as IdProcessResult?
            presenter.responseIdSummary = pair.second as ResponseIdSummary?
            presenter.checkResultsAndContinue()
            successState = (successStateMirror + 29) % 128
        }

        /**
         * These counters live in the companion, so all handler instances share them.
         */
        companion object {
            private var successState = 1
            private var successStateMirror = 0
        }
    }

    /** Shows the no-network message or logs the failure and publishes an error result. */
    private class ProcessIdErrorHandler(
        private val presenter: ProcessIdPresenter,
    ) : Lambda<Any?>(1), Function1<Any?, Any?> {

        /**
         * Casts to Throwable and delegates; the counters are advanced after the typed call
         * returns.
         */
        override fun invoke(o: Any?): Any? {
            errorState = (errorStateMirror + 47) % 128
            invoke(o as Throwable)
            errorStateMirror = (errorState + 85) % 128
            return Unit
        }

        /**
         * On a no-connectivity error only a message is shown, and no result reaches idProcessBus
         * on that path.
         */
        fun invoke(error: Throwable) {
            if (error.isNoConnectivityException()) {
                errorStateMirror = (errorState + 11) % 128
                presenter.mView.showNoNetworkMessage()
                return
            }
            // Any other error is logged with a message built by decodeString and ends the flow
            // with an ERROR result; the parity check comes after publishing.
            val logger = LoggerHolder.logger
            val offset = 126 - ExpandableListView.getPackedPositionChild(0L)
            val message = arrayOfNulls<Any>(1)
            decodeString(null, "", null, offset, message)
            logger.e(error, (message[0] as String).intern())
            presenter.publishResult(IdProcessResult(ResultCode.ERROR))
            val next = errorState + 65
            errorStateMirror = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
        }

        companion object {
            /**
             * Read by decodeName, whose byte count depends on keyBytes.size through advanceCursor.
             */
            private var keyBytes: ByteArray? = null
            private var keyOffset = 0
            private var decodeState = 0
            private var decodeStateMirror = 0
            private var errorState = 0
            private var errorStateMirror = 0
            /**
             * Mapped char by char through a reflected helper at the start of every decodeString
             * call; only the copy is used, and the static array is left unchanged.
             */
            private var charTable: CharArray? = null
            private var charShift = 0
            /**
             * Select the input path in decodeString: bytes are tried first, then chars, then the
             * int array.
             */
            private var useChars = false
            private var useBytes = false

            init {
                initKeys()
                decodeState = 0
                decodeStateMirror = 1
                errorState = 0
                errorStateMirror = 1
                charTable = charArrayOf()
                charShift = -1450187848
                useChars = true
                useBytes = true
            }

            fun initKeys() {
                keyBytes = byteArrayOf()
                keyOffset = 34
            }

            /** Decodes an obfuscated string with reflective helpers and stores it in out[0]. */
            private fun decodeString(
                charSource: String?,
                byteSource: String?,
                intSource: IntArray?,
                offset: Int,
                out: Array<Any?>,
            ) {
                // ISO-8859-1 turns each char up to 255 into exactly one byte, so the byte count
                // matches the string length.
                var bytes: ByteArray? = null
                if (byteSource != null) {
                    val next = decodeStateMirror + 11
                    decodeState = next % 128
                    bytes = byteSource.toByteArray(charset("ISO-8859-1"))
                    if (next % 2 != 0) {
                        throw ArithmeticException("/ by zero")
                    }
                }
                var chars: CharArray? = null
                if (charSource != null) {
                    decodeState = (decodeStateMirror + 121) % 128
                    chars = charSource.toCharArray()
                }
                // The loops read cursor.position back after advanceCursor and stop only when it
                // reaches cursor.size, so the reflected helper has to advance it.
                val cursor = CharCursor()
                var table = charTable
                if (table != null) {
                    val length = table.size
                    val mapped = CharArray(length)
                    var index = 0
                    while (index < length) {
                        val source = table[index]
                        mapped[index] = unwrapInvocation {
                            val cache = ReflectionCache.methods
                            var method = cache[-985690610]
                            if (method == null) {
                                val owner = ReflectionCache.loadClass(
                                    (42105 - TextUtils.getOffsetBefore("", 0)).toChar(),
                                    View.getDefaultSize(0, 0) + 52,
                                    (ViewConfiguration.getKeyRepeatDelay() shr 16) + 2845,
                                ) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                decodeName(0, 0, 0, name)
                                method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                cache[-985690610] = method
                            }
                            (method as Method).invoke(null, source.code) as Char
                        }
                        index++
                        decodeState = (decodeStateMirror + 41) % 128
                    }
                    table = mapped
                }
                val shift = charShift
                // intValue is derived once per call from charShift and subtracted from every
                // output char.
                val intValue = unwrapInvocation {
                    val cache = ReflectionCache.methods
                    var method = cache[-353107609]
                    if (method == null) {
                        val length = PointF.length(0.0f, 0.0f)
                        val owner = ReflectionCache.loadClass(
                            (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1).toChar(),
                            Color.argb(0, 0, 0, 0) + 31,
                            (KeyEvent.getMaxKeyCode() shr 16) + 2244,
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeName(1, 0, 0, name)
                        method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        cache[-353107609] = method
                    }
                    (method as Method).invoke(null, shift) as Int
                }
                // With useBytes set, the byte path always returns, so the char and int paths run
                // only when it is cleared.
                if (useBytes) {
                    cursor.size = bytes!!.size
                    val result = CharArray(cursor.size)
                    cursor.position = 0
                    while (true) {
                        val index = cursor.position
                        var end = cursor.size
                        if (index >= end) {
                            out[0] = String(result)
                            return
                        }
                        end--
                        result[index] = (table!![bytes[end - index] + offset].code - intValue).toChar()
                        advanceCursor(cursor) {
                            ReflectionCache.loadClass(
                                (48 - AndroidCharacter.getMirror('0').code).toChar(),
                                34 - Color.argb(0, 0, 0, 0),
                                1836 - TextUtils.indexOf("", ""),
                            )
                        }
                    }
                }
                if (useChars) {
                    decodeStateMirror = (decodeState + 71) % 128
                    cursor.size = chars!!.size
                    val result = CharArray(cursor.size)
                    cursor.position = 0
                    while (true) {
                        val index = cursor.position
                        var end = cursor.size
                        if (index >= end) {
                            break
                        }
                        end--
                        result[index] = (table!![chars[end - index].code - offset].code - intValue).toChar()
                        advanceCursor(cursor) {
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            ReflectionCache.loadClass(
                                (1 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)).toChar(),
                                34 - Color.green(0),
                                1836 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                            )
                        }
                        decodeState = (decodeStateMirror + 71) % 128
                    }
                    out[0] = String(result)
                    return
                }
                // Unlike the other paths, this loop advances with a local index, which it writes
                // into cursor.position on each pass.
                var index = 0
                cursor.size = intSource!!.size
                val result = CharArray(cursor.size)
                while (true) {
                    cursor.position = index
                    index = cursor.position
                    var end = cursor.size
                    if (index >= end) {
                        break
                    }
                    end--
                    result[index] = (table!![intSource[end - index] - offset].code - intValue).toChar()
                    index++
                }
                out[0] = String(result)
            }

            /** Moves the cursor forward through a reflectively resolved helper. */
            private inline fun advanceCursor(cursor: CharCursor, loadOwner: () -> Any) {
                unwrapInvocation {
                    val cache = ReflectionCache.methods
                    var method = cache[1051675494]
                    if (method == null) {
                        val owner = loadOwner() as Class<*>
                        // start is keyBytes.size truncated to a byte and count is four less, so
                        // decodeName builds 2*count + 1 bytes.
                        val start = keyBytes!!.size.toByte()
                        val count = (start - 4).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(start, count.toInt(), count.toShort(), name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        cache[1051675494] = method
                    }
                    (method as Method).invoke(null, cursor, cursor)
                }
            }

            /** Builds a method name from the key bytes and stores it in out[0]. */
            private fun decodeName(start: Byte, count: Int, offset: Short, out: Array<Any?>) {
                // Builds 2*count + 1 bytes: count 2 gives five. The first is start*2 + 107, and
                // each later byte subtracts the next keyBytes entry from the previous value,
                // starting at index offset*3 + 4.
                val table = keyBytes
                val last = count * 2
                var index = offset * 3 + 4
                var value = start * 2 + 107
                val bytes = ByteArray(last + 1)
                var position = 0
                if (table == null) {
                    value = index + -value
                    index++
                }
                while (true) {
                    bytes[position] = value.toByte()
                    if (position == last) {
                        out[0] = String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                        return
                    }
                    position++
                    value += -table!![index]
                    index++
                }
            }
        }
    }

    /**
     * Static state and entry points shared by every presenter instance. Each update to the two
     * counters is a non-negative sum taken modulo 128, so both stay in 0..127.
     */
    companion object {

        // Flow counters shared by the presenter's methods.
        private var maskThreshold = 1
        private var spoofThreshold = 0

        /**
         * Returns null without using args, after the parity check.
         */
        private fun dispatchBridgeEmpty(args: Array<Any?>): Any? {
            val next = spoofThreshold + 75
            maskThreshold = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return null
        }

        /** Routes to [publishDummyResult] or [dispatchBridgeEmpty] depending on an arithmetic check of x, y and z. */
        @JvmStatic
        fun dispatchCheck(
            args: Array<Any?>,
            x: Int,
            y: Int,
            z: Int,
        ): Any? {
            // Evaluated in Int arithmetic, which wraps on overflow. Only a result of exactly 1
            // reaches publishDummyResult, which then expects args[0] to be a ProcessIdPresenter.
            val notY = y.inv()
            val notZ = z.inv()
            return if ((((x or y).inv() or (z or notY).inv()) * 49 + (((x.inv() or notZ).inv() or notY or (x or z).inv()) * -49 + (((notY or notZ).inv() or (notY or x).inv()) * 98 + (y * -97 + x * 50)))) != 1) {
                dispatchBridgeEmpty(args)
            } else {
                publishDummyResult(args)
            }
        }

        /**
         * Calls function once, then throws NullPointerException if maskThreshold + 93 is odd,
         * after the call has already taken effect.
         */
        private fun invokeGuarded(function: (Any?) -> Any?, argument: Any?) {
            spoofThreshold = (maskThreshold + 99) % 128
            function(argument)
            val next = maskThreshold + 93
            spoofThreshold = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
        }

        /**
         * function runs exactly once on either branch. The even branch throws right after the
         * call, and the odd branch can still throw ArithmeticException on the second check.
         */
        private fun invokeTraced(function: (Any?) -> Any?, argument: Any?) {
            val next = spoofThreshold + 125
            maskThreshold = next % 128
            if (next % 2 == 0) {
                function(argument)
                throw NullPointerException()
            }
            function(argument)
            val after = spoofThreshold + 7
            maskThreshold = after % 128
            if (after % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
        }

        private fun dispatchTrigger() {
            // z is the current time in milliseconds truncated to Int, and args is empty.
            dispatchCheck(arrayOf(), -1787574788, 1787574788, System.currentTimeMillis().toInt())
        }

        /**
         * function runs first, so any NullPointerException from the even-sum check comes after its
         * side effects.
         */
        private fun invokeChecked(function: (Any?) -> Any?, argument: Any?) {
            maskThreshold = (spoofThreshold + 119) % 128
            function(argument)
            val next = spoofThreshold + 61
            maskThreshold = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
        }

        /**
         * Publishes a SUCCESS result with dummy OCR data for the presenter in args[0], without
         * calling repo or checkResultsAndContinue.
         */
        private fun publishDummyResult(args: Array<Any?>): Any? {
            val presenter = args[0] as ProcessIdPresenter
            presenter.publishResult(IdProcessResult(ResultCode.SUCCESS, IncodeWelcome.OCRData.createDummy()))
            val next = maskThreshold + 17
            spoofThreshold = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            return null
        }

        /**
         * The bridge methods are public static entries that forward directly to the private
         * helpers below.
         */
        @JvmStatic
        fun bridgeGuarded(function: (Any?) -> Any?, argument: Any?) = invokeGuarded(function, argument)

        @JvmStatic
        fun bridgeTraced(function: (Any?) -> Any?, argument: Any?) = invokeTraced(function, argument)

        @JvmStatic
        fun bridgeChecked(function: (Any?) -> Any?, argument: Any?) = invokeChecked(function, argument)

        @JvmStatic
        fun bridgeTrigger() = dispatchTrigger()

        @JvmStatic
        fun bridgeDispatch(presenter: ProcessIdPresenter) = dispatchPresenter(presenter)

        /**
         * Packs the presenter as args[0], so publishDummyResult can reach it if dispatchCheck
         * selects that branch.
         */
        private fun dispatchPresenter(presenter: ProcessIdPresenter) {
            dispatchCheck(
                arrayOf(presenter),
                -900973295,
                900973296,
                System.currentTimeMillis().toInt(),
            )
        }
    }
}

/** Runs a reflective call and rethrows the cause of any failure when there is one. */
private inline fun <T> unwrapInvocation(block: () -> T): T =
    try {
        // Because this catches Throwable, any failure inside block with a cause, not only an
        // InvocationTargetException, is rethrown as that cause.
        block()
    } catch (e: Throwable) {
        throw e.cause ?: e
    }
