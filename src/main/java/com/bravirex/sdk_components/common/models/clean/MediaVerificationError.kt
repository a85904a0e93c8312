package com.bravirex.sdk_components.common.models.clean

import analytics.NamedScreen
import com.bravirex.metamap_sdk.R

/**
 * The errors a step can end with. [id] is the code the backend sends for an input error (read by
 * [fromCode]); each error names the texts, image and button of the screen that shows it, and
 * whether that screen retries or closes the flow.
 */
enum class MediaVerificationError(
    val id: String,
    val title: Int,
    val subtitle: Int,
    val iconRes: Int = R.drawable.metamap_ic_error_other,
    val buttonTextRes: Int = R.string.metamap_label_try_again,
    val action: VerificationErrorAction = VerificationErrorAction.RETRY,
) {
    OTHER("", R.string.metamap_label_something_went_wrong, R.string.metamap_label_check_your_internet, buttonTextRes = R.string.metamap_label_retry),
    SOCKET_ERROR("socket.error", R.string.metamap_something_wrong_socket_title, R.string.metamap_something_wrong_socket_message, R.drawable.metamap_ic_timeout_error),
    JSON_PARSE_EXCEPTION("json.parse", R.string.metamap_label_something_went_wrong, R.string.metamap_label_unexpected_error),
    BITMAP_DECODING_ERROR("media.decoding", R.string.metamap_label_something_went_wrong, R.string.metamap_label_selected_image_decoding_error),
    INPUT_LOCKED("input.locked", R.string.metamap_label_something_went_wrong, R.string.metamap_label_unexpected_error),
    INPUT_SKIPPED("input.skipped", R.string.metamap_label_something_went_wrong, R.string.metamap_label_unexpected_error),
    ALREADY_VERIFIED("verification.alreadyVerified", R.string.metamap_label_something_went_wrong, R.string.metamap_label_unexpected_error, action = VerificationErrorAction.CLOSE),
    BLOCK_CUSTOM("block.custom", R.string.metamap_error_heading_sdk_cooldown_user_block_custom, R.string.metamap_error_message_sdk_cooldown_user_block_custom, action = VerificationErrorAction.CLOSE),
    USER_CONSENT_BLOCKED("userConsent.blocked", R.string.metamap_error_heading_sdk_cooldown_user_block, R.string.metamap_error_message_sdk_cooldown_user_block, action = VerificationErrorAction.CLOSE),
    CONNECTION_DATA_VPN_DETECTED("connectionData.vpnDetected", R.string.metamap_label_vpn_title, R.string.metamap_label_vpn_description, R.drawable.metamap_ic_vpn_detected),
    DOCUMENT_SMALL_IMAGE_SIZE("document.smallImageSize", R.string.metamap_error_too_small_image_title, R.string.metamap_label_small_image_error, R.drawable.metamap_ic_large_file_error),
    DOCUMENT_PDF_TRANSFORMATION_FAILURE("document.pdfTransformation", R.string.metamap_label_pdf_transformation_failed, R.string.metamap_error_pdf_transformation),
    DOCUMENT_NO_FACE("document.noFace", R.string.metamap_label_document_noFace_error_title, R.string.metamap_label_document_noFace_error_description, R.drawable.metamap_ic_noface_doc_error),
    DOCUMENT_OCCLUDE("document.occlude", R.string.metamap_error_heading_document_obstructed, R.string.metamap_error_message_document_obstructed),
    DOCUMENT_PHOTO_DUPLICATE_INPUT("document.duplicateInput", R.string.metamap_error_heading_duplicate_document_upload_detected, R.string.metamap_document_error_message_duplicate_input),
    DOCUMENT_REUSE_TYPE_MISMATCH("document.reuseTypeMismatch", R.string.metamap_label_document_typeMismatch_error_title, R.string.metamap_label_document_typeMismatch_error_description),
    DOCUMENT_REUSE_COUNTRY_MISMATCH("document.reuseCountryMismatch", R.string.metamap_label_country_mismatch_error_title, R.string.metamap_reuse_document_incorrect_country_error_message),
    DOCUMENT_REUSE_SIDE_MISMATCH("document.reuseSideMismatch", R.string.metamap_reuse_document_sidemismatch_error_heading, R.string.metamap_reuse_document_sidemismatch_error_message),
    DOCUMENT_REUSE_SUBTYPE_MISMATCH("document.reuseSubtypeMismatch", R.string.metamap_label_document_typeMismatch_error_title, R.string.metamap_label_document_typeMismatch_error_description),
    SELFIE_PHOTO_NO_FACE("selfie.noFace", R.string.metamap_face_not_detected_selfie_error, R.string.metamap_label_error_vl_noface_description, R.drawable.metamap_ic_noface_selfie_error),
    SELFIE_PHOTO_MULTIPLE_FACES("selfie.multipleFaces", R.string.metamap_multiple_faces_detected, R.string.metamap_multiple_face_description, R.drawable.metamap_ic_selfie_multiple_faces_error),
    SELFIE_PHOTO_MASK_DETECTED("selfie.maskDetected", R.string.metamap_error_title_biometric_mask_detected, R.string.metamap_error_desc_biometric_mask_detected, R.drawable.metamap_ic_selfie_mask_error),
    SELFIE_PHOTO_VALIDATION_ERROR("selfie.validation", R.string.metamap_label_something_went_wrong, R.string.metamap_please_try_again, R.drawable.metamap_ic_selfie_validation_error),
    SELFIE_VIDEO_NO_FACE("liveness.noFace", R.string.metamap_label_error_vl_noface, R.string.metamap_label_error_vl_noface_description, R.drawable.metamap_ic_noface_selfie_error),
    SELFIE_VIDEO_MULTIPLE_FACES("liveness.multipleFaces", R.string.metamap_multiple_faces_detected, R.string.metamap_multiple_face_description, R.drawable.metamap_ic_selfie_multiple_faces_error),
    SELFIE_VIDEO_MASK_DETECTED("liveness.maskDetected", R.string.metamap_error_title_biometric_mask_detected, R.string.metamap_error_desc_biometric_mask_detected, R.drawable.metamap_ic_selfie_mask_error),
    INVALID_EMAIL("email.invalid", R.string.metamap_error_title_invalid_email, R.string.metamap_error_description_invalid_email),
    EMAIL_WRONG_CONFIRMATION_CODE("email.wrongConfirmationCode", R.string.metamap_error_title_wrong_email_confirmation_code, R.string.metamap_error_description_wrong_email_confirmation_code),
    EMAIL_TOO_MANY_RESENDS("email.tooManyResends", R.string.metamap_error_title_too_many_resends, R.string.metamap_error_description_too_many_resends),
    EMAIL_CONFIRMATION_CODE_TOO_MANY_ATTEMPTS("email.confirmationCodeTooManyAttempts", R.string.metamap_error_title_email_confirmation_code_too_many_attempts, R.string.metamap_error_description_email_confirmation_code_too_many_attempts),
    WRONG_CODE("phone.wrongCode", R.string.metamap_lable_wrong_code, R.string.metamap_please_try_again),
    CODE_NOT_FOUND("phone.codeNotFound", R.string.metamap_lable_wrong_code, R.string.metamap_please_try_again),
    CODE_EXPIRED("phone.codeExpired", R.string.metamap_lable_wrong_code, R.string.metamap_please_try_again),
    TOO_MANY_ATTEMPTS("phone.tooManyAttempts", R.string.metamap_no_more_attempt_left_title, R.string.metamap_no_more_attempt_left_subtitle, action = VerificationErrorAction.CLOSE),
    PHONE_RISK("phone.risk", R.string.metamap_error_invalid_phone_number, R.string.metamap_please_try_again);

    /**
     * The backend code of this error; the same as [id].
     */
    val code: String get() = id
    val errorId: String get() = id

    /**
     * The code analytics reports for this error; the same as [id].
     */
    val analyticsCode: String get() = id

    /**
     * Whether a failed liveness upload shows a full error screen. The face errors of a liveness
     * video go back to the recording hint with their text instead, so the user records again.
     */
    val showErrorScreen: Boolean
        get() = this != SELFIE_VIDEO_NO_FACE && this != SELFIE_VIDEO_MULTIPLE_FACES && this != SELFIE_VIDEO_MASK_DETECTED

    /**
     * A code shown before the heading, as "(code) heading"; none of the errors here sets one.
     */
    val errorCode: String? get() = null

    /**
     * The screen an error has of its own, named for analytics; none of the errors here has one.
     */
    val screen: NamedScreen? get() = null

    /**
     * Set for [BLOCK_CUSTOM] from the block answer, so its screen can show when the block ends.
     */
    var blockInfo: BlockInfo? = null

    companion object {
        /**
         * The error for a backend code; an unknown or missing code is [OTHER].
         */
        fun fromCode(code: String?): MediaVerificationError = entries.firstOrNull { it.id == code } ?: OTHER

        fun fromId(id: String): MediaVerificationError = fromCode(id)
    }
}
