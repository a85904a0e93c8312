package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.commons.OpenTokBinder

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

internal class OpenTokStatusLambda(
    private val viewModel: IdCaptureViewModel
) {
    // Suspends until the binder's session init flow yields a result
    suspend operator fun invoke(coroutineScope: CoroutineScope): OpenTokBinder.OpenTokSessionInitResult {
        return viewModel.openTokBinder.observeSessionInitResult().first()
    }
}
