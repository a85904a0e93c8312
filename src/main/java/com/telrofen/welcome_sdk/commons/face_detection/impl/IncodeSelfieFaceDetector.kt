/*
 * Wraps an optional selfie face detector kit taken from the RecogManager behind the IFaceDetector
 * interface, returning the faces it finds in a bitmap at a fixed 0.95 threshold. detect times the
 * kit call and logs the duration and face count, and when a face is found it also logs the first
 * face. isOperational reports whether a kit was supplied. Log messages are rebuilt at run time by
 * decodeString, which shifts each character, passes it through a method found by reflection and
 * cached in ReflectionCache, then may rotate and reverse the result. The companion counters are
 * shared by all instances and updated on several paths.
 */
package com.telrofen.welcome_sdk.commons.face_detection.impl

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.annotation.Keep
import com.telrofen.recogkitandroid.Face
import com.telrofen.recogkitandroid.RecogKitInvalidInputException
import com.telrofen.recogkitandroid.RecogKitProcessException
import com.telrofen.recogkitandroid.SelfieFaceDetectorKit
import com.telrofen.welcome_sdk.DecoderState
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.commons.RecogManager
import com.telrofen.welcome_sdk.commons.face_detection.IFaceDetector
import java.lang.reflect.Method
import java.util.ArrayList
import timber.log.Timber

@Keep
class IncodeSelfieFaceDetector(recogManager: RecogManager) : IFaceDetector {
    /**
     * Null when the RecogManager has no kit; detect then returns an empty list and isOperational
     * returns false.
     */
    private val selfieFaceDetectorKit: SelfieFaceDetectorKit? = recogManager.selfieFaceDetectorKit

    companion object {
        /**
         * Confidence threshold passed to the kit on every detect call.
         */
        const val INCODE_FACE_DETECTOR_THRESHOLD = 0.95F

        // Lookup table used to build reflective method names
        private var nameTable: ByteArray? = null
        private var nameSeed = 0

        // Key passed to the reflective character transform
        private var charKey = 0

        private var decodeCounter = 0
        /**
         * decodeStep is never changed in the shown code, so the reverse pass in decodeString
         * always computes step 98 from it.
         */
        private var decodeStep = 1
        private var cycleA = 0
        private var cycleB: Int = 1

        /**
         * Runs once when the class loads, setting the name table and character key before any
         * decodeString call reads them. With cycleA at 0, next is 49, which is odd, so the check
         * does not throw.
         */
        init {
            initNameTable()
            initCharKey()
            val next = cycleA + 49
            cycleB = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
        }

        @JvmStatic
        fun initCharKey() {
            charKey = -1981027759
        }

        @JvmStatic
        fun initNameTable() {
            // decodeName reads this table only when its count argument is above zero, and every
            // call here passes zero.
            nameTable = byteArrayOf()
            nameSeed = 34
        }

        // Decodes an encoded string: shifts each char, transforms it reflectively,
        // then optionally rotates and reverses the result.
        private fun decodeString(offset: Int, source: String?, length: Int, reverse: Boolean, shift: Int): String {
            // A null source leaves chars null, so the chars!! read below throws
            // NullPointerException.
            val chars = source?.toCharArray()
            val state = DecoderState()
            var result = CharArray(length)
            state.index = 0
            // The loop never changes state.index itself; it advances only through the second
            // reflective call, which receives state.
            while (state.index < length) {
                val position = state.index
                state.current = chars!![position]
                // Example: offset 10 and char code 65 give code 75 before the reflective
                // transform.
                val shifted = (offset + state.current.code).toChar()
                result[position] = shifted
                @Suppress("UNCHECKED_CAST")
                val methods = ReflectionCache.methods as MutableMap<Int, Any?>
                val transformed = try {
                    // The Method is looked up on first use and cached under this integer key, so
                    // later characters and later calls skip the class load and lookup.
                    var method = methods[680585460]
                    if (method == null) {
                        val loaded = ReflectionCache.loadClass(
                            (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(),
                            ExpandableListView.getPackedPositionType(0L) + 81,
                            (android.os.Process.myTid() shr 22) + 2681
                        ) as Class<*>
                        method = loaded.getMethod(decodeName(0, 0, 0), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        methods[680585460] = method
                    }
                    (method as Method).invoke(null, shifted.code, charKey) as Char
                } catch (e: Throwable) {
                    // Rethrows the cause when one is present, so callers see the error raised
                    // inside the invoked method rather than the reflection wrapper.
                    throw e.cause ?: e
                }
                result[position] = transformed
                try {
                    var method = methods[836327731]
                    if (method == null) {
                        val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                        val loaded = ReflectionCache.loadClass(
                            (packed.compareTo(0L) + 1).toChar(),
                            ExpandableListView.getPackedPositionType(0L) + 40,
                            View.MeasureSpec.getMode(0) + 1987
                        ) as Class<*>
                        method = loaded.getMethod(decodeName(0, 1, 0), Any::class.java, Any::class.java)
                        methods[836327731] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            // Left-rotates the result by shift: with length 5 and shift 2, abcde becomes cdeab.
            // The shift must not exceed length, or the array copies go out of range.
            if (shift > 0) {
                state.shift = shift
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - state.shift, state.shift)
                System.arraycopy(copy, state.shift, result, 0, length - state.shift)
            }

            if (reverse) {
                val step = decodeStep + 97
                decodeCounter = step % 128
                val reversed = CharArray(length)
                // With step 98 the parity check picks 0, so the reversed pass starts at the first
                // slot.
                state.index = if (step % 2 != 0) 1 else 0
                while (state.index < length) {
                    val position = state.index
                    // Mirrors the array: position 0 takes the last char, position 1 the one before
                    // it.
                    reversed[position] = result[length - position - 1]
                    try {
                        @Suppress("UNCHECKED_CAST")
                        val methods = ReflectionCache.methods as MutableMap<Int, Any?>
                        var method = methods[836327731]
                        if (method == null) {
                            val loaded = ReflectionCache.loadClass(
                                (-16777216 - Color.rgb(0, 0, 0)).toChar(),
                                40 - (ViewConfiguration.getScrollBarSize() shr 8),
                                android.os.Process.getGidForName("") + 1988
                            ) as Class<*>
                            method = loaded.getMethod(decodeName(0, 1, 0), Any::class.java, Any::class.java)
                            methods[836327731] = method
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decodeCounter = (decodeStep + 91) % 128
                }
                result = reversed
            }

            return String(result)
        }

        // Builds a method name from the lookup table
        private fun decodeName(start: Short, seed: Int, count: Short): String {
            // With count 0, last is 0, so the loop writes one byte derived from seed and returns
            // before reading the table.
            val last = count * 4
            var value = seed * 3 + 113
            var position = 4 - start * 3
            val table = nameTable
            val out = ByteArray(last + 1)
            var index = 0
            // When the table is null, the starting value is adjusted by position; the table itself
            // is read only after the first byte.
            if (table == null) {
                value = -position + value
                position++
            }
            while (true) {
                out[index] = value.toByte()
                if (index == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                index++
                val b = table!![position]
                position++
                value = -b + value
            }
        }
    }

    init {
        val logger = Timber.Forest
        // Offset, length and shift are computed from platform calls with fixed arguments rather
        // than written as plain literals.
        val offset = 188 - AndroidCharacter.getMirror('0').code
        val length = 33 - Drawable.resolveOpacity(0, 0)
        val shift = TextUtils.getOffsetAfter("", 0) + 22
        // Logs the decoded text once per instance; intern returns the pooled copy of the string.
        logger.d(decodeString(offset, "", length, false, shift).intern())
    }

    /**
     * Returns an empty list when there is no kit or when the kit throws either RecogKit exception;
     * other exceptions propagate.
     */
    override fun detect(frame: Bitmap): ArrayList<Face> {
        var faces: ArrayList<Face> = ArrayList()

        val started = System.currentTimeMillis()

        selfieFaceDetectorKit?.let { faceDetectorKit ->
            try {
                cycleB = (cycleA + 49) % 128
                faces = faceDetectorKit.detect(frame, INCODE_FACE_DETECTOR_THRESHOLD)
            } catch (ex: RecogKitInvalidInputException) {
                Timber.Forest.e(ex)
            } catch (ex: RecogKitProcessException) {
                Timber.Forest.e(ex)
            }
        }

        // The difference from started is passed to the log as the elapsed milliseconds.
        val finished = System.currentTimeMillis()

        val logger = Timber.Forest;
        val offset = 133-ExpandableListView.getPackedPositionType(0 .toLong());
        val length = 44-(ViewConfiguration.getLongPressTimeout() shr 16);
        val shift = ExpandableListView.getPackedPositionType(0 .toLong()) + 21;
        // The decoded text acts as the format string, with elapsed milliseconds and face count as
        // its arguments.
        logger.d(decodeString(offset, "", length, true, shift).intern(), finished - started, faces.size);
        // The first face is logged only when at least one was found, so faces[0] stays in range.
        if(faces.size > 0) {
            cycleA = (cycleB + 77) % 128;
            // argb of all zeros is 0, so detailsOffset is 131.
            val detailsOffset = 131-Color.argb(0, 0, 0, 0);
            val floatValue = TypedValue.complexToFloat(0);
            // complexToFloat(0) is 0, so compareTo gives 0 and detailsLength is 14; likewise
            // complexToFraction gives 0, making detailsShift 12.
            val detailsLength = 14+floatValue.compareTo(0 .toFloat());
            val fractionValue = TypedValue.complexToFraction(0, 0 .toFloat(), 0 .toFloat());
            val detailsShift = 12-fractionValue.compareTo(0 .toFloat());
            logger.d(decodeString(detailsOffset, "", detailsLength, true, detailsShift).intern(), faces[0]);
            cycleB = (cycleA + 3) % 128;
        }

        return faces
    }

    /**
     * Returns true when a kit was supplied and false otherwise; cycleB is updated on both paths.
     */
    override fun isOperational(): Boolean {
        var counter = cycleA
        cycleB = (counter + 125) % 128
        if (selfieFaceDetectorKit != null) {
            counter += 105
            cycleB = counter % 128
            val next = cycleB + 69
            cycleA = next % 128
            if (next % 2 != 0) {
                75 / 0
            }
            return true
        }

        return false
    }
}
