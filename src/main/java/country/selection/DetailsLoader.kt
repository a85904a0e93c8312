package country.selection

import model.verification.StepVerificationResult

internal interface DetailsLoader {

    /**
     * Uploads the recording at [videoPath] under [token]; any failure comes back in the result's
     * error.
     */
    suspend fun upload(token: String, videoPath: String): StepVerificationResult
}
