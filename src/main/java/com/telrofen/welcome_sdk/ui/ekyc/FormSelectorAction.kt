/*
 * Maps a form-selector choice to one of two activity handlers and then refreshes which form items
 * are shown. invoke builds two comparison strings with decode and calls handleBrazilSelection or
 * handleUSASelection on the first one that equals the choice. It then calls showNecessaryFormItems
 * whether or not either matched. decode transforms characters through methods found by reflection,
 * caching each Method in ReflectionCache.methodCache under a fixed integer key, with method names
 * produced by methodName. All counters and tables sit in the companion object and are shared by
 * every instance.
 */
package com.telrofen.welcome_sdk.ui.ekyc

import android.graphics.drawable.Drawable
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityEkycBinding
import java.lang.reflect.Method

/**
 * Reacts to a choice in the eKYC form selector by updating the form.
 */
internal class FormSelectorAction(
    private val activity: EKYCActivity,
    private val binding: OnboardSdkActivityEkycBinding
) : (String) -> Unit {
    companion object
    {
        // Delta table read by methodName while assembling a name; initTables sets it to an empty
        // array, so it is non-null after class initialisation.
        private var nameBytes: ByteArray? = null
        private var nameSeed: Int = 0
        private var decodeState: Int = 0
        private var decodeStep: Int = 0
        private var invokeState: Int = 0
        private var invokeStep: Int = 0
        // Passed as the second integer argument to the per-character method in decode.
        private var charKey: Int = 0
        init {
            initTables()
            decodeState = 0
            decodeStep = 1
            invokeState = 0
            invokeStep = 1
            charKey = -1981027592
        }

        fun initTables() {
            nameBytes = byteArrayOf()
            nameSeed = 89
        }

        /**
         * Rebuilds an embedded string, transforming each character through a reflectively resolved method.
         */
        private fun decode(offset: Int, source: String, length: Int, reverse: Boolean, rotation: Int): String {
            val entry = decodeState + 51
            decodeStep = entry % 128
            if (entry % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
            // Each output character is the offset plus the source character code, then replaced by
            // the reflective method's result; after the loop the array may be rotated and then
            // reversed.
            val chars = source.toCharArray()
            val state = CipherState()
            var result = CharArray(length)
            state.index = 0
            try {
                // The loop never increments state.index itself; it advances only through the
                // method invoked at the end of each pass.
                while (state.index < length) {
                    val position = state.index
                    state.current = chars[position]
                    result[position] = (offset + state.current.code).toChar()
                    val cache = ReflectionCache.methodCache
                    // The Method is resolved once and reused under this key, so later calls skip
                    // the class lookup.
                    var shift = cache[680585460]
                    if (shift == null) {
                        val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val type = ReflectionCache.resolveClass(
                            ((if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1) - 1).toChar(),
                            TextUtils.lastIndexOf("", '0', 0, 0) + 82,
                            TextUtils.getOffsetBefore("", 0) + 2681
                        ) as Class<*>
                        shift = type.getMethod(methodName(0, 0, 1), Integer.TYPE, Integer.TYPE)
                        cache[680585460] = shift
                    }
                    result[position] = (shift as Method).invoke(null, result[position].code, charKey) as Char
                    var advance = cache[836327731]
                    if (advance == null) {
                        val opacity = Drawable.resolveOpacity(0, 0).toChar()
                        val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val type = ReflectionCache.resolveClass(
                            opacity,
                            (if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1) + 39,
                            TextUtils.indexOf("", "", 0) + 1987
                        ) as Class<*>
                        advance = type.getMethod(methodName(0, 0, 0), Any::class.java, Any::class.java)
                        cache[836327731] = advance
                    }
                    (advance as Method).invoke(null, state, state)
                }
                // Left-rotates by rotation places: for length 5 and rotation 2, "abcde" becomes
                // "cdeab"; a rotation larger than length makes arraycopy throw.
                if (rotation > 0) {
                    state.rotation = rotation
                    val copy = CharArray(length)
                    System.arraycopy(result, 0, copy, 0, length)
                    System.arraycopy(copy, 0, result, length - state.rotation, state.rotation)
                    System.arraycopy(copy, state.rotation, result, 0, length - state.rotation)
                }
                // Reversal runs after any rotation, so with reverse true "cdeab" ends as "baedc".
                if (reverse) {
                    decodeStep = (decodeState + 3) % 128
                    val reversed = CharArray(length)
                    state.index = 0
                    while (state.index < length) {
                        val position = state.index
                        reversed[position] = result[length - position - 1]
                        val cache = ReflectionCache.methodCache
                        // Shares cache key 836327731 with the first loop, so whichever loop
                        // resolves the method first fills it for the other.
                        var advance = cache[836327731]
                        if (advance == null) {
                            val type = ReflectionCache.resolveClass(
                                (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(),
                                40 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                                (ViewConfiguration.getKeyRepeatDelay() shr 16) + 1987
                            ) as Class<*>
                            advance = type.getMethod(methodName(0, 0, 0), Any::class.java, Any::class.java)
                            cache[836327731] = advance
                        }
                        (advance as Method).invoke(null, state, state)
                    }
                    result = reversed
                }
            } catch (e: Throwable) {
                // Method.invoke wraps failures in InvocationTargetException; rethrowing the cause
                // surfaces the original exception.
                throw e.cause ?: e
            }
            return String(result)
        }

        /**
         * Builds a method name from the byte table.
         */
        private fun methodName(first: Int, second: Byte, third: Byte): String {
            // With first equal to 0 the output holds one byte and the loop returns on its first
            // pass before reading the table, so the byte is 116 minus three times third, raised by
            // position only when the table is null.
            var value = 116 - third * 3
            val scaled = first * 3
            var position = second * 3 + 4
            val table = nameBytes
            // Size is 1 - 3*first, so a positive first gives a negative size and throws; last is
            // the final index.
            val bytes = ByteArray(1 - scaled)
            val last = 0 - scaled
            var count: Int
            if (table == null) {
                var next = position
                next++
                count = 0
                value = position + value
                position = next
            } else {
                count = 0
            }
            while (true) {
                bytes[count] = value.toByte()
                val following = count + 1
                if (count == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                // Each later byte adds the next table delta to the previous value.
                val delta = table!![position]
                position++
                count = following
                value += delta
            }
        }
    }
    override fun invoke(selected: String) {
        val entry = invokeState + 111
        invokeStep = entry % 128
        val entryParity = entry % 2
        // Offset, length and rotation for each comparison string are computed at run time from
        // platform calls rather than written as constants.
        val firstOffset = TextUtils.lastIndexOf("", '0', 0) + 205
        val firstLength = (ViewConfiguration.getTouchSlop() shr 8) + 2
        val firstRotation = 2 - (Process.myPid() shr 22)
        val first = decode(firstOffset, "", firstLength, true, firstRotation)
        // Kotlin == calls equals, so the match is by content; a value equal to neither string
        // selects no handler.
        if (selected == first.intern()) {
            invokeState = (invokeStep + 81) % 128
            activity.handleBrazilSelection(binding)
        } else {
            val secondOffset = 214 - KeyEvent.keyCodeFromString("")
            val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
            val secondLength = (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 2
            val secondRotation = (KeyEvent.getMaxKeyCode() shr 16) + 1
            val second = decode(secondOffset, "", secondLength, true, secondRotation)
            if (selected == second.intern()) {
                activity.handleUSASelection(binding)
            }
        }
        // Runs after either handler and also when nothing matched.
        activity.showNecessaryFormItems()
        invokeState = (invokeStep + 83) % 128
        if (entryParity == 0) {
            throw ArithmeticException("/ by zero")
        }
        val exit = invokeState + 113
        invokeStep = exit % 128
        if (exit % 2 == 0) {
            throw NullPointerException()
        }
    }
}
