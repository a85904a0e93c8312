/*
 * Holds the outcome of one document scan: a row id, the scan id, a success flag, the detected
 * document type, two OCR key-value maps and an error message. It provides getters, equals,
 * hashCode and toString over those seven fields. The getters, hashCode, toString and some equals
 * paths update two counters in the companion object, so that state is shared by all instances and
 * each call depends on what ran before it. Two getters go through invokeAccessor, which chooses a
 * private reader from its selector arguments. toString builds its field labels with
 * decodeStringWithMask, which resolves helper methods by reflection through MethodLookup and
 * caches them by integer key.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.document_scan

import android.graphics.Color
import android.graphics.PointF
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.DecodeCursor
import com.telrofen.welcome_sdk.MethodLookup
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import java.lang.reflect.Method

/**
 * All seven fields are private and immutable, and they are read only through the getters below, so
 * any new field must also be added to equals, hashCode and toString.
 */
class DocumentScanResultEntity constructor(
    private val id: Long,
    private val documentScanId: Long,
    private val isSuccess: Boolean,
    private val documentType: DocumentType?,
    private val documentScanOcrData: Map<String, String?>?,
    private val documentScanExtendedOcrData: Map<String, String>?,
    private val error: String?
) {

    /**
     * Shortcut for a failed scan: id is 0, isSuccess is false and both OCR maps are null, so the
     * caller supplies only the scan id, document type and error.
     */
    constructor(
        documentScanId: Long,
        documentType: DocumentType?,
        error: String?
    ) : this(
        id = 0L,
        documentScanId = documentScanId,
        isSuccess = false,
        documentType = documentType,
        documentScanOcrData = null,
        documentScanExtendedOcrData = null,
        error = error
    )

    companion object {
        @JvmStatic
        fun initEncodedData() {
            encodedData = byteArrayOf()
            blockSize = 64
        }

        // Shared step counters kept in the range 0 to 127; accessors advance them by fixed amounts
        // modulo 128, and some accessors throw when the new value has a given parity.
        private var cursorA: Int = 0
        private var cursorB: Int = 0

        // A separate counter pair, advanced only by the companion init and decodeStringWithMask.
        private var decodeCursorA: Int = 0
        private var decodeCursorB: Int = 0

        // Byte table read by readName; its size also feeds the name lookup inside
        // decodeStringWithMask.
        private var encodedData: ByteArray? = null
        private var blockSize: Int = 0

        // charTable is remapped entry by entry in decodeStringWithMask, maskSeed becomes the shift
        // subtracted there, and the two flags choose whether bytes or characters are decoded.
        private var charTable: CharArray? = null
        private var maskSeed: Int = 0
        private var decodeChars: Boolean = false
        private var decodeBytes: Boolean = false

        // Runs once when the class loads: with cursorA at 0 the step is 63, so cursorB becomes 63
        // and, because 63 is odd, no NullPointerException is thrown.
        init {
            initEncodedData()
            decodeCursorA = 0
            decodeCursorB = 1
            cursorA = 0
            cursorB = 1
            initTables()
            val i = cursorA + 63
            cursorB = i % 128
            if (i % 2 == 0) {
                throw NullPointerException()
            }
        }

        @JvmStatic
        fun initTables() {
            charTable = charArrayOf()
            maskSeed = -1450188017
            decodeChars = true
            decodeBytes = true
        }

        // Routes to one of the field readers; the selector arguments sum to 0 for isSuccess and 1 for the extended OCR data.
        @JvmStatic
        fun invokeAccessor(args: Array<Any?>, first: Int, second: Int, hash: Int): Any? {
            val notHash = hash.inv()
            val notSecond = second.inv()
            // Traced with all three arguments 0, the terms come to -757, 0, 757, 0 and 0; they sum
            // to 0, which is not 1, so readIsSuccess is chosen.
            return if (((first or second or hash).inv() or ((notHash or notSecond).inv() or (first.inv() or notSecond).inv())) * 757 +
                ((notSecond or first or hash).inv() * 1514 + ((first or notHash) * -757 + (second * -756 + first * 758))) != 1
            ) readIsSuccess(args) else readExtendedOcrData(args)
        }

        // Reads isSuccess from the entity in args[0], and it succeeds only while cursorB is odd,
        // because an odd cursorB + 25 throws before cursorB gets its +13 update.
        private fun readIsSuccess(args: Array<Any?>): Any {
            val entity = args[0] as DocumentScanResultEntity
            val step = cursorB + 25
            var next = step % 128
            cursorA = next
            val parity = step % 2
            val success = entity.isSuccess
            if (parity != 0) {
                throw NullPointerException()
            }
            next += 13
            cursorB = next % 128
            return success
        }

        // Reads the extended OCR map in the same way, but it steps from cursorA by 71 and throws
        // when the step is even, so it returns only while cursorA is even.
        private fun readExtendedOcrData(args: Array<Any?>): Any? {
            val entity = args[0] as DocumentScanResultEntity
            val step = cursorA + 71
            var next = step % 128
            cursorB = next
            val parity = step % 2
            val map = entity.documentScanExtendedOcrData
            if (parity == 0) {
                throw NullPointerException()
            }
            next += 99
            cursorA = next % 128
            return map
        }

        // Decodes a string from the character table using reflectively resolved helpers.
        private fun decodeStringWithMask(seed: String?, encoded: String?, key: IntArray?, index: Int, output: Array<Any?>) {
            // When encoded is given, its bytes feed the byte branch; seed feeds the char branch
            // and key feeds the int branch, and each branch reads its input from the last element
            // back to the first.
            var encodedBytes: Any? = encoded
            if (encoded != null) {
                val step = decodeCursorB + 93
                decodeCursorA = step % 128
                if (step % 2 != 0) {
                    (encoded as java.lang.String).getBytes("")
                    throw NullPointerException()
                }
                encodedBytes = (encoded as java.lang.String).getBytes("")
            }
            val bytes = encodedBytes as ByteArray?
            val chars = seed?.toCharArray()
            // The cursor holds position and limit for the byte and char loops. Those loops never
            // increment position themselves, so they end only if the reflected helper moves
            // position forward.
            val cursor = DecodeCursor()
            var table = charTable
            // When charTable is set, each entry is passed through a reflected static int-to-char
            // method, and the results replace the table for this call only; charTable itself stays
            // unchanged.
            if (table != null) {
                val length = table.size
                val decoded = CharArray(length)
                for (position in 0 until length) {
                    decodeCursorB = (decodeCursorA + 121) % 128
                    val c = table[position]
                    val value = try {
                        val args = arrayOf<Any?>(c.code)
                        val cache = MethodLookup.methodCache
                        // Lookups are cached in MethodLookup.methodCache under fixed integer keys,
                        // so loadClass and readName run only on the first call for each key.
                        var method = cache[-985690610]
                        if (method == null) {
                            val classKey = (42105 - View.combineMeasuredStates(0, 0)).toChar()
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val owner = MethodLookup.loadClass(
                                classKey,
                                52 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                                2845 - (ViewConfiguration.getScrollBarSize() shr 8)
                            ) as Class<*>
                            val nameLength = encodedData!!.size.toByte()
                            val name = arrayOfNulls<Any>(1)
                            readName(0, nameLength.toShort(), (nameLength - 4).toByte().toInt(), name)
                            method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            cache[-985690610] = method
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps a failure in InvocationTargetException, so
                        // rethrowing the cause surfaces the helper's own exception.
                        throw e.cause ?: e
                    }
                    decoded[position] = value
                }
                table = decoded
            }
            val seedValue = maskSeed
            // The shift is obtained once per call by passing maskSeed to a reflected static
            // int-to-int method, and it is subtracted from every decoded character.
            val shift: Int = try {
                val args = arrayOf<Any?>(seedValue)
                val cache = MethodLookup.methodCache
                var method = cache[-353107609]
                if (method == null) {
                    val nanos = SystemClock.elapsedRealtimeNanos()
                    val classKey = ((if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1) - 1).toChar()
                    val classId = 31 - ExpandableListView.getPackedPositionGroup(0L)
                    val packed = ExpandableListView.getPackedPositionForGroup(0)
                    val owner = MethodLookup.loadClass(
                        classKey,
                        classId,
                        2244 - (if (packed < 0L) -1 else if (packed == 0L) 0 else 1)
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    readName(0, 3, 0, name)
                    method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                    cache[-353107609] = method
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            if (decodeBytes) {
                cursor.limit = bytes!!.size
                val decoded = CharArray(cursor.limit)
                cursor.position = 0
                while (true) {
                    val position = cursor.position
                    val limit = cursor.limit
                    if (position >= limit) {
                        output[0] = String(decoded)
                        return
                    }
                    // Output is filled front to back while input is read back to front, with each
                    // byte plus index picking the table entry; for a 3-byte input, position 0
                    // reads bytes[2] and position 2 reads bytes[0].
                    decoded[position] = table!![bytes[limit - 1 - position] + index] - shift
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = cursor
                        args[0] = cursor
                        val cache = MethodLookup.methodCache
                        var method = cache[1051675494]
                        if (method == null) {
                            val owner = MethodLookup.loadClass(
                                ExpandableListView.getPackedPositionType(0L).toChar(),
                                -16777182 - Color.rgb(0, 0, 0),
                                1836 - TextUtils.getCapsMode("", 0, 0)
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            readName(0, 0, 0, name)
                            method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            cache[1051675494] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }

            if (decodeChars) {
                decodeCursorA = (decodeCursorB + 123) % 128
                cursor.limit = chars!!.size
                val decoded = CharArray(cursor.limit)
                cursor.position = 0
                while (true) {
                    val position = cursor.position
                    val limit = cursor.limit
                    if (position >= limit) {
                        output[0] = String(decoded)
                        return
                    }
                    // Same reversal as the byte branch, except that index is subtracted from the
                    // character code instead of added.
                    decoded[position] = table!![chars[limit - 1 - position].code - index] - shift
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = cursor
                        args[0] = cursor
                        val cache = MethodLookup.methodCache
                        var method = cache[1051675494]
                        if (method == null) {
                            val owner = MethodLookup.loadClass(
                                (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
                                Color.alpha(0) + 34,
                                Color.blue(0) + 1836
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            readName(0, 0, 0, name)
                            method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            cache[1051675494] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }

            var position = 0
            cursor.limit = key!!.size
            val decoded = CharArray(cursor.limit)
            while (true) {
                // Unlike the other two loops, this one advances position itself and calls no
                // helper, writing the position back to the cursor at the top of each pass.
                cursor.position = position
                position = cursor.position
                val limit = cursor.limit
                if (position >= limit) {
                    break
                }
                decoded[position] = table!![key[limit - 1 - position] - index] - shift
                position++
            }
            output[0] = String(decoded)
        }

        // Builds a method name from the encoded byte table.
        private fun readName(lengthSeed: Byte, valueSeed: Short, indexSeed: Int, output: Array<Any?>) {
            // The output length is lengthSeed * 4 + 1. Every call in this class passes lengthSeed
            // 0, which gives one byte equal to 115 - valueSeed * 2 and returns before data is
            // read; for valueSeed 3 that byte is 109.
            var index = indexSeed * 3 + 4
            var value = 115 - valueSeed * 2
            val length = lengthSeed * 4 + 1
            val data = encodedData
            val result = ByteArray(length)
            var position = 0
            if (data == null) {
                value += -index
                index++
            }
            while (true) {
                result[position] = value.toByte()
                if (++position == length) {
                    // ISO-8859-1 maps each byte to the character with the same code from 0 to 255,
                    // so every byte becomes exactly one character.
                    output[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                value += -data!![index]
                index++
            }
        }
    }

    /**
     * The selectors sum to 0, so this goes to readIsSuccess and throws unless cursorB is odd at
     * the time of the call.
     */
    val isSuccessValue: Boolean
        get() = invokeAccessor(arrayOf<Any?>(this), 1254269012, -1254269012, System.identityHashCode(this)) as Boolean

    /**
     * Starting from the state init leaves (cursorA 0), the step is 105, which is odd, so id is
     * returned and cursorB becomes 105.
     */
    fun getId(): Long {
        val current = cursorA
        val value = id
        val step = current + 105
        cursorB = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return value
    }

    /**
     * Starting from cursorB 63 after init, cursorA becomes 118 and the step 175 is odd, so the
     * scan id is returned and cursorB becomes 47.
     */
    fun getDocumentScanId(): Long {
        val current = (cursorB + 55) % 128
        cursorA = current
        val value = documentScanId
        val step = current + 57
        cursorB = step % 128
        if (step % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        return value
    }

    /**
     * Returns only when cursorB + 93 is even, which means cursorB is odd; it then sets cursorB to
     * that value plus 87, modulo 128.
     */
    fun getDocumentType(): DocumentType? {
        val step = cursorB + 93
        var next = step % 128
        cursorA = next
        val parity = step % 2
        val type = documentType
        if (parity != 0) {
            throw ArithmeticException("/ by zero")
        }
        next += 87
        cursorB = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return type
    }

    fun getDocumentScanOcrData(): Map<String, String?>? {
        // Returns the map only when cursorA is even, since cursorA + 5 must be odd; unlike most
        // getters, it leaves cursorA unchanged.
        val step = cursorA + 5
        cursorB = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return documentScanOcrData
    }

    /**
     * The selectors 1700420707 and -1700420706 sum to 1, so invokeAccessor picks
     * readExtendedOcrData, which needs cursorA to be even.
     */
    @Suppress("UNCHECKED_CAST")
    fun getDocumentScanExtendedOcrData(): Map<String, String>? =
        invokeAccessor(arrayOf<Any?>(this), 1700420707, -1700420706, System.identityHashCode(this)) as Map<String, String>?

    fun getError(): String? {
        // Returns the error only when cursorB is even, because an odd cursorB + 9 throws.
        val step = cursorB + 9
        cursorA = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return error
    }

    /**
     * Compares all seven fields, with the maps compared by their own equals. The counters change
     * only on some mismatch paths, and only the id mismatch can throw, which happens when cursorA
     * is odd.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DocumentScanResultEntity) return false
        if (id != other.id) {
            val step = cursorA + 65
            cursorB = step % 128
            if (step % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
            return false
        }
        if (documentScanId != other.documentScanId) return false
        if (isSuccess != other.isSuccess) return false
        if (documentType != other.documentType) return false
        if (documentScanOcrData != other.documentScanOcrData) return false
        if (documentScanExtendedOcrData != other.documentScanExtendedOcrData) {
            cursorA = (cursorB + 63) % 128
            return false
        }
        return if (error != other.error) {
            cursorA = (cursorB + 101) % 128
            false
        } else true
    }

    /**
     * Combines the same seven fields as equals with the multiply-by-31 pattern; null and false add
     * 0 and true adds 1, so equal entities hash equal. An entity with id 0, scan id 0, isSuccess
     * false and all nullable fields null hashes to 0.
     */
    override fun hashCode(): Int {
        cursorA = (cursorB + 109) % 128
        var result = id.hashCode()
        result = result * 31 + documentScanId.hashCode()
        result = result * 31 + (if (isSuccess) {
            cursorA = (cursorB + 107) % 128
            1
        } else 0)
        result = result * 31 + (documentType?.hashCode() ?: 0)
        result = result * 31 + (documentScanOcrData?.hashCode() ?: run {
            cursorB = (cursorA + 69) % 128
            0
        })
        result = result * 31 + (documentScanExtendedOcrData?.hashCode() ?: 0)
        result = result * 31 + (error?.hashCode() ?: run {
            cursorB = (cursorA + 45) % 128
            0
        })
        return result
    }

    override fun toString(): String {
        // Calls decodeStringWithMask with only an encoded value and an offset, so each label
        // depends on charTable, maskSeed and that offset.
        fun label(offset: Int): String {
            val decoded = arrayOfNulls<Any>(1)
            decodeStringWithMask(null, "", null, offset, decoded)
            return decoded[0] as String
        }

        // The capacity only presizes the builder. Each label uses an offset of about 127 adjusted
        // by a term from platform calls and is followed by the raw field value; the closing label
        // is the one label not interned.
        val builder = StringBuilder(242)
        builder.append(label(127 - View.resolveSize(0, 0)).intern()).append(id)
        val length = PointF.length(0.0f, 0.0f)
        builder.append(label((if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 127).intern()).append(documentScanId)
        builder.append(label(ExpandableListView.getPackedPositionGroup(0L) + 127).intern()).append(isSuccess)
        builder.append(label((ViewConfiguration.getWindowTouchSlop() shr 8) + 127).intern()).append(documentType)
        builder.append(label(127 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).intern()).append(documentScanOcrData)
        builder.append(label((ViewConfiguration.getDoubleTapTimeout() shr 16) + 127).intern()).append(documentScanExtendedOcrData)
        builder.append(label(MotionEvent.axisFromString("") + 128).intern()).append(error)
        val result = builder.append(label(127 - (ViewConfiguration.getEdgeSlop() shr 16))).toString()
        cursorB = (cursorA + 9) % 128
        return result
    }
}
