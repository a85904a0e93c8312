package com.telrofen.welcome_sdk.ui.aes

import com.telrofen.welcome_sdk.results.AESResult
import com.telrofen.welcome_sdk.results.ResultCode
import kotlinx.coroutines.CoroutineScope

/** Coroutine block that reports a failed document signing through the model's result callback. */
internal class SignDocumentsStep(
    private val model: AESViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        model.invokeWithDelay(model.onResult, AESResult(ResultCode.ERROR, false))
    }
}
