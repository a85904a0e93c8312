package com.telrofen.welcome_sdk.data.remote.beans

import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.DynamicLoader

import java.lang.reflect.Method

import okhttp3.ResponseBody

import org.json.JSONObject

/**
 * response bean. contains fields indicating the processing states of front and back ID sides
 *
 * @param onlyFront          whether only the front side was processed
 * @param isPassport         whether the ID document was recognized as a passport
 * @param addFrontResult     status of a front side operation
 * @param addBackResult      status of a back side operation, if present
 */
data class ResponseIdSummary(
    val onlyFront: Boolean,
    val addFrontResult: AddResult?,
    val addBackResult: AddResult?,
    val isPassport: Boolean
) {
    companion object {
        /** Key material for the string decoder. */
        private val keyData = intArrayOf()

        /** Data from which the names of reflectively called methods are built. */
        private val nameBytes = byteArrayOf()

        /**
         * Parses the response body and constructs a ResponseIdSummary object.
         *
         * @param responseBody The response body received from the server.
         */
        @JvmStatic
        fun fromResponse(responseBody: ResponseBody): ResponseIdSummary {
            val responseString = responseBody.string()
            val json = JSONObject(responseString)
            val onlyFront = json.optBoolean(decode(intArrayOf(), 9).intern())
            val addFrontResult = AddResult.fromJson(json.getJSONObject(decode(intArrayOf(), 14).intern()))
            val addBackResult = AddResult.fromJson(json.optJSONObject(decode(intArrayOf(), 13).intern()))
            val isPassport = json.optBoolean(decode(intArrayOf(), 10).intern())

            return ResponseIdSummary(
                onlyFront = onlyFront,
                isPassport = isPassport,
                addFrontResult = addFrontResult,
                addBackResult = addBackResult,
            )
        }

        /** Decodes an encrypted string of the given length from [data]. */
        private fun decode(data: IntArray, length: Int): String {
            val state = CipherState()
            val block = CharArray(4)
            val out = CharArray(data.size * 2)
            val transformed = IntArray(keyData.size) { transformKey(keyData[it]) }
            val roundKeys = IntArray(transformed.size)
            val source = IntArray(keyData.size) { transformKey(keyData[it]) }
            System.arraycopy(source, 0, roundKeys, 0, roundKeys.size)
            state.index = 0
            while (state.index < data.size) {
                val position = state.index
                val first = data[position]
                block[0] = (first shr 16).toChar()
                block[1] = first.toChar()
                block[2] = (data[position + 1] shr 16).toChar()
                block[3] = data[position + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                CipherState.scheduleKeys(roundKeys)
                for (round in 0 until 16) {
                    state.left = state.left xor roundKeys[round]
                    val mixed = CipherState.mix(state.left)
                    val next = callStatic(
                        -488173847, 60168.toChar(), 51, 801, 3,
                        arrayOf(Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java),
                        state, mixed, state, state
                    ) as Int
                    state.left = state.right
                    state.right = next
                }
                val left = state.left
                val right = state.right
                state.right = left xor roundKeys[16]
                state.left = right xor roundKeys[17]
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                CipherState.scheduleKeys(roundKeys)
                val offset = state.index * 2
                out[offset] = block[0]
                out[offset + 1] = block[1]
                out[offset + 2] = block[2]
                out[offset + 3] = block[3]
                // moves the state on to the next block
                callStatic(
                    819596022, 31181.toChar(), 44, 2118, 0,
                    arrayOf(Any::class.java, Any::class.java),
                    state, state
                )
            }
            return String(out, 0, length)
        }

        private fun transformKey(value: Int): Int =
            callStatic(-2048914987, 0.toChar(), 46, 2072, 2, arrayOf(Int::class.javaPrimitiveType), value) as Int

        /** Looks up (and caches) a static method of a dynamically loaded class and invokes it. */
        private fun callStatic(
            key: Int,
            classKey: Char,
            classOffset: Int,
            classSize: Int,
            nameBase: Int,
            parameterTypes: Array<out Class<*>?>,
            vararg args: Any?
        ): Any? {
            try {
                val cache = DynamicLoader.methodCache
                var method = cache[key]
                if (method == null) {
                    val cls = DynamicLoader.loadClass(classKey, classOffset, classSize) as Class<*>
                    method = cls.getMethod(methodName(0, 0, nameBase), *parameterTypes)
                    cache[key] = method
                }
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        /** Builds the name of a reflectively called method from [nameBytes]. */
        private fun methodName(seed: Int, count: Int, base: Int): String {
            val bytes = nameBytes
            val last = count * 2
            var position = 4 - seed * 3
            var value = base + 108
            val result = ByteArray(last + 1)
            var index = 0
            while (true) {
                result[index] = value.toByte()
                if (index == last) break
                value -= bytes[position]
                position++
                index++
            }
            return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
        }
    }
}
