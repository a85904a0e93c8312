/*
 * Adapts four unrelated completion callbacks to one RxJava Action. The constructor stores three
 * untyped values and a kind selector. When run() is called, it casts the values to the parameter
 * types of the chosen static call. Because nothing is checked at construction, a wrong kind or a
 * wrong argument order only shows up as a ClassCastException when the action runs.
 */
package com.telrofen.welcome_sdk

import android.app.job.JobParameters
import android.graphics.Bitmap
import com.telrofen.welcome_sdk.commons.VideoUploadJobService
import com.telrofen.welcome_sdk.listeners.OnboardingSessionListener
import com.telrofen.welcome_sdk.modules.ScreenRecordModule
import com.telrofen.welcome_sdk.ui.camera.id_validation.ValidationPresenter
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import java.io.File
import kotlin.jvm.internal.Ref

class ActionRunnable1(
    @JvmField val invoke: Any?,
    @JvmField val argument: Any?,
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : io.reactivex.functions.Action {

    override fun run() {
        // Kinds 0, 1 and 2 each select a specific handler; any other value, negative ones
        // included, falls through to saving an image.
        when (kind) {
            0 -> IncodeWelcome.handleSessionConfig(
                invoke as IncodeWelcome,
                argument as OnboardingSessionListener,
                target as SessionConfig
            )
            1 -> ScreenRecordingManager.reportRecording(
                invoke as ScreenRecordingManager,
                argument as String,
                target as ScreenRecordModule
            )
            2 -> VideoUploadJobService.completeJob(
                invoke as VideoUploadJobService,
                argument as JobParameters,
                target as Ref.BooleanRef
            )
            else -> ValidationPresenter.saveImage(
                invoke as Bitmap,
                argument as File,
                target as DocumentType
            )
        }
    }
}
