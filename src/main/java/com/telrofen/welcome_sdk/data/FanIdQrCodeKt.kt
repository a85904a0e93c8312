/*
 * Maps a FanIdQrCode's seven fields into a string map whose keys are built at run time by
 * decodeString. decodeString first passes every char of the shared values table through a method
 * found by reflection. It then copies a window of that table and rewrites each char from the
 * previous output char with one of two reflective methods, picked per position by a flag byte.
 * Last, it rotates, reverses and shifts the chars. Methods are cached in ClassResolver.methodCache
 * under fixed int keys, and some method names are built from keyBytes by buildKeyString, so
 * keyBytes must hold enough bytes before the first call.
 */
@file:JvmName("FanIdQrCodeKt")

package com.telrofen.welcome_sdk.data

import android.graphics.Color
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.ClassResolver
import com.telrofen.welcome_sdk.IndexHolder
import java.lang.reflect.Method

/**
 * Read by buildKeyString and by the name-building steps in decodeString, which assert it non-null
 * with !!.
 */
private var keyBytes: ByteArray? = byteArrayOf()

private var seedValue = 45

/**
 * These four counters are updated by each decodeString and toMap call; every update is taken
 * modulo 128, so they stay in 0..127, and their parity picks branches.
 */
private var stateA = 0
private var stateB = 1
private var stateC = 0
private var stateD = 1

/**
 * Source table for decodeString; each entry is remapped through a reflective one-argument method
 * before a window of it is copied.
 */
private var values: CharArray? = charArrayOf()

/** Decodes one entry of the obfuscated string table and stores it in output[0]. */
private fun decodeString(
    input: String?,
    reverse: Boolean,
    params: IntArray,
    output: Array<Any?>,
) {
    // stateA starts at 0, so the first call gives 39, which is odd, skips the throw and sets
    // stateB to 39.
    val entryStep = stateA + 39
    stateB = entryStep % 128
    if (entryStep % 2 == 0) {
        throw NullPointerException()
    }
    val encoded = input?.toByteArray(charset(""))
    val holder = IndexHolder()
    // params must hold at least four entries in the order offset, length, shift, rotate.
    val offset = params[0]
    val length = params[1]
    val shift = params[2]
    val rotate = params[3]

    var table = values

    if (table != null) {
        val baseKeys = CharArray(table.size)
        for (idx in table.indices) {
            baseKeys[idx] = try {
                val cache = ClassResolver.methodCache
                // The first lookup resolves the class and method by reflection and stores the
                // method; later calls reuse the cached Method.
                var method = cache[551259601]
                if (method == null) {
                    method = (ClassResolver.resolveClass(
                        View.resolveSize(0, 0).toChar(),
                        TextUtils.indexOf("", "", 0) + 72,
                        Color.green(0) + 121,
                    ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                    cache[551259601] = method
                }
                (method as Method).invoke(null, table[idx].code) as Char
            } catch (e: Throwable) {
                // Method.invoke wraps exceptions thrown by the target in
                // InvocationTargetException, so the cause is rethrown to surface the real failure.
                throw e.cause ?: e
            }
        }
        table = baseKeys
    }

    var salt = CharArray(length)
    // Copies table[offset until offset + length] into salt, so offset + length must not exceed the
    // table size.
    System.arraycopy(table, offset, salt, 0, length)

    if (encoded != null) {
        val step = stateB + 81
        stateA = step % 128
        val tmpChars = if (step % 2 != 0) CharArray(length) else CharArray(length)
        holder.index = 0
        // prev starts as char 0 and then holds the previous output char, so each output char
        // depends on the one before it.
        var prev: Char = 0.toChar()
        while (true) {
            val i = holder.index
            if (i >= length) {
                salt = tmpChars
                break
            }
            stateA = (stateB + 115) % 128
            // A flag byte of exactly 1 selects the first two-argument method; any other byte value
            // selects the second.
            if (encoded[i].toInt() == 1) {
                val current = salt[i]
                tmpChars[i] = try {
                    val cache = ClassResolver.methodCache
                    var method = cache[-630908367]
                    if (method == null) {
                        val target = ClassResolver.resolveClass(
                            KeyEvent.keyCodeFromString("").toChar(),
                            (ViewConfiguration.getScrollDefaultDelay() shr 16) + 75,
                            266 - KeyEvent.getModifierMetaStateMask().toByte(),
                        ) as Class<*>
                        method = target.getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        cache[-630908367] = method
                    }
                    (method as Method).invoke(null, current.code, prev.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            } else {
                val current = salt[i]
                tmpChars[i] = try {
                    val cache = ClassResolver.methodCache
                    var method = cache[-1193249630]
                    if (method == null) {
                        val target = ClassResolver.resolveClass(
                            (ViewConfiguration.getTouchSlop() shr 8).toChar(),
                            TextUtils.getOffsetBefore("", 0) + 90,
                            1608 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                        ) as Class<*>
                        // On first use the method name is derived from keyBytes[0] and
                        // keyBytes[2], so keyBytes needs at least three bytes.
                        val key = keyBytes!!
                        val first = key[0]
                        val third = key[2]
                        val nameOut = arrayOfNulls<Any>(1)
                        buildKeyString(first.toInt(), third.toInt(), first.toShort(), nameOut)
                        method = target.getMethod(
                            nameOut[0] as String,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                        )
                        cache[-1193249630] = method
                    }
                    (method as Method).invoke(null, current.code, prev.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            prev = tmpChars[holder.index]
            // Advances holder.index through a reflectively resolved helper.
            try {
                val cache = ClassResolver.methodCache
                var method = cache[61910177]
                if (method == null) {
                    val cpuTime = Process.getElapsedCpuTime()
                    val target = ClassResolver.resolveClass(
                        ((ViewConfiguration.getScrollBarSize() shr 8) + 7808).toChar(),
                        85 - cpuTime.compareTo(0L),
                        1086 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                    ) as Class<*>
                    val seed = keyBytes!![0]
                    val nameOut = arrayOfNulls<Any>(1)
                    buildKeyString(seed.toInt(), seed.toInt(), seed.toShort(), nameOut)
                    method = target.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                    cache[61910177] = method
                }
                (method as Method).invoke(null, holder, holder)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
    }

    // Rotates left by rotate positions, e.g. length 5, rotate 2: "abcde" becomes "cdeab"; rotate
    // must not exceed length.
    if (rotate > 0) {
        val rotated = CharArray(length)
        System.arraycopy(salt, 0, rotated, 0, length)
        System.arraycopy(rotated, 0, salt, length - rotate, rotate)
        System.arraycopy(rotated, rotate, salt, 0, length - rotate)
    }

    if (reverse) {
        val step = stateB + 41
        stateA = step % 128
        val flipped: CharArray
        var i: Int
        if (step % 2 != 0) {
            flipped = CharArray(length)
            i = 1
        } else {
            flipped = CharArray(length)
            i = 0
        }
        while (true) {
            holder.index = i
            i = holder.index
            if (i >= length) break
            stateB = (stateA + 65) % 128
            // Each slot is filled from its mirror position, e.g. "cdeab" becomes "baedc".
            flipped[i] = salt[length - i - 1]
            i++
        }
        salt = flipped
    }

    if (shift > 0) {
        var i = 0
        while (true) {
            holder.index = i
            i = holder.index
            if (i >= length) break
            // Lowers each char code by shift, e.g. 'd' with shift 3 becomes 'a'.
            salt[i] -= shift
            i++
        }
    }

    // The result is handed back through output[0] instead of a return value.
    output[0] = String(salt)
}

/** Builds a lookup name from keyBytes; each byte becomes one char. */
private fun buildKeyString(sizeSeed: Int, valueSeed: Int, indexSeed: Short, out: Array<Any?>) {
    // Produces sizeSeed * 2 + 1 bytes. The first byte is 68 - valueSeed, and each later byte adds
    // the next keyBytes entry. For example, with all seeds equal to 1 this gives three bytes: 67,
    // then 67 + keyBytes[2], then that value + keyBytes[3].
    var value = 68 - valueSeed
    val last = sizeSeed * 2
    var index = 4 - indexSeed * 3
    val key = keyBytes
    val bytes = ByteArray(last + 1)
    var i = 0
    if (key == null) {
        value = last + value
    }
    while (true) {
        bytes[i] = value.toByte()
        if (i == last) {
            // ISO-8859-1 turns each byte into exactly one char, so the name length equals the byte
            // count.
            out[0] = String(bytes, Charsets.ISO_8859_1)
            return
        }
        index++
        i++
        value += key!![index]
    }
}

/**
 * Each key is decoded separately and interned so equal key strings share one instance; mapOf keeps
 * entries in the order written.
 */
fun FanIdQrCode.toMap(): Map<String, String> {
    stateD = (stateC + 55) % 128
    val map = mapOf(
        (arrayOfNulls<Any>(1).also {
            decodeString("", true, intArrayOf(), it)
        }[0] as String).intern() to template,
        (arrayOfNulls<Any>(1).also {
            decodeString("", false, intArrayOf(), it)
        }[0] as String).intern() to customerId,
        (arrayOfNulls<Any>(1).also {
            decodeString("", false, intArrayOf(), it)
        }[0] as String).intern() to name,
        (arrayOfNulls<Any>(1).also {
            decodeString("", true, intArrayOf(), it)
        }[0] as String).intern() to dateOfBirth,
        (arrayOfNulls<Any>(1).also {
            decodeString("", false, intArrayOf(), it)
        }[0] as String).intern() to clientID,
        (arrayOfNulls<Any>(1).also {
            decodeString("", true, intArrayOf(), it)
        }[0] as String).intern() to ticketNumber,
        (arrayOfNulls<Any>(1).also {
            decodeString(null, true, intArrayOf(), it)
        }[0] as String).intern() to section
    )
    stateC = (stateD + 73) % 128
    return map
}
