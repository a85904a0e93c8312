package com.telrofen.welcome_sdk.ui.phone_number

import android.content.Context
import android.telephony.PhoneNumberUtils
import android.text.Editable
import android.text.Selection
import android.text.TextWatcher
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import phonenumber.NumberInputFormatter
import java.util.Locale

/**
 * @param countryCode the ISO 3166-1 two-letter country code indicating the country/region in
 * which the phone number is being entered.
 */
class MyPhoneNumberFormattingTextWatcher(
  context: Context,
  countryCode: String? = Locale.getDefault().country
) : TextWatcher {

  private val formatter: NumberInputFormatter
  private var skipChanges = false
  private var isUpdating: Boolean = false
  private var pending = false
  private val phoneUtil: PhoneNumberUtil

  init {
    if (countryCode == null)
      throw IllegalArgumentException()
    phoneUtil = PhoneNumberUtil.createInstance(context)
    formatter = NumberInputFormatter(countryCode, phoneUtil)
  }

  /**
   * Formats a phone number on-the-fly as the user enters digits.
   */
  @Synchronized
  override fun afterTextChanged(s: Editable) {
    if (skipChanges) {
      // Formatting stays off until the text is down to a single character again
      skipChanges = s.length != 1
      return
    }

    if (isUpdating) {
      return
    }

    val formatted =
      formatNumber(s, Selection.getSelectionEnd(s)) ?: return

    // Maps the remembered input position onto the formatted output
    val selectionOffset = if (!formatter.ableToFormat) {
      formatter.originalPosition
    } else {
      var outputIndex = 0
      var inputIndex = 0
      while (inputIndex < formatter.positionToRemember && outputIndex < formatter.currentOutput.length) {
        if (formatter.accruedInput[inputIndex] == formatter.currentOutput[outputIndex]) {
          inputIndex++
        }
        outputIndex++
      }
      outputIndex
    }

    isUpdating = true
    s.replace(0, s.length, formatted, 0, formatted.length)
    if (formatted == s.toString()) {
      Selection.setSelection(s, selectionOffset)
    }

    isUpdating = false
  }

  override fun beforeTextChanged(
    s: CharSequence,
    start: Int,
    count: Int,
    after: Int
  ) {
    if (isUpdating || skipChanges) {
      return
    }

    if (count <= 0 || !containsSeparator(s, start, count)) {
      return
    }
    resetFormatter()
  }

  override fun onTextChanged(
    s: CharSequence,
    start: Int,
    before: Int,
    count: Int
  ) {
    if (isUpdating || skipChanges) {
      return
    }

    if (count <= 0 || !containsSeparator(s, start, count)) {
      return
    }
    resetFormatter()
  }

  private fun containsSeparator(
    s: CharSequence,
    start: Int,
    count: Int
  ): Boolean {
    for (i in start until start + count) {
      if (!PhoneNumberUtils.isNonSeparator(s[i])) {
        return true
      }
    }
    return false
  }

  private fun resetFormatter() {
    skipChanges = true
    formatter.clear()
  }

  private fun formatNumber(
    s: CharSequence,
    cursor: Int
  ): String? {
    // The index of the character just before the cursor
    var indexToRemove = cursor - 1

    formatter.clear()

    var nextChar = '\u0000'
    var lastNonSeparator = '\u0000'// The last character that is not a separator
    var hasCursor = false
    for (i in 0 until s.length) {
      nextChar = s[i]
      // Note that drastic changes can mean that a lot of non-separator characters are added in the
      // string, so we cannot assume that there is only one character and return early.
      if (PhoneNumberUtils.isNonSeparator(nextChar)) {
        if (lastNonSeparator != '\u0000') {
          formatChar(lastNonSeparator, hasCursor)
          hasCursor = false
        }
        lastNonSeparator = nextChar
      }
      if (i == indexToRemove) {
        hasCursor = true
      }
    }

    // Put in the last non separator. This might happen in the event of a 1 length string.
    return if (lastNonSeparator != '\u0000') {
      formatChar(lastNonSeparator, hasCursor)
    } else {
      null
    }
  }

  private fun formatChar(
    nonSeparator: Char,
    hasCursor: Boolean
  ): String {
    val formatted: String
    if (hasCursor) {
      formatted = formatter.inputDigit(nonSeparator, true)
    } else {
      formatted = formatter.inputDigit(nonSeparator, false)
    }
    formatter.currentOutput = formatted
    return formatted
  }
}
