package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import Z.i_2
import android.graphics.Color
import android.graphics.PointF
import android.telephony.cdma.CdmaCellLocation
import android.view.KeyEvent
import android.widget.ExpandableListView
import androidx.compose.foundation.lazy.a_2
import androidx.compose.material3.DividerKt
import androidx.compose.runtime.Composer
import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.commons.theme.IncodeLegacyTheme
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsCountrySelectorUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel.FormsCountrySelectorViewModel
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda
import z0.d_2

internal class SearchableTextFieldContent(
    private val state: FormsCountrySelectorUiState,
    private val viewModel: FormsCountrySelectorViewModel,
    private val scope: d_2,
) : Lambda<Unit>(3), Function3<i_2, Composer, Int, Unit> {
    override fun invoke(lazyListScope: i_2, composer: Composer, n: Int) {
        DividerKt.Divider_9IZ8Weo(
            null,
            2.0f,
            IncodeLegacyTheme.Color.resolveColor(
                arrayOfNulls<Any>(0),
                -626452014,
                626452015,
                System.currentTimeMillis().toInt()
            ) as Long,
            composer,
            432,
            1
        )

        a_2.a(null, null, null, false, null, null, null, false, SearchableTextFieldItems(state, viewModel, scope), composer, 0)
    }

    companion object {
        private var keyOffset = 0
        private var decodeKey: ByteArray? = null
        private var cipherKey: Long = -9169594584386141518L
        init {
            decodeKey = ByteArray(0)
            keyOffset = 15
        }

        // Decodes an obfuscated string through reflectively loaded cipher routines; the result is stored in array[0].
        private fun decryptString(string: String?, n: Int, array: Array<Any?>) {
            val charArray = string?.toCharArray()
            val cursor = CipherState()
            val decoded = CipherState.decode(cipherKey xor 0xdaaf585690f7c644uL.toLong(), charArray, n)
            cursor.position = 4
            while (cursor.position < decoded.size) {
                val position = cursor.position
                cursor.offset = position - 4
                val mixed = (decoded[position].code xor decoded[position % 4].code).toLong()
                val offset = cursor.offset.toLong()
                val key = cipherKey
                val cache = ReflectionCache.methodCache
                val decodedChar = try {
                    var method: Any? = cache[972293972]
                    if (method == null) {
                        val classKey = (47054 - Color.red(0)).toChar()
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val length = PointF.length(0.0f, 0.0f)
                        val owner = ReflectionCache.loadClass(
                            classKey,
                            78 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                            723 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)
                        ) as Class<*>
                        val low: Byte = -1
                        val zero = (low + 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        fillDecoded(low, zero.toShort(), zero.toShort(), name)
                        method = owner.getMethod(
                            name[0] as String,
                            java.lang.Long.TYPE,
                            java.lang.Long.TYPE,
                            java.lang.Long.TYPE
                        )
                        cache[972293972] = method
                    }
                    (method as Method).invoke(null, mixed, offset, key) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decoded[position] = decodedChar
                try {
                    var method: Any? = cache[-452156091]
                    if (method == null) {
                        val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                        val classKey = ((if (packed < 0L) -1 else if (packed == 0L) 0 else 1) + 1).toChar()
                        val nameLength = 35 - KeyEvent.keyCodeFromString("")
                        val cpuTime = android.os.Process.getElapsedCpuTime()
                        val owner = ReflectionCache.loadClass(
                            classKey,
                            nameLength,
                            (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1) + 2274
                        ) as Class<*>
                        val low: Byte = -1
                        val zero = (low + 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        fillDecoded(low, zero.toShort(), (zero + 1).toByte().toShort(), name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        cache[-452156091] = method
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            array[0] = String(decoded, 4, decoded.size - 4)
        }

        // Builds a string from the decode table; the result is stored in array[0].
        private fun fillDecoded(start: Byte, length: Short, seed: Short, array: Array<Any?>) {
            var index: Int = start + 4
            val last: Int = length * 2
            var value: Int = seed * 2 + 112
            val key = decodeKey
            val bytes = ByteArray(last + 1)
            var position: Int
            if (key == null) {
                position = 0
                value = index + -last
            } else {
                position = 0
            }
            while (true) {
                bytes[position] = value.toByte()
                if (position == last) {
                    array[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                position++
                index++
                value += -key!![index]
            }
        }
    }
}
