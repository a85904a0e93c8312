/*
 * Exposes FormsCountrySelectorViewModel.onTextChanged as a one-argument Kotlin function reference
 * bound to a given view model, so a text callback can pass each new string to it. The reference's
 * name and signature strings come from decode, which runs in the constructor call. decode remaps a
 * character table and gets a shift through static methods found by reflection and cached in
 * ReflectionCache. It then walks a source backwards using a shared DecodeCursor, and decodeName
 * builds the method names used for those lookups.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.DecodeCursor
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel.FormsCountrySelectorViewModel

import java.lang.reflect.Method

import kotlin.jvm.internal.FunctionReferenceImpl

// The name and signature of the reference are decoded when it is constructed.
internal class TextChangeReference(model: FormsCountrySelectorViewModel) :
    FunctionReferenceImpl(1, model, FormsCountrySelectorViewModel::class.java,
        decode(null, "", null, 127 - (android.os.Process.myPid() shr 22)).intern(),
        decode(null, "", null, ExpandableListView.getPackedPositionGroup(0L) + 127).intern(), 0), Function1<String, Any?> {
    /**
     * Casts the receiver bound at construction back to the view model and forwards the new text;
     * the arity 1 passed to FunctionReferenceImpl matches this single parameter.
     */
    override fun invoke(p1: String) {
        (receiver as FormsCountrySelectorViewModel).onTextChanged(p1)
    }

    companion object {
        /**
         * Step bytes that decodeName adds to a running value, one per output character; its size
         * also gives the arguments for the first method-name lookup in decode.
         */
        private val nameBytes: ByteArray? = byteArrayOf()
        /**
         * Lookup table indexed by each source element; decode first replaces every entry by
         * passing its code through a method resolved by reflection.
         */
        private val alphabet: CharArray? = charArrayOf()
        /**
         * Passed to a reflectively resolved method once per decode call; the returned value is
         * subtracted from every looked-up character.
         */
        private val shiftSeed = -1450187966
        private val decodeFromChars = true
        /**
         * With decodeFromBytes true, decode reads byteSource; the char and codes branches run only
         * when it is false.
         */
        private val decodeFromBytes = true

        // Decodes a string by reading indices from one of the sources backwards and looking them up in the alphabet.
        private fun decode(charSource: String?, byteSource: String?, codes: IntArray?, offset: Int): String {
            // ISO-8859-1 encodes one byte per character, so byte positions match character
            // positions in byteSource.
            val bytes = byteSource?.toByteArray(charset("ISO-8859-1"))
            val chars = charSource?.toCharArray()
            val cursor = DecodeCursor()
            var table = alphabet
            if (table != null) {
                val mapped = CharArray(table.size)
                for (i in table.indices) {
                    val mappedChar = try {
                        // Each reflective lookup checks ReflectionCache under a fixed key first,
                        // and only on a miss loads the owner class and resolves the method, then
                        // stores it for later calls.
                        var method = ReflectionCache.methods[-985690610]
                        if (method == null) {
                            val classChar = ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 42105).toChar()
                            val classIndex = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 52
                            val uptimeMillis = SystemClock.uptimeMillis()
                            val owner = ReflectionCache.loadClass(classChar, classIndex,
                                2846 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)) as Class<*>
                            val lengthByte = nameBytes!!.size.toByte()
                            val startByte = (lengthByte - 4).toByte()
                            method = owner.getMethod(
                                decodeName(lengthByte.toInt(), startByte.toShort(), startByte.toShort()),
                                Int::class.javaPrimitiveType)
                            ReflectionCache.methods.put(-985690610, method)
                        }
                        (method as Method).invoke(null, table[i].code) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps errors thrown by the target in
                        // InvocationTargetException; rethrowing the cause passes the original
                        // error to the caller.
                        throw e.cause ?: e
                    }
                    mapped[i] = mappedChar
                }
                // The remapped copy replaces table for this call only; alphabet itself is not
                // modified.
                table = mapped
            }
            val seed = shiftSeed
            val shift = try {
                var method = ReflectionCache.methods[-353107609]
                if (method == null) {
                    val classChar = Color.argb(0, 0, 0, 0).toChar()
                    val classIndex = Color.alpha(0) + 31
                    val threadTime = SystemClock.currentThreadTimeMillis()
                    val owner = ReflectionCache.loadClass(classChar, classIndex,
                        2245 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)) as Class<*>
                    method = owner.getMethod(decodeName(3, 0, 0), Int::class.javaPrimitiveType)
                    ReflectionCache.methods.put(-353107609, method)
                }
                (method as Method).invoke(null, seed) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            if (!decodeFromBytes) {
                if (decodeFromChars) {
                    cursor.length = chars!!.size
                    val result = CharArray(cursor.length)
                    cursor.position = 0
                    while (true) {
                        val index = cursor.position
                        var end = cursor.length
                        if (index >= end) {
                            return String(result)
                        }
                        end--
                        result[index] = (table!![chars[end - index].code - offset].code - shift).toChar()
                        try {
                            var method = ReflectionCache.methods[1051675494]
                            if (method == null) {
                                val owner = ReflectionCache.loadClass((TextUtils.lastIndexOf("", '0', 0) + 1).toChar(),
                                    ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 34,
                                    1836 - KeyEvent.normalizeMetaState(0)) as Class<*>
                                method = owner.getMethod(decodeName(0, 0, 0), Any::class.java, Any::class.java)
                                ReflectionCache.methods.put(1051675494, method)
                            }
                            (method as Method).invoke(null, cursor, cursor)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                }
                // This loop advances index itself, with no reflective step call.
                var index = 0
                cursor.length = codes!!.size
                val result = CharArray(cursor.length)
                while (true) {
                    cursor.position = index
                    index = cursor.position
                    var end = cursor.length
                    if (index >= end) {
                        break
                    }
                    end--
                    result[index] = (table!![codes[end - index] - offset].code - shift).toChar()
                    index++
                }
                return String(result)
            }
            cursor.length = bytes!!.size
            val result = CharArray(cursor.length)
            cursor.position = 0
            while (true) {
                val index = cursor.position
                var end = cursor.length
                if (index >= end) {
                    return String(result)
                }
                end--
                result[index] = (table!![bytes[end - index] + offset].code - shift).toChar()
                try {
                    var method = ReflectionCache.methods[1051675494]
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(KeyEvent.normalizeMetaState(0).toChar(),
                            34 - (android.os.Process.myPid() shr 22),
                            ExpandableListView.getPackedPositionType(0L) + 1836) as Class<*>
                        method = owner.getMethod(decodeName(0, 0, 0), Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(1051675494, method)
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }

        // Builds a method name by accumulating the stored byte steps.
        private fun decodeName(first: Int, second: Short, third: Short): String {
            // last is the final write index, so the result holds third*2+1 bytes; for third 2 that
            // is 5 bytes, built from the start value plus 4 steps read from readIndex onward.
            val last = third * 2
            val source = nameBytes
            var value = 115 - first * 2
            var readIndex = second * 2 + 4
            val result = ByteArray(last + 1)
            var writeIndex = 0
            if (source == null) {
                value = last + value
                readIndex++
            }
            while (true) {
                // toByte keeps only the low 8 bits, so a running value above 255 or below 0 wraps.
                result[writeIndex] = value.toByte()
                if (writeIndex == last) {
                    // Masking with 0xff turns each signed byte back into a code from 0 to 255
                    // before it becomes a character.
                    return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                }
                // Each character after the first is the previous value plus one signed step byte,
                // read in order from nameBytes.
                val step = source!![readIndex]
                writeIndex++
                value += step
                readIndex++
            }
        }
    }
}
