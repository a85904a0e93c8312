/*
 * Completes a single-value emitter from the callbacks of an onboarding session. On creation it
 * logs a message. When an interview id is present, it hands the handler's delayed-onboarding
 * handler, that id and the session config to DelayedOnboardingHandler.dispatch. In both cases it
 * then emits the onboarding result of the flow config. Cancellation emits an
 * IllegalStateException, and errors are logged and then forwarded. All log and error texts are
 * built at run time by decodeString, which relies on decodeName for the names of the methods it
 * looks up reflectively. The companion counters are static state shared by every instance and
 * change on each call.
 */
package com.telrofen.welcome_sdk

import Ob.BooleanSingleEmitter
import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import b0.IntMath
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.SessionConfigEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.relations.FlowConfigAndDelayedOnboarding
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.relations.SessionConfigAndDelayedOnboarding
import com.telrofen.welcome_sdk.listeners.OnboardingSessionListener
import timber.log.Timber
import java.lang.reflect.Method

/**
 * The pair's first element is the only part read here: it supplies the success value. The handler
 * is used only to reach its delayed-onboarding handler when an interview id arrives.
 */
class SetupDelayedOnboardingSessionListener(
    private val handler: SyncDelayedOnboardingHandler,
    private val sessionConfig: SessionConfigEntity,
    private val emitter: BooleanSingleEmitter,
    private val configs: Pair<FlowConfigAndDelayedOnboarding, SessionConfigAndDelayedOnboarding>,
) : OnboardingSessionListener {

    /**
     * Both branches below do the same work: decode and log a debug message, then stop early when
     * interviewId is null. They differ only in the length and shift values, which are folded from
     * a platform timeout into -1, 0 or 1.
     */
    override fun onOnboardingSessionCreated(
        token: String?,
        interviewId: String?,
        region: String?,
    ) {
        // The parity of callTurn + 53 picks which argument set is used for the log message; the
        // emitted value is the same either way.
        val step = callTurn + 53
        callStep = step % 128
        if (step % 2 != 0) {
            val logger = Timber.Forest
            val length = 106 - TextUtils.lastIndexOf("", 'F')
            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            val shift = (77 shl (if (globalActionKeyTimeout < 1L) -1 else if (globalActionKeyTimeout == 1L) 0 else 1)).toByte()
            val out = arrayOfNulls<Any>(1)
            decodeString(length, shift, "", out)
            logger.d((out[0] as String).intern())
            // Without an interview id there is nothing to dispatch, so the emitter succeeds right
            // away and the handler is never touched.
            if (interviewId == null) {
                emitter.onSuccess(configs.first.toOnboardingResult())
                callStep = (callTurn + 15) % 128
                return
            }
        } else {
            val logger = Timber.Forest
            val length = TextUtils.lastIndexOf("", '0') + 27
            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            val shift = (76 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)).toByte()
            val out = arrayOfNulls<Any>(1)
            decodeString(length, shift, "", out)
            logger.d((out[0] as String).intern())
            if (interviewId == null) {
                emitter.onSuccess(configs.first.toOnboardingResult())
                callStep = (callTurn + 15) % 128
                return
            }
        }
        // The argument order is the handler, then the interview id, then the session config. The
        // two integer constants and the identity hash of the handler are passed alongside the
        // array.
        val args = arrayOfNulls<Any>(3)
        args[0] = SyncDelayedOnboardingHandler.getDelayedOnboardingHandler(handler)
        val delayedOnboardingHandler = args[0] as DelayedOnboardingHandler
        args[1] = interviewId
        args[2] = sessionConfig
        DelayedOnboardingHandler.dispatch(
            args,
            -1822579936,
            1822579944,
            System.identityHashCode(delayedOnboardingHandler)
        )
        // The success value does not depend on anything dispatch returns. If dispatch throws, the
        // emitter is not signalled here and the exception leaves this callback.
        emitter.onSuccess(configs.first.toOnboardingResult())
        callStep = (callTurn + 15) % 128
    }

    /**
     * Cancellation is reported as a failure, not as a result. The message length comes from the
     * sign of the time since boot, so a positive clock value gives 44 - 1 = 43.
     */
    override fun onUserCancelled() {
        val emitter = this.emitter
        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        val length = 44 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)
        val shift = (TextUtils.getCapsMode("", 0, 0) + 118).toByte()
        val out = arrayOfNulls<Any>(1)
        decodeString(length, shift, "", out)
        val message = (out[0] as String).intern()
        emitter.onError(IllegalStateException(message))
        callStep = (callTurn + 65) % 128
    }

    /**
     * The caught throwable itself is forwarded unchanged after being logged with a decoded
     * message, so subscribers see the original error type.
     */
    override fun onError(error: Throwable) {
        callTurn = (callStep + 29) % 128
        val logger = Timber.Forest
        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
        val length = (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 51
        val minVolume = AudioTrack.getMinVolume()
        val shift = (120 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)).toByte()
        val out = arrayOfNulls<Any>(1)
        decodeString(length, shift, "", out)
        logger.e(error, (out[0] as String).intern())
        emitter.onError(error)
        val step = callStep + 45
        callTurn = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
    }

    companion object {
        /**
         * Holds the byte deltas that decodeName may add while building a method name. It is null
         * until the init block below runs.
         */
        private var nameBytes: ByteArray? = null
        private var nameOffset: Int = 0

        /**
         * This runs when the companion is first initialised, so nameBytes is non-null before
         * decodeString calls nameBytes!!.size.
         */
        init {
            initNameBytes()
        }

        // Branch counters updated on every call
        private var decodeStep: Int = 0
        private var decodeTurn: Int = 1
        private var callStep: Int = 0
        private var callTurn: Int = 1
        /**
         * This table is never changed in place: decodeString maps a copy of it through a reflected
         * method. It then indexes that copy as a grid whose row width is the mapped key, using
         * position row * key + column.
         */
        private var cipherTable: CharArray = charArrayOf()
        /**
         * This char is passed through the same reflected method as the table characters; the code
         * of the result becomes the key, meaning the grid row width.
         */
        private var cipherKey: Char = '\uec61'

        /**
         * Being JvmStatic, this can be called from Java as a static method to reset nameBytes to
         * an empty array.
         */
        @JvmStatic
        fun initNameBytes() {
            nameBytes = byteArrayOf()
            nameOffset = 223
        }

        // Decodes an obfuscated string through a reflectively loaded digraph table and stores it in out[0]
        private fun decodeString(length: Int, shift: Byte, encoded: String?, out: Array<Any?>) {
            // When encoded is null, chars stays null. Any odd length, or any count above 1, then
            // throws NullPointerException at a chars!! dereference. A length of 0 returns an empty
            // string.
            val chars: CharArray?
            if (encoded != null) {
                val step = decodeStep + 109
                decodeTurn = step % 128
                if (step % 2 == 0) {
                    chars = encoded.toCharArray()
                    val overflow = 32 / 0
                } else {
                    chars = encoded.toCharArray()
                }
            } else {
                chars = null
            }
            // One state object is shared by the pair loop and the reflected calls, which receive
            // it as arguments. Rows and columns are read back from it after those calls.
            val state = CipherState()
            var table = cipherTable
            val mapped = CharArray(table.size)
            // Each table character is replaced by what the reflected method returns for its code.
            // The mapped copy, not cipherTable, is what the pair lookups below index.
            for (i in table.indices) {
                decodeTurn = (decodeStep + 109) % 128
                val tableChar = table[i]
                val mappedChar: Char
                try {
                    val args = arrayOf<Any?>(tableChar.code)
                    val cache = ReflectionHelper.methodCache
                    // The method is resolved only once and cached under this key. The key lookup
                    // below uses the same cache slot, so whichever lookup runs first fills it for
                    // both.
                    var method = cache[1371610146]
                    if (method == null) {
                        val loaded = ReflectionHelper.loadClass(
                            (TextUtils.indexOf("", '0') + 31182).toChar(),
                            TextUtils.indexOf("", "", 0) + 44,
                            TextUtils.lastIndexOf("", '0') + 2119
                        ) as Class<*>
                        val first = 0.toByte()
                        val size = nameBytes!!.size.toByte()
                        val nameOut = arrayOfNulls<Any>(1)
                        // The arguments are seed 0, offset 0 and start equal to the size of
                        // nameBytes, truncated to a byte. After initNameBytes that size is 0.
                        decodeName(first.toInt(), first, size, nameOut)
                        method = loaded.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                        cache[1371610146] = method
                    }
                    mappedChar = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // A reflective call wraps the thrown exception, so its cause is rethrown when
                    // there is one, letting callers see the original exception.
                    throw e.cause ?: e
                }
                mapped[i] = mappedChar
            }
            table = mapped

            val keyChar = cipherKey
            val key: Int
            try {
                val args = arrayOf<Any?>(keyChar.code)
                val cache = ReflectionHelper.methodCache
                var method = cache[1371610146]
                if (method == null) {
                    val maxVolume = AudioTrack.getMaxVolume()
                    val loaded = ReflectionHelper.loadClass(
                        (31182 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar(),
                        Color.red(0) + 44,
                        Process.getGidForName("") + 2119
                    ) as Class<*>
                    val first = 0.toByte()
                    val size = nameBytes!!.size.toByte()
                    val nameOut = arrayOfNulls<Any>(1)
                    decodeName(first.toInt(), first, size, nameOut)
                    method = loaded.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                    cache[1371610146] = method
                }
                // The key is the code of the mapped char. It serves both as the grid width in row
                // * key + column and as the modulus passed to IntMath.addModulo.
                key = ((method as Method).invoke(null, *args) as Char).code
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            // An odd length leaves one trailing character outside the pairs. In the even-turn
            // branch count becomes length - 1 and that last character is shifted down by shift
            // alone. For example, length 5 gives count 4: result[4] = chars[4] - shift, and pairs
            // 0-1 and 2-3 go through the loop.
            val result = CharArray(length)
            val count: Int
            if (length % 2 != 0) {
                val turn = decodeTurn + 33
                decodeStep = turn % 128
                if (turn % 2 != 0) {
                    count = length + 72
                    result[count] = (chars!![count].code shl shift.toInt()).toChar()
                } else {
                    count = length - 1
                    result[count] = (chars!![count].code - shift).toChar()
                }
            } else {
                count = length
            }
            // Characters are decoded two at a time starting at state.index. The loop ends once
            // that index reaches count, so only full pairs below count are handled.
            if (count > 1) {
                var position = 0
                while (true) {
                    state.index = position
                    var index = state.index
                    if (index >= count) {
                        break
                    }
                    val first = chars!![index]
                    state.firstChar = first
                    val second = chars[index + 1]
                    state.secondChar = second
                    // A pair of equal characters skips the table and each character is shifted
                    // down by shift. For example, 'd','d' with shift 1 becomes 'c','c'. Only the
                    // local index is incremented, so the step at the bottom still advances by 2.
                    if (first == second) {
                        result[index] = (first.code - shift).toChar()
                        index++
                        result[index] = (second.code - shift).toChar()
                    } else {
                        val column: Int
                        try {
                            // The int slots 2, 5, 8 and 11 hold the key and every other slot holds
                            // the shared state. This must match the parameter types listed in the
                            // lookup, or getMethod would not find the method.
                            val args = arrayOfNulls<Any>(13)
                            args[12] = state
                            args[11] = key
                            args[10] = state
                            args[9] = state
                            args[8] = key
                            args[7] = state
                            args[6] = state
                            args[5] = key
                            args[4] = state
                            args[3] = state
                            args[2] = key
                            args[1] = state
                            args[0] = state
                            val cache = ReflectionHelper.methodCache
                            var method = cache[473933083]
                            if (method == null) {
                                val classChar = (42136 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toChar()
                                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                                val loaded = ReflectionHelper.loadClass(
                                    classChar,
                                    34 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1),
                                    2002 - AndroidCharacter.getMirror('0').code
                                ) as Class<*>
                                val firstByte = 0.toByte()
                                val secondByte = firstByte
                                val nameOut = arrayOfNulls<Any>(1)
                                // Only the start value 3 differs from the other lookups, so this
                                // call asks decodeName for a different name.
                                decodeName(firstByte.toInt(), secondByte, (secondByte + 3).toByte(), nameOut)
                                val name = nameOut[0] as String
                                val types = arrayOfNulls<Class<*>>(13)
                                types[0] = Any::class.java
                                types[1] = Any::class.java
                                val intType = Int::class.javaPrimitiveType
                                types[2] = intType
                                types[3] = Any::class.java
                                types[4] = Any::class.java
                                types[5] = intType
                                types[6] = Any::class.java
                                types[7] = Any::class.java
                                types[8] = intType
                                types[9] = Any::class.java
                                types[10] = Any::class.java
                                types[11] = intType
                                types[12] = Any::class.java
                                method = loaded.getMethod(name, *types)
                                cache[473933083] = method
                            }
                            column = (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val secondColumn = state.secondColumn
                        // When the returned column equals the second character's column, the first
                        // output char comes from an index computed by a second reflected method.
                        // The second output char comes straight from the second character's own
                        // cell: with key 5, row 2 and column 3 that is table[13].
                        if (column == secondColumn) {
                            val firstIndex: Int
                            try {
                                // This array follows the same pattern of state and key slots,
                                // arranged to match the eleven parameter types declared in the
                                // lookup below.
                                val args = arrayOfNulls<Any>(11)
                                args[10] = state
                                args[9] = key
                                args[8] = state
                                args[7] = key
                                args[6] = key
                                args[5] = state
                                args[4] = state
                                args[3] = key
                                args[2] = key
                                args[1] = state
                                args[0] = state
                                val cache = ReflectionHelper.methodCache
                                var method = cache[1379583643]
                                if (method == null) {
                                    val loaded = ReflectionHelper.loadClass(
                                        (TextUtils.indexOf("", '0', 0) + 1).toChar(),
                                        (KeyEvent.getMaxKeyCode() shr 16) + 37,
                                        (ViewConfiguration.getLongPressTimeout() shr 16) + 3422
                                    ) as Class<*>
                                    val firstByte = 0.toByte()
                                    val secondByte = firstByte
                                    val nameOut = arrayOfNulls<Any>(1)
                                    decodeName(firstByte.toInt(), secondByte, secondByte, nameOut)
                                    val name = nameOut[0] as String
                                    val types = arrayOfNulls<Class<*>>(11)
                                    types[0] = Any::class.java
                                    types[1] = Any::class.java
                                    val intType = Int::class.javaPrimitiveType
                                    types[2] = intType
                                    types[3] = intType
                                    types[4] = Any::class.java
                                    types[5] = Any::class.java
                                    types[6] = intType
                                    types[7] = intType
                                    types[8] = Any::class.java
                                    types[9] = intType
                                    types[10] = Any::class.java
                                    method = loaded.getMethod(name, *types)
                                    cache[1379583643] = method
                                }
                                firstIndex = (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondIndex = state.secondRow * key + state.secondColumn
                            val pairIndex = state.index
                            result[pairIndex] = table[firstIndex]
                            result[pairIndex + 1] = table[secondIndex]
                        } else {
                            val firstRow = state.firstRow
                            val secondRow = state.secondRow
                            // Within one row, both columns are replaced by
                            // IntMath.addModulo(column, key, 1, key). The new values are written
                            // back into state before the table is read at row * key + column.
                            if (firstRow == secondRow) {
                                decodeTurn = (decodeStep + 37) % 128
                                state.firstColumn = IntMath.addModulo(state.firstColumn, key, 1, key)
                                val shiftedFirstColumn = state.firstColumn
                                state.secondColumn = IntMath.addModulo(secondColumn, key, 1, key)
                                val shiftedSecondColumn = state.secondColumn
                                val pairIndex = state.index
                                result[pairIndex] = table[firstRow * key + shiftedFirstColumn]
                                result[pairIndex + 1] = table[secondRow * key + shiftedSecondColumn]
                            } else {
                                val secondIndex = secondRow * key + state.firstColumn
                                val pairIndex = state.index
                                result[pairIndex] = table[firstRow * key + secondColumn]
                                result[pairIndex + 1] = table[secondIndex]
                            }
                        }
                    }
                    // The next pair starts from state.index, not from the local index variable, so
                    // every branch advances by exactly two characters.
                    position = state.index + 2
                }
            }
            // Every character, the odd trailing one included, is XORed with the same constant as
            // the last step before the string is built.
            for (i in 0 until length) {
                result[i] = (result[i].code xor 0x359a).toChar()
            }
            out[0] = String(result)
        }

        // Builds a method name from nameBytes and stores it in out[0]
        private fun decodeName(seed: Int, offset: Byte, start: Byte, out: Array<Any?>) {
            // With offset 0, which every call in this file uses, last is 0 and the decoded array
            // has one byte. The loop writes a single value and returns before it ever indexes
            // bytes, so the name is start + 117 truncated to a byte.
            var value = start + 117
            val bytes = nameBytes
            var index = seed * 3 + 4
            val span = offset * 3
            val decoded = ByteArray(1 - span)
            val last = 0 - span
            var position: Int
            // If nameBytes is null, the written value becomes index + last instead: 4 when seed is
            // 0. A null array therefore yields a different name rather than an exception.
            if (bytes == null) {
                var next = index
                next++
                position = 0
                value = index + last
                index = next
            } else {
                position = 0
            }
            while (true) {
                decoded[position] = value.toByte()
                val following = position + 1
                if (position == last) {
                    // This String constructor takes each byte as the low eight bits of a char and
                    // uses 0 as the high byte.
                    out[0] = java.lang.String(decoded, 0).toString()
                    return
                }
                val delta = bytes!![index]
                index++
                position = following
                value += delta
            }
        }
    }
}
