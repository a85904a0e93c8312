package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording

import activity.ComponentResultRegistry
import android.content.Intent
import android.content.IntentSender

import androidx.activity.result.ActivityResultRegistry
import androidx.appcompat.app.L_2

import com.telrofen.welcome_sdk.ui.camera.id_validation.ValidationFeedback

import delivery.ResultForwarder
import result.CallbackHolder
import result.ResultCallback

import java.io.Serializable

class ResultDispatcher : Runnable {
    @JvmField
    val kind: Int

    @JvmField
    val target: Any?

    @JvmField
    val payload: Any?

    @JvmField
    val code: Int

    constructor(fragment: VideoRecordingFragment?, feedback: ValidationFeedback?, code: Int) {
        kind = 0
        target = fragment
        payload = feedback
        this.code = code
    }

    constructor(target: Any?, code: Int, payload: Any?, kind: Int) {
        this.kind = kind
        this.target = target
        this.code = code
        this.payload = payload
    }

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            0 -> {
                val code = this.code
                VideoRecordingFragment.forwardFeedback(target as VideoRecordingFragment?, payload as ValidationFeedback?, code)
                return
            }
            1 -> {
                val registry: ActivityResultRegistry = target as ComponentResultRegistry
                val result = (payload as L_2).b as Serializable?
                val key = registry.a.get(code) as String?
                if (key != null) {
                    val entry = registry.e.get(key) as CallbackHolder?
                    if (entry?.callback == null) {
                        registry.g.remove(key)
                        registry.f.put(key, result)
                    } else {
                        val callback = entry.callback as ResultCallback<Any?>
                        if (registry.d.remove(key)) {
                            callback.onActivityResult(result)
                        }
                    }
                }
                return
            }
            2 -> {
                val registry: ActivityResultRegistry = target as ComponentResultRegistry
                val exception = payload as IntentSender.SendIntentException
                val intent = Intent()
                    .setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                    .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", exception)
                registry.dispatchResult(code, 0, intent)
                return
            }
            else -> {
                (target as ResultForwarder).sink.deliver(code, payload as Serializable?)
                return
            }
        }
    }
}
