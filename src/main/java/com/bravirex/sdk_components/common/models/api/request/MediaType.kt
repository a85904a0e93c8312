/*
 * Pairs each kind of captured media with its API name and a broader category; three kinds share
 * the category "video".
 */
package com.bravirex.sdk_components.common.models.api.request

enum class MediaType(val apiName: String, val mediaCategory: String) {
    DOCUMENT("document-photo", "document"),
    CUSTOM_DOCUMENT("custom-document-photo", "custom-document"),
    SELFIE("selfie-photo", "selfie"),
    VIDEO_LIVENESS("selfie-video", "video"),
    VOICE_LIVENESS("voice-video", "video"),
    VIDEO_AGREEMENT("video-agreement", "video"),
    ESIGNATURE_IMAGE("electronic-signature-with-full-name", "media");

}
