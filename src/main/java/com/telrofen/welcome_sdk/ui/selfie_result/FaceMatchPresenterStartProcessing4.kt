/*
 * Wraps a Timber Tree as a one-argument function object: invoke casts its argument to Throwable
 * and passes it to the receiver's e(Throwable), then returns Unit. The constructor hands
 * FunctionReferenceImpl an arity of 1, the bound receiver, the Tree class, and two strings built
 * by decodeString. decodeString builds its result from a char table in stages: an optional
 * per-character pass through a reflective mapping method, a slice, an optional chained mixing
 * pass, a left rotation, an optional reversal and a subtraction. The reflective methods are found
 * through ReflectionCache.loadClass and kept in ReflectionCache.methods under fixed integer keys,
 * so each is looked up once per process. The companion's counters change mod 128 on most steps and
 * are used only to choose branches.
 */
package com.telrofen.welcome_sdk.ui.selfie_result

import android.graphics.Color
import android.media.AudioTrack
import android.text.TextUtils
import android.util.TypedValue
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.IndexHolder
import com.telrofen.welcome_sdk.ReflectionCache
import kotlin.Unit as UnitValue
import timber.log.Timber.Tree as Logger
import java.lang.reflect.Method
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The arguments to FunctionReferenceImpl are arity 1, the bound receiver o, the owner class, the
 * decoded name, the decoded signature and flags 0; invoke later reads o back through receiver.
 */
internal class FaceMatchPresenterStartProcessing4(o: Any?) :
    FunctionReferenceImpl(
        1,
        o,
        Logger::class.java,
        (arrayOfNulls<Any>(1).also { decodeString("", true, intArrayOf(), it) }[0] as String).intern(),
        (arrayOfNulls<Any>(1).also { decodeString("", false, intArrayOf(), it) }[0] as String).intern(),
        0
    ), (Any?) -> Any? {

    companion object {
        /**
         * Read only by decodeName, which adds its bytes one at a time to a running value.
         */
        private var nameTable: ByteArray? = null
        private var nameTableSeed = 0
        /**
         * These counters hold values in 0..127; each update takes the other counter of the pair
         * plus a constant, mod 128.
         */
        private var decodeCounter = 0
        private var decodeCounterBase = 0
        private var invokeCounter = 0
        private var invokeCounterBase = 0
        private var charTable: CharArray? = null

        /**
         * initTables must run before decodeName reads nameTable. With charTable set to an empty
         * array, the mapping loop in decodeString has no entries to process.
         */
        init {
            initTables()
            decodeCounter = 0
            decodeCounterBase = 1
            invokeCounter = 0
            invokeCounterBase = 1
            charTable = charArrayOf()
        }

        // Decodes an obfuscated string into out[0].
        @JvmStatic
        private fun decodeString(s: String?, z: Boolean, keys: IntArray, out: Array<Any?>) {
            val bytes = s?.toByteArray(Charsets.ISO_8859_1)
            val holder = IndexHolder()
            val offset = keys[0]
            val length = keys[1]
            val shift = keys[2]
            val rotation = keys[3]
            var table = charTable
            if (table != null) {
                // Only the parity of i5 picks a branch, and decodeCounter keeps i5 mod 128 for
                // later updates.
                val i5 = decodeCounterBase + 93
                decodeCounter = i5 % 128
                val decoded: CharArray
                val size: Int
                if (i5 % 2 != 0) {
                    size = table.size
                    decoded = CharArray(size)
                } else {
                    size = table.size
                    decoded = CharArray(size)
                }
                // Each table char is replaced by the result of a cached static method that takes
                // its code as an Int.
                for (i6 in 0 until size) {
                    decodeCounterBase = (decodeCounter + 103) % 128
                    val c = table[i6]
                    decoded[i6] = try {
                        val args = arrayOf<Any?>(c.code)
                        val cache = ReflectionCache.methods
                        // The first call loads the class and looks the method up, and later calls
                        // reuse the cached Method.
                        var method = cache[551259601]
                        if (method == null) {
                            val c1 = Color.blue(0).toChar()
                            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                            val minVolume = AudioTrack.getMinVolume()
                            method = (ReflectionCache.loadClass(
                                c1,
                                73 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1),
                                121 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                            cache[551259601] = method
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps any exception thrown by the target in
                        // InvocationTargetException. Rethrowing the cause lets the caller see the
                        // target's own exception.
                        throw e.cause ?: e
                    }
                }
                table = decoded
            }
            var chars = CharArray(length)
            // Copies length chars starting at offset out of the table. This slice is what the
            // later stages work on.
            System.arraycopy(table, offset, chars, 0, length)
            // The mixing pass runs only when a source string was given. Its ISO-8859-1 bytes act
            // as per-position selectors between two mapping methods.
            if (bytes != null) {
                val mixed = CharArray(length)
                holder.index = 0
                var previous = '\u0000'
                // The loop never increments the index itself. It ends only when holder.index,
                // which is passed to the third reflective call, reaches length.
                while (true) {
                    val i5 = holder.index
                    if (i5 >= length) {
                        chars = mixed
                        break
                    }
                    val i6 = decodeCounterBase + 117
                    decodeCounter = i6 % 128
                    // The parity of decodeCounterBase + 117 decides which byte value selects the
                    // first method. For example, with decodeCounterBase 0 the sum is 117, which is
                    // odd, so a byte of 0 selects it and any other byte selects the second.
                    if (if (i6 % 2 != 0) bytes[i5].toInt() == 0 else bytes[i5].toInt() == 1) {
                        val c1 = chars[i5]
                        mixed[i5] = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = c1.code
                            val cache = ReflectionCache.methods
                            var method = cache[-630908367]
                            if (method == null) {
                                val c2 = (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar()
                                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                val loaded = ReflectionCache.loadClass(
                                    c2,
                                    (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)
                                            + 74,
                                    267 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1)
                                ) as Class<*>
                                val types = arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                method = loaded.getMethod("", *types)
                                cache[-630908367] = method
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        val c1 = chars[i5]
                        mixed[i5] = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = c1.code
                            val cache = ReflectionCache.methods
                            var method = cache[-1193249630]
                            if (method == null) {
                                val c2 = (ViewConfiguration.getScrollBarSize() shr 8).toChar()
                                val i7 = 90 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                                val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                                val loaded = ReflectionCache.loadClass(
                                    c2,
                                    i7,
                                    (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)
                                            + 1609
                                ) as Class<*>
                                val b: Byte = 0
                                val b1: Byte = b
                                val nameOut = arrayOfNulls<Any>(1)
                                // The method name here comes from decodeName with s = 0, s1 = 0
                                // and i1 = 1, which gives a one-byte result.
                                decodeName(b.toShort(), b1.toShort(), (b1 + 1).toByte().toInt(), nameOut)
                                val name = nameOut[0] as String
                                val types = arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                method = loaded.getMethod(name, *types)
                                cache[-1193249630] = method
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // The next position is chained to this output, not to the input char.
                    previous = mixed[holder.index]
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = holder
                        args[0] = holder
                        val cache = ReflectionCache.methods
                        var method = cache[61910177]
                        if (method == null) {
                            val c1 = (TextUtils.lastIndexOf("", '0', 0, 0) + 7809).toChar()
                            val i7 = TextUtils.getCapsMode("", 0, 0) + 84
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val loaded = ReflectionCache.loadClass(
                                c1,
                                i7,
                                (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 1085
                            ) as Class<*>
                            val b: Byte = 0
                            val b1: Byte = b
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeName(b.toShort(), b1.toShort(), b1.toInt(), nameOut)
                            method = loaded.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                            cache[61910177] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            var i5: Int
            // Left rotation by rotation places. For example, "abcde" with rotation 2 copies "cde"
            // to the front and "ab" to the end, giving "cdeab". A rotation of 0 or less leaves the
            // slice unchanged.
            if (rotation > 0) {
                decodeCounter = (decodeCounterBase + 105) % 128
                val copy = CharArray(length)
                i5 = 0
                System.arraycopy(chars, 0, copy, 0, length)
                val i6 = length - rotation
                System.arraycopy(copy, 0, chars, i6, rotation)
                System.arraycopy(copy, rotation, chars, 0, i6)
            } else {
                // i5 starts at 0 on both paths because the reversal loop below uses it as its
                // index.
                i5 = 0
            }
            if (z) {
                val reversed = CharArray(length)
                while (true) {
                    // holder.index follows i5 here so that it stays in step with the loop
                    // position.
                    holder.index = i5
                    i5 = holder.index
                    if (i5 >= length) {
                        break
                    }
                    decodeCounter = (decodeCounterBase + 7) % 128
                    // reversed[i] takes chars[length - 1 - i], so the first char and the last char
                    // swap places.
                    reversed[i5] = chars[length - i5 - 1]
                    i5++
                }
                chars = reversed
            }
            if (shift > 0) {
                holder.index = 0
                while (true) {
                    var i6 = holder.index
                    if (i6 >= length) {
                        break
                    }
                    // Subtracts keys[2], which is the same value as shift, from each char code.
                    // For example, 'd' with shift 3 becomes 'a'. Non-positive shifts skip this
                    // pass.
                    chars[i6] = chars[i6] - keys[2]
                    i6++
                    holder.index = i6
                    decodeCounter = (decodeCounterBase + 37) % 128
                }
            }
            out[0] = String(chars)
        }

        // Builds a string from the byte table into out[0].
        @JvmStatic
        private fun decodeName(s: Short, s1: Short, i1: Int, out: Array<Any?>) {
            // The result has 1 - 2*s1 bytes. The first byte is the starting value, and each later
            // byte adds the next nameTable byte from index onward. With s = 0 the table is read
            // from index 4.
            var index = s * 4 + 4
            val i3 = s1 * 2
            var value = 68 - i1
            val table = nameTable
            val result = ByteArray(1 - i3)
            val last = 0 - i3
            var i6: Int
            // The table is null only if initTables has not run. In that case index is folded into
            // the starting value, and the loop stops before reading the table only when the result
            // has a single byte.
            if (table == null) {
                i6 = 0
                value = index++ + value
            } else {
                i6 = 0
            }
            while (true) {
                result[i6] = value.toByte()
                if (i6 == last) {
                    // The String(byte[], int) constructor places each byte in the low half of a
                    // char, with a high byte of 0.
                    out[0] = java.lang.String(result, 0).toString()
                    return
                }
                i6++
                val b = table!![index]
                index++
                value += b
            }
        }

        @JvmStatic
        fun initTables() {
            // Sets the name table to an empty array and stores the seed. decodeName reads
            // nameTable, while nameTableSeed is not read in the code here.
            nameTable = byteArrayOf()
            nameTableSeed = 240
        }
    }

    override fun invoke(o: Any?): Any? {
        invokeCounter = (invokeCounterBase + 101) % 128
        // A non-Throwable argument fails this cast with ClassCastException before anything is
        // logged.
        invoke(o as Throwable)
        val result = UnitValue
        invokeCounterBase = (invokeCounter + 119) % 128
        return result
    }

    // This is the typed entry point. It logs e at error level on the Tree held as the bound
    // receiver.
    fun invoke(e: Throwable) {
        invokeCounter = (invokeCounterBase + 39) % 128
        (receiver as Logger).e(e)
        val i1 = invokeCounterBase + 87
        invokeCounter = i1 % 128
        if (i1 % 2 != 0) {
            throw NullPointerException()
        }
    }
}
