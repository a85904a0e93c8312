/*
 * Holds a sync failure, meaning a throwable and a count of unsuccessful syncs, and gives it a text
 * form whose three labels are computed at run time instead of stored as literals. toString calls
 * decryptString once per label. decryptString walks the characters of one input and, for each one,
 * calls four static methods that it finds by reflection. It finds their classes through
 * ReflectionCache.findClass and gets three of their names from decodeString. Each resolved Method
 * is stored in ReflectionCache.cache under a fixed int key, so the lookup happens only once. The
 * companion init block fills the table and key fields before any of this runs.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.annotation.Keep
import util.IntMath
import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.ReflectionCache
import java.lang.reflect.Method

@Keep
data class DelayedOnboardingSyncError(val throwable: Throwable?, val unsuccessfulSyncCount: Int){
    companion object {
        /**
         * decodeString reads this table. initTable sets it to an empty array, and every call in
         * this class passes i = 0, so decodeString returns before reading it.
         */
        private var stringTable: ByteArray? = null
        private var tableSeed = 0
        private var sequenceA: Int = 0
        private var sequenceB: Int = 0
        private var sessionA: Int = 0
        private var sessionB: Int = 0
        /**
         * These three key values are folded into every output character in decryptString. They
         * stay zero until initKeys runs from the init block.
         */
        private var keyLong: Long = 0L
        private var keyInt: Int = 0
        private var keyChar: Char = '\u0000'
        @JvmStatic
        fun initKeys() {
            keyLong = 2038064155943024659L
            keyInt = 1617875562
            keyChar = 0xD26A.toChar()
        }
        @JvmStatic
        fun initTable() {
            stringTable = byteArrayOf()
            tableSeed = 58
        }
        // Decodes an obfuscated string and stores the result in os[0].
        private fun decryptString(s: String, s1: String, c: Char, s2: String, i: Int, os: Array<Any?>) {
            sequenceB = (sequenceA + 47) % 128
            sequenceB = (sequenceA + 77) % 128
            val cs = s2.toCharArray()
            sequenceB = (sequenceA + 39) % 128
            val cs1 = s1.toCharArray()
            val cs2 = s.toCharArray()
            val screen = DecodeState()
            val length = cs2.size
            val cs3 = CharArray(length)
            val length1 = cs.size
            val cs4 = CharArray(length1)
            // The loop works on copies, cs3 and cs4, and writes over them at positions that the
            // reflective calls choose.
            cs2.copyInto(cs3, 0, 0, length)
            cs.copyInto(cs4, 0, 0, length1)
            // The caller's c and i are applied here: c changes the first character of s, and i
            // shifts the third character of s2.
            cs3[0] = (cs3[0].code xor c.code).toChar()
            cs4[2] = (cs4[2].code + i.toChar().code).toChar()
            val length2 = cs1.size
            val cs5 = CharArray(length2)
            // screen carries the running index and the current character between the reflective
            // calls. The loop runs once per character of s1, so the output has the same length as
            // s1.
            screen.index = 0
            while (screen.index < length2) {
                sequenceA = (sequenceB + 103) % 128
                // The block returns the first throwable instead of throwing it, so all three try
                // blocks leave through one exit that is handled after the block.
                val e: Throwable? = run l2@{
                    var intValue = 0
                    var intValue1 = 0
                    try {
                        val os1 = arrayOf<Any?>(screen)
                        val cache = ReflectionCache.cache
                        // The Method is resolved on first use only and then reused from the shared
                        // cache.
                        var o2 = cache[-1061146696]
                        if (o2 == null) {
                            val cameraFacing = ReflectionCache.findClass(
                                Color.argb(0, 0, 0, 0).toChar(),
                                TextUtils.getOffsetBefore("", 0) + 46,
                                TextUtils.indexOf("", '0') + 2073
                            ) as Class<*>
                            // tableSeed is 58, so b is 58 and 7 = 2 and b1 = 0. decodeString
                            // therefore gets i = 0 and builds a one-character name.
                            val b = (tableSeed and 7).toByte()
                            val b1 = (b - 2).toByte()
                            val os2 = arrayOfNulls<Any>(1)
                            decodeString(b.toShort(), b1.toInt(), b1.toInt(), os2)
                            o2 = cameraFacing.getMethod(os2[0] as String, Any::class.java)
                            cache[-1061146696] = o2
                        }
                        // intValue is later used as an index into cs4, so the invoked method must
                        // return a value within its bounds.
                        intValue = (o2 as Method).invoke(null, *os1) as Int
                        val os2 = arrayOf<Any?>(screen)
                        var o3 = cache[-245091717]
                        if (o3 == null) {
                            val cameraFacing = ReflectionCache.findClass(
                                (SystemClock.elapsedRealtimeNanos().compareTo(0L) - 1).toChar(),
                                39 - Color.blue(0),
                                2533 + (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                            ) as Class<*>
                            val b = (1 + 0).toByte()
                            val b1 = (b - 1).toByte()
                            val os3 = arrayOfNulls<Any>(1)
                            decodeString(b.toShort(), b1.toInt(), b1.toInt(), os3)
                            o3 = cameraFacing.getMethod(os3[0] as String, Any::class.java)
                            cache[-245091717] = o3
                        }
                        // intValue1 indexes both cs3 and cs4 further down, both when reading and
                        // when writing back.
                        intValue1 = (o3 as Method).invoke(null, *os2) as Int
                    } catch (e1: Throwable) {
                        return@l2 e1
                    }
                    // The index wraps over the first four entries of cs3, so index 5 reads cs3[1].
                    val i1 = cs3[screen.index % 4].code * 32718
                    val c1 = cs4[intValue]
                    try {
                        val os1 = arrayOfNulls<Any>(3)
                        os1[2] = c1.code
                        os1[1] = i1
                        os1[0] = screen
                        val cache = ReflectionCache.cache
                        var o2 = cache[-1807552047]
                        if (o2 == null) {
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val cameraFacing = ReflectionCache.findClass(
                                (20214 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar(),
                                Color.rgb(0, 0, 0) + 16777290,
                                193 + ExpandableListView.getPackedPositionType(0L)
                            ) as Class<*>
                            // These parameter types match the argument order screen, i1, c1.code
                            // that is built above.
                            val cs6 = arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                            o2 = cameraFacing.getMethod("", *cs6)
                            cache[-1807552047] = o2
                        }
                        (o2 as Method).invoke(null, *os1)
                    } catch (e1: Throwable) {
                        return@l2 e1
                    }
                    val i2 = cs3[intValue1].code * 32718
                    val c2 = cs4[intValue]
                    val charValue: Char
                    try {
                        val os1 = arrayOfNulls<Any>(2)
                        os1[1] = c2.code
                        os1[0] = i2
                        val cache = ReflectionCache.cache
                        var o2 = cache[1613469844]
                        if (o2 == null) {
                            val cameraFacing = ReflectionCache.findClass(
                                (42105 - View.resolveSize(0, 0)).toChar(),
                                52 - Color.alpha(0),
                                SystemClock.elapsedRealtime().compareTo(0L) + 2844
                            ) as Class<*>
                            val b = (0 + 0).toByte()
                            val b1 = b
                            val os2 = arrayOfNulls<Any>(1)
                            decodeString(b.toShort(), b1.toInt(), b1.toInt(), os2)
                            val s3 = os2[0] as String
                            val cs6 = arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                            o2 = cameraFacing.getMethod(s3, *cs6)
                            cache[1613469844] = o2
                        }
                        // The result is cast to Char, while the method it invokes takes two int
                        // arguments.
                        charValue = (o2 as Method).invoke(null, *os1) as Char
                    } catch (e1: Throwable) {
                        return@l2 e1
                    }
                    // Writing back into cs4 and cs3 changes the data for later iterations, so each
                    // output character depends on the ones before it.
                    cs4[intValue1] = charValue
                    val c3 = screen.current
                    cs3[intValue1] = c3
                    val idx = screen.index
                    // The output character is screen.current XOR the input character XOR the three
                    // key terms. Each key is XORed with the same 64-bit constant and narrowed to
                    // Int first, and keyChar is narrowed further to Char. toInt at the store drops
                    // the upper bits.
                    val mixed = c3.code.toLong() xor cs1[idx].code.toLong() xor
                            (keyLong xor 0x40e4b3fc606ed26a) xor
                            (keyInt.toLong() xor 0x40e4b3fc606ed26a).toInt().toLong() xor
                            (keyChar.code.toLong() xor 0x40e4b3fc606ed26a).toInt().toChar().code.toLong()
                    cs5[idx] = mixed.toInt().toChar()
                    screen.index = idx + 1
                    null
                }
                // Method.invoke wraps exceptions in InvocationTargetException, so the cause is
                // rethrown to surface the original error. A throwable without a cause is thrown as
                // it is.
                if (e != null) {
                    e.cause?.let { throw it }
                    throw e
                }
            }
            // The result goes back through os[0] rather than as a return value.
            val s3 = String(cs5)
            sequenceB = (sequenceA + 119) % 128
            os[0] = s3
        }

        /**
         * This runs when the companion is first used: first the table, then the counters, then the
         * keys. sessionA becomes (1 + 9) % 128 = 10, and (9 + 1) % 2 = 0, so these starting values
         * never reach the throw.
         */
        init {
            initTable()
            sequenceA = 0
            sequenceB = 1
            sessionA = 0
            sessionB = 1
            initKeys()
            sessionA = (sessionB + 9) % 128
            if ((9 + sessionB) % 2 != 0) {
                throw NullPointerException()
            }
        }
        // Builds a reflection method name from the string table and stores it in os[0].
        private fun decodeString(s: Short, i: Int, i1: Int, os: Array<Any?>) {
            // The output has i * 3 + 1 bytes. The first byte is 104 - s, and each later byte is
            // the previous one minus the next table entry, starting at index 4 - 2 * i1.
            val i2 = i * 3
            var i3 = 104 - s
            var i4 = 4 - i1 * 2
            val bs = Companion.stringTable
            val bs1 = ByteArray(i2 + 1)
            var i5: Int
            var i6: Int
            run l1@{
                // When the table is null, the first pass subtracts i2 before it writes byte 0.
                // With i = 0 that subtracts nothing.
                if (bs == null) {
                    i5 = i2
                    i6 = 0
                } else {
                    val i7 = 0
                    bs1[i7] = i3.toByte()
                    i6 = i7 + 1
                    if (i7 == i2) {
                        return@l1
                    }
                    i5 = bs[i4].toInt()
                }
                while (true) {
                    i3 += -i5
                    i4++
                    val i7 = i6
                    bs1[i7] = i3.toByte()
                    i6 = i7 + 1
                    if (i7 == i2) {
                        break
                    }
                    i5 = bs!![i4].toInt()
                }
            }
            // ISO-8859-1 maps each byte to one character, so the name is as long as the byte
            // array.
            os[0] = String(bs1, Charsets.ISO_8859_1)
        }
    }
    /**
     * The text is built as decoded label, throwable, decoded label, count, and then handed to
     * IntMath.appendToString together with a third decoded label. The c and i for each label are
     * computed from framework calls at each call.
     */
    override fun toString(): String {
        val throwable = this@DelayedOnboardingSyncError.throwable
        val unsuccessfulSyncCount = this@DelayedOnboardingSyncError.unsuccessfulSyncCount
        // 89 is only the starting capacity, and the builder grows as needed.
        val builder = StringBuilder(89)
        val c = (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar()
        val i = ExpandableListView.getPackedPositionGroup(0L) - 486193551
        val os = arrayOfNulls<Any>(1)
        Companion.decryptString("", "", c, "", i, os)
        // intern returns the pooled instance, so equal labels share one String object.
        builder.append((os[0] as String).intern())
        // StringBuilder.append(Object) writes "null" when throwable is null.
        builder.append(throwable)
        val zoomControlsTimeout = 0 + ViewConfiguration.getZoomControlsTimeout()
        val c1 = (zoomControlsTimeout.compareTo(0L) - 1).toChar()
        val packedPositionType = 0 + ExpandableListView.getPackedPositionType(0L)
        val os2 = arrayOfNulls<Any>(1)
        Companion.decryptString("", "", c1, "", packedPositionType, os2)
        builder.append((os2[0] as String).intern())
        builder.append(unsuccessfulSyncCount)
        val packedPositionForGroup = 0 + ExpandableListView.getPackedPositionForGroup(0)
        val c2 = (1868 - packedPositionForGroup.compareTo(0L)).toChar()
        val scrollFriction = 0 + ViewConfiguration.getScrollFriction()
        val i1 = -2047081861 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
        val os4 = arrayOfNulls<Any>(1)
        Companion.decryptString("", "", c2, "", i1, os4)
        val s = IntMath.appendToString(os4[0] as String, builder)
        // This counter update happens after the text is built and does not change the returned
        // string.
        sessionB = (sessionA + 49) % 128
        return s
    }

}
