/*
 * Collects an email address and reports the outcome. In capture-only mode it publishes success at
 * once. Otherwise it uploads the address on an IO thread, then on the main thread it either hands
 * off to OTP verification, publishes success, offers a retry when there is no connectivity, or
 * publishes an error. Pending uploads live in one disposable container that onDestroy clears. The
 * companion object turns stored int words into log messages with a 16-round block cipher, whose
 * key transform and round steps are static methods found by reflection and cached by numeric id.
 */
package com.telrofen.welcome_sdk.ui.email_address

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.SystemClock
import android.view.KeyEvent
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.RuntimeClassLoader
import com.telrofen.welcome_sdk.commons.extensions.isNoConnectivityException
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.results.EmailAddressResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseModulePresenter
import com.telrofen.welcome_sdk.ui.BasePresenter
import io.reactivex.subjects.PublishSubject
import java.lang.reflect.Method
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

/**
 * The two flags set the flow: isCaptureOnlyMode skips the repository, and isOtpVerificationEnabled
 * is passed to addEmail and decides whether a successful upload goes to the listener or to the
 * result bus.
 */
class EmailAddressPresenter(
        private val repository: IncodeWelcomeRepository,
        private val emailAddressBus: PublishSubject<EmailAddressResult>,
        private val listener: EmailAddressFragment.Listener,
        private val view: EmailAddressContract.View,
        private val isCaptureOnlyMode: Boolean,
        private val isOtpVerificationEnabled: Boolean
) : BaseModulePresenter(view), BasePresenter {

    /**
     * Holds every upload subscription, including those started by a retry, so that onDestroy
     * cancels them all.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun onDestroy() {
        // After dispose, a CompositeDisposable disposes any subscription added later straight
        // away, so a submit made after destruction never delivers a result.
        compositeDisposable.dispose()
    }

    private fun publishResult(result: EmailAddressResult) {
        publishResult(emailAddressBus, result)
    }

    fun submitEmail(email: String) {
        // Disabled for both branches; only the upload chain's doFinally enables it again.
        view.enableContinueButton(false)
        if (isCaptureOnlyMode) {
            publishResult(EmailAddressResult(ResultCode.SUCCESS, email = email))
            return
        }

        // doFinally runs after success, after error and on disposal, so the button comes back in
        // every upload outcome.
        compositeDisposable.add(
            repository.addEmail(email, isOtpVerificationEnabled)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { view.enableContinueButton(true) }
                .subscribe({ success ->
                    if (success.isSuccess()) {
                        // Reached only for a response that reports success; a non-success response
                        // publishes nothing and only re-enables the button.
                        if (isOtpVerificationEnabled) {
                            listener.onEmailProvidedOtpRequired(email)
                        } else {
                            publishResult(EmailAddressResult(ResultCode.SUCCESS, email = email))
                        }
                    }
                }, { throwable ->
                    if (throwable.isNoConnectivityException()) {
                        // The retry lambda passed on the next line calls submitEmail with the same
                        // address, so the button is disabled again and a new subscription joins
                        // the container.
                        Timber.Forest.e(throwable, decodeString(intArrayOf(), (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 44).intern())
                        view.showNoNetworkMessage { submitEmail(email) }
                    } else {
                        // Any failure other than lost connectivity ends the flow: it is published
                        // as ERROR with the throwable and no retry is offered.
                        Timber.Forest.e(throwable, decodeString(intArrayOf(), (ViewConfiguration.getKeyRepeatDelay() shr 16) + 18).intern())
                        publishResult(EmailAddressResult(ResultCode.ERROR, throwable = throwable))
                    }
                })
        )
    }

    companion object {
        /** doFinally of the email upload: the continue button works again. */
        @JvmStatic
        fun enableContinueWrapper(presenter: EmailAddressPresenter) {
            // A companion object may read the outer class's private view, so this gives static
            // callers the same effect as the doFinally step.
            presenter.view.enableContinueButton(true)
        }

        @JvmStatic
        fun invokeCallback(function: Function1<Any?, Any?>, obj: Any?) {
            function.invoke(obj)
        }

        private val nameBytes = byteArrayOf()
        private val cipherKey = intArrayOf()

        // Looks up a reflected method through the shared cache and invokes it, rethrowing the underlying cause
        private fun invokeCached(id: Int, args: Array<Any?>, lookup: () -> Method): Any? {
            try {
                // Keyed only by id, so lookup runs on the first miss for that id and every call
                // site with the same id reuses that Method.
                var method = RuntimeClassLoader.methodCache[id]
                if (method == null) {
                    method = lookup()
                    RuntimeClassLoader.methodCache[id] = method
                }
                // The receiver is null, so the cached method must be static.
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Unwraps the reflective wrapper so callers see the invoked method's own
                // exception.
                throw e.cause ?: e
            }
        }

        // Decodes an obfuscated string with the embedded block cipher
        private fun decodeString(data: IntArray, length: Int): String {
            val state = CipherState()
            val chars = CharArray(4)
            // Each int yields two chars, so the buffer holds data.size * 2 chars; length later
            // trims it.
            val result = CharArray(data.size * 2)

            var key = cipherKey
            val transformedKey = IntArray(key.size)
            for (i in key.indices) {
                // Each key word goes through the reflected int-to-int method cached under this id.
                transformedKey[i] = invokeCached(-2048914987, arrayOf<Any?>(key[i])) {
                    (RuntimeClassLoader.loadClass(
                        (android.os.Process.myPid() shr 22).toChar(),
                        (android.os.Process.myTid() shr 22) + 46,
                        2072 - (ViewConfiguration.getPressedStateDuration() shr 16)
                    ) as Class<*>).getMethod(methodName(0, 0, 2), Int::class.javaPrimitiveType)
                } as Int
            }
            key = transformedKey

            val schedule = IntArray(key.size)
            val source = cipherKey
            val copy = IntArray(source.size)
            for (i in source.indices) {
                // Same id as above, so after the first iteration the cached Method is used and
                // this lookup lambda never runs.
                copy[i] = invokeCached(-2048914987, arrayOf<Any?>(source[i])) {
                    (RuntimeClassLoader.loadClass(
                        (ViewConfiguration.getTapTimeout() shr 16).toChar(),
                        KeyEvent.normalizeMetaState(0) + 46,
                        2072 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                    ) as Class<*>).getMethod(methodName(0, 0, 2), Int::class.javaPrimitiveType)
                } as Int
            }
            System.arraycopy(copy, 0, schedule, 0, key.size)

            state.position = 0
            // Reads two ints per block, so data.size must be even or data[index + 1] overflows.
            while (state.position < data.size) {
                val index = state.position
                val word = data[index]
                chars[0] = (word shr 16).toChar()
                chars[1] = word.toChar()
                chars[2] = (data[index + 1] shr 16).toChar()
                chars[3] = data[index + 1].toChar()
                // Splitting each int into two 16-bit chars and joining them again gives back the
                // same value, so 0x00410042 becomes chars 0x0041 and 0x0042 and left 0x00410042.
                state.left = (chars[0].code shl 16) + chars[1].code
                state.right = (chars[2].code shl 16) + chars[3].code
                // swapKeyOrder runs once before the rounds and once after, so the schedule passes
                // through it twice per block.
                CipherState.swapKeyOrder(schedule)
                // Each round mixes left with schedule[round], then the reflected step combines
                // state with the mixed value into the new right, and the old right becomes left;
                // schedule needs at least 18 entries.
                for (round in 0 until 16) {
                    state.left = state.left xor schedule[round]
                    val mixed = CipherState.roundFunction(state.left)
                    val next = invokeCached(-488173847, arrayOf<Any?>(state, mixed, state, state)) {
                        val uptimeMillis = SystemClock.uptimeMillis()
                        (RuntimeClassLoader.loadClass(
                            (ImageFormat.getBitsPerPixel(0) + 60169).toChar(),
                            ImageFormat.getBitsPerPixel(0) + 52,
                            802 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)
                        ) as Class<*>).getMethod(
                            methodName(0, 0, 3),
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Any::class.java,
                            Any::class.java
                        )
                    } as Int
                    state.left = state.right
                    state.right = next
                }
                // Swaps the halves back, then applies schedule[16] to right and schedule[17] to
                // left.
                val left = state.left
                val right = state.right
                state.left = right
                state.right = left
                val newRight = left xor schedule[16]
                state.right = newRight
                val newLeft = right xor schedule[17]
                state.left = newLeft
                // ushr keeps the shifted-in bits zero, so the high char is the top 16 bits of the
                // word.
                chars[0] = (newLeft ushr 16).toChar()
                chars[1] = newLeft.toChar()
                chars[2] = (newRight ushr 16).toChar()
                chars[3] = newRight.toChar()
                CipherState.swapKeyOrder(schedule)
                val position = state.position
                // position counts ints, so position * 2 is the first char of this block.
                result[position * 2] = chars[0]
                result[position * 2 + 1] = chars[1]
                result[position * 2 + 2] = chars[2]
                result[position * 2 + 3] = chars[3]
                // The loop gets no step of its own; this reflected call must move state.position
                // on to the next block or the while never ends.
                invokeCached(819596022, arrayOf<Any?>(state, state)) {
                    (RuntimeClassLoader.loadClass(
                        ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 31181).toChar(),
                        (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 44,
                        Color.red(0) + 2118
                    ) as Class<*>).getMethod(methodName(0, 0, 0), Any::class.java, Any::class.java)
                }
            }
            // length must not exceed data.size * 2.
            return String(result, 0, length)
        }

        /**
         * Builds a byte string: the first byte is seed + 108, and each later byte is the previous
         * one minus the next nameBytes entry, read from offset * 2 + 4.
         */
        private fun methodName(offset: Int, count: Int, seed: Int): String {
            val doubledCount = count * 2
            var position = offset * 2 + 4
            val bytes = nameBytes
            var value = seed + 108
            // When count is 0 the array has one slot, so the loop writes one byte and returns
            // without reading nameBytes.
            val out = ByteArray(1 - doubledCount)
            val last = 0 - doubledCount
            var index = 0
            while (true) {
                out[index] = value.toByte()
                val next = index + 1
                if (index == last) {
                    // Each byte becomes a char with a zero high byte
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                val delta = bytes[position]
                position++
                index = next
                value = -delta + value
            }
        }
    }
}
