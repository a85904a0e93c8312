package com.telrofen.welcome_sdk.data.secure

import com.telrofen.welcome_sdk.commons.extensions.decodeBase64
import org.json.JSONObject
import java.security.KeyFactory
import java.security.PublicKey
import java.security.spec.X509EncodedKeySpec

/** The server's answer to the end-to-end encryption handshake: its public key and the session id. */
internal class E2EEResponse(
    private val publicKey: String,
    val sessionId: String,
) {
    /** The server's RSA public key, sent Base64-encoded in X.509 form. */
    fun serverPublicKey(): PublicKey =
        KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(publicKey.decodeBase64()))

    companion object {
        fun fromJson(body: String): E2EEResponse {
            val json = JSONObject(body)
            return E2EEResponse(json.getString("publicKey"), json.getString("sessionId"))
        }
    }
}
