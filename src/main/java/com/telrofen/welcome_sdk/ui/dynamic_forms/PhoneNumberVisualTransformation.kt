package com.telrofen.welcome_sdk.ui.dynamic_forms

import android.telephony.PhoneNumberUtils
import android.text.Selection

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil

/**
 * Uses libphonenumber to format the phone number after every insertion.
 * Uses the given country code and adjusts format accordingly.
 * Maps user input indices to indices after formatting.
 */
class PhoneNumberVisualTransformation(
    countryCode: String = "",
    phoneNumberUtil: PhoneNumberUtil
) : VisualTransformation {

    private val viewModel = phoneNumberUtil.getAsYouTypeFormatter(countryCode)
    private var formattedNumber: String? = null

    override fun filter(text: AnnotatedString): TransformedText {
        val out = transform(text, Selection.getSelectionEnd(text))
        return TransformedText(
            AnnotatedString(out.formatted ?: ""),
            object : OffsetMapping {
                override fun originalToTransformed(offset: Int): Int {
                    return out.originalToTransformed[offset.coerceAtMost(out.originalToTransformed.lastIndex)]
                }

                override fun transformedToOriginal(offset: Int): Int {
                    return out.transformedToOriginal[offset.coerceAtMost(out.transformedToOriginal.lastIndex)]
                }
            }
        )
    }

    data class Transformation(
        val formatted: String?,
        val originalToTransformed: List<Int>,
        val transformedToOriginal: List<Int>
    )

    private fun transform(text: CharSequence, cursor: Int): Transformation {
        // Transform a raw phone number, feeding every non-separator character to the formatter.
        viewModel.clear()

        var rawPhoneNumber: String? = null
        val end = cursor - 1
        var index = 0
        var currentChar = 0.toChar()
        var selectionEnd = false
        for (element in text) {
            val isPhone = PhoneNumberUtils.isNonSeparator(element)
            index++
            if (isPhone) {
                // Format before adding next char.
                if (currentChar != 0.toChar()) {
                    rawPhoneNumber = formatChar(currentChar, selectionEnd)
                    selectionEnd = false
                }
                currentChar = element
            }
            if (index - 1 == end) {
                // Keep track of whether the next character added is the end of the selection range.
                selectionEnd = true
            }
        }

        // Format once more at the end.
        if (currentChar != 0.toChar()) rawPhoneNumber = formatChar(currentChar, selectionEnd)
        val formatToTransformed: MutableList<Int> = ArrayList()
        val transformedToFormat: MutableList<Int> = ArrayList()
        // Record where each digit lands in the formatted text and how many digits precede each formatted position.
        rawPhoneNumber?.let { rawPhone ->
            var segLessCount = 0
            formatToTransformed.apply {
                rawPhone.indices.forEach { idx ->
                    val fc = rawPhone[idx]
                    transformedToFormat.add(idx - segLessCount)
                    if (PhoneNumberUtils.isNonSeparator(fc)) add(idx) else {
                        segLessCount++
                    }
                }
            }
        }
        // Allow the cursor to be placed after the last character, where every digit precedes it.
        formatToTransformed.add(formatToTransformed.lastOrNull()?.plus(1) ?: 0)
        transformedToFormat.add(formatToTransformed.lastIndex)
        return Transformation(rawPhoneNumber, formatToTransformed, transformedToFormat)
    }

    private fun formatChar(currentChar: Char, selectionEnd: Boolean): String? {
        // Passes the character to the formatter, telling it whether the cursor sits at this character.
        return if (selectionEnd) {
            formattedNumber = viewModel.inputDigitAndRememberPosition(currentChar)
            formattedNumber
        } else {
            formattedNumber = viewModel.inputDigit(currentChar)
            formattedNumber
        }
    }
}
