/*
 * Fetches the unsigned documents for one document id through the shared network service, maps the
 * response body and emits the outcome as a single NetworkCallState to a flow collector. On success
 * it logs the mapped value under a message built at runtime by decode, which resolves its
 * per-character steps reflectively and caches them. The decodeName helper produces the reflective
 * method names that decode looks up, reading from the companion's keyTable. Any exception during
 * fetch, mapping or logging becomes an Error state, so the collector always receives exactly one
 * emission unless emitting itself fails.
 */
package com.telrofen.welcome_sdk.data.remote

import android.graphics.Color
import okhttp3.ResponseBody
import timber.log.Timber
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.data.remote.beans.ResponseMapper

import java.lang.reflect.Method

import kotlinx.coroutines.flow.FlowCollector


/**
 * The mapper turns the raw ResponseBody into the value carried by Success, and documentId is
 * passed unchanged to the service call.
 */
class UnsignedDocumentsFlow(  private val responseMapper: ResponseMapper<ResponseBody, Any?>,
                              private val documentId: String ) {

    /**
     * Static inputs shared by every instance; the init block runs once, when the class is first
     * used.
     */
    companion object {
        /**
         * Byte deltas read by decodeName; a null value is handled by a separate branch there.
         */
        private var keyTable: ByteArray? = null
        private var keyLong: Long = 0
        private var keyInt: Int = 0
        private var keyChar: Char = ' '
       private fun initTable() {
           keyTable = byteArrayOf()
       }
       init {
           initTable()
           keyLong = 4676060209648423530L
           keyInt = 1617875562
           keyChar = '\u41ae'
       }
   }

    // Decodes an obfuscated string; the mixing steps are resolved reflectively and cached.
    private fun decode(key: String, data: String, keyMask: Char, seed: String, seedShift: Int, out: Array<Any?>) {
        val seedChars = seed.toCharArray()
        val dataChars = data.toCharArray()
        val keyChars = key.toCharArray()
        val state = DecodeState()
        val keyLength = keyChars.size
        val keyCopy = CharArray(keyLength)
        val seedLength = seedChars.size
        val seedCopy = CharArray(seedLength)
        System.arraycopy(keyChars, 0, keyCopy, 0, keyLength)
        System.arraycopy(seedChars, 0, seedCopy, 0, seedLength)
        // Only the first key character and the third seed character are perturbed, using the
        // caller's mask and shift.
        keyCopy[0] = (keyCopy[0].code xor keyMask.code).toChar()
        seedCopy[2] = (seedCopy[2].code + seedShift).toChar()
        val dataLength = dataChars.size
        val decoded = CharArray(dataLength)
        state.position = 0
        // DecodeState carries the loop position and the current mixing character between the
        // reflective calls.
        while (state.position < dataLength) {
            try {
                val cache = ReflectionCache.methodCache
                // Each looked-up Method is stored in the shared methodCache under a fixed key, so
                // the class load and name decoding happen only on a cache miss.
                var indexMethod = cache[-1061146696]
                if (indexMethod == null) {
                    val owner = ReflectionCache.loadClass(
                        View.MeasureSpec.getMode(0).toChar(),
                        -16777170 - Color.rgb(0, 0, 0),
                        2072 - ExpandableListView.getPackedPositionGroup(0L)
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeName(0, 0, 0, name)
                    indexMethod = owner.getMethod(name[0] as String, Any::class.java)
                    cache[-1061146696] = indexMethod
                }
                // The two index methods take the state and return slots used to read and update
                // seedCopy and keyCopy.
                val firstIndex = (indexMethod as Method).invoke(null, state) as Int
                var secondMethod = cache[-245091717]
                if (secondMethod == null) {
                    val tapChar = (ViewConfiguration.getTapTimeout() shr 16).toChar()
                    val complexToFloat = TypedValue.complexToFloat(0)
                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                    val owner = ReflectionCache.loadClass(
                        tapChar,
                        (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 39,
                        (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 2532
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeName(0, 0, 1, name)
                    secondMethod = owner.getMethod(name[0] as String, Any::class.java)
                    cache[-245091717] = secondMethod
                }
                val secondIndex = (secondMethod as Method).invoke(null, state) as Int
                // The key character cycles with period four, so position 5 reads keyCopy[1].
                val mixed = keyCopy[state.position % 4].code * 32718
                val seedChar = seedCopy[firstIndex]
                var updateMethod = cache[-1807552047]
                if (updateMethod == null) {
                    val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    val owner = ReflectionCache.loadClass(
                        ((if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 20213).toChar(),
                        74 - (ViewConfiguration.getEdgeSlop() shr 16),
                        (android.os.Process.myTid() shr 22) + 193
                    ) as Class<*>
                    updateMethod = owner.getMethod(
                        "",
                        Any::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    cache[-1807552047] = updateMethod
                }
                (updateMethod as Method).invoke(null, state, mixed, seedChar.code)
                val mixedSecond = keyCopy[secondIndex].code * 32718
                val seedCharSecond = seedCopy[firstIndex]
                var nextMethod = cache[1613469844]
                if (nextMethod == null) {
                    val opacityChar = (Drawable.resolveOpacity(0, 0) + 42105).toChar()
                    val maxVolume = AudioTrack.getMaxVolume()
                    val owner = ReflectionCache.loadClass(
                        opacityChar,
                        (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 51,
                        Color.blue(0) + 2845
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeName(0, 0, 2, name)
                    nextMethod = owner.getMethod(
                        name[0] as String,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    cache[1613469844] = nextMethod
                }
                val nextChar = (nextMethod as Method).invoke(null, mixedSecond, seedCharSecond.code) as Char
                // The seed and key copies are changed in place, so later positions depend on all
                // earlier ones.
                seedCopy[secondIndex] = nextChar
                keyCopy[secondIndex] = state.current
                val stateChar = keyCopy[secondIndex]
                val position = state.position
                // The keyInt and keyChar terms are narrowed to Int and Char before mixing, and the
                // final toInt().toChar() keeps only the low 16 bits.
                decoded[position] = (stateChar.code.toLong()
                        xor dataChars[position].code.toLong()
                        xor (keyLong xor 0x40e4b3fc606ed26aL)
                        xor (keyInt.toLong() xor 0x40e4b3fc606ed26aL).toInt().toLong()
                        xor (keyChar.code.toLong() xor 0x40e4b3fc606ed26aL).toInt().toChar().code.toLong()).toInt().toChar()
                state.position = position + 1
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
        }
        out[0] = String(decoded)
    }

    // Decodes a reflective method name from the key table.
    private fun decodeName(tableIndex: Byte, lengthParam: Short, firstByte: Short, out: Array<Any?>) {
        val lengthOffset = lengthParam * 3
        // The first byte is firstByte offset by 102, before any table delta is applied.
        var current = firstByte + 102
        var position = tableIndex * 4 + 4
        val table = keyTable
        val bytes = ByteArray(1 - lengthOffset)
        val last = 0 - lengthOffset
        var index: Int
        // With no table, the start position moves one ahead and the first byte is reduced by the
        // old position.
        if (table == null) {
            var next = position
            next++
            index = 0
            current = -position + current
            position = next
        } else {
            index = 0
        }
        while (true) {
            bytes[index] = current.toByte()
            if (index == last) {
                out[0] = String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                return
            }
            index++
            val delta = table!![position]
            position++
            current = -delta + current
        }
    }

    /**
     * The result is computed before emit, so an exception thrown by the collector is not turned
     * into an Error state.
     */
    suspend fun collectDocuments(collector: FlowCollector<NetworkCallState<Any?>>) {
        val state = try {
            // A missing service is raised as UninitializedPropertyAccessException, which the catch
            // below converts to an Error state.
            val service = CoroutinesRemoteDataSource.getNetworkService()
                ?: throw UninitializedPropertyAccessException("")
            val response = service.getUnsignedDocuments(documentId)
            val mapped = responseMapper.map(response)
            val logArgs = arrayOfNulls<Any>(1)
            logArgs[0] = mapped
            val logger = Timber
            // The mask and shift come from framework values combined with fixed offsets.
            val flingChar = (37129 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toChar()
            val decodeShift = 2097904433 - KeyEvent.keyCodeFromString("")
            val seed = "\u0000\u0000\u0000\u0000"
            val message = arrayOfNulls<Any>(1)
            decode("", "", flingChar, seed, decodeShift, message)
            // The decoded message is interned and used as the Timber format string, with the
            // mapped value as its single argument.
            logger.d((message[0] as String).intern(), *logArgs)
            NetworkCallState.Success(mapped)
        } catch (e: Exception) {
            Timber.e(e)
            NetworkCallState.Error(e)
        }
        collector.emit(state)
    }
}
