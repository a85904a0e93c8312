/*
 * Pairs one FlowConfigEntity with one DelayedOnboardingEntity and gives the pair value equality, a
 * hash code and a text form. The companion object holds static state shared by every instance.
 * This state consists of key fields set by initKeys, a byte array set by initData, and four
 * counters. The counters are advanced modulo 128 by the flowConfig getter, equals, hashCode,
 * toString and decodeText, and their parity picks between branches. toString builds its text from
 * three segments produced by decodeText, each followed by one of the entities. decodeText resolves
 * helper methods reflectively through MethodLookup, caching each Method under an integer key, and
 * gets each helper's name from decodeString.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.relations

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import util.IntMath
import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.MethodLookup
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.DelayedOnboardingEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowConfigEntity
import java.lang.reflect.Method

/**
 * Keeps both entities in private fields. Only flowConfig is exposed through a property;
 * delayedOnboardingEntity is read only by equals, hashCode and toString.
 */
class FlowConfigAndDelayedOnboarding(
    flowConfig: FlowConfigEntity,
    delayedOnboarding: DelayedOnboardingEntity
) {

    private val flowConfigEntity: FlowConfigEntity = flowConfig
    private val delayedOnboardingEntity: DelayedOnboardingEntity = delayedOnboarding

    companion object {

        /**
         * Long mask applied with xor to keyA, keyB, keyBytes entries and shortTable entries before
         * decodeText uses them; each result is narrowed back to Int, Byte or Short.
         */
        private const val XOR_KEY = -3584761251563502467L

        /**
         * Set to an empty array by initData. decodeString reads its bytes, and decodeText passes
         * its size into decodeString when building the third helper name.
         */
        private var encryptedData: ByteArray? = null
        private var encryptedDataTag = 0
        private var keyA = 0
        private var keyB = 0
        /**
         * Set to a non-null empty array by initKeys, so decodeText takes its keyBytes branches
         * rather than the shortTable ones whenever it reaches that choice.
         */
        private var keyBytes: ByteArray? = null
        /**
         * Read only on the decodeText paths where keyBytes is null.
         */
        private var shortTable: ShortArray? = null
        /**
         * Passed unchanged as the third argument to the helper cached under -566690819.
         */
        private var keyC = 0

        // Counters whose parity selects the branches taken below
        private var decodeCursor = 0
        private var decodeRound = 0
        private var cursorBase = 0
        private var stateIndex = 0

        /**
         * initData runs before initKeys, and the counters are reset in between, so every static
         * field is set before any instance method can read it.
         */
        init {
            initData()
            decodeCursor = 0
            decodeRound = 1
            cursorBase = 0
            stateIndex = 1
            initKeys()
            // With stateIndex just set to 1, i is 66, so cursorBase becomes 66 and the even value
            // skips the throw.
            val i = stateIndex + 65
            cursorBase = i % 128
            if (i % 2 != 0) {
                throw NullPointerException()
            }
        }

        // Builds a lookup name from encryptedData into decodedStrings[0]
        private fun decodeString(
            n: Byte,
            n2: Int,
            n3: Byte,
            decodedStrings: Array<Any?>
        ) {
            // The output length is always n3 * 2 + 1 bytes. The first byte is n2 * 2 + 98, reading
            // starts at index 4 - n * 2, and each later byte is the previous value minus the next
            // ciphertext byte.
            val ciphertext = encryptedData
            var value = 4 - n * 2
            var digit = n2 * 2 + 98
            val plaintextLength = n3 * 2 + 1
            val plaintext = ByteArray(plaintextLength)

            run decode@{
                var readIdx: Int
                var writeIdx: Int
                if (ciphertext == null) {
                    writeIdx = 0
                    readIdx = value
                } else {
                    readIdx = value
                    value = digit
                    writeIdx = 1
                    plaintext[0] = value.toByte()
                    // Returns early when the requested length is a single byte, so no ciphertext
                    // byte is read in that case.
                    if (writeIdx == plaintextLength) {
                        return@decode
                    }
                    digit = ciphertext[readIdx].toInt()
                }
                while (true) {
                    value += -digit
                    readIdx++
                    plaintext[writeIdx++] = value.toByte()
                    if (writeIdx == plaintextLength) {
                        break
                    }
                    digit = ciphertext!![readIdx].toInt()
                }
            }
            // ISO-8859-1 maps each byte to exactly one char, so the name has as many chars as
            // plaintext has bytes.
            decodedStrings[0] = String(plaintext, charset("ISO-8859-1"))
        }

        /**
         * Assigns fixed values to the key fields; decodeText reads keyA, keyB and keyC through
         * XOR_KEY or passes them to helpers as they are.
         */
        @JvmStatic
        fun initKeys() {
            keyBytes = ByteArray(0)
            keyB = 1387150251
            keyC = -377248198
            keyA = 1945699429
        }

        // Decodes an obfuscated text into decodedStrings[0] using reflectively resolved helpers
        private fun decodeText(n: Int, n2: Int, n3: Short, n4: Int, n5: Byte, decodedStrings: Array<Any?>) {
            // Carries position, current, previous and counter between this method and the helper
            // invoked with it, so all of them see one cursor.
            val decodeState = DecodeState()
            val sb = StringBuilder()
            val dstOffset = keyA

            // The initial length comes from the helper cached under 518462785, called with n and
            // keyA. The Method is looked up and stored in MethodLookup.methodCache only on a cache
            // miss; every later call reuses it.
            var length: Int = try {
                val methodCache = MethodLookup.methodCache
                var method = methodCache.get(518462785)
                if (method == null) {
                    val lookupClass = MethodLookup.loadClass(
                        TextUtils.indexOf("", "", 0).toChar(),
                        45 - Color.red(0),
                        1869 - TextUtils.indexOf("", '0')
                    ) as Class<*>
                    val b1: Byte = 0
                    val b2: Byte = b1
                    val nameHolder = arrayOfNulls<Any>(1)
                    decodeString(b1, b2.toInt(), b2, nameHolder)
                    val name = nameHolder[0] as String
                    method = lookupClass.getMethod(name, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    methodCache.put(518462785, method)
                }
                (method as Method).invoke(null, n, dstOffset) as Int
            } catch (e: Throwable) {
                // Reflection wraps the helper's exception, so the cause is rethrown to surface the
                // helper's own error; a cause-less Throwable is rethrown as is.
                throw e.cause ?: e
            }

            val useStringCache: Int
            // A result of -1 selects the key-derived length below; any other value is used
            // directly as the number of chars to produce.
            if (length == -1) {
                decodeCursor = (decodeRound + 43) % 128
                useStringCache = 1
            } else {
                useStringCache = 0
            }
            if (useStringCache != 0) {
                decodeCursor = (decodeRound + 19) % 128
                // Each byte of keyBytes is mapped through the helper cached under -532552691 into
                // a new array. keyBytes itself is left unchanged.
                var keyBytesCopy = keyBytes
                if (keyBytesCopy != null) {
                    val keyBytesCopyLen = keyBytesCopy.size
                    val keyBytesDecrypted = ByteArray(keyBytesCopyLen)
                    for (i in 0 until keyBytesCopyLen) {
                        val keyByte = keyBytesCopy[i]
                        keyBytesDecrypted[i] = try {
                            val methodCache = MethodLookup.methodCache
                            var method = methodCache.get(-532552691)
                            if (method == null) {
                                val lookupClass = MethodLookup.loadClass(
                                    (6323 - TextUtils.indexOf("", "", 0, 0)).toChar(),
                                    (ViewConfiguration.getEdgeSlop() shr 16) + 77,
                                    (ViewConfiguration.getPressedStateDuration() shr 16) + 1531
                                ) as Class<*>
                                val b2: Byte = 0
                                val b3 = (b2 + 1).toByte()
                                val nameHolder = arrayOfNulls<Any>(1)
                                decodeString(b2, b3.toInt(), (b3 - 1).toByte(), nameHolder)
                                method = lookupClass.getMethod(nameHolder[0] as String, Int::class.javaPrimitiveType)
                                methodCache.put(-532552691, method)
                            }
                            (method as Method).invoke(null, keyByte.toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    keyBytesCopy = keyBytesDecrypted
                }
                if (keyBytesCopy != null) {
                    // The parity of decodeCursor + 111 picks which of the two formulas derives the
                    // length from the keyBytes entry indexed by the helper result for n2 and keyB.
                    val round = decodeCursor + 111
                    decodeRound = round % 128
                    val decryptionOffset: Int
                    if (round % 2 == 0) {
                        val staticKeyBytes = keyBytes
                        val keyBCopy = keyB
                        val keyIndex = try {
                            val methodCache = MethodLookup.methodCache
                            var method = methodCache.get(518462785)
                            if (method == null) {
                                val lookupClass = MethodLookup.loadClass(
                                    Color.argb(0, 0, 0, 0).toChar(),
                                    ExpandableListView.getPackedPositionChild(0L) + 46,
                                    TextUtils.indexOf("", '0', 0, 0) + 1871
                                ) as Class<*>
                                val b1: Byte = 0
                                val b2: Byte = b1
                                val nameHolder = arrayOfNulls<Any>(1)
                                decodeString(b1, b2.toInt(), b2, nameHolder)
                                val name = nameHolder[0] as String
                                method = lookupClass.getMethod(name, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                methodCache.put(518462785, method)
                            }
                            (method as Method).invoke(null, n2, keyBCopy) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decryptionOffset = (staticKeyBytes!![keyIndex].toLong() or XOR_KEY).toInt().toByte() *
                                (keyA * XOR_KEY).toInt()
                    } else {
                        val staticKeyBytes = keyBytes
                        val keyBCopy = keyB
                        val keyIndex = try {
                            val methodCache = MethodLookup.methodCache
                            var method = methodCache.get(518462785)
                            if (method == null) {
                                val lookupClass = MethodLookup.loadClass(
                                    TextUtils.getOffsetBefore("", 0).toChar(),
                                    45 - Color.alpha(0),
                                    1870 - Color.red(0)
                                ) as Class<*>
                                val b1: Byte = 0
                                val b2: Byte = b1
                                val nameHolder = arrayOfNulls<Any>(1)
                                decodeString(b1, b2.toInt(), b2, nameHolder)
                                val name = nameHolder[0] as String
                                method = lookupClass.getMethod(name, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                methodCache.put(518462785, method)
                            }
                            (method as Method).invoke(null, n2, keyBCopy) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decryptionOffset = (staticKeyBytes!![keyIndex].toLong() xor XOR_KEY).toInt().toByte() +
                                (keyA.toLong() xor XOR_KEY).toInt()
                    }
                    // Narrowing to a byte keeps this length within -128..127; any non-positive
                    // value skips decoding and yields an empty string.
                    length = decryptionOffset.toByte().toInt()
                } else {
                    // Without key bytes, the length comes from shortTable at n2 offset by keyB,
                    // unmasked with XOR_KEY and shifted by keyA.
                    length = ((shortTable!![n2 + (keyB.toLong() xor XOR_KEY).toInt()].toLong() xor XOR_KEY).toInt().toShort() +
                            (keyA.toLong() xor XOR_KEY).toInt()).toShort().toInt()
                }
            }
            // Zero or negative lengths fall straight through to an empty result, though the
            // counters are still advanced below.
            if (length > 0) {
                // The starting read position is n2 + length - 2 plus the unmasked keyB. It is
                // moved one further only when the -1 path was taken.
                val position = n2 + length - 2 + (keyB.toLong() xor XOR_KEY).toInt()
                val positionShift: Int
                if (useStringCache != 0) {
                    decodeCursor = (decodeRound + 25) % 128
                    positionShift = 1
                } else {
                    positionShift = 0
                }
                decodeState.position = position + positionShift
                val keyCCopy = keyC

                // The helper cached under -566690819 receives decodeState, n4, keyC and sb and
                // returns a StringBuilder. decodeState.current is appended to that builder after
                // the call, and becomes previous for the first loop step.
                val result = try {
                    val methodCache = MethodLookup.methodCache
                    var method = methodCache.get(-566690819)
                    if (method == null) {
                        val lookupClass = MethodLookup.loadClass(
                            (((Process.getThreadPriority(0) + 20) shr 6) + 44414).toChar(),
                            (ViewConfiguration.getTouchSlop() shr 8) + 47,
                            Color.rgb(0, 0, 0) + 16779005
                        ) as Class<*>
                        val b1 = encryptedData!!.size.toByte()
                        val nameHolder = arrayOfNulls<Any>(1)
                        decodeString(0.toByte(), b1.toInt(), (b1 - 4).toByte(), nameHolder)
                        val name = nameHolder[0] as String
                        method = lookupClass.getMethod(
                            name,
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Any::class.java
                        )
                        methodCache.put(-566690819, method)
                    }
                    (method as Method).invoke(null, decodeState, n4, keyCCopy, sb)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (result as StringBuilder).append(decodeState.current)
                decodeState.previous = decodeState.current

                // The xor-ed copy built here only decides hasKeyBytes; the loop below reads
                // keyBytes directly and applies XOR_KEY itself.
                var keyBytesCopy = keyBytes
                if (keyBytesCopy != null) {
                    val round = decodeCursor + 83
                    decodeRound = round % 128
                    val keyBytesCopyLen: Int
                    val keyBytesDecrypted: ByteArray
                    if (round % 2 == 0) {
                        keyBytesCopyLen = keyBytesCopy.size
                        keyBytesDecrypted = ByteArray(keyBytesCopyLen)
                    } else {
                        keyBytesCopyLen = keyBytesCopy.size
                        keyBytesDecrypted = ByteArray(keyBytesCopyLen)
                    }
                    for (i8 in 0 until keyBytesCopyLen) {
                        keyBytesDecrypted[i8] = (keyBytesCopy[i8].toLong() xor XOR_KEY).toInt().toByte()
                    }
                    keyBytesCopy = keyBytesDecrypted
                }
                val hasKeyBytes: Int
                if (keyBytesCopy != null) {
                    decodeCursor = (decodeRound + 81) % 128
                    hasKeyBytes = 1
                } else {
                    hasKeyBytes = 0
                }
                // Counter starts at 1 because one char was already appended. For a length of 5 the
                // loop runs with counter 1, 2, 3 and 4, giving 5 chars in total.
                decodeState.counter = 1
                while (decodeState.counter < length) {
                    // Each new char is derived from the previous char combined with a table entry
                    // offset by n3 and xor-ed with n5, so any wrong char changes every one after
                    // it.
                    if (hasKeyBytes != 0) {
                        val round = decodeCursor + 15
                        decodeRound = round % 128
                        val typedChar: Char
                        if (round % 2 == 0) {
                            val keyByte = (keyBytes!![decodeState.position].toLong() xor XOR_KEY).toInt().toByte()
                            typedChar = (decodeState.previous.code shr ((keyByte + n3).toByte().toInt() xor n5.toInt())).toChar()
                        } else {
                            // Post-decrement makes this path, like the shortTable path, read its
                            // table backwards from the starting position.
                            val keyByte = (keyBytes!![decodeState.position--].toLong() xor XOR_KEY).toInt().toByte()
                            typedChar = (decodeState.previous + ((keyByte + n3).toByte().toInt() xor n5.toInt())).toChar()
                        }
                        decodeState.current = typedChar
                    } else {
                        // Used when keyBytes is null: the entry comes from shortTable instead and
                        // is narrowed to a short before n3 and n5 are applied.
                        val shortValue = (shortTable!![decodeState.position--].toLong() xor XOR_KEY).toInt().toShort()
                        decodeState.current = (decodeState.previous + ((shortValue + n3).toShort().toInt() xor n5.toInt())).toChar()
                    }
                    sb.append(decodeState.current)
                    decodeState.previous = decodeState.current
                    decodeState.counter++
                }
            }
            val decoded = sb.toString()
            // The counter advances even when nothing was decoded, so the next caller's branch
            // choices depend on this call having happened.
            decodeCursor = (decodeRound + 75) % 128
            decodedStrings[0] = decoded
        }

        /**
         * Sets encryptedData to an empty array and encryptedDataTag to a fixed value; the init
         * block calls it before initKeys.
         */
        @JvmStatic
        fun initData() {
            encryptedData = ByteArray(0)
            encryptedDataTag = 240
        }
    }

    /**
     * Returns the stored entity as it is; reading it also advances stateIndex from cursorBase.
     */
    val flowConfig: FlowConfigEntity
        get() {
            val index = cursorBase
            val entity = flowConfigEntity
            val i = index + 105
            stateIndex = i % 128
            if (i % 2 == 0) {
                val quotient = 90 / 0
            }
            return entity
        }

    override fun equals(other: Any?): Boolean {
        var index = cursorBase
        val i = index + 91
        var i1 = i % 128
        stateIndex = i1
        if (i % 2 == 0) {
            throw NullPointerException()
        }
        // An identity match returns true before either entity is compared.
        if (this === other) {
            i1 += 51
            cursorBase = i1 % 128
            if (i1 % 2 != 0) {
                val quotient = 10 / 0
            }
            return true
        }
        if (other !is FlowConfigAndDelayedOnboarding) {
            index += 53
            stateIndex = index % 128
            return index % 2 == 0
        }
        // Both entities must match through their own equals; a mismatch in either one returns
        // false.
        if (flowConfigEntity == other.flowConfigEntity) {
            if (delayedOnboardingEntity != other.delayedOnboardingEntity) {
                return false
            }
            return true
        }
        return false
    }

    /**
     * The branch depends on the parity of stateIndex + 15, and each call also stores the new value
     * in cursorBase.
     */
    override fun hashCode(): Int {
        val i = stateIndex + 15
        cursorBase = i % 128
        val hash: Int
        if (i % 2 != 0) {
            hash = (flowConfigEntity.hashCode() ushr 126) shl delayedOnboardingEntity.hashCode()
        } else {
            // The usual 31-based combination: entity hashes 2 and 3 give 2 * 31 + 3 = 65.
            val scaled = flowConfigEntity.hashCode() * 31
            hash = delayedOnboardingEntity.hashCode() + scaled
        }
        return hash
    }

    override fun toString(): String {
        val entity = flowConfigEntity
        val delayedEntity = delayedOnboardingEntity
        // Capacity 95 is only an initial size; the builder grows if the decoded segments and
        // entity texts are longer.
        val builder = StringBuilder(95)

        // The five arguments for each decodeText call combine constants with framework calls and
        // are passed on unchanged as n, n2, n3, n4 and n5.
        val i = (ViewConfiguration.getEdgeSlop() shr 16) + 18
        val i1 = -559366102 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
        val s = ((if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 1).toShort()
        val i2 = 1703239167 + Color.red(0)
        val maxVolume = AudioTrack.getMaxVolume()
        val b = (-4 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toByte()
        val decodedStrings = arrayOfNulls<Any>(1)
        decodeText(i, i1, s, i2, b, decodedStrings)
        // The decoded segment is interned and then followed by the flow config entity's own string
        // form.
        val builder1 = builder.append((decodedStrings[0] as String).intern()).append(entity)

        val i3 = KeyEvent.getModifierMetaStateMask().toByte() - 3
        val i4 = Color.blue(0) - 559366061
        val s1 = (KeyEvent.getMaxKeyCode() shr 16).toShort()
        val i5 = Color.red(0) + 1703239141
        val b1 = (34 - Color.blue(0)).toByte()
        val decodedStrings1 = arrayOfNulls<Any>(1)
        decodeText(i3, i4, s1, i5, b1, decodedStrings1)
        // The second segment introduces the delayed onboarding entity in the same way as the first
        // segment introduces the flow config.
        val builder2 = builder1.append((decodedStrings1[0] as String).intern()).append(delayedEntity)

        val i6 = ExpandableListView.getPackedPositionChild(0L) - 22
        val i7 = View.resolveSizeAndState(0, 0, 0) - 559366042
        val s2 = (Process.getGidForName("") + 1).toShort()
        val i8 = 1703239138 - TextUtils.getCapsMode("", 0, 0)
        val b2 = (-50 - View.MeasureSpec.getSize(0)).toByte()
        val decodedStrings2 = arrayOfNulls<Any>(1)
        decodeText(i6, i7, s2, i8, b2, decodedStrings2)
        // The third segment and the accumulated builder go to IntMath.appendAndBuild, and its
        // result is what toString returns.
        val text = IntMath.appendAndBuild(decodedStrings2[0] as String, builder2)
        // Advances cursorBase after all three decodeText calls, so the next call to any member
        // sees updated counters.
        cursorBase = (stateIndex + 123) % 128
        return text
    }
}
