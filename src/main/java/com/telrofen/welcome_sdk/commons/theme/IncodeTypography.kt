/*
 * Builds the Material 3 typography from one font resource. Regular, bold and default families are
 * defined here, and three text styles are set: body, title and small label.
 */
package com.telrofen.welcome_sdk.commons.theme

import app.resources.FontRes
import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * The regular font file is registered as Medium weight, so the Medium styles below match it
 * exactly.
 */
private val defaultFontFamily = FontFamily(
    Font(
        resId = FontRes.dm_sans_regular,
        weight = FontWeight.Medium,
    ),
)

private val boldFontFamily = FontFamily(
    Font(
        resId = FontRes.dm_sans_bold,
        weight = FontWeight.Bold,
    ),
)

/**
 * Exposes the private regular family to code outside this file.
 */
fun getDefaultFontFamily() = defaultFontFamily

private val typography = Typography(
    bodyLarge = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = defaultFontFamily,
        letterSpacing = 0.sp,
        lineHeight = 24.sp
    ),
    titleLarge = TextStyle(
        fontWeight = FontWeight.Medium,
        fontFamily = getDefaultFontFamily(),
        fontSize = 22.sp,
        lineHeight = 28.sp,
        letterSpacing = 0.sp,
    ),
    labelSmall = TextStyle(
        fontWeight = FontWeight.SemiBold,
        fontFamily = getDefaultFontFamily(),
        fontSize = 11.sp,
        lineHeight = 16.sp,
        letterSpacing = 0.sp,
    ),
)
