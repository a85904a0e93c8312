package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.telrofen.welcome_sdk.commons.theme.IncodeTheme

/** The SDK's full-width primary button of the Compose screens. */
@Composable
internal fun IncodeButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Button(
        onClick = onClick,
        modifier = modifier.fillMaxWidth(),
        colors = ButtonDefaults.buttonColors(containerColor = IncodeTheme.colors.primary),
    ) {
        Text(text = text, style = IncodeTheme.Typography.subtitleStyle())
    }
}
