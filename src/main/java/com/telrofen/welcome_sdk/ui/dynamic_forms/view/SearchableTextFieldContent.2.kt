package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import android.graphics.Color
import android.os.Process
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.compose.animation.a_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.e_2

import com.telrofen.welcome_sdk.DecryptCursor
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsCountrySelectorUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel.FormsCountrySelectorViewModel

import f0.w_2

import java.lang.reflect.Method

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

import mc.i_2

import z0.d_2

internal class SearchableTextFieldContent(
    private val rowScope: w_2,
    private val state: FormsCountrySelectorUiState,
    private val outerChanged: Int,
    private val viewModel: FormsCountrySelectorViewModel,
    private val actions: d_2,
) : Lambda<Any?>(2),
    Function2<Any?, Any?, Any?> {
    override fun invoke(
        composerArg: Any?,
        changedArg: Any?,
    ): Any? {
        val result = i_2.a
        val step = guardA + 33
        guardB = step % 128
        val parity = step % 2
        invoke(composerArg as Composer?, (changedArg as Number).toInt())
        if (parity == 0) {
            throw NullPointerException()
        }
        guardA = (guardB + 39) % 128
        return result
    }

    fun invoke(
        composer: Composer?,
        changed: Int,
    ) {
        if (changed and 0xb == 2) {
            guardA = (guardB + 85) % 128
            val composerImpl = composer as androidx.compose.runtime.d_2
            if (composerImpl.F()) {
                composerImpl.W()
                return
            }
        }
        val runtimeHook = e_2.a
        val hasSearchText: Boolean
        if (state.searchedText.length > 0) {
            guardB = (guardA + 9) % 128
            hasSearchText = true
        } else {
            hasSearchText = false
        }
        a_2
            .e(
                rowScope,
                hasSearchText,
                null,
                null,
                null,
                null,
                b5.e_2.g(composer, -1456608358, SearchableTextFieldItems(viewModel, actions)),
                composer,
                outerChanged and 0xe or 0x180000,
            )
    }

    companion object {
        private var encodedData: ByteArray? = null
        private var seedValue: Int = 0

        init {
            initDecodeData()
        }

        private var scratchIndexA: Int = 0
        private var scratchIndexB: Int = 1
        private var guardA: Int = 0
        private var guardB: Int = 1
        private var key64: Long = 4676060209648423530L
        private var keyInt: Int = -2114745931
        private var keyChar: Char = '\uD26A'

        @JvmStatic
        fun initDecodeData() {
            encodedData = ByteArray(0)
            seedValue = 236
        }

        private fun decodeBytes(
            count: Short,
            start: Short,
            limit: Short,
            out: Array<Any?>,
        ) {
            val local: ByteArray? = encodedData
            val length = limit * 4 + 1
            var idx = count * 2 + 4
            var acc = 104 - start
            val result = ByteArray(length)
            var pos: Int
            if (local == null) {
                acc = idx++ + acc
                pos = 0
            } else {
                pos = 0
            }
            while (true) {
                val next = pos + 1
                result[pos] = acc.toByte()
                if (next == length) {
                    // Each byte becomes one char with a zero high byte
                    @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN", "DEPRECATION")
                    out[0] = java.lang.String(result, 0).toString()
                    return
                }
                val b = local!![idx]
                idx++
                acc += b
                pos = next
            }
        }

        private fun decryptString(
            hint: String?,
            dataHex: String?,
            cipherChar: Char,
            maskHex: String?,
            shift: Int,
            out: Array<Any?>,
        ) {
            scratchIndexB = (scratchIndexA + 37) % 128
            val maskChars: CharArray? = maskHex?.toCharArray()
            val cipherBytes: CharArray? = dataHex?.toCharArray()
            val keyChars: CharArray?
            if (hint != null) {
                val step = scratchIndexA + 119
                scratchIndexB = step % 128
                if (step % 2 == 0) {
                    hint.toCharArray()
                    throw NullPointerException()
                }
                keyChars = hint.toCharArray()
            } else {
                keyChars = null
            }
            val helper = DecryptCursor()
            val keyLength = keyChars!!.size
            val keyCopy = CharArray(keyLength)
            val maskLength = maskChars!!.size
            val maskCopy = CharArray(maskLength)
            System.arraycopy(keyChars, 0, keyCopy, 0, keyLength)
            System.arraycopy(maskChars, 0, maskCopy, 0, maskLength)
            keyCopy[0] = (keyCopy[0].code xor cipherChar.code).toChar()
            maskCopy[2] = (maskCopy[2].code + shift.toChar().code).toChar()
            val resultLength = cipherBytes!!.size
            val result = CharArray(resultLength)
            helper.index = 0
            while (helper.index < resultLength) {
                try {
                    val methodCache = ReflectionCache.methodCache
                    // First index, taken from the cursor by a reflected helper
                    val firstArgs = arrayOf<Any?>(helper)
                    var firstMethod = methodCache[-1061146696]
                    if (firstMethod == null) {
                        val cls = ReflectionCache.lookupClass(
                            View.getDefaultSize(0, 0).toChar(),
                            MotionEvent.axisFromString("") + 47,
                            2072 - View.resolveSize(0, 0),
                        ) as Class<*>
                        val b: Byte = 0
                        val b1 = (b + 2).toByte()
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeBytes(b.toShort(), b1.toShort(), (b1 - 2).toByte().toShort(), nameOut)
                        firstMethod = cls.getMethod(nameOut[0] as String, Any::class.java)
                        methodCache[-1061146696] = firstMethod
                    }
                    val firstIndex = (firstMethod as Method).invoke(null, *firstArgs) as Int
                    // Second index, taken from the cursor by a reflected helper
                    val secondArgs = arrayOf<Any?>(helper)
                    var secondMethod = methodCache[-245091717]
                    if (secondMethod == null) {
                        val cls = ReflectionCache.lookupClass(
                            TextUtils.indexOf("", "", 0).toChar(),
                            39 - Color.argb(0, 0, 0, 0),
                            ExpandableListView.getPackedPositionChild(0L) + 2534,
                        ) as Class<*>
                        val b: Byte = 0
                        val b1 = (b + 1).toByte()
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeBytes(b.toShort(), b1.toShort(), (b1 - 1).toByte().toShort(), nameOut)
                        secondMethod = cls.getMethod(nameOut[0] as String, Any::class.java)
                        methodCache[-245091717] = secondMethod
                    }
                    val secondIndex = (secondMethod as Method).invoke(null, *secondArgs) as Int
                    // Feeds the key and mask chars into the cursor
                    val keyProduct = keyCopy[helper.index % 4].code * 32718
                    val maskValue = maskCopy[firstIndex]
                    val updateArgs = arrayOf<Any?>(helper, keyProduct, maskValue.code)
                    var updateMethod = methodCache[-1807552047]
                    if (updateMethod == null) {
                        val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                        val classKey = ((if (packed < 0L) -1 else if (packed == 0L) 0 else 1) + 20214).toChar()
                        val classOffset = 74 - ExpandableListView.getPackedPositionGroup(0L)
                        val packedAgain = ExpandableListView.getPackedPositionForChild(0, 0)
                        val cls = ReflectionCache.lookupClass(
                            classKey,
                            classOffset,
                            (if (packedAgain < 0L) -1 else if (packedAgain == 0L) 0 else 1) + 194,
                        ) as Class<*>
                        updateMethod = cls.getMethod(
                            "",
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                        )
                        methodCache[-1807552047] = updateMethod
                    }
                    (updateMethod as Method).invoke(null, *updateArgs)
                    // Computes the next mask char
                    val secondProduct = keyCopy[secondIndex].code * 32718
                    val secondMask = maskCopy[firstIndex]
                    val mixArgs = arrayOf<Any?>(secondProduct, secondMask.code)
                    var mixMethod = methodCache[1613469844]
                    if (mixMethod == null) {
                        val cls = ReflectionCache.lookupClass(
                            (42105 - (Process.myTid() shr 22)).toChar(),
                            (Process.myPid() shr 22) + 52,
                            (ViewConfiguration.getScrollDefaultDelay() shr 16) + 2845,
                        ) as Class<*>
                        val b: Byte = 0
                        val b1 = b
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeBytes(b.toShort(), b1.toShort(), b1.toShort(), nameOut)
                        mixMethod = cls.getMethod(
                            nameOut[0] as String,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                        )
                        methodCache[1613469844] = mixMethod
                    }
                    val mixed = (mixMethod as Method).invoke(null, *mixArgs) as Char
                    maskCopy[secondIndex] = mixed
                    val keyValue = helper.resultChar
                    keyCopy[secondIndex] = keyValue
                    val position = helper.index
                    result[position] = (
                        keyValue.code.toLong() xor cipherBytes[position].code.toLong()
                            xor (key64 xor 0x40E4B3FC606ED26AL)
                            xor (keyInt.toLong() xor 0x40E4B3FC606ED26AL).toInt().toLong()
                            xor (keyChar.code.toLong() xor 0x40E4B3FC606ED26AL).toInt().toChar().code.toLong()
                        ).toInt().toChar()
                    helper.index = position + 1
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
            out[0] = String(result)
        }
    }
}
