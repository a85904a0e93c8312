package states

/**
 * State of the liveness video upload; the outcomes are app.liveness.VideoUploaded and
 * VideoUploadError.
 */
internal abstract class LivenessUploadState {
    object Initial : LivenessUploadState()
}
