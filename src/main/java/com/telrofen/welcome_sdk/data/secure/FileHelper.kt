/*
 * Reads a text asset into an array of strings by reaching each helper through reflective Method
 * objects that are looked up once and cached under fixed integer keys. readAssetLines gets the
 * InputStream from a cached method on a class loaded through AssetCallCache. readText then turns
 * the bytes into a String using a charset name built by decodeString. decodeString runs every
 * character through two cached methods from DecoderCallCache that share one DecodeState. Each
 * reflective call is wrapped in rethrowingCause.
 */
package com.telrofen.welcome_sdk.data.secure

import android.content.Context
import android.content.res.AssetManager
import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.AssetCallCache
import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.DecoderCallCache
import com.telrofen.welcome_sdk.commons.utils.FileUtils

import java.io.InputStream
import java.lang.reflect.Method
import java.nio.charset.Charset

import kotlin.math.sign

internal object FileHelper {
    // Mask applied to every decoded character code.
    private const val DECODE_KEY = -2976456738227835450L

    // Encoded method names used for the reflective lookups.
    private val nameBytes = byteArrayOf()
    private const val NAME_SEED = 195

    /**
     * Opens the asset through a reflective static call that takes the AssetManager and file name
     * and returns an InputStream. The Method is resolved only on the first call and is reused from
     * the shared cache afterwards.
     */
    internal fun readAssetLines(context: Context, fileName: String): Array<String> {
        val assets = context.assets
        val inputStream = rethrowingCause {
            val cache = AssetCallCache.methodCache
            var method = cache[-1118932564]
            if (method == null) {
                val elapsedNanos = SystemClock.elapsedRealtimeNanos()
                val owner = AssetCallCache.loadClass(
                    (-1 - MotionEvent.axisFromString("")).toChar(),
                    ViewConfiguration.getScrollBarFadeDuration() shr 16,
                    elapsedNanos.sign + 53
                ) as Class<*>
                method = owner.getMethod("", AssetManager::class.java, String::class.java)
                cache[-1118932564] = method
            }
            (method as Method).invoke(null, assets, fileName) as InputStream
        }
        // The whole stream is read and decoded before splitting, so the entire file is held in
        // memory at once.
        return readText(inputStream).split(*charArrayOf()).toTypedArray()
    }

    private fun readText(inputStream: InputStream): String  {
        val bytes = FileUtils.readAllBytes(inputStream)
        // The key passed here is Color.rgb(0, 0, 0), which is -16777216, plus 16834563, giving
        // 57347. intern() makes equal charset names share one String instance.
        val charsetName = decodeString("", Color.rgb(0, 0, 0) + 16834563).intern()
        return String(bytes, Charset.forName(charsetName))
    }

    /**
     * Makes two passes over the input and returns a String as long as the input. The first pass
     * turns each char into a masked Long code through charCodeMethod, and the second narrows each
     * code back to a Char.
     */
    private fun decodeString(encoded: String, key: Int): String {
        val chars = encoded.toCharArray()
        val state = DecodeState()
        state.key = key
        val codes = LongArray(chars.size)
        state.index = 0
        // Nothing in this loop changes state.index itself. It ends only because the advance call
        // moves the shared DecodeState forward.
        while (state.index < chars.size) {
            val index = state.index
            val code = rethrowingCause {
                charCodeMethod().invoke(null, chars[index].code, state, state) as Long
            }
            // Each raw code from the reflective call is XORed with the fixed DECODE_KEY combined
            // with a second constant, and the same mask is used for every character.
            codes[index] = code xor (DECODE_KEY xor 0x6ba7f17f6f12e72aL)
            rethrowingCause { advanceMethod().invoke(null, state, state) }
        }
        val decoded = CharArray(chars.size)
        state.index = 0
        while (state.index < chars.size) {
            val index = state.index
            decoded[index] = codes[index].toInt().toChar()
            rethrowingCause { advanceMethod().invoke(null, state, state) }
        }
        return String(decoded)
    }

    /**
     * The class and Method are resolved once and cached under a fixed key. Later calls inside
     * decodeString's loop only do a map lookup.
     */
    private fun charCodeMethod(): Method {
        val cache = DecoderCallCache.methodCache
        var method = cache[-1904888598]
        if (method == null) {
            val owner = DecoderCallCache.loadClass(
                (TextUtils.getCapsMode("", 0, 0) + 17617).toChar(),
                Process.getGidForName("") + 34,
                AndroidCharacter.getMirror('0').code + 3411
            ) as Class<*>
            // 195 and 5 is 1, so base is 1 and start is 0. This makes the call decodeName(1, 0,
            // 0).
            val base = NAME_SEED and 5
            val start = base - 1
            method = owner.getMethod(
                decodeName(base, start, start),
                Int::class.javaPrimitiveType,
                Any::class.java,
                Any::class.java
            )
            cache[-1904888598] = method
        }
        return method as Method
    }

    /**
     * Returns the cached two-argument static method that decodeString calls after each character
     * to move the shared state on.
     */
    private fun advanceMethod(): Method {
        val cache = DecoderCallCache.methodCache
        var method = cache[-1274062438]
        if (method == null) {
            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
            val owner = DecoderCallCache.loadClass(
                (packedPosition.sign + 59078).toChar(),
                79 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                1356 - View.MeasureSpec.makeMeasureSpec(0, 0)
            ) as Class<*>
            method = owner.getMethod(decodeName(0, 0, 0), Any::class.java, Any::class.java)
            cache[-1274062438] = method
        }
        return method as Method
    }

    // Builds a method name from the running differences stored in nameBytes.
    private fun decodeName(base: Int, start: Int, count: Int): String {
        // With count 0, last is 0, so the output holds one byte and the loop returns after writing
        // it without reading nameBytes. For example, decodeName(0, 0, 0) writes the byte 119.
        val last = -(count * 4)
        var value = 119 - base
        var position = 4 - start * 4
        val out = ByteArray(1 + last)
        var index = 0
        while (true) {
            out[index] = value.toByte()
            if (index == last) {
                return String(out, Charsets.ISO_8859_1)
            }
            index++
            value -= nameBytes[position]
            position++
        }
    }

    // Reflective calls surface the target's own exception when there is one.
    private inline fun <T> rethrowingCause(block: () -> T): T =
        try {
            block()
        } catch (e: Throwable) {
            // Method.invoke wraps the target's exception in InvocationTargetException, so
            // rethrowing the cause surfaces the original error. Any other throwable that has a
            // cause is unwrapped in the same way.
            throw e.cause ?: e
        }
}
