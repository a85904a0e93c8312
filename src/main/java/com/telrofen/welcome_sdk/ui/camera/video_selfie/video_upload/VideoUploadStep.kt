package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_upload

/** Where the upload stands, so a retry resumes at the step that failed. */
enum class VideoUploadStep {
    ConcatVideos,
    GenerateSelfieUrl,
    UploadToUrl
}
