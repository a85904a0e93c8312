/*
 * Intercepts each OkHttp call to report a certificate-pinning failure and, in one mode, to end the
 * call without reaching the network. `intercept` reads the failed-pinning listener from the
 * `IncodeWelcome` singleton and asks `NetworkUtils` which mode applies. In the first mode it
 * notifies the listener, records that the callback fired, and returns a locally built response. In
 * the second mode it notifies and records, then lets the request proceed. The response's body and
 * status text come from `decodeString`, which resolves its key and index helpers by reflection
 * through the shared `MethodCache` and builds method names with `decodeMethodName`; the
 * companion's counters are shared by all instances.
 */
package com.telrofen.welcome_sdk.commons.httpinterceptors

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.text.AndroidCharacter
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.MethodCache
import com.telrofen.welcome_sdk.commons.utils.NetworkUtils
import com.telrofen.welcome_sdk.listeners.SSLPinningFailedListener
import java.lang.reflect.Method
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody

/**
 * Has no instance fields, so every instance reads and updates the same companion counters.
 */
class SSLPinningErrorInterceptor : Interceptor {

    /**
     * The proceed-with-error check comes before the callback-only check, so when both flags hold,
     * only the synthetic response path runs.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        // With `interceptCursor` at its initial 0, `step` is 107, which is odd, so the call
        // continues past this branch.
        val step = interceptCursor + 107
        interceptMirror = step % 128
        if (step % 2 == 0) {
            IncodeWelcome.getInstance().getSSLPinningFailedListener()
            NetworkUtils.hasToTriggerCallbackAndProceedWithError()
            throw NullPointerException()
        }

        // The listener is optional; a null listener skips only the notification, and the triggered
        // flag is still set below.
        val sslPinningFailedListener: SSLPinningFailedListener? = IncodeWelcome.getInstance().getSSLPinningFailedListener()

        val hasToTriggerCallbackAndProceedWithError = NetworkUtils.hasToTriggerCallbackAndProceedWithError()
        if (hasToTriggerCallbackAndProceedWithError) {
            if (sslPinningFailedListener != null) {
                sslPinningFailedListener.onSSLPinningFailed()
                interceptCursor = (interceptMirror + 77) % 128
            }
            // Set after the listener returns, so a listener that throws leaves the flag unchanged
            // and the exception reaches the caller of `chain.proceed`.
            NetworkUtils.isSSLPinningFailedCallbackTriggered = true
            val bodyOut = arrayOfNulls<Any>(1)
            // `View.MeasureSpec.getSize(0)` is 0, so the offset passed here is 127.
            decodeString(null, "", null, 127 - View.MeasureSpec.getSize(0), bodyOut)
            // The decoder writes its result into slot 0 of the array, which is why a one-element
            // array is created and then cast back.
            val bodyText = (bodyOut[0] as String).intern()
            val messageOut = arrayOfNulls<Any>(1)
            // `AndroidCharacter.getMirror('0')` returns '0' (code 48), because the digit has no
            // mirror form, so this offset is also 175 - 48 = 127.
            decodeString(null, "", null, 175 - AndroidCharacter.getMirror('0').code, messageOut)
            // OkHttp's `Response.Builder.build()` rejects a missing request, protocol or message,
            // so the decoded message and the original request must both be set before `build()`.
            val messageText = (messageOut[0] as String).intern()
            // Short-circuits the call with a synthetic 495 response
            return Response.Builder()
                .code(495)
                .protocol(Protocol.HTTP_2)
                .body(ResponseBody.create(null, bodyText))
                .message(messageText)
                .request(chain.request())
                .build()
        } else if (NetworkUtils.hasToTriggerCallback()) {
            if (sslPinningFailedListener != null) {
                interceptMirror = (interceptCursor + 27) % 128
                sslPinningFailedListener.onSSLPinningFailed()
            }
            // The flag is set on this path too, so other code that reads it sees the callback as
            // fired even though the request still goes out.
            NetworkUtils.isSSLPinningFailedCallbackTriggered = true
        }

        // Reached both after the callback-only mode and when neither mode applies; the network
        // result is returned unchanged.
        return chain.proceed(chain.request())
    }

    companion object {
        /**
         * Filled by `initEncodedData` in the static initializer; `decodeMethodName` reads it by
         * index.
         */
        private var encodedData: ByteArray? = null

        private var seedValue: Int = 0

        /**
         * Kotlin runs companion initializers in textual order, so this block runs before the
         * properties declared below it are set. If `initEncodedData` ever wrote one of those later
         * properties, that value would be overwritten.
         */
        init {
            initEncodedData()
        }

        // Counters that only drive the control-flow noise
        private var cursor: Int = 0

        private var cursorMirror: Int = 1

        /**
         * Updated only by `intercept`, as a pair with `interceptMirror`, always reduced modulo
         * 128.
         */
        private var interceptCursor: Int = 0

        private var interceptMirror: Int = 1

        /**
         * When non-null, each character is passed through a reflective call, and the results form
         * the lookup table that the decode loops index into.
         */
        private var keyChars: CharArray? = charArrayOf()

        /**
         * Not used directly. It is passed to a reflective method whose `Int` result becomes the
         * amount subtracted from each table entry.
         */
        private var keyValue: Int = -1450187797

        /**
         * Chooses between the char-source and int-array-source paths when `useByteSource` is
         * false. Nothing here reassigns either flag, so with both true the byte path is the one
         * taken.
         */
        private var useArgIndexes: Boolean = true

        private var useByteSource: Boolean = true

        @JvmStatic
        fun initEncodedData() {
            encodedData = byteArrayOf()
            seedValue = 107
        }

        // Decodes an obfuscated string into out[0]; the key and index helpers are resolved reflectively
        private fun decodeString(charSource: String?, byteSource: String?, indexSource: IntArray?, offset: Int, out: Array<Any?>) {
            // Converted with ISO-8859-1, so each char of `byteSource` becomes one byte holding its
            // low 8 bits.
            val bytes: ByteArray? = if (byteSource != null) {
                val step = cursor + 71
                cursorMirror = step % 128
                if (step % 2 == 0) {
                    byteSource.toByteArray(Charsets.ISO_8859_1)
                    throw NullPointerException()
                }
                byteSource.toByteArray(Charsets.ISO_8859_1)
            } else {
                null
            }
            val chars: CharArray? = if (charSource != null) {
                cursor = (cursorMirror + 55) % 128
                val result = charSource.toCharArray()
                cursorMirror = (cursor + 53) % 128
                result
            } else {
                null
            }
            // `DecodeState` carries the loop bound in `CameraFacing` and the current position in
            // `ApiManager`. The same object is passed to the reflective step method, so the two
            // share it.
            val state = DecodeState()
            var key: CharArray? = keyChars
            if (key != null) {
                val length = key.size
                val decodedKey = CharArray(length)
                // Builds a transformed copy of the key rather than changing `keyChars` in place,
                // so each call starts from the same stored key.
                for (i in 0 until length) {
                    val c = key[i]
                    val value: Char = try {
                        val args = arrayOf<Any?>(c.code)
                        val cache = MethodCache.cache
                        // Resolved methods are cached under fixed int keys, so the class lookup
                        // and name decoding run only on the first miss for each key.
                        var method = cache[-985690610]
                        if (method == null) {
                            val cls = MethodCache.getCameraFacing(
                                (Process.getGidForName("") + 42106).toChar(),
                                ExpandableListView.getPackedPositionChild(0L) + 53,
                                2845 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                            ) as Class<*>
                            val b: Byte = 0
                            val b1 = (b - 1).toByte()
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeMethodName(b.toInt(), b1.toShort(), (b1 + 1).toByte().toShort(), nameOut)
                            method = cls.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                            cache[-985690610] = method
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // `Method.invoke` wraps exceptions thrown by the target in
                        // `InvocationTargetException`; rethrowing the cause surfaces the original
                        // exception instead.
                        throw e.cause ?: e
                    }
                    decodedKey[i] = value
                }
                key = decodedKey
            }
            val seed = keyValue
            val shift: Int = try {
                val args = arrayOf<Any?>(seed)
                val cache = MethodCache.cache
                var method = cache[-353107609]
                if (method == null) {
                    val cls = MethodCache.getCameraFacing(
                        View.getDefaultSize(0, 0).toChar(),
                        View.combineMeasuredStates(0, 0) + 31,
                        ExpandableListView.getPackedPositionGroup(0L) + 2244
                    ) as Class<*>
                    val b: Byte = 0
                    val b1 = (b - 1).toByte()
                    val nameOut = arrayOfNulls<Any>(1)
                    decodeMethodName(b.toInt(), b1.toShort(), (-b1).toByte().toShort(), nameOut)
                    method = cls.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                    cache[-353107609] = method
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // With the default flags, this test fails and control falls through to the byte-array
            // loop at the end.
            if (!useByteSource) {
                if (useArgIndexes) {
                    cursor = (cursorMirror + 109) % 128
                    state.CameraFacing = chars!!.size
                    val decoded = CharArray(state.CameraFacing)
                    state.ApiManager = 0
                    // Nothing in this loop writes `state.ApiManager`, so it advances only through
                    // the reflective call made with `state`.
                    while (true) {
                        val index = state.ApiManager
                        var length = state.CameraFacing
                        if (index >= length) {
                            out[0] = String(decoded)
                            return
                        }
                        val step = cursorMirror + 89
                        cursor = step % 128
                        if (step % 2 != 0) {
                            decoded[index] = (key!![chars[length + index].code / offset].code / shift).toChar()
                            try {
                                val args = arrayOf<Any?>(state, state)
                                val cache = MethodCache.cache
                                var method = cache[1051675494]
                                if (method == null) {
                                    val cls = MethodCache.getCameraFacing(
                                        (48 - AndroidCharacter.getMirror('0').code).toChar(),
                                        34 - Color.red(0),
                                        (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 1836
                                    ) as Class<*>
                                    val b: Byte = 0
                                    val b1 = encodedData!!.size.toByte()
                                    val nameOut = arrayOfNulls<Any>(1)
                                    decodeMethodName(b.toInt(), (b - 1).toByte().toShort(), b1.toShort(), nameOut)
                                    method = cls.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                                    cache[1051675494] = method
                                }
                                (method as Method).invoke(null, *args)
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        } else {
                            // With `length` reduced by one, `length - index` walks the source from
                            // its last element back to its first, so the output is the input
                            // reversed. For example, for 3 elements, index 0 reads element 2.
                            length--
                            decoded[index] = (key!![chars[length - index].code - offset].code - shift).toChar()
                            try {
                                val args = arrayOf<Any?>(state, state)
                                val cache = MethodCache.cache
                                var method = cache[1051675494]
                                if (method == null) {
                                    val c = Color.red(0).toChar()
                                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                                    val cls = MethodCache.getCameraFacing(
                                        c,
                                        35 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1),
                                        Color.blue(0) + 1836
                                    ) as Class<*>
                                    val b: Byte = 0
                                    val b1 = encodedData!!.size.toByte()
                                    val nameOut = arrayOfNulls<Any>(1)
                                    decodeMethodName(b.toInt(), (b - 1).toByte().toShort(), b1.toShort(), nameOut)
                                    method = cls.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                                    cache[1051675494] = method
                                }
                                (method as Method).invoke(null, *args)
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        }
                    }
                }
                // This path loops over the caller's int array instead of a string, so
                // `indexSource` must be non-null when both flags select it.
                var index = 0
                state.CameraFacing = indexSource!!.size
                val decoded = CharArray(state.CameraFacing)
                while (true) {
                    // Unlike the other two loops, this one advances its own counter, so it needs
                    // no reflective step call.
                    state.ApiManager = index
                    index = state.ApiManager
                    var length = state.CameraFacing
                    if (index >= length) {
                        break
                    }
                    length--
                    decoded[index] = (key!![indexSource[length - index] - offset].code - shift).toChar()
                    index++
                }
                out[0] = String(decoded)
                return
            }
            // Uses `bytes!!`, so calling this path with a null `byteSource` throws a
            // `NullPointerException`.
            state.CameraFacing = bytes!!.size
            val decoded = CharArray(state.CameraFacing)
            state.ApiManager = 0
            while (true) {
                val index = state.ApiManager
                var length = state.CameraFacing
                if (index >= length) {
                    out[0] = String(decoded)
                    return
                }
                length--
                decoded[index] = (key!![bytes[length - index] + offset].code - shift).toChar()
                try {
                    val args = arrayOf<Any?>(state, state)
                    val cache = MethodCache.cache
                    var method = cache[1051675494]
                    // The three `getCameraFacing` call sites differ in expressions but share cache
                    // key 1051675494, so whichever one runs first fills the cache entry for all of
                    // them.
                    if (method == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        val cls = MethodCache.getCameraFacing(
                            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar(),
                            Color.alpha(0) + 34,
                            Color.rgb(0, 0, 0) + 16779052
                        ) as Class<*>
                        val b: Byte = 0
                        val b1 = encodedData!!.size.toByte()
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeMethodName(b.toInt(), (b - 1).toByte().toShort(), b1.toShort(), nameOut)
                        method = cls.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                        cache[1051675494] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }

        // Builds a reflective method name from encodedData into out[0]
        private fun decodeMethodName(first: Int, second: Short, third: Short, out: Array<Any?>) {
            // The output length is `1 - 2 * first`, so `first` must be 0 or negative. With `first`
            // = 0, one byte is produced and the loop returns on its first pass.
            val doubled = first * 2
            var current = third * 2 + 107
            var position = second + 4
            val source = encodedData
            // Decoded characters are collected here as raw bytes and turned into a string only at
            // the end.
            val result = ByteArray(1 - doubled)
            val last = 0 - doubled
            var index = 0
            // Runs only when `encodedData` was never filled. Later passes of the loop read
            // `source!!`, so the null case works only when one byte is produced.
            if (source == null) {
                current = position + current
            }
            while (true) {
                result[index] = current.toByte()
                position++
                val next = index + 1
                // The check follows the write, so the byte at position `last` is stored before the
                // method returns.
                if (index == last) {
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                // Each later byte is the previous byte plus the next `encodedData` entry, with
                // `position` moving one step ahead on each pass.
                val b = source!![position]
                index = next
                current += b
            }
        }
    }
}
