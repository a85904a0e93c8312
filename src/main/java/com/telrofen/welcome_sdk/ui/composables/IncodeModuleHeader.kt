/*
 * Draws a header row with a logo centred and a tinted close icon at the trailing edge, plus a
 * preview of it. An outer Box fixes the row's size, and each child places itself with align inside
 * it. The caller's onClose lambda is the only input, and the header keeps no state.
 */
package com.telrofen.welcome_sdk.ui.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.theme.IncodeTheme

/**
 * The preview passes an empty onClose, so taps do nothing there.
 */
@Composable
@Preview(showBackground = true)
private fun PreviewIncodeModuleHeader() {
    IncodeModuleHeader {}
}

/**
 * Header with the logo in the middle and a close button at the end.
 *
 * @param onClose Called when the close button is tapped.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun IncodeModuleHeader(
    modifier: Modifier = Modifier,
    onClose: () -> Unit,
) {
    // Padding comes before height, so 40dp is the inner height and the row's total height is 40 +
    // 2×8 = 56dp.
    Box(
        modifier = modifier.fillMaxWidth().padding(horizontal = 22.dp, vertical = 8.dp).height(40.dp),
    ) {
        Image(
            painter = painterResource(R.drawable.onboard_sdk_incode_logo),
            contentDescription = "",
            modifier = Modifier.height(20.dp).align(Alignment.Center).semantics(mergeDescendants = false) {
                invisibleToUser()
            },
            contentScale = ContentScale.Fit,
        )
        // The click handler sits on this 34dp-wide box, not on the icon, so a tap anywhere in the
        // box calls onClose.
        Box(
            modifier = Modifier.width(34.dp).align(Alignment.CenterEnd).clickable(onClick = onClose),
            contentAlignment = Alignment.Center,
        ) {
            // SrcIn keeps the drawable's shape and alpha and replaces its colour with the theme
            // colour.
            Image(
                painter = painterResource(R.drawable.onboard_sdk_close_button),
                contentDescription = "",
                colorFilter = ColorFilter.tint(IncodeTheme.Color.spoofThreshold, BlendMode.SrcIn),
            )
        }
    }
}
