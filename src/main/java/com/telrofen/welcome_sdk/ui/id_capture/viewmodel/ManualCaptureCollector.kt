/*
 * Handles a manually captured ID image. The collector stores each emitted bitmap in the view
 * model's result holder, logs a message built from a decoded prefix plus the document type, and
 * then starts the document upload. decodeString builds that prefix from the module-level key
 * fields. It resolves its helper methods by reflection, caches them in ReflectionCache.methodCache
 * under fixed integer keys, and gets their names from decodeName.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import android.graphics.Bitmap
import android.graphics.ImageFormat
import android.os.Process
import android.os.SystemClock
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CharCursor
import com.telrofen.welcome_sdk.ReflectionCache
import logging.LoggerHolder
import java.lang.reflect.Method
import kotlin.math.sign
import kotlinx.coroutines.flow.FlowCollector

class ManualCaptureCollector(
    private val viewModel: IdCaptureViewModel
) : FlowCollector<Bitmap> {
    /**
     * Order matters: the bitmap is stored before startDocumentUpload runs, so the upload can read
     * the new capture.
     */
    override suspend fun emit(bitmap: Bitmap) {
        viewModel.captureResultHolder.updateManualCapture(bitmap)
        val message = arrayOfNulls<Any>(1)
        // decodeString writes its result into message[0], and the cast below relies on that; the
        // offset is computed at run time from a ViewConfiguration value shifted right by 16, plus
        // 127.
        decodeString(null, "", null, (ViewConfiguration.getFadingEdgeLength() shr 16) + 127, message)
        LoggerHolder.logger.d(
            StringBuilder(58).append((message[0] as String).intern()).append(viewModel.documentType).toString()
        )
        viewModel.startDocumentUpload()
    }
}

/**
 * Module-level state shared by decodeString and decodeName; the shown code only reads these fields
 * and never assigns them.
 */
private var keyChars: CharArray? = charArrayOf()
private var keyOffset = -1450187978
private var useCharInput = true
private var useByteInput = true
private var nameBytes: ByteArray? = byteArrayOf()

/**
 * Decodes an encoded string and stores it in [theImpactOfTheCameraId] at index 0.
 *
 * The key characters and the key shift are first transformed through methods that are
 * looked up reflectively and cached in [ReflectionCache.methodCache].
 */
private fun decodeString(
    charEncryptionMap: String?,
    intEncryptionMap: String?,
    updatedCharKeys: IntArray?,
    offset: Int,
    theImpactOfTheCameraId: Array<Any?>
) {
    // ISO-8859-1 turns each character up to 0xFF into exactly one byte, so byte positions match
    // character positions.
    val encodedBytes = intEncryptionMap?.toByteArray(Charsets.ISO_8859_1)
    val encodedChars = charEncryptionMap?.toCharArray()
    val cursor = CharCursor()
    var key = keyChars
    if (key != null) {
        val decodedKey = CharArray(key.size)
        // Each key character is passed through a reflectively resolved method that takes an int
        // and returns a Char, so key always keeps its length.
        for (i in key.indices) {
            decodedKey[i] = try {
                // The Method is resolved only on first use; later calls reuse the cached entry
                // under the same key.
                var method = ReflectionCache.methodCache[-985690610]
                if (method == null) {
                    val owner = ReflectionCache.loadClass(
                        ((Process.myTid() shr 22) + 42105).toChar(),
                        (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 52,
                        SystemClock.uptimeMillis().sign + 2844
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeName(0, -1, 0, name)
                    method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                    ReflectionCache.methodCache[-985690610] = method
                }
                (method as Method).invoke(null, key[i].code) as Char
            } catch (e: Throwable) {
                // Reflective invoke wraps failures; rethrowing the cause lets the callee's
                // original exception reach the caller.
                throw e.cause ?: e
            }
        }
        key = decodedKey
    }
    // The shift subtracted from every decoded character comes from keyOffset passed through a
    // second cached reflective method.
    val keyShift = try {
        var method = ReflectionCache.methodCache[-353107609]
        if (method == null) {
            val owner = ReflectionCache.loadClass(
                (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(),
                SystemClock.currentThreadTimeMillis().compareTo(-1L).sign + 30,
                2243 - ImageFormat.getBitsPerPixel(0)
            ) as Class<*>
            val name = arrayOfNulls<Any>(1)
            decodeName(0, -1, 1, name)
            method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
            ReflectionCache.methodCache[-353107609] = method
        }
        (method as Method).invoke(null, keyOffset) as Int
    } catch (e: Throwable) {
        throw e.cause ?: e
    }
    // useByteInput picks the byte source, otherwise useCharInput picks chars over the int array;
    // the source for the chosen branch must be non-null or the !! throws.
    if (!useByteInput) {
        if (useCharInput) {
            cursor.limit = encodedChars!!.size
            val decoded = CharArray(cursor.limit)
            cursor.position = 0
            while (cursor.position < cursor.limit) {
                // The source is read back to front: with limit 3, position 0 reads element 2. That
                // element minus offset indexes key, and keyShift is subtracted from the key
                // character.
                decoded[cursor.position] =
                    (key!![encodedChars[cursor.limit - 1 - cursor.position].code - offset].code - keyShift).toChar()
                // Advances the cursor through a reflectively resolved method
                try {
                    var method = ReflectionCache.methodCache[1051675494]
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(
                            (Process.myTid() shr 22).toChar(),
                            34 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                            Process.getElapsedCpuTime().sign + 1835
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeName(0, -1, nameBytes!!.size.toByte().toShort(), name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache[1051675494] = method
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            theImpactOfTheCameraId[0] = String(decoded)
            return
        }
        // Unlike the other two branches, this one advances the cursor directly.
        cursor.limit = updatedCharKeys!!.size
        val decoded = CharArray(cursor.limit)
        cursor.position = 0
        while (cursor.position < cursor.limit) {
            decoded[cursor.position] =
                (key!![updatedCharKeys[cursor.limit - 1 - cursor.position] - offset].code - keyShift).toChar()
            cursor.position++
        }
        theImpactOfTheCameraId[0] = String(decoded)
        return
    }
    // Here offset is added rather than subtracted, and Kotlin bytes are signed, so bytes above
    // 0x7F index key at a negative value plus offset.
    cursor.limit = encodedBytes!!.size
    val decoded = CharArray(cursor.limit)
    cursor.position = 0
    while (cursor.position < cursor.limit) {
        decoded[cursor.position] =
            (key!![encodedBytes[cursor.limit - 1 - cursor.position] + offset].code - keyShift).toChar()
        // Advances the cursor through a reflectively resolved method
        try {
            var method = ReflectionCache.methodCache[1051675494]
            if (method == null) {
                val owner = ReflectionCache.loadClass(
                    (1 - SystemClock.uptimeMillis().sign).toChar(),
                    34 - ExpandableListView.getPackedPositionType(0L),
                    1836 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                ) as Class<*>
                val name = arrayOfNulls<Any>(1)
                decodeName(0, -1, nameBytes!!.size.toByte().toShort(), name)
                method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                ReflectionCache.methodCache[1051675494] = method
            }
            (method as Method).invoke(null, cursor, cursor)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    // With both flags set as declared, this byte branch is the one that runs.
    theImpactOfTheCameraId[0] = String(decoded)
}

/**
 * Builds a method name from [nameBytes] and stores it in [out] at index 0.
 */
private fun decodeName(seed: Int, start: Short, initial: Short, out: Array<Any?>) {
    // index starts at start plus 4; with start -1 the first byte read is source[4].
    var index = start + 4
    // seed 0 gives length 1, the only value any shown caller passes.
    val length = 1 - seed * 3
    // initial 0 gives 107 and initial 1 gives 109.
    var value = initial * 2 + 107
    val source = nameBytes
    val result = ByteArray(length)
    var position = 0
    // A null source only lowers the first value, but any later step would throw at source!!.
    if (source == null) {
        value += -length
    }
    while (true) {
        result[position] = value.toByte()
        position++
        index++
        if (position == length) {
            out[0] = String(result, Charsets.ISO_8859_1)
            return
        }
        // Each later byte is the previous value minus the next source byte.
        value += -source!![index]
    }
}
