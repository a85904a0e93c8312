/*
 * Drives the machine learning consent screen. getConsent loads the consent document on an IO
 * thread and shows its title and text on the main thread. submitConsent sends the user's choice
 * and publishes a MachineLearningConsentResult to the SDK's consent bus. getConsent stores the
 * consent id that submitConsent later sends, so the two calls depend on that order, and both
 * subscriptions sit in one CompositeDisposable that onDestroy clears. Load errors go to
 * ConsentErrorLogger, while submit errors are logged with text built by the companion's
 * decodeSubmitMessage and then published as an ERROR result.
 */
package com.telrofen.welcome_sdk.ui.ml_consent

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.remote.beans.ResponseConsent
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess
import com.telrofen.welcome_sdk.results.MachineLearningConsentResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseModulePresenter
import com.telrofen.welcome_sdk.ui.email_address.ActionConsumer
import java.lang.reflect.Method
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

/**
 * The repository performs the network calls and the view renders the consent. The view is also
 * handed to BaseModulePresenter.
 */
class MachineLearningConsentPresenter(
    private val repository: IncodeWelcomeRepository,
    private val view: MachineLearningConsentContract.View
) : BaseModulePresenter(view), MachineLearningConsentContract.Presenter {

    /**
     * Holds both request subscriptions so onDestroy can cancel them together.
     */
    private val disposables = CompositeDisposable()
    /**
     * Set when getConsent succeeds and read by submitConsent. It stays null until then, and that
     * null is passed to addConsent as is.
     */
    private var machineLearningConsentId: String? = null

    companion object {
        @JvmStatic
        fun notifyHandler(handler: Function1<Any?, Any?>, payload: Any?) {
            handler.invoke(payload)
        }

        /**
         * Byte source for decodeSubmitName. decodeSubmitMessage also reads its fourth entry
         * directly, so it needs at least four entries.
         */
        private var submitNameData: ByteArray? = byteArrayOf()
        /**
         * Only its low four bits are used, as a seed for the key-method name, so that seed falls
         * in 0..15.
         */
        private var submitNameSeed = 98
        /**
         * Raw keys that decodeSubmitMessage maps through a reflective int method into round keys.
         */
        private var submitKeys: IntArray? = intArrayOf()

        @JvmStatic fun notifyEvent(handler: Function1<Any?, Any?>, payload: Any?) {
            handler.invoke(payload)
        }

        @JvmStatic fun notifyCallback(handler: Function1<Any?, Any?>, payload: Any?) {
            handler.invoke(payload)
        }

        @JvmStatic fun notifyResult(handler: Function1<Any?, Any?>, payload: Any?) {
            handler.invoke(payload)
        }

        @JvmStatic fun notifyUpdate(handler: Function1<Any?, Any?>, payload: Any?) {
            handler.invoke(payload)
        }

        // Rebuilds the error log message from packed character blocks, using cipher steps resolved by reflection.
        private fun decodeSubmitMessage(encoded: IntArray, length: Int, out: Array<Any?>) {
            // Runs the same block routine as ConsentErrorLogger.decodeMessage, but keyed by
            // submitKeys and naming members through decodeSubmitName. It uses the same
            // ReflectionCache slot keys, so a Method cached by either routine is reused by the
            // other.
            val state = DecodeState()
            val block = CharArray(4)
            val chars = CharArray(encoded.size * 2)
            var source = submitKeys
            if (source != null) {
                val mapped = IntArray(source.size)
                for (i in source.indices) {
                    val key = source[i]
                    mapped[i] = try {
                        val cache = ReflectionCache.methods
                        var method = cache[-2048914987]
                        if (method == null) {
                            val type = ReflectionCache.loadClass(
                                TextUtils.getOffsetBefore("", 0).toChar(),
                                KeyEvent.getDeadChar(0, 0) + 46,
                                (ViewConfiguration.getJumpTapTimeout() shr 16) + 2072
                            ) as Class<*>
                            // The same masked byte minus 2 serves as both offset and count.
                            val seed = (submitNameSeed and 0xf).toByte()
                            val shift = (seed - 2).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeSubmitName(seed.toInt(), shift.toInt(), shift.toInt(), name)
                            method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            cache[-2048914987] = method
                        }
                        (method as Method).invoke(null, key) as Int
                    } catch (t: Throwable) {
                        // Rethrows the target's own exception instead of the reflective wrapper.
                        throw t.cause ?: t
                    }
                }
                source = mapped
            }
            // Round keys 0 through 17 are read later, so at least 18 mapped keys are needed.
            val size = source!!.size
            val roundKeys = IntArray(size)
            var extra = submitKeys
            if (extra != null) {
                val mapped = IntArray(extra.size)
                for (i in extra.indices) {
                    val key = extra[i]
                    mapped[i] = try {
                        val cache = ReflectionCache.methods
                        var method = cache[-2048914987]
                        if (method == null) {
                            val threadTime = SystemClock.currentThreadTimeMillis()
                            val first = ((if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) - 1).toChar()
                            val second = (ViewConfiguration.getJumpTapTimeout() shr 16) + 46
                            val cpuTime = android.os.Process.getElapsedCpuTime()
                            val type = ReflectionCache.loadClass(
                                first,
                                second,
                                (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1) + 2071
                            ) as Class<*>
                            val seed = (submitNameSeed and 0xf).toByte()
                            val shift = (seed - 2).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeSubmitName(seed.toInt(), shift.toInt(), shift.toInt(), name)
                            method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            cache[-2048914987] = method
                        }
                        (method as Method).invoke(null, key) as Int
                    } catch (t: Throwable) {
                        throw t.cause ?: t
                    }
                }
                extra = mapped
            }
            // Fills roundKeys from the second mapped copy; the first copy only set the size.
            System.arraycopy(extra, 0, roundKeys, 0, size)
            state.index = 0
            // state.index is not assigned in this loop. Only the reflective call at the end of
            // each pass receives state afterwards.
            while (state.index < encoded.size) {
                var position = state.index
                val high = (encoded[position] shr 16).toChar()
                block[0] = high
                val low = encoded[position].toChar()
                block[1] = low
                val nextHigh = (encoded[position + 1] shr 16).toChar()
                block[2] = nextHigh
                position++
                val nextLow = encoded[position].toChar()
                block[3] = nextLow
                // Packs four 16-bit chars into two 32-bit halves. For example, encoded[i] =
                // 0x00050006 gives left = (5 shl 16) + 6 = 327686.
                state.left = (high.code shl 16) + low.code
                state.right = (nextHigh.code shl 16) + nextLow.code
                DecodeState.swapKeys(roundKeys)
                // Each round xors left with its key, mixes it, runs the reflective round function
                // on the mixed value, and rotates the halves.
                for (round in 0 until 16) {
                    state.left = state.left xor roundKeys[round]
                    val mixed = DecodeState.mix(state.left)
                    val result = try {
                        val cache = ReflectionCache.methods
                        var method = cache[-488173847]
                        if (method == null) {
                            val first = (Color.argb(0, 0, 0, 0) + 60168).toChar()
                            val second = KeyEvent.getModifierMetaStateMask().toByte() + 52
                            val threadTime = SystemClock.currentThreadTimeMillis()
                            val type = ReflectionCache.loadClass(
                                first,
                                second,
                                (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 800
                            ) as Class<*>
                            // This lookup uses a fixed seed of 3, with offset and count 0, instead
                            // of the masked submitNameSeed.
                            val seed: Byte = 3
                            val shift = (seed - 3).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeSubmitName(seed.toInt(), shift.toInt(), shift.toInt(), name)
                            method = type.getMethod(
                                name[0] as String, Any::class.java, Int::class.javaPrimitiveType,
                                Any::class.java, Any::class.java
                            )
                            cache[-488173847] = method
                        }
                        (method as Method).invoke(null, state, mixed, state, state) as Int
                    } catch (t: Throwable) {
                        throw t.cause ?: t
                    }
                    state.left = state.right
                    state.right = result
                }
                // After the rounds, the halves are swapped back and xored with keys 16 and 17
                // before being split into chars.
                val left = state.left
                val right = state.right
                state.left = right
                state.right = left
                val finalRight = left xor roundKeys[16]
                state.right = finalRight
                val finalLeft = right xor roundKeys[17]
                state.left = finalLeft
                block[0] = (finalLeft ushr 16).toChar()
                block[1] = finalLeft.toChar()
                block[2] = (finalRight ushr 16).toChar()
                block[3] = finalRight.toChar()
                DecodeState.swapKeys(roundKeys)
                val index = state.index
                // Output for block index i occupies chars[2i] to chars[2i+3].
                chars[index * 2] = block[0]
                chars[index * 2 + 1] = block[1]
                chars[index * 2 + 2] = block[2]
                chars[index * 2 + 3] = block[3]
                try {
                    val cache = ReflectionCache.methods
                    var method = cache[819596022]
                    if (method == null) {
                        val type = ReflectionCache.loadClass(
                            (31181 - Color.alpha(0)).toChar(),
                            (ViewConfiguration.getKeyRepeatDelay() shr 16) + 44,
                            2118 - (ViewConfiguration.getTapTimeout() shr 16)
                        ) as Class<*>
                        // The seed is the fourth byte of submitNameData plus 1, wrapped into a
                        // byte, and is used for base, offset and count alike. count must be zero
                        // or negative for decodeSubmitName to size its buffer.
                        val seed = (submitNameData!![3] + 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeSubmitName(seed.toInt(), seed.toInt(), seed.toInt(), name)
                        method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        cache[819596022] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
            }
            // length must not exceed chars.size, and characters beyond it are dropped.
            out[0] = String(chars, 0, length)
        }

        // Builds a reflective member name from the packed name bytes.
        private fun decodeSubmitName(base: Int, offset: Int, count: Int, out: Array<Any?>) {
            // Each byte after the first is the running value minus the submitNameData entry at
            // position. Unlike decodeName, position is read before it advances.
            var value = base + 108
            // offset moves the first data entry read: offset 0 starts at index 4 and offset 1 at
            // index 2.
            var position = 4 - offset * 2
            val data = submitNameData
            // The byte count is 1 - 3 * count, so count 0 yields one byte and count -1 yields
            // four. Any positive count gives a negative size, which ByteArray rejects with
            // NegativeArraySizeException.
            val size = 1 - count * 3
            val bytes = ByteArray(size)
            var index = 0
            // Without data, the start value drops by position and the read position moves one
            // step.
            if (data == null) {
                value += -position
                position++
            }
            while (true) {
                val next = index + 1
                bytes[index] = value.toByte()
                // Returns as soon as size bytes are written, and ISO_8859_1 turns each byte into
                // one char.
                if (next == size) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                value += -data!![position]
                position++
                index = next
            }
        }
    }

    /**
     * Fetches on the IO scheduler and delivers on the main thread, so the view is only touched
     * there.
     */
    override fun getConsent(regulationType: String, language: String, type: String) {
        // On success, the id returned by ResponseConsent.dispatch for this response is stored
        // before the consent is shown, so submitConsent can send it. A null title or text is shown
        // as an empty string.
        disposables.add(
            repository.fetchConsent(regulationType, language, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ActionConsumer({ consent: ResponseConsent ->
                    machineLearningConsentId = ResponseConsent.dispatch(
                        arrayOf<Any?>(consent),
                        404974393,
                        -404974393,
                        System.identityHashCode(consent)
                    ) as String?
                    view.showConsent(consent.title.orEmpty(), consent.text.orEmpty())
                }, 23), ActionConsumer(ConsentErrorLogger, 24))
        )
    }

    /**
     * Sends the choice together with the id from getConsent. It uses the same thread switching as
     * getConsent, and the subscription joins disposables.
     */
    override fun submitConsent(isSigned: Boolean) {
        disposables.add(
            repository.addConsent(isSigned, machineLearningConsentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ActionConsumer({ response: ResponseSuccess ->
                                              val valid = response.isSuccess()
                    // The code here is always SUCCESS because the request completed, and valid
                    // carries response.isSuccess().
                    publishResult(
                        MachineLearningConsentResult(
                            ResultCode.SUCCESS,
                            null,
                            valid
                        )
                    )
                }, 21), ActionConsumer({ throwable: Throwable ->
                    val encoded = intArrayOf()
                    val length = 22 - TextUtils.indexOf("", '0', 0)
                    val message = arrayOfNulls<Any>(1)
                    // Builds the log text through the companion's decoder before anything is
                    // logged.
                    decodeSubmitMessage(encoded, length, message)
                    // Logs the throwable with its stack trace before the ERROR result carrying
                    // that same throwable is published.
                    Timber.Forest.e(throwable, (message[0] as String).intern())
                    publishResult(
                        MachineLearningConsentResult(
                            ResultCode.ERROR,
                            throwable
                        )
                    )
                }, 22))
        )
    }

    /**
     * Fetches the consent bus from the IncodeWelcome singleton on each call, and the base
     * presenter posts the result there.
     */
    override fun publishResult(machineLearningConsentResult: MachineLearningConsentResult) {
        val bus = IncodeWelcome.getInstance().getMachineLearningConsentBus()
        super.publishResult(bus, machineLearningConsentResult)
    }

    override fun onDestroy() {
        // Cancels any pending fetch or submit so no callback reaches the view afterwards. A
        // disposed CompositeDisposable also disposes anything added to it later.
        disposables.dispose()
    }
}
