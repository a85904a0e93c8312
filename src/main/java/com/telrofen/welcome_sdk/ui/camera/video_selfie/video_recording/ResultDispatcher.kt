/*
 * Runs one deferred action, chosen by kind. Kind 0 forwards a ValidationFeedback and a code to
 * VideoRecordingFragment.forwardFeedback. Kind 1 delivers a synchronous contract result to an
 * ActivityResultRegistry under a request code. Kind 2 reports an IntentSender failure to that
 * registry as a result intent. Any other kind throws IllegalArgumentException when run.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording

import android.content.Intent
import android.content.IntentSender

import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract

import com.telrofen.welcome_sdk.ui.camera.id_validation.ValidationFeedback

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

    /**
     * Fixes kind to 0. The fragment and feedback can be null and are passed on as they are.
     */
    constructor(fragment: VideoRecordingFragment?, feedback: ValidationFeedback?, code: Int) {
        kind = 0
        target = fragment
        payload = feedback
        this.code = code
    }

    /**
     * Accepts any kind, so whether it is valid is checked only in run.
     */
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
                val registry: ActivityResultRegistry = target as ActivityResultRegistry
                // A non-null value that is not Serializable makes this cast throw
                // ClassCastException before dispatch.
                val result = (payload as ActivityResultContract.SynchronousResult<*>).value as Serializable?
                // The registry looks up the key and callback for the code, or keeps the result
                // pending when no callback is registered yet.
                registry.dispatchResult(code, result)
                return
            }
            2 -> {
                val registry: ActivityResultRegistry = target as ActivityResultRegistry
                val exception = payload as IntentSender.SendIntentException
                // Action and extra use the constants from
                // ActivityResultContracts.StartIntentSenderForResult, so the receiver can read the
                // SendIntentException out of the result intent.
                val intent = Intent()
                    .setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                    .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", exception)
                // Result code 0 equals Activity.RESULT_CANCELED. The boolean saying whether a
                // callback received the result is ignored.
                registry.dispatchResult(code, 0, intent)
                return
            }
            else -> {
                // Other kinds were a library's result forwarder merged in by the shrinker; nothing
                // here builds them.
                throw IllegalArgumentException("kind $kind")
            }
        }
    }
}
