/*
 * Reports whether the device has a connected active network, fetching the ConnectivityManager
 * under a service name that decrypt produces at run time. decrypt processes characters two at a
 * time through sixteen keyed rounds, calling a round function and a cursor-advance function that
 * it resolves by reflection through ReflectionRegistry and caches in methodCache. decodeName
 * builds those method names from nameTable. The companion initializer fills nameTable, nameSeed
 * and the four key characters before any instance runs decrypt, and its counters are shared by all
 * instances.
 */
package com.telrofen.welcome_sdk.commons.utils

import android.content.Context
import android.graphics.Color
import android.net.ConnectivityManager
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration

import com.telrofen.welcome_sdk.DecryptionCursor
import com.telrofen.welcome_sdk.ReflectionRegistry

import java.lang.reflect.Method

/**
 * The context serves only to fetch the connectivity system service.
 */
class ConnectivityChecker(
    private val context: Context
) {
    /**
     * Returns true only when activeNetworkInfo is non-null and isConnected is true; a missing or
     * disconnected network gives false.
     */
    fun isNetworkConnected(): Boolean {
        // For any key repeat timeout below 65536 ms the shift gives 0, so the length is 12, which
        // decrypt uses to cut its output.
        val length = 12 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
        val decrypted = arrayOfNulls<Any>(1)
        decrypt("", length, decrypted)
        val activeNetworkInfo =
            (context.getSystemService((decrypted[0] as java.lang.String).intern()) as ConnectivityManager).activeNetworkInfo
        if (activeNetworkInfo != null) {
            val index = valueSlot + 65
            spoofThreshold = index % 128
            if (index % 2 == 0) {
                activeNetworkInfo.isConnected
                throw  NullPointerException()
            }
            if (activeNetworkInfo.isConnected) {
                return true
            }
        }
        valueSlot = (spoofThreshold + 87) % 128

        return false
    }

    companion object {
        /**
         * Byte table that decodeName walks; filled by initNameTable.
         */
        private var nameTable: ByteArray? = null
        private var nameSeed = 0
        /**
         * Key characters for decrypt: key0 and key2 enter the mix terms, while key1 and key3 are
         * passed to the reflected round function.
         */
        private var key0 = '\u0000'
        private var key1 = '\u0000'
        private var key2 = '\u0000'
        private var key3 = '\u0000'
        /**
         * Counters stepped modulo 128, so they stay in 0..127.
         */
        private var flowIndex = 0
        private var flowStep = 1
        private var valueSlot = 0
        private var spoofThreshold = 1

        /**
         * The name table and key setup run here, so every static that decrypt reads is set before
         * any instance method calls it.
         */
        init {
            initNameTable()
            flowIndex = 0
            flowStep = 1
            valueSlot = 0
            spoofThreshold = 1
            initKeys()
            val index = spoofThreshold + 63
            valueSlot = index % 128
            if (index % 2 != 0) {
                throw NullPointerException()
            }
        }

        @JvmStatic
        fun initKeys() {
            key2 = '\u4b85'
            key3 = '\u7a08'
            key0 = '\uf1a0'
            key1 = '\u0498'
        }

        @JvmStatic
        fun initNameTable() {
            nameTable = byteArrayOf()
            nameSeed = 152
        }

        // Расшифровывает строку парами символов за 16 раундов; раундовая функция вызывается через отражение.
        private fun decrypt(encoded: String?, length: Int, result: Array<Any?>) {
            val step = (flowIndex + 119) % 128
            flowStep = step
            // A null input reaches the CharArray cast as null and throws, so callers must pass a
            // string.
            val chars = (if (encoded != null) {
                flowIndex = (step + 77) % 128
                encoded.toCharArray()
            } else {
                null
            }) as CharArray
            // The loop itself never moves cursor.index; only the reflected advance call does, so
            // the loop ends through that call alone.
            val cursor = DecryptionCursor()
            // decoded matches the input size, and the final String takes its first length
            // characters, so length must not exceed that size.
            val decoded = CharArray(chars.size)
            cursor.index = 0
            val block = CharArray(2)
            while (cursor.index < chars.size) {
                block[0] = chars[cursor.index]
                block[1] = chars[cursor.index + 1]
                // sum starts at 58224 and drops by 40503 after each round, giving 58224, 17721,
                // -22782 and so on, so each round mixes in a different value.
                var sum = 58224
                try {
                    for (round in 0 until 16) {
                        val right = block[1]
                        val left = block[0]
                        // toInt().toChar() keeps only the low 16 bits of key0 xor the fixed long
                        // before it is added to the shifted left character.
                        val leftMix = (left.code + sum) xor
                                ((left.code shl 4) + (key0.code.toLong() xor 0x2c3d7ae1ad7749dL).toInt().toChar().code)
                        // Reflection and decodeName run only while this cache slot is empty; later
                        // rounds and later calls reuse the stored Method.
                        val cache = ReflectionRegistry.methodCache
                        var roundMethod = cache[1571858007]
                        if (roundMethod == null) {
                            val owner = ReflectionRegistry.resolveClass(
                                Color.blue(0).toChar(),
                                37 - TextUtils.getCapsMode("", 0, 0),
                                3422 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                            ) as Class<*>
                            val zero: Byte = 0
                            val one = (zero + 1).toByte()
                            val names = arrayOfNulls<Any>(1)
                            // With count 0, decodeName returns a one-character name without
                            // reading the table.
                            decodeName(zero, one.toShort(), (one - 1).toByte(), names)
                            roundMethod = owner.getMethod(
                                names[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            cache[1571858007] = roundMethod
                        }
                        // The null receiver means the round function is static; its result, cast
                        // to Char, becomes the new right half.
                        val newRight = (roundMethod as Method).invoke(null, right.code, leftMix, left.code ushr 5, key1.code) as Char
                        block[1] = newRight

                        // The second half mirrors the first, using the new right half, key2 and
                        // key3 to update the left half.
                        val currentLeft = block[0]
                        val rightMix = (newRight.code + sum) xor
                                ((newRight.code shl 4) + (key2.code.toLong() xor 0x2c3d7ae1ad7749dL).toInt().toChar().code)
                        // This uses the same cache key as the first half, which was just filled,
                        // so both halves normally call one method.
                        var secondMethod = cache[1571858007]
                        if (secondMethod == null) {
                            val owner = ReflectionRegistry.resolveClass(
                                (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                                View.combineMeasuredStates(0, 0) + 37,
                                3422 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                            ) as Class<*>
                            val zero: Byte = 0
                            val one = (zero + 1).toByte()
                            val names = arrayOfNulls<Any>(1)
                            decodeName(zero, one.toShort(), (one - 1).toByte(), names)
                            secondMethod = owner.getMethod(
                                names[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            cache[1571858007] = secondMethod
                        }
                        block[0] = (secondMethod as Method).invoke(null, currentLeft.code, rightMix, newRight.code ushr 5, key3.code) as Char
                        sum -= 40503
                    }
                    // After 16 rounds the pair is written back at the same position it was read
                    // from.
                    val position = cursor.index
                    decoded[position] = block[0]
                    decoded[position + 1] = block[1]
                    val cache = ReflectionRegistry.methodCache
                    // The advance method is cached under its own key and takes two Object
                    // parameters; it is invoked with the cursor as both arguments.
                    var advanceMethod = cache[-1973798904]
                    if (advanceMethod == null) {
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val owner = ReflectionRegistry.resolveClass(
                            (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1).toChar(),
                            android.os.Process.getGidForName("") + 47,
                            TextUtils.indexOf("", "", 0, 0) + 2072
                        ) as Class<*>
                        val zero: Byte = 0
                        val names = arrayOfNulls<Any>(1)
                        decodeName(zero, zero.toShort(), zero, names)
                        advanceMethod = owner.getMethod(names[0] as String, Any::class.java, Any::class.java)
                        cache[-1973798904] = advanceMethod
                    }
                    // Сдвигает курсор к следующей паре символов.
                    (advanceMethod as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    // Reflective calls wrap failures in InvocationTargetException; rethrowing the
                    // cause surfaces the called method's own exception, while a throwable without
                    // a cause propagates unchanged.
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
            // Any characters beyond length are dropped.
            result[0] = String(decoded, 0, length)
        }

        // Собирает имя метода для отражения из таблицы байтов.
        private fun decodeName(offset: Byte, seed: Short, count: Byte, result: Array<Any?>) {
            val table = nameTable
            // The name is last+1 bytes long; with count 0 the loop writes one byte and returns
            // before it reads the table.
            var index = offset * 4 + 4
            val last = count * 3
            var value = 70 - seed * 4
            val bytes = ByteArray(last + 1)
            var position = -1
            // When nameTable is null, the first value comes from the start index instead of the
            // seed, and index moves ahead by one.
            if (table == null) {
                val start = index
                index++
                value = start + -last
            }
            while (true) {
                position++
                bytes[position] = value.toByte()
                if (position == last) {
                    // ISO_8859_1 turns each byte into exactly one character in 0..255.
                    result[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                // Each later byte is the previous value minus the next table entry; toByte keeps
                // only its low 8 bits.
                val delta = table!![index]
                index++
                value += -delta
            }
        }
    }
}
