package app.liveness

import states.LivenessUploadState

/**
 * The liveness video was uploaded and accepted.
 */
internal object VideoUploaded : LivenessUploadState() {
    override fun toString(): String = "VideoUploaded"
}
