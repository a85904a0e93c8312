/*
 * Holds a document's ref and url strings and gives them equality, hashing and a text form. The
 * getters, equals, toString and hashCode also advance two shared companion counters, stateCounter
 * and stateToggle, modulo 128 and branch on their parity, so a call's outcome depends on earlier
 * calls. toString builds its text from the two fields plus three fragments from decrypt. decrypt
 * runs a char-by-char keyed loop whose steps are resolved by reflection through ReflectionRegistry
 * and cached by int key. decodeName builds the reflected method names from decodeTable, which the
 * companion init sets before any counter.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.Color
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import numeric.IntMath

import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.ReflectionRegistry

import java.lang.reflect.Method

/**
 * Both constructor strings are copied into private fields, and equality and hashing read only
 * those two fields plus the shared counters.
 */
class Document(documentRef: String, documentUrl: String) {
    private val ref: String = documentRef
    private val url: String = documentUrl

    val documentRef: String
        get() {
            val counter = stateCounter
            val value = ref
            // Example: with stateCounter at 0 after init, next is 9, stateToggle becomes 9, and
            // because 9 is odd the stored ref is returned; an even sum takes the throwing branch
            // instead.
            val next = counter + 9
            stateToggle = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return value
        }

    val documentUrl: String
        get() {
            val counter = stateCounter
            val value = url
            // Unlike documentRef, this getter only updates stateToggle and returns url without any
            // parity check.
            stateToggle = (counter + 1) % 128
            return value
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            // Identical references return true before any field is compared, but stateToggle still
            // advances.
            stateToggle = (stateCounter + 95) % 128
            return true
        }
        if (other !is Document) {
            return false
        }
        // Same ref with a different url does not simply fail: the result follows the parity of
        // stateToggle + 43, so stateToggle 1 gives 44, even, and false, while stateToggle 2 gives
        // 45, odd, and true.
        if (ref == other.ref) {
            if (url != other.url) {
                val next = stateToggle + 43
                stateCounter = next % 128
                return next % 2 != 0
            }
            return true
        }
        return false
    }

    override fun hashCode(): Int {
        // Delegates to computeHashCode with this object wrapped in a one-element array and casts
        // the boxed result back to Int.
        return computeHashCode(arrayOf<Any?>(this), 1721612443, -1721612443, System.identityHashCode(this)) as Int
    }

    override fun toString(): String {
        val refValue = ref
        val urlValue = url
        // The starting capacity of 68 only sizes the buffer, and the builder still grows when ref
        // or url is long.
        val builder = StringBuilder(68)
        val firstSeed = (android.os.Process.getGidForName("") + 1).toChar()
        val firstOffset = TextUtils.lastIndexOf("", '0', 0) + 1926054563
        val first = arrayOfNulls<Any>(1)
        // Each decrypt call writes its fragment into a one-element array, which is read back from
        // index 0 after the call; the seeds and offsets come from platform calls with fixed
        // arguments.
        decrypt("",
                "",
                firstSeed, "\u0000\u0000\u0000\u0000", firstOffset, first)
        // The text is laid out as first fragment, ref, second fragment, url, third fragment.
        val builder1 = builder.append((first[0] as String).intern()).append(refValue)
        val secondSeed = (View.combineMeasuredStates(0, 0) + 39140).toChar()
        val packedPositionType = ExpandableListView.getPackedPositionType(0L)
        val second = arrayOfNulls<Any>(1)
        decrypt("",
                "", secondSeed, "\u0000\u0000\u0000\u0000",
                packedPositionType, second)
        val builder2 = builder1.append((second[0] as String).intern()).append(urlValue)
        val thirdSeed = ((ViewConfiguration.getTapTimeout() shr 16) + 50268).toChar()
        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
        val thirdOffset = (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) - 1849056076
        val third = arrayOfNulls<Any>(1)
        decrypt("", "", thirdSeed, "\u0000\u0000\u0000\u0000", thirdOffset, third)
        val result = builder2.append(third[0] as String).toString()
        // Example: with stateToggle 1, next is 4 and stateCounter becomes 4, and the even value
        // lets the built string be returned.
        val next = stateToggle + 3
        stateCounter = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return result
    }

    companion object {
        private var decodeTable: ByteArray? = null
        private var decodeShift: Int = 0
        private var cipherCounter: Int = 0
        private var cipherToggle: Int = 0
        // Bookkeeping counters; their parity keeps every checked branch on the normal path
        private var stateCounter: Int = 0
        private var stateToggle: Int = 0
        private var cipherKeyLong: Long = 0L
        private var cipherKeyInt: Int = 0
        private var cipherKeyChar: Char = '\u0000'

        /**
         * Runs once when the class loads: the decode table is set first, then the counter and key
         * fields that decrypt and the parity checks read.
         */
        init {
            initDecodeTable()
            cipherCounter = 0
            cipherToggle = 1
            stateCounter = 0
            stateToggle = 1
            cipherKeyLong = 4676060209648423530L
            cipherKeyInt = 1617875562
            cipherKeyChar = '\uf8e3'
        }

        // Decodes a protected string with cipher steps loaded through reflection; the result goes to out[0]
        private fun decrypt(key: String?, data: String?, seed: Char, table: String?, offset: Int, out: Array<Any?>) {
            // A null key, table or data reaches a !! assertion below and throws
            // NullPointerException; the counter updates in these branches are not used in
            // computing the output.
            val tableChars: CharArray?
            if (table != null) {
                cipherToggle = (cipherCounter + 41) % 128
                tableChars = table.toCharArray()
            } else {
                tableChars = null
            }
            val dataChars: CharArray?
            if (data != null) {
                cipherCounter = (cipherToggle + 17) % 128
                dataChars = data.toCharArray()
            } else {
                dataChars = null
            }
            val keyChars: CharArray?
            if (key != null) {
                cipherToggle = (cipherCounter + 67) % 128
                keyChars = key.toCharArray()
            } else {
                keyChars = null
            }
            val state = CipherState()
            val keyLength = keyChars!!.size
            val keyCopy = CharArray(keyLength)
            val tableLength = tableChars!!.size
            val tableCopy = CharArray(tableLength)
            // Working copies leave the caller's strings untouched; the seed is XORed into key char
            // 0 and the offset is added to table char 2 before the loop starts.
            System.arraycopy(keyChars, 0, keyCopy, 0, keyLength)
            System.arraycopy(tableChars, 0, tableCopy, 0, tableLength)
            keyCopy[0] = (keyCopy[0].code xor seed.code).toChar()
            tableCopy[2] = (tableCopy[2].code + offset).toChar()
            val dataLength = dataChars!!.size
            val result = CharArray(dataLength)
            state.position = 0
            cipherToggle = (cipherCounter + 27) % 128
            // Produces one output char per data char, and state.position serves both as the loop
            // index and as input to the reflected calls that receive state.
            while (state.position < dataLength) {
                cipherToggle = (cipherCounter + 39) % 128
                val methodCache: MutableMap<Any?, Any?>
                val firstIndex: Int
                val secondIndex: Int
                try {
                    val args = arrayOf<Any?>(state)
                    // Each reflected method is looked up once and stored in the shared methodCache
                    // under a fixed int key, so later iterations and later decrypt calls skip
                    // loadClass and decodeName.
                    methodCache = ReflectionRegistry.methodCache
                    var indexMethod = methodCache[-1061146696]
                    if (indexMethod == null) {
                        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                        val owner = ReflectionRegistry.loadClass((1
                                - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)).toChar(),
                                View.MeasureSpec.makeMeasureSpec(0, 0) + 46, 2072 - Color.red(0)) as Class<*>
                        val start: Byte = -1
                        val length = (start + 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(start.toInt(), length.toShort(), (length + 2).toByte().toInt(), name)
                        indexMethod = owner.getMethod(name[0] as String, Any::class.java)
                        methodCache[-1061146696] = indexMethod
                    }
                    // firstIndex picks the table char for this step, and secondIndex picks the key
                    // and table slots rewritten at the end of the iteration; both are computed
                    // from the same state object.
                    firstIndex = (indexMethod as Method).invoke(null, *args) as Int
                    val args2 = arrayOf<Any?>(state)
                    var secondIndexMethod = methodCache[-245091717]
                    if (secondIndexMethod == null) {
                        val owner = ReflectionRegistry.loadClass(View.MeasureSpec.makeMeasureSpec(0,
                                0).toChar(), View.MeasureSpec.getMode(0) + 39, 2533 - Color.green(0)) as Class<*>
                        val start: Byte = -1
                        val length = (start + 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(start.toInt(), length.toShort(), (length + 1).toByte().toInt(), name)
                        secondIndexMethod = owner.getMethod(name[0] as String, Any::class.java)
                        methodCache[-245091717] = secondIndexMethod
                    }
                    secondIndex = (secondIndexMethod as Method).invoke(null, *args2) as Int
                } catch (e: Throwable) {
                    // Reflection wraps a thrown exception in InvocationTargetException, and
                    // rethrowing its cause gives the caller the original exception.
                    throw e.cause ?: e
                }
                // Key chars are read cyclically through indexes 0 to 3 by position, so position 5
                // reads keyCopy[1].
                val mixed = keyCopy[state.position % 4].code * 32718
                val tableChar = tableCopy[firstIndex]
                try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = tableChar.code
                    args[1] = mixed
                    args[0] = state
                    var stepMethod = methodCache[-1807552047]
                    if (stepMethod == null) {
                        val owner = ReflectionRegistry.loadClass((View.getDefaultSize(0,
                                0) + 20213).toChar(), (ViewConfiguration.getKeyRepeatDelay() shr 16) + 74,
                                193 - (ViewConfiguration.getEdgeSlop() shr 16)) as Class<*>
                        val paramTypes = arrayOfNulls<Class<*>>(3)
                        paramTypes[0] = Any::class.java
                        paramTypes[1] = Int::class.javaPrimitiveType
                        paramTypes[2] = paramTypes[1]
                        stepMethod = owner.getMethod("", *paramTypes)
                        methodCache[-1807552047] = stepMethod
                    }
                    (stepMethod as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val mixed2 = keyCopy[secondIndex].code * 32718
                val tableChar2 = tableCopy[firstIndex]
                val nextChar: Char
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = tableChar2.code
                    args[0] = mixed2
                    var charMethod = methodCache[1613469844]
                    if (charMethod == null) {
                        val ownerSeed = (42105 - Color.alpha(0)).toChar()
                        val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val owner = ReflectionRegistry.loadClass(ownerSeed,
                                52 - (if (convertQuartSecToDecDegrees > 0.0) 1
                                else if (convertQuartSecToDecDegrees == 0.0) 0 else -1), View.getDefaultSize(0, 0) + 2845) as Class<*>
                        val start: Byte = -1
                        val length = (start + 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(start.toInt(), length.toShort(), length.toInt(), name)
                        val methodName = name[0] as String
                        val paramTypes = arrayOfNulls<Class<*>>(2)
                        paramTypes[0] = Int::class.javaPrimitiveType
                        paramTypes[1] = paramTypes[0]
                        charMethod = owner.getMethod(methodName, *paramTypes)
                        methodCache[1613469844] = charMethod
                    }
                    nextChar = (charMethod as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Writing the new table char and key char back feeds this step into later
                // iterations, so positions must be processed in order from 0.
                tableCopy[secondIndex] = nextChar
                keyCopy[secondIndex] = state.current
                val current = keyCopy[secondIndex]
                val position = state.position
                // The output char is the updated key char XOR the data char XOR a constant mixed
                // from cipherKeyLong, cipherKeyInt and cipherKeyChar, truncated to 16 bits.
                result[position] = (current.code.toLong() xor dataChars[position].code.toLong()
                        xor (cipherKeyLong xor 0x40e4b3fc606ed26aL) xor (cipherKeyInt.toLong() xor 0x40e4b3fc606ed26aL).toInt().toLong()
                        xor (cipherKeyChar.code.toLong() xor 0x40e4b3fc606ed26aL).toInt().toChar().code.toLong()).toInt().toChar()
                state.position = position + 1
            }
            // When data has no chars the loop never runs and an empty result is stored.
            out[0] = String(result)
        }

        // Builds a reflective method name from the decode table; the result goes to out[0]
        private fun decodeName(start: Int, length: Short, base: Int, out: Array<Any?>) {
            // Each output byte holds the running value, which starts at 104 - base and then adds
            // decodeTable bytes read from index start + 5 onward.
            var value = 104 - base
            var index = start + 4
            val table = decodeTable
            // The name has length * 2 + 1 bytes; with length 0, as every caller here passes, only
            // the first byte is written and the table is never read.
            val end = length * 2
            val bytes = ByteArray(end + 1)
            var pos: Int
            if (table == null) {
                pos = 0
                // When the table is null the starting value becomes index + end instead.
                value = index + end
            } else {
                pos = 0
            }
            while (true) {
                bytes[pos] = value.toByte()
                index++
                if (pos == end) {
                    // ISO-8859-1 maps each byte to one char, so the name has exactly end + 1
                    // chars.
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                val step = table!![index]
                pos++
                value += step
            }
        }

        @JvmStatic
        fun initDecodeTable() {
            // Sets an empty table and a decodeShift of 18; decodeName reads table bytes only when
            // a length above 0 is passed.
            decodeTable = byteArrayOf()
            decodeShift = 18
        }

        @JvmStatic
        fun computeHashCode(args: Array<Any?>, key: Int, check: Int, identity: Int): Any {
            // The result depends only on ref, url and the parity of stateToggle + 35.
            val document = args[0] as Document
            val next = stateToggle + 35
            stateCounter = next % 128
            // Example: stateToggle 1 gives next 36, which is even, so refHash is ref.hashCode() *
            // 31; an odd sum divides by 118 instead.
            val refHash = if (next % 2 != 0) document.ref.hashCode() / 118 else document.ref.hashCode() * 31
            return document.url.hashCode() + refHash
        }
    }
}
