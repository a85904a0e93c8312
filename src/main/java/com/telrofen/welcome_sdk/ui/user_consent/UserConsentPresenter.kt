/*
 * Records a user's consent decision on the server and reports the outcome to the SDK.
 * submitUserConsent wraps the chosen status in a SubmitUserConsentListener and starts an upload
 * through the repository on the IO scheduler. The reply comes back on the main thread to
 * UploadSuccessHandler or UploadErrorHandler, which turn it into onSuccess or onError on that
 * listener. The listener maps the status and outcome to a UserConsentResult and publishes it on
 * the consent bus of the IncodeWelcome singleton. Pending uploads live in one CompositeDisposable
 * that onDestroy disposes.
 */
package com.telrofen.welcome_sdk.ui.user_consent

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import com.telrofen.welcome_sdk.DecodeCursor
import com.telrofen.welcome_sdk.DecodeReflection
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.commons.exceptions.IncodeGenericError
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.results.UserConsentResult
import com.telrofen.welcome_sdk.ui.BaseModulePresenter
import logging.LoggerHolder
import android.graphics.Color
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method

/**
 * The view is only handed to BaseModulePresenter; this class itself keeps just the repository,
 * which every upload goes through.
 */
class UserConsentPresenter(
    private val mIncodeWelcomeRepository: IncodeWelcomeRepository,
    view: UserConsentContract.View,
) : BaseModulePresenter(view), UserConsentContract.Presenter {

    /**
     * Holds every upload subscription so onDestroy can drop them together; once disposed, RxJava
     * stops delivering their results, and any subscription added later is disposed at once.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    // Publishes the result on the SDK-wide user consent bus.
    private fun publishResult(result: UserConsentResult) {
        // The bus is fetched on each call rather than stored, so results always go to the bus the
        // singleton holds at publish time.
        val userConsentBus = IncodeWelcome.getInstance().userConsentBus
        // Delegates to the two-argument publishResult from BaseModulePresenter with the fetched
        // bus.
        publishResult(userConsentBus, result)
    }

    /**
     * After this no callback from a pending upload reaches the listener, so no result is published
     * for it.
     */
    override fun onDestroy() {
        disposables.dispose()
    }

    /**
     * The status travels twice: to the server as part of the upload, and into the listener, which
     * needs it to choose the result code.
     */
    override fun submitUserConsent(title: String, content: String, status: Boolean) {
        uploadUserConsent(
            title,
            content,
            status,
            SubmitUserConsentListener(status, this),
        )
    }

    /**
     * Turns the upload outcome into a result: status true with success gives SUCCESS, status false
     * with success gives USER_CANCELLED, and any failure gives ERROR whatever the status was.
     */
    class SubmitUserConsentListener(
        private val status: Boolean,
        private val presenter: UserConsentPresenter,
    ) : IncodeWelcome.AddDataListener {
        override fun onSuccess() {
            // A declined consent is still uploaded; only after the server accepts it is the
            // refusal reported as USER_CANCELLED.
            if (status) {
                presenter.publishResult(UserConsentResult(ResultCode.SUCCESS, null, true))
            } else {
                presenter.publishResult(UserConsentResult(ResultCode.USER_CANCELLED))
            }
        }

        /**
         * Covers both transport failures and a response that UploadSuccessHandler rejected, so
         * callers see one ERROR path carrying the throwable.
         */
        override fun onError(error: Throwable) {
            presenter.publishResult(UserConsentResult(ResultCode.ERROR, error))
        }
    }

    /**
     * Results come back on the main thread, so the listener and the bus are only touched from
     * there.
     */
    private fun uploadUserConsent(title: String, content: String, status: Boolean, listener: IncodeWelcome.AddDataListener) {
        // Adding to the composite ties the subscription's lifetime to the presenter; if the
        // composite is already disposed the upload is cancelled immediately.
        disposables.add(
            mIncodeWelcomeRepository.addUserConsent(title, content, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    UploadSuccessHandler(listener)::invoke,
                    UploadErrorHandler(listener)::invoke
                )
        )
    }

    /**
     * A reply that arrives is not necessarily an acceptance, so this checks the response flag
     * before choosing the listener callback.
     */
    private class UploadSuccessHandler(
        private val listener: IncodeWelcome.AddDataListener,
    ) : (ResponseSuccess) -> Unit {
        override fun invoke(it: ResponseSuccess) {
            if (it.isSuccess()) {
                listener.onSuccess()
            } else {
                // A rejected response is turned into an exception so the listener needs only one
                // failure method for every kind of failure.
                listener.onError(IncodeGenericError("The server did not accept the user consent"))
            }
        }
    }

    /**
     * Receives failures from the upload stream itself, such as network errors, and passes them on
     * unchanged after logging.
     */
    private class UploadErrorHandler(
        private val listener: IncodeWelcome.AddDataListener,
    ) : (Throwable) -> Unit {
        override fun invoke(error: Throwable) {
            // compareTo yields -1, 0 or 1 here, so the length handed to decode is 27, 26 or 25
            // depending on the sign of the timeout.
            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            LoggerHolder.logger.e(error, decode("", 26 - globalActionKeyTimeout.compareTo(0L)).intern())
            // The listener gets the original throwable, not a wrapped one, after logging has
            // finished.
            listener.onError(error)
        }

        private companion object {
            private val nameData: ByteArray? = byteArrayOf()
            private const val NAME_SEED = 101
            private const val ROUND_KEY_A = '\u72ea'
            private const val ROUND_ARG_A = '\ub605'
            private const val ROUND_KEY_B = '\u1bcc'
            private const val ROUND_ARG_B = '\u3f7a'

            // Decodes an obfuscated string literal in blocks of two chars over 16 rounds;
            // the round and advance steps are looked up reflectively and cached.
            private fun decode(encoded: String, length: Int): String {
                // The input is read in pairs, so its length must be even; an odd length makes
                // reading start + 1 go out of bounds.
                val input = encoded.toCharArray()
                val cursor = DecodeCursor()
                val output = CharArray(input.size)
                cursor.position = 0
                val block = CharArray(2)
                while (cursor.position < input.size) {
                    val start = cursor.position
                    block[0] = input[start]
                    block[1] = input[start + 1]
                    var sum = 58224
                    // Each round updates one half of the pair and then the other, feeding the
                    // freshly computed right half into the update of the left.
                    for (round in 0 until 16) {
                        val right = block[1]
                        val left = block[0]
                        val mixed = (left.code + sum) xor ((left.code shl 4) + (ROUND_KEY_A.code.toLong() xor 0x2c3d7ae1ad7749dL).toInt().toChar().code)
                        val shifted = left.code ushr 5
                        val newRight = try {
                            // Both half-updates share this cache key, so whichever lookup runs
                            // first fills the cache and every later round reuses the same Method.
                            var method = DecodeReflection.methodCache[1571858007]
                            if (method == null) {
                                val cls = DecodeReflection.loadClass(
                                    TextUtils.getOffsetBefore("", 0).toChar(),
                                    View.MeasureSpec.makeMeasureSpec(0, 0) + 37,
                                    ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 3423,
                                ) as Class<*>
                                val seed = (NAME_SEED and 3).toByte()
                                val next = (seed - 1).toByte()
                                val name = decodeName(seed.toInt(), next, (next - 1).toByte().toShort())
                                val intType = Int::class.javaPrimitiveType
                                method = cls.getMethod(name, intType, intType, intType, intType)
                                DecodeReflection.methodCache[1571858007] = method
                            }
                            (method as Method).invoke(null, right.code, mixed, shifted, ROUND_ARG_A.code) as Char
                        } catch (e: Throwable) {
                            // Reflective calls wrap failures in InvocationTargetException;
                            // rethrowing the cause surfaces the underlying error instead of the
                            // wrapper.
                            throw e.cause ?: e
                        }
                        block[1] = newRight
                        val current = block[0]
                        val mixedNext = (newRight.code + sum) xor ((newRight.code shl 4) + (ROUND_KEY_B.code.toLong() xor 0x2c3d7ae1ad7749dL).toInt().toChar().code)
                        val shiftedNext = newRight.code ushr 5
                        val newLeft = try {
                            var method = DecodeReflection.methodCache[1571858007]
                            if (method == null) {
                                val cls = DecodeReflection.loadClass(
                                    TextUtils.getTrimmedLength("").toChar(),
                                    Color.red(0) + 37,
                                    3422 - (ViewConfiguration.getScrollBarSize() shr 8),
                                ) as Class<*>
                                val seed = (NAME_SEED and 3).toByte()
                                val next = (seed - 1).toByte()
                                val name = decodeName(seed.toInt(), next, (next - 1).toByte().toShort())
                                val intType = Int::class.javaPrimitiveType
                                method = cls.getMethod(name, intType, intType, intType, intType)
                                DecodeReflection.methodCache[1571858007] = method
                            }
                            (method as Method).invoke(null, current.code, mixedNext, shiftedNext, ROUND_ARG_B.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        block[0] = newLeft
                        // The running sum changes by a fixed step each round, so every one of the
                        // 16 rounds mixes in a different value.
                        sum -= 40503
                    }
                    val position = cursor.position
                    output[position] = block[0]
                    output[position + 1] = block[1]
                    try {
                        // The cursor is advanced only by this reflective call, which receives it
                        // twice; the while loop relies on it to move past the finished pair and
                        // end.
                        var method = DecodeReflection.methodCache[-1973798904]
                        if (method == null) {
                            val cls = DecodeReflection.loadClass(
                                TextUtils.indexOf("", "").toChar(),
                                45 - KeyEvent.getModifierMetaStateMask().toByte(),
                                ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 2072,
                            ) as Class<*>
                            val seed: Byte = 0
                            method = cls.getMethod(
                                decodeName(seed.toInt(), seed, (seed - 1).toByte().toShort()),
                                Any::class.java,
                                Any::class.java,
                            )
                            DecodeReflection.methodCache[-1973798904] = method
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Only the first length chars are returned, so the result can be shorter than the
                // decoded buffer.
                return String(output, 0, length)
            }

            // Builds a reflective method name from the seed values and the name data.
            private fun decodeName(start: Int, lengthSeed: Byte, offsetSeed: Short): String {
                // The output array holds 1 - span bytes, and last marks its final index, so the
                // loop writes exactly last + 1 bytes.
                val span = lengthSeed * 4
                var index = offsetSeed + 4
                var value = 70 - start * 4
                val data = nameData
                val bytes = ByteArray(1 - span)
                val last = 0 - span
                if (data == null) {
                    value = last + -index
                }
                var i = 0
                while (true) {
                    index++
                    bytes[i] = value.toByte()
                    if (i == last) {
                        break
                    }
                    // Each step stores the running value and then subtracts the next nameData
                    // byte, so every char depends on all the bytes before it.
                    value += -data!![index]
                    i++
                }
                // Masking with 0xff keeps bytes unsigned, so a byte of -1 becomes char 255 instead
                // of a negative code.
                return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
            }
        }
    }

    companion object {
        // Bodies of the callbacks PresenterConsumer forwards to: each hands the value to its function.
        @JvmStatic
        fun deliverToCallback(handler: Function1<Any?, Any?>, payload: Any?) {
            // Whatever the handler returns is discarded; only its side effects matter.
            handler.invoke(payload)
        }

        /**
         * Behaves exactly like deliverToCallback: the payload goes straight to the handler and the
         * return value is dropped.
         */
        @JvmStatic
        fun passToCallback(handler: Function1<Any?, Any?>, payload: Any?) {
            handler.invoke(payload)
        }
    }
}
