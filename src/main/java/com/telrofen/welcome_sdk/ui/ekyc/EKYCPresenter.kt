/*
 * Sends an eKYC form to the repository and reports the outcome to the view, to analytics and to
 * the SDK's EKYC result bus. processEkycForm does the network work on an IO thread and handles the
 * result on the main thread. A success and a non-connectivity failure both end the flow with a
 * published EKYCResult, while a connectivity failure only offers a retry of the same form. The
 * companion object builds log messages from encoded data: decodePairs works on char pairs and
 * decodeWords on 32-bit words. Both look up helper methods by reflection and keep them in
 * ReflectionCache under fixed keys, so later calls reuse the cached Method.
 */
package com.telrofen.welcome_sdk.ui.ekyc

import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.DecodeCursor
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.commons.exceptions.NoConnectivityException
import com.telrofen.welcome_sdk.commons.utils.EventUtils
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.remote.beans.ResponseEKYC
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.results.EKYCResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseModulePresenter
import java.lang.reflect.Method
import logging.LoggerHolder
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

internal class EKYCPresenter(
    private val view: EKYCContract.View,
    private val repository: IncodeWelcomeRepository
) : BaseModulePresenter(view), EKYCContract.Presenter {

    /**
     * Holds every request subscription so onDestroy can cancel them together. If a retry adds a
     * subscription after disposal, CompositeDisposable disposes it at once.
     */
    private val disposables = CompositeDisposable()

    override fun onDestroy() {
        // Cancels any request still in flight, so no callback reaches the view after the screen is
        // gone.
        disposables.dispose()
    }

    override fun processEkycForm(ekycData: EKYCForm) {
        view.showLoading()
        // subscribeOn moves the repository call to the IO scheduler. observeOn comes before map
        // and subscribe, so both callbacks run on the main thread and may touch the view. The
        // mapped kycList value is not read by the success callback.
        disposables.add(
            repository.processEKYCChecks(ekycData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(ResponseEKYC::kycList)
                .subscribe({
                    // The success path runs in a fixed order: first the EKYC_SUCCEEDED screen
                    // event, then the view update and log, and last the SUCCESS result on the bus.
                    EventUtils.sendScreenOpened(
                        repository, ScreenName.EKYC_SUCCEEDED, Modules.EXTERNAL_VERIFICATION
                    )
                    view.showResult(true)
                    LoggerHolder.logger.d(
                        decodePairs("", 35 - SystemClock.elapsedRealtime().compareTo(0L))
                    )
                    publishResult(
                        IncodeWelcome.getInstance().getEKYCBus(),
                        EKYCResult(ResultCode.SUCCESS)
                    )
                }) { throwable ->
                    LoggerHolder.logger.e(
                        throwable,
                        decodeWords(intArrayOf(), 28 - KeyEvent.normalizeMetaState(0))
                    )
                    // A connectivity failure publishes no result. The retry lambda calls
                    // processEkycForm again with the same ekycData, which shows loading again and
                    // adds a new subscription to the same composite.
                    if (throwable is NoConnectivityException) {
                        view.showNoNetworkMessage { processEkycForm(ekycData) }
                    } else {
                        // Any other error ends the flow: it records EKYC_FAILED, shows the failed
                        // state and publishes ERROR carrying the throwable.
                        EventUtils.sendScreenOpened(
                            repository, ScreenName.EKYC_FAILED, Modules.EXTERNAL_VERIFICATION
                        )
                        view.showResult(false)
                        publishResult(
                            IncodeWelcome.getInstance().getEKYCBus(),
                            EKYCResult(ResultCode.ERROR, throwable)
                        )
                    }
                })
    }

    private companion object {
        @JvmStatic
        fun callFunction(function: Function1<Any?, Any?>, obj: Any?) {
            function.invoke(obj)
        }

        @JvmStatic
        fun callFunctionVoid(function: Function1<Any?, Any?>, obj: Any?) {
            function.invoke(obj)
        }

        /**
         * The mask constants are xor'ed with a fixed long in each decodePairs round. The key
         * constants are passed as the fourth argument to the reflected round helper.
         */
        const val FIRST_MASK = '\u2c51'
        const val FIRST_KEY = '\ub64a'
        const val SECOND_MASK = '\u7f62'
        const val SECOND_KEY = '\u97be'

        /**
         * These arrays are read as running deltas by decodePairName and decodeWordName. WORD_KEY
         * is the key that decodeWords passes through a reflected helper.
         */
        val PAIR_NAME_BYTES = byteArrayOf()
        val WORD_NAME_BYTES = byteArrayOf()
        val WORD_KEY = intArrayOf()

        /** Each byte becomes one char in the 0..255 range. */
        fun bytesToString(bytes: ByteArray): String =
            String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })

        /** Builds a reflected method name for [decodePairs]. */
        fun decodePairName(start: Int, extra: Int, base: Int): String {
            // The first output byte is base * 4 + 66, and each later byte adds source[index] to
            // the previous one. The first read is at start + 5, because index is incremented
            // before it is used. For decodePairName(-1, 0, 0), size is 1, so one byte with code 66
            // is written and the loop stops before reading source. With base 1 the single code is
            // 70.
            val source = PAIR_NAME_BYTES
            var index = start + 4
            var value = base * 4 + 66
            val size = extra * 2 + 1
            val bytes = ByteArray(size)
            var count = 0
            while (true) {
                bytes[count] = value.toByte()
                count++
                index++
                if (count == size) break
                value += source[index]
            }
            return bytesToString(bytes)
        }

        /** Builds a reflected method name for [decodeWords]. */
        fun decodeWordName(start: Int, offset: Int, count: Int): String {
            // This works like decodePairName but subtracts each source byte, and it produces count
            // * 4 + 1 bytes. For decodeWordName(2, -1, 0), last is 0, so one byte with code 110 is
            // written and the loop breaks before any read. Starts 3 and 0 give codes 111 and 108.
            val source = WORD_NAME_BYTES
            var value = start + 108
            var index = offset + 4
            val last = count * 4
            val bytes = ByteArray(last + 1)
            var position = 0
            while (true) {
                index++
                bytes[position] = value.toByte()
                if (position == last) break
                position++
                value = -source[index] + value
            }
            return bytesToString(bytes)
        }

        /**
         * Decodes a message stored as char pairs; every pair runs 16 rounds
         * through helper methods that are resolved by reflection and cached.
         */
        fun decodePairs(encoded: String, length: Int): String {
            // Chars are consumed two at a time, so encoded must have even length. An odd last char
            // makes chars[index] throw, and that throw is not wrapped by reflection.
            val chars = encoded.toCharArray()
            val cursor = DecodeCursor()
            val decoded = CharArray(chars.size)
            cursor.position = 0
            val pair = CharArray(2)
            try {
                while (cursor.position < chars.size) {
                    var index = cursor.position
                    pair[0] = chars[index]
                    index++
                    pair[1] = chars[index]
                    // sum starts at 58224 and drops by 40503 after each of the 16 rounds. Each
                    // round feeds the current sum into both mixes.
                    var sum = 58224
                    for (round in 0 until 16) {
                        val high = pair[0].code
                        val firstMix = (high + sum) xor ((high shl 4) +
                                (FIRST_MASK.code.toLong() xor 0x2c3d7ae1ad7749dL).toInt().toChar().code)
                        var method = ReflectionCache.methods[1571858007]
                        if (method == null) {
                            val type = ReflectionCache.loadClass(
                                (-1 - MotionEvent.axisFromString("")).toChar(),
                                37 - View.getDefaultSize(0, 0),
                                3422 - TextUtils.getCapsMode("", 0, 0)
                            ) as Class<*>
                            val intType = Int::class.javaPrimitiveType
                            method = type.getMethod(decodePairName(-1, 0, 0), intType, intType, intType, intType)
                            ReflectionCache.methods[1571858007] = method
                        }
                        // The helper takes four ints: the other half of the pair, the mixed value,
                        // the half shifted right by 5, and the key. It returns the new char for
                        // pair[1]. This half must run before the second, because secondMix is
                        // derived from the char just produced.
                        val first = (method as Method).invoke(
                            null, pair[1].code, firstMix, high ushr 5, FIRST_KEY.code
                        ) as Char
                        pair[1] = first

                        val low = first.code
                        val secondMix = (low + sum) xor ((low shl 4) +
                                (SECOND_MASK.code.toLong() xor 0x2c3d7ae1ad7749dL).toInt().toChar().code)
                        // This reads the same cache key that the first half of the round has just
                        // filled, so the stored Method is reused here.
                        method = ReflectionCache.methods[1571858007]
                        if (method == null) {
                            val type = ReflectionCache.loadClass(
                                Gravity.getAbsoluteGravity(0, 0).toChar(),
                                (KeyEvent.getMaxKeyCode() shr 16) + 37,
                                Gravity.getAbsoluteGravity(0, 0) + 3422
                            ) as Class<*>
                            val intType = Int::class.javaPrimitiveType
                            method = type.getMethod(decodePairName(-1, 0, 0), intType, intType, intType, intType)
                            ReflectionCache.methods[1571858007] = method
                        }
                        val second = (method as Method).invoke(
                            null, pair[0].code, secondMix, low ushr 5, SECOND_KEY.code
                        ) as Char
                        pair[0] = second
                        sum -= 40503
                    }
                    val position = cursor.position
                    // The two decoded chars land at the same indexes the pair was read from, so
                    // decoded keeps the layout of encoded.
                    decoded[position] = pair[0]
                    decoded[position + 1] = pair[1]
                    // The loop depends on this reflected helper, called with the cursor in both
                    // arguments, to move cursor.position forward. Without that, the while
                    // condition never changes.
                    var advance = ReflectionCache.methods[-1973798904]
                    if (advance == null) {
                        val type = ReflectionCache.loadClass(
                            KeyEvent.normalizeMetaState(0).toChar(),
                            ExpandableListView.getPackedPositionChild(0L) + 47,
                            Drawable.resolveOpacity(0, 0) + 2072
                        ) as Class<*>
                        advance = type.getMethod(decodePairName(-1, 0, 1), Any::class.java, Any::class.java)
                        ReflectionCache.methods[-1973798904] = advance
                    }
                    (advance as Method).invoke(null, cursor, cursor)
                }
            } catch (e: Throwable) {
                // Method.invoke wraps a helper's exception in InvocationTargetException, so
                // rethrowing its cause surfaces the helper's own error. Errors without a cause are
                // rethrown unchanged.
                throw e.cause ?: e
            }
            // Only the first length chars are returned. A length larger than the decoded array
            // makes the String constructor throw.
            return String(decoded, 0, length)
        }

        /**
         * Decodes a message stored as 32-bit words; every block runs 16 rounds
         * with a key that is first passed through reflected helper methods.
         */
        fun decodeWords(encoded: IntArray, length: Int): String {
            val state = CipherState()
            val block = CharArray(4)
            val decoded = CharArray(encoded.size * 2)
            try {
                // Each key entry goes through a one-int reflected helper, cached under
                // -2048914987.
                val key = WORD_KEY
                val mappedKey = IntArray(key.size)
                for (i in key.indices) {
                    var method = ReflectionCache.methods[-2048914987]
                    if (method == null) {
                        val classChar = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar()
                        val classOffset = TextUtils.lastIndexOf("", '0', 0) + 47
                        val minVolume = AudioTrack.getMinVolume()
                        val type = ReflectionCache.loadClass(
                            classChar,
                            classOffset,
                            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 2072
                        ) as Class<*>
                        method = type.getMethod(decodeWordName(2, -1, 0), Int::class.javaPrimitiveType)
                        ReflectionCache.methods[-2048914987] = method
                    }
                    mappedKey[i] = (method as Method).invoke(null, key[i]) as Int
                }
                val keyLength = mappedKey.size
                // roundKeys has as many entries as WORD_KEY. The rounds read indexes 0 to 15, and
                // the final step reads indexes 16 and 17, so the key needs at least 18 entries.
                val roundKeys = IntArray(keyLength)

                var sourceKey = WORD_KEY
                val mappedAgain = IntArray(sourceKey.size)
                for (i in sourceKey.indices) {
                    var method = ReflectionCache.methods[-2048914987]
                    if (method == null) {
                        val type = ReflectionCache.loadClass(
                            TextUtils.getCapsMode("", 0, 0).toChar(),
                            TextUtils.indexOf("", '0') + 47,
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 2072
                        ) as Class<*>
                        method = type.getMethod(decodeWordName(2, -1, 0), Int::class.javaPrimitiveType)
                        ReflectionCache.methods[-2048914987] = method
                    }
                    mappedAgain[i] = (method as Method).invoke(null, sourceKey[i]) as Int
                }
                sourceKey = mappedAgain
                // roundKeys gets the second mapping of WORD_KEY. The loop below uses only these
                // round keys.
                System.arraycopy(sourceKey, 0, roundKeys, 0, keyLength)

                state.position = 0
                while (state.position < encoded.size) {
                    var index = state.position
                    val word = encoded[index]
                    // Each block reads two ints and splits each one into its high and low 16 bits.
                    // The next lines rebuild left and right from those chars, so they equal the
                    // original words. For example, 0x00010002 gives chars 1 and 2, and left = (1
                    // shl 16) + 2 = 65538.
                    block[0] = (word shr 16).toChar()
                    block[1] = word.toChar()
                    block[2] = (encoded[index + 1] shr 16).toChar()
                    index++
                    block[3] = encoded[index].toChar()
                    state.left = (block[0].code shl 16) + block[1].code
                    state.right = (block[2].code shl 16) + block[3].code
                    CipherState.prepareKey(roundKeys)
                    for (round in 0 until 16) {
                        // Each round xors left with its round key and scrambles the result. The
                        // reflected helper then combines that with state to produce the new right
                        // half, while left takes the old right.
                        state.left = state.left xor roundKeys[round]
                        val mixed = CipherState.scramble(state.left)
                        var method = ReflectionCache.methods[-488173847]
                        if (method == null) {
                            val minVolume = AudioTrack.getMinVolume()
                            val type = ReflectionCache.loadClass(
                                (60168 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)).toChar(),
                                51 - View.combineMeasuredStates(0, 0),
                                801 - (ViewConfiguration.getPressedStateDuration() shr 16)
                            ) as Class<*>
                            method = type.getMethod(
                                decodeWordName(3, -1, 0),
                                Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java
                            )
                            ReflectionCache.methods[-488173847] = method
                        }
                        val next = (method as Method).invoke(null, state, mixed, state, state) as Int
                        state.left = state.right
                        state.right = next
                    }
                    // After the 16 rounds the halves are swapped. Then roundKeys[16] is xor'ed
                    // into the new right half and roundKeys[17] into the new left half.
                    val left = state.left
                    val right = state.right
                    state.left = right
                    state.right = left
                    val newRight = left xor roundKeys[16]
                    state.right = newRight
                    val newLeft = right xor roundKeys[17]
                    state.left = newLeft
                    // ushr keeps the top 16 bits unsigned when each half is split back into two
                    // chars.
                    block[0] = (newLeft ushr 16).toChar()
                    block[1] = newLeft.toChar()
                    block[2] = (newRight ushr 16).toChar()
                    block[3] = newRight.toChar()
                    CipherState.prepareKey(roundKeys)
                    val position = state.position
                    // decoded holds two chars per input word. Because position advances by one
                    // block of two words at a time, each block fills four chars starting at
                    // position * 2.
                    decoded[position * 2] = block[0]
                    decoded[position * 2 + 1] = block[1]
                    decoded[position * 2 + 2] = block[2]
                    decoded[position * 2 + 3] = block[3]
                    // As in decodePairs, a reflected helper moves state.position forward, and the
                    // while loop depends on that to end.
                    var advance = ReflectionCache.methods[819596022]
                    if (advance == null) {
                        val nanos = SystemClock.elapsedRealtimeNanos()
                        val classChar = (nanos.compareTo(0L) + 31180).toChar()
                        val classOffset = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 44
                        val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                        val type = ReflectionCache.loadClass(
                            classChar,
                            classOffset,
                            packed.compareTo(0L) + 2119
                        ) as Class<*>
                        advance = type.getMethod(decodeWordName(0, -1, 0), Any::class.java, Any::class.java)
                        ReflectionCache.methods[819596022] = advance
                    }
                    (advance as Method).invoke(null, state, state)
                }
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The length limit and the unwrapping of reflection errors behave as they do in
            // decodePairs.
            return String(decoded, 0, length)
        }
    }
}
