/*
 * Supplies a (Throwable) -> Unit callback that logs the throwable through Timber with a message
 * rebuilt at run time. invoke calls logFailure, which builds the decode arguments from platform
 * calls and passes them to decode. decode assembles the text from the companion's key fields and
 * the encodedBytes or encodedShorts tables, looking up helper methods by reflection and caching
 * them in ReflectionCache.methods. decodeName supplies those helper method names from nameData.
 * The companion's init must run initNameData and initKeys before anything decodes, because decode
 * reads the fields they set.
 */
package com.telrofen.welcome_sdk.commons.utils

import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.DecoderState
import com.telrofen.welcome_sdk.ReflectionCache

import java.lang.reflect.Method

import timber.log.Timber

import kotlin.jvm.internal.Lambda

/**
 * Extends Kotlin's Lambda with arity 1 so INSTANCE can be passed anywhere a (Throwable) -> Unit is
 * expected, such as an error handler.
 */
internal class StringDecoder : Lambda<Unit>(1), (Throwable) -> Unit {

    /**
     * The error is passed to Timber unchanged, so its stack trace stays in the log entry.
     */
    override fun invoke(error: Throwable) {
        invokeCounter = (invokeParity + 47) % 128
        logFailure(error)
        val step = invokeCounter + 125
        invokeParity = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
    }

    companion object {
        /**
         * decode XORs table entries, indexKey and lengthKey with this constant before using them.
         */
        private const val XOR_KEY = -0x31BFA15D8C06FB83L

        /**
         * Only initNameData and initKeys write the key and table fields; decode and decodeName
         * read them but never change them.
         */
        private var nameData: ByteArray? = null
        private var nameSeed = 0
        private var lengthKey = 0
        private var encodedBytes: ByteArray? = null
        private var charKey = 0
        private var encodedShorts: ShortArray? = null
        private var indexKey = 0
        private var decodeStep = 0
        private var decodeTurn = 1
        private var invokeCounter = 0
        private var invokeParity = 1

        @JvmField
        val INSTANCE: StringDecoder

        /**
         * The two init calls come first so the keys and tables are set before INSTANCE exists and
         * before any decode runs.
         */
        init {
            initNameData()
            initKeys()
            INSTANCE = StringDecoder()
            invokeParity = (invokeCounter + 11) % 128
        }

        /**
         * Resets the three int keys and encodedBytes, but leaves encodedShorts, nameData and
         * nameSeed as they were.
         */
        @JvmStatic
        fun initKeys() {
            indexKey = -1730484077
            lengthKey = 1945699339
            charKey = 1237307984
            encodedBytes = byteArrayOf()
        }

        /**
         * decodeName reads nameData, and decode uses nameSeed and nameData.size to choose the
         * arguments for the helper method names.
         */
        @JvmStatic
        fun initNameData() {
            nameData = byteArrayOf()
            nameSeed = 49
        }

        // Rebuilds the log message from the encoded tables, resolving the helper methods reflectively.
        private fun decode(lengthSeed: Int, index: Int, shift: Short, charSeed: Int, mask: Byte, result: Array<Any?>) {
            // DecoderState carries index, position, previous and current characters between decode
            // and the reflective helper, and builder collects the output that ends up in
            // result[0].
            val state = DecoderState()
            val builder = StringBuilder()
            val lengthKeyValue = lengthKey
            // The helper that takes (lengthSeed, lengthKey) returns the message length. Its Method
            // is resolved once and cached under key 518462785, and the later index lookups reuse
            // the same cache key, so all three call sites share one Method.
            var length = try {
                var method = ReflectionCache.methods[518462785]
                if (method == null) {
                    val threadMillis = SystemClock.currentThreadTimeMillis()
                    val owner = ReflectionCache.loadClass(
                        (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                        45 - View.combineMeasuredStates(0, 0),
                        1871 - (if (threadMillis < -1L) -1 else if (threadMillis == -1L) 0 else 1)
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeName(0, 0, 0, name)
                    method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    ReflectionCache.methods[518462785] = method
                }
                (method as Method).invoke(null, lengthSeed, lengthKeyValue) as Int
            } catch (e: Throwable) {
                // Method.invoke wraps a helper's exception in InvocationTargetException;
                // rethrowing its cause gives the caller the helper's own exception.
                throw e.cause ?: e
            }
            // A length of -1 selects the table path, where the length is rebuilt from encodedBytes
            // if it exists and otherwise from encodedShorts.
            val fromTable = if (length == -1) 1 else 0
            if (fromTable != 0) {
                // Each byte goes through the one-int helper into a new local array. encodedBytes
                // itself is never replaced, so the lookups below still read the original table.
                var bytes = encodedBytes
                if (bytes != null) {
                    val size = bytes.size
                    val decoded = ByteArray(size)
                    var i = 0
                    while (i < size) {
                        val value = bytes[i]
                        val converted = try {
                            var method = ReflectionCache.methods[-532552691]
                            if (method == null) {
                                val owner = ReflectionCache.loadClass(
                                    (KeyEvent.getDeadChar(0, 0) + 6323).toChar(),
                                    77 - TextUtils.indexOf("", "", 0, 0),
                                    1531 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                                ) as Class<*>
                                // The helper's name arguments come from the low three bits of
                                // nameSeed.
                                val first = (nameSeed and 7).toByte()
                                val second = (first - 1).toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeName(first.toInt(), second.toInt(), second, name)
                                method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                ReflectionCache.methods[-532552691] = method
                            }
                            (method as Method).invoke(null, value.toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[i] = converted
                        i++
                        decodeStep = (decodeTurn + 107) % 128
                    }
                    bytes = decoded
                }
                if (bytes != null) {
                    val step = decodeStep + 113
                    decodeTurn = step % 128
                    val head: Byte
                    val keyPart: Long
                    // Both branches read encodedBytes at the position returned by the (index,
                    // indexKey) helper and combine that entry with lengthKey. The step counter's
                    // parity picks which arithmetic is applied.
                    if (step % 2 == 0) {
                        val table = encodedBytes
                        val indexKeyValue = indexKey
                        val position = try {
                            var method = ReflectionCache.methods[518462785]
                            if (method == null) {
                                val minVolume = AudioTrack.getMinVolume()
                                val owner = ReflectionCache.loadClass(
                                    TextUtils.getTrimmedLength("").toChar(),
                                    View.combineMeasuredStates(0, 0) + 45,
                                    (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 1870
                                ) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                decodeName(0, 0, 0, name)
                                method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                ReflectionCache.methods[518462785] = method
                            }
                            (method as Method).invoke(null, index, indexKeyValue) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        head = (table!![position] / -3584761251563502467L).toInt().toByte()
                        keyPart = lengthKey / -3584761251563502467L
                    } else {
                        val table = encodedBytes
                        val indexKeyValue = indexKey
                        val position = try {
                            var method = ReflectionCache.methods[518462785]
                            if (method == null) {
                                val owner = ReflectionCache.loadClass(
                                    (-1 - TextUtils.lastIndexOf("", '0', 0)).toChar(),
                                    Process.getGidForName("") + 46,
                                    1870 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                                ) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                decodeName(0, 0, 0, name)
                                method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                ReflectionCache.methods[518462785] = method
                            }
                            (method as Method).invoke(null, index, indexKeyValue) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        head = (table!![position].toLong() xor XOR_KEY).toInt().toByte()
                        keyPart = lengthKey.toLong() xor XOR_KEY
                    }
                    // The sum is truncated to a byte, so the length falls in -128..127. For
                    // example, a head of 100 plus a key part of 60 gives 160, which becomes -96,
                    // and then no characters are produced.
                    length = (head + keyPart.toInt()).toByte().toInt()
                } else {
                    // Without encodedBytes, the length is the encodedShorts entry at index shifted
                    // by the decoded indexKey, added to the decoded lengthKey and truncated to a
                    // short.
                    length = ((encodedShorts!![index + (indexKey.toLong() xor XOR_KEY).toInt()].toLong() xor XOR_KEY)
                        .toInt().toShort() + (lengthKey.toLong() xor XOR_KEY).toInt()).toShort().toInt()
                }
            }
            // A length of zero or less skips all character work, and result[0] receives the
            // builder's empty contents.
            if (length > 0) {
                // The table is read backwards. If index plus the decoded indexKey is 10 and the
                // length is 4, the start is 12 (13 on the table path), and the loop reads entries
                // 12, 11 and 10 (or 13, 12 and 11).
                val start = index + length - 2 + (indexKey.toLong() xor XOR_KEY).toInt()
                val extra: Int
                if (fromTable != 0) {
                    decodeTurn = (decodeStep + 63) % 128
                    extra = 1
                } else {
                    extra = 0
                }
                state.index = start + extra
                val charKeyValue = charKey
                // The four-argument helper gets state, charSeed, charKey and the builder. Its
                // return value must be a StringBuilder, and state.current is appended to it as the
                // first character.
                val target = try {
                    var method = ReflectionCache.methods[-566690819]
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(
                            ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 44414).toChar(),
                            47 - TextUtils.getOffsetBefore("", 0),
                            1789 - View.MeasureSpec.getSize(0)
                        ) as Class<*>
                        // The helper's name arguments here come from the size of nameData, so
                        // changing that table changes which method name is built.
                        val first = nameData!!.size.toByte()
                        val second = (first - 4).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(first.toInt(), second.toInt(), second, name)
                        method = owner.getMethod(
                            name[0] as String,
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Any::class.java
                        )
                        ReflectionCache.methods[-566690819] = method
                    }
                    (method as Method).invoke(null, state, charSeed, charKeyValue, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (target as StringBuilder).append(state.current)
                state.previous = state.current
                // This XOR-decoded copy only decides useBytes; the loop below reads encodedBytes
                // directly and XORs each entry itself.
                var bytes = encodedBytes
                if (bytes != null) {
                    val size = bytes.size
                    val decoded = ByteArray(size)
                    var i = 0
                    while (i < size) {
                        decoded[i] = (bytes[i].toLong() xor XOR_KEY).toInt().toByte()
                        i++
                        decodeTurn = (decodeStep + 39) % 128
                    }
                    bytes = decoded
                }
                val useBytes = if (bytes != null) 1 else 0
                state.position = 1
                // Each later character is the previous character's code plus ((decoded entry +
                // shift), truncated, XOR mask). For example, previous 'A' (65), entry 3, shift 0
                // and mask 1 give 65 + (3 xor 1) = 67, 'C'.
                while (state.position < length) {
                    val step = decodeStep + 43
                    decodeTurn = step % 128
                    if (step % 2 == 0) {
                        throw NullPointerException()
                    }
                    if (useBytes != 0) {
                        val value = (encodedBytes!![state.index--].toLong() xor XOR_KEY).toInt().toByte()
                        state.current = (state.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val value = (encodedShorts!![state.index--].toLong() xor XOR_KEY).toInt().toShort()
                        state.current = (state.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.position++
                }
            }
            result[0] = builder.toString()
        }

        // Builds a method name from the name table.
        private fun decodeName(seed: Int, count: Int, offset: Byte, result: Array<Any?>) {
            // The name has 1 - 3*count bytes, so count must be zero or negative; count -1 gives
            // four bytes. The first byte is seed*2 + 98, and each later byte adds the next
            // nameData entry, starting at offset*3 + 4.
            val scaledCount = count * 3
            var current = seed * 2 + 98
            val data = nameData
            var position = offset * 3 + 4
            val bytes = ByteArray(1 - scaledCount)
            val last = 0 - scaledCount
            val i: Int
            // A null nameData shifts the first byte by -3*count and advances position, but every
            // byte after the first still reads data, so only a one-byte name can be built then.
            if (data == null) {
                i = 0
                current += last
                position++
            } else {
                i = 0
            }
            var cursor = i
            while (true) {
                bytes[cursor] = current.toByte()
                if (cursor == last) {
                    // Each byte is masked to 0..255 and turned into the character with that code.
                    result[0] = String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
                    return
                }
                cursor++
                current += data!![position]
                position++
            }
        }

        /**
         * Every decode argument comes from a platform call combined with a fixed number; only
         * shift depends on the calling thread's id.
         */
        private fun logFailure(error: Throwable) {
            invokeParity = (invokeCounter + 5) % 128
            val logger = Timber.Forest
            val lengthSeed = TextUtils.lastIndexOf("", '0', 0, 0) - 118
            val index = 349967122 - View.resolveSizeAndState(0, 0, 0)
            val shift = (Process.myTid() shr 22).toShort()
            val charSeed = -977720807 + ExpandableListView.getPackedPositionChild(0L)
            val mask = (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toByte()
            val message = arrayOfNulls<Any>(1)
            decode(lengthSeed, index, shift, charSeed, mask, message)
            // intern returns the canonical String instance, and the message is logged at error
            // level together with the throwable.
            logger.e(error, (message[0] as String).intern())
            val step = invokeCounter + 41
            invokeParity = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
        }
    }
}
