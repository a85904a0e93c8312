/*
 * Forwards each IdCaptureUiEvent to IdCaptureViewModel.onEvent through a bound function reference
 * whose receiver is the view model passed in. The reference's name and signature come from
 * decodeString. It optionally maps the companion's whole char table, slices a window and, for a
 * non-null input, transforms each char with the previous output through reflective static methods,
 * then rotates, reverses and shifts it. Resolved Method objects are kept in
 * ClassLookup.methodCache under fixed keys and reused when the cache returns them; decodeName
 * builds two of the looked-up method names from the byte table.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.ClassLookup
import com.telrofen.welcome_sdk.IndexHolder
import com.telrofen.welcome_sdk.ui.id_capture.event.IdCaptureUiEvent
import com.telrofen.welcome_sdk.ui.id_capture.viewmodel.IdCaptureViewModel

import java.lang.reflect.Method

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Routes capture screen events into view model callbacks.
 */
internal class IdCaptureEventHandler(
    viewModel: Any?,
) : FunctionReferenceImpl(
    1,
    viewModel,
    IdCaptureViewModel::class.java,
    decodeString("", false, IntArray(0)).intern(),
    decodeString("", true, IntArray(0)).intern(),
    0
), Function1<IdCaptureUiEvent, Any?> {
    /**
     * A null or non-view-model receiver is accepted by the constructor and only fails on this cast
     * when the first event arrives.
     */
    override fun invoke(event: IdCaptureUiEvent) {
        (receiver as IdCaptureViewModel).onEvent(event)
    }

    companion object {
        /**
         * Byte table of running deltas for decodeName; if null, decodeName starts from index +
         * length instead of 68 - valueSeed.
         */
        private var encodedBytes: ByteArray?
        private var encodedKey: Int
        /**
         * Char table that decodeString maps entry by entry and then slices by offset and length.
         */
        private var encodedChars: CharArray?
        init {
            encodedBytes = ByteArray(0)
            encodedKey = 230
            encodedChars = CharArray(0)
        }

        /**
         * Decodes a string from the char table using the given offset, length,
         * shift and rotation parameters.
         */
        private fun decodeString(input: String?, reverse: Boolean, params: IntArray): String {
            // A null input skips the pairwise pass; otherwise byte 1 at a position selects the
            // first two-argument method and any other byte the second.
            val bytes = if (input != null) (input as java.lang.String).getBytes("") else null
            val holder = IndexHolder()
            // params must hold offset, length, subtract and rotate in that order.
            val offset = params[0]
            val length = params[1]
            val subtract = params[2]
            val rotate = params[3]
            var chars = encodedChars
            // Mapped chars go into a new array, so encodedChars itself stays unmapped and each
            // call maps the whole table again before slicing.
            if (chars != null) {
                val mapped = CharArray(chars.size)
                for (i in chars.indices) {
                    val current = chars[i]
                    val decodedChar: Char
                    try {
                        val args = arrayOf<Any?>(current.code)
                        var method = ClassLookup.methodCache.get(551259601)
                        if (method == null) {
                            val first = TextUtils.getOffsetAfter("", 0).toChar()
                            val maxVolume = AudioTrack.getMaxVolume()
                            val uptime = SystemClock.uptimeMillis()
                            // Each resolveClass argument is a constant shifted by -1, 0 or 1
                            // according to the sign of a platform reading such as max volume or
                            // uptime.
                            method = (ClassLookup.resolveClass(
                                first,
                                73 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                                122 - (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1),
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                            // Caching here means the platform readings above are taken again only
                            // when the cache lookup for this key misses.
                            ClassLookup.methodCache.put(551259601, method)
                        }
                        // The result is cast to Char, so the resolved method has to return a char
                        // for this step to succeed.
                        decodedChar = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps the real failure; rethrow its cause when present.
                        throw e.cause ?: e
                    }
                    mapped[i] = decodedChar
                }
                chars = mapped
            }
            // Takes chars[offset until offset + length]; for example, offset 2 and length 3 copy
            // entries 2 to 4, and arraycopy throws if the window passes the table's end.
            var result = CharArray(length)
            System.arraycopy(chars, offset, result, 0, length)
            if (bytes != null) {
                val decoded = CharArray(length)
                // holder.index, not a local counter, drives this loop and changes only through the
                // reflective call at the end of each pass.
                holder.index = 0
                var previous = '\u0000'
                while (true) {
                    val i = holder.index
                    if (i >= length) {
                        result = decoded
                        break
                    }
                    if (bytes[i] == 1.toByte()) {
                        val current = result[i]
                        val decodedChar: Char
                        try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = current.code
                            var method = ClassLookup.methodCache.get(-630908367)
                            if (method == null) {
                                val type = ClassLookup.resolveClass(
                                    View.combineMeasuredStates(0, 0).toChar(),
                                    123 - AndroidCharacter.getMirror('0').code,
                                    267 - TextUtils.getOffsetAfter("", 0),
                                ) as Class<*>
                                method = type.getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                ClassLookup.methodCache.put(-630908367, method)
                            }
                            decodedChar = (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[i] = decodedChar
                    } else {
                        val current = result[i]
                        val decodedChar: Char
                        try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = current.code
                            var method = ClassLookup.methodCache.get(-1193249630)
                            if (method == null) {
                                val uptime = SystemClock.uptimeMillis()
                                val minVolume = AudioTrack.getMinVolume()
                                val elapsed = SystemClock.elapsedRealtime()
                                val type = ClassLookup.resolveClass(
                                    (1 - (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1)).toChar(),
                                    90 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                                    1609 - (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1),
                                ) as Class<*>
                                // lengthSeed 0 gives length 1, so decodeName returns a
                                // one-character name without reading the byte table.
                                val name = decodeName(0, 0, 1)
                                method = type.getMethod(name, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                ClassLookup.methodCache.put(-1193249630, method)
                            }
                            decodedChar = (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[i] = decodedChar
                    }
                    // Carries the char just written into the next position's transform as its
                    // second argument.
                    previous = decoded[holder.index]
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = holder
                        args[0] = holder
                        var method = ClassLookup.methodCache.get(61910177)
                        if (method == null) {
                            val type = ClassLookup.resolveClass(
                                (ExpandableListView.getPackedPositionChild(0L) + 7809).toChar(),
                                AndroidCharacter.getMirror('0').code + 36,
                                (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 1086,
                            ) as Class<*>
                            // valueSeed 0 instead of 1 gives this one-character name a starting
                            // value one higher than the earlier lookup's.
                            method = type.getMethod(decodeName(0, 0, 0), Any::class.java, Any::class.java)
                            ClassLookup.methodCache.put(61910177, method)
                        }
                        // Advances the holder's index.
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // Rotates left by rotate places: length 5 and rotate 2 give split 3, copy[0..1] lands
            // at result[3..4] and copy[2..4] at result[0..2], so abcde becomes cdeab.
            if (rotate > 0) {
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                val split = length - rotate
                System.arraycopy(copy, 0, result, split, rotate)
                System.arraycopy(copy, rotate, result, 0, split)
            }
            // Fills each position from its mirror, so abc becomes cba, again counting with
            // holder.index.
            if (reverse) {
                val reversed = CharArray(length)
                holder.index = 0
                while (true) {
                    val i = holder.index
                    if (i >= length) {
                        break
                    }
                    reversed[i] = result[length - i - 1]
                    holder.index = i + 1
                }
                result = reversed
            }
            // Subtracts params[2] from every char code, so subtract 3 turns d into a; storing and
            // rereading holder.index leaves i unchanged.
            if (subtract > 0) {
                var i = 0
                while (true) {
                    holder.index = i
                    i = holder.index
                    if (i >= length) {
                        break
                    }
                    result[i] = result[i] - params[2]
                    i++
                }
            }
            return String(result)
        }

        /**
         * Builds a reflective method name from the byte table.
         */
        private fun decodeName(lengthSeed: Short, indexSeed: Byte, valueSeed: Short): String {
            // Seeds (0, 0) give length 1 and start index 3; longer names add source[4], source[5]
            // and onward to value as running deltas.
            val length = 1 - lengthSeed * 3
            var index = 3 - indexSeed * 2
            val source = encodedBytes
            var value = 68 - valueSeed
            val out = ByteArray(length)
            var i = 0
            if (source == null) {
                value = index + length
            }
            while (true) {
                index++
                out[i] = value.toByte()
                if (++i == length) {
                    // Each byte maps to the char with the same low 8 bits.
                    return String(out, Charsets.ISO_8859_1)
                }
                // value keeps its full Int sum; only the stored byte is cut to its low 8 bits.
                value += source!![index]
            }
        }
    }
}
