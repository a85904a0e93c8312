/*
 * Runs OkHttp calls through an end-to-end encrypted session with the configured server host. When
 * a path segment marks a handshake, intercept fetches the server public key and session id through
 * processServerPublicKey, stores a new key and that session id, then posts the encrypted exchange
 * through sendKeyExchange. Once handshakeDone is true, requests to the target host get the session
 * header, a GCM-sealed body from encryptRequestBody and a rewritten host, and decryptResponse
 * opens their replies with the same key. secretKey, sessionId and handshakeDone are shared by
 * every call, so a successful handshake must come before any encrypted request.
 */
package com.telrofen.welcome_sdk.commons.httpinterceptors

import android.util.Base64
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.commons.Constants
import com.telrofen.welcome_sdk.commons.extensions.decodeBase64
import com.telrofen.welcome_sdk.commons.extensions.encodeBase64
import com.telrofen.welcome_sdk.commons.extensions.toRequestBody
import com.telrofen.welcome_sdk.data.secure.E2EEResponse
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.internal.http.RealInterceptorChain
import okio.Buffer
import org.json.JSONException
import org.json.JSONObject
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.spec.InvalidKeySpecException
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

/**
 * Interceptor that performs the end-to-end encryption handshake, encrypts request bodies
 * and decrypts responses once the handshake is established.
 */
class E2EEInterceptor : Interceptor {

    /**
     * Assigned only in the handshake branch of intercept, before handshakeDone can become true, so
     * the encrypt and decrypt paths never read it uninitialized.
     */
    private lateinit var secretKey: SecretKey
    /**
     * Only its algorithm name is read, by decryptResponse, which builds a new Cipher for each
     * response.
     */
    private val cipher: Cipher = Cipher.getInstance("")

    private lateinit var sessionId: String
    /**
     * Becomes true only when the key-exchange reply is successful, and is cleared by a request
     * whose last path segment matches the reset check, after which calls pass unencrypted until
     * the next handshake.
     */
    private var handshakeDone: Boolean = false

    data class ResponsePublicKeySessionId(
        val publicKey: PublicKey,
        val sessionId: String
    )

    /**
     * A null body gives a null content type, and null is in neither array, so such requests return
     * false.
     */
    private fun Request.canEncrypt(): Boolean {
        val contentType = body?.contentType()
        if (url.pathSegments.lastOrNull() == "") return false

        return contentType?.type in arrayOf("", "", "") ||
               contentType?.subtype in arrayOf("")
    }

    @Throws(NoSuchAlgorithmException::class, InvalidKeySpecException::class, JSONException::class)
    private fun processServerPublicKey(chain: Interceptor.Chain, request: Request): ResponsePublicKeySessionId? {
        // A failed status returns null, which intercept turns into E2EEHandshakeException.
        val response: Response = (chain as RealInterceptorChain).proceed(request)
        if (!response.isSuccessful) return null

        val body: String = response.body?.string() ?: ""
        val e2eeResponse = E2EEResponse.fromJson(body)
        return ResponsePublicKeySessionId(
            e2eeResponse.serverPublicKey(),
            e2eeResponse.sessionId
        )
    }

    /**
     * Only a non-blank 200 body is decrypted: the IV and ciphertext come from two base64 JSON
     * fields, are opened with secretKey and a 128-bit GCM tag, and the plaintext becomes the new
     * body.
     */
    private fun Response.decryptResponse(): Response {
        val responseString: String = body!!.string()
        val builder = newBuilder()
        // A 204, or a 200 with an empty body, skips decryption and is rebuilt from the text
        // already read.
        if (!responseString.isBlank() && code == 200) {
            val json = JSONObject(responseString)
            val iv = (json.optString("") ?: "").decodeBase64()
            // A cipher per response: OkHttp runs calls on several threads and a Cipher is not thread-safe.
            val decryptCipher = Cipher.getInstance(cipher.algorithm)
            decryptCipher.init(Cipher.DECRYPT_MODE, secretKey, GCMParameterSpec(128, iv))
            val encryptedResponseBody = json.optString("")
            val decryptedData = decryptCipher.doFinal(encryptedResponseBody.decodeBase64())
            val content: String = String(decryptedData, Charset.defaultCharset())
            builder.body(content.toResponseBody("".toMediaTypeOrNull()))
            return builder.build()
        }
        // The body was consumed by string(), so it is set again from the read text.
        builder.body(responseString.toResponseBody(body!!.contentType()))
        return builder.build()
    }

    @Throws(JSONException::class)
    private fun sendKeyExchange(
        chain: Interceptor.Chain,
        request: Request,
        exchange: EncryptedExchange,
        sessionId: String
    ): Response {
        // Drop the last path segment of the request URL
        val urlBuilder = request.url.newBuilder()
        // For path segments [a, b, c], lastIndex is 2, so the exchange is posted to /a/b.
        val lastIndex = request.url.pathSegments.size - 1
        urlBuilder.removePathSegment(lastIndex)
        val url = urlBuilder.build()

        val builder = request.newBuilder()
        // Carries the session id returned by processServerPublicKey alongside the exchange.
        builder.header("", sessionId)
        builder.url(url)
        builder.method("", exchangeToJson(exchange).toRequestBody())
        return (chain as RealInterceptorChain).proceed(builder.build())
    }

    private fun Request.encryptRequestBody(): RequestBody {
        val buffer = Buffer()
        // A null body leaves the buffer empty, so an empty string is still encrypted.
        body?.writeTo(buffer)

        val bodyString: String = buffer.use {
            if (!canEncrypt()) {
                buffer.readString(StandardCharsets.UTF_8)
            } else {
                val contentType = body?.contentType()
                // The JSON field name holding the base64 body depends on the content type.
                val key = if (contentType?.type == "" || contentType?.subtype == "") "" else ""
                val encodedBody = Base64.encodeToString(buffer.readByteArray(buffer.size), Base64.NO_WRAP)

                // Value of the matching query parameter, if any
                var queryValue: String? = null
                for (i in 0 until url.querySize) {
                    if ("" == url.queryParameterName(i)) {
                        queryValue = url.queryParameterValue(i)
                        break
                    }
                }

                // An absent parameter gives false and the accepted value gives true; any other
                // value throws IllegalArgumentException and aborts the call.
                val flag = when {
                    queryValue == null -> false
                    queryValue == "" -> true
                    queryValue != "" -> throw IllegalArgumentException("" + queryValue)
                    else -> false
                }

                val json = JSONObject()
                json.put(key, encodedBody)
                if (flag) {
                    json.put("", true)
                }
                json.toString()
            }
        }

        val encryptCipher = Cipher.getInstance("")
        // 12 bytes gives a 96-bit GCM nonce, fresh for each request, since reusing one with the
        // same key breaks GCM.
        val iv = secureRandomBytes(12)
        encryptCipher.init(Cipher.ENCRYPT_MODE, secretKey, GCMParameterSpec(128, iv))
        val encryptedData = encryptCipher.doFinal(bodyString.toByteArray(Charsets.UTF_8))
        // Read back from the cipher and sent with the ciphertext so decryption can use it.
        val usedIv = encryptCipher.iv

        val json = JSONObject()
        json.put("", encryptedData.encodeBase64())
        json.put("", usedIv.encodeBase64())
        return json.toRequestBody()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val realChain = chain as RealInterceptorChain
        val request: Request = realChain.request()

        // This request is forwarded unchanged once the flag is cleared.
        if (request.url.pathSegments.lastOrNull() == "") {
            handshakeDone = false
        } else {
            val url = request.url
            if (request.shouldDoHandshake()) {
                val handshakeBuilder = request.newBuilder()
                handshakeBuilder.url(newUrlBuilder(url).build())
                val handshakeRequest: Request = handshakeBuilder.build()

                // If fetching the server key fails, the exception is thrown before assignment,
                // leaving the previous key, session id and handshakeDone as they were.
                val newSecretKey = newAesKey()
                val salt = randomBytes16()
                val serverKey = processServerPublicKey(chain, handshakeRequest)
                    ?: throw E2EEHandshakeException()

                secretKey = newSecretKey
                sessionId = serverKey.sessionId

                val exchange = encryptExchange(secretKey, salt, serverKey.publicKey)
                val response: Response = sendKeyExchange(chain, handshakeRequest, exchange, sessionId)
                // The result is also copied into the SDK's internal config, and the exchange
                // response is returned to the caller instead of one for the original request.
                handshakeDone = response.isSuccessful
                IncodeWelcome.getInstance().internalConfig.isE2EEHandshakeEstablished = response.isSuccessful
                return response
            }

            if (handshakeDone && request.isTargetHost()) {
                val builder = request.newBuilder()
                builder.header("", sessionId)

                val method = request.method
                if (method != "") {
                    val body = request.body
                    // A contentLength of -1 (unknown) counts as non-empty and is encrypted, while
                    // a zero-length body is sent as is.
                    if (body == null || body.contentLength() != 0L) {
                        builder.method(method, request.encryptRequestBody())
                    }
                }

                val urlBuilder = newUrlBuilder(url)
                // The extra path segment is added only for content types that canEncrypt accepts.
                if (request.canEncrypt()) {
                    // Append a path segment to the URL
                    val segment = ""
                    urlBuilder.addPathSegment(segment)
                }
                builder.url(urlBuilder.build())
                return realChain.proceed(builder.build()).decryptResponse()
            }
        }

        // Requests outside the handshake, reset and encrypted paths pass through untouched.
        return realChain.proceed(request)
    }

    /**
     * A blank Constants.baseUrl falls back to defaultBaseUrl, and only the host is replaced, so
     * scheme, port, path and query stay the same.
     */
    private fun newUrlBuilder(url: HttpUrl): HttpUrl.Builder {
        var baseUrl = Constants.baseUrl
        if (baseUrl.isBlank()) {
            baseUrl = Constants.defaultBaseUrl
        }
        val host = baseUrl.removePrefix("")
        val builder = url.newBuilder()
        builder.host(host)
        return builder
    }

    private fun Request.isTargetHost(): Boolean {
        // Only the first piece of the host, split on the separator, is checked for the substring.
        return url.host.split("").first().contains("")
    }

    private fun Request.shouldDoHandshake(): Boolean {
        // Matches when any segment of the path, not just the last, is the handshake segment.
        return url.pathSegments.contains("")
    }
}
