/*
 * Builds the message for a selfie-mismatch exception by running a character-mixing decoder when
 * each instance is constructed. The companion's init block fills the byte table and the three XOR
 * key fields before any instance exists, so buildMessage already sees them set when it runs as the
 * superclass constructor argument. decryptString copies its inputs and, for every output position,
 * calls four helper methods found by reflection and kept in the shared ReflectionHelper cache. It
 * then XORs a mixed char with the input char and the key fields. decodeBytes builds the method
 * names used for those lookups from the byte table.
 */
package com.telrofen.welcome_sdk.commons.exceptions.video_selfie

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.annotation.Keep

import com.telrofen.welcome_sdk.DecryptState
import com.telrofen.welcome_sdk.ReflectionHelper

import java.lang.reflect.Method

@Keep
class SelfieNotMatchedException : VideoSelfieException(buildMessage()) {

    /**
     * State shared by every instance; decryptString rewrites cursorA and cursorB on each call, so
     * concurrent constructions touch the same fields.
     */
    companion object {
        private var xorKeyLong: Long = 0L
        
        private var xorKeyInt: Int = 0
        
        private var xorKeyChar: Char = '\u0000'
        
        private var encryptedBytes: ByteArray? = null
        
        private var keyOffset: Int = 0
        
        private var cursorA: Int = 0
        
        private var cursorB: Int = 0
        
        private var stateA: Int = 0
        
        private var stateB: Int = 0
        
        /**
         * Order matters: the byte table must exist before decodeBytes runs, and initKeys must run
         * before decryptString reads the key fields.
         */
        init {
            initEncryptedBytes()
            cursorA = 0
            cursorB = 1
            stateA = 0
            stateB = 1
            initKeys()
            // With stateB = 1 this gives 1 + 69 = 70, so stateA becomes 70, and since 70 % 2 == 0
            // the throw is not taken.
            stateA = (stateB + 69) % 128
            if ((stateB + 69) % 2 != 0) {
                throw NullPointerException()
            }
        }

        /**
         * Runs once per constructed exception, so the decode, and the reflection lookups on a cold
         * cache, repeat for every instance.
         */
        private fun buildMessage(): String {
            val key = (Color.red(0) + 18567).toChar()
            val seed = TextUtils.getOffsetAfter("", 0)
            val encrypted = ""
            val xorKey = ""
            val result = arrayOfNulls<Any>(1)
            // seed is passed as pad and is added to the third key char; the fourth argument is the
            // key source and needs at least three chars.
            decryptString(encrypted, xorKey, key, "\u0000\u0000\u0000\u0000", seed, result)
            
            // Interning returns the pooled instance, so equal messages share one String object.
            return (result[0] as String).intern()
        }

        /**
         * keyOffset becomes the seed for every decodeBytes call; at 0 each call asks for a
         * one-byte name.
         */
        @JvmStatic
        fun initEncryptedBytes() {
            encryptedBytes = byteArrayOf()
            keyOffset = 0
        }

        /**
         * These values only take effect as the XOR masks in decryptString's final mixing step.
         */
        @JvmStatic
        fun initKeys() {
            xorKeyLong = 4676060209648423530L
            xorKeyInt = 1617875562
            xorKeyChar = '\uc440'
        }

        // Decodes an obfuscated literal; the helper methods it needs are resolved reflectively and cached.
        private fun decryptString(cipherB: String?, cipherC: String?, key: Char, leftKeyPad: String?, pad: Int, res: Array<Any?>) {
            val keyArray: CharArray?
            if (leftKeyPad != null) {
                // On a first call cursorA is 0, so counter is 15, cursorB becomes 15, and the odd
                // counter skips the throw; later calls depend on how far cursorA has moved.
                val counter = cursorA + 15
                cursorB = counter % 128
                if (counter % 2 == 0) {
                    leftKeyPad.toCharArray()
                    throw NullPointerException()
                }
                keyArray = leftKeyPad.toCharArray()
            } else {
                keyArray = null
            }
            // cipherC fixes the output length and supplies the char XORed in at each position.
            val cipherCChars = cipherC?.toCharArray()

            val cipherBChars: CharArray?
            if (cipherB != null) {
                cursorA = (cursorB + 115) % 128
                cipherBChars = cipherB.toCharArray()
            } else {
                cipherBChars = null
            }
            // The loop works on copies, so the caller's strings are never changed, while the key
            // and cipher copies are rewritten in place at positions idxB.
            val decryptState = DecryptState()
            val cipherBSize = cipherBChars!!.size
            val cipherBCopy = CharArray(cipherBSize)
            val keySize = keyArray!!.size
            val keyCopy = CharArray(keySize)
            System.arraycopy(cipherBChars, 0, cipherBCopy, 0, cipherBSize)
            System.arraycopy(keyArray, 0, keyCopy, 0, keySize)
            // Needs cipherB to have at least one char and the key to have at least three, or these
            // writes throw ArrayIndexOutOfBoundsException.
            cipherBCopy[0] = (cipherBCopy[0].code xor key.code).toChar()
            keyCopy[2] = (keyCopy[2].code + pad).toChar()

            // One output char is produced per char of cipherC; if it is empty, the result is an
            // empty string.
            val loopLimit = cipherCChars!!.size
            val decryptedChars = CharArray(loopLimit)
            decryptState.index = 0
            while (decryptState.index < loopLimit) {
                val idxA: Int
                val idxB: Int
                try {
                    val paramArr = arrayOfNulls<Any>(1)
                    paramArr[0] = decryptState
                    val instrKey = -1061146696
                    // Methods are looked up only while the cache has no entry for this key;
                    // SpoofDetectedException uses the same keys, so whichever class resolves a
                    // method first fills the entry for both.
                    var method = ReflectionHelper.cache[Integer.valueOf(instrKey)]
                    if (method == null) {
                        val clazz = ReflectionHelper.findClass(View.MeasureSpec.getSize(0).toChar(),
                                (android.os.Process.myTid() shr 22) + 46, View.MeasureSpec.getMode(0) + 2072) as Class<*>
                        val seed = keyOffset.toByte()
                        val decoded = arrayOfNulls<Any>(1)
                        // With keyOffset 0 all three seeds are 0, so decodeBytes builds a one-byte
                        // array and returns a one-char name.
                        decodeBytes(seed.toInt(), seed.toInt(), seed.toInt(), decoded)
                        val methodArr = arrayOfNulls<Class<*>>(1)
                        methodArr[0] = Any::class.java
                        method = clazz.getMethod(decoded[0] as String, *methodArr)
                        ReflectionHelper.cache[Integer.valueOf(instrKey)] = method
                    }
                    val mthd: Method = method as Method
                    // idxA indexes keyCopy twice below, so the helper must return a value inside
                    // the key's bounds.
                    idxA = mthd.invoke(null, *paramArr) as Int

                    val paramArr2 = arrayOfNulls<Any>(1)
                    paramArr2[0] = decryptState
                    val instrXor2 = -245091717
                    var method2 = ReflectionHelper.cache[Integer.valueOf(instrXor2)]
                    if (method2 == null) {
                        val className = (-1 - TextUtils.lastIndexOf("", '0', 0)).toChar()
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        val clazz = ReflectionHelper.findClass(className,
                                (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 38,
                                2533 - TextUtils.getOffsetAfter("", 0)) as Class<*>
                        val seed = keyOffset.toByte()
                        val decoded = arrayOfNulls<Any>(1)
                        decodeBytes(seed.toInt(), (seed + 1).toByte().toInt(), keyOffset.toByte().toInt(), decoded)
                        method2 = clazz.getMethod(decoded[0] as String, Any::class.java)
                        ReflectionHelper.cache[Integer.valueOf(instrXor2)] = method2
                    }
                    val mthd2: Method = method2 as Method
                    idxB = mthd2.invoke(null, *paramArr2) as Int
                } catch (e: Throwable) {
                    // Reflection wraps the helper's exception in InvocationTargetException;
                    // throwing the cause passes the original exception to the caller.
                    throw e.cause ?: e
                }

                // index % 4 cycles through the first four cipher chars, so cipherB needs at least
                // four; multiplying by 32718 can overflow Int and wrap.
                val scaledA = cipherBCopy[decryptState.index % 4].code * 32718
                val keyCharA = keyCopy[idxA]
                try {
                    val paramArr3 = arrayOfNulls<Any>(3)
                    paramArr3[2] = keyCharA.code
                    paramArr3[1] = scaledA
                    paramArr3[0] = decryptState
                    // This helper receives the state object together with the two ints and returns
                    // nothing, so any effect it has is on that shared state.
                    val instrXor3 = -1807552047
                    var method3 = ReflectionHelper.cache[Integer.valueOf(instrXor3)]
                    if (method3 == null) {
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        val clazz = ReflectionHelper.findClass(((if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 20212).toChar(),
                                (ViewConfiguration.getKeyRepeatDelay() shr 16) + 74,
                                TextUtils.lastIndexOf("", '0') + 194) as Class<*>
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

                // keyCharB is read from idxA, not idxB, so the key char at idxA feeds both helper
                // calls.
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
                        val className = (42104 - ExpandableListView.getPackedPositionChild(0L)).toChar()
                        val methodName = 52 - View.resolveSizeAndState(0, 0, 0)
                        val paramCount = 2845 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                        val clazz = ReflectionHelper.findClass(className, methodName, paramCount) as Class<*>
                        val seed = keyOffset.toByte()
                        val decoded = arrayOfNulls<Any>(1)
                        decodeBytes(seed.toInt(), (seed + 2).toByte().toInt(), keyOffset.toByte().toInt(), decoded)
                        val decodedMethodName = decoded[0] as String
                        method4 = clazz.getMethod(decodedMethodName, Integer.TYPE, Integer.TYPE)
                        ReflectionHelper.cache[Integer.valueOf(instrXor4)] = method4
                    }
                    val invokedResult = method4 as Method
                    decodedChar = invokedResult.invoke(null, *paramArr4) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Writing back into the key and cipher copies makes each output char depend on all
                // the earlier steps.
                keyCopy[idxB] = decodedChar
                
                cipherBCopy[idxB] = decryptState.key.toChar()
                val ch = cipherBCopy[idxB]
                val idx = decryptState.index
                // Each key field is XORed with the same 64-bit mask; the Int and Char terms are
                // cut to 32 and 16 bits before being widened again.
                val mixedKey = (ch.code xor cipherCChars[idx].code).toLong() xor
                        (xorKeyLong xor 0x40e4b3fc606ed26aL) xor
                        (xorKeyInt.toLong() xor 0x40e4b3fc606ed26aL).toInt().toLong() xor
                        (xorKeyChar.code.toLong() xor 0x40e4b3fc606ed26aL).toInt().toChar().code.toLong()
                
                // toInt then toChar keeps only the low 16 bits of the mixed long.
                decryptedChars[idx] = mixedKey.toInt().toChar()
                
                decryptState.index = idx + 1
            }
            res[0] = String(decryptedChars)
        }

        /**
         * Builds a byte string whose length comes from lengthSeed, starting from valueSeed + 102
         * and subtracting one table byte per further position.
         */
        private fun decodeBytes(lengthSeed: Int, valueSeed: Int, indexSeed: Int, out: Array<Any?>) {
            val table = encryptedBytes
            var value = valueSeed + 102
            val doubledLength = lengthSeed * 2
            var index = 3 - indexSeed * 3
            // The array holds 1 - 2 × lengthSeed bytes, so a seed of 0 gives one byte, and any
            // positive seed makes the size zero or negative.
            val bytes = ByteArray(1 - doubledLength)
            val last = 0 - doubledLength
            var pos = -1
            // With no table the start value moves by -index, which for indexSeed 0 is -3.
            if (table == null) {
                value += -index
                pos = -1
            }
            // pos starts at -1, so the first pass writes position 0; when last is 0 it returns
            // before any table byte is read.
            while (true) {
                pos++
                bytes[pos] = value.toByte()
                if (pos == last) {
                    // Each byte becomes one char with a zero high byte.
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                index++
                value += -table!![index]
            }
        }
    }
}
