package com.telrofen.welcome_sdk.ui.id_capture

import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import app.resources.StringResources

private fun generateInfoModel(documentType: DocumentType): InfoModel {
    val res = when (documentType) {
        DocumentType.FRONT_ID -> StringResources.onboard_sdk_id_capture_fill_the_frame_id
        DocumentType.BACK_ID -> StringResources.onboard_sdk_id_capture_fill_the_frame_back_id
        else -> StringResources.onboard_sdk_id_capture_fill_the_frame_passport
    }
    val model = InfoModel(
        InfoModel.InfoModelType.HINT,
        res,
        StringResources.onboard_sdk_id_capture_hint_photo_will_be_taken
    )
    return model
}
