/*
 * Draws a full-screen prompt with a warning icon, a centered title and subtitle, and one button
 * whose click sends OnOpenSystemSettingsClicked to the caller's onEvent. The screen keeps no state
 * and opens nothing itself, so the event's handler must act on the click.
 */
package com.telrofen.welcome_sdk.ui.permission_onboarding.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.telrofen.welcome_sdk.commons.theme.IncodeTheme
import com.telrofen.welcome_sdk.ui.id_capture.view.IncodeButton
import com.telrofen.welcome_sdk.ui.permission_onboarding.event.PermissionOnboardingEvent

import modifiers.screenContent

import app.resources.DrawableIds
import app.resources.StringResources

@Composable
internal fun PermissionOpenSettingsScreen(
    onEvent: (PermissionOnboardingEvent) -> Unit
) {
    // Background comes before padding, so the color fills the whole screen and the 40.dp inset
    // applies only to the children.
    Column(
        modifier = Modifier
            .background(IncodeTheme.Color.backgroundColor())
            .fillMaxSize()
            .padding(40.dp)
            .screenContent(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // This spacer and the one below share the leftover height equally, so the icon and texts
        // sit in the vertical middle and the button is pushed to the bottom.
        Spacer(modifier = Modifier.weight(1f))

        Image(
            modifier = Modifier.size(32.dp),
            painter = painterResource(DrawableIds.onboard_sdk_results_status_warn),
            contentDescription = ""
        )

        Text(
            modifier = Modifier.padding(top = 28.dp),
            text = stringResource(StringResources.onboard_sdk_permission_open_setting_camera_title),
            style = IncodeTheme.Typography.titleStyle(),
            textAlign = TextAlign.Center,
        )

        // The vertical padding puts 28.dp above the subtitle and 28.dp below it, before the lower
        // spacer.
        Text(
            modifier = Modifier
                .padding(vertical = 28.dp),
            text = stringResource(StringResources.onboard_sdk_permission_open_setting_camera_subtitle),
            style = IncodeTheme.Typography.subtitleStyle(),
            textAlign = TextAlign.Center,
        )

        Spacer(modifier = Modifier.weight(1f))

        IncodeButton(
            text = stringResource(StringResources.onboard_sdk_permission_open_setting_action),
            onClick = remember(onEvent) {
                {
                    onEvent(PermissionOnboardingEvent.OnOpenSystemSettingsClicked)
                }
            }
        )
    }
}

@Preview
@Composable
private fun PreviewPermissionOpenSettingsContent() {
    // The preview passes a do-nothing handler, so clicking the button in the preview has no
    // effect.
    PermissionOpenSettingsScreen(
        onEvent = PreviewPermissionOpenSettingsContentAction,
    )
}
