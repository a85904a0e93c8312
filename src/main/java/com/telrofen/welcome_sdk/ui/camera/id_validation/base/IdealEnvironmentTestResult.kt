/*
 * Holds the outcome of an environment check as a result code, an optional bitmap and an optional
 * source string, and renders them in toString. Each label in that text comes from the companion's
 * decode, which builds a string char by char through two methods found by reflection and cached in
 * ReflectiveLoader.methodCache. decodeName builds those methods' names from the touches bytes, so
 * decode depends on it. toString depends on decode filling out[0] before each append.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation.base

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PointF
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.ReflectiveLoader
import java.lang.reflect.Method
import kotlin.math.sign

data class IdealEnvironmentTestResult(
    val result: Int,
    val bitmap: Bitmap?, val source: String?
) {

    override fun toString(): String {
        // 96 is only the starting capacity; the builder grows if labels and values need more room.
        val builder = StringBuilder(96)

        // decode hands back its string through a one-slot array rather than a return value, so
        // each call gets a fresh holder whose slot 0 is read right after.
        val resultLabel = arrayOfNulls<Any>(1)
        decode(
            218 - TextUtils.getCapsMode("", 0, 0),
            "",
            33 - Process.getGidForName(""),
            false,
            TextUtils.lastIndexOf("", '0') + 27,
            resultLabel
        )
        builder.append((resultLabel[0] as String).intern()).append(this.result)

        val bitmapLabel = arrayOfNulls<Any>(1)
        decode(
            (ViewConfiguration.getTouchSlop() shr 8) + 202,
            "",
            8 - TextUtils.indexOf("", '0', 0, 0),
            false,
            6 - TextUtils.lastIndexOf("", '0', 0),
            bitmapLabel
        )
        // A null bitmap or source is appended as "null" by StringBuilder.append(Object), so
        // toString never fails on absent fields.
        builder.append((bitmapLabel[0] as String).intern()).append(this.bitmap)

        val sourceLabel = arrayOfNulls<Any>(1)
        decode(
            204 - (KeyEvent.getMaxKeyCode() shr 16),
            "",
            (ViewConfiguration.getWindowTouchSlop() shr 8) + 9,
            false,
            8 - ExpandableListView.getPackedPositionForChild(0, 0).sign,
            sourceLabel
        )
        builder.append((sourceLabel[0] as String).intern()).append(this.source)

        val suffix = arrayOfNulls<Any>(1)
        // Unlike the three labels, the closing text is decoded with reverse set, so its chars are
        // reversed after any rotation.
        decode(
            TextUtils.lastIndexOf("", '0') + 158,
            "",
            1 - (ViewConfiguration.getTouchSlop() shr 8),
            true,
            1 - (ViewConfiguration.getTapTimeout() shr 16),
            suffix
        )
        return builder.append(suffix[0] as String).toString()
    }

    companion object {
        /**
         * Bytes that decodeName subtracts from its running value; if this is null, decodeName
         * takes its fallback start.
         */
        private var touches: ByteArray? = ByteArray(0)
        /**
         * Only read in this file, never assigned, so the name keys derived as intData - 3 and
         * intData - 2 stay 0 and 1.
         */
        private var intData: Int = 3
        /**
         * Passed unchanged as the second argument on every call of the substitution method.
         */
        private var obj: Int = -1981027826

        /**
         * Restores an encoded label: shifts each char by [offset], passes it through a reflectively
         * looked-up substitution, then optionally rotates by [rotation] and reverses the result.
         * The looked-up methods are cached by key.
         */
        private fun decode(
            offset: Int,
            encoded: String?,
            length: Int,
            reverse: Boolean,
            rotation: Int,
            out: Array<Any?>
        ) {
            // Each position is read through chars!!, so encoded must be non-null and hold at least
            // length chars.
            val chars = encoded?.toCharArray()
            // The state carries the loop index and current char and is passed to the reflective
            // step method, which works on the same position as the loop.
            val state = CipherState()
            var decoded = CharArray(length)
            state.index = 0
            // The body never increments state.index itself, so the loop advances only if the
            // method invoked with state changes the index.
            while (state.index < length) {
                val position = state.index
                state.current = chars!![position]
                // The char code plus offset is cut to 16 bits by toChar; for example, offset 3 on
                // code 65 gives 68.
                val shifted = (offset + state.current.code).toChar()
                decoded[position] = shifted
                val methodCache = ReflectiveLoader.methodCache
                val substituted: Char
                try {
                    // Lookup runs once per key: the first call loads the class, builds the name
                    // and stores the Method, and later calls reuse it.
                    var method = methodCache[680585460]
                    if (method == null) {
                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        val loaded = ReflectiveLoader.loadClass(
                            (packedPositionForChild.sign + 1).toChar(),
                            (ViewConfiguration.getPressedStateDuration() shr 16) + 81,
                            (ViewConfiguration.getFadingEdgeLength() shr 16) + 2681
                        ) as Class<*>
                        val nameKey = (intData - 3).toByte()
                        val name = arrayOfNulls<Any>(1)
                        // With intData at 3 the key is 0, so decodeName yields a one-char name
                        // from its start value without reading touches.
                        decodeName(nameKey.toShort(), nameKey.toShort(), nameKey, name)
                        method = loaded.getMethod(
                            name[0] as String,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        methodCache[680585460] = method
                    }
                    // The method is invoked statically with the shifted code and obj, and its
                    // returned Char overwrites the shifted value stored above.
                    substituted = (method as Method).invoke(null, shifted.code, obj) as Char
                } catch (e: Throwable) {
                    // Reflection wraps exceptions thrown by the invoked method, so rethrowing the
                    // cause surfaces the original one.
                    throw e.cause ?: e
                }
                decoded[position] = substituted
                try {
                    var method = methodCache[836327731]
                    if (method == null) {
                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        val loaded = ReflectiveLoader.loadClass(
                            (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
                            TextUtils.getOffsetBefore("", 0) + 40,
                            packedPositionForChild.sign + 1988
                        ) as Class<*>
                        val first = (intData - 2).toByte()
                        val second = (first - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        // Keys 1 and 0 give decodeName a count of 0, so this name is also a single
                        // char.
                        decodeName(first.toShort(), second.toShort(), second, name)
                        method = loaded.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        methodCache[836327731] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // This is a left rotation: with length 5 and rotation 2, "abcde" becomes "cdeab". The
            // rotation must not exceed length, or arraycopy throws.
            if (rotation > 0) {
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(decoded, 0, copy, 0, length)
                System.arraycopy(copy, 0, decoded, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, decoded, 0, length - state.rotation)
            }
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                // Steps the same way as the first loop. The index moves only through the cached
                // method under key 836327731, which is shared with that loop.
                while (state.index < length) {
                    val position = state.index
                    reversed[position] = decoded[length - position - 1]
                    try {
                        val methodCache = ReflectiveLoader.methodCache
                        var method = methodCache[836327731]
                        if (method == null) {
                            val pointLength = PointF.length(0.0F, 0.0F)
                            val loaded = ReflectiveLoader.loadClass(
                                (if (pointLength > 0.0F) 1 else if (pointLength == 0.0F) 0 else -1).toChar(),
                                40 - (Process.getThreadPriority(0) + 20 shr 6),
                                Color.blue(0) + 1987
                            ) as Class<*>
                            val first = (intData - 2).toByte()
                            val second = (first - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(first.toShort(), second.toShort(), second, name)
                            method = loaded.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            methodCache[836327731] = method
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                decoded = reversed
            }
            // The result always goes to out[0], and the callers cast it to String.
            out[0] = String(decoded)
        }

        /** Builds a short member name from [touches], starting from a value derived from the arguments. */
        private fun decodeName(first: Short, second: Short, count: Byte, out: Array<Any?>) {
            // count 0 gives size 1, and the loop returns as soon as size bytes are written.
            val size = count * 3 + 1
            var index = second * 2 + 4
            var value = first * 3 + 113
            val source = touches
            val bytes = ByteArray(size)
            var position = 0
            // Without touches, the start value becomes size minus index, and index moves forward
            // by one.
            if (source == null) {
                value = size + -index
                index++
            }
            while (true) {
                val next = position + 1
                bytes[position] = value.toByte()
                if (next == size) {
                    // ISO-8859-1 maps each byte to exactly one char, so the name is size chars
                    // long.
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                // Each later byte is the previous value minus the next touches byte, read from
                // index onward.
                value += -source!![index]
                index++
                position = next
            }
        }
    }
}
