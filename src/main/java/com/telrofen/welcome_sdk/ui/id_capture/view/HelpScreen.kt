package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.resources.StringResources

/** Tips for a capture that does not succeed, with the ways back to scanning. */
@Composable
internal fun HelpScreen(onClose: () -> Unit, onScan: () -> Unit, onManualScan: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .verticalScroll(rememberScrollState())
            .padding(24.dp),
    ) {
        IconButton(onClick = onClose) { Icon(Icons.Filled.Close, contentDescription = null) }
        Text(stringResource(StringResources.onboard_sdk_id_capture_help_title), style = MaterialTheme.typography.headlineSmall)
        Text(stringResource(StringResources.onboard_sdk_id_capture_help_subtitle))
        for ((title, subtitle) in HELP_TIPS) {
            Spacer(Modifier.height(16.dp))
            Text(stringResource(title), style = MaterialTheme.typography.titleMedium)
            Text(stringResource(subtitle), style = MaterialTheme.typography.bodyMedium)
        }
        Spacer(Modifier.height(24.dp))
        Button(onClick = onScan, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(StringResources.onboard_sdk_id_capture_lets_scan))
        }
        OutlinedButton(onClick = onManualScan, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(StringResources.onboard_sdk_id_capture_help_manual_photo_button_text))
        }
    }
}

private val HELP_TIPS = listOf(
    StringResources.onboard_sdk_id_capture_help_align_title to StringResources.onboard_sdk_id_capture_help_align_subtitle,
    StringResources.onboard_sdk_id_capture_help_blur_title to StringResources.onboard_sdk_id_capture_help_blur_subtitle,
    StringResources.onboard_sdk_id_capture_help_darkness_title to StringResources.onboard_sdk_id_capture_help_darkness_subtitle,
    StringResources.onboard_sdk_id_capture_help_glare_title to StringResources.onboard_sdk_id_capture_help_glare_subtitle,
)
