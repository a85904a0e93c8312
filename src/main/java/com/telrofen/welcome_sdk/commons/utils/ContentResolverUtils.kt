/*
 * Extension functions on ContentResolver read a uri's bytes into an OkHttp RequestBody and read a
 * string column from the first row of a query, returning a fallback when there is none. The media
 * type and column name come from decryptString. decryptString builds each character through two
 * methods that it looks up by reflection and caches in ReflectionCache.methods. decodeName
 * produces the names of those methods from NAME_TABLE.
 */
package com.telrofen.welcome_sdk.commons.utils

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Process
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.StringDecoderState
import java.io.FileNotFoundException
import java.lang.reflect.Method
import timber.log.Timber
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

private const val STRING_KEY = -5568610147754520516L

private val NAME_TABLE = byteArrayOf()

fun ContentResolver.readStreamFromUri(
    uri: Uri
): RequestBody? {
    return try {
        // A null stream gives a null body instead of an exception, and use closes the stream after
        // all of it is read into memory.
        val stream = openInputStream(uri) ?: return null
        val byteArr = stream.use { it.readBytes() }
        // When toMediaTypeOrNull cannot parse the value, the body is built with a null media type.
        val mediaType = decryptString("", MotionEvent.axisFromString("") + 1).intern().toMediaTypeOrNull()
        byteArr.toRequestBody(mediaType)
    } catch (exception: FileNotFoundException) {
        Timber.Forest.e(exception)
        null
    }
}

fun ContentResolver.queryUriString(uri: Uri): String {
    val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
    // compareTo gives 1, 0 or -1, so a positive timeout selects mode 0, zero selects 1 and a
    // negative timeout selects 2.
    return queryColumnString(uri, decryptString("", 1 - timeout.compareTo(0L)).intern())
}

// Reads a fixed column from the first row of the uri's cursor; falls back to the given value.
@SuppressLint("Recycle")
private fun ContentResolver.queryColumnString(uri: Uri, column: String): String {
    // The column argument serves only as the fallback result, used when query returns null or no
    // value is read.
    return this.query(uri, null, null, null, null)?.use { cursor ->
        val columnIndex = cursor.getColumnIndex(decryptString("", View.getDefaultSize(0, 0)).intern())
        // The value is null when the column is absent, the cursor is empty or the cell holds null.
        val value = if (columnIndex != -1 && cursor.moveToFirst()) {
            cursor.getString(columnIndex)
        } else null
        value ?: column
    } ?: column
}

// Decodes an obfuscated string; each character goes through reflectively resolved helper methods.
private fun decryptString(input: String?, mode: Int): String {
    val source = input?.toCharArray()
    val state = StringDecoderState()
    val chars = StringDecoderState.prepare(STRING_KEY xor -0x2550a7a96f0839bcL, source, mode)
    state.position = 4
    while (state.position < chars.size) {
        val position = state.position
        val offset = position - 4
        state.offset = offset
        // The first four prepared chars act as a key: position 9, for example, is xored with
        // chars[1], and the key chars are dropped from the result.
        val mixed = (chars[position].code xor chars[position % 4].code).toLong()
        val cache = ReflectionCache.methods
        try {
            // Each method is resolved once per cache key and reused on later calls.
            var transform = cache[972293972]
            if (transform == null) {
                val owner = ReflectionCache.loadClass(
                    (47054 - Drawable.resolveOpacity(0, 0)).toChar(),
                    78 - ExpandableListView.getPackedPositionGroup(0L),
                    View.getDefaultSize(0, 0) + 723
                ) as Class<*>
                val longType = Long::class.javaPrimitiveType
                transform = owner.getMethod(decodeName(0, 0, 0), longType, longType, longType)
                cache[972293972] = transform
            }
            chars[position] = (transform as Method).invoke(null, mixed, offset.toLong(), STRING_KEY) as Char

            var advance = cache[-452156091]
            if (advance == null) {
                val owner = ReflectionCache.loadClass(
                    (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(),
                    35 - KeyEvent.keyCodeFromString(""),
                    (Process.myTid() shr 22) + 2275
                ) as Class<*>
                advance = owner.getMethod(decodeName(0, 0, 1), Any::class.java, Any::class.java)
                cache[-452156091] = advance
            }
            (advance as Method).invoke(null, state, state)
        } catch (e: Throwable) {
            // Unwrapping the cause rethrows the exception raised inside the reflected method
            // rather than its wrapper.
            throw e.cause ?: e
        }
    }
    return String(chars, 4, chars.size - 4)
}

// Rebuilds a short member name from the seed values and the name table.
private fun decodeName(first: Byte, count: Byte, seed: Short): String {
    // With first 0, reading starts at index 4, and count 0 yields a one-byte name.
    var index = 4 - first * 4
    val last = count * 4
    val table = NAME_TABLE
    // Seed 0 starts at 112 and seed 1 at 114, and each later byte is the previous one minus the
    // next table entry.
    var value = seed * 2 + 112
    val out = ByteArray(last + 1)
    var pos = 0
    while (true) {
        out[pos] = value.toByte()
        val next = pos + 1
        if (pos == last) {
            return String(out, Charsets.ISO_8859_1)
        }
        val delta = table[index]
        index++
        value = -delta + value
        pos = next
    }
}
