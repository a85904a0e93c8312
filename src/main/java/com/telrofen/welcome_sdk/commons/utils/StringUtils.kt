package com.telrofen.welcome_sdk.commons.utils

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import app.resources.ColorRes

object StringUtils {

    @JvmStatic
    fun isEmpty(value: CharSequence?): Boolean = value.isNullOrEmpty()

    @JvmStatic
    fun isBlank(value: CharSequence?): Boolean = value.isNullOrBlank()

    @JvmStatic
    fun isNotBlank(value: CharSequence?): Boolean = !value.isNullOrBlank()

    @JvmStatic
    fun addTrailingSlash(url: String): String = if (url.endsWith("/")) url else "$url/"

    @JvmStatic
    fun fromHtml(html: String?): Spanned = HtmlCompat.fromHtml(html ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)

    // Keeps the digits and a leading plus sign.
    @JvmStatic
    fun sanitizePhoneNumber(phoneNumber: String): String {
        val digits = phoneNumber.filter { it.isDigit() }
        return if (phoneNumber.trim().startsWith("+")) "+$digits" else digits
    }

    // A CPF is sent as its eleven digits, without the dots and the dash.
    @JvmStatic
    fun removeSpecialCharactersFromCPF(cpf: String): String = cpf.filter { it.isDigit() }

    /** Colors the first occurrence of [highlightedText] inside [message]. */
    @JvmStatic
    @JvmOverloads
    fun getSpannableStringWithHighlightedSection(
        message: String,
        highlightedText: String,
        context: Context,
        colorRes: Int = ColorRes.onboard_sdk_brand_accentPrimary
    ): SpannableString {
        val spannable = SpannableString(message)
        val start = message.indexOf(highlightedText)
        if (start >= 0) {
            spannable.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, colorRes)),
                start,
                start + highlightedText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannable
    }
}
