/*
 * Builds the message for a spoof-detection exception with the same decoder layout as the
 * selfie-mismatch exception, but with different seeds, key values and argument order. The
 * companion init sets the byte table, a keyOffset of 235 and the XOR key fields before
 * buildMessage runs inside the superclass constructor call. decryptString takes its working cipher
 * from the first string and its output length from the second. It walks the output with four
 * reflectively found helper methods cached under the same ReflectionHelper keys as the other
 * exception, so a method resolved by either class is reused by both. decodeBytes produces those
 * methods' names from keyOffset-derived seeds.
 */
package com.telrofen.welcome_sdk.commons.exceptions.video_selfie

import android.graphics.Color
import android.graphics.PointF
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration

import androidx.annotation.Keep

import com.telrofen.welcome_sdk.DecryptState
import com.telrofen.welcome_sdk.ReflectionHelper

import java.lang.reflect.Method

@Keep
class SpoofDetectedException : VideoSelfieException(buildMessage()) {

    /**
     * Fields are declared in a different order from the companion fields of the selfie-mismatch
     * exception, but they play the same roles; the cursors are shared and changed on every decode.
     */
    companion object {
        private var xorKeyLong: Long = 0L
        
        private var xorKeyChar: Char = '\u0000'
        
        private var xorKeyInt: Int = 0
        
        private var encryptedBytes: ByteArray? = null
        
        private var keyOffset: Int = 0
        
        private var cursorB: Int = 0
        
        private var cursorA: Int = 0
        
        private var stateA: Int = 0
        
        private var stateB: Int = 0
        
        /**
         * The cursor and state fields are set directly instead of through a call, and keys are
         * filled only after the byte table exists.
         */
        init {
            initEncryptedBytes()
            cursorB = 1
            cursorA = 0
            stateB = 1
            stateA = 0

            initKeys()
            // stateB is 1, so 1 + 119 = 120 sets stateA to 120, and 120 is even, so the throw is
            // skipped.
            stateA = (stateB + 119) % 128
            if ((stateB + 119) % 2 != 0) {
                throw NullPointerException()
            }
        }

        /**
         * Runs on every construction; the decode itself is repeated, while reflection lookups are
         * reused from the cache once filled.
         */
        private fun buildMessage(): String {
            val key = (11133 - Color.blue(0)).toChar()
            val seed = TextUtils.indexOf("", "", 0, 0)
            val encrypted = ""
            val xorKey = ""
            val result = arrayOfNulls<Any>(1)
            // The fourth argument is the key char source and must have at least three chars,
            // because decryptString adds seed to its third char.
            decryptString(encrypted, xorKey, key, "", seed, result)
            
            // Interning makes equal decoded messages share one pooled String.
            return (result[0] as String).intern()
        }

        // Decodes an obfuscated literal; the helper methods it needs are resolved reflectively and cached.
        private fun decryptString(cipherA: String?, cipherB: String?, key: Char, keyPad: String?, pad: Int, res: Array<Any?>) {
            val keyArray: CharArray?
            if (keyPad != null) {
                // With cursorA at 0 the counter is 95, which is odd, so the ArithmeticException is
                // not thrown and cursorB becomes 95.
                val counter = cursorA + 95
                cursorB = counter % 128
                keyArray = keyPad.toCharArray()
                if (counter % 2 == 0) {
                    throw ArithmeticException("/ by zero")
                }
            } else {
                keyArray = null
            }

            val cipherBChars: CharArray?
            if (cipherB != null) {
                // Both assignments compute the same value, since cursorB does not change between
                // them.
                cursorA = (cursorB + 3) % 128
                cipherBChars = cipherB.toCharArray()
                cursorA = (cursorB + 3) % 128
            } else {
                cipherBChars = null
            }

            val cipherCChars: CharArray?
            if (cipherA != null) {
                // cipherA becomes the working cipher copied below, while cipherB only sets the
                // length and the per-position XOR input, the reverse of the parameter order in the
                // other exception.
                cipherCChars = cipherA.toCharArray()
                cursorB = (cursorA + 25) % 128
            } else {
                cipherCChars = null
            }
            // Copies keep the caller's strings intact; the copies are rewritten in place at
            // positions idxB during the loop.
            val decryptState = DecryptState()
            val cipherBSize = cipherCChars!!.size
            val cipherBCopy = CharArray(cipherBSize)
            val keySize = keyArray!!.size
            val keyCopy = CharArray(keySize)
            System.arraycopy(cipherCChars, 0, cipherBCopy, 0, cipherBSize)
            System.arraycopy(keyArray, 0, keyCopy, 0, keySize)
            // Needs a non-empty cipherA and a key of three or more chars, or these writes go out
            // of bounds.
            cipherBCopy[0] = (cipherBCopy[0].code xor key.code).toChar()
            keyCopy[2] = (keyCopy[2].code + pad).toChar()

            val loopLimit = cipherBChars!!.size
            val decryptedChars = CharArray(loopLimit)
            decryptState.index = 0
            // The cursor update happens once before the loop, not on each iteration.
            cursorA = (cursorB + 87) % 128
            while (decryptState.index < loopLimit) {
                val idxA: Int
                val idxB: Int
                try {
                    val paramArr = arrayOfNulls<Any>(1)
                    paramArr[0] = decryptState
                    val instrKey = -1061146696
                    // Lookup by integer key means each helper is resolved only while the cache
                    // lacks an entry, and the entry is then shared with the other exception.
                    var method = ReflectionHelper.cache[Integer.valueOf(instrKey)]
                    if (method == null) {
                        val className = (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar()
                        val methodName = 46 - TextUtils.indexOf("", "", 0)
                        val paramCount = 2072 - View.MeasureSpec.makeMeasureSpec(0, 0)
                        val clazz = ReflectionHelper.findClass(className, methodName, paramCount) as Class<*>
                        
                        val seed = 0.toByte()
                        val shifted = (seed - 1).toByte()
                        val decoded = arrayOfNulls<Any>(1)
                        // seed 0 and shifted -1 give a length argument of 0, so decodeBytes writes
                        // one byte and returns a one-char name.
                        decodeBytes(seed.toShort(), shifted.toInt(), (shifted + 1).toByte().toInt(), decoded)
                        val decodedMethodName = decoded[0] as String
                        
                        val methodArr = arrayOfNulls<Class<*>>(1)
                        methodArr[0] = Any::class.java
                        method = clazz.getMethod(decodedMethodName, *methodArr)
                        ReflectionHelper.cache[Integer.valueOf(instrKey)] = method
                    }
                    val mthd: Method = method as Method
                    idxA = mthd.invoke(null, *paramArr) as Int

                    val paramArr2 = arrayOfNulls<Any>(1)
                    paramArr2[0] = decryptState
                    val instrXor2 = -245091717
                    var method2 = ReflectionHelper.cache[Integer.valueOf(instrXor2)]
                    if (method2 == null) {
                        val className = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar()
                        val methodName = 39 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                        val paramCount = 2533 - (ViewConfiguration.getTouchSlop() shr 8)
                        val clazz = ReflectionHelper.findClass(className, methodName, paramCount) as Class<*>
                        
                        // With keyOffset 235 the mask gives 1, shifted is -1, and the length
                        // argument is again 0, so the name is one char long.
                        val seed = (keyOffset and 5).toByte()
                        val shifted = (-seed).toByte()
                        val decoded = arrayOfNulls<Any>(1)
                        decodeBytes(seed.toShort(), shifted.toInt(), (shifted + 1).toByte().toInt(), decoded)
                        val decodedMethodName = decoded[0] as String
                        
                        method2 = clazz.getMethod(decodedMethodName, Any::class.java)
                        ReflectionHelper.cache[Integer.valueOf(instrXor2)] = method2
                    }
                    val mthd2: Method = method2 as Method
                    idxB = mthd2.invoke(null, *paramArr2) as Int
                } catch (e: Throwable) {
                    // Throws the exception the helper raised instead of the reflective wrapper, so
                    // callers see the original type.
                    throw e.cause ?: e
                }

                // index % 4 reads only the first four working chars, so cipherA needs at least
                // four; the product can wrap past Int range.
                val scaledA = cipherBCopy[decryptState.index % 4].code * 32718
                val keyCharA = keyCopy[idxA]
                try {
                    val paramArr3 = arrayOfNulls<Any>(3)
                    paramArr3[2] = keyCharA.code
                    paramArr3[1] = scaledA
                    paramArr3[0] = decryptState
                    // The three-argument helper gets the state object and returns nothing, so its
                    // effect is on that shared state, which later supplies decryptState.key.
                    val instrXor3 = -1807552047
                    var method3 = ReflectionHelper.cache[Integer.valueOf(instrXor3)]
                    if (method3 == null) {
                        val clazzName = ((ViewConfiguration.getTouchSlop() shr 8) + 20213).toChar()
                        val methodName = 73 - MotionEvent.axisFromString("")
                        val paramCount = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 193
                        val clazz = ReflectionHelper.findClass(clazzName, methodName, paramCount) as Class<*>
                        
                        val methodObj = arrayOfNulls<Class<*>>(3)
                        methodObj[0] = Any::class.java
                        methodObj[1] = Integer.TYPE
                        methodObj[2] = Integer.TYPE
                        method3 = clazz.getMethod("", *methodObj)
                        ReflectionHelper.cache[Integer.valueOf(instrXor3)] = method3
                    }
                    (method3 as Method).invoke(null, *paramArr3)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                // idxB selects the cipher char, while the key char again comes from idxA.
                val scaledB = cipherBCopy[idxB].code * 32718
                val keyCharB = keyCopy[idxA]
                val decodedChar: Char
                try {
                    val paramArr4 = arrayOfNulls<Any>(2)
                    paramArr4[1] = keyCharB.code
                    paramArr4[0] = scaledB
                    val instrXor4 = 1613469844
                    var method4 = ReflectionHelper.cache[Integer.valueOf(instrXor4)]
                    if (method4 == null) {
                        val className = (42105 - TextUtils.indexOf("", "")).toChar()
                        val methodName = 52 - (ViewConfiguration.getTouchSlop() shr 8)
                        val length = PointF.length(0.0f, 0.0f)
                        val paramCount = (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 2845
                        val clazz = ReflectionHelper.findClass(className, methodName, paramCount) as Class<*>
                        
                        // 235 masked with 6 gives 2, shifted becomes -1 and the length argument 0,
                        // so this name is also a single char.
                        val seed = (keyOffset and 6).toByte()
                        val shifted = (seed - 3).toByte()
                        val decoded = arrayOfNulls<Any>(1)
                        decodeBytes(seed.toShort(), shifted.toInt(), (shifted + 1).toByte().toInt(), decoded)
                        val decodedMethodName = decoded[0] as String
                        
                        method4 = clazz.getMethod(decodedMethodName, Integer.TYPE, Integer.TYPE)
                        ReflectionHelper.cache[Integer.valueOf(instrXor4)] = method4
                    }
                    val invokedResult = method4 as Method
                    decodedChar = invokedResult.invoke(null, *paramArr4) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Storing the helper's char and the state key back into the copies carries each
                // step's result into later positions.
                keyCopy[idxB] = decodedChar
                
                cipherBCopy[idxB] = decryptState.key.toChar()
                val ch = cipherBCopy[idxB]
                val idx = decryptState.index
                // Each key field is XORed with one 64-bit mask; the Int and Char parts are cut to
                // their widths before the long XOR.
                val mixedKey = (ch.code xor cipherBChars[idx].code).toLong() xor
                        (xorKeyLong xor 0x40e4b3fc606ed26aL) xor
                        (xorKeyInt.toLong() xor 0x40e4b3fc606ed26aL).toInt().toLong() xor
                        (xorKeyChar.code.toLong() xor 0x40e4b3fc606ed26aL).toInt().toChar().code.toLong()
                
                // Only the low 16 bits of the mixed long survive the conversion to Char.
                decryptedChars[idx] = mixedKey.toInt().toChar()
                
                decryptState.index = idx + 1
            }
            res[0] = String(decryptedChars)
        }

        /**
         * Seeds arrive in a different order from the selfie-mismatch exception's decodeBytes: the
         * first seeds the value, the second the table index, and the third sets the length.
         */
        private fun decodeBytes(valueSeed: Short, indexSeed: Int, lengthSeed: Int, out: Array<Any?>) {
            val table = encryptedBytes
            var value = valueSeed + 102
            var index = indexSeed + 4
            val last = lengthSeed * 4
            // last = lengthSeed × 4, so a seed of 0 gives a one-byte array and the loop returns on
            // its first pass.
            val bytes = ByteArray(last + 1)
            var pos = 0
            // Without a table the start value is negated and last is added, which for a length
            // seed of 0 simply negates it.
            if (table == null) {
                value = -value + last
            }
            // Each further byte subtracts the next table byte from the running value, and the
            // table is read only when more than one byte is asked for.
            while (true) {
                bytes[pos] = value.toByte()
                if (pos == last) {
                    // Each byte becomes one char with a zero high byte.
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                index++
                pos++
                value = -table!![index] + value
            }
        }

        @JvmStatic
        fun initEncryptedBytes() {
            encryptedBytes = byteArrayOf()
            keyOffset = 235
        }

        @JvmStatic
        fun initKeys() {
            xorKeyLong = -2396221264839848504L
            xorKeyInt = 1617875562
            xorKeyChar = '\ud26a'
        }
    }
}
