package com.telrofen.welcome_sdk.commons.utils

import java.io.IOException
import java.security.MessageDigest
import javax.net.ssl.SSLPeerUnverifiedException
import okhttp3.Call
import okhttp3.CertificatePinner
import okhttp3.EventListener
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okio.ByteString.Companion.toByteString

/**
 * Certificate pinning of the SDK's HTTP clients. A host is pinned to the public keys of the
 * certificate authorities that the client's trust manager accepts, i.e. those the host app supplies
 * through IncodeWelcome's SSLConfig (or the platform's when it supplies none); no pin is built in.
 */
object NetworkUtils {

    private val pinners = mutableMapOf<String, CertificatePinner>()

    /** A request was refused because the server's certificate did not match the pins. */
    @Volatile
    private var pinningFailed = false

    /** The background check of a pinned host failed. */
    @Volatile
    private var hostCheckFailed = false

    @JvmStatic
    @Volatile
    var isSSLPinningFailedCallbackTriggered = false

    @JvmStatic
    fun enableSSLPinning(builder: OkHttpClient.Builder, url: String?) {
        val host = url?.toHttpUrlOrNull()?.host ?: return
        val trustManager = builder.build().x509TrustManager ?: return
        val pins = CertificatePinner.Builder()
        trustManager.acceptedIssuers.forEach {
            val digest = MessageDigest.getInstance("SHA-256").digest(it.publicKey.encoded)
            pins.add(host, "sha256/" + digest.toByteString().base64())
        }
        val pinner = pins.build()
        synchronized(pinners) { pinners[host] = pinner }
        builder.certificatePinner(pinner)
        builder.eventListener(object : EventListener() {
            override fun callFailed(call: Call, ioe: IOException) {
                if (ioe is SSLPeerUnverifiedException) pinningFailed = true
            }
        })
        Thread(RunnableDispatcher(1, host)).start()
    }

    /** Checks a pinned host once with a plain request; a certificate mismatch is remembered. */
    @JvmStatic
    fun checkHost(host: String) {
        val pinner = synchronized(pinners) { pinners[host] } ?: return
        val client = OkHttpClient.Builder().certificatePinner(pinner).build()
        try {
            client.newCall(Request.Builder().url("https://$host/").head().build()).execute().close()
        } catch (e: SSLPeerUnverifiedException) {
            hostCheckFailed = true
        } catch (e: IOException) {
        }
    }

    @JvmStatic
    fun hasToUseSecuredNetwork(): Boolean = synchronized(pinners) { pinners.isNotEmpty() }

    @JvmStatic
    fun hasToTriggerCallbackAndProceedWithError(): Boolean = pinningFailed && !isSSLPinningFailedCallbackTriggered

    @JvmStatic
    fun hasToTriggerCallback(): Boolean = hostCheckFailed && !isSSLPinningFailedCallbackTriggered
}
