package com.telrofen.welcome_sdk.commons.statsig

import com.telrofen.welcome_sdk.FeistelState
import com.telrofen.welcome_sdk.ReflectionCache
import kotlinx.coroutines.flow.FlowCollector
import java.lang.reflect.Method
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration

@Suppress("UNCHECKED_CAST")
class StatsigFlowCollector<T>(
    private val downstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val step = emitSeed + 107
        emitCounter = step % 128
        if (step % 2 == 0) {
            // Never reached: emitSeed stays even, so step stays odd.
            65 / 0
        }
        if (value as Boolean) {
            emitSeed = (emitCounter + 101) % 128
            downstream.emit(value as T)
        }
    }

    companion object {
        private var nameBytes: ByteArray? = null

        private var nameSeed: Int = 0

        private var decodeCounter: Int = 0

        private var decodeSeed: Int = 1

        private var emitSeed: Int = 0

        private var emitCounter: Int = 1

        private var keyTable: IntArray? = IntArray(0)

        init {
            initDecoder()
        }

        fun initDecoder() {
            nameBytes = ByteArray(0)
            nameSeed = 251
        }

        // Rebuilds a reflected method name from the seeded byte table.
        private fun decodeName(seedIndex: Short, offset: Byte, halfLength: Byte, out: Array<Any?>) {
            var index = seedIndex + 4
            val bytes = nameBytes
            val doubled = halfLength * 2
            var current = 111 - offset
            val buf = ByteArray(1 - doubled)
            val end = 0 - doubled
            var w: Int
            if (bytes == null) {
                w = 0
                current = end + current
            } else {
                w = 0
            }
            while (true) {
                buf[w] = current.toByte()
                if (w == end) {
                    out[0] = java.lang.String(buf, 0) as String
                    return
                }
                index++
                w++
                current += bytes!![index]
            }
        }

        // Decrypts int-packed text with a 16-round Feistel cipher whose keys and steps are resolved by reflection.
        private fun decryptToString(
            encrypted: IntArray,
            length: Int,
            out: Array<Any?>,
        ) {
            val state = FeistelState()
            val block = CharArray(4)
            val chars = CharArray(encrypted.size * 2)
            var keys = keyTable
            if (keys != null) {
                val size = keys.size
                val keyBuf = IntArray(size)
                var idx = 0
                while (idx < size) {
                    val keyValue = keys[idx]
                    val resolvedValue = try {
                        val args = arrayOf<Any?>(keyValue)
                        val methods = ReflectionCache.methods
                        var method = methods[-2048914987]
                        if (method == null) {
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val owner = ReflectionCache.loadClass(
                                Gravity.getAbsoluteGravity(0, 0).toChar(),
                                (ViewConfiguration.getWindowTouchSlop() shr 8) + 46,
                                (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 2072,
                            ) as Class<*>
                            val name = arrayOfNulls<Any?>(1)
                            decodeName(-1, 1, 0, name)
                            method = owner.getMethod(name[0] as String, java.lang.Integer.TYPE)
                            methods[-2048914987] = method
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (throwable: Throwable) {
                        throw throwable.cause ?: throwable
                    }
                    keyBuf[idx] = resolvedValue
                    idx++
                    decodeCounter = (decodeSeed + 5) % 128
                }
                keys = keyBuf
            }

            val keyCount = keys!!.size
            val roundKeys = IntArray(keyCount)
            var sourceKeys = keyTable
            if (sourceKeys != null) {
                val size = sourceKeys.size
                val keyBuf = IntArray(size)
                var idx = 0
                while (idx < size) {
                    val step = decodeCounter + 17
                    decodeSeed = step % 128
                    if (step % 2 == 0) {
                        val keyValue = sourceKeys[idx]
                        val resolvedValue = try {
                            val args = arrayOf<Any?>(keyValue)
                            val methods = ReflectionCache.methods
                            var method = methods[-2048914987]
                            if (method == null) {
                                val uptime = SystemClock.uptimeMillis()
                                val owner = ReflectionCache.loadClass(
                                    (1 - (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1)).toChar(),
                                    46 - Gravity.getAbsoluteGravity(0, 0),
                                    KeyEvent.keyCodeFromString("") + 2072,
                                ) as Class<*>
                                val name = arrayOfNulls<Any?>(1)
                                decodeName(-1, 1, 0, name)
                                method = owner.getMethod(name[0] as String, java.lang.Integer.TYPE)
                                methods[-2048914987] = method
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (throwable: Throwable) {
                            throw throwable.cause ?: throwable
                        }
                        keyBuf[idx] = resolvedValue
                    } else {
                        val keyValue = sourceKeys[idx]
                        val resolvedValue = try {
                            val args = arrayOf<Any?>(keyValue)
                            val methods = ReflectionCache.methods
                            var method = methods[-2048914987]
                            if (method == null) {
                                val owner = ReflectionCache.loadClass(
                                    (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(),
                                    (ViewConfiguration.getTapTimeout() shr 16) + 46,
                                    KeyEvent.keyCodeFromString("") + 2072,
                                ) as Class<*>
                                val name = arrayOfNulls<Any?>(1)
                                decodeName(-1, 1, 0, name)
                                method = owner.getMethod(name[0] as String, java.lang.Integer.TYPE)
                                methods[-2048914987] = method
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (throwable: Throwable) {
                            throw throwable.cause ?: throwable
                        }
                        keyBuf[idx] = resolvedValue
                        idx++
                    }
                }
                sourceKeys = keyBuf
            }
            System.arraycopy(sourceKeys, 0, roundKeys, 0, keyCount)

            state.position = 0
            decodeSeed = (decodeCounter + 35) % 128
            while (state.position < encrypted.size) {
                var position = state.position
                val word = encrypted[position]
                val c1 = (word shr 16).toChar()
                block[0] = c1
                val c2 = word.toChar()
                block[1] = c2
                val c3 = (encrypted[position + 1] shr 16).toChar()
                block[2] = c3
                position++
                val c4 = encrypted[position].toChar()
                block[3] = c4
                state.left = (c1.code shl 16) + c2.code
                state.right = (c3.code shl 16) + c4.code
                FeistelState.reorderKeys(roundKeys)
                for (round in 0 until 16) {
                    decodeSeed = (decodeCounter + 83) % 128
                    state.left = state.left xor roundKeys[round]
                    val mixed = FeistelState.roundFunction(state.left)
                    val result = try {
                        val args = arrayOf<Any?>(state, mixed, state, state)
                        val methods = ReflectionCache.methods
                        var method = methods[-488173847]
                        if (method == null) {
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val owner = ReflectionCache.loadClass(
                                (TextUtils.getOffsetAfter("", 0) + 60168).toChar(),
                                51 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                                801 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
                            ) as Class<*>
                            val name = arrayOfNulls<Any?>(1)
                            decodeName(-1, 0, 0, name)
                            method = owner.getMethod(
                                name[0] as String,
                                Any::class.java,
                                java.lang.Integer.TYPE,
                                Any::class.java,
                                Any::class.java,
                            )
                            methods[-488173847] = method
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (throwable: Throwable) {
                        throw throwable.cause ?: throwable
                    }
                    state.left = state.right
                    state.right = result
                }
                val left = state.left
                val right = state.right
                state.left = right
                state.right = left
                val finalRight = left xor roundKeys[16]
                state.right = finalRight
                val finalLeft = right xor roundKeys[17]
                state.left = finalLeft
                block[0] = (finalLeft ushr 16).toChar()
                block[1] = finalLeft.toChar()
                block[2] = (finalRight ushr 16).toChar()
                block[3] = finalRight.toChar()
                FeistelState.reorderKeys(roundKeys)
                val offset = state.position
                chars[offset * 2] = block[0]
                chars[offset * 2 + 1] = block[1]
                chars[offset * 2 + 2] = block[2]
                chars[offset * 2 + 3] = block[3]
                try {
                    val args = arrayOf<Any?>(state, state)
                    val methods = ReflectionCache.methods
                    var method = methods[819596022]
                    if (method == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        val owner = ReflectionCache.loadClass(
                            ((if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 31181).toChar(),
                            (android.os.Process.myTid() shr 22) + 44,
                            2118 - View.getDefaultSize(0, 0),
                        ) as Class<*>
                        val name = arrayOfNulls<Any?>(1)
                        decodeName(-1, 3, 0, name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        methods[819596022] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (throwable: Throwable) {
                    throw throwable.cause ?: throwable
                }
            }
            out[0] = java.lang.String(chars, 0, length) as String
        }
    }
}
