package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

/** Hint over the camera frame: the animation [imageName] from the assets and its text. */
@Composable
internal fun CaptureHintBox(imageName: String, text: String, resetKey: Int) {
    key(resetKey) {
        val composition = rememberLottieComposition(LottieCompositionSpec.Asset("$imageName.json"))
        val state = animateLottieCompositionAsState(composition.value, iterations = LottieConstants.IterateForever)
        Column(
            modifier = Modifier
                .background(Color(0xCC000000), RoundedCornerShape(16.dp))
                .padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            LottieAnimation(composition.value, CaptureHintBoxLambda(state), Modifier.size(96.dp))
            Text(text, color = Color.White, textAlign = TextAlign.Center)
        }
    }
}
