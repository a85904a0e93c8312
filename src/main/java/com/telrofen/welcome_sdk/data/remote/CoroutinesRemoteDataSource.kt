/*
 * Exposes the document calls and the onboarding restart as cold flows of NetworkCallState, backed
 * by a NetworkService that setNetworkService must supply first; if it is not set, each request
 * ends in an Error state. Each public call goes through withValidToken, which emits Loading and
 * then runs the request with the given token. Without a token, it first resumes onboarding with
 * the stored token, saves the returned token and session id, and runs the request with the new
 * token. networkCallFlow wraps one request and emits one Success or Error. Messages, keys and
 * media types are rebuilt at run time by decodeString through reflective helpers cached in
 * ReflectionSupport.methodCache.
 */
package com.telrofen.welcome_sdk.data.remote

import numeric.IntMath
import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.ReflectionSupport
import com.telrofen.welcome_sdk.data.local.OnboardingLocalDataSource
import com.telrofen.welcome_sdk.data.remote.api.NetworkService
import com.telrofen.welcome_sdk.data.remote.beans.ResponseDocumentUploadUrl
import com.telrofen.welcome_sdk.data.remote.beans.ResponseDocuments
import com.telrofen.welcome_sdk.data.remote.beans.ResponseMapper
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOnboardingStart
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSignDocument
import java.lang.reflect.Method
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import org.json.JSONObject
import timber.log.Timber

internal object CoroutinesRemoteDataSource {

    /**
     * Reading this before setNetworkService throws, and getNetworkService checks isInitialized to
     * avoid that.
     */
    private lateinit var networkService: NetworkService

    // Tables and keys of the encoded string literals
    private val tokenCipherTable = charArrayOf()
    /**
     * Passed through translateChar, and the resulting code is the row width that decodeString uses
     * for table positions.
     */
    private const val TOKEN_CIPHER_KEY = '\uec61'
    /**
     * tokenMethodName subtracts these bytes one by one from a running value to build reflective
     * method names.
     */
    private val tokenMethodNameBytes = byteArrayOf()

    private val logCipherTable = charArrayOf()
    /**
     * Translated the same way as TOKEN_CIPHER_KEY to give the row width for log-string decoding.
     */
    private const val LOG_CIPHER_KEY = '\uec62'
    private val logMethodNameBytes = byteArrayOf()

    /**
     * Returns null rather than throwing while no service has been set.
     */
    fun getNetworkService(): NetworkService? = if (::networkService.isInitialized) networkService else null

    fun setNetworkService(networkServiceToSet: NetworkService) {
        networkService = networkServiceToSet
    }

    fun getSignedDocuments(token: String?): Flow<NetworkCallState<ResponseDocuments>> {
        return withValidToken(token) { validToken ->
            networkCallFlow(ResponseDocuments) { networkService.getSignedDocuments(validToken) }
        }
    }

    fun getUnsignedDocuments(token: String?): Flow<NetworkCallState<ResponseDocuments>> {
        return withValidToken(token) { validToken ->
            networkCallFlow(ResponseDocuments) { networkService.getUnsignedDocuments(validToken) }
        }
    }

    fun getUploadUrl(token: String?): Flow<NetworkCallState<ResponseDocumentUploadUrl>> {
        return withValidToken(token) { validToken ->
            networkCallFlow(ResponseDocumentUploadUrl) { networkService.generateDocumentUploadUrl(validToken) }
        }
    }

    /**
     * A null requestBody fails the !! inside the request lambda, and networkCallFlow catches that
     * and emits it as Error.
     */
    fun signDocument(token: String?, requestBody: RequestBody?): Flow<NetworkCallState<ResponseSignDocument>> {
        return withValidToken(token) { validToken ->
            networkCallFlow(ResponseSignDocument) { networkService.signDocument(validToken, requestBody!!) }
        }
    }

    /**
     * Not wrapped in withValidToken, because this is the call that obtains a token from the stored
     * one.
     */
    private fun resumeOnboarding(requestBody: RequestBody): Flow<NetworkCallState<ResponseOnboardingStart>> =
        networkCallFlow(ResponseOnboardingStart) { networkService.startOnboarding(requestBody) }

    // Runs the call once, maps the response and emits a single success or error state
    private inline fun <T> networkCallFlow(
        mapper: ResponseMapper<ResponseBody, T>,
        crossinline call: suspend () -> ResponseBody
    ): Flow<NetworkCallState<T>> =
        flow {
            // The try covers both the request and the mapping, so a transport, HTTP or mapping
            // exception becomes an Error state and is never thrown to the collector.
            val state: NetworkCallState<T> = try {
                val result = mapper.map(call())
                // Logs the mapped result using a format string decoded at run time.
                Timber.d(decodeLogString(19, 85, ""), result)
                NetworkCallState.Success(result)
            } catch (e: Exception) {
                Timber.e(e)
                NetworkCallState.Error(e)
            }
            // Exactly one state is emitted per collection, which lets withValidToken read the
            // resume result with first().
            emit(state)
        }

    // Uses the given token, or resumes the onboarding with the stored one to obtain a new token
    private fun <T> withValidToken(
        token: String?,
        block: suspend (String) -> Flow<NetworkCallState<T>>
    ): Flow<NetworkCallState<T>> =
        flow {
            // Every path emits Loading before any token check or request, so collectors always see
            // it first.
            emit(NetworkCallState.Loading)

            // A null, empty or whitespace-only token counts as missing and falls through to the
            // stored token.
            if (!token.isNullOrBlank()) {
                emitAll(block(token))
                return@flow
            }

            val localToken = OnboardingLocalDataSource.getToken()
            if (localToken.isNullOrBlank()) {
                // With no stored token, the flow ends with an Error and no network call is made.
                emit(NetworkCallState.Error(Exception(decodeTokenString(38, 117, ""))))
                return@flow
            }

            val json = JSONObject()
            json.putOpt(decodeTokenString(11, 63, ""), localToken)
            // The JSON key and the media type are both decoded at run time, and the body holds
            // only the stored token.
            val requestBody = json.toString().toRequestBody(decodeTokenString(16, 124, "").toMediaType())

            // first() is enough because networkCallFlow emits a single Success or Error and no
            // Loading.
            val onboardingStartResult = resumeOnboarding(requestBody).first()
            if (onboardingStartResult is NetworkCallState.Success) {
                val response = onboardingStartResult.data
                val newToken = response.token
                val sessionId = response.interviewId
                // The session id is saved whenever it is present, even if the response then turns
                // out to carry no usable token.
                if (sessionId != null) {
                    OnboardingLocalDataSource.saveRaw(sessionId)
                }
                if (!newToken.isNullOrBlank()) {
                    // The new token is stored before the request runs, so a later call without a
                    // token resumes with this one.
                    OnboardingLocalDataSource.saveToken(newToken)
                    emitAll(block(newToken))
                    return@flow
                }
                emit(NetworkCallState.Error(Exception(decodeTokenString(35, 5, ""))))
                return@flow
            }
            // Reached when resuming fails, and the exception inside that Error state is replaced
            // by a fixed decoded message.
            emit(NetworkCallState.Error(Exception(decodeTokenString(30, 51, ""))))
        }

    /**
     * All three name lambdas come from tokenMethodName, and the column name uses the length of
     * tokenMethodNameBytes as its start.
     */
    private fun decodeTokenString(length: Int, shift: Byte, data: String): String =
        decodeString(
            length, shift, data, tokenCipherTable, TOKEN_CIPHER_KEY,
            charMethodName = { tokenMethodName(0, 0, 0) },
            pairMethodName = { tokenMethodName(0, 1, 0) },
            columnMethodName = {
                val nameLength = tokenMethodNameBytes.size.toByte()
                tokenMethodName(0, nameLength.toInt(), (nameLength - 4).toByte().toInt())
            }
        )

    /**
     * Uses the log table and key, and assigns the name lambdas differently from decodeTokenString.
     */
    private fun decodeLogString(length: Int, shift: Byte, data: String): String =
        decodeString(
            length, shift, data, logCipherTable, LOG_CIPHER_KEY,
            charMethodName = {
                val nameLength = logMethodNameBytes.size.toByte()
                logMethodName(0, nameLength.toInt(), (nameLength - 4).toByte().toInt())
            },
            pairMethodName = { logMethodName(0, 3, 0) },
            columnMethodName = { logMethodName(0, 0, 0) }
        )

    // Pair cipher over a translated character table, followed by an XOR with 0x359a
    private fun decodeString(
        length: Int,
        shift: Byte,
        data: String,
        cipherTable: CharArray,
        cipherKey: Char,
        charMethodName: () -> String,
        pairMethodName: () -> String,
        columnMethodName: () -> String
    ): String {
        // data must hold at least length characters, because pairs and the odd tail are read by
        // index up to length - 1.
        val input = data.toCharArray()
        val state = CipherState()
        val table = CharArray(cipherTable.size)
        for (i in cipherTable.indices) {
            table[i] = translateChar(cipherTable[i], charMethodName)
        }
        // The translated key's code is the row width, so table index row * width + column turns a
        // (row, column) cell into a flat position.
        val width = translateChar(cipherKey, charMethodName).code

        val output = CharArray(length)
        val pairedLength: Int
        if (length % 2 != 0) {
            pairedLength = length - 1
            // With an odd length, the last character is only shifted down by shift and never takes
            // part in a pair.
            output[pairedLength] = input[pairedLength] - shift.toInt()
        } else {
            pairedLength = length
        }

        if (pairedLength > 1) {
            val objectType = Any::class.java
            val intType = Int::class.javaPrimitiveType
            state.index = 0
            while (state.index < pairedLength) {
                val index = state.index
                val first = input[index]
                state.first = first
                val second = input[index + 1]
                state.second = second
                // When both characters of a pair are equal, each is simply shifted down by shift
                // and the table is not used.
                if (first == second) {
                    output[index] = first - shift.toInt()
                    output[index + 1] = second - shift.toInt()
                } else {
                    // Method key 473933083 is shared by token and log decoding, so the method
                    // resolved on first use serves both, whatever pairMethodName the later caller
                    // supplies. The Int result is compared with state.secondColumn to choose the
                    // branch.
                    val pairResult = invokeCached(473933083, {
                        (ReflectionSupport.loadClass(42136.toChar(), 33, 1954) as Class<*>).getMethod(
                            pairMethodName(),
                            objectType, objectType, intType, objectType, objectType, intType, objectType,
                            objectType, intType, objectType, objectType, intType, objectType
                        )
                    }, state, state, width, state, state, width, state, state, width, state, state, width, state) as Int
                    val secondColumn = state.secondColumn
                    if (pairResult == secondColumn) {
                        val firstIndex = invokeCached(1379583643, {
                            (ReflectionSupport.loadClass(0.toChar(), 37, 3422) as Class<*>).getMethod(
                                columnMethodName(),
                                objectType, objectType, intType, intType, objectType, objectType, intType,
                                intType, objectType, intType, objectType
                            )
                        }, state, state, width, width, state, state, width, width, state, width, state) as Int
                        // In this branch the second output comes straight from the second cell,
                        // for example row 2, column 3, width 5 gives table[13].
                        val secondIndex = state.secondRow * width + state.secondColumn
                        val position = state.index
                        output[position] = table[firstIndex]
                        output[position + 1] = table[secondIndex]
                    } else {
                        val firstRow = state.firstRow
                        val secondRow = state.secondRow
                        if (firstRow == secondRow) {
                            // In the same-row case both columns are recomputed by
                            // IntMath.wrapIndex with width and step 1, and stored back into state
                            // before the lookup.
                            val firstColumn = IntMath.wrapIndex(state.firstColumn, width, 1, width)
                            state.firstColumn = firstColumn
                            val shiftedSecondColumn = IntMath.wrapIndex(secondColumn, width, 1, width)
                            state.secondColumn = shiftedSecondColumn
                            val position = state.index
                            output[position] = table[firstRow * width + firstColumn]
                            output[position + 1] = table[secondRow * width + shiftedSecondColumn]
                        } else {
                            // Otherwise the columns are swapped: with width 5, first cell (1, 0)
                            // and second cell (2, 3), the outputs are table[8] and table[10].
                            val secondIndex = secondRow * width + state.firstColumn
                            val position = state.index
                            output[position] = table[firstRow * width + secondColumn]
                            output[position + 1] = table[secondIndex]
                        }
                    }
                }
                // Moves to the next pair, so index always stays even and index + 1 < pairedLength.
                state.index += 2
            }
        }

        for (i in 0 until length) {
            // Applied to every character, including the unpaired odd tail and the equal-pair ones.
            output[i] = (output[i].code xor 0x359a).toChar()
        }
        // intern() returns the pooled instance, so equal decoded strings share one object.
        return String(output).intern()
    }

    /**
     * The cache key is fixed, so the method found through the first caller's methodName is reused
     * for both token and log translation. The char code goes in as an int, and the result must be
     * a Char.
     */
    private fun translateChar(value: Char, methodName: () -> String): Char =
        invokeCached(1371610146, {
            (ReflectionSupport.loadClass(31181.toChar(), 44, 2118) as Class<*>)
                .getMethod(methodName(), Int::class.javaPrimitiveType)
        }, value.code) as Char

    // Looks the static method up once, caches it by key and invokes it
    private fun invokeCached(key: Int, lookup: () -> Method, vararg args: Any?): Any? =
        try {
            // Each key is looked up only on its first miss, and after that the stored Method is
            // reused without calling lookup again.
            val methodCache = ReflectionSupport.methodCache
            var method = methodCache[key]
            if (method == null) {
                method = lookup()
                methodCache[key] = method
            }
            (method as Method).invoke(null, *args)
        } catch (e: Throwable) {
            // Reflection wraps a helper's exception in InvocationTargetException, so its cause is
            // rethrown to expose the helper's own exception. Errors without a cause are rethrown
            // as they are.
            throw e.cause ?: e
        }

    /**
     * Builds count * 4 + 1 bytes: the first is 121 - start, and each next one is the previous
     * value minus the next table byte, read from 4 - offset * 3. With count 0, the name is one
     * byte and the table is not read.
     */
    private fun tokenMethodName(offset: Int, start: Int, count: Int): String {
        var value = 121 - start
        var position = 4 - offset * 3
        val size = count * 4 + 1
        val bytes = ByteArray(size)
        var written = 0
        bytes[written++] = value.toByte()
        while (written != size) {
            value -= tokenMethodNameBytes[position++]
            bytes[written++] = value.toByte()
        }
        return asciiString(bytes)
    }

    /**
     * Builds count * 2 + 1 bytes starting at start + 117, reading differences from offset * 2 + 4.
     * With count 0, the loop stops after writing the first byte.
     */
    private fun logMethodName(offset: Int, start: Int, count: Int): String {
        var value = start + 117
        val last = count * 2
        var position = offset * 2 + 4
        val bytes = ByteArray(last + 1)
        var written = 0
        while (true) {
            bytes[written] = value.toByte()
            if (written == last) break
            written++
            value -= logMethodNameBytes[position++]
        }
        return asciiString(bytes)
    }

    // Each byte becomes the character with the same unsigned value
    private fun asciiString(bytes: ByteArray): String =
        String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
}
