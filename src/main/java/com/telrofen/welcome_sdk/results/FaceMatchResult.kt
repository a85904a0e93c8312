package com.telrofen.welcome_sdk.results

class FaceMatchResult @JvmOverloads constructor(
    code: ResultCode,
    error: Throwable? = null,
    val faceMatched: Boolean = false,
    val first_frame_coordinate_x: Double = -1.0,
    val first_frame_coordinate_y: Double = -1.0,
    val original_image_height: Double = -1.0,
    val original_image_width: Double = -1.0,
    val signatures: Any? = null
) : BaseResult(code, error)
