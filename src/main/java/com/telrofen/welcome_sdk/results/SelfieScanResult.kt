package com.telrofen.welcome_sdk.results

/** Outcome of a selfie scan; the -1.0 scores mean "not measured". */
class SelfieScanResult @JvmOverloads constructor(
    resultCode: ResultCode,
    error: Throwable? = null,
    val spoofConfidence: Double = -1.0,
    val selfieBase64: String? = null,
    val recognitionConfidence: Double = -1.0,
    val selfieEncrypted: String? = null,
    val brightness: Double = -1.0,
    val selfieImgPath: String? = null,
    val croppedSelfieImgPath: String? = null,
    val fullFrameSelfieImgPath: String? = null,
    val faceDetectionStatus: Int = 0,
    val customerId: String? = null,
    val interviewId: String? = null,
    val interviewToken: String? = null,
    val token: String? = null,
    val faceLoginResult: FaceLoginResult? = null
) : BaseResult(resultCode, error) {
    var idealCaptureEnvironmentTestResult: Any? = null
}
