/*
 * Runs one upload of the recorded video through the view model's repository and turns the outcome
 * into a single published state: VideoUploaded or a VideoUploadError with localized text.
 */
package com.bravirex.sdk_components.featue_common.ui.liveness

import app.liveness.VideoUploadError
import app.liveness.VideoUploaded
import preferences.SharedPreferenceManager
import motion.ViewUtils.sharedPreferenceManager

import com.bravirex.sdk_components.common.models.clean.MediaVerificationError

/**
 * Uploads the recorded video and publishes the resulting state; an input-locked error
 * is treated like a successful upload.
 */
internal suspend fun LivenessVideoUploadVm.loadVerificationState() {
    // The upload uses the prefetch token and the path; path!! throws if the view model has no
    // path. A null error also falls through to VideoUploaded.
    mutableState.value = videoRepo.upload(
        prefetchDataHolder.getPrefetchToken(),
        path!!,
    ).error?.takeIf {
        it.type != MediaVerificationError.INPUT_LOCKED
    }?.let {
        // The language is the stored "language" preference, or the default when none is stored.
        val localizedError = errorMessageRepo.getLocalizedError(
            it.type.id,
            sharedPreferenceManager.preferences.getString("language", SharedPreferenceManager.defaultLanguage())
                ?: SharedPreferenceManager.defaultLanguage(),
            "liveness.default",
        )
        // Title and description stay null when no localized message is found.
        VideoUploadError(it, localizedError?.title, localizedError?.description)
    } ?: VideoUploaded
}
