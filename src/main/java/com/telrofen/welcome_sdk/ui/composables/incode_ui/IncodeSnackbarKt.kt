/*
 * Renders a one-line warning snackbar with an optional text action, styled entirely from SDK
 * resources. The public composable reads its colors, sizes, weights and fonts from resources on
 * each composition. It puts the action label and callback into the Material 3 Snackbar's action
 * slot and passes the message styling to the private content row. The preview feeds it resource
 * strings for a no-network message.
 */
package com.telrofen.welcome_sdk.ui.composables.incode_ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Snackbar
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.resources.ColorRes
import app.resources.DimenIds
import app.resources.DrawableIds
import app.resources.FontRes
import app.resources.IntegerRes
import app.resources.StringResources

@Composable
public fun IncodeSnackbar(
  actionText: String?,
  onAction: (() -> Unit),
  message: String,
) {
  // Style values come from resource ids rather than the Material theme, so restyling means
  // overriding those resources.
  val backgroundColor = colorResource(ColorRes.onboard_sdk_IncodeSnackbar_Background_Color)
  val contentTextColor = colorResource(ColorRes.onboard_sdk_IncodeSnackbar_Content_TextColor)
  // dimensionResource yields Dp, and taking its raw value as sp reuses the number, so a 16dp
  // resource becomes 16.sp text.
  val contentTextSize = dimensionResource(DimenIds.onboard_sdk_IncodeSnackbar_Content_TextSize).value.sp
  // The integer resource must fall within FontWeight's accepted range of 1 to 1000, or the
  // FontWeight constructor throws.
  val contentFontWeight = FontWeight(
      LocalContext.current.resources.getInteger(IntegerRes.onboard_sdk_IncodeSnackbar_Content_FontWeight))
  val contentFontFamily = FontFamily(Font(FontRes.onboard_sdk_IncodeSnackbar_Content_FontFamily))
  val actionTextColor = colorResource(ColorRes.onboard_sdk_IncodeSnackbar_Action_TextColor)
  val actionTextSize = dimensionResource(DimenIds.onboard_sdk_IncodeSnackbar_Action_TextSize).value.sp
  val actionFontWeight = FontWeight(
      LocalContext.current.resources.getInteger(IntegerRes.onboard_sdk_IncodeSnackbar_Action_FontWeight))
  val actionFontFamily = FontFamily(Font(FontRes.onboard_sdk_IncodeSnackbar_Action_FontFamily))
  Snackbar(
      action = main@ {
        // With a null actionText the action slot stays empty and onAction can never be invoked,
        // leaving only the message row.
        if (actionText != null) {
          // The 88dp height matches the content row, so the button centers on the same line as the
          // message.
          Row(
              Modifier.height(88.dp),
              verticalAlignment = Alignment.CenterVertically) {
            TextButton(
              onClick = { onAction() },
              content = main@ {
                Text(
                  text = actionText,
                  color = actionTextColor,
                  fontSize = actionTextSize,
                  fontWeight = actionFontWeight,
                  fontFamily = actionFontFamily)
              })
            // Short action labels get extra trailing space
            if (actionText.length <= 14) {
              Spacer(Modifier.width(32.dp))
            }
          }
        }
      },
      shape = RectangleShape,
      containerColor = backgroundColor) {
    // Styling is passed in as parameters, so the content row reads only its icon and description
    // from resources.
    IncodeSnackbarContent(
      message = message,
      textColor = contentTextColor,
      textSize = contentTextSize,
      fontWeight = contentFontWeight,
      fontFamily = contentFontFamily)
  }
}

@Composable
private fun IncodeSnackbarContent(
  message: String,
  textColor: androidx.compose.ui.graphics.Color,
  textSize: androidx.compose.ui.unit.TextUnit,
  fontWeight: FontWeight,
  fontFamily: FontFamily,
) {
  Row(
      Modifier.height(88.dp),
      verticalAlignment = Alignment.CenterVertically) {
    // The icon's content description is always the no-network string, whatever message is shown.
    Image(
      painter = painterResource(DrawableIds.onboard_sdk_snackbar_icon_warn),
      contentDescription = stringResource(StringResources.onboard_sdk_no_network_snackbar_warning_icon_content_description))
    Spacer(Modifier.width(12.dp))
    // One line with ellipsis overflow truncates a long message instead of growing past the fixed
    // 88dp row.
    Text(
      text = message,
      color = textColor,
      fontSize = textSize,
      fontWeight = fontWeight,
      fontFamily = fontFamily,
      overflow = TextOverflow.Ellipsis,
      maxLines = 1)
  }
}

@Composable
@Preview
private fun PreviewIncodeSnackbar() {
  // Arguments are positional: the action text, a no-op action, then the message.
  IncodeSnackbar(
    stringResource(StringResources.onboard_sdk_no_network_snackbar_action_text),
    {},
    stringResource(StringResources.onboard_sdk_no_network_snackbar_content_text))
}
