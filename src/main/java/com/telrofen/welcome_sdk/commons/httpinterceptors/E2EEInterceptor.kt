package com.telrofen.welcome_sdk.commons.httpinterceptors

import Ce.h_2
import F.n_2
import Qd.x_2
import android.util.Base64
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.commons.Constants
import com.telrofen.welcome_sdk.commons.extensions.decodeBase64
import com.telrofen.welcome_sdk.commons.extensions.encodeBase64
import com.telrofen.welcome_sdk.commons.extensions.toRequestBody
import com.telrofen.welcome_sdk.data.secure.E2EEResponse
import ne.C_2
import ne.E_2
import ne.I_2
import ne.q_2
import ne.r_2
import ne.s_2
import ne.t_2
import ne.z_2
import org.json.JSONException
import org.json.JSONObject
import se.f_2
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
class E2EEInterceptor : t_2 {

    private lateinit var secretKey: SecretKey
    private val cipher: Cipher = Cipher.getInstance("")

    private lateinit var sessionId: String
    private var handshakeDone: Boolean = false

    data class ResponsePublicKeySessionId(
        val publicKey: PublicKey,
        val sessionId: String
    )

    private fun z_2.canEncrypt(): Boolean {
        val contentType = d?.contentType()
        if (a.f.lastOrNull() == "") return false

        return contentType?.b in arrayOf("", "", "") ||
               contentType?.c in arrayOf("")
    }

    @Throws(NoSuchAlgorithmException::class, InvalidKeySpecException::class, JSONException::class)
    private fun processServerPublicKey(chain: s_2, request: z_2): ResponsePublicKeySessionId? {
        val response: E_2 = (chain as f_2).b(request)
        if (!response.c()) return null

        val body: String = response.X?.string() ?: ""
        val e2eeResponse = E2EEResponse.fromJson(body)
        return ResponsePublicKeySessionId(
            e2eeResponse.serverPublicKey(),
            e2eeResponse.sessionId
        )
    }

    private fun E_2.decryptResponse(): E_2 {
        val responseString: String = f().string()
        val builder = e()
        if (!responseString.isBlank() && B == 200) {
            val json = JSONObject(responseString)
            val iv = (json.optString("") ?: "").decodeBase64()
            cipher.init(Cipher.DECRYPT_MODE, secretKey, GCMParameterSpec(128, iv))
            val encryptedResponseBody = json.optString("")
            val decryptedData = cipher.doFinal(encryptedResponseBody.decodeBase64())
            val content: String = String(decryptedData, Charset.defaultCharset())
            builder.g = I_2.Companion.b(content, n_2.I(""))
            return builder.a()
        }
        // The body was consumed by string(), so it is set again from the read text.
        builder.g = I_2.Companion.b(responseString, f().contentType())
        return builder.a()
    }

    @Throws(JSONException::class)
    private fun sendKeyExchange(
        chain: s_2,
        request: z_2,
        exchange: EncryptedExchange,
        sessionId: String
    ): E_2 {
        // Drop the last path segment of the request URL
        val urlBuilder = request.a.f()
        val lastIndex = request.a.f.size - 1
        val segments = urlBuilder.f
        segments.removeAt(lastIndex)
        if (segments.isEmpty()) {
            segments.add("")
        }
        val url = urlBuilder.a()

        val builder = request.c()
        builder.d("", sessionId)
        builder.a = url
        builder.e("", toJson(exchange).toRequestBody())
        return (chain as f_2).b(builder.b())
    }

    private fun z_2.encryptRequestBody(): C_2 {
        val buffer = h_2(0)
        d?.writeTo(buffer)

        val bodyString: String = buffer.use {
            if (!canEncrypt()) {
                buffer.P(StandardCharsets.UTF_8)
            } else {
                val contentType = d?.contentType()
                val key = if (contentType?.b == "" || contentType?.c == "") "" else ""
                val encodedBody = Base64.encodeToString(buffer.r(buffer.b), Base64.NO_WRAP)

                // Value of the matching query parameter, if any
                val queryNamesAndValues = a.g
                var queryValue: String? = null
                if (queryNamesAndValues != null) {
                    for (i in 0 until queryNamesAndValues.size step 2) {
                        if ("" == queryNamesAndValues[i]) {
                            queryValue = queryNamesAndValues[i + 1] as String?
                            break
                        }
                    }
                }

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
        val iv = randomBytes(12)
        encryptCipher.init(Cipher.ENCRYPT_MODE, secretKey, GCMParameterSpec(128, iv))
        val encryptedData = encryptCipher.doFinal(bodyString.toByteArray(Charsets.UTF_8))
        val usedIv = encryptCipher.iv

        val json = JSONObject()
        json.put("", encryptedData.encodeBase64())
        json.put("", usedIv.encodeBase64())
        return json.toRequestBody()
    }

    override fun intercept(chain: s_2): E_2 {
        val realChain = chain as f_2
        val request: z_2 = realChain.e

        if (request.a.f.lastOrNull() == "") {
            handshakeDone = false
        } else {
            val url = request.a
            if (request.shouldDoHandshake()) {
                val handshakeBuilder = request.c()
                handshakeBuilder.a = newUrlBuilder(url).a()
                val handshakeRequest: z_2 = handshakeBuilder.b()

                val newSecretKey = generateSecretKey()
                val salt = generateSalt()
                val serverKey = processServerPublicKey(chain, handshakeRequest)
                    ?: throw E2EEHandshakeException()

                secretKey = newSecretKey
                sessionId = serverKey.sessionId

                val exchange = createEncryptedExchange(secretKey, salt, serverKey.publicKey)
                val response: E_2 = sendKeyExchange(chain, handshakeRequest, exchange, sessionId)
                handshakeDone = response.c()
                IncodeWelcome.getInstance().internalConfig.isE2EEHandshakeEstablished = response.c()
                return response
            }

            if (handshakeDone && request.isTargetHost()) {
                val builder = request.c()
                builder.d("", sessionId)

                val method = request.b
                if (method != "") {
                    val body = request.d
                    if (body == null || body.contentLength() != 0L) {
                        builder.e(method, request.encryptRequestBody())
                    }
                }

                val urlBuilder = newUrlBuilder(url)
                if (request.canEncrypt()) {
                    // Append a path segment to the URL
                    val segment = ""
                    urlBuilder.e(0, segment.length, segment, false, false)
                }
                builder.a = urlBuilder.a()
                return realChain.b(builder.b()).decryptResponse()
            }
        }

        return realChain.b(request)
    }

    private fun newUrlBuilder(url: r_2): q_2 {
        var baseUrl = Constants.baseUrl
        if (baseUrl.isBlank()) {
            baseUrl = Constants.defaultBaseUrl
        }
        val host = x_2.I(baseUrl, "")
        val builder = url.f()
        builder.c(host)
        return builder
    }

    private fun z_2.isTargetHost(): Boolean {
        return a.d.split("").first().contains("")
    }

    private fun z_2.shouldDoHandshake(): Boolean {
        return a.f.contains("")
    }
}
