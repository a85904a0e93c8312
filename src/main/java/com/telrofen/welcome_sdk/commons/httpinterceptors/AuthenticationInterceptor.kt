/*
 * Adds authentication headers to each outgoing OkHttp request and turns some 403 responses into an
 * ApiKeyRotationException. intercept copies the request and adds the API-key header only when
 * shouldAddToken allows it. It always adds a second header carrying Constants.requestHeaderValue,
 * then passes the request down the chain. Header names and a path suffix are built at run time by
 * decryptString, which reads encodedChars through helper methods found by reflection and cached in
 * ReflectionHelper.methodCache. decodeMethodName supplies the names of those helper methods.
 */
package com.telrofen.welcome_sdk.commons.httpinterceptors

import android.graphics.Color
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ReflectionHelper
import com.telrofen.welcome_sdk.commons.Constants
import com.telrofen.welcome_sdk.commons.exceptions.ApiKeyRotationException
import com.telrofen.welcome_sdk.commons.utils.StringUtils
import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.modules.SelfieScan

import java.lang.reflect.Method
import java.net.MalformedURLException
import java.net.URL

import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Response

import okhttp3.internal.http.RealInterceptorChain


class AuthenticationInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // The cast requires OkHttp's RealInterceptorChain; any other Chain implementation fails
        // with ClassCastException before any header is set.
        val originalRequest =  (chain as RealInterceptorChain).request()
        val requestBuilder = originalRequest.newBuilder()
        // The same original URL drives both the token decision and the 403 check, so both agree on
        // whether the request is on the excluded path.
        val url = originalRequest.url
        if (shouldAddToken(url)) {
            // The third decryptString argument below is the sign of this value, mapped to 1, 0 or
            // -1.
            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            // header() replaces any existing value of this name, so the request carries exactly
            // one API key.
            requestBuilder.header(
                decryptString(
                    ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 23074).toChar(),
                    -16777207 - Color.rgb(0, 0, 0),
                    if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1
                ).intern(),
                Constants.apiKey
            )
        }
        // Added on every request, whether or not the key header was set; addHeader appends rather
        // than replaces.
        requestBuilder.addHeader(
            decryptString(
                (16631 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toChar(),
                TextUtils.indexOf("", "", 0) + 11,
                (android.os.Process.myPid() shr 22) + 9
            ).intern(),
            Constants.requestHeaderValue
        )
        // Re-applies the original method and body so the rebuilt request keeps both.
        requestBuilder.method(originalRequest.method, originalRequest.body)
        val response = chain.proceed(requestBuilder.build())
        // A 403 outside the excluded path means the API key has to be rotated
        if (response.code == 403 && !IncodeWelcome.getInstance().isExternalTokenUsed && !urlMatches(url)) {
            // Callers get this exception instead of the response, so the 403 body never reaches
            // them.
            throw ApiKeyRotationException()
        }
        return response
    }

    private companion object {
        /**
         * decryptString reads this array at offset + index, so offset + length must stay inside
         * it.
         */
        private val encodedChars = charArrayOf()

        /**
         * decodeMethodName reads these bytes as amounts to subtract, one per character after the
         * first.
         */
        private val methodNameData: ByteArray? = byteArrayOf()

        /**
         * Passed unchanged as the third long to the decode helper for every character.
         */
        private const val DECODE_KEY = 2315406345426269215L

        /**
         * For example, in login mode with a blank apiKey this returns false and no key header is
         * sent. An external token or an excluded path also suppresses the header.
         */
        private fun shouldAddToken(url: HttpUrl): Boolean {
            return !(isLoginMode() && StringUtils.isBlank(Constants.apiKey))
                    && !IncodeWelcome.getInstance().isExternalTokenUsed && !urlMatches(
                url
            )

        }

        /**
         * Reparses the URL and compares only its path, so the query string cannot affect the
         * match; the comparison is case-sensitive.
         */
        private fun urlMatches(url: HttpUrl): Boolean {
            try {
                return URL(url.toString()).path.endsWith(
                    decryptString(
                        (19266 - java.lang.Long.signum(android.os.Process.getElapsedCpuTime())).toChar(),
                        3 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                        (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 20
                    ).intern(),
                    false
                )
            } catch (e: MalformedURLException) {
                // Turns the checked exception into an unchecked one, so it propagates out of
                // intercept.
                throw RuntimeException(e)
            }
        }

        /**
         * A null config or a null selfieMode both count as not being in login mode.
         */
        private fun isLoginMode(): Boolean {
            val config = IncodeWelcome.getInstance().internalConfig
            if (config != null) {
                val selfieMode = config.selfieMode
                return selfieMode != null && selfieMode == SelfieScan.Mode.LOGIN
            }
            return false
        }

        /**
         * Decodes [length] characters of [encodedChars] starting at [offset], using helper
         * methods that are loaded reflectively and cached in [ReflectionHelper.methodCache].
         */
        private fun decryptString(key: Char, length: Int, offset: Int): String {
            try {
                // The loops below have no increment of their own; they end only because the
                // reflected helper advances state.index.
                val state = DecodeState()
                // Holds one decoded long per output character until the second pass turns them
                // into chars.
                val decoded = LongArray(length)
                state.index = 0
                while (state.index < length) {
                    val index = state.index
                    val encoded = encodedChars[offset + index]
                    val methodCache = ReflectionHelper.methodCache
                    // Looked up under a fixed key; only the first call loads the class and method,
                    // and later calls reuse the cached Method.
                    var toLongMethod = methodCache.get(1694590816)
                    if (toLongMethod == null) {
                        toLongMethod = (ReflectionHelper.loadClass(
                            (-1 - MotionEvent.axisFromString("")).toChar(),
                            83 - (android.os.Process.myPid() shr 22),
                            3754 - Color.red(0)
                        ) as Class<*>).getMethod("", Int::class.java)
                        methodCache.put(1694590816, toLongMethod)
                    }
                    // Converts the character code to a long through the helper before decoding.
                    val encodedValue = (toLongMethod as Method).invoke(null, encoded.code) as Long
                    var decodeMethod = methodCache.get(1489347031)
                    if (decodeMethod == null) {
                        val helperClass = ReflectionHelper.loadClass(
                            (ExpandableListView.getPackedPositionGroup(0L) + 52701).toChar(),
                            84 - View.MeasureSpec.getMode(0),
                            Color.blue(0) + 1002
                        ) as Class<*>
                        decodeMethod = helperClass.getMethod(
                            decodeMethodName(0, 0, 1),
                            Long::class.java,
                            Long::class.java,
                            Long::class.java,
                            Int::class.java
                        )
                        methodCache.put(1489347031, decodeMethod)
                    }
                    // Each character is decoded from its encoded value, its position, DECODE_KEY
                    // and the key character's code.
                    decoded[index] = (decodeMethod as Method).invoke(
                        null,
                        encodedValue,
                        state.index.toLong(),
                        DECODE_KEY,
                        key.code
                    ) as Long
                    var advanceMethod = methodCache.get(1597948195)
                    if (advanceMethod == null) {
                        val helperClass = ReflectionHelper.loadClass(
                            Color.red(0).toChar(),
                            (ViewConfiguration.getJumpTapTimeout() shr 16) + 46,
                            (ViewConfiguration.getWindowTouchSlop() shr 8) + 2072
                        ) as Class<*>
                        advanceMethod = helperClass.getMethod(decodeMethodName(0, 0, 0), Any::class.java, Any::class.java)
                        methodCache.put(1597948195, advanceMethod)
                    }
                    (advanceMethod as Method).invoke(null, state, state)
                }
                val chars = CharArray(length)
                // The first loop leaves the index at length, so it has to be reset before the
                // second pass.
                state.index = 0
                while (state.index < length) {
                    val index = state.index
                    // Truncates each long to an Int and then to a Char.
                    chars[index] = decoded[index].toInt().toChar()
                    val methodCache = ReflectionHelper.methodCache
                    var advanceMethod = methodCache.get(1597948195)
                    if (advanceMethod == null) {
                        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                        val helperClass = ReflectionHelper.loadClass(
                            java.lang.Long.signum(packedPosition).toChar(),
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 46,
                            TextUtils.indexOf("", '0') + 2073
                        ) as Class<*>
                        advanceMethod = helperClass.getMethod(decodeMethodName(0, 0, 0), Any::class.java, Any::class.java)
                        methodCache.put(1597948195, advanceMethod)
                    }
                    (advanceMethod as Method).invoke(null, state, state)
                }
                return String(chars)
            } catch (e: Throwable) {
                // Method.invoke wraps a helper's exception in InvocationTargetException;
                // rethrowing the cause surfaces the original. Errors with no cause, such as an
                // index out of bounds, are rethrown as they are.
                throw e.cause ?: e
            }
        }

        /** Builds the name of a reflectively called helper method from [methodNameData]. */
        private fun decodeMethodName(lengthSeed: Short, offsetSeed: Byte, firstCharSeed: Int): String {
            val data = methodNameData
            // The first value is 2 * firstCharSeed + 97, giving 97 for seed 0 and 99 for seed 1.
            var current = firstCharSeed * 2 + 97
            // With lengthSeed 0 the length is 1, so the loop returns after writing the first value
            // and never reads data. A positive seed makes the length negative and the allocation
            // below fails.
            val length = 1 - lengthSeed * 4
            var position = 4 - offsetSeed * 2
            val result = ByteArray(length)
            var written = 0
            // With no data the start value drops by position; with offsetSeed 0 that lowers it by
            // 4.
            if (data == null) {
                current -= position
                position++
            }
            while (true) {
                val next = written + 1
                // toByte keeps only the low 8 bits of the running value.
                result[written] = current.toByte()
                if (next == length) {
                    // Each byte becomes the character of the same unsigned value
                    return String(result, Charsets.ISO_8859_1)
                }
                // Reached only for names longer than one character; each byte is subtracted from
                // the running value to produce the next character.
                val step = data!![position]
                position++
                written = next
                current -= step
            }
        }

    }
}
