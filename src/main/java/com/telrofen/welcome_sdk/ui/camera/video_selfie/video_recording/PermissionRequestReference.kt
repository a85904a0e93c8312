/*
 * A zero-argument function reference bound to a VideoRecordingFragment receiver; invoking it calls
 * askForPermissions on that fragment. The companion computes the reference's name and signature
 * strings for FunctionReferenceImpl when the class loads. It uses getClassAndDecrypt, a 16-round
 * block routine over pairs of ints. Its round keys and per-round values come from static methods
 * loaded by reflection. Those methods' names are built by decryptMethodName, and each resolved
 * Method is cached in DynamicClasses.methodCache under an integer key, so lookups happen once per
 * key.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.CipherBlock
import com.telrofen.welcome_sdk.DynamicClasses
import java.lang.reflect.Method
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * FunctionReferenceImpl takes arity, receiver, owner class, name, signature and flags; arity and
 * flags are both 0 here.
 */
internal class PermissionRequestReference(receiver: Any?) :
    FunctionReferenceImpl(
        0,
        receiver,
        VideoRecordingFragment::class.java,
        firstName(),
        secondName(),
        0,
    ), () -> Any? {
    override fun invoke() {
        stateC = (stateD + 27) % 128
        this.requestPermissions()
        stateD = (stateC + 115) % 128
    }

    fun requestPermissions() {
        stateC = (stateD + 1) % 128
        (this.receiver as VideoRecordingFragment).askForPermissions()
        stateC = (stateD + 13) % 128
    }

    private companion object {

        private var arrayIntA = IntArray(0)
        private var arrayByte = ByteArray(0)

        private var stateC = 0
        private var stateD = 1

        /**
         * Runs when the companion is initialised, before firstName or secondName can read the
         * arrays.
         */
        init {
            arrayInitializer()
        }

        private fun arrayInitializer() {
            arrayIntA = intArrayOf()
            arrayByte = byteArrayOf()
        }

        private fun firstName(): String {
            // Any fading-edge length below 65536 shifts to 0, giving a length of 17.
            val length = 17 - (ViewConfiguration.getFadingEdgeLength() shr 16)
            return getClassAndDecrypt(IntArray(0), length).intern()
        }

        private fun secondName(): String {
            val friction = ViewConfiguration.getScrollFriction()
            // The sign of the scroll friction picks the length: positive gives 20, zero gives 21,
            // negative gives 22.
            val length = 21 - (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1)
            return getClassAndDecrypt(IntArray(0), length).intern()
        }

        // Reflective failures surface as their underlying cause.
        private inline fun <T> unwrapping(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                // An exception with no cause is rethrown as it is.
                throw e.cause ?: e
            }

        /**
         * The lookup lambda runs only when the key has no entry, and its result is stored, so
         * later calls with the same key skip the class load and getMethod.
         */
        private inline fun cachedMethod(key: Int, lookup: () -> Method): Method {
            val cache = DynamicClasses.methodCache
            var method = cache[key]
            if (method == null) {
                method = lookup()
                cache[key] = method
            }
            return method as Method
        }

        /**
         * Works on two ints per block and yields four chars per block, so chars is sized at twice
         * encrypted. An odd-sized input would read past the end at start + 1.
         */
        private fun getClassAndDecrypt(encrypted: IntArray, length: Int): String {
            val language = CipherBlock()
            val editor = CharArray(4)
            val chars = CharArray(encrypted.size * 2)

            // Only the size of this first pass is used; the second pass supplies the round keys.
            val firstPass = IntArray(arrayIntA.size)
            for (i in arrayIntA.indices) {
                firstPass[i] = unwrapping {
                    cachedMethod(-2048914987) {
                        (DynamicClasses.loadClass(
                            (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(),
                            Drawable.resolveOpacity(0, 0) + 46,
                            TextUtils.lastIndexOf("", '0') + 2073,
                        ) as Class<*>).getMethod(decryptMethodName(0, 0, 2), Int::class.javaPrimitiveType)
                    }.invoke(null, arrayIntA[i]) as Int
                }
            }
            // Every block reads roundKeys 0 through 17, so a non-empty input needs at least 18
            // entries here.
            val keyCount = firstPass.size
            val roundKeys = IntArray(keyCount)
            val secondPass = IntArray(arrayIntA.size)
            for (i in arrayIntA.indices) {
                secondPass[i] = unwrapping {
                    // This loop uses the same cache key as the first one, so once the first loop
                    // has cached a method, this lambda and its different arguments are never run.
                    cachedMethod(-2048914987) {
                        val sign = PointF.length(0.0f, 0.0f)
                        (DynamicClasses.loadClass(
                            (if (sign > 0.0f) 1 else if (sign == 0.0f) 0 else -1).toChar(),
                            (ViewConfiguration.getScrollDefaultDelay() shr 16) + 46,
                            2072 - Color.argb(0, 0, 0, 0),
                        ) as Class<*>).getMethod(decryptMethodName(0, 0, 2), Int::class.javaPrimitiveType)
                    }.invoke(null, arrayIntA[i]) as Int
                }
            }
            System.arraycopy(secondPass, 0, roundKeys, 0, keyCount)

            language.index = 0
            while (language.index < encrypted.size) {
                val start = language.index
                val high = encrypted[start]
                // Splitting each int into two 16-bit chars and joining them again leaves the value
                // unchanged. For example, 0x00010002 becomes chars 0x0001 and 0x0002, then back to
                // 0x00010002.
                editor[0] = (high shr 16).toChar()
                editor[1] = high.toChar()
                editor[2] = (encrypted[start + 1] shr 16).toChar()
                editor[3] = encrypted[start + 1].toChar()
                language.left = (editor[0].code shl 16) + editor[1].code
                language.right = (editor[2].code shl 16) + editor[3].code
                // permuteKeys is called on roundKeys before each block's rounds and again after
                // them.
                CipherBlock.permuteKeys(roundKeys)

                // Each round XORs the left half with that round's key, substitutes it, and gets a
                // new value from the cached reflective method. The old right half then becomes
                // left and the new value becomes right.
                for (round in 0 until 16) {
                    language.left = language.left xor roundKeys[round]
                    val substituted = CipherBlock.substitute(language.left)
                    val next = unwrapping {
                        cachedMethod(-488173847) {
                            (DynamicClasses.loadClass(
                                (60168 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toChar(),
                                View.combineMeasuredStates(0, 0) + 51,
                                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 801,
                            ) as Class<*>).getMethod(
                                decryptMethodName(0, 0, 3),
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                                Any::class.java,
                            )
                        }.invoke(null, language, substituted, language, language) as Int
                    }
                    language.left = language.right
                    language.right = next
                }

                // The last round's half swap is undone, then the halves are XORed with keys 16 and
                // 17: right takes the old left XOR key 16, and left takes the old right XOR key
                // 17.
                val left = language.left
                val right = language.right
                language.left = right
                language.right = left
                val newRight = left xor roundKeys[16]
                language.right = newRight
                val newLeft = right xor roundKeys[17]
                language.left = newLeft
                // Each half is split back into a high and a low char in the same order as it was
                // read.
                editor[0] = (newLeft ushr 16).toChar()
                editor[1] = newLeft.toChar()
                editor[2] = (newRight ushr 16).toChar()
                editor[3] = newRight.toChar()
                CipherBlock.permuteKeys(roundKeys)

                // A block at int index i fills chars 2i to 2i+3, which matches two ints in and
                // four chars out.
                val offset = language.index * 2
                chars[offset] = editor[0]
                chars[offset + 1] = editor[1]
                chars[offset + 2] = editor[2]
                chars[offset + 3] = editor[3]

                // Moves the block index forward.
                unwrapping {
                    cachedMethod(819596022) {
                        val first = (31181 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar()
                        val sign = PointF.length(0.0f, 0.0f)
                        (DynamicClasses.loadClass(
                            first,
                            44 - (if (sign > 0.0f) 1 else if (sign == 0.0f) 0 else -1),
                            (ViewConfiguration.getFadingEdgeLength() shr 16) + 2118,
                        ) as Class<*>).getMethod(decryptMethodName(0, 0, 0), Any::class.java, Any::class.java)
                    }.invoke(null, language, language)
                }
            }
            return String(chars, 0, length)
        }

        /**
         * Builds count * 4 + 1 bytes, starting at arrayByte index start * 3 + 4. The first byte is
         * seed + 108, and each later byte is the previous value minus the next arrayByte entry,
         * truncated to a byte. With count 0 the loop does not run, so the result depends only on
         * seed.
         */
        private fun decryptMethodName(start: Byte, count: Int, seed: Int): String {
            var index = start * 3 + 4
            val last = count * 4
            var value = seed + 108
            val bytes = ByteArray(last + 1)
            var position = 0
            bytes[position] = value.toByte()
            while (position != last) {
                value -= arrayByte[index]
                index++
                position++
                bytes[position] = value.toByte()
            }
            // One char per byte, high byte zero.
            return String(bytes, Charsets.ISO_8859_1)
        }
    }
}
