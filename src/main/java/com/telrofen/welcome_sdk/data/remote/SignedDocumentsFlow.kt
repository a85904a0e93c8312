/*
 * Fetches signed documents for a session and emits one NetworkCallState: the body is mapped
 * through the given ResponseMapper, logged, and emitted as Success, while any Exception is logged
 * and emitted as Error. The log message comes from decodeString. decodeString transforms the
 * keyChars table character by character, slices it, mixes each character with the one before, then
 * rotates, reverses and shifts the result. decodeKeyedString builds the method names that
 * decodeString looks up by reflection. The rotation and rotationStep counters are shared by every
 * decodeString call.
 */
package com.telrofen.welcome_sdk.data.remote

import android.graphics.Color
import okhttp3.ResponseBody
import timber.log.Timber
import android.graphics.ImageFormat
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.ClassResolver
import com.telrofen.welcome_sdk.IndexHolder
import com.telrofen.welcome_sdk.data.remote.beans.ResponseMapper
import java.lang.reflect.Method
import kotlin.jvm.internal.Intrinsics
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each write to rotation or rotationStep is reduced modulo 128, so written values stay in 0..127;
 * rotationStep also decides where the final subtraction in decodeString starts.
 */
private var rotation = 0
private var rotationStep = 1
private var keyBytes: ByteArray? = byteArrayOf()
private val keyOffset = 182
private var keyChars: CharArray? = charArrayOf()

/**
 * The try/catch is an expression, and its Success or Error value is passed to emit afterwards. So
 * emit runs outside the try, and an exception thrown by emit is not turned into Error.
 */
suspend fun <T> FlowCollector<NetworkCallState<T>>.collectSignedDocuments(
    responseMapper: ResponseMapper<ResponseBody, T>,
    sessionId: String,
) {
    try {
        val networkService = CoroutinesRemoteDataSource.getNetworkService()
        if (networkService == null) {
            // The service is a lateinit property that has not been set yet.
            Intrinsics.throwUninitializedPropertyAccessException("")
        }
        // The !! cannot fail here, because the null branch above has already thrown.
        val value = responseMapper.map(networkService!!.getSignedDocuments(sessionId))
        val messageOut = arrayOfNulls<Any>(1)
        decodeString("", true, intArrayOf(), messageOut)
        // The logged value is passed as the format argument of the message.
        Timber.d((messageOut[0] as String).intern(), value)
        NetworkCallState.Success(value)
    } catch (e: Exception) {
        Timber.e(e)
        NetworkCallState.Error(e)
    }.let { emit(it) }
}

/**
 * Decodes an encoded string into out[0]; params holds offset, length, subtracted delta and rotation count.
 */
private fun decodeString(
    value: String?,
    flag1: Boolean,
    params: IntArray,
    out: Array<Any?>,
) {
    // When value is null, bytes stays null and the chaining loop below is skipped entirely.
    var bytes: ByteArray? = null
    if (value != null) {
        bytes = value.toByteArray(charset(""))
        rotation = (rotationStep + 19) % 128
    }

    val variant = IndexHolder()
    val offset = params[0]
    val length = params[1]
    val delta = params[2]
    val rotateCount = params[3]
    var series = keyChars

    if (series != null) {
        val size = series.size
        val decoded = CharArray(size)
        rotationStep = (rotation + 21) % 128
        // Every character of keyChars goes through a one-argument static method found by
        // reflection, so the whole table is transformed before any slice is taken.
        for (it in 0 until size) {
            val c = series[it]
            val mapped: Char
            try {
                val cache = ClassResolver.methodCache
                // The Method is cached under a fixed key in the shared ClassResolver.methodCache,
                // so the class lookup and getMethod run only on the first miss.
                var method = cache[551259601]
                if (method == null) {
                    method = (ClassResolver.resolveClass(
                        (Process.myTid() shr 22).toChar(),
                        ImageFormat.getBitsPerPixel(0) + 73,
                        121 - TextUtils.indexOf("", "", 0),
                    ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                    cache[551259601] = method
                }
                mapped = (method as Method).invoke(null, c.code) as Char
            } catch (e: Throwable) {
                // Reflection wraps exceptions in InvocationTargetException; rethrowing its cause
                // surfaces the invoked method's own exception.
                throw e.cause ?: e
            }
            decoded[it] = mapped
        }
        series = decoded
    }

    var chunk = CharArray(length)
    // This needs offset + length <= series.size, otherwise arraycopy throws
    // IndexOutOfBoundsException.
    System.arraycopy(series, offset, chunk, 0, length)

    if (bytes != null) {
        val chunk1 = CharArray(length)
        variant.index = 0
        var previous = '\u0000'
        while (variant.index < length) {
            val i = variant.index
            rotationStep = (rotation + 89) % 128
            // A byte equal to 1 selects the first two-argument method, and any other byte value
            // selects the second.
            if (bytes[i].toInt() == 1) {
                val current = chunk[i]
                val mapped: Char
                try {
                    val cache = ClassResolver.methodCache
                    var method = cache[-630908367]
                    if (method == null) {
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val uptime = SystemClock.uptimeMillis()
                        val cls = ClassResolver.resolveClass(
                            (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1).toChar(),
                            76 - (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1),
                            267 - View.MeasureSpec.getMode(0),
                        ) as Class<*>
                        method = cls.getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        cache[-630908367] = method
                    }
                    mapped = (method as Method).invoke(null, current.code, previous.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                chunk1[i] = mapped
                rotation = (rotationStep + 27) % 128
            } else {
                val current = chunk[i]
                val mapped: Char
                try {
                    val cache = ClassResolver.methodCache
                    var method = cache[-1193249630]
                    if (method == null) {
                        val cls = ClassResolver.resolveClass(
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(),
                            90 - View.resolveSize(0, 0),
                            Color.argb(0, 0, 0, 0) + 1608,
                        ) as Class<*>
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeKeyedString(0, 1, 0, nameOut)
                        method = cls.getMethod(
                            nameOut[0] as String,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                        )
                        cache[-1193249630] = method
                    }
                    mapped = (method as Method).invoke(null, current.code, previous.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                chunk1[i] = mapped
            }
            // previous is read back from chunk1 after the write, so the next character depends on
            // this result.
            previous = chunk1[variant.index]
            // Advances variant.index.
            try {
                // The index is advanced only by this reflective call, which receives the same
                // IndexHolder twice; the loop ends only if that call moves index up to length.
                val cache = ClassResolver.methodCache
                var method = cache[61910177]
                if (method == null) {
                    val cls = ClassResolver.resolveClass(
                        AndroidCharacter.getMirror('0') + 7760,
                        View.combineMeasuredStates(0, 0) + 84,
                        1086 - ExpandableListView.getPackedPositionType(0L),
                    ) as Class<*>
                    val nameOut = arrayOfNulls<Any>(1)
                    decodeKeyedString(0, 0, 0, nameOut)
                    method = cls.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                    cache[61910177] = method
                }
                (method as Method).invoke(null, variant, variant)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        chunk = chunk1
    }

    if (rotateCount > 0) {
        rotation = (rotationStep + 65) % 128
        val temp = CharArray(length)
        System.arraycopy(chunk, 0, temp, 0, length)
        // This rotates left by rotateCount and requires rotateCount <= length. For example, length
        // 5 and rotateCount 2 give split 3, so "abcde" becomes "cdeab".
        val split = length - rotateCount
        System.arraycopy(temp, 0, chunk, split, rotateCount)
        System.arraycopy(temp, rotateCount, chunk, 0, split)
    }
    if (flag1) {
        val reversed = CharArray(length)
        variant.index = 0
        while (variant.index < length) {
            // Copies from the end, so "abc" becomes "cba".
            reversed[variant.index] = chunk[length - variant.index - 1]
            variant.index++
        }
        chunk = reversed
    }
    if (delta > 0) {
        val step = rotationStep + 39
        rotation = step % 128
        // An odd step starts the loop at index 1, leaving chunk[0] unshifted. For example,
        // rotationStep 0 gives step 39, which is odd, so the loop starts at 1.
        variant.index = if (step % 2 != 0) 1 else 0
        while (variant.index < length) {
            // Char minus Int lowers each character code by delta.
            chunk[variant.index] = chunk[variant.index] - params[2]
            variant.index++
        }
    }

    out[0] = String(chunk)
}

/**
 * Builds a string of halfLength * 2 + 1 characters from the key bytes into out[0].
 */
private fun decodeKeyedString(
    halfLength: Int,
    base: Short,
    position: Byte,
    out: Array<Any?>,
) {
    val key = keyBytes

    // A position of 0 starts reading keyBytes at index 4, and a position of 1 starts at index 0.
    var index = 4 - position * 4
    // The first output byte is 68 - base.
    var current = 68 - base
    // With halfLength 0, the loop stores a single byte and returns before keyBytes is ever read.
    val last = halfLength * 2
    val temp = ByteArray(last + 1)
    var i = 0
    // For a null key, index is advanced and the first byte becomes the starting index plus last.
    if (key == null) {
        val start = index
        index++
        current = start + last
    }
    while (true) {
        temp[i] = current.toByte()
        if (i == last) {
            // Each byte becomes one character with a zero high byte.
            out[0] = String(temp, Charsets.ISO_8859_1)
            return
        }
        i++
        val next = key!![index]
        index++
        current += next
    }
}
