/*
 * Supplies an error callback for sending an event: when invoked with a Throwable, it logs that
 * error through Timber together with the event. The logged text is built from two strings that are
 * decoded at runtime instead of being stored as literals. Decoding lives in the companion object,
 * whose init block sets the static counters, character table, key and two flags before any call.
 * decryptString maps each input unit through the table and an integer key returned by a reflected
 * method. decodeMethodName rebuilds the names of those reflected methods from nameData, and each
 * resolved Method is stored in ReflectionHelper.methodCache under a fixed integer key, so the
 * lookup runs only while that key has no entry.
 */
package com.telrofen.welcome_sdk.commons.utils

import android.graphics.Color
import android.graphics.ImageFormat
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.DecryptState
import com.telrofen.welcome_sdk.ReflectionHelper
import com.telrofen.welcome_sdk.data.Event
import java.lang.reflect.Method
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import timber.log.Timber
import util.IntMath

/**
 * A Kotlin lambda of arity one over Throwable that returns Unit, so it fits wherever a (Throwable)
 * -> Unit handler is expected; it keeps the event it reports.
 */
internal class SendEventUsingCustomTokenErrorHandler(
    private var event: Event
) : Lambda<Unit>(1), Function1<Throwable, Unit> {

    // Logs the failure together with the event that could not be sent.
    private fun reportError(exception: Throwable) {
        val logger = Timber.Forest
        val event = this.event
        val builder = StringBuilder(32)
        // The offset fed to the decoder comes from platform calls; the first decoded text is
        // interned and put in front of the event's string form.
        val offset1 = 127 - KeyEvent.normalizeMetaState(0)
        val out1 = arrayOfNulls<Any>(1)
        // Only the byte input is supplied, matching the byte branch that useBytes selects, because
        // nothing in this class clears that flag after init.
        decryptString(null, "", null, offset1, out1)
        val message = builder.append((out1[0] as String).intern()).append(event)
        val offset2 = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 127
        val out2 = arrayOfNulls<Any>(1)
        decryptString(null, "", null, offset2, out2)
        // The second decoded text and the message are joined by IntMath.appendAndBuild, and the
        // throwable goes to Timber.e with them so its stack trace is logged too.
        logger.e(exception, IntMath.appendAndBuild(out2[0] as String, message))
        // Taking the result modulo 128 keeps the counter in 0..127.
        invokeCounter = (invokeSeed + 1) % 128
    }

    override fun invoke(error: Throwable): Unit {
        val result = Unit
        // With invokeSeed at its init value of 1, step is 66, so invokeCounter becomes 66 and
        // parity is 0.
        val step = invokeSeed + 65
        invokeCounter = step % 128
        val parity = step % 2
        // All logging is delegated to reportError; invoke itself always returns Unit.
        reportError(error)
        if (parity != 0) {
            val unused = 77 / 0
        }
        return result
    }

    companion object {
        /**
         * Source bytes for decodeMethodName, which reads them by index; they are set by initData.
         */
        private var nameData: ByteArray? = null
        private var nameSeed = 0
        private var loopCounter = 0
        private var loopParity = 0
        private var invokeCounter = 0
        private var invokeSeed = 0
        /**
         * Raw table that decryptString maps into a fresh array on each call; the stored array
         * itself is never replaced.
         */
        private var charTable: CharArray? = null
        /**
         * Passed to a reflected Int method whose result is subtracted from every looked-up table
         * character.
         */
        private var charKey = 0
        /**
         * If useBytes is set, byte input is decoded; otherwise char input is used when useChars is
         * set, and int input when neither is.
         */
        private var useChars = false
        private var useBytes = false

        init {
            // initData runs first so that nameData exists before any decodeMethodName call reads
            // it.
            initData()
            loopCounter = 0
            loopParity = 1
            invokeCounter = 0
            invokeSeed = 1
            charTable = charArrayOf()
            charKey = -1450187847
            useChars = true
            useBytes = true
        }

        @JvmStatic
        fun initData() {
            nameData = byteArrayOf()
            nameSeed = 184
        }

        // Decodes a string from the character table; the source is either chars, bytes or ints,
        // depending on the configured flags. The result is written to out[0].
        @JvmStatic
        private fun decryptString(charInput: String?, byteInput: String?, intInput: IntArray?, offset: Int, out: Array<Any?>) {
            loopParity = (loopCounter + 107) % 128
            // String.getBytes with a charset name throws UnsupportedEncodingException when that
            // name is not a supported charset.
            val bytes = if (byteInput != null) (byteInput as java.lang.String).getBytes("") else null
            val chars = charInput?.toCharArray()
            // Holds the index and length of the loop; the reflected step method receives this
            // object as both of its arguments.
            val state = DecryptState()
            var table = charTable
            // If no table is set the mapping is skipped, and the later table!! lookups would then
            // throw a NullPointerException.
            if (table != null) {
                loopParity = (loopCounter + 25) % 128
                val length = table.size
                val decodedTable = CharArray(length)
                var i = 0
                while (i < length) {
                    val step = loopParity + 7
                    loopCounter = step % 128
                    // The parity of step picks one of two branches that resolve the same cached
                    // method; the else branch is the one that advances i by one.
                    if (step % 2 != 0) {
                        val c = table[i]
                        val charValue = try {
                            val cache = ReflectionHelper.methodCache
                            // Both branches share cache key -985690610, so whichever branch
                            // resolves the method first serves the other as well.
                            var method = cache.get(-985690610)
                            if (method == null) {
                                val cls = ReflectionHelper.loadClass(
                                    (42105 - TextUtils.indexOf("", "")).toChar(),
                                    52 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                                    2844 - android.os.Process.getGidForName("")
                                ) as Class<*>
                                // For example, if nameData held 10 bytes, b would be 10 and b1 6,
                                // and decodeMethodName would build a 13-byte name.
                                val b = nameData!!.size.toByte()
                                val b1 = (b - 4).toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeMethodName(b.toShort(), b1, b1.toShort(), name)
                                method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                cache.put(-985690610, method)
                            }
                            (method as Method).invoke(null, c.code) as Char
                        } catch (e: Throwable) {
                            // Method.invoke wraps exceptions in InvocationTargetException;
                            // rethrowing the cause, when there is one, surfaces the original
                            // exception.
                            throw e.cause ?: e
                        }
                        decodedTable[i] = charValue
                        i %= 0
                    } else {
                        val c = table[i]
                        val charValue = try {
                            val cache = ReflectionHelper.methodCache
                            var method = cache.get(-985690610)
                            if (method == null) {
                                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                val cls = ReflectionHelper.loadClass(
                                    (42106 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)).toChar(),
                                    52 - TextUtils.indexOf("", "", 0),
                                    2845 - View.resolveSize(0, 0)
                                ) as Class<*>
                                val b = nameData!!.size.toByte()
                                val b1 = (b - 4).toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeMethodName(b.toShort(), b1, b1.toShort(), name)
                                method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                cache.put(-985690610, method)
                            }
                            (method as Method).invoke(null, c.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decodedTable[i] = charValue
                        i++
                    }
                }
                // From here on, lookups use the mapped copy rather than charTable.
                table = decodedTable
            }
            val key = charKey
            // The key is transformed once per call, and the same keyValue is subtracted from every
            // output character.
            val keyValue = try {
                val cache = ReflectionHelper.methodCache
                var method = cache.get(-353107609)
                if (method == null) {
                    val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                    val c = (1 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)).toChar()
                    val second = Color.green(0) + 31
                    val complexToFloat = TypedValue.complexToFloat(0)
                    val cls = ReflectionHelper.loadClass(
                        c,
                        second,
                        (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 2244
                    ) as Class<*>
                    // With count 0, decodeMethodName builds a one-character name that depends only
                    // on the seed and never reads nameData.
                    val b: Byte = 3
                    val b1 = (b - 3).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeMethodName(b.toShort(), b1, b1.toShort(), name)
                    method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                    cache.put(-353107609, method)
                }
                (method as Method).invoke(null, key) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            if (!useBytes) {
                if (useChars) {
                    // The char branch reads the input backwards: for a size of 3, index 0 takes
                    // chars[2], then subtracts offset to index the table and subtracts keyValue
                    // from the table character.
                    state.length = chars!!.size
                    val decoded = CharArray(state.length)
                    state.index = 0
                    // This loop never changes state.index in its own body; progress depends on the
                    // reflected call that receives state.
                    while (true) {
                        val index = state.index
                        var length = state.length
                        if (index >= length) {
                            out[0] = String(decoded)
                            return
                        }
                        length--
                        decoded[index] = (table!![chars[length - index].code - offset].code - keyValue).toChar()
                        try {
                            val cache = ReflectionHelper.methodCache
                            // Key 1051675494 is shared by all three step-call sites, so a single
                            // resolution serves every branch.
                            var method = cache.get(1051675494)
                            if (method == null) {
                                val c = TextUtils.indexOf("", "").toChar()
                                val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                                val cls = ReflectionHelper.loadClass(
                                    c,
                                    33 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1),
                                    (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 1836
                                ) as Class<*>
                                val b: Byte = 0
                                val b1 = b
                                val name = arrayOfNulls<Any>(1)
                                decodeMethodName(b.toShort(), b1, b1.toShort(), name)
                                method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                                cache.put(1051675494, method)
                            }
                            (method as Method).invoke(null, state, state)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                }
                // The int branch keeps its own counter and copies it into state.index on each
                // pass, so it makes no reflected step call.
                var index = 0
                state.length = intInput!!.size
                val decoded = CharArray(state.length)
                while (true) {
                    state.index = index
                    index = state.index
                    var length = state.length
                    if (index >= length) {
                        break
                    }
                    // The decrement pairs with index to read backwards: for a size of 4, index 1
                    // reads intInput[2].
                    length--
                    decoded[index] = (table!![intInput[length - index] - offset].code - keyValue).toChar()
                    index++
                }
                out[0] = String(decoded)
                return
            }
            state.length = bytes!!.size
            val decoded = CharArray(state.length)
            state.index = 0
            while (true) {
                val index = state.index
                var length = state.length
                if (index >= length) {
                    out[0] = String(decoded)
                    return
                }
                // The same counter arithmetic modulo 128 decides the branch for each byte.
                val step = loopCounter + 91
                loopParity = step % 128
                if (step % 2 == 0) {
                    length++
                    decoded[index] = (table!![bytes[length shl index] / offset].code shr keyValue).toChar()
                    try {
                        val cache = ReflectionHelper.methodCache
                        var method = cache.get(1051675494)
                        if (method == null) {
                            val cls = ReflectionHelper.loadClass(
                                TextUtils.indexOf("", "", 0, 0).toChar(),
                                33 - TextUtils.lastIndexOf("", '0'),
                                TextUtils.indexOf("", "") + 1836
                            ) as Class<*>
                            val b: Byte = 0
                            val b1 = b
                            val name = arrayOfNulls<Any>(1)
                            decodeMethodName(b.toShort(), b1, b1.toShort(), name)
                            method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            cache.put(1051675494, method)
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    // The odd branch reads the bytes backwards but adds offset instead of
                    // subtracting it; Kotlin bytes are signed, so values above 127 arrive as
                    // negatives.
                    length--
                    decoded[index] = (table!![bytes[length - index] + offset].code - keyValue).toChar()
                    try {
                        val cache = ReflectionHelper.methodCache
                        var method = cache.get(1051675494)
                        if (method == null) {
                            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val cls = ReflectionHelper.loadClass(
                                (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1).toChar(),
                                ImageFormat.getBitsPerPixel(0) + 35,
                                (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 1836
                            ) as Class<*>
                            val b: Byte = 0
                            val b1 = b
                            val name = arrayOfNulls<Any>(1)
                            decodeMethodName(b.toShort(), b1, b1.toShort(), name)
                            method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            cache.put(1051675494, method)
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
        }

        // Builds a method name from the name data; each byte is the running value, one char per byte.
        @JvmStatic
        private fun decodeMethodName(seed: Short, start: Byte, count: Short, out: Array<Any?>) {
            // position starts at 3 - start*4 and value at 115 - seed*2; each further output byte
            // subtracts nameData at the next position from value.
            var position = 3 - start * 4
            var value = 115 - seed * 2
            // The result has count*2 + 1 bytes; for example, count 2 gives last 4 and a five-byte
            // name.
            val last = count * 2
            val data = nameData
            val result = ByteArray(last + 1)
            val i: Int
            // With no data, only a call with count 0 can return, because every later step reads
            // data!!.
            if (data == null) {
                value += -position
                i = 0
            } else {
                i = 0
            }
            var index = i
            while (true) {
                // toByte keeps only the low 8 bits of the running value, so it wraps instead of
                // overflowing.
                result[index] = value.toByte()
                if (index == last) {
                    // ISO-8859-1 maps each byte to exactly one char in 0..255, so the name has
                    // exactly last + 1 characters.
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                index++
                position++
                value += -data!![position]
            }
        }
    }
}
