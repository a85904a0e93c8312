/*
 * Obtains the platform screen-capture consent intent and reports whether recording permission was
 * granted. The system service name is built at runtime by decodeString, which shifts each
 * character, passes it through a reflectively loaded transform keyed by cipherKey, then rotates
 * and optionally reverses the buffer. transformChar and advance resolve their target methods once
 * through MethodCache under fixed integer keys and reuse them on later calls, and methodName
 * builds the names they look up. A shared CipherState carries the loop index and rotation between
 * decodeString and the reflective advance step.
 */
package com.telrofen.welcome_sdk.commons.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PointF
import android.media.projection.MediaProjectionConfig
import android.media.projection.MediaProjectionManager
import android.os.Build
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.MethodCache
import java.lang.reflect.Method

object ScreenRecordingUtils {
    private val nameBytes: ByteArray? = byteArrayOf()
    private val cipherKey = -1981027742

    @JvmStatic
    fun screenCaptureIntent(context: Context): Intent? {
        // A zero-length vector makes the sign term below 0, so the rotation passed is 2.
        val length = PointF.length(0.0F, 0.0F)
        val serviceName = decodeString(
            129 - (ViewConfiguration.getJumpTapTimeout() shr 16),
            "",
            (ViewConfiguration.getFadingEdgeLength() shr 16) + 16,
            false,
            (if (length > 0.0F) 1 else if (length == 0.0F) 0 else -1) + 2
        )
        // Returns null when the service lookup yields nothing; otherwise the result is cast to
        // MediaProjectionManager.
        return (context.getSystemService(serviceName.intern()) as MediaProjectionManager?)
            ?.let {
                // From API 34 the intent carries a default-display config, which limits the
                // consent dialog to the default display.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    it.createScreenCaptureIntent(MediaProjectionConfig.createConfigForDefaultDisplay())
                } else it.createScreenCaptureIntent()
            }
    }

    /**
     * True only when stored permission data exists and its result code is RESULT_OK; null data
     * compares as unequal, so the result is false.
     */
    @JvmStatic
    fun hasRecordingPermission() = IncodeWelcome.recordingPermissionData?.resultCode == Activity.RESULT_OK

    // Decodes an encoded string: each char is shifted, transformed reflectively, then optionally rotated and reversed.
    private fun decodeString(base: Int, encoded: String, length: Int, reverse: Boolean, rotation: Int): String {
        val chars = encoded.toCharArray()
        val state = CipherState()
        var result = CharArray(length)
        state.index = 0
        // state.index changes only inside the reflective advance call, so this loop ends only if
        // that call increments it.
        while (state.index < length) {
            val position = state.index
            state.current = chars[position]
            val c = (base + state.current.code).toChar()
            result[position] = c
            result[position] = transformChar(c.code, cipherKey)
            advance(state)
        }
        // Rotates left by rotation places: for length 4 and rotation 2, abcd becomes cdab.
        if (rotation > 0) {
            state.shift = rotation
            val copy = CharArray(length)
            System.arraycopy(result, 0, copy, 0, length)
            System.arraycopy(copy, 0, result, length - state.shift, state.shift)
            System.arraycopy(copy, state.shift, result, 0, length - state.shift)
        }
        if (reverse) {
            val reversed = CharArray(length)
            state.index = 0
            while (state.index < length) {
                val position = state.index
                reversed[position] = result[length - position - 1]
                advance(state)
            }
            result = reversed
        }
        return String(result)
    }

    private fun transformChar(value: Int, key: Int): Char {
        try {
            // Lookup and reflection run once per key; later calls reuse the cached Method.
            var method = MethodCache.cache[680585460]
            if (method == null) {
                val owner = MethodCache.loadClass(
                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
                    81 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                    View.resolveSize(0, 0) + 2681
                ) as Class<*>
                method = owner.getMethod(
                    methodName(0, 0, 1),
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType
                )
                MethodCache.cache[680585460] = method
            }
            // Invoked statically with a null receiver, and the boxed result is cast to Char.
            return (method as Method).invoke(null, value, key) as Char
        } catch (e: Throwable) {
            // Rethrowing the cause keeps an InvocationTargetException from hiding the reflected
            // method's own error.
            throw e.cause ?: e
        }
    }

    private fun advance(state: CipherState) {
        try {
            var method = MethodCache.cache[836327731]
            if (method == null) {
                val owner = MethodCache.loadClass(
                    Color.argb(0, 0, 0, 0).toChar(),
                    KeyEvent.getModifierMetaStateMask().toByte() + 41,
                    Color.red(0) + 1987
                ) as Class<*>
                method = owner.getMethod(methodName(0, 0, 0), Any::class.java, Any::class.java)
                MethodCache.cache[836327731] = method
            }
            (method as Method).invoke(null, state, state)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }

    // Builds the name of a reflectively resolved method from the byte table.
    private fun methodName(seed: Byte, step: Short, start: Int): String {
        // Output length is seed * 4 + 1, so a seed of 0 returns after writing one byte without
        // reading the byte table.
        var position = 3 - step * 3
        val size = seed * 4 + 1
        val bytes = nameBytes
        var value = 116 - start * 3
        val out = ByteArray(size)
        if (bytes == null) {
            value = position + -value
        }
        var i = 0
        while (true) {
            val next = i + 1
            out[i] = value.toByte()
            position++
            if (next == size) {
                // Each byte is masked to 0..255 and widened, giving one Latin-1 char per byte.
                return String(CharArray(size) { (out[it].toInt() and 0xff).toChar() })
            }
            value += -bytes!![position]
            i = next
        }
    }
}
