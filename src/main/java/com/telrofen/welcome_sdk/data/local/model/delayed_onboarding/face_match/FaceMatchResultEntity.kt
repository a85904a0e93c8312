/*
 * Holds one stored face-match outcome as an immutable value. Each constructor argument is copied
 * once into a private field and exposed through a read-only getter. Any argument left out defaults
 * to zero, false or an empty string. The companion dispatch reads the error of an entity passed
 * inside an argument array.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.face_match

class FaceMatchResultEntity(
    _id: Long = 0,
    faceMatchId: Long = 0,
    confidence: Double = 0.0,
    isFaceMatched: Boolean = false,
    isExistingUser: Boolean = false,
    existingInterviewId: String = "",
    isNameMatched: Boolean = false,
    resultCode: String = "",
    error: String = ""
) {
    // The _id argument is stored as id.
    val id: Long = _id

    /**
     * Backing fields are set only at construction, so no getter can ever return a changed value.
     */
    private val storedFaceMatchId: Long = faceMatchId
    private val storedConfidence: Double = confidence
    private val storedIsFaceMatched: Boolean = isFaceMatched
    private val storedIsExistingUser: Boolean = isExistingUser
    private val storedExistingInterviewId: String = existingInterviewId
    private val storedIsNameMatched: Boolean = isNameMatched
    private val storedResultCode: String = resultCode
    private val storedError: String = error

    val faceMatchId: Long
        get() = storedFaceMatchId
    val confidence: Double
        get() = storedConfidence
    val isFaceMatched: Boolean
        get() = storedIsFaceMatched
    val isExistingUser: Boolean
        get() = storedIsExistingUser
    val existingInterviewId: String
        get() = storedExistingInterviewId
    val isNameMatched: Boolean
        get() = storedIsNameMatched
    val resultCode: String
        get() = storedResultCode
    val error: String
        get() = storedError

    /**
     * In its body dispatch never reads first, second or hash and always casts args[0]. An empty
     * array therefore throws an index error, and any other type in args[0] throws
     * ClassCastException.
     */
    companion object {
        // The member is chosen by first + second; 0 reads the error of the result in args[0].
        @JvmStatic
        fun dispatch(args: Array<Any?>, first: Int, second: Int, hash: Int): Any? =
            (args[0] as FaceMatchResultEntity).error
    }
}
