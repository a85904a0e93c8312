package com.telrofen.welcome_sdk.ui.selfie_result

import com.telrofen.welcome_sdk.IdCategory
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.modules.FaceMatch
import io.reactivex.Single

/** The photos the face match screen shows: the selfie and the face crop of each requested ID. */
data class FaceMatchViewState(
    val selfiePath: String?,
    val firstIdFacePath: String?,
    val secondIdFacePath: String?,
)

class FaceMatchViewStateGenerator(private val repo: IncodeWelcomeRepository) {

    /** Reads the saved photo paths; an ID the module doesn't match against gets no photo. */
    fun generate(faceMatch: FaceMatch): Single<FaceMatchViewState> = Single.fromCallable {
        FaceMatchViewState(
            selfiePath = repo.croppedSelfiePath,
            firstIdFacePath = if (faceMatch.values.contains(IdCategory.FIRST)) repo.frontIdFaceCropPath else null,
            secondIdFacePath = if (faceMatch.values.contains(IdCategory.SECOND)) repo.frontSecondIdFaceCropPath else null,
        )
    }
}
