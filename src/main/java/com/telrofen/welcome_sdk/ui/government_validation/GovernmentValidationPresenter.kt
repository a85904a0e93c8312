/*
 * Runs the government identity validation step and reports its outcome to the view and to the
 * SDK's government validation bus. validate() subscribes to the repository's validation stream on
 * the io scheduler, maps each response to its value and routes that value to one of three view
 * callbacks on the main thread. A failure is logged with a message built by the companion's decode
 * helper, then passed to the view. Every subscription goes into one CompositeDisposable, and
 * onDestroy disposes it.
 */
package com.telrofen.welcome_sdk.ui.government_validation

import android.graphics.Color
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.commons.utils.RxHelpers
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.results.GovernmentValidationResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseModulePresenter
import logging.LoggerHolder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Method

class GovernmentValidationPresenter(private val IncodeWelcomeRepository: IncodeWelcomeRepository,
                                    private val view: GovernmentValidationContract.View) :
        BaseModulePresenter(view), GovernmentValidationContract.Presenter {

    /**
     * Holds the subscriptions made by validate; once it is disposed, RxJava disposes anything
     * added later right away, so validate after onDestroy produces no callbacks.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun onDestroy() {
        compositeDisposable.dispose()
    }

    override fun publishResult(result: GovernmentValidationResult) {
        // Passes the SDK-wide governmentValidationBus to the base presenter's overload, so that
        // bus's subscribers receive the result.
        publishResult(IncodeWelcome.getInstance().governmentValidationBus, result)
    }

    fun publishSuccessResult(statusCode: Int?) {
        // Only a status code of exactly 0 counts as approved; null or any other value, such as 1,
        // gives approved = false, and the result code is SUCCESS either way.
        val approved = if (statusCode == 0) true else false
        publishResult(GovernmentValidationResult(ResultCode.SUCCESS, null, approved))
    }

    override fun validate() {
        // subscribeOn moves the repository call to the io scheduler, while map and doOnNext run
        // after observeOn, so the view callbacks below run on the Android main thread.
        val disposable = IncodeWelcomeRepository
                .processGovernmentValidation()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map {response -> response.value }
                .doOnNext { statusCode ->
                    when (statusCode) {
                        // With VERIFIED = 0 and NOT_VERIFIED = 1, a value of 2 or any other code
                        // reaches onGovernmentValidationError as is.
                        VERIFIED -> view.onIdentityVerified()
                        NOT_VERIFIED -> view.onIdentityNotVerified()
                        else -> view.onGovernmentValidationError(statusCode)
                    }
                }
                .subscribe(RxHelpers.consumer, { throwable ->
                    val decoded = arrayOfNulls<Any>(1)
                    // decode writes the log message into decoded[0], which is read on the next
                    // line, so this call must come first.
                    decode(KeyEvent.getDeadChar(0, 0) + 208, "",
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 25, false,
                            TextUtils.getCapsMode("", 0, 0) + 12, decoded)
                    LoggerHolder.logger.e(throwable, (decoded[0] as String).intern())
                    // The view is told of the failure only after it has been logged.
                    view.onError(throwable)
                })

        // Adding the subscription here ties its lifetime to onDestroy.
        compositeDisposable.add(disposable)
    }

    companion object {
        // Bodies of the callbacks ActionConsumer forwards to: each hands the value to its function.
        @JvmStatic
        fun invokeUnit(handler: Function1<Any?, Any?>, payload: Any?) {
            handler.invoke(payload)
        }

        /**
         * Same body as invokeUnit: neither catches anything, so an exception thrown by handler
         * reaches the caller.
         */
        @JvmStatic
        fun invokeQuietly(handler: Function1<Any?, Any?>, payload: Any?) {
            handler.invoke(payload)
        }

        /**
         * Status codes that validate matches against the response value.
         */
        private val VERIFIED: Int = 0
        private val NOT_VERIFIED: Int = 1

        private const val DECODE_KEY = -1981027823
        /**
         * An empty array, not null, so decodeName takes its non-null branch.
         */
        private val NAME_BYTES: ByteArray? = byteArrayOf()

        // Decodes an obfuscated string and stores the result in out[0].
        private fun decode(offset: Int, source: String, length: Int, reverse: Boolean, rotation: Int, out: Array<Any?>) {
            // Each character is shifted by offset and replaced by the char returned from a
            // reflectively found static (int, int) method given the shifted code and DECODE_KEY. A
            // second static (Object, Object) method then receives the shared CipherState.
            // state.index is changed only inside that call, so the loop ends only if that call
            // advances it.
            val sourceChars = source.toCharArray()
            val state = CipherState()
            var chars = CharArray(length)
            state.index = 0
            while (state.index < length) {
                val position = state.index
                state.current = sourceChars[position]
                val shifted = (offset + state.current.code).toChar()
                chars[position] = shifted
                val transformed = try {
                    // Looked-up methods are cached in ReflectionCache.methods under fixed integer
                    // keys, so resolving the class and building the name happen only on first use.
                    val methods = ReflectionCache.methods
                    var method = methods[680585460]
                    if (method == null) {
                        val classSeed = (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar()
                        val classLength = 81 - KeyEvent.getDeadChar(0, 0)
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val targetClass = ReflectionCache.resolveClass(classSeed, classLength,
                                2682 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)) as Class<*>
                        val first: Byte = 1
                        val second = (first - 1).toByte()
                        val names = arrayOfNulls<Any>(1)
                        decodeName(first.toShort(), second, second.toShort(), names)
                        method = targetClass.getMethod(names[0] as String,
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        methods[680585460] = method
                    }
                    (method as Method).invoke(null, shifted.code, DECODE_KEY) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps the target's exception in InvocationTargetException;
                    // rethrowing the cause lets the target's own exception reach the caller.
                    throw e.cause ?: e
                }
                chars[position] = transformed
                try {
                    val methods = ReflectionCache.methods
                    // This key is shared with the reverse loop below, so whichever loop runs first
                    // fills the cache for both.
                    var method = methods[836327731]
                    if (method == null) {
                        val classSeed = TextUtils.indexOf("", "").toChar()
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        val targetClass = ReflectionCache.resolveClass(classSeed,
                                40 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1),
                                TextUtils.indexOf("", '0', 0) + 1988) as Class<*>
                        val first: Byte = 0
                        val second = first
                        val names = arrayOfNulls<Any>(1)
                        decodeName(first.toShort(), second, second.toShort(), names)
                        method = targetClass.getMethod(names[0] as String, Any::class.java, Any::class.java)
                        methods[836327731] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left by rotation: with length 5, rotation 2 and placeholder text "abcde",
            // copy[0..2) lands at positions 3 and 4, and copy[2..5) lands at 0 to 2, giving
            // "cdeab". A rotation larger than length makes arraycopy throw.
            if (rotation > 0) {
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val tail = state.rotation
                System.arraycopy(copy, 0, chars, length - tail, tail)
                val head = state.rotation
                System.arraycopy(copy, head, chars, 0, length - head)
            }
            // Fills reversed from the end of chars and relies on the same state-advancing call to
            // step state.index through each position.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    val position = state.index
                    reversed[position] = chars[length - position - 1]
                    try {
                        val methods = ReflectionCache.methods
                        var method = methods[836327731]
                        if (method == null) {
                            val targetClass = ReflectionCache.resolveClass(Color.alpha(0).toChar(),
                                    (ViewConfiguration.getDoubleTapTimeout() shr 16) + 40,
                                    TextUtils.getTrimmedLength("") + 1987) as Class<*>
                            val first: Byte = 0
                            val second = first
                            val names = arrayOfNulls<Any>(1)
                            decodeName(first.toShort(), second, second.toShort(), names)
                            method = targetClass.getMethod(names[0] as String, Any::class.java, Any::class.java)
                            methods[836327731] = method
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = reversed
            }
            // The output is handed back through out[0] rather than as a return value.
            out[0] = String(chars)
        }

        // Builds a method name from NAME_BYTES and stores it in out[0].
        private fun decodeName(first: Short, second: Byte, third: Short, out: Array<Any?>) {
            val bytes = NAME_BYTES
            // Every call in this class passes third = 0, so count and last are 0, result holds one
            // byte, and the loop returns after its first write without reading NAME_BYTES.
            val count = third * 3
            // On longer runs, index walks NAME_BYTES from second * 3 + 4, and each byte read is
            // added to the running value.
            var index = second * 3 + 4
            var value = 116 - first * 3
            val result = ByteArray(1 - count)
            val last = 0 - count
            var position: Int
            if (bytes == null) {
                val start = index
                position = 0
                index++
                value = last + start
            } else {
                position = 0
            }
            while (true) {
                result[position] = value.toByte()
                if (position == last) {
                    // ISO_8859_1 maps each byte to exactly one char, so the name has one char per
                    // byte written.
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                position++
                val step = bytes!![index]
                index++
                value += step
            }
        }
    }
}
