// SuspendLambda, DebugMetadata and CoroutineSingletons are internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.telrofen.welcome_sdk.ui.aes

import android.graphics.Color
import android.media.AudioTrack
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.ReflectionHelper
import com.telrofen.welcome_sdk.data.local.OnboardingLocalDataSource
import com.telrofen.welcome_sdk.data.remote.CoroutinesRemoteDataSource
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.flow.Flow

@DebugMetadata(className = "", sourceFile = "AESViewModel.kt", lineNumbers = [253], methodName = "invokeSuspend")
internal class UnsignedDocumentsLambda(continuation: Continuation<in UnsignedDocumentsLambda>?) : SuspendLambda(1, continuation as Continuation<Any?>?), (Any?) -> Any? {
    private var label: Int = 0

    companion object {
        /**
         * Mask applied with the remainder operator to a table byte in one branch of the length
         * calculation in decodeString.
         */
        private const val MASK_KEY = -3584761251563502467L
        /**
         * Applied with xor to every table entry read in decodeString, and to offsetKey and
         * lengthKey before they are used as indexes or lengths.
         */
        private const val XOR_KEY = -0x31bfa15d8c06fb83L

        /**
         * Byte source for decodeName: after the first byte of a name, each byte is the previous
         * one plus the next entry of this array.
         */
        private var methodNameData: ByteArray? = null
        private var methodNameSeed = 0
        private var encodedChars: ShortArray? = null

        /**
         * The init block must stay after the declarations of methodNameData and methodNameSeed.
         * Companion initializers run in textual order, so a later declaration with its own
         * initializer would overwrite what initData sets.
         */
        init {
            initData()
        }

        /**
         * decodeCounter and decodeSeed are kept modulo 128. The parity of their sums picks the
         * branches inside decodeString. branchCounter and branchSeed play the same role for
         * invoke, create and invokeSuspend.
         */
        private var decodeCounter = 0
        private var decodeSeed = 1
        private var branchCounter = 0
        private var branchSeed = 1
        /**
         * These three keys are passed as the second argument to the reflective calls, or are xored
         * with XOR_KEY to give index and length offsets.
         */
        private var offsetKey = -1255500618
        private var lengthKey = 1945699420
        private var charKey = -710148310
        private var encodedBytes: ByteArray? = ByteArray(0)

        // Rebuilds an obfuscated string, resolving its helper methods by reflection.
        private fun decodeString(lengthSeed: Int, offset: Int, shift: Short, charSeed: Int, mask: Byte, out: Array<Any?>) {
            // Tracks the decode loop: index is the next table slot to read, current and previous
            // are the last two characters, and position counts the characters written.
            val state = DecodeState()
            val builder = StringBuilder()
            val lengthValue = lengthKey

            // The length comes from a reflective call on (lengthSeed, lengthKey). The Method is
            // looked up once and stored in ReflectionHelper.methodCache under its integer key. Two
            // more lookups use the same key and the same (Int, Int) signature, so whichever path
            // runs first fills the cache for the others.
            var length = try {
                val args = arrayOfNulls<Any>(2)
                args[1] = lengthValue
                args[0] = lengthSeed
                val cache = ReflectionHelper.methodCache
                var method = cache[518462785]
                if (method == null) {
                    val target = ReflectionHelper.resolveClass((ViewConfiguration.getEdgeSlop() shr 16).toChar(),
                            45 - Color.alpha(0), 1870 - (ViewConfiguration.getEdgeSlop() shr 16)) as Class<*>
                    val first = 0.toByte()
                    val second = first
                    val nameOut = arrayOfNulls<Any>(1)
                    decodeName(first.toInt(), second.toShort(), second.toInt(), nameOut)
                    val name = nameOut[0] as String
                    method = target.getMethod(name, *arrayOf<Class<*>>(Int::class.java, Int::class.java))
                    cache[518462785] = method
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                // Method.invoke wraps exceptions thrown by the target in
                // InvocationTargetException. Rethrowing the cause lets the caller see the
                // underlying exception.
                throw e.cause ?: e
            }

            // A result of -1 means the length must be read from the tables instead. fromTable also
            // adds 1 to the starting index computed further down.
            val fromTable = if (length == -1) 1 else 0
            if (fromTable != 0) {
                // The parity of decodeSeed + 53 selects one of two branches, and decodeCounter
                // keeps the sum modulo 128.
                val step = decodeSeed + 53
                decodeCounter = step % 128
                var bytes: ByteArray?
                if (step % 2 != 0) {
                    bytes = encodedBytes
                    val trap = 5 / 0
                } else {
                    bytes = encodedBytes
                }
                // Each byte is run through a second reflective Int-to-Byte method and written to a
                // new array. Only the local bytes variable takes the converted copy; encodedBytes
                // itself stays unchanged.
                if (bytes != null) {
                    val size = bytes.size
                    val decoded = ByteArray(size)
                    for (pos in 0 until size) {
                        decodeCounter = (decodeSeed + 55) % 128
                        val raw = bytes[pos]
                        val converted = try {
                            val args = arrayOf<Any?>(raw.toInt())
                            val cache = ReflectionHelper.methodCache
                            var method = cache[-532552691]
                            if (method == null) {
                                val target = ReflectionHelper.resolveClass((-16770893 - Color.rgb(0, 0, 0)).toChar(),
                                        77 - (ViewConfiguration.getEdgeSlop() shr 16), Color.red(0) + 1531) as Class<*>
                                val first = 1.toByte()
                                val second = (first - 1).toByte()
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeName(first.toInt(), second.toShort(), second.toInt(), nameOut)
                                method = target.getMethod(nameOut[0] as String, Int::class.java)
                                cache[-532552691] = method
                            }
                            (method as Method).invoke(null, *args) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[pos] = converted
                    }
                    bytes = decoded
                }
                // The table index comes from the cached (offset, offsetKey) method. The two
                // branches combine the table byte and lengthKey in different ways, one with % and
                // * and one with xor and +.
                if (bytes != null) {
                    val branchStep = decodeSeed + 101
                    decodeCounter = branchStep % 128
                    val mixed: Int
                    if (branchStep % 2 != 0) {
                        val table = encodedBytes
                        val offsetValue = offsetKey
                        val tableIndex = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = offsetValue
                            args[0] = offset
                            val cache = ReflectionHelper.methodCache
                            var method = cache[518462785]
                            if (method == null) {
                                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                val maxVolume = AudioTrack.getMaxVolume()
                                val target = ReflectionHelper.resolveClass((1
                                        - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)).toChar(),
                                        (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 44,
                                        1870 - (ViewConfiguration.getEdgeSlop() shr 16)) as Class<*>
                                val first = 0.toByte()
                                val second = first
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeName(first.toInt(), second.toShort(), second.toInt(), nameOut)
                                val name = nameOut[0] as String
                                method = target.getMethod(name, *arrayOf<Class<*>>(Int::class.java, Int::class.java))
                                cache[518462785] = method
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // The table is read through encodedBytes directly, so an index outside its
                        // bounds throws ArrayIndexOutOfBoundsException.
                        mixed = (table!![tableIndex].toLong() % MASK_KEY).toInt().toByte() *
                                (lengthKey.toLong() and XOR_KEY).toInt()
                    } else {
                        val table = encodedBytes
                        val offsetValue = offsetKey
                        val tableIndex = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = offsetValue
                            args[0] = offset
                            val cache = ReflectionHelper.methodCache
                            var method = cache[518462785]
                            if (method == null) {
                                val target = ReflectionHelper.resolveClass(KeyEvent.keyCodeFromString("").toChar(),
                                        45 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                                        TextUtils.getOffsetBefore("", 0) + 1870) as Class<*>
                                val first = 0.toByte()
                                val second = first
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeName(first.toInt(), second.toShort(), second.toInt(), nameOut)
                                val name = nameOut[0] as String
                                method = target.getMethod(name, *arrayOf<Class<*>>(Int::class.java, Int::class.java))
                                cache[518462785] = method
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        mixed = (table!![tableIndex].toLong() xor XOR_KEY).toInt().toByte() +
                                (lengthKey.toLong() xor XOR_KEY).toInt()
                    }
                    // Narrowing to a byte keeps the length in the range -128..127.
                    length = mixed.toByte().toInt()
                } else {
                    // This is used when the byte table is null. The length is a short read from
                    // encodedChars at offset plus the unmasked offsetKey, combined with the
                    // unmasked lengthKey.
                    length = ((encodedChars!![offset + (offsetKey.toLong() xor XOR_KEY).toInt()].toLong() xor XOR_KEY)
                            .toInt().toShort() + (lengthKey.toLong() xor XOR_KEY).toInt()).toShort().toInt()
                }
            }

            // A length of zero or less skips decoding entirely, so out[0] receives an empty
            // string.
            if (length > 0) {
                decodeCounter = (decodeSeed + 53) % 128
                // index starts at the last slot of the entry, because the loop below reads
                // backwards with state.index--.
                state.index = offset + length - 2 + (offsetKey.toLong() xor XOR_KEY).toInt() + fromTable
                val charKeyValue = charKey
                // The first character comes from a reflective call on (state, charKey, charSeed,
                // builder). Its returned StringBuilder is cast and then receives state.current.
                val appended = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = builder
                    args[2] = charKeyValue
                    args[1] = charSeed
                    args[0] = state
                    val cache = ReflectionHelper.methodCache
                    var method = cache[-566690819]
                    if (method == null) {
                        val target = ReflectionHelper.resolveClass((44413 - TextUtils.lastIndexOf("", '0')).toChar(),
                                46 - TextUtils.lastIndexOf("", '0', 0), 1789 - KeyEvent.normalizeMetaState(0)) as Class<*>
                        // The decodeName arguments here depend on the current size of
                        // methodNameData, unlike the other lookups, which pass constants.
                        val first = methodNameData!!.size.toByte()
                        val second = (first - 4).toByte()
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeName(first.toInt(), second.toShort(), second.toInt(), nameOut)
                        val name = nameOut[0] as String
                        method = target.getMethod(name, *arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java))
                        cache[-566690819] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (appended as StringBuilder).append(state.current)
                // Every later character is computed relative to previous, so previous must be set
                // before the loop starts.
                state.previous = state.current

                // Only the nullness of this xored copy matters. It picks between the byte and char
                // tables, while the loop itself reads encodedBytes or encodedChars directly.
                var bytes = encodedBytes
                if (bytes != null) {
                    val size = bytes.size
                    val decoded = ByteArray(size)
                    for (pos in 0 until size) {
                        decoded[pos] = (bytes[pos].toLong() xor XOR_KEY).toInt().toByte()
                    }
                    bytes = decoded
                }
                val useChars = if (bytes != null) 0 else 1
                // The loop starts at 1 because the first character has already been appended.
                state.position = 1
                while (state.position < length) {
                    if (useChars == 0) {
                        decodeCounter = (decodeSeed + 47) % 128
                        val raw = (encodedBytes!![state.index--].toLong() xor XOR_KEY).toInt().toByte()
                        // Each character is the previous code plus (entry + shift) xor mask. For
                        // example, with previous 65, an unmasked entry of 3, shift 0 and mask 0,
                        // the next code is 68.
                        state.current = (state.previous.code + ((raw + shift).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val raw = (encodedChars!![state.index--].toLong() xor XOR_KEY).toInt().toShort()
                        state.current = (state.previous.code + ((raw + shift).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.position++
                }
            }
            // The string is returned through the single-slot out array rather than as a return
            // value.
            out[0] = builder.toString()
        }

        // Builds a reflective method name from methodNameData.
        private fun decodeName(seed: Int, start: Short, count: Int, out: Array<Any?>) {
            // Names are built as ISO-8859-1 bytes. The first byte is seed * 2 + 98, and each
            // further byte adds data[readPos] to the running value. The result holds 1 - count * 4
            // bytes, and the loop stops once writePos reaches -count * 4. With count 0, only the
            // first byte is written and a one-character string is returned without reading data.
            var readPos = start * 3 + 4
            val data = methodNameData
            var current = seed * 2 + 98
            val scaled = count * 4
            val result = ByteArray(1 - scaled)
            val last = 0 - scaled
            var writePos: Int
            // When data is null, the start value is shifted by the old readPos. Both branches
            // begin writing at slot 0.
            if (data == null) {
                val previous = readPos
                readPos++
                current += previous
                writePos = 0
            } else {
                writePos = 0
            }
            while (true) {
                result[writePos] = current.toByte()
                val next = writePos + 1
                if (writePos == last) {
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                // Any write beyond the first byte reads data at readPos, so the array must hold
                // enough entries from start * 3 + 4 onward.
                val delta = data!![readPos]
                readPos++
                current += delta
                writePos = next
            }
        }

        /**
         * Called from the companion init block. It sets methodNameData to an empty array and
         * methodNameSeed to 104.
         */
        @JvmStatic
        fun initData() {
            methodNameData = ByteArray(0)
            methodNameSeed = 104
        }
    }

    /**
     * Entry point through the Function1 interface. It casts the argument to the continuation type
     * and hands it to the typed invoke, updating branchCounter on the way.
     */
    override fun invoke(o: Any?): Any? {
        val step = branchSeed + 91
        branchCounter = step % 128
        val parity = step % 2
        val continuation = o as Continuation<in Flow<*>>
        if (parity != 0) {
            invoke(continuation)
            throw NullPointerException()
        }
        return invoke(continuation)
    }

    /**
     * create builds a fresh instance, so each call runs with its own label starting at 0.
     * invokeSuspend is then started with Result.success(Unit). The value returned is either the
     * fetched result or COROUTINE_SUSPENDED.
     */
    operator fun invoke(continuation: Continuation<in Flow<*>>): Any? {
        val step = branchCounter + 59
        branchSeed = step % 128
        val parity = step % 2
        val lambda = create(continuation) as UnsignedDocumentsLambda
        if (parity == 0) {
            lambda.invokeSuspend(Result.success(Unit))
            throw NullPointerException()
        }
        val result = lambda.invokeSuspend(Result.success(Unit))
        val nextStep = branchCounter + 97
        branchSeed = nextStep % 128
        if (nextStep % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }

    /**
     * The new instance records the given continuation as its completion, which is resumed when the
     * state machine finishes.
     */
    override fun create(continuation: Continuation<*>): Continuation<Unit> {
        val lambda = UnsignedDocumentsLambda(continuation as Continuation<in UnsignedDocumentsLambda>)
        branchSeed = (branchCounter + 85) % 128
        return lambda as Continuation<Unit>
    }

    /**
     * This is the coroutine state machine. Label 0 starts the remote call, label 1 returns the
     * value delivered on resumption, and any other label builds a message with decodeString and
     * throws.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        branchSeed = (branchCounter + 117) % 128
        val coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val outcome: Any?
        val state = label
        if (state != 0) {
            if (state != 1) {
                // These arguments are computed from platform calls at run time and feed
                // decodeString. The decoded text is interned and becomes the message of the
                // IllegalStateException.
                val lengthSeed = 13 - TextUtils.lastIndexOf("", '0', 0, 0)
                val offset = 959213364 - TextUtils.lastIndexOf("", '0', 0)
                val shift = (-79 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toShort()
                val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                val charSeed = (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 1504511244
                val mask = (ViewConfiguration.getScrollBarSize() shr 8).toByte()
                val out = arrayOfNulls<Any>(1)
                decodeString(lengthSeed, offset, shift, charSeed, mask, out)
                val message = (out[0] as String).intern()
                throw IllegalStateException(message)
            }
            // On resumption, result holds the remote call's value, or getOrThrow rethrows the
            // failure it carries.
            outcome = result.getOrThrow()
        } else {
            // A failed initial Result is rethrown before any work starts.
            result.getOrThrow()
            val remoteDataSource = CoroutinesRemoteDataSource
            val token = OnboardingLocalDataSource.getToken()
            // label must be set to 1 before the call. A resumption after suspension then takes the
            // label 1 branch instead of calling again.
            label = 1
            outcome = CoroutinesRemoteDataSource.getUnsignedDocuments(token)
            // COROUTINE_SUSPENDED is passed straight up so the caller suspends. Any other value is
            // the finished result and is returned at once.
            if (outcome === coroutineSuspended) {
                branchCounter = (branchSeed + 33) % 128
                return coroutineSuspended
            }
        }
        return outcome
    }
}
