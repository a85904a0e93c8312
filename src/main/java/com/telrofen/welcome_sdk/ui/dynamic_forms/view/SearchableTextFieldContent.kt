package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import Z.i_2
import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.c_2
import com.telrofen.welcome_sdk.DecodeCursor
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel.FormsCountrySelectorViewModel
import java.lang.reflect.Method
import z0.d_2

@Suppress("PropertyName")
internal class SearchableTextFieldContent(
    private val viewModel: FormsCountrySelectorViewModel,
    private val cpfState: d_2
) {
    @Composable
    fun i_2.invoke() {
        getSpoofThreshold = (getMaskThreshold + 53) % 128
        IconButton(
            onClick = {
                val step = clickSeed + 3
                clickStep = step % 128
                val next = clickStep + 79
                clickSeed = next % 128
                viewModel.onClearButtonClicked()
                (cpfState as c_2).a(true, true)
                if (step % 2 != 0) {
                    throw NullPointerException()
                }
            },
            content = `ComposableSingletons$FormsCountrySelectorScreenKt`.`lambda-2`
        )
        val parity = getMaskThreshold + 79
        getSpoofThreshold = parity % 128
        if (parity % 2 != 0) {
            throw NullPointerException()
        }
        getSpoofThreshold = (getMaskThreshold + 85) % 128
    }

    companion object {
        private var keyBytes: ByteArray? = null
        private var keyMask: Int = 0

        init {
            initKeyTable()
        }

        private var cursorA: Int = 0
        private var cursorB: Int = 1
        private var getSpoofThreshold: Int = 0
        private var getMaskThreshold: Int = 1
        private var tableChars: CharArray? = charArrayOf()
        private var seed: Int = -1450187781
        private var flagA: Boolean = true
        private var flagB: Boolean = true
        private var clickStep: Int = 0
        private var clickSeed: Int = 1

        fun initKeyTable() {
            keyBytes = byteArrayOf()
            keyMask = 139
        }

        // Decodes an encoded string and stores it in result[0].
        private fun decryptString(
            encodedChars: String?,
            encodedBytes: String?,
            encodedInts: IntArray?,
            offset: Int,
            result: Array<Any?>
        ) {
            cursorB = (cursorA + 53) % 128
            val bytes = encodedBytes?.toByteArray(Charsets.ISO_8859_1)
            val chars = encodedChars?.toCharArray()
            val cursor = DecodeCursor()
            var table = tableChars
            if (table != null) {
                val step = cursorB + 125
                cursorA = step % 128
                val length = table.size
                val decodedTable = CharArray(length)
                for (i in 0 until length) {
                    cursorA = (cursorB + 65) % 128
                    val c = table[i]
                    val charValue: Char
                    try {
                        val cache = ReflectionCache.methodCache
                        var method = cache[-985690610]
                        if (method == null) {
                            val pointLength = PointF.length(0.0f, 0.0f)
                            val classKey = ((if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 42105).toChar()
                            val classIndex = 51 - TextUtils.indexOf("", '0')
                            val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                            val owner = ReflectionCache.resolveClass(
                                classKey,
                                classIndex,
                                2845 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)
                            ) as Class<*>
                            val seedByte = keyBytes!!.size.toByte()
                            val shifted = (seedByte - 5).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(seedByte, shifted.toInt(), (shifted + 1).toByte(), name)
                            method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            cache[-985690610] = method
                        }
                        charValue = (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decodedTable[i] = charValue
                }
                table = decodedTable
            }
            val intValue: Int
            try {
                val cache = ReflectionCache.methodCache
                var method = cache[-353107609]
                if (method == null) {
                    val owner = ReflectionCache.resolveClass(
                        Drawable.resolveOpacity(0, 0).toChar(),
                        30 - Process.getGidForName(""),
                        KeyEvent.getDeadChar(0, 0) + 2244
                    ) as Class<*>
                    val seedByte = (keyMask and 7).toByte()
                    val shifted = (seedByte - 4).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeName(seedByte, shifted.toInt(), (shifted + 1).toByte(), name)
                    method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                    cache[-353107609] = method
                }
                intValue = (method as Method).invoke(null, seed) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            if (flagB) {
                cursor.length = bytes!!.size
                val decoded = CharArray(cursor.length)
                cursor.index = 0
                while (true) {
                    val index = cursor.index
                    var end = cursor.length
                    if (index >= end) {
                        result[0] = String(decoded)
                        return
                    }
                    end--
                    decoded[index] = (table!![bytes[end - index] + offset].code - intValue).toChar()
                    try {
                        val cache = ReflectionCache.methodCache
                        var method = cache[1051675494]
                        if (method == null) {
                            val classKey = (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar()
                            val classIndex = Color.green(0) + 34
                            val complex = TypedValue.complexToFloat(0)
                            val owner = ReflectionCache.resolveClass(
                                classKey,
                                classIndex,
                                1836 - (if (complex > 0.0f) 1 else if (complex == 0.0f) 0 else -1)
                            ) as Class<*>
                            val seedByte: Byte = 0
                            val shifted = (seedByte - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(seedByte, shifted.toInt(), (shifted + 1).toByte(), name)
                            method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            cache[1051675494] = method
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            if (!flagA) {
                var index = 0
                cursor.length = encodedInts!!.size
                val decoded = CharArray(cursor.length)
                while (true) {
                    cursor.index = index
                    index = cursor.index
                    var end = cursor.length
                    if (index >= end) {
                        break
                    }
                    end--
                    decoded[index] = (table!![encodedInts[end - index] - offset].code - intValue).toChar()
                    index++
                }
                result[0] = String(decoded)
                return
            }
            cursor.length = chars!!.size
            val decoded = CharArray(cursor.length)
            cursor.index = 0
            cursorB = (cursorA + 17) % 128
            while (true) {
                val index = cursor.index
                var end = cursor.length
                if (index >= end) {
                    result[0] = String(decoded)
                    return
                }
                val step = cursorA + 51
                cursorB = step % 128
                if (step % 2 == 0) {
                    decoded[index] = (table!![chars[end / index].code / offset].code / intValue).toChar()
                    try {
                        val cache = ReflectionCache.methodCache
                        var method = cache[1051675494]
                        if (method == null) {
                            val owner = ReflectionCache.resolveClass(
                                (TextUtils.lastIndexOf("", '0', 0) + 1).toChar(),
                                34 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                                KeyEvent.getDeadChar(0, 0) + 1836
                            ) as Class<*>
                            val seedByte: Byte = 0
                            val shifted = (seedByte - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(seedByte, shifted.toInt(), (shifted + 1).toByte(), name)
                            method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            cache[1051675494] = method
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    end--
                    decoded[index] = (table!![chars[end - index].code - offset].code - intValue).toChar()
                    try {
                        val cache = ReflectionCache.methodCache
                        var method = cache[1051675494]
                        if (method == null) {
                            val classKey = (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar()
                            val classIndex = TextUtils.getTrimmedLength("") + 34
                            val pointLength = PointF.length(0.0f, 0.0f)
                            val owner = ReflectionCache.resolveClass(
                                classKey,
                                classIndex,
                                1836 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1)
                            ) as Class<*>
                            val seedByte: Byte = 0
                            val shifted = (seedByte - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(seedByte, shifted.toInt(), (shifted + 1).toByte(), name)
                            method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            cache[1051675494] = method
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
        }

        // Builds a name from keyBytes and stores it in out[0].
        private fun decodeName(seedByte: Byte, start: Int, countByte: Byte, out: Array<Any?>) {
            var value = 115 - seedByte * 2
            val count = countByte * 3
            val source = keyBytes
            var position = start + 4
            val decoded = ByteArray(1 - count)
            val last = 0 - count
            var index = 0
            if (source == null) {
                value += -position
            }
            while (true) {
                decoded[index] = value.toByte()
                if (index == last) {
                    out[0] = String(decoded, Charsets.ISO_8859_1)
                    return
                }
                index++
                position++
                value += -source!![position]
            }
        }
    }
}
