/*
 * Maps a per-module "has recording started" flag to a CompletableSource for
 * VideoRecordingStatus.awaitVideoUploadStart. It logs the module and the flag, and when the flag
 * is true it returns a Completable that checks the current event subject for that module's
 * VideoRecordingUploadStarted event, logs through VideoRecordingStatusUploadStartLogger, and ends
 * quietly on error. When the flag is false it completes at once. Log texts come from
 * decodePairString, which maps an alphabet table and a key character through a reflectively
 * resolved method, decodes the input two characters at a time against that grid, and XORs every
 * result with one constant. The companion holds the table, the key and the byte source for the
 * method names, and its initializer must run before any decode.
 */
package com.telrofen.welcome_sdk.commons

import timber.log.Timber

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Single
import io.reactivex.functions.Consumer
import util.IntMath
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.PairCipherState
import com.telrofen.welcome_sdk.RuntimeClassResolver
import com.telrofen.welcome_sdk.modules.ScreenRecordModule
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda

/**
 * Has arity 1 and the (Boolean) -> CompletableSource function type, so it can be handed to
 * invokeForResult as a Function1; any argument that is not a Boolean fails with a
 * ClassCastException.
 */
internal class VideoRecordingStatusAwaitUploadStartMapper(private val module: ScreenRecordModule) :
    Lambda<CompletableSource>(1),
    (Boolean) -> CompletableSource {

    /**
     * Log lines are built from the module's toString, decoded fragments and the flag, and
     * IntMath.appendToString joins the second fragment with the built message.
     */
    private fun mapUploadState(started: Boolean): CompletableSource {
        val logger = Timber.Forest
        val currentModule = module
        // The builder starts with the module, so the first decoded fragment and the flag come
        // after it.
        val builder = StringBuilder(53).append(currentModule)
        val firstLength = (ViewConfiguration.getPressedStateDuration() shr 16) + 20
        val firstShift = (86 - TextUtils.getOffsetAfter("", 0)).toByte()
        val firstResult = arrayOfNulls<Any>(1)
        // The length and shift passed here come from platform constants, so the decoded text has
        // the same length on each call.
        decodePairString(firstLength, firstShift, "", firstResult)
        val message = builder.append((firstResult[0] as String).intern()).append(started)
        val secondLength = 1 - TextUtils.getTrimmedLength("")
        val secondShift = ((ViewConfiguration.getJumpTapTimeout() shr 16) + 44).toByte()
        val secondResult = arrayOfNulls<Any>(1)
        decodePairString(secondLength, secondShift, "", secondResult)
        logger.d(IntMath.appendToString(secondResult[0] as String, message))
        // Only a started module leads to any waiting; the rest take the early return below.
        if (started) {
            val startedModule = module
            val startedBuilder = StringBuilder(56)
            val startedLength = Color.alpha(0) + 40
            val startedShift = (10 - TextUtils.lastIndexOf("", '0', 0)).toByte()
            val startedResult = arrayOfNulls<Any>(1)
            decodePairString(startedLength, startedShift, "", startedResult)
            logger.d(startedBuilder.append((startedResult[0] as String).intern()).append(startedModule).toString())
            // contains() subscribes to the subject that is current now; the ReplaySubject replays
            // past events, so an upload-start posted before this point counts. It emits false if
            // the subject completes without a match, for example after reset, and it waits
            // otherwise, which the caller's five-second timeout bounds.
            val uploadStarted: Single<Boolean> = VideoRecordingStatus.eventSubject()
                .contains(VideoRecordingEvent.VideoRecordingUploadStarted(module))
            val uploadLogger = VideoRecordingStatusUploadStartLogger(module)
            // The logger gets the Boolean through the generic callFunction bridge, and its log
            // line is the same whether the value is true or false.
            val adapter = Consumer<Boolean> { uploaded -> VideoRecordingStatus.callFunction(uploadLogger as Function1<Any?, *>, uploaded) }
            val logged = uploadStarted.doOnSuccess(adapter)
            // fromSingle drops the Boolean and just completes when the check emits.
            val completable = Completable.fromSingle(logged)
            // Errors from the check or the logger end this module's wait as a completion, so they
            // never reach the caller's merge.
            val completed = completable.onErrorComplete()
            val step = stateCounter + 69
            stateStep = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            return completed
        }
        // A module that had not started recording needs no upload wait.
        return Completable.complete()
    }

    /**
     * Entry point used by invokeForResult; it updates the companion counters around the mapping.
     */
    override fun invoke(started: Boolean): CompletableSource {
        stateCounter = (stateStep + 7) % 128
        val source = mapUploadState(started)
        stateStep = (stateCounter + 49) % 128
        return source
    }

    companion object {
        /**
         * Byte source for the reflective method names; when a method must be resolved, each
         * resolver reads encodedBytes!![3], so the array must have at least four bytes then.
         */
        private var encodedBytes: ByteArray? = null
        private var encodedSeed: Int = 0
        private var decodeCounter: Int = 0
        private var decodeStep: Int = 0
        private var stateCounter: Int = 0
        private var stateStep: Int = 0
        /**
         * Grid of characters, laid out in rows of width characters; each call maps a fresh copy
         * through the resolved method, so the stored array itself is never changed.
         */
        private var alphabet: CharArray? = null
        /**
         * Mapped through the same one-argument method, and the code of the result becomes the grid
         * width.
         */
        private var alphabetKey: Char = '\u0000'

        /**
         * Sets the byte source, the counters, the table and the key, all of which decodePairString
         * reads.
         */
        init {
            initEncodedBytes()
            decodeCounter = 0
            decodeStep = 1
            stateCounter = 0
            stateStep = 1
            alphabet = charArrayOf()
            alphabetKey = '\uec62'
        }

        @JvmStatic
        fun callFunction(function: Function1<Any?, *>, p0: Any?) {
            invokeFn(function, p0)
        }

        // Decodes a string by character pairs over a reflectively mapped alphabet table.
        private fun decodePairString(length: Int, shift: Byte, encoded: String?, result: Array<Any?>) {
            val chars: CharArray?
            if (encoded != null) {
                val step = decodeCounter + 107
                decodeStep = step % 128
                if (step % 2 == 0) {
                    encoded.toCharArray()
                    throw NullPointerException()
                }
                chars = encoded.toCharArray()
            } else {
                chars = null
            }
            val state = PairCipherState()
            // A null table skips the mapping, and the table lookups below then fail with !!.
            var table = alphabet
            if (table != null) {
                decodeCounter = (decodeStep + 77) % 128
                val tableLength = table.size
                val mapped = CharArray(tableLength)
                var index = 0
                while (index < tableLength) {
                    val step = decodeStep + 15
                    decodeCounter = step % 128
                    if (step % 2 != 0) {
                        val current = table[index]
                        val charValue = try {
                            val args = arrayOf<Any?>(current.code)
                            val cache = RuntimeClassResolver.methodCache
                            var method = cache.get(1371610146)
                            if (method == null) {
                                val classKey = (31181 - (Process.myTid() shr 22)).toChar()
                                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                val cls = RuntimeClassResolver.loadClass(
                                    classKey,
                                    (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 44,
                                    TextUtils.getCapsMode("", 0, 0) + 2118
                                ) as Class<*>
                                val first = (encodedBytes!![3] + 1).toByte()
                                val second = first
                                val name = arrayOfNulls<Any>(1)
                                decodeBytesToString(first, second.toShort(), second.toInt(), name)
                                method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                cache.put(1371610146, method)
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        mapped[index] = charValue
                        index--
                        continue
                    }
                    // Each table character is passed by its code to the method cached under
                    // 1371610146, and its Char result fills the mapped copy.
                    val current = table[index]
                    val charValue = try {
                        val args = arrayOf<Any?>(current.code)
                        val cache = RuntimeClassResolver.methodCache
                        var method = cache.get(1371610146)
                        if (method == null) {
                            val cls = RuntimeClassResolver.loadClass(
                                (TextUtils.lastIndexOf("", '0', 0, 0) + 31182).toChar(),
                                (ViewConfiguration.getFadingEdgeLength() shr 16) + 44,
                                Drawable.resolveOpacity(0, 0) + 2118
                            ) as Class<*>
                            val first = (encodedBytes!![3] + 1).toByte()
                            val second = first
                            val name = arrayOfNulls<Any>(1)
                            decodeBytesToString(first, second.toShort(), second.toInt(), name)
                            method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            cache.put(1371610146, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    mapped[index] = charValue
                    index++
                }
                table = mapped
            }
            // The key character goes through the same cached method as the table characters, so
            // both use one mapping.
            val key = alphabetKey
            val keyValue = try {
                val args = arrayOf<Any?>(key.code)
                val cache = RuntimeClassResolver.methodCache
                var method = cache.get(1371610146)
                if (method == null) {
                    val minVolume = AudioTrack.getMinVolume()
                    val cls = RuntimeClassResolver.loadClass(
                        ((if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 31181).toChar(),
                        43 - TextUtils.indexOf("", '0', 0),
                        2118 - (ViewConfiguration.getLongPressTimeout() shr 16)
                    ) as Class<*>
                    val first = (encodedBytes!![3] + 1).toByte()
                    val second = first
                    val name = arrayOfNulls<Any>(1)
                    decodeBytesToString(first, second.toShort(), second.toInt(), name)
                    method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                    cache.put(1371610146, method)
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Grid position for row r and column c is r*width+c, as used in the lookups below.
            val width = keyValue.code
            val decoded = CharArray(length)
            val pairLength: Int
            // For an odd length the last character is decoded on its own by subtracting shift; for
            // example, with length 7 the pairs cover 0 to 5 and index 6 is shifted alone.
            if (length % 2 != 0) {
                pairLength = length - 1
                decoded[pairLength] = (chars!![pairLength].code - shift).toChar()
            } else {
                pairLength = length
            }
            // Pairs are taken two at a time, and the next index is state.index plus 2, so a call
            // that changes state.index also moves where the next pair starts.
            if (pairLength > 1) {
                decodeCounter = (decodeStep + 35) % 128
                var next = 0
                while (true) {
                    state.index = next
                    var index = state.index
                    if (index >= pairLength) {
                        break
                    }
                    val first = chars!![index]
                    state.first = first
                    val second = chars[index + 1]
                    state.second = second
                    // A pair of equal characters skips the grid: both are shifted back, so two 'x'
                    // with shift 3 become "uu".
                    if (first == second) {
                        decoded[index] = (first.code - shift).toChar()
                        index++
                        decoded[index] = (second.code - shift).toChar()
                    } else {
                        // The state's row and column fields are read only after these reflective
                        // calls; in this method, only the same-row case assigns any of them.
                        val firstLookup = try {
                            val args = arrayOf<Any?>(
                                state, state, width, state, state, width, state, state, width, state, state, width, state
                            )
                            val cache = RuntimeClassResolver.methodCache
                            var method = cache.get(473933083)
                            if (method == null) {
                                val cls = RuntimeClassResolver.loadClass(
                                    (42136 - Color.argb(0, 0, 0, 0)).toChar(),
                                    33 - Color.argb(0, 0, 0, 0),
                                    TextUtils.indexOf("", "") + 1954
                                ) as Class<*>
                                val firstByte = (-encodedBytes!![3]).toByte()
                                val secondByte = (firstByte - 1).toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeBytesToString(firstByte, secondByte.toShort(), secondByte.toInt(), name)
                                val intType = Int::class.javaPrimitiveType
                                method = cls.getMethod(
                                    name[0] as String,
                                    Any::class.java, Any::class.java, intType,
                                    Any::class.java, Any::class.java, intType,
                                    Any::class.java, Any::class.java, intType,
                                    Any::class.java, Any::class.java, intType,
                                    Any::class.java
                                )
                                cache.put(473933083, method)
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val firstColumn = state.firstColumn
                        // In the same-column case, the first output character comes from the grid
                        // index that the second call returns, and the second from secondRow in the
                        // first character's column.
                        if (firstLookup == firstColumn) {
                            val secondLookup = try {
                                val args = arrayOf<Any?>(
                                    state, state, width, width, state, state, width, width, state, width, state
                                )
                                val cache = RuntimeClassResolver.methodCache
                                var method = cache.get(1379583643)
                                if (method == null) {
                                    val cls = RuntimeClassResolver.loadClass(
                                        Color.argb(0, 0, 0, 0).toChar(),
                                        36 - TextUtils.lastIndexOf("", '0', 0, 0),
                                        3422 - Color.alpha(0)
                                    ) as Class<*>
                                    val firstByte = encodedBytes!!.size.toByte()
                                    val secondByte = (firstByte - 4).toByte()
                                    val name = arrayOfNulls<Any>(1)
                                    decodeBytesToString(firstByte, secondByte.toShort(), secondByte.toInt(), name)
                                    val intType = Int::class.javaPrimitiveType
                                    method = cls.getMethod(
                                        name[0] as String,
                                        Any::class.java, Any::class.java, intType, intType,
                                        Any::class.java, Any::class.java, intType, intType,
                                        Any::class.java, intType, Any::class.java
                                    )
                                    cache.put(1379583643, method)
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondPosition = state.secondRow * width + state.firstColumn
                            val target = state.index
                            decoded[target] = table!![secondLookup]
                            decoded[target + 1] = table[secondPosition]
                        } else {
                            val firstRow = state.firstRow
                            val secondRow = state.secondRow
                            // In the same-row case, both columns are replaced by IntMath.addModulo
                            // results with width as the modulus and written back to state before
                            // indexing.
                            if (firstRow == secondRow) {
                                val secondColumn = IntMath.addModulo(state.secondColumn, width, 1, width)
                                state.secondColumn = secondColumn
                                val shiftedColumn = IntMath.addModulo(firstColumn, width, 1, width)
                                state.firstColumn = shiftedColumn
                                val target = state.index
                                decoded[target] = table!![firstRow * width + secondColumn]
                                decoded[target + 1] = table[secondRow * width + shiftedColumn]
                            } else {
                                // In the general case, the first output is read at (firstRow,
                                // firstColumn) and the second at (secondRow, secondColumn).
                                val secondPosition = secondRow * width + state.secondColumn
                                val target = state.index
                                decoded[target] = table!![firstRow * width + firstColumn]
                                decoded[target + 1] = table[secondPosition]
                            }
                        }
                    }
                    next = state.index + 2
                }
            }
            // Every output character, including an odd trailing one, is XORed with the same
            // constant as the final step.
            for (index in 0 until length) {
                decodeStep = (decodeCounter + 17) % 128
                decoded[index] = (decoded[index].code xor 0x359a).toChar()
            }
            result[0] = String(decoded)
        }

        /**
         * Calls the lambda and drops its result, updating stateCounter before and after.
         */
        private fun invokeFn(function: Function1<Any?, *>, p0: Any?) {
            stateCounter = (stateStep + 91) % 128
            function.invoke(p0)
            stateCounter = (stateStep + 95) % 128
        }

        /**
         * Builds count*4+1 bytes: the first is 121-base, and each later one subtracts the next
         * source byte from the running value. Reading starts at index offset*3+4.
         */
        private fun decodeBytesToString(base: Byte, offset: Short, count: Int, result: Array<Any?>) {
            var position = offset * 3 + 4
            val bytes = encodedBytes
            val last = count * 4
            var value = 121 - base
            val output = ByteArray(last + 1)
            var index = 0
            // With no source bytes, a count of 0 returns one byte before bytes!! is reached; any
            // larger count throws there.
            if (bytes == null) {
                value = -value + position
                position++
            }
            while (true) {
                output[index] = value.toByte()
                if (index == last) {
                    result[0] = String(output, Charsets.ISO_8859_1)
                    return
                }
                index++
                val current = bytes!![position]
                position++
                value = -current + value
            }
        }

        /**
         * Sets the byte source; the companion initializer calls it before anything else.
         */
        @JvmStatic
        fun initEncodedBytes() {
            encodedBytes = byteArrayOf()
            encodedSeed = 252
        }
    }
}
